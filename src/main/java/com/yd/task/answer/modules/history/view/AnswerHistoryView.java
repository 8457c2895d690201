/*
 * Interface a view implements to hand over its answer-history RecyclerView.
 */
package com.yd.task.answer.modules.history.view;

import androidx.recyclerview.widget.RecyclerView;

public interface AnswerHistoryView {

    /**
     * 问答记录
     *
     * @return 问答记录
     */
    RecyclerView recyclerView();
}
