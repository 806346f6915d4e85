/*
 * Hosts a two-column number picker shown as a dialog-styled screen. onCreate reads two SelectBean
 * extras, binds the views, attaches the picker listener, feeds the beans into the picker and hooks
 * up the back area. Picks are tracked in firstIndex and secondIndex and returned to the caller as
 * the "firstSelect" and "secondSelect" extras with RESULT_OK. The back paths finish without
 * setting a result.
 */
package com.jallerio.yongcheuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.AppBaseActivity;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.view.select.SelectDoubleNumDialog;

public class MySelectDoubleNumActivity extends AppBaseActivity {

    public LinearLayout linBack;

    public SelectDoubleNumDialog selectDialog;
    public SelectBean firstBean, secondBean;
    /**
     * Both start at 0, so confirming without touching either column returns 0 and 0.
     */
    public int firstIndex = 0, secondIndex = 0;


    public void initDialog() {
        // Does nothing until initView has found the picker, which is why onCreate calls initView
        // first.
        if (selectDialog == null) return;
        selectDialog.setTitle("请选择");
        selectDialog.setOnSelectDialogListener(new SelectDoubleNumDialog.SelectViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onItemClick(int position) {
                firstIndex = position;
                // Also writes the pick into the bean the picker was given, not only into the index
                // that is returned.
                firstBean.setIndex(position);
            }

            @Override
            public void onSecondClick(int position) {
                secondIndex = position;
                secondBean.setIndex(position);
            }

            @Override
            public void onSureClick() {
                Intent intent = new Intent();
                intent.putExtra("firstSelect", firstIndex);
                intent.putExtra("secondSelect", secondIndex);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public void loadIntentData() {
        firstBean = (SelectBean) getIntent().getExtras().getSerializable("selectFirBean");
        secondBean = (SelectBean) getIntent().getExtras().getSerializable("selectSecBean");
    }

    @Override
    public void initView() {
        linBack = findViewById(R.id.lin_back);

        selectDialog = findViewById(R.id.select_dialog);
    }

    public void bindDialogData() {
        // Only firstBean is checked; secondBean is passed as it was read and may be null.
        if (firstBean != null) {
            selectDialog.setData(firstBean, secondBean);
        }
    }

    public void setClickListeners() {
        linBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.lin_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Swaps in the dialog-style transition animations, before super.onCreate runs.
        overridePendingTransition(R.anim.activity_in_dialog, R.anim.activity_out_dialog);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user_nb_dialog);
        // Extras are read first so that bindDialogData, three steps later, has the beans.
        loadIntentData();
        initView();
        initDialog();
        bindDialogData();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        kApp.removeActivity("MySelectActitvity");
        super.onDestroy();
    }

}
