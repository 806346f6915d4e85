/*
 * Collects a vehicle's plate, frame, engine and phone numbers plus a vehicle type and a plate
 * prefix, posts them to the violation enquiry API and opens the result list. Tapping the type or
 * prefix field fetches its options from the server. onMsgResponse then keeps the returned list in
 * a field and opens MySelectActitvity with the names in the same order. onActivityResult maps the
 * picked index back into that list to set the shown text and the code. The submit button sends the
 * enquiry only once all four inputs are non-empty and both codes are set, and every server reply
 * arrives through onMsgResponse, routed by its result class.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.EnquiryProvinceBean;
import com.jallerio.yongcheuser.bean.EnquiryTypeBean;
import com.jallerio.yongcheuser.bean.ViolationEnquiryBean;
import com.jallerio.yongcheuser.bean.params.EnquiryProvinceParams;
import com.jallerio.yongcheuser.bean.params.EnquiryTypeParams;
import com.jallerio.yongcheuser.bean.params.ViolationEnquiryParams;
import com.jallerio.yongcheuser.bean.result.EnquiryProvinceResult;
import com.jallerio.yongcheuser.bean.result.EnquiryTypeResult;
import com.jallerio.yongcheuser.bean.result.ViolationEnquiryResult;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class ViolationEnquiryActivity extends BaseActivity {
    /**
     * Opens this screen with a plain intent; it needs no extras because all input is entered here.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ViolationEnquiryActivity.class);
        activity.startActivity(intent);
    }


    TextView vehicleTypeView, provinceView, sureButton;
    EditText plateInput, frameInput, engineInput, phoneInput;
    /**
     * Options from the last type response; onActivityResult indexes into it, so it must stay the
     * list the picker was built from.
     */
    List<EnquiryTypeBean> enquiryTypes;
    List<EnquiryProvinceBean> enquiryProvinces;
    /**
     * Codes sent with the enquiry; both stay null until the user picks in the matching picker, and
     * the submit checks refuse to send while either is null or empty.
     */
    public String vehicleTypeCode, carOrgCode;
    /**
     * Violations from the last successful enquiry, handed to ViolationListActivity.
     */
    ArrayList<ViolationEnquiryBean> violations;

    @Override
    protected void initListener() {
        vehicleTypeView.setOnClickListener(this);
        provinceView.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        vehicleTypeView = findViewById(R.id.tv_vehicle_type);
        provinceView = findViewById(R.id.tv_province);
        plateInput = findViewById(R.id.edt_linse_place);
        frameInput = findViewById(R.id.edt_frameno);
        engineInput = findViewById(R.id.edt_engineno);
        phoneInput = findViewById(R.id.edt_phone);
        sureButton = findViewById(R.id.tv_sure);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "firstSelect" is the index picked in the selection screen, -1 if nothing was picked
        if (requestCode == 2015 && data != null) {
            int select = data.getIntExtra("firstSelect", -1);
            if (select != -1) {
                // The index is valid for enquiryTypes because the picker's entries were built from
                // that list in order, e.g. picking index 2 shows the third type's name and stores
                // that same type's code.
                vehicleTypeView.setText(enquiryTypes.get(select).name);
                vehicleTypeCode = enquiryTypes.get(select).code;
            }
        }
        // Same as above for the prefix picker: the shown text is the prefix and the stored code is
        // carorg, so both follow one choice.
        if (requestCode == 2016 && data != null) {
            int select = data.getIntExtra("firstSelect", -1);
            if (select != -1) {
                provinceView.setText(enquiryProvinces.get(select).lsprefix);
                carOrgCode = enquiryProvinces.get(select).carorg;
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_violation_enquiry);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each tap fetches the type list again; nothing opens here, because the picker is
            // launched from onMsgResponse when the reply arrives.
            case R.id.tv_vehicle_type:
                EnquiryTypeParams enquiryTypeParams = new EnquiryTypeParams();
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ENQUIRY_TYPE_API, new EnquiryTypeResult(), enquiryTypeParams, mUserCallBack, null);
                break;
            case R.id.tv_province:
                EnquiryProvinceParams enquiryProvinceParams = new EnquiryProvinceParams();
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ENQUIRY_PROVINCE_API, new EnquiryProvinceResult(), enquiryProvinceParams, mUserCallBack, null);
                break;
            case R.id.tv_sure:
                //1.请求查询接口
                if (plateInput.getText() == null || plateInput.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的车牌");
                    return;
                }
                if (frameInput.getText() == null || frameInput.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的车架号");
                    return;
                }
                if (engineInput.getText() == null || engineInput.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的发动机号");
                    return;
                }
                if (phoneInput.getText() == null || phoneInput.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的手机号");
                    return;
                }
                // Both codes are set only by onActivityResult, so these two checks make sure the
                // user has completed each picker before any request is sent.
                if (vehicleTypeCode == null || StringUtils.isStrEmpty(vehicleTypeCode)) {
                    ToastUtil.showShort(this, "请先选择车辆类型");
                    return;
                }
                if (carOrgCode == null || StringUtils.isStrEmpty(carOrgCode)) {
                    ToastUtil.showShort(this, "请先选择车牌前缀");
                    return;
                }
                ViolationEnquiryParams params = new ViolationEnquiryParams();
                params.carorg = carOrgCode;
                // The prefix comes from the field's text, which onActivityResult sets together
                // with carOrgCode, so prefix and carorg come from the same picked entry.
                params.lsprefix = provinceView.getText().toString();
                // Inputs are trimmed before sending, so surrounding spaces never reach the server.
                params.lsnum = plateInput.getText().toString().trim();
                params.lstype = vehicleTypeCode;
                params.frameno = frameInput.getText().toString().trim();
                params.engineno = engineInput.getText().toString().trim();
                params.mobile = phoneInput.getText().toString().trim();
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.VIOLATION_ENQUIRY_API, new ViolationEnquiryResult(), params, mUserCallBack, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("违章查询");
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        // Replies are told apart by result class; a result of "0" means success, and any other
        // value shows the server's message.
        if (response instanceof EnquiryTypeResult) {
            EnquiryTypeResult result = (EnquiryTypeResult) response;
            if (result.result.equals("0")) {
                enquiryTypes = result.data.result;
                // A null or empty list opens no picker, so the tap then has no visible effect.
                if (enquiryTypes != null && enquiryTypes.size() > 0) {
                    SelectBean selectBean = new SelectBean();
                    List<SelectFirstBean> firstBeans = new ArrayList<>();
                    for (EnquiryTypeBean enquiryTypeBean : enquiryTypes) {
                        SelectFirstBean selectFirstBean = new SelectFirstBean();
                        selectFirstBean.setName(enquiryTypeBean.name);
                        firstBeans.add(selectFirstBean);
                    }
                    selectBean.setFistData(firstBeans);
                    // Request code 2015 ties the picker's answer to the vehicle type branch of
                    // onActivityResult.
                    MySelectActitvity.start(this, selectBean, 2015);
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
        if (response instanceof EnquiryProvinceResult) {
            EnquiryProvinceResult result = (EnquiryProvinceResult) response;
            if (result.result.equals("0")) {
                // The province list sits one level deeper in this reply than the type list does in
                // its own.
                enquiryProvinces = result.data.result.data;
                if (enquiryProvinces != null && enquiryProvinces.size() > 0) {
                    SelectBean selectBean = new SelectBean();
                    List<SelectFirstBean> firstBeans = new ArrayList<>();
                    for (EnquiryProvinceBean enquiryProvinceBean : enquiryProvinces) {
                        SelectFirstBean selectFirstBean = new SelectFirstBean();
                        selectFirstBean.setName(enquiryProvinceBean.lsprefix);
                        firstBeans.add(selectFirstBean);
                    }
                    selectBean.setFistData(firstBeans);
                    // Request code 2016 routes the choice to the prefix branch.
                    MySelectActitvity.start(this, selectBean, 2016);
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
        if (response instanceof ViolationEnquiryResult) {
            ViolationEnquiryResult result = (ViolationEnquiryResult) response;
            if (result.result.equals("0")) {
                // Besides the outer result, the nested status must also be "0"; for any other
                // status nothing is shown.
                if (result.data.status.equals("0")) {
                    violations = result.data.result.list;
                    // The list title joins prefix and number from the reply, e.g. prefix "X" and
                    // number "123" give "X123".
                    ViolationListActivity.start(this,result.data.result.lsprefix+result.data.result.lsnum,violations);
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }
}
