/*
 * Collects user feedback, consisting of a type, free text and up to six images, and sends it in
 * two stages. initData picks a random upload id and requests the server config; onMsgResponse
 * stores the upload URL from that config. Tapping confirm uploads the compressed image paths to
 * that URL, tagged with the upload id. When mFileCallBack receives "success", it posts
 * submitFeedback, which sends the type, the content and the same id as files. A 200 reply to the
 * submission closes the screen, and onDestroy deletes the picture selector's cache files.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.ServerResponse;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.ConfigResult;
import com.jallerio.yongcheuser.bean.result.FeedSubmitResult;
import com.jallerio.yongcheuser.utils.GlideEngine;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.adapter.FeedImageAdapter;
import app.http.callback.HttpClient;
import app.http.callback.PagedCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FeedBackActivity extends BaseActivity implements FeedImageAdapter.FeedImageListener, RadioGroup.OnCheckedChangeListener {

    private RecyclerView imageList;
    private FeedImageAdapter imageAdapter;
    /**
     * "1" for suggestion, "2" for question, kept in step with the radio group.
     */
    private String feedType;
    private EditText contentEdit;
    private RadioGroup typeGroup;

    /**
     * Null until the user picks images; each pick replaces the whole selection rather than adding
     * to it.
     */
    private List<LocalMedia> selectedMedia;

    /**
     * Null until the config reply supplies "file.upload.url"; onClick uses whatever value is here.
     */
    private String uploadUrl;
    /**
     * Random value from 0 to 9999, chosen once per screen. It tags the upload and is sent again as
     * files on submission, linking the images to the feedback.
     */
    private int uploadId;

    @Override
    public void onAddPicClick(int i) {
        // The request code must match the check in onActivityResult. compress(true) provides the
        // compressed paths used for the upload.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void submitFeedback() {
        CommonParams params = new CommonParams();
        params.userId = BaseApplication.userInfo.id;
        params.type = feedType;
        params.content = contentEdit.getText().toString();
        // Same value as the code passed to uploadWithCode in onClick.
        params.files = String.valueOf(uploadId);
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ADD_QUESTION,
                new FeedSubmitResult(), params, mUserCallBack, myProgressDialog);
    }

    @Override
    protected void initAdapter() {
        imageAdapter = new FeedImageAdapter(this);
        imageAdapter.setListener(this);
        // Image thumbnails are laid out three per row.
        GridLayoutManager gl = new GridLayoutManager(this, 3);
        imageList.setLayoutManager(gl);
        imageList.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {
        Random rd = new Random();
        uploadId = rd.nextInt(10000);
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.CONFIG,
                new ConfigResult(), new CommonParams(), mUserCallBack, myProgressDialog);
    }

    @Override
    public void initHttpCallBack() {
        super.initHttpCallBack();
        // Submits the feedback once the images have been uploaded.
        mFileCallBack = new PagedCallback<Object>() {
            @Override
            public void onSuccess(Object data, int page, int matchCount) {
                try {
                    // If data is not a String, the cast throws, and the catch below reports it as
                    // an upload failure.
                    String res = (String) data;
                    if ("success".equals(res)) {
                        // Each outcome is posted to the activity handler instead of running
                        // directly inside the callback.
                        getHandler().post(() -> submitFeedback());
                    } else {
                        getHandler().post(() -> ToastUtil.showShort(FeedBackActivity.this, "图片上传失败，请检查网络"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getHandler().post(() -> ToastUtil.showShort(FeedBackActivity.this, "图片上传失败，请检查网络"));
                }
            }

            @Override
            public void onError(Exception e, Object data, int page, int matchCount) {
                // A failed upload never reaches submitFeedback, so no feedback is sent.
                getHandler().post(() -> ToastUtil.showShort(FeedBackActivity.this, "图片上传失败，请检查网络"));
            }
        };
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_sure).setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        initTitle("意见反馈");
        imageList = findViewById(R.id.rv_image_view);
        contentEdit = findViewById(R.id.et_feed_content);
        typeGroup = findViewById(R.id.rg_feed_type);
        ((RadioButton) findViewById(R.id.tv_type_suggest)).setChecked(true);
        // The default is set directly because the checked-change listener is only registered in
        // initListener.
        feedType = "1";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the gallery request is used; a cancelled pick keeps the previous
        // selection.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (imageAdapter != null) {
                imageAdapter.setData(selectedMedia);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves feedType unchanged.
        switch (checkedId) {
            case R.id.tv_type_suggest:
                feedType = "1";
                break;
            case R.id.tv_type_question:
                feedType = "2";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_sure) {
            // With no images picked, the list is empty and the upload is still sent; submission
            // waits for its callback either way.
            List<String> paths = new ArrayList<>();
            if (selectedMedia != null) {
                for (LocalMedia media : selectedMedia) {
                    paths.add(media.getCompressPath());
                }
            }
            // The endpoint is the configured upload URL plus File.separator (which is "/" on
            // Android) and "uploadFile".
            HttpClient.getInstance().uploadWithCode(this, uploadUrl + File.separator + "uploadFile", new Object(),
                    String.valueOf(uploadId), mFileCallBack, myProgressDialog, paths, "file", 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the selector's image cache directory and then all of its cache files, including
        // the compressed copies created for the upload.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    public void onMsgResponse(Object result) {
        super.onMsgResponse(result);
        if (result instanceof FeedSubmitResult) {
            ServerResponse fr = (FeedSubmitResult) result;
            // The server message is shown whether or not the submission succeeded.
            ToastUtil.showShort(this, fr.message);
            if (fr.result.equals("200")) {
                finish();
            }
        } else if (result instanceof ConfigResult) {
            ConfigResult cr = (ConfigResult) result;
            Map<String, String> config = cr.data;
            // If the config is missing or empty, uploadUrl keeps its previous value.
            if (config != null && config.size() > 0) {
                uploadUrl = cr.data.get("file.upload.url");
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_feed_back);
    }

    public static void start(Activity activity) {
        Intent it = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(it);
    }
}
