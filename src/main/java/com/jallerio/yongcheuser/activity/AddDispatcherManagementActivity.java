/*
 * Collects a phone number, a name, an organization and a control organization, then posts them to
 * add a dispatcher. Both organization fields are filled by launching OrganListActivity with
 * request code 1001 or 1003, and onActivityResult reads the picked values back into shared fields.
 * Tapping the confirm text checks those fields, builds AddDispatcherManagementParams and posts it.
 * The reply is handled in onMsgResponse, which closes the screen with result code 99 on success.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.login.OrganListActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.params.AddDispatcherManagementParams;
import com.jallerio.yongcheuser.bean.result.AddDIspatcherManagementResult;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

/**
 * 添加调度员
 */
public class AddDispatcherManagementActivity extends BaseActivity {

    EditText phoneEdit;
    EditText nameEdit;

    TextView cancelView;
    TextView orgView;
    TextView sureView;
    TextView controlOrgNameView;

    public String orgId;    //机构ID
    public String orgName;  //机构名称

    public String controlOrgId; //控制机构ID
    public String controlOrgName;//控制机构名称

    /**
     * Filled from the "comId" and "comName" extras of the same 1001 result as the organization,
     * and sent as they are without a check.
     */
    public String companyId;
    public String companyName;

    /**
     * The caller's flag becomes the request code, so after a successful add the caller receives
     * result code 99 for that request.
     */
    public static void start(Activity activity, int flag){
        activity.startActivityForResult(new Intent(activity, AddDispatcherManagementActivity.class), flag);
    }

    @Override
    protected void initListener() {
        cancelView.setOnClickListener(this);
        controlOrgNameView.setOnClickListener(this);
        orgView.setOnClickListener(this);
        sureView.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        phoneEdit = findViewById(R.id.edt_phone);
        nameEdit = findViewById(R.id.edt_name);

        cancelView = findViewById(R.id.tv_cancel);
        orgView = findViewById(R.id.tv_org);
        controlOrgNameView = findViewById(R.id.tv_control_org_name);
        sureView = findViewById(R.id.tv_sure);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 99 and RESULT_OK are accepted from the picker. The fields are assigned even when
        // the extras are empty, but the label changes only when both id and name are non-empty.
        if (requestCode == 1001 && (resultCode == 99 || resultCode == RESULT_OK)){  //返回机构结果
            orgId = data.getStringExtra("orgId");
            orgName = data.getStringExtra("orgName");

            companyId = data.getStringExtra("comId");
            companyName = data.getStringExtra("comName");

            if (!StringUtils.isStrEmpty(orgId) && !StringUtils.isStrEmpty(orgName)){
                orgView.setText(orgName);
            }
        }
        // The same picker, told apart only by request code 1003, fills the control organization
        // instead; it reads the same "orgId" and "orgName" extras.
        if (requestCode == 1003 && (resultCode == 99 || resultCode == RESULT_OK)){  //返回控制机构结果
            controlOrgId = data.getStringExtra("orgId");
            controlOrgName = data.getStringExtra("orgName");

            if (!StringUtils.isStrEmpty(controlOrgId) && !StringUtils.isStrEmpty(controlOrgName)){
                controlOrgNameView.setText(controlOrgName);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;


            case R.id.tv_org:
                OrganListActivity.start(this, 0, null, 1001);
                break;

            case R.id.tv_control_org_name:
                OrganListActivity.start(this, 0, null, 1003);
                break;

            case R.id.tv_sure:
                // The checks run in the order phone, name, organization, control organization. The
                // first failure shows its toast and stops the submit. Phone and name are only
                // tested for non-empty text.
                if (phoneEdit.getText() == null || phoneEdit.getText().toString().isEmpty()){
                    ToastUtil.showShort(this, "请填写正确的手机号");
                    return;
                }
                if (nameEdit.getText() == null || nameEdit.getText().toString().isEmpty()){
                    ToastUtil.showShort(this, "请填写正确的姓名");
                    return;
                }
                if (StringUtils.isStrEmpty(orgId)){
                    ToastUtil.showShort(this, "请先选择机构");
                    return;
                }
                if (StringUtils.isStrEmpty(controlOrgId)){
                    ToastUtil.showShort(this, "请先选择身份");
                    return;
                }

                AddDispatcherManagementParams params = new AddDispatcherManagementParams();
                // Phone and name are trimmed before they are sent.
                params.perNo = phoneEdit.getText().toString().trim();
                params.perName = nameEdit.getText().toString().trim();
                params.orgName = orgName;
                params.controlOrgId = controlOrgId;
                params.controlOrgName = controlOrgName;
                params.companyId = companyId;
                params.companyName = companyName;

                params.orgId = orgId;

                // A fresh AddDIspatcherManagementResult is passed as the type to parse into, and
                // onMsgResponse recognizes this reply by that type.
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ADD_DISPATCHER_MANAGEMENT_URL,
                        new AddDIspatcherManagementResult(), params, mUserCallBack, null);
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

        // A server result of "0" means success: result code 99 is set before finish. Any other
        // value keeps the screen open and shows the server message.
        if (result instanceof AddDIspatcherManagementResult){
            AddDIspatcherManagementResult result1= (AddDIspatcherManagementResult) result;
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
        setContentView(R.layout.activity_add_dispatch_management);

    }
}
