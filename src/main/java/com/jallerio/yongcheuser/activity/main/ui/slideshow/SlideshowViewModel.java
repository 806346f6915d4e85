package com.jallerio.yongcheuser.activity.main.ui.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

public class SlideshowViewModel extends x {

    private q<String> textData = new q<>();

    /**
     * The text is set only once, here; nothing in this class changes it later.
     */
    public SlideshowViewModel() {
        textData.a("This is slideshow fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
