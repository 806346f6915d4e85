/*
 * Holds one string for the gallery screen in a private MutableLiveData, set once in the
 * constructor and exposed only as read-only LiveData.
 */
package com.jallerio.yongcheuser.activity.main.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> textData = new MutableLiveData<>();

    public GalleryViewModel() {
        textData.setValue("This is gallery fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
