package evvitra.cn.game.game.javabean;

import java.util.List;

/**
 * The game centre's list: the boutique games on top and the others below.
 */
public class GameListJavaBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<OthersBean> top;
        private List<OthersBean> others;

        public List<OthersBean> getTop() {
            return top;
        }

        public List<OthersBean> getOthers() {
            return others;
        }

        /** One game: id, name, icon, click url and how many played it. */
        public static class OthersBean {
            private String id;
            private String name;
            private String icon;
            private String clk_url;
            private String clk_num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getClk_url() {
                return clk_url;
            }

            public String getClk_num() {
                return clk_num;
            }
        }
    }
}
