package evvitra.cn.game.reward.javabean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The game list of the host-rendered page: the "new" part's categories, each with its games.
 */
public class EvvitraGameRewardListBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        @SerializedName("new")
        private NewBean newX;

        public NewBean getNewX() {
            return newX;
        }

        public static class NewBean {
            private List<AllCategoryBean> all_category;

            public List<AllCategoryBean> getAll_category() {
                return all_category;
            }

            public static class AllCategoryBean {
                private String name;
                private List<GameItem> list;

                public String getName() {
                    return name;
                }

                public List<GameItem> getList() {
                    return list;
                }

                public static class GameItem {
                    private String clk_num;
                    private String icon;
                    private String id;
                    private String name;
                    private String clk_url;

                    public String getClk_num() {
                        return clk_num;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getClk_url() {
                        return clk_url;
                    }
                }
            }
        }
    }
}
