// Stand-in for the Banner library's com.youth.banner.loader.ImageLoader: puts one banner image,
// given as whatever the image list holds (a URL here), into the banner's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
