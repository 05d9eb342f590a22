/*
 * Defers the subclass's onLazyLoad until the fragment is both visible to the user and has a view.
 * A visibility hint loads only when pendingLoad and viewCreated are both true, then clears
 * pendingLoad. onViewCreated loads whenever the fragment is already marked visible.
 */
package com.belralor.business.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class LazyLoadFragment extends BaseFragment {

    public boolean userVisible;
    public boolean pendingLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so a visibility hint that arrives before onCreate does not clear it.
        pendingLoad = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (userVisible) {
            pendingLoad = false;
            onLazyLoad();
        }
    }

    public abstract void onLazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible) {
            if (pendingLoad && viewCreated) {
                onLazyLoad();
            }
            // Cleared on the first visible hint even if the view is not ready yet. In that case
            // onViewCreated does the load, because userVisible stays true.
            pendingLoad = false;
        }
    }
}
