/*
 * Inflates the tools layout and binds its TextView to ToolsViewModel's text.
 */
package com.jallerio.yongcheuser.activity.main.ui.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jallerio.yongcheuser.R;

public class ToolsFragment extends Fragment {

    private ToolsViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Calling create() on the application factory makes a fresh ToolsViewModel each time the
        // view is built; nothing keeps it across configuration changes.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(ToolsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_tools, container, false);
        final TextView textView = root.findViewById(R.id.text_tools);
        // The method reference passes each new string straight to setText.
        viewModel.getTextData().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }
}
