package com.cynenix.equchong.model;

/** The user's grade: contribution level 0-5, contribution, and what the next level still needs. */
public class ContributionResult {
    private int contributionLevel;
    private String contribution;
    private String nextLevel;

    public int getContributionLevel() {
        return contributionLevel;
    }

    public String getContribution() {
        return contribution;
    }

    public String getNextLevel() {
        return nextLevel;
    }

}
