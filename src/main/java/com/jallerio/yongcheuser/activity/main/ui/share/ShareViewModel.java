package com.jallerio.yongcheuser.activity.main.ui.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

public class ShareViewModel extends x {

    private q<String> textData = new q<>();

    /**
     * The text is set only once, here; nothing in this class changes it later.
     */
    public ShareViewModel() {
        textData.a("This is share fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
