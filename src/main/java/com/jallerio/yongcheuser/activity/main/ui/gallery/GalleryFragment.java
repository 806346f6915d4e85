/*
 * Inflates the gallery layout and shows the text held by GalleryViewModel in its TextView,
 * updating the label whenever that LiveData changes while the view is started.
 */
package com.jallerio.yongcheuser.activity.main.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jallerio.yongcheuser.R;

public class GalleryFragment extends Fragment {

    private GalleryViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The factory's create() builds a new GalleryViewModel on every call rather than taking
        // one from the fragment's ViewModelStore, so each new view starts from the constructor's
        // text.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        final TextView textView = root.findViewById(R.id.text_gallery);
        viewModel.getTextData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
