/*
 * Holds the share screen's label in LiveData; setValue runs in the constructor, so the object has
 * to be created on the main thread.
 */
package com.jallerio.yongcheuser.activity.main.ui.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShareViewModel extends ViewModel {

    private MutableLiveData<String> textData = new MutableLiveData<>();

    public ShareViewModel() {
        textData.setValue("This is share fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
