/*
 * Single-method callback that receives an integer cash amount.
 */
package evvitra.cn.game.reward.interfaces;

public interface GetCashCallBack {
    void getCash(int cash);
}
