/*
 * Base for screens built on plain fragments. Each hook is empty by default, so a subclass
 * overrides only the ones it needs.
 */
package com.gartelor.anti.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId() unless a screen inflates its own binding, then runs the screen's hooks
 * once its view exists: views first, then subscriptions, then data.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialView();
        initialSub();
        initialData();
    }

    protected void initialView() {
    }

    protected void initialSub() {
    }

    protected void initialData() {
    }
}
