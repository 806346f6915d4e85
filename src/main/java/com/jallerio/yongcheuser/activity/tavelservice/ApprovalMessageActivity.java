/*
 * Shows the detail of one vehicle-use request and offers whichever action fits the caller's mode
 * and the request's current status. The launcher passes a mode string `type` and a record `id`.
 * `onCreate` calls `loadDetail`, which picks the title and endpoint from `type`. The reply reaches
 * `onMsgResponse`, which stores `messageBean` and calls `bindData` to fill the views and reveal
 * the right buttons. Taps in `onClick` recheck `type` and status before posting a cancel, reject,
 * dispatch, start-use or return-car request, and every successful action sets result code 99 and
 * finishes. Dispatching first needs a car picked through `SelectCarListActivity` (request 2002)
 * and a dispatcher picked through `MySelectActitvity` (request 2010), both delivered to
 * `onActivityResult`.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.ApprovalMessageBean;
import com.jallerio.yongcheuser.bean.DispatcherPersionBean;
import com.jallerio.yongcheuser.bean.params.ApplyDispatchCarParams;
import com.jallerio.yongcheuser.bean.params.ApprovalMessageParams;
import com.jallerio.yongcheuser.bean.params.CancelApprovalParams;
import com.jallerio.yongcheuser.bean.params.DispatcherListParams;
import com.jallerio.yongcheuser.bean.params.RejectApprovalParams;
import com.jallerio.yongcheuser.bean.params.ReturnCarParams;
import com.jallerio.yongcheuser.bean.params.StartUseParams;
import com.jallerio.yongcheuser.bean.result.ApplyDispatchCarResult;
import com.jallerio.yongcheuser.bean.result.ApprovalMessageResult;
import com.jallerio.yongcheuser.bean.result.CancelApprovalResult;
import com.jallerio.yongcheuser.bean.result.DispatcherListResult;
import com.jallerio.yongcheuser.bean.result.RejectApprovalResult;
import com.jallerio.yongcheuser.bean.result.ReturnCarResult;
import com.jallerio.yongcheuser.bean.result.StartUseResult;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class ApprovalMessageActivity extends BaseActivity {
    /**
     * Views looked up in `initView`. `sureButton` and `cancelButton` are shared by every mode, so
     * their labels and the request a tap sends depend on `type` and the loaded status.
     */
    TextView titleMessage, statueView, applyTimeView, codeView, vehicleTypeView, perNumView, tripDateView, returnDateView, outPlaceView, causeView, remarksView, brandView, licensePlateView, driverView, contactView, approvalNameView, approvalStatueView, copyNameView, serviceCompanyNameView, dispatchNameView, sureButton, cancelButton, sureButton2;


    /**
     * Sections that `bindData` and `onActivityResult` switch to visible per mode: `buttonLayout`
     * holds `sureButton`/`cancelButton`, and `buttonLayout2` holds `sureButton2`.
     */
    LinearLayout dispatchCarLayout, dispatchCarBottomLayout, dispatchMessageLayout, buttonLayout, buttonLayout2;

    /**
     * Mileage and driver inputs used only in the "settlement_vehicle" mode; they are editable only
     * while the status is "待还车".
     */
    EditText mileageEdit, driverPerEdit;

    ImageView selectIcon;

    /**
     * `type` is the mode key from the launching intent and drives every switch here. `id` is the
     * record id placed in every request this screen sends.
     */
    String type, id;

    /**
     * Set only by a successful detail response; `bindData`, `bindApprovalInfo`, `getTypeLabel`'s
     * caller and the click handlers all read from it.
     */
    ApprovalMessageBean messageBean;

    /**
     * Car choice returned by request 2002, held until the dispatch request copies it into
     * `ApplyDispatchCarParams`.
     */
    String selectedBrand, selectedCompanyName, selectedCompanyId;

    /**
     * Stays 0 until a car result arrives, then becomes 1. This flips `tv_sure` in "my_approval"
     * mode from opening the car list to submitting the dispatch.
     */
    int carSelected = 0;

    /**
     * Last list from the dispatcher endpoint. The picker returns a position, and that position
     * indexes this list, so the picker entries are built in this same order.
     */
    List<DispatcherPersionBean> dispatcherList;

    /**
     * Dispatcher chosen from the picker; the dispatch request refuses to send while this is null.
     */
    DispatcherPersionBean selectedDispatcher;

    /**
     * Launches for result so the caller can react to code 99, which `onMsgResponse` sets after any
     * successful action. Modes handled here are "my_apply", "my_approval",
     * "dispatching_information", "settlement_vehicle" and "settlement_vehicle_dis".
     */
    public static void start(Activity activity, String type, String id, int requestCode) {
        Intent intent = new Intent(activity, ApprovalMessageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reveals the assigned-car block and fills it with labeled brand, plate, driver and phone from
     * the loaded bean; only `bindData` calls it, for the dispatch-side modes.
     */
    private void showDispatchCarInfo() {
        dispatchCarLayout.setVisibility(View.VISIBLE);
        brandView.setText("品牌：" + messageBean.brand);
        licensePlateView.setText("车牌号：" + messageBean.licensePlate);
        driverView.setText("司机：" + messageBean.driver);
        contactView.setText("联系电话：" + messageBean.contact);
    }

    /**
     * The two application modes query `APPROVAL_DETAIL`, and the three dispatch/settlement modes
     * query `DISPATCH_DETAIL`. All of them parse into `ApprovalMessageResult`, so one branch of
     * `onMsgResponse` handles every reply. A `type` outside these five sets no title and sends
     * nothing.
     */
    private void loadDetail() {
        ApprovalMessageParams params = new ApprovalMessageParams();
        params.id = id;
        switch (type) {
            case "my_apply":
                initTitle("申请详情");
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APPROVAL_DETAIL, new ApprovalMessageResult(), params, mUserCallBack, null);
                break;
            case "my_approval":
                initTitle("审批详情");
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APPROVAL_DETAIL, new ApprovalMessageResult(), params, mUserCallBack, null);
                break;
            case "dispatching_information":
                initTitle("派车详情");
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DISPATCH_DETAIL, new ApprovalMessageResult(), params, mUserCallBack, null);
                break;
            case "settlement_vehicle":
                initTitle("还车详情");
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DISPATCH_DETAIL, new ApprovalMessageResult(), params, mUserCallBack, null);
                break;
            case "settlement_vehicle_dis":
                initTitle("派车信息");
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DISPATCH_DETAIL, new ApprovalMessageResult(), params, mUserCallBack, null);
                break;
        }
    }

    /**
     * Header text joins applicant, "的", vehicle type and the mode label. For example, perName
     * "张三", vehicleType "轿车" and type "my_apply" give "张三的轿车审批".
     */
    private void bindData() {
        titleMessage.setText(messageBean.perName + "的" + messageBean.vehicleType + getTypeLabel());
        // The status string is passed in both status arguments.
        MessageStatueUtils.setApprovalStatue(this, statueView, messageBean.applyStatus, messageBean.applyStatus);
        applyTimeView.setText(messageBean.applyDate);
        codeView.setText(messageBean.applyCode);
        vehicleTypeView.setText("车型：" + messageBean.vehicleType);
        perNumView.setText("用车人数：" + messageBean.perNum);
        tripDateView.setText("出行时间：" + messageBean.tripDate);
        returnDateView.setText("回程时间：" + messageBean.returnDate);
        outPlaceView.setText("外出地点：" + messageBean.outPlace);
        causeView.setText("外出事由：" + messageBean.cause);
        remarksView.setText("备注：" + messageBean.remarks);

        // Buttons start hidden in the layout and are shown only when the mode and status allow an
        // action, so a finished request shows details with no buttons.
        switch (type) {
            case "my_apply":
                bindApprovalInfo();
                // The applicant may only withdraw while the status is "审核中". Only `sureButton`
                // stays visible, relabeled, and `onClick` turns its tap into `CANCEL_APPROVAL`.
                if (messageBean.applyStatus.equals("审核中")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    sureButton.setText("撤销申请");
                }
                break;
            case "my_approval":
                bindApprovalInfo();
                // The approver sees both buttons with their layout labels: `tv_cancel` rejects,
                // and `tv_sure` starts the car-then-dispatcher dispatch flow.
                if (messageBean.applyStatus.equals("审核中")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "dispatching_information":
                // Both rows appear once a car is assigned: `tv_sure` opens the dialer for the
                // driver's number, and `tv_sure_2` posts `START_USE`.
                if (messageBean.applyStatus.equals("已派车")) {
                    showDispatchCarInfo();
                    buttonLayout.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    sureButton.setText("拨打司机电话");
                    buttonLayout2.setVisibility(View.VISIBLE);
                }
                break;
            case "settlement_vehicle":
                showDispatchCarInfo();
                dispatchCarBottomLayout.setVisibility(View.VISIBLE);
                // While the status is "待还车" the inputs stay editable, with the driver name
                // prefilled from the assigned driver. Any other status shows the recorded mileage
                // and driver read-only.
                if (messageBean.applyStatus.equals("待还车")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    sureButton.setText("立即还车");
                    driverPerEdit.setText(messageBean.driver);
                } else {
                    mileageEdit.setText(messageBean.mileage);
                    driverPerEdit.setText(messageBean.driverPer);
                    mileageEdit.setEnabled(false);
                    driverPerEdit.setEnabled(false);
                }
                break;
            case "settlement_vehicle_dis":
                showDispatchCarInfo();
                break;
        }
    }

    /**
     * Icon has three states: "审核中" shows pending, "已通过" shows approved, and any other status shows
     * the error icon. The copy line falls back to a fixed text when `servicePer` is empty.
     */
    public void bindApprovalInfo() {
        if (messageBean.applyStatus.equals("审核中")) {
            selectIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_false));
        } else {
            if (messageBean.applyStatus.equals("已通过")) {
                selectIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_true));
            } else {
                selectIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_error));
            }
        }
        approvalNameView.setText(messageBean.approval);
        approvalStatueView.setText(messageBean.applyStatus);
        if (StringUtils.isStrEmpty(messageBean.servicePer)) {
            copyNameView.setText("抄送人：暂无抄送人");
        } else {
            copyNameView.setText("抄送人：" + messageBean.servicePer);
        }
    }

    @Override
    protected void initData() {
        // Reads the two extras written by `start`; `loadDetail` needs both before it runs.
        type = getBundle().getString("type");
        id = getBundle().getString("id");
    }

    @Override
    protected void initListener() {
        dispatchNameView.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sureButton2.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        titleMessage = findViewById(R.id.tv_title_message);
        statueView = findViewById(R.id.tv_statue);
        applyTimeView = findViewById(R.id.tv_apply_time);
        codeView = findViewById(R.id.tv_code);
        vehicleTypeView = findViewById(R.id.tv_vehicle_type);
        perNumView = findViewById(R.id.tv_per_num);
        tripDateView = findViewById(R.id.tv_trip_date);
        returnDateView = findViewById(R.id.tv_return_date);
        outPlaceView = findViewById(R.id.tv_out_place);
        causeView = findViewById(R.id.tv_cause);
        remarksView = findViewById(R.id.tv_remarks);
        dispatchCarLayout = findViewById(R.id.lin_dispatching_car);
        brandView = findViewById(R.id.tv_brand);
        licensePlateView = findViewById(R.id.tv_license_plate);
        driverView = findViewById(R.id.tv_driver);
        contactView = findViewById(R.id.tv_contact);

        dispatchCarBottomLayout = findViewById(R.id.lin_dispatching_car_bottom);
        mileageEdit = findViewById(R.id.edt_course);
        driverPerEdit = findViewById(R.id.edt_driver_per);

        selectIcon = findViewById(R.id.iv_select);
        approvalNameView = findViewById(R.id.tv_approval_name);
        approvalStatueView = findViewById(R.id.tv_apprpoval_statue);
        copyNameView = findViewById(R.id.tv_copy_name);
        dispatchMessageLayout = findViewById(R.id.lin_dispatch_message);
        serviceCompanyNameView = findViewById(R.id.tv_service_company_name);
        dispatchNameView = findViewById(R.id.tv_dispatch_name);
        buttonLayout = findViewById(R.id.lin_btn);
        sureButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);
        buttonLayout2 = findViewById(R.id.lin_btn_2);
        sureButton2 = findViewById(R.id.tv_sure_2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Car pick (request 2002) is accepted with either code 99 or `RESULT_OK`. `tv_sure` is
        // relabeled "立即派车", the second button row is hidden, and the dispatch section is revealed
        // so `tv_dispatch_name` can be tapped. `carSelected` = 1 makes the next `tv_sure` tap
        // submit instead of reopening the car list.
        if(requestCode == 2002&&(resultCode == 99||resultCode == RESULT_OK)) {
            selectedBrand = data.getStringExtra("brand");
            selectedCompanyId = data.getStringExtra("companyId");
            selectedCompanyName = data.getStringExtra("companyName");
            buttonLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            sureButton.setText("立即派车");
            buttonLayout2.setVisibility(View.GONE);
            carSelected = 1;
            dispatchMessageLayout.setVisibility(View.VISIBLE);
            serviceCompanyNameView.setText(selectedCompanyName);
        } else if (requestCode == 2010) {
            if (data != null) {
                int firstSelect = data.getIntExtra("firstSelect", -1);
                if (firstSelect != -1) {
                    selectedDispatcher = dispatcherList.get(firstSelect);
                    dispatchNameView.setText(dispatcherList.get(firstSelect).perName);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each action checks `type` and status again, because the same view ids serve every mode.
        switch (v.getId()) {
            // Asks for dispatchers of the request's organisation. The picker itself opens only
            // from the `DispatcherListResult` branch of `onMsgResponse`.
            case R.id.tv_dispatch_name:
                DispatcherListParams dispatcherListParams = new DispatcherListParams();
                dispatcherListParams.controlOrgId = messageBean.orgId;
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DISPATCHER_LIST, new DispatcherListResult(), dispatcherListParams, mUserCallBack, null);
                break;
            case R.id.tv_cancel:
                // Approver rejection; tapping in any other mode or status does nothing.
                if (type.equals("my_approval") && messageBean.applyStatus.equals("审核中")) {
                    RejectApprovalParams params = new RejectApprovalParams();
                    params.id = id;
                    HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.REJECT_APPROVAL, new RejectApprovalResult(), params, mUserCallBack, null);
                }
                break;
            case R.id.tv_sure:
                // `tv_sure` covers four modes through separate checks. The `type` values are
                // distinct, so at most one of these blocks runs per tap.
                if (type.equals("my_apply") && messageBean.applyStatus.equals("审核中")) {
                    CancelApprovalParams params = new CancelApprovalParams();
                    params.id = id;
                    params.status = messageBean.applyStatus;
                    HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.CANCEL_APPROVAL, new CancelApprovalResult(), params, mUserCallBack, null);
                }

                if (type.equals("my_approval") && messageBean.applyStatus.equals("审核中")) {
                    // First tap opens the car list. After a car comes back, later taps submit the
                    // dispatch, or prompt for a dispatcher if none was chosen yet.
                    if (carSelected == 0) {
                        SelectCarListActivity.start(this, id, messageBean.vehicleType, 2002);
                    } else {
                        if (selectedDispatcher != null) {
                            ApplyDispatchCarParams dispatchCarParams = new ApplyDispatchCarParams();
                            dispatchCarParams.id = id;
                            // Organisation comes from the signed-in user's company, not from
                            // `messageBean.orgId` used for the dispatcher query.
                            dispatchCarParams.orgId = BaseApplication.userInfo.uCompanyId;
                            dispatchCarParams.brand = selectedBrand;
                            dispatchCarParams.companyId = selectedCompanyId;
                            dispatchCarParams.companyName = selectedCompanyName;
                            dispatchCarParams.vehicleType = messageBean.vehicleType;
                            dispatchCarParams.dispatchPer = selectedDispatcher.perName;
                            dispatchCarParams.dispatchPerNo = selectedDispatcher.perNo;
                            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APPLY_DISPATCH_CAR, new ApplyDispatchCarResult(), dispatchCarParams, mUserCallBack, null);
                        } else {
                            ToastUtil.showLong(this, "请先选择派车人");
                        }
                    }
                }

                if (type.equals("dispatching_information") && messageBean.applyStatus.equals("已派车")) {
                    // `ACTION_DIAL` only opens the dialer with the number filled in; the user
                    // still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + messageBean.contact));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                if (type.equals("settlement_vehicle") && messageBean.applyStatus.equals("待还车")) {
                    // Both fields must be non-empty before anything is sent. The checks test the
                    // raw text, while the trimmed text is what goes into the request.
                    if (mileageEdit.getText() == null || mileageEdit.getText().toString().isEmpty()) {
                        ToastUtil.showShort(this, "请填写正确的公里数");
                        return;
                    }
                    if (driverPerEdit.getText() == null || driverPerEdit.getText().toString().isEmpty()) {
                        ToastUtil.showShort(this, "请填写正确的司机名");
                        return;
                    }

                    ReturnCarParams params = new ReturnCarParams();
                    params.id = id;
                    params.mileage = mileageEdit.getText().toString().trim();
                    params.driverPer = driverPerEdit.getText().toString().trim();
                    params.licensePlate = messageBean.licensePlate;
                    HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.RETURN_CAR, new ReturnCarResult(), params, mUserCallBack, null);
                }
                break;
            case R.id.tv_sure_2:
                // Start-use is offered only for a request already in "已派车".
                if (type.equals("dispatching_information") && messageBean.applyStatus.equals("已派车")) {
                    StartUseParams params = new StartUseParams();
                    params.id = id;
                    HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.START_USE, new StartUseResult(), params, mUserCallBack, null);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after `super.onCreate`, which must have left `type` and `id` set, since
        // `loadDetail` switches on `type`.
        loadDetail();

    }

    @Override
    public void onMsgResponse(Object obj) {
        super.onMsgResponse(obj);
        if (obj instanceof ApprovalMessageResult) {
            ApprovalMessageResult result = (ApprovalMessageResult) obj;
            if (result.result.equals("0")) {
                messageBean = result.data;
                bindData();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }

        // Cancel, reject, start-use, return-car and dispatch replies share one pattern on success:
        // toast the message, set result 99, and finish so the caller can refresh.
        if (obj instanceof CancelApprovalResult) {
            BaseResult result = (CancelApprovalResult) obj;
            if (result.result.equals("0")) {
                ToastUtil.showLong(this, result.message);
                setResult(99);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }

        if (obj instanceof RejectApprovalResult) {
            BaseResult result = (RejectApprovalResult) obj;
            if (result.result.equals("0")) {
                ToastUtil.showLong(this, result.message);
                setResult(99);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }

        if (obj instanceof StartUseResult) {
            BaseResult result = (StartUseResult) obj;
            if (result.result.equals("0")) {
                ToastUtil.showLong(this, result.message);
                setResult(99);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }

        if (obj instanceof ReturnCarResult) {
            BaseResult result = (ReturnCarResult) obj;
            if (result.result.equals("0")) {
                ToastUtil.showLong(this, result.message);
                setResult(99);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }

        // Builds one-level picker entries from dispatcher names in list order, so the returned
        // position matches `dispatcherList`. An empty or missing list opens no picker and shows no
        // message.
        if (obj instanceof DispatcherListResult) {
            DispatcherListResult result = (DispatcherListResult) obj;
            if (result.result.equals("0")) {
                dispatcherList = result.data;
                if (dispatcherList != null && dispatcherList.size() > 0) {
                    SelectBean selectBean = new SelectBean();
                    List<SelectFirstBean> firstList = new ArrayList<>();
                    for (DispatcherPersionBean bean : dispatcherList) {
                        SelectFirstBean selectFirstBean = new SelectFirstBean();
                        selectFirstBean.setName(bean.perName);
                        firstList.add(selectFirstBean);
                    }

                    selectBean.setFistData(firstList);
                    MySelectActitvity.start(this, selectBean, 2010);
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }

        // Final step of the approver flow, sent from `tv_sure` once a car and a dispatcher are
        // both chosen.
        if (obj instanceof ApplyDispatchCarResult) {
            BaseResult result = (ApplyDispatchCarResult) obj;
            if (result.result.equals("0")) {
                ToastUtil.showLong(this, result.message);
                setResult(99);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    @Override
    protected void setContent() {
        // Layout holding every view id looked up in `initView`.
        setContentView(R.layout.activity_approvel_message);
    }

    /**
     * Suffix for the header in `bindData`: "审批" for the application modes and "用车" for the
     * dispatch and settlement modes. Any unlisted `type` keeps the default "审批".
     */
    public String getTypeLabel() {
        String value = "审批";
        switch (type) {
            case "my_apply":
                value = "审批";
                break;
            case "my_dispatching":
                value = "用车";
                break;
            case "my_approval":
                value = "审批";
                break;
            case "dispatching_information":
                value = "用车";
                break;
            case "settlement_vehicle":
                value = "用车";
                break;
            case "settlement_vehicle_dis":
                value = "用车";
                break;
        }
        return value;
    }
}
