/*
 * Collects a vehicle-use request (car type, passenger count, departure and return times, place and
 * reason) and posts it to the server. The car type comes from a server dictionary: tapping the
 * field requests the list, onMsgResponse turns it into a SelectBean and opens MySelectActitvity
 * with request code 2004, and onActivityResult maps the returned index back through carTypeList.
 * The two time fields use CustomDatePicker, and the return picker is seeded with the chosen
 * departure time. Submitting checks each field in a fixed order and posts ApplyUseCarParams. On
 * success a dialog is shown, and dismissing it sets RESULT_OK and closes the screen.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.ApprovalUserBean;
import com.jallerio.yongcheuser.bean.CarVehicleTypeBean;
import com.jallerio.yongcheuser.bean.params.ApplyUseCarParams;
import com.jallerio.yongcheuser.bean.params.CarVehicleTypeListParams;
import com.jallerio.yongcheuser.bean.select.ApplyInsertResult;
import com.jallerio.yongcheuser.bean.result.ApprovalUserResult;
import com.jallerio.yongcheuser.bean.result.CarVehicleTypeListResult;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.TimeUtil;
import com.jallerio.yongcheuser.utils.ToastUtil;
import com.jallerio.yongcheuser.view.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.http.callback.HttpClient;

/**
 * @Description: 发起申请
 */
public class InitiatingRequestActivity extends BaseActivity {

    /**
     * The screen is opened with startActivity, so no request code is attached.
     */
    public static void start(Activity from) {
        from.startActivity(new Intent(from, InitiatingRequestActivity.class));
    }


