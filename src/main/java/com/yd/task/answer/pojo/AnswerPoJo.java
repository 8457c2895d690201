package com.yd.task.answer.pojo;

import com.yd.base.pojo.AdPoJo;

import java.io.Serializable;
import java.util.List;

/**
 * One round of the quiz as the server gives it (read by Gson): the question (null once the quiz
 * is over), its time limit, the counts, the tips, the ads and the red packet of an answer.
 */
public class AnswerPoJo implements Serializable {
    public DataPoJo answerPoJo;
    public AdPoJo adPoJo;
    public AdPoJo bannerAdPoJo;
    public String topTips;
    public String bottomTips;
    public int time;
    public int theNumber;
    public int totalNumber;
    public int rightNumber;
    public AnswerRedPackagePoJo answerRedPackagePoJo;
    public boolean isWatchVideo;
    public boolean isShowSkip;
    private int selectedIndex;

    /** The option the user chose, 1-based, as text. */
    public String getSelectedIndex() {
        return String.valueOf(selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The question: its id, text, options and the 1-based index of the right option.
     */
    public static class DataPoJo implements Serializable {
        public String id;
        public String question;
        public List<String> options;
        public int index;
    }
}
