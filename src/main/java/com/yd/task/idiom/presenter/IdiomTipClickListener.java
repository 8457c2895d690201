package com.yd.task.idiom.presenter;

import android.os.Bundle;
import android.view.View;

import com.yd.base.dialog.TipDialogFragment;
import com.yd.base.pojo.HelpPoJo;
import com.yd.task.idiom.pojo.EventSuccessPoJo;

/**
 * Shows the activity's help text in a tip.
 */
class IdiomTipClickListener implements View.OnClickListener {
    final IdiomPresenter presenter;
    final EventSuccessPoJo eventSuccessPoJo;
    private final String title;

    IdiomTipClickListener(IdiomPresenter presenter, EventSuccessPoJo eventSuccessPoJo, String title) {
        this.presenter = presenter;
        this.eventSuccessPoJo = eventSuccessPoJo;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        HelpPoJo helpPoJo = new HelpPoJo();
        helpPoJo.title = title;
        helpPoJo.desc = eventSuccessPoJo.tip;
        helpPoJo.button = "我知道了";
        Bundle bundle = new Bundle();
        bundle.putSerializable("xzDJ82iMCrP&]H", helpPoJo);
        new TipDialogFragment().showDialog(presenter.activity().getSupportFragmentManager(), bundle);
    }
}
