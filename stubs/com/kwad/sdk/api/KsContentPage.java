// Stand-in for the Kuaishou ad SDK, which can't be had: a content page, a fragment with a placeholder.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adstandin.StandInAds;

public class KsContentPage {
    private final long posId;

    KsContentPage(long posId) {
        this.posId = posId;
    }

    public Fragment getFragment() {
        return ContentFragment.of(posId);
    }

    /** The page's fragment. */
    public static class ContentFragment extends Fragment {
        static ContentFragment of(long posId) {
            ContentFragment fragment = new ContentFragment();
            Bundle args = new Bundle();
            args.putLong("posId", posId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return StandInAds.placeholder(inflater.getContext(), "Kuaishou content", String.valueOf(getArguments().getLong("posId")));
        }
    }
}
