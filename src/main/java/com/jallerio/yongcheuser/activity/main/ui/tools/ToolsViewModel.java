/*
 * Keeps the tools screen's label in a private MutableLiveData, written once in the constructor and
 * read by observers through getTextData.
 */
package com.jallerio.yongcheuser.activity.main.ui.tools;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToolsViewModel extends ViewModel {

    private MutableLiveData<String> textData = new MutableLiveData<>();

    public ToolsViewModel() {
        textData.setValue("This is tools fragment");
    }

    public LiveData<String> getTextData(){
        return textData;
    }
}
