/*
 * Supplies the slideshow screen's text: the constructor stores one fixed string in a private
 * MutableLiveData, and getTextData hands it out as read-only LiveData.
 */
package com.jallerio.yongcheuser.activity.main.ui.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> textData = new MutableLiveData<>();

    public SlideshowViewModel() {
        textData.setValue("This is slideshow fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
