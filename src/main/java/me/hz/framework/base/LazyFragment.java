package me.hz.framework.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Reports visibility changes of a fragment inside a pager. onFirstUserVisible runs once, the
 * first time the fragment is both visible and has its view; later showings call onUserVisible and
 * hidings call onUserInvisible.
 */
public abstract class LazyFragment extends Fragment {

    private boolean viewReady;
    private boolean firstShown;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewReady) {
            return;
        }
        if (isVisibleToUser) {
            dispatchVisible();
        } else if (firstShown) {
            onUserInvisible();
        }
    }

    private void dispatchVisible() {
        if (!firstShown) {
            firstShown = true;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        firstShown = false;
    }

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();
}
