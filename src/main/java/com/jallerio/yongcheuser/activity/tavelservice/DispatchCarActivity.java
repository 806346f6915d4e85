/*
 * Collects dispatch details for one application: it fetches the approval record by id, shows its
 * trip fields, lets the user pick a plate from a server list, and posts the chosen plate, driver,
 * contact and remarks. The loaded approval record is what allows a plate request, since the plate
 * query is filtered by its vehicle type, brand and company. The plate list is cached in plateList,
 * and its order is the index space shared by the selector screen and onActivityResult. A
 * successful submit ends the screen with result code 99.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.ApprovalMessageBean;
import com.jallerio.yongcheuser.bean.PlateBean;
import com.jallerio.yongcheuser.bean.params.ApprovalMessageParams;
import com.jallerio.yongcheuser.bean.params.DispatchCarParams;
import com.jallerio.yongcheuser.bean.params.PlateListParams;
import com.jallerio.yongcheuser.bean.result.ApprovalMessageResult;
import com.jallerio.yongcheuser.bean.result.DispatchCarResult;
import com.jallerio.yongcheuser.bean.result.PlateListResult;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.utils.ToastUtil;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class DispatchCarActivity extends BaseActivity {
    TextView vehicleTypeView;
    TextView perNumView;
    TextView tripDateView;
    TextView returnDateView;
    TextView outPlaceView;
    TextView brandView;
    TextView licensePlateView;
    EditText driverEdit;
    EditText driverTelephoneEdit;
    EditText remarksEdit;
    TextView sureView;
    /**
     * Application id from the launching intent, sent both when loading the approval record and
     * when submitting the dispatch.
     */
    String applyId;
    /**
     * Null until an approval response with result "0" arrives; while it is null, tapping the plate
     * field sends no request.
     */
    ApprovalMessageBean approvalMessage;

    /**
     * Cached plate list from the last successful plate response; positions returned by the
     * selector index into it, so its order must match the entries the selector was shown.
     */
    List<PlateBean> plateList;

    /**
     * Stores the id under the "id" key, which initData reads back; the caller's onActivityResult
     * gets code 99 after a successful submit.
     */
    public static void startForResult(Activity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, DispatchCarActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_dispatch_car);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("派车信息");
        // Sends applyId, so it relies on initData having already read the id from the bundle.
        loadApprovalMessage();
    }

    @Override
    protected void initData() {
        applyId = getBundle().getString("id");
    }

    @Override
    protected void initListener() {
        licensePlateView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        vehicleTypeView = findViewById(R.id.tv_vehicle_type);
        perNumView = findViewById(R.id.tv_per_num);
        tripDateView = findViewById(R.id.tv_trip_date);
        returnDateView = findViewById(R.id.tv_return_date);
        outPlaceView = findViewById(R.id.tv_out_place);
        brandView = findViewById(R.id.tv_brand);
        licensePlateView = findViewById(R.id.tv_license_plate);
        driverEdit = findViewById(R.id.edt_driver);
        driverTelephoneEdit = findViewById(R.id.edt_driver_telephone);
        remarksEdit = findViewById(R.id.edt_remarks);
        sureView = findViewById(R.id.tv_sure);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2003 is the request code showPlateSelector uses; a null intent is ignored, and a missing
        // "firstSelect" defaults to -1, which also changes nothing.
        if (requestCode == 2003&&data!=null){
            int position=data.getIntExtra("firstSelect",-1);
            if (position!=-1){
                // The position maps straight into plateList because the selector entries were
                // built from it in the same order; choosing the second entry returns 1 and fills
                // plate, driver and telephone from plateList.get(1), overwriting anything typed.
                licensePlateView.setText(plateList.get(position).licensePlate);
                driverEdit.setText(plateList.get(position).driver);
                driverTelephoneEdit.setText(plateList.get(position).driverTelephone);
            }
        }
    }

    @Override
    public void onMsgResponse(Object bean) {
        super.onMsgResponse(bean);
        // The three result types are checked independently; for each, "0" means success and
        // anything else shows the server message.
        if (bean instanceof ApprovalMessageResult) {
            ApprovalMessageResult result = (ApprovalMessageResult) bean;
            if (result.result.equals("0")) {
                approvalMessage = result.data;
                fillApprovalInfo();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
        if (bean instanceof PlateListResult){
            PlateListResult result= (PlateListResult) bean;
            if (result.result.equals("0")){
                plateList=result.data;
                // A fresh list opens the selector at once, so the first tap on the plate field
                // both fetches and shows the choices.
                showPlateSelector();
            }else {
                ToastUtil.showLong(this,result.message);
            }
        }
        if (bean instanceof DispatchCarResult){
            DispatchCarResult result= (DispatchCarResult) bean;
            if (result.result.equals("0")){
                // Result code 99 is what the launching screen receives; no intent data is
                // attached.
                setResult(99);
                finish();
            }else {
                ToastUtil.showLong(this,result.message);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_license_plate:
                // Later taps reuse the cached list without another request. A null or empty list
                // is requested again, once the approval info has arrived.
                if (plateList!=null&&plateList.size()>0){
                    showPlateSelector();
                }else if (approvalMessage!=null) {
                    //获取车牌号
                    PlateListParams params = new PlateListParams();
                    // The plate query is narrowed by the approval's vehicle type, brand and
                    // company, which is why it waits for approvalMessage.
                    params.vehicleType = approvalMessage.vehicleType;
                    params.brand = approvalMessage.brand;
                    params.companyId = approvalMessage.companyId;
                    HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.PLATE_LIST, new PlateListResult(), params, mUserCallBack, null);
                }
                break;
            case R.id.tv_sure://确定
                // Checks run in the order plate, driver, telephone, and the first empty one shows
                // a toast and returns without a request. They test the untrimmed text, so a value
                // of only spaces passes and is sent as an empty string after trim.
                if (licensePlateView.getText()==null||licensePlateView.getText().toString().isEmpty()){
                    ToastUtil.showShort(this,"请先选择车牌号");
                    return;
                }
                if (driverEdit.getText()==null||driverEdit.getText().toString().isEmpty()){
                    ToastUtil.showShort(this,"请先输入司机");
                    return;
                }
                if (driverTelephoneEdit.getText()==null||driverTelephoneEdit.getText().toString().isEmpty()){
                    ToastUtil.showShort(this,"请先输入联系方式");
                    return;
                }
                //添加数据
                DispatchCarParams params=new DispatchCarParams();
                params.id=applyId;
                params.licensePlate=licensePlateView.getText().toString().trim();
                params.driver=driverEdit.getText().toString().trim();
                // The telephone field is sent as the contact parameter.
                params.contact=driverTelephoneEdit.getText().toString().trim();
                // Remarks are optional: an empty field is sent as an empty string, and only a null
                // text leaves the parameter unset.
                if (remarksEdit.getText()!=null) {
                    params.remarks = remarksEdit.getText().toString().trim();
                }
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DISPATCH_CAR, new DispatchCarResult(), params, mUserCallBack, null);
                break;
        }
    }

    private void showPlateSelector() {
        // Reached both from a tap with a cached list and from a fresh response, so an empty server
        // list shows a toast here instead of opening an empty selector.
        if (plateList==null||plateList.size()<=0){
            ToastUtil.showLong(this,"暂无车牌信息");
        }else {
            SelectBean selectBean=new SelectBean();
            List<SelectFirstBean> firstBeans=new ArrayList<>();
            for (PlateBean plateBean:plateList){
                SelectFirstBean bean=new SelectFirstBean();
                // Only the plate text becomes each entry's name; driver and telephone are looked
                // up again by position when the choice returns.
                bean.setName(plateBean.licensePlate);
                firstBeans.add(bean);
            }
            selectBean.setFistData(firstBeans);
            // Request code 2003 must match the check in onActivityResult.
            MySelectActitvity.start(this,selectBean, 2003);
        }
    }

    private void loadApprovalMessage() {
        ApprovalMessageParams params = new ApprovalMessageParams();
        params.id = applyId;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APPROVAL_MESSAGE, new ApprovalMessageResult(), params, mUserCallBack, null);
    }

    private void fillApprovalInfo() {
        // Copies the six read-only trip fields; plate, driver and telephone are left for the user
        // to fill.
        vehicleTypeView.setText(approvalMessage.vehicleType);
        perNumView.setText(approvalMessage.perNum);
        tripDateView.setText(approvalMessage.tripDate);
        returnDateView.setText(approvalMessage.returnDate);
        outPlaceView.setText(approvalMessage.outPlace);
        brandView.setText(approvalMessage.brand);
    }
}
