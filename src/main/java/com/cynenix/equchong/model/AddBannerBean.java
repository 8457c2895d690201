package com.cynenix.equchong.model;

/** A good's carousel image and its review: examineFlag 0 in review, 1 passed, 2 refused (feedback says why). */
public class AddBannerBean {
    private String carouselImg;
    private int examineFlag;
    private String feedback;

    public String getCarouselImg() {
        return carouselImg;
    }

    public int getExamineFlag() {
        return examineFlag;
    }

    public String getFeedback() {
        return feedback;
    }
}
