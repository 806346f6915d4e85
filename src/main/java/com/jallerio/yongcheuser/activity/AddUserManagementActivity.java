/*
 * Adds a user from a phone number, a name, an organization and a role. The organization comes back
 * from OrganListActivity under request code 1001. The role list is fetched from the server when
 * the role field is tapped, shown in MySelectActitvity under request code 2001, and the chosen
 * index is mapped back into roleList. Submitting validates the inputs and posts
 * AddUserManagementParams; onMsgResponse handles both the role-list reply and the add reply,
 * closing with result code 99 on success.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.login.OrganListActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.RoleInfoBean;
import com.jallerio.yongcheuser.bean.params.AddUserManagementParams;
import com.jallerio.yongcheuser.bean.params.RoleListParams;
import com.jallerio.yongcheuser.bean.result.AddUserManagementResult;
import com.jallerio.yongcheuser.bean.result.RoleListResult;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.http.callback.HttpClient;

/**
 * 添加用户
 */
public class AddUserManagementActivity extends BaseActivity {

    EditText phoneEdit;
    EditText nameEdit;

    TextView cancelView;
    TextView orgView;
    TextView sureView;
    TextView roleView;

    /**
     * Holds the last role list from the server. The index returned by the selection screen only
     * has meaning against this list, in its original order.
     */
    public List<RoleInfoBean> roleList;
    public String orgId;    //机构ID
    public String orgName;  //机构名称
    public String roleId;
    public String roleName;
    /**
     * Filled from the "comId" and "comName" extras of the organization result and sent without a
     * check.
     */
    public String perCompanyId;
    public String perCompanyName;

    public static void start(Activity activity, int flag){
        activity.startActivityForResult(new Intent(activity, AddUserManagementActivity.class), flag);
    }

    @Override
    protected void initListener() {
        cancelView.setOnClickListener(this);
        roleView.setOnClickListener(this);
        orgView.setOnClickListener(this);
        sureView.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        phoneEdit = findViewById(R.id.edt_phone);
        nameEdit = findViewById(R.id.edt_name);

        cancelView = findViewById(R.id.tv_cancel);
        orgView = findViewById(R.id.tv_org);
        roleView = findViewById(R.id.tv_ide);
        sureView = findViewById(R.id.tv_sure);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 99 and RESULT_OK count. The fields are assigned even if empty, but the label
        // changes only when id and name are both non-empty; submit later checks orgId.
        if (requestCode == 1001 && (resultCode == 99 || resultCode == RESULT_OK)){  //返回机构结果
            orgId = data.getStringExtra("orgId");
            orgName = data.getStringExtra("orgName");
            perCompanyId = data.getStringExtra("comId");
            perCompanyName = data.getStringExtra("comName");
            if (!StringUtils.isStrEmpty(orgId) && !StringUtils.isStrEmpty(orgName)){
                orgView.setText(orgName);
            }
        }
        // This branch ignores resultCode and only needs data; the default -1 means no selection
        // came back. Example: with roles A, B, C and B chosen, firstSelect is 1 and roleId becomes
        // roleList.get(1).id.
        if (requestCode == 2001  && data != null){  //返回身份结果
            int index = data.getIntExtra("firstSelect", -1);
            if (index != -1){
                roleId = roleList.get(index).id;
                roleName = roleList.get(index).roleName;
                roleView.setText(roleName);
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

            case R.id.tv_ide:
                // The role field does not open a picker directly. It first requests the role list,
                // and the picker opens from onMsgResponse once the list arrives.
                RoleListParams params = new RoleListParams();
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ROLE_LIST_URL,
                        new RoleListResult(), params, mUserCallBack, null);
                break;

            case R.id.tv_org:
                OrganListActivity.start(this, 0, null, 1001);
                break;

            case R.id.tv_sure:
                // The checks run in the order phone, name, organization, role. The first failure
                // shows a toast and stops the submit. Phone and name are only tested for non-empty
                // text.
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
                if (StringUtils.isStrEmpty(roleId)){
                    ToastUtil.showShort(this, "请先选择身份");
                    return;
                }

                AddUserManagementParams params1 = new AddUserManagementParams();
                // Phone and name are trimmed before they are sent.
                params1.no = phoneEdit.getText().toString().trim();
                params1.name = nameEdit.getText().toString().trim();
                params1.roleId = roleId;
                params1.roleName = roleName;
                params1.perCompanyId = perCompanyId;
                params1.perCompanyName = perCompanyName;
                params1.orgId = orgId;
                params1.orgName = orgName;

                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ADD_USER_MANAGEMENT_URL,
                        new AddUserManagementResult(), params1, mUserCallBack, null);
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

        if (result instanceof RoleListResult){
            RoleListResult result1= (RoleListResult) result;
            if (result1.result.equals("0")){
                // roleList is replaced before the picker opens, so the selection index that comes
                // back later refers to this list.
                roleList = result1.data;
                if (roleList != null && roleList.size() > 0){
                    SelectBean mSelectBean = new SelectBean();
                    List<SelectFirstBean> fistData = new ArrayList<>();
                    // One SelectFirstBean is built per role, in the same order, so position i in
                    // the picker is roleList.get(i); only the role name is shown.
                    for (RoleInfoBean bean : roleList){
                        SelectFirstBean selectFirstBean = new SelectFirstBean();
                        selectFirstBean.setName(bean.roleName);

                        fistData.add(selectFirstBean);
                    }

                    mSelectBean.setFistData(fistData);

                    //跳转选择页面
                    MySelectActitvity.start(this, mSelectBean, 2001);
                }else {
                    // An empty or missing list shows a failure toast and opens no picker.
                    Toast.makeText(this, "获取身份信息失败", Toast.LENGTH_LONG).show();
                }

            }else {
                ToastUtil.showLong(this,result1.message);
            }
        }


        if (result instanceof AddUserManagementResult){
            AddUserManagementResult result1= (AddUserManagementResult) result;
            // "0" means the user was added: result code 99 is returned and the screen closes.
            // Otherwise the server message is shown.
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
        setContentView(R.layout.activity_add_user_management);

    }
}
