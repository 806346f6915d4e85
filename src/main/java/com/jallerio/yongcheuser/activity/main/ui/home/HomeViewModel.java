/*
 * Keeps the home screen's label in a private MutableLiveData; setValue in the constructor means
 * observers get that text as soon as they start.
 */
package com.jallerio.yongcheuser.activity.main.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> textData = new MutableLiveData<>();

    public HomeViewModel() {
        textData.setValue("This is home fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
