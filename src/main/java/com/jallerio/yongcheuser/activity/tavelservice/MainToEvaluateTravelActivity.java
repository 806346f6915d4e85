/*
 * Lets the user rate one trip whose details arrive as four separate string extras instead of a
 * bean. start packs the order id, order number, car type and creation date into the intent, and
 * initView reads them back and finishes at once if the id is empty. initData shows the last three
 * in the header. A tap on confirm posts the rating form with the order id. onMsgResponse opens a
 * success dialog on code "200", and dismissing that dialog returns RESULT_OK and closes the
 * screen; any other code shows the server message as a toast.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.bean.params.RatingParams;
import com.jallerio.yongcheuser.bean.result.SubmitEvaluateResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

import java.util.Objects;

/**
 * 用车评价
 */

public class MainToEvaluateTravelActivity extends BaseActivity {
    private TextView titleText;
    private TextView applyTimeText;
    private TextView orderNoText;
    private RatingBar ratingBar;
    private CheckBox cleanCheck;
    private CheckBox airQualityCheck;
    private CheckBox driveQualityCheck;
    private CheckBox serviceQualityCheck;
    private EditText messageEdit;
    private Button sureButton;
    private TextView cancelText;

    /**
     * All four are filled from the intent extras; only orderId goes into the request, and the
     * other three only fill the header.
     */
    String orderId;
    String orderNo;
    String carType;
    String createDate;

    /**
     * Starts the screen for a result, so the caller learns through requestCode and RESULT_OK
     * whether a rating was sent.
     */
    public static void start(Activity context, String orderId,
                             String orderNo,
                             String carType, String createDate, int requestCode) {
        Intent intent = new Intent(context, MainToEvaluateTravelActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("car_type", carType);
        intent.putExtra("create_date", createDate);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        titleText.setText(carType + "的用车评价");
        applyTimeText.setText(createDate);
        orderNoText.setText(orderNo);
    }

    @Override
    protected void initListener() {
        sureButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        if (baseBundle != null) {
            orderId = baseBundle.getString("order_id");
            orderNo = baseBundle.getString("order_no");
            carType = baseBundle.getString("car_type");
            createDate = baseBundle.getString("create_date");
            // TextUtils.isEmpty is true for both null and "", so a missing or blank id finishes
            // the screen before any view is looked up.
            if (TextUtils.isEmpty(orderId)) {
                finish();
                return;
            }
        }
        // initData and initListener dereference these views, so they rely on this lookup having
        // run first.
        titleText = findViewById(R.id.tv_title_message);
        ratingBar = findViewById(R.id.rb_rating_star);
        cleanCheck = findViewById(R.id.cb_clean);
        airQualityCheck = findViewById(R.id.cb_air_qua);
        driveQualityCheck = findViewById(R.id.cb_drive_qua);
        serviceQualityCheck = findViewById(R.id.cb_server_qua);
        applyTimeText = findViewById(R.id.tv_apply_time);
        orderNoText = findViewById(R.id.tv_code);
        sureButton = findViewById(R.id.btn_evaluate_sure);
        cancelText = findViewById(R.id.tv_evaluate_cancel);
        messageEdit = findViewById(R.id.et_evaluate_message);

        initTitle("用车评价");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluate_sure:
                RatingParams ratingParams = new RatingParams();
                // userId comes from the global user info and orderId from the intent; every other
                // field is read from the widgets at the moment of the tap.
                ratingParams.userId = BaseApplication.userInfo.id;
                ratingParams.orderId = orderId;
                // The cast truncates the float rating, so 4.5 stars go out as 4.
                ratingParams.score = (int) ratingBar.getRating();
                // The service box maps to goodFlag and the other three boxes to their own flags,
                // each sent as "1" when checked and "0" when not.
                ratingParams.goodFlag = serviceQualityCheck.isChecked() ? "1" : "0";
                ratingParams.neatFlag = cleanCheck.isChecked() ? "1" : "0";
                ratingParams.smellFlag = airQualityCheck.isChecked() ? "1" : "0";
                ratingParams.stableFlag = driveQualityCheck.isChecked() ? "1" : "0";
                ratingParams.content = messageEdit.getText().toString();

                // The progress dialog shows during the request, and the reply arrives in
                // onMsgResponse.
                HttpClient.getInstance().postFields(this,
                        ApiConstants.BASE_URL + ApiConstants.SUBMIT_EVALUATE,
                        new SubmitEvaluateResult(), ratingParams, mUserCallBack, myProgressDialog);
                break;
            case R.id.tv_evaluate_cancel:
                finish();
                break;
        }

    }


    @Override
    public void onHttpError(Exception ex, Object cachedata) {
        super.onHttpError(ex, cachedata);
    }

    @Override
    public void onMsgResponse(Object cachedata) {
        super.onMsgResponse(cachedata);
        if (cachedata instanceof SubmitEvaluateResult) {
            final SubmitEvaluateResult result = (SubmitEvaluateResult) cachedata;
            // Only "200" counts as success; any other code leaves the screen open and shows the
            // server's message.
            if ("200".equals(result.result)) {
                showSuccessDialog();
            } else {
                ToastUtil.showShort(MainToEvaluateTravelActivity.this, result.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_evaluate_travel);
    }
    private void showSuccessDialog() {
        // Cancelling an earlier dialog keeps a second submit from stacking two dialogs.
        if (customDialog != null) {
            customDialog.cancel();
        }

        customDialog = new AppCompatDialog(this);
        customDialog.setContentView(R.layout.apply_success_dialog);

        TextView tvApplyResult = customDialog.findViewById(R.id.tv_apply_result);
        tvApplyResult.setText("提交成功");

        // requireNonNull throws if the dialog has no window; the transparent background lets the
        // layout's own shape show.
        Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        customDialog.setCancelable(true);
        // Back or any other dismissal reports RESULT_OK and finishes, so the caller can refresh
        // its data.
        customDialog.setOnDismissListener(dialog -> {
            setResult(RESULT_OK);
            finish();
        });
        customDialog.show();
    }
}
