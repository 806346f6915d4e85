package com.jallerio.yongcheuser.activity.main.ui.send;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

public class SendViewModel extends x {

    private q<String> textData = new q<>();

    /**
     * The text is set only once, here; nothing in this class changes it later.
     */
    public SendViewModel() {
        textData.a("This is send fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
