package evvitra.cn.game.reward.javabean;

import java.util.List;

import evvitra.cn.game.reward.interfaces.ClientCustomeClickCallBack;

/**
 * One category of games for a host that draws the list itself; each game carries the hook the
 * host calls when the user taps it.
 */
public class ClientCustomBean {
    private String name;
    private List<GameBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GameBean> getList() {
        return list;
    }

    public void setList(List<GameBean> list) {
        this.list = list;
    }

    public static class GameBean {
        private String clk_num;
        private String icon;
        private String id;
        private String name;
        private ClientCustomeClickCallBack clientCustomeClickCallBack;

        public String getClk_num() {
            return clk_num;
        }

        public void setClk_num(String clk_num) {
            this.clk_num = clk_num;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setClientCustomeClickCallBack(ClientCustomeClickCallBack callBack) {
            this.clientCustomeClickCallBack = callBack;
        }

        /** The host tells that the user tapped this game. */
        public void onClick() {
            if (clientCustomeClickCallBack != null) {
                clientCustomeClickCallBack.clientCustomeClick();
            }
        }
    }
}
