package evvitra.cn.game.custom.callback;

/**
 * RewardFragment.onResume calls this with true once the list exists and EvvitraGameUtil.needRefresh
 * is set.
 */
public interface RefreshListener {
    void onRefresh(boolean loadFlag);
}
