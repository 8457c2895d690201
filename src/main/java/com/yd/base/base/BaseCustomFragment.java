package com.yd.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment of the SDK screens: inflates getRootLayoutId() and calls init() once the view exists.
 */
public abstract class BaseCustomFragment extends Fragment {
    private View rootView;

    @LayoutRes
    protected abstract int getRootLayoutId();

    protected void init() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getRootLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.<T>findViewById(id);
    }
}
