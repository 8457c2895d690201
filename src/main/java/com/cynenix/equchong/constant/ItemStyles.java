package com.cynenix.equchong.constant;

/** Fixed choice lists of the app's pickers. */
public final class ItemStyles {
    private ItemStyles() {
    }

    /** The photo source choices: camera, album. */
    public static final String[] ITEMS = {"拍照", "从相册选择"};

    /** The profile's avatar choices (the same as ITEMS): camera, album. */
    public static final String[] FIRST_OPTIONS = ITEMS;

    /** The profile screen's second option list (no dialog of that screen shows it). */
    public static final String[] SECOND_OPTIONS = {"取消"};

    /** The merchant industries: "industry:kind,kind,...". */
    public static final String[] TRADE_NAMES = {
            "餐饮:中餐,快餐,小吃,饮品",
            "零售:便利店,超市,水果生鲜",
            "生活服务:洗衣,美容美发,维修",
            "休闲娱乐:KTV,电影,健身",
    };
}
