package evvitra.cn.game.reward.withdraw;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdraw dialog: the balance, a grid of amounts (in gold) to choose from, and a button that
 * hands the chosen amount to the host. An amount above the balance is refused.
 */
public class WithdrawDialog extends Dialog {
    static final int[] AMOUNTS = {3000, 10000, 30000, 50000};
    final List<Item> mList = new ArrayList<>();
    final GridLayout mGridView;
    final WithdrawCallBack host;
    final int balance;
    int coin = 0;

    /** An amount offered. */
    static final class Item {
        final int coin;

        Item(int coin) {
            this.coin = coin;
        }

        int getCoin() {
            return coin;
        }
    }

    interface GridClickCallBack {
        void onItemSelected(int position);
    }

    /** The host withdraws the chosen amount. */
    public interface WithdrawCallBack {
        void onWithdraw(int coin);
    }

    public WithdrawDialog(Activity activity, String balance, WithdrawCallBack host) {
        super(activity);
        this.host = host;
        int value;
        try {
            value = Integer.parseInt(balance);
        } catch (NumberFormatException e) {
            value = 0;
        }
        this.balance = value;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(activity);
        title.setText("可提现 " + this.balance + " 金币");
        title.setTextColor(Color.BLACK);
        root.addView(title);
        mGridView = new GridLayout(activity);
        mGridView.setColumnCount(2);
        GridClickListener gridClick = new GridClickListener(this);
        for (int i = 0; i < AMOUNTS.length; i++) {
            mList.add(new Item(AMOUNTS[i]));
            LinearLayout cell = new LinearLayout(activity);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 24, 24, 24);
            TextView amount = new TextView(activity);
            amount.setText(String.format("%.2f元", AMOUNTS[i] / 10000f));
            amount.setTextColor(Color.BLACK);
            cell.addView(amount);
            cell.setOnClickListener(new CellClick(gridClick, i));
            mGridView.addView(cell);
        }
        root.addView(mGridView);
        Button confirm = new Button(activity);
        confirm.setText("提现");
        confirm.setOnClickListener(new ConfirmClick(this));
        root.addView(confirm);
        setContentView(root);
    }

    /** The chosen amount goes to the host, once chosen and covered by the balance. */
    void confirm() {
        if (coin <= 0) {
            Toast.makeText(getContext(), "请选择提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (coin > balance) {
            Toast.makeText(getContext(), "金币不足", Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();
        host.onWithdraw(coin);
    }

    static final class CellClick implements View.OnClickListener {
        final GridClickCallBack callBack;
        final int position;

        CellClick(GridClickCallBack callBack, int position) {
            this.callBack = callBack;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            callBack.onItemSelected(position);
        }
    }

    static final class ConfirmClick implements View.OnClickListener {
        final WithdrawDialog dialog;

        ConfirmClick(WithdrawDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.confirm();
        }
    }
}
