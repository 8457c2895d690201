package com.cynenix.equchong.model;

/**
 * The user's vigour ("活力值") and today's vigour tasks (video, share, question): each with how
 * often it is done today, how often it can be done, and what it pays; and the ad key of the
 * video task.
 */
public class DividendInfo {
    private int totalVigour;
    private int todayVigour;
    private String videoKey;
    private Task video;
    private Task share;
    private Task question;

    public static class Task {
        private String title;
        private String description;
        private int times;
        private int limit;
        private int reward;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getTimes() {
            return times;
        }

        public int getLimit() {
            return limit;
        }

        public int getReward() {
            return reward;
        }
    }

    public int getTotalVigour() {
        return totalVigour;
    }

    public int getTodayVigour() {
        return todayVigour;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public Task getVideo() {
        return video;
    }

    public Task getShare() {
        return share;
    }

    public Task getQuestion() {
        return question;
    }
}
