/*
 * Runs a registration form that collects phone, name, password and confirmation, SMS code, sex,
 * company and department, then posts them to REGISTER. The company and department pickers are
 * two-step: a click fetches a list from the server, and the reply caches the list, builds a
 * SelectBean of names and opens MySelectActitvity with request code 2001 or 2024. The chosen
 * position returns in the "firstSelect" extra, and onActivityResult uses it to index the cached
 * list for the id and name. Sex uses a fixed two-entry list under code 2020. The code button runs
 * the same 60-second countdown after the server accepts a send request, and a successful
 * registration closes the screen.
 */
package com.jallerio.yongcheuser.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.params.GetVerCodeParams;
import com.jallerio.yongcheuser.bean.params.RoleListParams;
import com.jallerio.yongcheuser.bean.params.SignParams;
import com.jallerio.yongcheuser.bean.result.CompanyListResult;
import com.jallerio.yongcheuser.bean.result.DepartmentListResult;
import com.jallerio.yongcheuser.bean.result.GetCodeResult;
import com.jallerio.yongcheuser.bean.result.SignResult;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 注册
 */
public class SignActivity extends BaseActivity {

    /**
     * edVerifyCode supplies passCode at registration.
     */
    EditText etPhone, etPwd, etNewPwd, etName, edVerifyCode;
    TextView tvCompanySelect, tvDepartSelect, tvCompanyName, tvDepartName, tvSubmit, tvSex,tvSexSelect;
    Button btnGetCode;

    /**公司id*/
    public  String companyId;
    /**公司名称*/
    public  String companyName;
    /**部门id*/
    public  String departId;
    /**部门名称*/
    public  String departName;
    /**性别*/
    public  String sex;//0 女 1 男
    /**
     * Holds the latest COMPANY_LIST reply; the 2001 result indexes into it by picker position, so
     * its order must match the names shown in the picker.
     */
    public List<CompanyListResult.DataBean> companyList;
    /**部门列表*/
    private List<DepartmentListResult.DataBean> departList;

