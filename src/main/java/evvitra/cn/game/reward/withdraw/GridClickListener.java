/*
 * Keeps one withdraw option selected in the dialog's grid and records its coin value on the
 * dialog. onItemSelected walks every child of mGridView, marks the child at the chosen position as
 * selected, and clears the selection on the rest.
 */
package evvitra.cn.game.reward.withdraw;

import android.util.Log;
import android.widget.LinearLayout;

class GridClickListener implements WithdrawDialog.GridClickCallBack {
    final WithdrawDialog manager;

    GridClickListener(WithdrawDialog manager) {
        this.manager = manager;
    }

    @Override
    public void onItemSelected(int position) {

        Log.e("WithdrawGrid", "evvitraGrideOnClick: " + manager.mGridView.getChildCount());
        for (int i = 0; i < manager.mGridView.getChildCount(); i++) {
            // Every grid child must be a LinearLayout for this cast to succeed.
            LinearLayout childAt = (LinearLayout) manager.mGridView.getChildAt(i);
            if (position == i) {
                childAt.setSelected(true);
                // The coin is read from mList at the same position, so mList order must match the
                // grid's child order. A position outside the children leaves every item unselected
                // and coin unchanged.
                manager.coin=manager.mList.get(position).getCoin();
                Log.e("WithdrawGrid", "coin: " + manager.coin);
            } else {
                childAt.setSelected(false);
            }
        }
    }

}
