/*
 * Collects a vehicle's details in a form and posts them to the add-car endpoint. Tapping the
 * company, vehicle type, model or driver field only posts a list request. onMsgResponse then
 * caches the returned list, turns its names into picker rows and opens MySelectActitvity with a
 * request code (2012, 2004, 2013 or 2014). onActivityResult uses the returned "firstSelect" index
 * as a position in that same cached list to fill the field. The driver list needs a chosen
 * companyId and the effective-date picker needs a registration date; a successful add returns
 * result code 99 to the caller and closes the screen.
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
import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.CarSourceComBean;
import com.jallerio.yongcheuser.bean.CarTypeBean;
import com.jallerio.yongcheuser.bean.CarVehicleTypeBean;
import com.jallerio.yongcheuser.bean.DriverListBean;
import com.jallerio.yongcheuser.bean.params.AddCarParams;
import com.jallerio.yongcheuser.bean.params.CarSourceComParams;
import com.jallerio.yongcheuser.bean.params.CarTypeParams;
import com.jallerio.yongcheuser.bean.params.CarVehicleTypeListParams;
import com.jallerio.yongcheuser.bean.params.DriverListParams;
import com.jallerio.yongcheuser.bean.result.AddCarResult;
import com.jallerio.yongcheuser.bean.result.CarTypeListResult;
import com.jallerio.yongcheuser.bean.result.CarVehicleTypeListResult;
import com.jallerio.yongcheuser.bean.result.ComListResult;
import com.jallerio.yongcheuser.bean.result.DriverListResult;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.TimeUtil;
import com.jallerio.yongcheuser.utils.ToastUtil;
import com.jallerio.yongcheuser.view.CustomDatePicker;

import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class VehicleMessageActivity extends BaseActivity {
    EditText licensePlate;// 车牌号
    EditText brand;// 车辆品牌
    EditText equipmentCode;// 设备号
    TextView companyText;// 车源公司
    TextView vehicleTypeText;// 车辆type
    EditText rideNum;// 限乘人数
    TextView typeText;// 车型
    TextView driverText;// 司机
    EditText phone;// 手机号
    EditText frame;// 车架号
    EditText engine;// 发动机号
    EditText mileage;// 里程表数
    EditText maintain;// 保养里程
    TextView registerDateText;// 注册时间
    TextView effectiveDateText;// 有效日期
    TextView confirmText;// 确定

    int type;// 0 添加车辆，其他为车辆详情
    /**
     * Set only from a picked company entry and sent unchanged with the add request; companyId
     * stays null until a company is chosen, and the driver button checks for that.
     */
    String companyId, companyName;
    /**
     * Taken from the same picked company entry as companyId, so all four values always describe
     * one company.
     */
    String orgId, orgName;

    /**
     * Each list is replaced by the latest reply of its kind; the picker index read in
     * onActivityResult is a position in these lists, so the list must not change between opening
     * the picker and reading its result.
     */
    List<CarSourceComBean> companies;
    List<CarVehicleTypeBean> vehicleTypes;
    List<CarTypeBean> carTypes;
    List<DriverListBean> drivers;

    /**
     * Uses startActivityForResult so the caller's onActivityResult sees result code 99 after a
     * successful add; type 0 gives the add-vehicle title and any other value the vehicle-detail
     * title.
     */
    public static void launch(Activity from,int type,int requestCode) {
        Intent intent = new Intent(from, VehicleMessageActivity.class);
        intent.putExtra("type", type);
        from.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initData() {
        // When the bundle holds no "type" entry, Bundle.getInt returns 0, which selects the
        // add-vehicle title.
        type = getBundle().getInt("type");
    }

    @Override
    protected void initListener() {
        companyText.setOnClickListener(this);
        vehicleTypeText.setOnClickListener(this);
        typeText.setOnClickListener(this);
        driverText.setOnClickListener(this);
        registerDateText.setOnClickListener(this);
        effectiveDateText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        licensePlate = findViewById(R.id.edt_linse_place);
        brand = findViewById(R.id.edt_brand);
        equipmentCode = findViewById(R.id.edt_equipmentCode);
        companyText = findViewById(R.id.tv_com);
        vehicleTypeText = findViewById(R.id.tv_vehicleType);
        rideNum = findViewById(R.id.edt_rideNum);
        typeText = findViewById(R.id.tv_type);
        driverText = findViewById(R.id.tv_driver);
        phone = findViewById(R.id.edt_phone);
        frame = findViewById(R.id.edt_frame);
        engine = findViewById(R.id.edt_engine);
        mileage = findViewById(R.id.edt_mileage);
        maintain = findViewById(R.id.edt_maintain);
        registerDateText = findViewById(R.id.tv_registerDate);
        effectiveDateText = findViewById(R.id.tv_effectiveDate);
        confirmText = findViewById(R.id.tv_sure);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches the one used when onMsgResponse opened the picker; a missing
        // intent or an index of -1 leaves the fields unchanged.
        if (requestCode == 2012 && data != null) {
            int check = data.getIntExtra("firstSelect", -1);// 选择的第一项
            if(check != -1){
                // Driver and phone are cleared only when a different company id is picked, so
                // picking the same company again keeps them.
                if (!companies.get(check).id.equals(companyId)) {
                    // The driver and phone picked for another company no longer apply.
                    driverText.setText("");
                    phone.setText("");
                }
                // The four company values are stored together because the add request sends
                // companyId, companyName, orgId and orgName exactly as picked here.
                companyId = companies.get(check).id;
                companyName = companies.get(check).companyName;
                orgId = companies.get(check).orgId;
                orgName = companies.get(check).orgName;
                companyText.setText(companyName);
            }
        }
        if (requestCode == 2004 && data != null) {
            int check = data.getIntExtra("firstSelect", -1);// 选择的第一项
            if(check != -1){
                // Only the displayed name is kept; the add request later sends this label text as
                // vehicleType.
                vehicleTypeText.setText(vehicleTypes.get(check).name);
            }
        }
        if (requestCode == 2013 && data != null) {
            int check = data.getIntExtra("firstSelect", -1);// 选择的第一项
            if(check != -1){
                // Only the name is kept; the add request later sends this label text as type.
                typeText.setText(carTypes.get(check).name);
            }
        }
        if (requestCode == 2014 && data != null) {
            int check = data.getIntExtra("firstSelect", -1);// 选择的第一项
            if(check != -1){
                // The picked driver's telephone overwrites whatever was typed in the phone field,
                // which stays editable afterwards.
                driverText.setText(drivers.get(check).name);
                phone.setText(drivers.get(check).driverTelephone);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each list button only posts a request; the picker opens later, when onMsgResponse
        // receives the matching result through mUserCallBack.
        switch (v.getId()) {
            case R.id.tv_com:// 车源公司
                CarSourceComParams params = new CarSourceComParams();
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.COM_LIST, new ComListResult(), params,
                        mUserCallBack, null);
                break;
            case R.id.tv_vehicleType:// 车辆type
                CarVehicleTypeListParams params2 = new CarVehicleTypeListParams();
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.CAR_VEHICLE_TYPE_LIST, new CarVehicleTypeListResult(),
                        params2, mUserCallBack, null);
                break;
            case R.id.tv_type:// 车型
                CarTypeParams params3 = new CarTypeParams();
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.CAR_TYPE_LIST, new CarTypeListResult(),
                        params3, mUserCallBack, null);
                break;
            case R.id.tv_driver:// 司机
                // The driver request is filtered by companyId, so without a picked company nothing
                // is sent and a toast asks for the company first.
                if(companyId == null){
                    ToastUtil.showLong(this,"请先选择车源公司");
                    return;
                }
                DriverListParams params4 = new DriverListParams();
                params4.companyId = companyId;
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DRIVER_LIST, new DriverListResult(),
                        params4, mUserCallBack, null);
                break;
            case R.id.tv_registerDate:// 注册时间
                // The selectable range runs from the current time to the fixed upper bound, and
                // the callback delivers text in yyyy-MM-dd HH:mm form.
                CustomDatePicker customDatePicker2 = new CustomDatePicker(
                        this,
                        new CustomDatePicker.ResultHandler() {
                            @Override
                            public void handle(String time) { // 回调接口，获得选中的时间
                                registerDateText.setText(time);
                                // An effective date before the new registration date is cleared.
                                if (effectiveDateText.getText().toString().compareTo(time) < 0) {
                                    effectiveDateText.setText("");
                                }
                            }

                            @Override
                            public void cancleHandle() {

                            }
                        }, TimeUtil.getSysNowDateStr(), "2100-12-31 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm
                customDatePicker2.showSpecificTime(true); // 显示时和分
                customDatePicker2.setIsLoop(true); // 允许循环滚动
                // Opens with the current time selected, formatted from the millisecond timestamp
                // passed as a string.
                customDatePicker2.show(TimeUtil.stampToDate(System.currentTimeMillis() + ""));
                break;
            case R.id.tv_effectiveDate:// 有效日期
                // The effective-date picker uses the registration time as its lower bound, so it
                // cannot open until one is chosen.
                if (registerDateText.getText() == null || StringUtils.isStrEmpty(registerDateText.getText().toString())) {
                    ToastUtil.showLong(this, "请先选择出行时间");
                    return;
                }
                // Starting the range at the registration time keeps the effective date from being
                // picked earlier than it.
                CustomDatePicker customDatePicker3 = new CustomDatePicker(
                        this,
                        new CustomDatePicker.ResultHandler() {
                            @Override
                            public void handle(String time) { // 回调接口，获得选中的时间
                                effectiveDateText.setText(time);
                            }

                            @Override
                            public void cancleHandle() {

                            }
                        }, registerDateText.getText().toString(), "2100-12-31 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm
                customDatePicker3.showSpecificTime(true); // 显示时和分
                customDatePicker3.setIsLoop(true); // 允许循环滚动
                customDatePicker3.show(registerDateText.getText().toString());
                break;
            case R.id.tv_sure:// 确定
                // Fields are checked in form order, and the first empty one stops the submit with
                // its own toast; the checks test the raw text, so a value of only spaces passes
                // and is sent as an empty string after trim.
                if (licensePlate.getText() == null || licensePlate.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的车牌号");
                    return;
                }
                if (brand.getText() == null || brand.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的车辆品牌");
                    return;
                }
                if (equipmentCode.getText() == null || equipmentCode.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的设备号");
                    return;
                }
                // Company, vehicle type, model and driver are checked by their displayed text,
                // which in this class is set only from the pickers and cleared on a company
                // change.
                if (companyText.getText() == null || companyText.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请选择正确的公司");
                    return;
                }
                if (vehicleTypeText.getText() == null || vehicleTypeText.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请选择正确的车型");
                    return;
                }
                if (rideNum.getText() == null || rideNum.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的限乘人数");
                    return;
                }
                if (typeText.getText() == null || typeText.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请选择正确的车辆类型");
                    return;
                }
                if (driverText.getText() == null || driverText.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请选择正确的司机");
                    return;
                }
                if (phone.getText() == null || phone.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的手机号");
                    return;
                }
                if (frame.getText() == null || frame.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的车架号");
                    return;
                }
                if (engine.getText() == null || engine.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的发动机号");
                    return;
                }
                if (mileage.getText() == null || mileage.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的里程表数");
                    return;
                }
                if (maintain.getText() == null || maintain.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请填写正确的保养里程");
                    return;
                }
                if (registerDateText.getText() == null || registerDateText.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请选择正确的注册时间");
                    return;
                }
                if (effectiveDateText.getText() == null || effectiveDateText.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请选择正确的有效时间");
                    return;
                }
                // Text fields are sent trimmed, while the company and organisation values come
                // from the fields stored at company selection rather than from the screen.
                AddCarParams params5 = new AddCarParams();
                params5.licensePlate = licensePlate.getText().toString().trim();
                params5.equipmentCode = equipmentCode.getText().toString().trim();
                params5.brand = brand.getText().toString().trim();
                params5.companyId = companyId;
                params5.companyName = companyName;
                params5.orgId = orgId;
                params5.orgName = orgName;
                params5.vehicleType = vehicleTypeText.getText().toString().trim();
                params5.rideNum = rideNum.getText().toString().trim();
                params5.type = typeText.getText().toString().trim();
                params5.driver = driverText.getText().toString().trim();
                params5.driverTelephone = phone.getText().toString().trim();
                params5.frame = frame.getText().toString().trim();
                params5.engine = engine.getText().toString().trim();
                params5.mileage = mileage.getText().toString().trim();
                params5.maintain = maintain.getText().toString().trim();
                params5.registerDate = registerDateText.getText().toString().trim();
                params5.effectiveDate = effectiveDateText.getText().toString().trim();
                // The reply comes back to onMsgResponse as an AddCarResult.
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ADD_CAR, new AddCarResult(), params5,
                        mUserCallBack, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type is read in initData, and this check runs after super.onCreate, so it depends on
        // that value being set by then.
        if (type == 0)
            initTitle("添加车辆");
        else
            initTitle("车辆详情");
    }

    @Override
    public void onMsgResponse(Object msg) {
        super.onMsgResponse(msg);
        if (msg instanceof ComListResult) {
            ComListResult result = (ComListResult) msg;
            if (result.result.equals("0")) {
                companies = result.data;
                // Only the company and driver branches check for a null or empty list; an empty
                // list gets a toast instead of an empty picker.
                if (companies != null && companies.size() > 0) {
                    SelectBean selectBean = new SelectBean();
                    // Rows are built in list order, so the row index returned by the picker equals
                    // the position in companies.
                    List<SelectFirstBean> fistData = new ArrayList<>();
                    for (CarSourceComBean bean : companies) {
                        SelectFirstBean itemBean = new SelectFirstBean();
                        itemBean.setName(bean.companyName);
                        fistData.add(itemBean);
                    }
                    selectBean.setFistData(fistData);
                    MySelectActitvity.start(this, selectBean, 2012);
                } else {
                    ToastUtil.showLong(this, "获取公司列表失败，请退出页面重新进入");
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
        if (msg instanceof CarVehicleTypeListResult) {
            CarVehicleTypeListResult result = (CarVehicleTypeListResult) msg;
            if (result.result.equals("0")) {
                vehicleTypes = result.data;
                SelectBean selectBean = new SelectBean();
                List<SelectFirstBean> fistData = new ArrayList<>();
                // This branch has no empty-list check, so an empty vehicle-type list still opens
                // the picker with no rows.
                for (CarVehicleTypeBean bean : vehicleTypes) {
                    SelectFirstBean itemBean = new SelectFirstBean();
                    itemBean.setName(bean.name);
                    fistData.add(itemBean);
                }
                selectBean.setFistData(fistData);
                MySelectActitvity.start(this, selectBean, 2004);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
        if (msg instanceof CarTypeListResult) {
            CarTypeListResult result = (CarTypeListResult) msg;
            if (result.result.equals("0")) {
                carTypes = result.data;
                SelectBean selectBean = new SelectBean();
                List<SelectFirstBean> fistData = new ArrayList<>();
                for (CarTypeBean bean : carTypes) {
                    SelectFirstBean itemBean = new SelectFirstBean();
                    itemBean.setName(bean.name);
                    fistData.add(itemBean);
                }
                selectBean.setFistData(fistData);
                MySelectActitvity.start(this, selectBean, 2013);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
        if (msg instanceof DriverListResult) {
            DriverListResult result = (DriverListResult) msg;
            if (result.result.equals("0")) {
                drivers = result.data;
                if (drivers != null && drivers.size() > 0) {
                    SelectBean selectBean = new SelectBean();
                    List<SelectFirstBean> fistData = new ArrayList<>();
                    for (DriverListBean bean : drivers) {
                        SelectFirstBean itemBean = new SelectFirstBean();
                        itemBean.setName(bean.name);
                        fistData.add(itemBean);
                    }
                    selectBean.setFistData(fistData);
                    MySelectActitvity.start(this, selectBean, 2014);
                } else {
                    ToastUtil.showLong(this, "该车源公司没有可选择的司机");
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
        if (msg instanceof AddCarResult) {
            BaseResult result = (AddCarResult) msg;
            if (result.result.equals("0")) {
                // Result code 99 tells the activity that called launch that a vehicle was added.
                setResult(99);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_vehicle_message);
    }
}
