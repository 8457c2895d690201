/*
 * String keys matched against the type of list items, as RewardListCallback compares each entry's
 * type with topPullTypeKey to find the top slide entry.
 */
package evvitra.cn.game.custom.fragment;

/**
 * list item type keys
 */
public class ViewTagKeys {

    /**
     * top slide
     */
    public static String topPullKey = "m_top_pull";


    /**
     * top slide type
     */
    public static String topPullTypeKey = "m_top_pull";

    /**
     * These fields are public static but not final, so any code can reassign them; topPullKey and
     * topPullTypeKey hold the same text.
     */
    public static String iconKey = "m_icon";

    /**
     * user
     */
    public static String userKey = "m_user";

    public static String imageKey = "m_image";

    public static String recentKey = "m_recent";

    public static String multiGamesHKey = "m_multi_games_h";

    public static String multiGamesVKey = "m_multi_games_v";

    /**
     * top games
     */
    public static String multiGamesTopKey = "m_multi_games_top";

    public static String oneGameKey = "m_one_game";

    /**
     * all categories
     */
    public static String allCategoryKey = "m_all_category";

}
