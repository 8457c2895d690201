/*
 * Callback that receives one AnswerCallbackPoJo through its result method.
 */
package com.yd.task.answer.callback;

import com.yd.task.answer.pojo.AnswerCallbackPoJo;

/*============================
 * 回调数据
 *===========================*/
public interface OnResultListener {
    void result(AnswerCallbackPoJo data);
}
