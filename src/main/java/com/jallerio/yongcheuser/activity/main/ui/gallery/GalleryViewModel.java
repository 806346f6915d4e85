package com.jallerio.yongcheuser.activity.main.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

public class GalleryViewModel extends x {

    private q<String> textData = new q<>();

    /**
     * The text is set only once, here; nothing in this class changes it later.
     */
    public GalleryViewModel() {
        textData.a("This is gallery fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
