/*
 * Stores the send screen's text; only this class can write to the MutableLiveData, while callers
 * read it through the LiveData getter.
 */
package com.jallerio.yongcheuser.activity.main.ui.send;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SendViewModel extends ViewModel {

    private MutableLiveData<String> textData = new MutableLiveData<>();

    public SendViewModel() {
        textData.setValue("This is send fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
