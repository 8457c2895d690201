package com.cynenix.equchong.model;

/**
 * The team screen's header (/api/team/getTeamInfo): the team leader's phone, the fans' and team's
 * activity, the union activity and the counts of identified and all fans.
 */
public class MyFansBean {
    private TeamMsgBean teamMsg;
    private TeamActivityBean teamActivity;
    private String unionActivity;
    private NumBean num;

    public TeamMsgBean getTeamMsg() {
        return teamMsg;
    }

    public TeamActivityBean getTeamActivity() {
        return teamActivity;
    }

    public String getUnionActivity() {
        return unionActivity;
    }

    public NumBean getNum() {
        return num;
    }

    public static class TeamMsgBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

    public static class TeamActivityBean {
        private int fsNum;
        private int teamActivity;
        private int heroActivit;

        public int getFsNum() {
            return fsNum;
        }

        public int getTeamActivity() {
            return teamActivity;
        }

        public int getHeroActivit() {
            return heroActivit;
        }
    }

    public static class NumBean {
        private int confirmNum;
        private int fsTotalNum;

        public int getConfirmNum() {
            return confirmNum;
        }

        public int getFsTotalNum() {
            return fsTotalNum;
        }
    }
}