    /**
     * View references are assigned in initView; the listeners, pickers and submit check all read
     * them.
     */
    TextView carTypeText;
    EditText carNumInput;
    TextView outTimeText;
    TextView inTimeText;
    EditText placeInput;
    EditText messageInput;
    TextView submitButton;
    /**
     * This holds the car types from the most recent dictionary response. The index returned by the
     * selection screen points into this list, so the list must not be replaced between opening the
     * selector and receiving its result.
     */
    public List<CarVehicleTypeBean> carTypeList;
    ApprovalUserBean selectedApprover;
    /**
     * This holds the approver list from the last successful ApprovalUserResult, in the same order
     * as the names shown in the selector.
     */
    List<ApprovalUserBean> approvalUsers;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_initiating_request);
    }

    @Override
    protected void initListener() {
        submitButton.setOnClickListener(this);
        outTimeText.setOnClickListener(this);
        inTimeText.setOnClickListener(this);
        carTypeText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        //车型选择
        carTypeText = findViewById(R.id.tv_car_type);
        carNumInput = findViewById(R.id.edt_car_num);
        outTimeText = findViewById(R.id.tv_out_time);
        inTimeText = findViewById(R.id.tv_in_time);
        placeInput = findViewById(R.id.edt_place);
        messageInput = findViewById(R.id.edt_message);
        EditText remarksInput = findViewById(R.id.edt_remarks);
        submitButton = findViewById(R.id.tv_sure);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2004 matches the one used when the car-type selector is opened in
        // onMsgResponse. firstSelect falls back to -1 when the extra is missing, and the field is
        // then left unchanged.
        if (requestCode == 2004 && data != null) {
            int firstSelect = data.getIntExtra("firstSelect", -1);
            if (firstSelect != -1) {
                // For example, firstSelect 1 shows carTypeList.get(1).name. The displayed text is
                // what the submit step later sends as carType.
                carTypeText.setText(carTypeList.get(firstSelect).name);
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_car_type: {
                // The dictionary is fetched again on every tap, with empty params and no progress
                // dialog (null), and its reply opens the selector.
                CarVehicleTypeListParams params = new CarVehicleTypeListParams();
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DICT_LIST,
                        new CarVehicleTypeListResult(), params, mUserCallBack, null);
                break;
            }
            case R.id.tv_out_time: {
                // The picker range runs from the current time to "2100-12-31 00:00". handle writes
                // the chosen time into outTimeText, and cancelling does nothing.
                CustomDatePicker datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        outTimeText.setText(time);
                    }

                    @Override
                    public void cancleHandle() {

                    }
                }, TimeUtil.getSysNowDateStr(), "2100-12-31 00:00");
                datePicker.showSpecificTime(true); // 显示时和分
                datePicker.setIsLoop(true); // 允许循环滚动
                // The picker opens at the current moment; stampToDate receives the millisecond
                // timestamp as a string.
                String nowTime = TimeUtil.stampToDate(System.currentTimeMillis() + "");
                datePicker.show(nowTime);
                break;
            }
            case R.id.tv_in_time: {
                String startTime = "";
                // A return time can only be picked after a departure time; otherwise a toast is
                // shown and the method returns without opening a picker.
                if (outTimeText.getText() != null && !StringUtils.isStrEmpty(outTimeText.getText().toString())) {
                    startTime = outTimeText.getText().toString();
                } else {
                    ToastUtil.showLong(this, "请先选择出行时间");
                    return;
                }
                // The departure time is passed as the picker's start and also used as its initial
                // position.
                CustomDatePicker datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        inTimeText.setText(time);
                    }

                    @Override
                    public void cancleHandle() {

                    }
                }, startTime, "2100-12-31 00:00");
                datePicker.showSpecificTime(true); // 显示时和分
                datePicker.setIsLoop(true); // 允许循环滚动
                datePicker.show(outTimeText.getText().toString());
                break;
            }
            case R.id.tv_sure: {
                // Fields are checked in order: car type, count, departure, return, place, reason.
                // The first empty one shows its own toast and stops the submission. Only emptiness
                // is tested, so whitespace-only input passes and is then sent trimmed to an empty
                // string.
                if (carTypeText.getText() != null && !carTypeText.getText().toString().isEmpty()) {
                    if (carNumInput.getText() != null && !carNumInput.getText().toString().isEmpty()) {
                        if (outTimeText.getText() != null && !outTimeText.getText().toString().isEmpty()) {
                            if (inTimeText.getText() != null && !inTimeText.getText().toString().isEmpty()) {
                                if (placeInput.getText() != null && !placeInput.getText().toString().isEmpty()) {
                                    if (messageInput.getText() != null && !messageInput.getText().toString().isEmpty()) {
                                            ApplyUseCarParams useCarParams = new ApplyUseCarParams();
                                            useCarParams.backTime = inTimeText.getText().toString().trim();
                                            useCarParams.goTime = outTimeText.getText().toString().trim();
                                            // Coordinates are sent as empty strings, and byAddress
                                            // and destination both take the same place text.
                                            useCarParams.blat = "";
                                            useCarParams.blng = "";
                                            useCarParams.byAddress = placeInput.getText().toString().trim();
                                            useCarParams.carType = carTypeText.getText().toString().trim();
                                            useCarParams.destination = placeInput.getText().toString().trim();
                                            useCarParams.dlat = "";
                                            useCarParams.dlng = "";
                                            useCarParams.num = carNumInput.getText().toString().trim();
                                            useCarParams.reason = messageInput.getText().toString().trim();
                                            // BaseApplication.userInfo must be non-null here, or
                                            // submission throws.
                                            useCarParams.userId = BaseApplication.userInfo.id;
                                            // The reply arrives as an ApplyInsertResult in
                                            // onMsgResponse, which shows the success dialog.
                                            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ADD_ORDER,
                                                    new ApplyInsertResult(), useCarParams, mUserCallBack, myProgressDialog);
                                    } else {
                                        ToastUtil.showShort(this, "请填写正确的用车事由");
                                    }
                                } else {
                                    ToastUtil.showShort(this, "请填写正确的外出地点");
                                }
                            } else {
                                ToastUtil.showShort(this, "请填写正确的回程时间");
                            }
                        } else {
                            ToastUtil.showShort(this, "请填写正确的出行时间");
                        }
                    } else {
                        ToastUtil.showShort(this, "请填写正确的用车人数");
                    }
                } else {
                    ToastUtil.showShort(this, "请选择正确的车型");
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("发起申请");
    }

    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
        // On success, the approver names are put into a single-level SelectBean in list order and
        // the selector opens with request code 2009; a failure code only toasts the server
        // message.
        if (object instanceof ApprovalUserResult) {
            ApprovalUserResult approveListResult = (ApprovalUserResult) object;
            if (approveListResult.result.equals("200")) {
                approvalUsers = approveListResult.data;
                SelectBean bean = new SelectBean();
                List<SelectFirstBean> approverBeans = new ArrayList<>();
                // Names are added in the same order as approvalUsers, so a selected index maps
                // straight back to that list.
                for (ApprovalUserBean item : approvalUsers) {
                    SelectFirstBean firstBean = new SelectFirstBean();
                    firstBean.setName(item.name);
                    approverBeans.add(firstBean);
                }
                bean.setFistData(approverBeans);
                MySelectActitvity.start(this, bean, 2009);
            } else {
                ToastUtil.showLong(this, approveListResult.message);
            }
        }
        if (object instanceof ApplyInsertResult) {
            ApplyInsertResult result = (ApplyInsertResult) object;
            if (result.result.equals("200")) {
                // Any earlier dialog held in customDialog is cancelled before the field is
                // replaced, so two dialogs never stay on screen together.
                if (customDialog != null) {
                    customDialog.cancel();
                }
                customDialog = new AppCompatDialog(this);
                customDialog.setContentView(R.layout.apply_success_dialog);
                // requireNonNull throws if the dialog has no window, instead of failing later on a
                // null.
                Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
                // Because the dialog is cancelable, back or cancel also dismiss it, and every
                // dismissal runs the listener below.
                customDialog.setCancelable(true);
                customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Whichever way the success dialog closes, the screen sets RESULT_OK and
                        // finishes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                customDialog.show();

            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
        if (object instanceof CarVehicleTypeListResult) {
            CarVehicleTypeListResult result = (CarVehicleTypeListResult) object;
            if (result.result.equals("200")) {
                // The stored list is replaced on each successful reply. Names are added in list
                // order, so the index returned under 2004 selects the matching entry in
                // onActivityResult.
                carTypeList = result.data;
                SelectBean bean = new SelectBean();
                List<SelectFirstBean> carTypeBeans = new ArrayList<>();
                for (CarVehicleTypeBean item : carTypeList) {
                    SelectFirstBean firstBean = new SelectFirstBean();
                    firstBean.setName(item.name);
                    carTypeBeans.add(firstBean);
                }
                bean.setFistData(carTypeBeans);
                // Request code 2004 routes the selector's answer to the car-type branch of
                // onActivityResult.
                MySelectActitvity.start(this, bean, 2004);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }
}
