/*
 * Installs a Glide-backed ImageLoader on a Banner, so that each of its images loads through Glide.
 */
package com.jallerio.yongcheuser.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * Sets a Banner up to load its images with Glide.
 */
public class BannerUtils {

    public static void setBanner(Banner banner) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path goes to Glide unchanged, so a URL string, file, resource id or Uri all load
                // the same way.
                Glide.with(context).load(path).into(imageView);
            }
        });
    }
}
