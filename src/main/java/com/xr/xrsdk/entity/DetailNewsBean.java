package com.xr.xrsdk.entity;

import java.util.List;

/**
 * A news/detail reply: the article and two lists of related news (hot and "you may like").
 */
public class DetailNewsBean {
    private ResultBean data;

    public ResultBean getData() {
        return data;
    }

    public static class ResultBean {
        private NewsDetail newsDetail;
        private List<HotDataBean> hotData;
        private List<LoveDataBean> loveData;

        public NewsDetail getNewsDetail() {
            return newsDetail;
        }

        public List<HotDataBean> getHotData() {
            return hotData;
        }

        public List<LoveDataBean> getLoveData() {
            return loveData;
        }

        public static class NewsDetail {
            private String id;
            private String title;
            private String source;
            private String covers;
            /** The article as HTML. */
            private String content;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getCovers() {
                return covers;
            }

            public String getContent() {
                return content;
            }
        }

        public static class HotDataBean {
            private String id;
            private String title;
            private String source;
            private String covers;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getCovers() {
                return covers;
            }
        }

        public static class LoveDataBean extends HotDataBean {
        }
    }
}
