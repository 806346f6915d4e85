package com.jallerio.yongcheuser.activity.main.ui.tools;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

public class ToolsViewModel extends x {

    private q<String> textData = new q<>();

    /**
     * The text is set only once, here; nothing in this class changes it later.
     */
    public ToolsViewModel() {
        textData.a("This is tools fragment");
    }

    public LiveData<String> getTextData(){
        return textData;
    }
}
