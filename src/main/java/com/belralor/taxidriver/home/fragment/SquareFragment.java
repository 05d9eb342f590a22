/*
 * Shows the layout's web view under a pull-to-refresh layout, and a pull reloads the page.
 */
package com.belralor.taxidriver.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belralor.taxidriver.databinding.FragmentSquareBinding;

/** The square page: a web page that is reloaded by pulling down (layout fragment_square). */
public class SquareFragment extends Fragment {
    private FragmentSquareBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentSquareBinding.inflate(inflater, container, false);
        // Gives the layout's binding expressions access to this fragment.
        binding.setFragment(this);
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.webView.reload();
            // The spinner stops right after the reload starts, without waiting for the page to
            // finish loading.
            binding.refreshLayout.setRefreshing(false);
        });
        return binding.getRoot();
    }
}
