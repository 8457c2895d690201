package com.yd.task.idiom.presenter;

import com.yd.task.idiom.pojo.EventSuccessPoJo;

/**
 * The description's tap: the activity's rules.
 */
class IdiomDescClickListener extends IdiomTipClickListener {
    IdiomDescClickListener(IdiomPresenter presenter, EventSuccessPoJo eventSuccessPoJo) {
        super(presenter, eventSuccessPoJo, "活动说明");
    }
}
