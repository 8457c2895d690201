package com.cynenix.equchong.fragment.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.cynenix.equchong.R;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The second share card: ShareOneFragment's data and share button on the fragment_share_two
 * layout.
 */
public class ShareTwoFragment extends ShareOneFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        View view=inflater.inflate(R.layout.fragment_share_two,container,false);
        ButterKnife.bind(this,view);
        return view;
    }
}
