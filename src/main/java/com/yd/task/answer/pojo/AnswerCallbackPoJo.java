/*
 * Holds the result returned after an answer round is submitted: overall and this-round question
 * and correct counts, plus a vitality count. parseData routes to parseData_2, which reads the JSON
 * body through parseDataJsonObject and fills the five fields on this instance.
 */
package com.yd.task.answer.pojo;

import com.yd.base.pojo.BasePoJo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 问答-完成提交回调数据
 */
public class AnswerCallbackPoJo extends BasePoJo implements Serializable {
    /**
     * 总题数
     */
    private int number;

    /**
     * 总答对题数
     */
    private int rightNumber;

    /**
     * 本场答题的数目
     */
    private int singleNumber;

    /**
     * 本场答对的数目
     */
    private int singleRightNumber;

    /**
     * 体力数量
     */
    private int vitalityNumber;

    /**
     * 获得总题数
     *
     * @return 获得总题数
     */
    public int getNumber() {
        return number;
    }

    /**
     * 获得总答对题数
     *
     * @return 获得总答对题数
     */
    public int getRightNumber() {
        return rightNumber;
    }

    /**
     * 获得本场答题的数目
     *
     * @return 获得本场答题的数目
     */
    public int getSingleNumber() {
        return singleNumber;
    }

    /**
     * 获得本场答对的数目
     *
     * @return 获得本场答对的数目
     */
    public int getSingleRightNumber() {
        return singleRightNumber;
    }

    /**
     * 获得体力数量
     *
     * @return 获得体力数量
     */
    public int getVitalityNumber() {
        return vitalityNumber;
    }

    @Override
    public Object parseData(String data) {
        // Delegates to parseData_2, so the returned Object is this same instance with its fields
        // filled.
        return parseData_2(data);
    }

    @Override
    public String toString() {
        // The labels differ from the field names: number prints as totalNumber, and singleNumber
        // and singleRightNumber print as currentTotalNumber and currentRightNumber.
        return "AnswerCallbackPoJo{" +
                "totalNumber=" + number +
                ", rightNumber=" + rightNumber +
                ", currentTotalNumber=" + singleNumber +
                ", currentRightNumber=" + singleRightNumber +
                ", vitalityNumber=" + vitalityNumber +
                '}';
    }

    /**
     * Fills the fields in place and returns this for chaining; the same instance can be reparsed.
     */
    public AnswerCallbackPoJo parseData_2(String data) {
        try {
            JSONObject object = parseDataJsonObject(data);
            // optInt yields 0 for a missing or non-numeric key, so absent counts read as 0 rather
            // than failing.
            this.number = object.optInt("total_num");
            this.rightNumber = object.optInt("right_num");
            this.singleNumber = object.optInt("this_total_num");
            this.singleRightNumber = object.optInt("this_right_num");
            // If parsing throws partway, fields set before the failure keep their new values and
            // the rest keep their old ones; this is still returned.
            this.vitalityNumber = object.optInt("vitality_num");
        } catch (Exception e) {
            // ignore
        }
        return this;
    }
}
