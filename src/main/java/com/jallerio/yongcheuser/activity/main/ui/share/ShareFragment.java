/*
 * Inflates the share layout and mirrors ShareViewModel's text into its TextView through a LiveData
 * observer tied to the view's lifecycle.
 */
package com.jallerio.yongcheuser.activity.main.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jallerio.yongcheuser.R;

public class ShareFragment extends Fragment {

    private ShareViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Fetched from the fragment's ViewModelStore, so the instance survives configuration
        // changes instead of being rebuilt for each view.
        viewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        final TextView textView = root.findViewById(R.id.text_share);
        // Registered with getViewLifecycleOwner(); each new view adds its own callback for its
        // own TextView, removed when that view is destroyed.
        viewModel.getTextData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Called on the main thread with the latest value, starting with the text set in
                // ShareViewModel's constructor.
                textView.setText(s);
            }
        });
        return root;
    }
}
