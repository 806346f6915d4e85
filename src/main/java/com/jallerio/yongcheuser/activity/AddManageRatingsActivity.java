/*
 * Lets the user enter a rating item description and toggle its status between enabled and
 * disabled, then posts both to add a management rating. The toggle keeps statusFlag, the icon and
 * the label text in step with one another. The submit sends the description and the label text,
 * and onMsgResponse closes the screen with result code 99 when the server reports success.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.params.AddManageRatingParams;
import com.jallerio.yongcheuser.bean.result.AddManageRatingResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

/**
 * 添加管理评分
 */
public class AddManageRatingsActivity extends BaseActivity {

    TextView cancelView,sureView;
    EditText describeEdit;
    ImageView statusImage;
    TextView statusView;
    /**
     * Each tap on the status label flips this between 0 and 1, together with the icon and the
     * label text.
     */
    int statusFlag = 0;//0启用，1停用

    public static void start(Activity activity, int flag){
        activity.startActivityForResult(new Intent(activity, AddManageRatingsActivity.class), flag);
    }

    @Override
    protected void initListener() {
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        statusView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        describeEdit = findViewById(R.id.edt_describe);
        sureView = findViewById(R.id.tv_sure);
        statusImage = findViewById(R.id.iv_statue);
        statusView = findViewById(R.id.tv_statue);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;


            case R.id.tv_statue:
                // From 0 the item becomes disabled: grey icon, label "停用", flag 1. From 1 it goes
                // back to the green icon, "启用" and flag 0.
                if (statusFlag == 0){
                    statusImage.setImageResource(R.mipmap.icon_drop_grey);
                    statusView.setText("停用");
                    statusFlag = 1;
                }else {
                    statusImage.setImageResource(R.mipmap.icon_drop_green);
                    statusView.setText("启用");
                    statusFlag = 0;
                }
                break;

            case R.id.tv_sure:
                // The description is the only required input; if it is empty, a toast is shown and
                // nothing is posted.
                if (describeEdit.getText() == null || describeEdit.getText().toString().isEmpty()){
                    ToastUtil.showShort(this, "请填写正确的评分项");
                    return;
                }

                AddManageRatingParams params = new AddManageRatingParams();
                params.describe = describeEdit.getText().toString().trim();
                // The status sent is the label's current text ("启用" or "停用" after a toggle), not
                // the numeric statusFlag.
                params.status = statusView.getText().toString();

                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ADD_MANAGE_RATING_URL,
                        new AddManageRatingResult(), params, mUserCallBack, null);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMsgResponse(Object result) {
        super.onMsgResponse(result);

        if (result instanceof AddManageRatingResult){
            AddManageRatingResult result1= (AddManageRatingResult) result;
            // "0" from the server means success: result code 99 goes back to the caller and the
            // screen closes. Otherwise the server message is shown and the input stays.
            if (result1.result.equals("0")){
                setResult(99);
                finish();
            }else {
                ToastUtil.showLong(this,result1.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_add_manage_ratings);
    }
}
