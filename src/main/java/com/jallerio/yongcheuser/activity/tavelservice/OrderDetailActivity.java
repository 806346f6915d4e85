/*
 * Shows the detail of one vehicle-use order and offers only the actions allowed for the list it
 * was opened from and the order's current state. initData reads the extras written by launch or
 * launchForResult, sets the title and posts the detail request. When a ManagerOrderDetailResult
 * with "200" arrives, onMsgResponse stores the bean, bindOrderData fills the text fields, and
 * updateStatusViews reveals sections and buttons from the numeric state string and listType.
 * onClick turns the main button into an approval, a start or end-of-use call, or a jump to a
 * withdraw, reject or evaluation screen; each success ends this screen with RESULT_OK. The
 * trip-form PDF is saved under the app file directory by order id, and pdfDownloaded with the
 * button's label and enabled state decide whether a tap downloads it or opens it.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.AuditHistoryActivity;
import com.jallerio.yongcheuser.activity.FileDisplayActivity;
import com.jallerio.yongcheuser.activity.main.EvaluateOrderActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.ManagerOrderDetailBean;
import com.jallerio.yongcheuser.bean.params.AuditOptionParams;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.AdminApprovalResult;
import com.jallerio.yongcheuser.bean.result.BackCarResult;
import com.jallerio.yongcheuser.bean.result.ManagerOrderDetailResult;
import com.jallerio.yongcheuser.http.file.FilePathUtil;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.adapter.EvaluateTipAdapter;
import app.http.callback.HttpClient;

import java.io.File;
import java.util.List;

/**
 * Acts as its own popup-menu listener and as the download listener handed to HttpClient.download,
 * so menu clicks arrive in onMenuItemClick and download results arrive in onFinish and onFailure.
 */
