/*
 * Dialog-style screen that lets the user pick items on up to three levels of a SelectBean and
 * returns the chosen indices to the caller. onCreate reads the bean, finds the views, wires the
 * dialog callbacks, fills the dialog and hooks up the back area, in that order; bindDialog and
 * setDialogData need initView to have run first. Each level's click stores its index in a field
 * and in the bean. Confirming returns the three indices with RESULT_OK, while back and the back
 * area simply finish.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.AppBaseActivity;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.view.select.SelectDialog;

public class MySelectActitvity extends AppBaseActivity {

    public LinearLayout backLayout;
    public SelectDialog selectDialog;

    public SelectBean selectBean;

    /**
     * The three indices start at 0, so confirming without any clicks returns 0 on every level.
     */
    public int firstIndex = 0;

    public int secondIndex = 0;

    public int thirdIndex = 0;

    public static void start(Activity activity, SelectBean selectBean, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, MySelectActitvity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectBean", selectBean);
        bundle.putInt("requestCode", requestCode);
        // The request code is stored under both "requestCode" and "select_type".
        bundle.putInt("select_type", requestCode);
        intent.putExtras(bundle);
        // The chosen indices come back to the caller's onActivityResult under the same
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public void bindDialog() {
        if (null == selectDialog) {
            // Without a dialog view, no callbacks are attached and confirming cannot return a
            // result.
            return;
        }
        selectDialog.setTitle("请选择");
        selectDialog.setOnSelectDialogListener(new SelectDialog.SelectViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onSureClick() {
                Intent intent = new Intent();
                intent.putExtra("firstSelect", firstIndex);
                intent.putExtra("secondSelect", secondIndex);
                intent.putExtra("thirdSelect", thirdIndex);
                // The caller reads the extras "firstSelect", "secondSelect" and "thirdSelect";
                // finishing any other way returns no data.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemClick(int index) {
                firstIndex = index;
                selectBean.setIndex(firstIndex);
            }

            @Override
            public void onSecondClick(int index) {
                secondIndex = index;
                // An index of -1 on the first level skips the write. Example: firstIndex 2 and
                // index 1 set index 1 on the third first-level entry.
                if (firstIndex != -1) {
                    selectBean.getFistData().get(firstIndex).setIndex(index);
                }
            }

            @Override
            public void onThirdClick(int index) {
                thirdIndex = index;
                // The write goes two levels deep, into the second-level entry at secondIndex under
                // the first-level entry at firstIndex.
                if (firstIndex != -1 && secondIndex != -1) {
                    selectBean.getFistData().get(firstIndex)
                            .getSecondData().get(secondIndex).setIndex(index);
                }
            }
        });
    }

    public void readIntent() {
        // The extra must hold a SelectBean under "selectBean", as put there by start.
        selectBean = (SelectBean) getIntent().getExtras().getSerializable("selectBean");
    }

    public void setDialogData() {
        // With no bean, the dialog keeps whatever data it had.
        if (null != selectBean) {
            selectDialog.setData(selectBean);
        }
    }

    public void bindListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backLayout = findViewById(R.id.lin_back);
        selectDialog = findViewById(R.id.select_dialog);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog-style animation is applied before super.onCreate.
        overridePendingTransition(R.anim.activity_in_dialog, R.anim.activity_out_dialog);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dialog);

        readIntent();
        initView();
        bindDialog();
        setDialogData();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // The screen is removed from kApp's registry under its class name before the base
        // teardown.
        kApp.removeActivity("MySelectActitvity");
        super.onDestroy();
    }
}
