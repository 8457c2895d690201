/*
 * Handles a click in a home page dialog by reading the home data's jump flag, switching the
 * fragment to the matching section, and then cancelling the dialog. Flags "2" and "3" both open
 * the game section and differ only in the AppConfig.gameType they set first. Unknown flags just
 * close the dialog.
 */
package com.cynenix.equchong.fragment;

import android.view.View;

import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.DialogWindow;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class JumpFlagClickListener implements View.OnClickListener{
    final HomePageFragment fragment;
    /**
     * This dialog is cancelled after every click, whatever the flag.
     */
    final DialogWindow dialog;

    JumpFlagClickListener(HomePageFragment fragment, DialogWindow dialog) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("zhzgetJumpFlag", HomePageFragment.getHomeData(fragment).getJumpFlag() + "");
        switch (HomePageFragment.getHomeData(fragment).getJumpFlag()) {
            case "2":
                // gameType is assigned before the switch is requested, so it is already set when
                // switchGlobal runs.
                AppConfig.gameType = "0";
                HomePageFragment.switchGlobal(fragment, "gameSwitch");
                break;
            case "3":
                AppConfig.gameType = "1";
                HomePageFragment.switchGlobal(fragment, "gameSwitch");
                break;
            case "4":
                HomePageFragment.switchGlobal(fragment, "shoppingMallSwitch");
                break;
            case "5":
                HomePageFragment.switchGlobal(fragment, "energySwitch");
                break;
            case "6":
                HomePageFragment.switchGlobal(fragment, "dailyLotterySwitch");
                break;
            default:
                break;
        }
        dialog.cancel();
    }
}
