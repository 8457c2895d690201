package evvitra.cn.game.game.ad.video;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The reward videos loaded for H5 games, by slot, and whether each was played.
 */
public class VideoAdRegistry {
    private static VideoAdRegistry instance;
    private final Map<String, Boolean> played = new LinkedHashMap<>();

    public static synchronized VideoAdRegistry getInstance() {
        if (instance == null) {
            instance = new VideoAdRegistry();
        }
        return instance;
    }

    public void loaded(String adId) {
        played.put(adId, false);
    }

    public void played(String adId) {
        played.put(adId, true);
    }

    /** The slots and whether each was played, for the log. */
    public String getSummary() {
        return played.toString();
    }
}
