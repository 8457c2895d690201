package com.cynenix.equchong.fragment.task;

import android.view.View;

import com.cynenix.equchong.model.TaskKL;

/** A row's exchange button: exchanges beans for the row's task ("1": exchange). */
class ExchangeClickListener implements View.OnClickListener {
    final TaskAllAdapter adapter;
    final TaskKL.KuLunList kuLunList;

    ExchangeClickListener(TaskAllAdapter adapter, TaskKL.KuLunList kuLunList) {
        this.adapter = adapter;
        this.kuLunList = kuLunList;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.loadKulun("1", kuLunList);
    }
}
