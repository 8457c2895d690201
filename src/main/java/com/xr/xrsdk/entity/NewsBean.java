package com.xr.xrsdk.entity;

import java.util.List;

/**
 * A news/listing reply: {"data":{"newsList":[{"id","title","source","covers"}]}}.
 */
public class NewsBean {
    private ResultBean data;

    public ResultBean getData() {
        return data;
    }

    public static class ResultBean {
        private List<DataBean> newsList;

        public List<DataBean> getNewsList() {
            return newsList;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String source;
            /** A bracketed list of image URLs, "[a.jpg,b.jpg,c.jpg]". */
            private String covers;
            private String thumbnail_pic_s;
            private String thumbnail_pic_s02;
            private String thumbnail_pic_s03;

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

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public void setThumbnail_pic_s(String thumbnail_pic_s) {
                this.thumbnail_pic_s = thumbnail_pic_s;
            }

            public String getThumbnail_pic_s02() {
                return thumbnail_pic_s02;
            }

            public void setThumbnail_pic_s02(String thumbnail_pic_s02) {
                this.thumbnail_pic_s02 = thumbnail_pic_s02;
            }

            public String getThumbnail_pic_s03() {
                return thumbnail_pic_s03;
            }

            public void setThumbnail_pic_s03(String thumbnail_pic_s03) {
                this.thumbnail_pic_s03 = thumbnail_pic_s03;
            }
        }
    }
}
