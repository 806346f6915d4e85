/*
 * Shows the signed-in user's profile from the shared BaseApplication.userInfo and lets the user
 * view or replace the avatar. Tapping the avatar opens a bottom dialog: one entry opens
 * ImageLookActivity on the remote photo, the other opens PictureSelector for one compressed image.
 * The pick comes back through onActivityResult and goes to uploadPhoto, which sends it with
 * HttpClient using mFileCallBack, so initHttpCallBack must have assigned that callback before any
 * upload. On success the callback swaps in the returned user data, saves it with
 * SharePreferenceUtils and reloads the avatar.
 */
package com.jallerio.yongcheuser.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.ImageLookActivity;
import com.jallerio.yongcheuser.activity.login.ModifyPwdActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.result.LoginResult;
import com.jallerio.yongcheuser.utils.GlideEngine;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.http.callback.HttpClient;
import app.http.callback.PagedCallback;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity {

    /**
     * Filled by initView; loadUserPhoto checks it for null before drawing into it.
     */
    private ImageView ivUserPhoto;

    TextView tvName;
    TextView tvOrg;
    TextView tvCompanyName;
    TextView tvRole;
    TextView tvPhone;
    TextView tvNo;
    /**
     * At most one photo dialog is kept: showPhotoDialog cancels the previous one before replacing
     * it, and each option cancels it before acting.
     */
    private Dialog photoDialog;

    private void showPhotoDialog() {
        if (photoDialog != null) {
            photoDialog.cancel();
        }
        photoDialog = new Dialog(UserInfoActivity.this);
        photoDialog.setCancelable(true);
        // This must come before the findViewById calls below, which look up the option views
        // inside this layout.
        photoDialog.setContentView(R.layout.dialog_bottom_select_layout);
        Window window = photoDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams wl = window.getAttributes();
            // 以下这两句是为了保证按钮可以水平满屏
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }
        TextView tv_big_photo = photoDialog.findViewById(R.id.tv_big_photo);
        TextView tv_modify_photo = photoDialog.findViewById(R.id.tv_modify_photo);
        tv_big_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null) {
                    photoDialog.cancel();
                }
                Intent intent = new Intent(UserInfoActivity.this, ImageLookActivity.class);
                // The viewer gets the same HOST-prefixed address that initData loads, built from
                // the current userInfo.photo at the moment of the tap.
                intent.putExtra("url", ApiConstants.HOST + BaseApplication.userInfo.photo);
                startActivity(intent);
            }
        });
        tv_modify_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null) {
                    photoDialog.cancel();
                }
                openPhotoPicker();
            }
        });
        photoDialog.show();
    }

    /**
     * An empty photo path shows the bundled default image. Otherwise Glide loads HOST plus the
     * path, shows a loading image in the meantime and an error image on failure, and crops the
     * result to a circle.
     */
    @Override
    protected void initData() {

        if (TextUtils.isEmpty(BaseApplication.userInfo.photo)) {
            ivUserPhoto.setImageResource(R.mipmap.photo);
        } else {
            Glide.with(this)
                    .load(ApiConstants.HOST + BaseApplication.userInfo.photo)
                    .apply(new RequestOptions().
                            error(R.mipmap.image_load_err).
                            placeholder(R.mipmap.image_loading).
                            circleCrop()
                    ).
                    into(ivUserPhoto);
        }
    }

    @Override
    public void initHttpCallBack() {
        super.initHttpCallBack();
        // Both callbacks post to the activity's handler, so the toasts and the Glide reload run
        // there and not on the thread that delivers the response.
        mFileCallBack = new PagedCallback<Object>() {
            @Override
            public void onSuccess(final Object data, int page, int pageSize) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only a LoginResult is handled. With result "200" the user data is
                            // replaced and the avatar reloaded, while any other code keeps the old
                            // data. In both cases the server's message is shown and the method
                            // returns, so the network-failure toast appears only for other data
                            // types or an exception.
                            if (data instanceof LoginResult) {
                                LoginResult result = (LoginResult) data;
                                if ("200".equals(result.result)) {
                                    // userInfo is replaced before loadUserPhoto, which reads the
                                    // new photo path from it; the login name and the whole user
                                    // object as JSON are stored as well.
                                    BaseApplication.userInfo = result.data;
                                    SharePreferenceUtils.putString(UserInfoActivity.this, "username", result.data.loginName);
                                    SharePreferenceUtils.putString(UserInfoActivity.this, "userinfo", gson.toJson(result.data));
                                    loadUserPhoto();
                                }
                                ToastUtil.showShort(UserInfoActivity.this, result.message);
                                return;
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        ToastUtil.showShort(UserInfoActivity.this, "图片上传失败，请检查网络");
                    }
                });
            }

            @Override
            public void onError(Exception ex, Object data, int page, int pageSize) {
                getHandler().post(() -> ToastUtil.showShort(UserInfoActivity.this, "图片上传失败，请检查网络"));
            }
        };

    }

    @Override
    protected void initListener() {
        // The activity is the listener; onClick dispatches on the view id.
        ivUserPhoto.setOnClickListener(this);
    }

    @Override
    protected void initView() {

        ivUserPhoto = findViewById(R.id.iv_user_photo);
        tvName = findViewById(R.id.tv_name);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvOrg = findViewById(R.id.tv_org);
        tvRole = findViewById(R.id.tv_role);
        tvPhone = findViewById(R.id.tv_phone);
        tvNo = findViewById(R.id.tv_no);

        // These fields are read straight from BaseApplication.userInfo, so userInfo and its
        // uOffice must be non-null when the view is set up.
        tvName.setText(BaseApplication.userInfo.getName());
        tvOrg.setText(BaseApplication.userInfo.getuOffice().getName());
        tvCompanyName.setText(BaseApplication.userInfo.getUCompanyName());
        tvPhone.setText(BaseApplication.userInfo.getMobile());
        // admin is checked first, so a user flagged as both admin and approver gets the
        // administrator label; with neither flag the plain user label is shown.
        tvRole.setText(BaseApplication.userInfo.admin ? "管理员" : (BaseApplication.userInfo.approver ? "审批人" : "用户"));
        tvNo.setText(BaseApplication.userInfo.getLoginName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must match the one passed to forResult in openPhotoPicker.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is uploaded; the picker is opened with maxSelectNum(1).
            if (selectList != null && selectList.size() > 0) {
                uploadPhoto(selectList.get(0));
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_user_photo:
                showPhotoDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("个人信息");
        showRightFourTitle(0, "修改密码");
    }

    @Override
    public void onRightTopClick(int position) {
        // Only position 4 does anything, opening ModifyPwdActivity; other positions are ignored.
        switch (position) {
            case 4:
                Intent intent = new Intent(this, ModifyPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_user_info);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Unlike initData, this has no empty-path check or default image: it loads HOST plus the
     * current photo path and skips only when the view is not yet bound.
     */
    private void loadUserPhoto() {
        if (ivUserPhoto != null) {
            Glide.with(this)
                    .load(ApiConstants.HOST + BaseApplication.userInfo.photo)
                    .apply(new RequestOptions().
                            error(R.mipmap.image_load_err).
                            placeholder(R.mipmap.image_loading).
                            circleCrop()
                    ).
                    into(ivUserPhoto);
        }
    }

    /**
     * Compression must stay on, since uploadPhoto sends getCompressPath(); the result arrives in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void openPhotoPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void uploadPhoto(LocalMedia localMedia) {
        List<String> pathList = new ArrayList<>();
        pathList.add(localMedia.getCompressPath()); //要传递的图片的位置
        // Sends the file as form field "file" with the user's id to the avatar endpoint and passes
        // myProgressDialog; a fresh LoginResult is passed along, the type onSuccess checks for.
        HttpClient.getInstance().uploadWithUserId(this, ApiConstants.WWW_BASE_URL+ApiConstants.UPLOAD_AVATAR,
                new LoginResult(), BaseApplication.userInfo.id, mFileCallBack, myProgressDialog, pathList, "file", 0, 0);
    }

}
