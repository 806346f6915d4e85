/*
 * Shows a single image in a zoomable PhotoView; Glide loads it from the URL passed in the "url"
 * intent extra.
 */
package com.jallerio.yongcheuser.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.PhotoView;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class ImageLookActivity extends BaseActivity {

    PhotoView photoView;
    RequestOptions requestOptions;

    @Override
    protected void initData() {
        String imgUrl = getIntent().getStringExtra("url");
        // The same error image is shown while loading, when the URL is null (fallback) and when
        // loading fails; the encode quality is set to 100.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.image_load_err)
                .fallback(R.mipmap.image_load_err)
                .encodeQuality(100)
                .error(R.mipmap.image_load_err);
        Glide.with(this).load(imgUrl).apply(requestOptions).into(photoView);
    }

    @Override
    protected void initView() {
        initTitle("附件详情");
        photoView = findViewById(R.id.img);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_imagelook);
    }
}
