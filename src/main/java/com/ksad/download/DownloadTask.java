package com.ksad.download;

/**
 * One download.
 */
public class DownloadTask {
    public static class DownloadRequest {
        public final String url;
        public String destinationFileName;
        public Object tag;
        public int notificationVisibility;

        public DownloadRequest(String url) {
            this.url = url;
        }

        public void setDestinationFileName(String name) {
            destinationFileName = name;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public void setNotificationVisibility(int visibility) {
            notificationVisibility = visibility;
        }
    }
}
