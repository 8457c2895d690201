package com.cynenix.equchong.model;

import java.math.BigDecimal;
import java.util.List;

/** One page of the team list (/api/team/getTeamUserInfoNew). */
public class AllFans {
    private List<UserTeamBean> userTeam;

    public List<UserTeamBean> getUserTeam() {
        return userTeam;
    }

    public static class UserTeamBean {
        private String phone;
        /** "0" masks the phone number in the list, "1" shows it. */
        private String gender;
        private String inviteCode;
        private String avatar;
        private BigDecimal basicActivity;
        private BigDecimal additionActivity;
        private int teamActivity;
        private int fansNum;
        private int contributionActivity;
        /** 2: identified (real name verified). */
        private int identityFlag;

        public String getPhone() {
            return phone;
        }

        public String getGender() {
            return gender;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getAvatar() {
            return avatar;
        }

        public BigDecimal getBasicActivity() {
            return basicActivity;
        }

        public BigDecimal getAdditionActivity() {
            return additionActivity;
        }

        public int getTeamActivity() {
            return teamActivity;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getContributionActivity() {
            return contributionActivity;
        }

        public int getIdentityFlag() {
            return identityFlag;
        }
    }
}
