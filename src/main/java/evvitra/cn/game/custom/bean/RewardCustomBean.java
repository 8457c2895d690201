package evvitra.cn.game.custom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The custom reward page as its server sends it: a list of blocks, each of a type (the pull-down
 * card, a game, a list...) with its settings: title, game and button.
 */
public class RewardCustomBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String type;
        private SettingBean setting;

        public String getType() {
            return type;
        }

        public SettingBean getSetting() {
            return setting;
        }
    }

    public static class SettingBean implements Serializable {
        private TitleBean title;
        private GameBean game;
        private ButtonBean button;

        public TitleBean getTitle() {
            return title;
        }

        public GameBean getGame() {
            return game;
        }

        public ButtonBean getButton() {
            return button;
        }
    }

    public static class TitleBean implements Serializable {
        private String text;
        private String color;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }
    }

    public static class GameBean implements Serializable {
        private String id;
        private String title;
        private String desc;
        private String img;
        private String icon;
        private String clk_url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getIcon() {
            return icon;
        }

        public String getClk_url() {
            return clk_url;
        }
    }

    public static class ButtonBean implements Serializable {
        private String text;
        private String bg_color;

        public String getText() {
            return text;
        }

        public String getBg_color() {
            return bg_color;
        }
    }
}
