/*
 * Result callback for a custom reward: success carries an integer cash amount, and failure carries
 * nothing.
 */
package evvitra.cn.game.reward.interfaces;

public interface EvvitraCustomRewardCallBack {
    void evvitraCustomRewardSuccess(int cash);

    void evvitraCustomRewardFail();
}
