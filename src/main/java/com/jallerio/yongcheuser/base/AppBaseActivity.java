package com.jallerio.yongcheuser.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain activity base for the dialog-style select screens: keeps kApp and the activity registry
 * entry, and leaves layout and views to the subclass.
 */
public class AppBaseActivity extends AppCompatActivity implements View.OnClickListener {
    public BaseApplication kApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kApp = (BaseApplication) getApplication();
        kApp.addActivity(getClass().getSimpleName(), this);
    }

    public void initView() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        kApp.removeActivity(getClass().getSimpleName());
        super.onDestroy();
    }
}
