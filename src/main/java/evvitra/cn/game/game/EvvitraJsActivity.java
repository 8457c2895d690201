package evvitra.cn.game.game;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.game.core.EvvitraGameManager;

/**
 * The game centre's own H5 page (getJsAD): the game player on the centre's page for the media.
 */
public class EvvitraJsActivity extends EvvitraGameActivity {

    @Override
    protected String gameUrl() {
        return EvvitraHttpUtil.getServer() + "/h5/center?vmedia=" + EvvitraGameManager.getInstance().getMediaID()
                + "&vdid=" + EvvitraGameManager.getInstance().getVdid();
    }
}
