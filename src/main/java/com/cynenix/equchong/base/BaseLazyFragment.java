package com.cynenix.equchong.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment that binds its layout's views, then loads its data the first time it is shown
 * (a pager's page that is never shown loads nothing).
 */
public abstract class BaseLazyFragment extends Fragment {
    protected View rootView;
    private Unbinder binder;
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListeners();

    protected abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        binder = ButterKnife.bind(this, rootView);
        initView();
        initListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        if (binder != null) {
            binder.unbind();
        }
    }

    protected void openActivity(Class<?> target) {
        startActivity(new Intent(getActivity(), target));
    }
}
