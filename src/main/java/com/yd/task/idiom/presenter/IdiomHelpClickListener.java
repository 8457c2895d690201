package com.yd.task.idiom.presenter;

import com.yd.task.idiom.pojo.EventSuccessPoJo;

/**
 * The help button's tap: how to play.
 */
class IdiomHelpClickListener extends IdiomTipClickListener {
    IdiomHelpClickListener(IdiomPresenter presenter, EventSuccessPoJo eventSuccessPoJo) {
        super(presenter, eventSuccessPoJo, "帮助");
    }
}
