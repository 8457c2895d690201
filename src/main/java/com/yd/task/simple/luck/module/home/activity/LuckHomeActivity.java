package com.yd.task.simple.luck.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yd.task.simple.luck.module.home.fragment.HomePageFragment;

/**
 * The luck home (摇奖) as the task centre opens it: the home page fragment on its own screen.
 */
public class LuckHomeActivity extends FragmentActivity {
    private static final int CONTAINER_ID = 0x7f0a1301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, new HomePageFragment()).commitNow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    View home() {
        return findViewById(CONTAINER_ID);
    }
}