public class OrderDetailActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener,
        HttpClient.DownloadListener {
    TextView titleText;

    TextView statusText;

    TextView applyTimeText;

    TextView codeText;

    TextView vehicleTypeText;

    TextView personNumText;

    TextView tripDateText;

    TextView returnDateText;

    TextView outPlaceText;

    TextView inPlaceText;

    TextView causeText;

    TextView remarksText;

    TextView allowCarpoolText;

    private LinearLayout carpoolLayout;

    private TextView downloadFormButton;

    private LinearLayout mileageLayout;

    private TextView mileageText;

    private LinearLayout dispatchCarLayout;

    TextView dispatchBrandText;

    TextView dispatchPlateText;

    TextView dispatchDriverText;

    TextView dispatchContactText;

    private LinearLayout backMillionLayout;

    private EditText mileageInput;

    private LinearLayout ratingLayout;

    private RatingBar ratingBar;

    LinearLayout buttonLayout;

    LinearLayout secondButtonLayout;

    private TextView ratingProgressText;

    private TextView evaluateMessageText;

    private RecyclerView evaluateTipList;

    private EvaluateTipAdapter evaluateTipAdapter;

    private TextView reasonTitleText;

    LinearLayout rejectReasonLayout;

    TextView rejectReasonText;

    TextView btnSure;

    TextView btnCancel;

    TextView btnSureSecond;

    /**
     * Null until a detail response with result "200" is handled; onClick, the menu and the title
     * icon all read it, so they only work once the response is in.
     */
    ManagerOrderDetailBean orderDetail;

    /**
     * Taken from the "order_id" extra; used in the detail request, the approval call, the download
     * URL and the PDF file name "<orderId>.pdf".
     */
    private String orderId;

    /**
     * Replaced by the "list_type" extra in initData. The values "my_order", "my_approval" and
     * "all_order" choose the title, the status text and which buttons appear.
     */
    private String listType = "";

    /**
     * Sent as taskLinkId with an approval and passed to the reject screen. The withdraw path
     * passes an empty string instead.
     */
    private String linkId = "";

    /**
     * Only "0" and "1" let an approver see and use the pass and reject buttons; any other value
     * leaves the order read-only for them.
     */
    private String auditState = "";

    /**
     * Filled from the order in bindOrderData and handed to the reject and evaluation screens; it
     * stays null until the detail has been bound.
     */
    private String createDate;

    /**
     * Target path of the most recent download request, built the same way as the existence check
     * in updateStatusViews.
     */
    private String pdfPath;

    /**
     * True once a non-empty PDF for this order exists on disk. It then switches the download
     * button from starting a download to opening the saved file.
     */
    private boolean pdfDownloaded;

    /**
     * Writes the four extras under the keys initData reads. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start the screen, and no result comes back to the caller.
     */
    public static void launch(Context context,
                              String type,
                              String orderId,
                              String linkId,
                              String auditState) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("link_id", linkId);
        intent.putExtra("list_type", type);
        intent.putExtra("audit_state", auditState);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same extras as launch but without the new-task flag. The caller gets RESULT_OK in its
     * onActivityResult after any action here succeeds.
     */
    public static void launchForResult(Activity context,
                                       String type,
                                       String orderId,
                                       String linkId,
                                       String auditState,
                                       int requestCode) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("link_id", linkId);
        intent.putExtra("list_type", type);
        intent.putExtra("audit_state", auditState);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_order_detail_layout);
    }

    /**
     * Every optional section starts hidden. updateStatusViews reveals the ones the loaded state
     * allows, so until the detail arrives only the empty base fields show.
     */
    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_title_message);
        statusText = findViewById(R.id.tv_statue);
        applyTimeText = findViewById(R.id.tv_apply_time);
        codeText = findViewById(R.id.tv_code);
        vehicleTypeText = findViewById(R.id.tv_vehicle_type);
        personNumText = findViewById(R.id.tv_per_num);
        tripDateText = findViewById(R.id.tv_trip_date);
        returnDateText = findViewById(R.id.tv_return_date);
        outPlaceText = findViewById(R.id.tv_out_place);
        inPlaceText = findViewById(R.id.tv_in_place);
        causeText = findViewById(R.id.tv_cause);
        remarksText = findViewById(R.id.tv_remarks);
        downloadFormButton = findViewById(R.id.tv_down_travel_form);
        carpoolLayout = findViewById(R.id.ll_carpool_container);
        allowCarpoolText = findViewById(R.id.tv_allow_pinche);
        carpoolLayout.setVisibility(View.GONE);
        downloadFormButton.setVisibility(View.GONE);
        dispatchCarLayout = findViewById(R.id.lin_dispatch_car_info);
        dispatchCarLayout.setVisibility(View.GONE);
        dispatchBrandText = findViewById(R.id.tv_dispatch_brand);
        dispatchPlateText = findViewById(R.id.tv_dispatch_license_plate);
        dispatchDriverText = findViewById(R.id.tv_dispatch_driver);
        dispatchContactText = findViewById(R.id.tv_dispatch_contact);
        mileageLayout = findViewById(R.id.ll_mileage_container);
        mileageLayout.setVisibility(View.GONE);
        mileageText = findViewById(R.id.tv_use_car_mileage);
        rejectReasonLayout = findViewById(R.id.lin_reject_reason);
        reasonTitleText = findViewById(R.id.tv_reason_title);
        rejectReasonLayout.setVisibility(View.GONE);
        rejectReasonText = findViewById(R.id.tv_approval_reject_reason);
        ratingLayout = findViewById(R.id.ll_usecar_rating);
        ratingLayout.setVisibility(View.GONE);
        ratingBar = findViewById(R.id.rb_rating_star);
        ratingProgressText = findViewById(R.id.tv_rating_progress);
        evaluateMessageText = findViewById(R.id.tv_evaluate_message);
        evaluateTipList = findViewById(R.id.rv_evaluate_tip);
        evaluateTipList.setVisibility(View.GONE);
        backMillionLayout = findViewById(R.id.ll_back_million);
        backMillionLayout.setVisibility(View.GONE);
        mileageInput = findViewById(R.id.edt_back_million);
        buttonLayout = findViewById(R.id.lin_btn);
        // The action row stays hidden until updateStatusViews picks labels for it, so no button
        // can be pressed before orderDetail is set.
        buttonLayout.setVisibility(View.GONE);
        btnSure = findViewById(R.id.tv_sure);
        btnCancel = findViewById(R.id.tv_cancel);
        secondButtonLayout = findViewById(R.id.lin_btn_2);
        secondButtonLayout.setVisibility(View.GONE);
        btnSureSecond = findViewById(R.id.tv_sure_2);
    }

    @Override
    protected void initAdapter() {
        // Lays out the evaluation tips two per row. updateStatusViews checks that the adapter
        // exists before giving it the dimension list.
        evaluateTipAdapter = new EvaluateTipAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        evaluateTipList.setLayoutManager(manager);
        evaluateTipList.setAdapter(evaluateTipAdapter);
    }

    /**
     * The bundle values override the field defaults. Any listType other than the three known ones
     * leaves the title unset.
     */
    @Override
    protected void initData() {
        if (baseBundle != null) {
            orderId = baseBundle.getString("order_id");
            linkId = baseBundle.getString("link_id");
            listType = baseBundle.getString("list_type");
            auditState = baseBundle.getString("audit_state");
        }
        switch (listType) {
            case "my_order":
                initTitle("订单详情");
                break;
            case "my_approval":
                initTitle("审批详情");
                break;
            case "all_order":
                initTitle("订单详情");
                break;
        }
        setRightIcon(R.mipmap.icon_list);
        // Requests the detail for the signed-in user and this order. The reply is the
        // ManagerOrderDetailResult handled in onMsgResponse.
        CommonParams params = new CommonParams();
        params.userId = BaseApplication.userInfo.id;
        params.orderId = orderId;
        HttpClient.getInstance().postFields(this, ApiConstants.CLOUD_BASE_URL + ApiConstants.ORDER_DETAILS,
                new ManagerOrderDetailResult(), params, mUserCallBack,
                myProgressDialog);
    }

    /**
     * All five views share onClick, which tells them apart by id. What tv_sure does depends on
     * both listType and the order state.
     */
    @Override
    protected void initListener() {
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSureSecond.setOnClickListener(this);
        dispatchContactText.setOnClickListener(this);
        downloadFormButton.setOnClickListener(this);
    }

    /**
     * Icon 3 opens the popup menu and icon 4 opens the audit history. Both read orderDetail, which
     * is only set once the detail response arrives; until then the history does not open.
     */
    @Override
    public void onRightTopClick(int rightIconOne) {
        if (rightIconOne == 3) {
            showRightTopMenu();
        } else if (rightIconOne == 4 && orderDetail != null) {
            AuditHistoryActivity.start(this, orderDetail.getOrderRecordList());
        }
    }

    /**
     * A new menu is inflated on each call and anchored on the third title icon. The broken_order
     * item is removed every time, so it never shows here.
     */
    private void showRightTopMenu() {
        PopupMenu popupMenu = new PopupMenu(this, iv_title_right_three);
        popupMenu.getMenuInflater().inflate(R.menu.menu_order_detail_right_top, popupMenu.getMenu());
        popupMenu.getMenu().removeItem(R.id.broken_order);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    /**
     * Any earlier customDialog is cancelled before the field is replaced, so at most one copy of
     * this dialog is open at a time. The icon, content and container lookups are null-checked in
     * case the layout lacks those ids.
     */
    private void showDownloadDialog() {
        if (customDialog != null) {
            customDialog.cancel();
        }
        customDialog = new AppCompatDialog(this);
        customDialog.setContentView(R.layout.dialog_notice_select_layout);
        LinearLayout dialogContainer = customDialog.findViewById(R.id.dialog_container);
        if (dialogContainer != null) {
            dialogContainer.setBackgroundResource(R.drawable.bg_white_radius);
        }
        ImageView iconView = customDialog.findViewById(R.id.iv_notice_icon);
        TextView contentView = customDialog.findViewById(R.id.tv_notice_content);
        if (iconView != null) {
            iconView.setImageResource(R.mipmap.icon_left_green);
        }
        if (contentView != null) {
            contentView.setText("行程单下载完成，是否立即打开？");
        }
        customDialog.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialog != null) {
                    customDialog.cancel();
                }
            }
        });
        // The confirm button opens the file by name only, orderId + ".pdf". This is the same name
        // the download writes under the app file path.
        customDialog.findViewById(R.id.dialog_btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialog != null) {
                    customDialog.cancel();
                }
                // 跳转到FileDisplayActivity查看PDF
                FileDisplayActivity.start(OrderDetailActivity.this,
                        orderId + ".pdf", "行程单详情", 0);
            }
        });
        customDialog.setCancelable(true);
        customDialog.show();
    }

    /**
     * Only trace_order is handled, and it opens the audit history once the records are loaded. The
     * method returns false for every item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.trace_order:
                if (orderDetail != null)
                    AuditHistoryActivity.start(this, orderDetail.getOrderRecordList());
                break;
        }
        return false;
    }

    /**
     * The base handler runs first. Then each view id gets its own branch, and views not listed
     * here do nothing more.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_sure) {
            // The state is read before branching. It is what chooses the my_order action below.
            final String orderStatue = orderDetail.getOrder().getState();
            switch (listType) {
                case "my_approval":
                    // auditState "0" and "1" (both pending) send the approval, as the button is
                    // shown for both.
                    if ("0".equals(auditState) || "1".equals(auditState)) {
                        AuditOptionParams params = new AuditOptionParams();
                        params.userId = BaseApplication.userInfo.id;
                        params.orderId = orderId;
                        params.taskLinkId = linkId;
                        // For the pass button the call sends state "2" with an empty result text.
                        // A rejection does not use this call; it goes through
                        // ComAdminRejectApplyActivity instead.
                        params.state = "2";
                        params.result = "";
                        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APPROVAL,
                                new AdminApprovalResult(), params, mUserCallBack, myProgressDialog);
                    }
                    break;
                case "my_order":
                    // One params object serves the "80" and "90" branches. url is only assigned in
                    // those two branches, right before it is used.
                    CommonParams params = new CommonParams();
                    String url;
                    // States "10" to "70" open the withdraw screen, "80" posts USER_START, "90"
                    // posts USER_END with the entered mileage, and "100" opens the evaluation
                    // screen. For example, with state "90" and an empty mileage field, only a
                    // toast appears and nothing is sent.
                    switch (orderStatue) {
                        case "10":
                        case "20":
                        case "30":
                        case "40":
                        case "50":
                        case "60":
                        case "70":
                            // Starts the reject screen with request code 1002 and an empty linkId,
                            // where the approver's reject path passes linkId.
                            ComAdminRejectApplyActivity.start(this,
                                    listType,
                                    orderDetail.getOrder().getUUser().getName(),
                                    orderId,
                                    orderDetail.getOrder().getOrderNo(),
                                    orderDetail.getOrder().getCarType(),
                                    createDate,
                                    "",
                                    1002);
                            break;
                        case "80":
                            params.userId = BaseApplication.userInfo.id;
                            params.orderId = orderDetail.getOrder().id;
                            url = ApiConstants.CLOUD_BASE_URL + ApiConstants.USER_START;
                            HttpClient.getInstance().postFields(this, url, new BackCarResult(),
                                    params, mUserCallBack, myProgressDialog);
                            break;
                        case "90":
                            // An empty mileage field shows a toast and returns, so no end-of-use
                            // request is sent without a value.
                            if (TextUtils.isEmpty(mileageInput.getText().toString())) {
                                ToastUtil.showShort(this, "请填写用车里程");
                                return;
                            }
                            params.userId = BaseApplication.userInfo.id;
                            params.orderId = orderDetail.getOrder().id;
                            // The mileage is trimmed before it is sent.
                            params.mileage = mileageInput.getText().toString().trim();
                            url = ApiConstants.CLOUD_BASE_URL + ApiConstants.USER_END;
                            HttpClient.getInstance().postFields(this, url, new BackCarResult(),
                                    params, mUserCallBack, myProgressDialog);
                            break;
                        case "100":
                            // Opened with request code 1002, so a RESULT_OK from the evaluation
                            // screen also closes this screen through onActivityResult.
                            EvaluateOrderActivity.start(this,
                                    orderDetail.getOrder().id,
                                    orderDetail.getOrder().getOrderNo(),
                                    orderDetail.getOrder().getCarType(),
                                    createDate,
                                    0,
                                    1002);
                            break;
                        default:
                            // Any other state hides the action row instead of sending anything.
                            buttonLayout.setVisibility(View.GONE);
                            break;
                    }
                    break;
            }

        } else if (v.getId() == R.id.tv_cancel) {
            // Rejection is offered when auditState is "0" or "1". It passes linkId so the server
            // can find the approval task.
            if ("0".equals(auditState) || "1".equals(auditState)) {
                ComAdminRejectApplyActivity.start(this,
                        listType,
                        orderDetail.getOrder().getUUser().getName(),
                        orderDetail.getOrder().id,
                        orderDetail.getOrder().getOrderNo(),
                        orderDetail.getOrder().getCarType(),
                        createDate,
                        linkId,
                        1002);
            }

        } else if (v.getId() == R.id.tv_dispatch_contact) {
            // Asks for confirmation with the driver's number, then opens the dialer with that
            // number filled in through ACTION_DIAL. Dialing this way needs no call permission.
            new AlertDialog.Builder(this).setTitle("是否呼叫司机").setMessage(
                    dispatchContactText.getText().toString()).setPositiveButton(
                    "呼叫",
                    (dialog, which) -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dispatchContactText.getText().toString());
                        intent.setData(data);
                        startActivity(intent);
                    }).setNegativeButton("取消",
                    (dialog, which) -> dialog.dismiss()).create().show();

        } else if (v.getId() == R.id.tv_down_travel_form) {
            // The first tap downloads the form to <app file dir>/<orderId>.pdf. The button stays
            // disabled until onFinish or onFailure re-enables it, which blocks a second download
            // running in parallel.
            if (!pdfDownloaded) {
                downloadFormButton.setText("下载中...");
                downloadFormButton.setEnabled(false);
                // Uses the same directory and name that updateStatusViews checks, so a later visit
                // finds the file and shows the open label.
                pdfPath =
                        FilePathUtil.getAppFilePath() + File.separator + orderId + ".pdf";
                // The order id goes in the query string. This activity receives the outcome
                // through onFinish or onFailure.
                HttpClient.getInstance().download(
                        ApiConstants.WWW_BASE_URL + ApiConstants.OUT_PDF + "?orderId=" + orderId,
                        pdfPath, mUserCallBack, this);
            } else {
                FileDisplayActivity.start(this,
                        orderId + ".pdf", "行程单详情", 0);
            }
        }
    }

    /**
     * Request code 1002 is used by the reject, withdraw and evaluation screens. When one of them
     * succeeds, RESULT_OK is passed on to this screen's caller and this screen closes; other codes
     * and results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Dispatches on the type of the response object and treats result "200" as success. A failed
     * detail response shows no toast and leaves the fields unbound. A failed approval or start/end
     * call shows the server message and keeps the screen open.
     */
    @Override
    public void onMsgResponse(Object o) {
        super.onMsgResponse(o);
        if (o instanceof AdminApprovalResult) {
            AdminApprovalResult result = (AdminApprovalResult) o;
            if (result.result.equals("200")) {
                ToastUtil.showLong(this, result.message);
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        } else if (o instanceof ManagerOrderDetailResult) {
            ManagerOrderDetailResult result = (ManagerOrderDetailResult) o;
            if (result.result.equals("200")) {
                // Stored before binding, because bindOrderData, updateStatusViews and later clicks
                // all read this field.
                orderDetail = result.getData();
                bindOrderData();
            }
        } else if (o instanceof BackCarResult) {
            BackCarResult result = (BackCarResult) o;
            if (result.result.equals("200")) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    /**
     * Fills the plain text fields, then runs updateStatusViews. createDate is set here, so the
     * reject and evaluation screens only get a date after this has run. With name N and car type T
     * the title reads "N的用车(T)申请".
     */
    private void bindOrderData() {
        titleText.setText(String.format("%s的用车(%s)申请", orderDetail.getOrder().getUUser().getName(),
                orderDetail.getOrder().getCarType()));
        createDate = orderDetail.getOrder().getCreateDate();
        applyTimeText.setText(createDate);
        codeText.setText(orderDetail.getOrder().getOrderNo());
        vehicleTypeText.setText(orderDetail.getOrder().getCarType());
        personNumText.setText(orderDetail.getOrder().getNum());
        tripDateText.setText(orderDetail.getOrder().getGoTime());
        returnDateText.setText(orderDetail.getOrder().getBackTime());
        outPlaceText.setText(orderDetail.getOrder().getDestination());
        inPlaceText.setText(orderDetail.getOrder().getByAddress());
        causeText.setText(orderDetail.getOrder().getReason());
        // Only "1" shows "是"; any other value, null included, shows "否".
        allowCarpoolText.setText("1".equals(orderDetail.getOrder().getIsCar()) ? "是" : "否");
        remarksText.setText(orderDetail.getOrder().getRemarks());
        updateStatusViews();
    }

    /**
     * Shows the description of the first record in the list under the reason title chosen by the
     * caller. A null or empty list leaves the reason block hidden.
     */
    private void showRecordReason() {
        List<ManagerOrderDetailBean.OrderRecordListBean> records = orderDetail.getOrderRecordList();
        if (records != null && records.size() > 0) {
            ManagerOrderDetailBean.OrderRecordListBean bean = records.get(0);
            rejectReasonText.setText(bean.getDescription());
            rejectReasonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the state string as an int for the range checks and compares it as a string for the
     * exact matches. Each block below only reveals views, so sections hidden in initView stay
     * hidden unless their condition holds.
     */
    public void updateStatusViews() {
        final String orderStatue = orderDetail.getOrder().getState();
        // The car block needs state 60 or higher plus car info. For example, "60" with car info
        // shows it and "50" does not. Driver name and phone are only filled when a driver is
        // present.
        if (Integer.parseInt(orderStatue) >= 60
                && orderDetail.getOrderCar() != null
                && orderDetail.getOrderCar().getCarInfo() != null) {
            dispatchCarLayout.setVisibility(View.VISIBLE);
            dispatchBrandText.setText(orderDetail.getOrderCar().getCarInfo().getName());
            dispatchPlateText.setText(orderDetail.getOrderCar().getCarInfo().getCarPlate());
            if (orderDetail.getOrderCar().getCarDriver() != null) {
                dispatchDriverText.setText(orderDetail.getOrderCar().getCarDriver().getName());
                dispatchContactText.setText(orderDetail.getOrderCar().getCarDriver().getMobile());
            }
        }
        // Only states 100 and 110 show the mileage and the download button. Later states such as
        // 120 keep both hidden.
        if (Integer.parseInt(orderStatue) == 100 || Integer.parseInt(orderStatue) == 110) { // 还车完成
            mileageLayout.setVisibility(View.VISIBLE);
            mileageText.setText(String.format("%s km", orderDetail.getOrder().getMileage()));
            // 检查是否已经下载过行程单
            File pdfFile = new File(FilePathUtil.getAppFilePath(), orderId + ".pdf");
            // A zero-length file counts as not downloaded, so an empty file left behind leads to a
            // new download instead of opening it.
            if (pdfFile.exists() && pdfFile.length() > 0) {
                pdfDownloaded = true;
                downloadFormButton.setText("打开行程单");
            } else {
                pdfDownloaded = false;
                downloadFormButton.setText("下载行程单");
            }
            downloadFormButton.setVisibility(View.VISIBLE);
        }
        // The score string is parsed as a float for both the stars and the label. For example,
        // "4.5" gives 4.5 stars and "4.5", while "4" gives 4 stars and "4.0".
        if (Integer.parseInt(orderStatue) >= 110 && orderDetail.getOrderScore() != null) { // 评分
            ratingLayout.setVisibility(View.VISIBLE);
            ratingBar.setRating(Float.parseFloat(orderDetail.getOrderScore().getScore()));
            ratingProgressText.setText(String.valueOf(
                    Float.parseFloat(orderDetail.getOrderScore().getScore())));
            evaluateMessageText.setText(orderDetail.getOrderScore().getContent());
            if (evaluateTipAdapter != null) {
                evaluateTipAdapter.setDimensions(orderDetail.getOrderDimensionList());
            }
            evaluateTipList.setVisibility(View.VISIBLE);
        }
        // States 120, 130 and 170 each get their own reason title, but all three show the same
        // first record description.
        if ("120".equals(orderStatue)) {  // 驳回
            reasonTitleText.setText("驳回信息");
            showRecordReason();

        } else if ("130".equals(orderStatue)) {
            reasonTitleText.setText("退回信息");
            showRecordReason();

        } else if ("170".equals(orderStatue)) {
            reasonTitleText.setText("取消信息");
            showRecordReason();
        }
        switch (listType) {
            // Approvers only get buttons for state "10" with auditState "0" or "1". The buttons
            // read reject and pass, matching the branches in onClick.
            case "my_approval":
                MessageStatueUtils.setApprovalStatue(this, statusText, auditState, orderStatue);
                switch (orderStatue) {
                    case "10":
                        switch (auditState) {
                            case "0":
                            case "1":
                                buttonLayout.setVisibility(View.VISIBLE);
                                btnCancel.setVisibility(View.VISIBLE);
                                btnCancel.setText("驳回");
                                btnSure.setText("通过");
                                break;
                            default:
                                buttonLayout.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    default:
                        buttonLayout.setVisibility(View.GONE);
                        break;
                }
                break;
            // States "10" to "60" offer withdrawal, "80" start of use, "90" return with the
            // mileage input, and "100" evaluation. "70" and every other state hide the row.
            case "my_order":
                MessageStatueUtils.setAllStatue(this, statusText, orderDetail.getOrder().getState());
                switch (orderStatue) {
                    case "10":
                    case "20":
                    case "30":
                    case "40":
                    case "50":
                    case "60":
                        buttonLayout.setVisibility(View.VISIBLE);
                        btnCancel.setVisibility(View.GONE);
                        btnSure.setText("撤回申请");
                        break;
                    case "80":
                        buttonLayout.setVisibility(View.VISIBLE);
                        btnCancel.setVisibility(View.GONE);
                        btnSure.setText("开始用车");
                        break;
                    case "90":
                        buttonLayout.setVisibility(View.VISIBLE);
                        btnCancel.setVisibility(View.GONE);
                        backMillionLayout.setVisibility(View.VISIBLE);
                        btnSure.setText("立即还车");
                        break;
                    case "100":
                        buttonLayout.setVisibility(View.VISIBLE);
                        btnCancel.setVisibility(View.GONE);
                        btnSure.setText("立即评价");
                        break;
                    default:
                        buttonLayout.setVisibility(View.GONE);
                        break;
                }
                break;
            // The full order list is read-only: the status text is set and the action row stays
            // hidden.
            case "all_order":
                MessageStatueUtils.setAllStatue(this, statusText, orderDetail.getOrder().getState());
                buttonLayout.setVisibility(View.GONE);
                break;
        }
    }

    // HttpClient.DownloadListener 回调
    @Override
    public void onProgress(int progress) {
    }

    /**
     * Returns early if the screen is closing or gone. Otherwise the view updates are posted
     * through the handler from getHandler().
     */
    @Override
    public void onFinish(File file) {
        if (isFinishing() || isDestroyed() || downloadFormButton == null) {
            return;
        }
        android.os.Handler mainHandler = getHandler();
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(() -> {
            // A non-empty file counts as success: the open prompt appears and later taps open the
            // file. An empty file resets the label so the next tap downloads again.
            if (file.exists() && file.length() > 0) {
                showDownloadDialog();
                pdfDownloaded = true;
                downloadFormButton.setText("打开行程单");
            } else {
                downloadFormButton.setText("下载行程单");
            }
            // The button is re-enabled in both outcomes, which ends the lock set when the download
            // started.
            downloadFormButton.setEnabled(true);
        });
    }

    /**
     * Restores the download label and enables the button again so the user can retry.
     * pdfDownloaded keeps its current value.
     */
    @Override
    public void onFailure() {
        if (isFinishing() || isDestroyed() || downloadFormButton == null) {
            return;
        }
        android.os.Handler mainHandler = getHandler();
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(() -> {
            downloadFormButton.setText("下载行程单");
            downloadFormButton.setEnabled(true);
        });
    }
}
