package com.jallerio.yongcheuser.activity.main.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

public class HomeViewModel extends x {

    private q<String> textData = new q<>();

    /**
     * The text is set only once, here; nothing in this class changes it later.
     */
    public HomeViewModel() {
        textData.a("This is home fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
