package com.yd.task.answer.modules.history.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.answer.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The quiz history's rows: the question, the answer given and 答对/答错.
 */
public class AnswerHistoryAdapter extends RecyclerView.Adapter<AnswerHistoryAdapter.HistoryHolder> {
    private JSONArray rows = new JSONArray();

    public void setData(JSONArray rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.length();
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        JSONObject row = rows.optJSONObject(position);
        boolean right = row.optBoolean("right");
        holder.questionTextView.setText(row.optString("question"));
        holder.answerTextView.setText(row.optString("answer"));
        holder.resultTextView.setText(right ? "答对" : "答错");
        holder.resultTextView.setTextColor(right ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
    }

    static final class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView questionTextView;
        final TextView answerTextView;
        final TextView resultTextView;

        HistoryHolder(View itemView) {
            super(itemView);
            questionTextView = itemView.findViewById(R.id.answer_history_question_tv);
            answerTextView = itemView.findViewById(R.id.answer_history_answer_tv);
            resultTextView = itemView.findViewById(R.id.answer_history_result_tv);
        }
    }
}