    /**
     * Opens this screen from the given activity without extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SignActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_sign);
    }

    @Override
    protected void initListener() {

        //单击事件
        tvCompanySelect.setOnClickListener(this);
        // Every clickable view routes to onClick, which dispatches on the view id.
        tvDepartSelect.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvSexSelect.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Binds the views by id; the listeners and the result handlers all depend on these fields.
        etPhone = findViewById(R.id.edt_phone);
        etPwd = findViewById(R.id.edt_pwd);
        etNewPwd = findViewById(R.id.edt_new_pwd);
        etName = findViewById(R.id.edt_name);
        tvCompanySelect = findViewById(R.id.tv_ide);
        tvDepartSelect = findViewById(R.id.tv_depart);
        tvCompanyName = findViewById(R.id.tv_ide_content);
        tvDepartName = findViewById(R.id.tv_depart_content);
        tvSubmit = findViewById(R.id.tv_sure);
        tvSex = findViewById(R.id.tv_sex);
        tvSexSelect = findViewById(R.id.tv_sex_sel);
        btnGetCode = findViewById(R.id.btn_getcode);
        edVerifyCode = findViewById(R.id.edt_verifycode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Company picker result: if the chosen id differs from the current one, the department is
        // cleared, because departments are fetched per company. For example, switching from
        // company A to company B empties the department label.
        if (requestCode == 2001){
            if (data != null) {
                int firstSelect = data.getIntExtra("firstSelect", -1);
                if (firstSelect != -1) {
                    // TextUtils.equals tolerates a null companyId, so the first pick counts as a
                    // change and clears the (already empty) department.
                    if (!TextUtils.equals(companyId, companyList.get(firstSelect).getId())) {
                        departId = null;
                        departName = null;
                        tvDepartName.setText("");
                    }
                    companyId = companyList.get(firstSelect).getId();
                    companyName = companyList.get(firstSelect).getName();
                    tvCompanyName.setText(companyName);
                }
            }
        }else if (requestCode == 2024){
            if (data != null) {
                int firstSelect = data.getIntExtra("firstSelect", -1);
                if (firstSelect != -1) {
                    departId = departList.get(firstSelect).id;
                    departName = departList.get(firstSelect).getName();
                    tvDepartName.setText(departName);
                }
            }
        }else if (requestCode == 2020){
            // Only this branch checks resultCode, accepting 99 or RESULT_OK; the other two
            // branches act on any result that carries data with a firstSelect other than -1.
            if ((resultCode == 99 || resultCode == RESULT_OK)) {
                if (data != null) {
                    int firstSelect = data.getIntExtra("firstSelect", -1);
                    if (firstSelect != -1) {
                        // The picker position is stored as the sex value, so "0" means 女 and "1"
                        // means 男, matching the order of the list built for tv_sex_sel.
                        sex = String.valueOf(firstSelect);
                        if (firstSelect == 0){
                            tvSex.setText("女");
                        }else if (firstSelect == 1){
                            tvSex.setText("男");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_getcode:
                requestVerifyCode();
                break;
            case R.id.tv_ide:
                RoleListParams params = new RoleListParams();
                // The company list request sends an empty RoleListParams.
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.COMPANY_LIST, new CompanyListResult(),
                        params, mUserCallBack, myProgressDialog);
                break;
            case R.id.tv_depart:
                RoleListParams departParams = new RoleListParams();
                // Departments are requested for whichever company has been picked so far, which
                // may still be null.
                departParams.uCompanyId = companyId;
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.U_OFFICE_LIST, new DepartmentListResult(),
                        departParams, mUserCallBack, myProgressDialog);
                break;
            case R.id.tv_sure:
                // The checks run in order: phone, name, password, confirmation, password match,
                // sex, company, department. Only the first failure shows its toast.
                if (etPhone.getText() != null && !etPhone.getText().toString().isEmpty()) {
                    if (etName.getText() != null && !etName.getText().toString().isEmpty()) {
                        if (etPwd.getText() != null && !etPwd.getText().toString().isEmpty()) {
                            if (etNewPwd.getText() != null && !etNewPwd.getText().toString().isEmpty()) {
                                //判断两次输入的密码是否一致
                                if(!etPwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())){
                                    ToastUtil.showShort(this,"两次输入的密码不一致");
                                }else if (StringUtils.isStrEmpty(sex)){
                                    ToastUtil.showShort(this,"请选择性别");
                                }else if (StringUtils.isStrEmpty(companyId)){
                                    ToastUtil.showShort(this,"请选择公司信息");
                                }else if (StringUtils.isStrEmpty(departId)){
                                    ToastUtil.showShort(this,"请选择部门信息");
                                }else{
                                    //注册
                                    SignParams param = new SignParams();
                                    param.mobile = etPhone.getText().toString().trim();
                                    // The phone number is sent as both the mobile number and the
                                    // login name.
                                    param.loginName = etPhone.getText().toString().trim();
                                    param.name = etName.getText().toString().trim();
                                    param.password = etPwd.getText().toString().trim();
                                    param.uCompanyId = companyId;
                                    param.uOfficeId = departId;
                                    param.uCompanyName = companyName;
                                    param.sex = sex;
                                    param.passCode = edVerifyCode.getText().toString().trim();

                                    // The last argument is null here, unlike the other requests,
                                    // which pass myProgressDialog.
                                    HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.REGISTER, new SignResult(),
                                            param, mUserCallBack, null);
                                }
                            } else {
                                ToastUtil.showShort(this, "请填写正确的密码");
                            }
                        } else {
                            ToastUtil.showShort(this, "请填写正确的密码");
                        }
                    } else {
                        ToastUtil.showShort(this, "请填写正确的用户名");
                    }
                } else {
                    ToastUtil.showShort(this, "请填写正确的手机号");
                }
                break;
            case R.id.tv_sex_sel:
                // The order of this fixed list sets the positions the 2020 result maps back: 0 is
                // 女 and 1 is 男.
                SelectBean selectBean = new SelectBean();
                List<SelectFirstBean> fistDatas = new ArrayList<>();
                SelectFirstBean selectFirstBean1 = new SelectFirstBean();
                selectFirstBean1.setName("女");
                fistDatas.add(selectFirstBean1);
                SelectFirstBean selectFirstBean2 = new SelectFirstBean();
                selectFirstBean2.setName("男");
                fistDatas.add(selectFirstBean2);

                selectBean.setFistData(fistDatas);
                selectBean.setTitle("请选择性别");

                MySelectActitvity.start(this, selectBean, 2020);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);

        // On success the server's message is shown briefly and finish() returns to the previous
        // screen; on failure the form stays filled in.
        if (response instanceof SignResult) {
            SignResult result = (SignResult) response;
            if (result.result.equals("200")) {
                ToastUtil.showShort(this, result.message);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }

        } else if (response instanceof GetCodeResult) {
            GetCodeResult result = (GetCodeResult) response;
            if (result.result.equals("200")) {
                // The countdown starts only after the server accepts the send request, so a
                // rejected request leaves the button enabled.
                startCountDown();
            } else {
                ToastUtil.showLong(this,result.message);
            }
        } else if (response instanceof CompanyListResult) {
            CompanyListResult result = (CompanyListResult) response;
            if (result.result.equals("200")) {
                // The list is cached before the picker opens because the picker receives only
                // names, and the ids are looked up here later by position.
                companyList = result.getData();
                if (companyList != null && companyList.size() > 0) {
                    SelectBean selectBean = new SelectBean();
                    List<SelectFirstBean> fistDatas = new ArrayList<>();
                    for (CompanyListResult.DataBean company : companyList) {
                        SelectFirstBean selectFirstBean = new SelectFirstBean();
                        selectFirstBean.setName(company.getName());
                        fistDatas.add(selectFirstBean);
                    }
                    selectBean.setFistData(fistDatas);

                    selectBean.setTitle("请选择公司");
                    MySelectActitvity.start(this, selectBean, 2001);
                } else {
                    // An empty or missing list shows a toast and opens no picker.
                    Toast.makeText(this, "无用车公司信息", Toast.LENGTH_LONG).show();
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }else if (response instanceof DepartmentListResult){
            DepartmentListResult result = (DepartmentListResult) response;
            if (result.result.equals("200")) {
                // Same flow as the company list, cached for the 2024 result.
                departList = result.getData();
                if (departList != null && departList.size() > 0) {
                    SelectBean selectBean = new SelectBean();
                    List<SelectFirstBean> fistDatas = new ArrayList<>();
                    for (DepartmentListResult.DataBean depart : departList) {
                        SelectFirstBean selectFirstBean = new SelectFirstBean();
                        selectFirstBean.setName(depart.getName());
                        fistDatas.add(selectFirstBean);
                    }
                    selectBean.setFistData(fistDatas);

                    selectBean.setTitle("请选择部门");
                    MySelectActitvity.start(this, selectBean, 2024);
                } else {
                    Toast.makeText(this, "无部门信息", Toast.LENGTH_LONG).show();
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // Trimmed before the empty check, so a number made only of spaces is rejected.
        String phoneNum = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showShort(this, "请输入手机号");
            return;
        }
        GetVerCodeParams params = new GetVerCodeParams();
        params.mobile = phoneNum;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.SEND_MSG, new GetCodeResult(), params, mUserCallBack, myProgressDialog);
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Disabling the button first prevents repeat requests until onFinish re-enables it.
        btnGetCode.setEnabled(false);
        btnGetCode.setText(String.format(Locale.CHINA, "已发送%d秒", 60));
        countDownTimer.start();
    }

    /**
     * Field initializers run when the activity object is constructed, so this timer exists before
     * any click can reach startCountDown, even though it is declared below it. A tick with 42,500
     * ms left shows 42.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the label update if the button field is not bound.
            if (btnGetCode != null){
                long miao = millisUntilFinished / 1000;
                btnGetCode.setText(String.format(Locale.CHINA, "已发送(%d秒)", miao));

            }
        }

        @Override
        public void onFinish() {
            // Restores the button so the user can ask for a new code once the 60 seconds have
            // passed.
            if (btnGetCode != null){
                btnGetCode.setText("重新获取验证码");
                btnGetCode.setEnabled(true);
            }
        }
    };
}
