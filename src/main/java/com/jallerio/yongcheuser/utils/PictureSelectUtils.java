package com.jallerio.yongcheuser.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the gallery picker with fixed options. The selection comes back through the activity's
 * onActivityResult under the requestCode passed in.
 */
public class PictureSelectUtils {

    /**
     * 多选
     * @param activity
     * @param maxSelectNum 最多多少张
     * @param requestCode
     */
    public static void selectPics(Activity activity,int maxSelectNum,int requestCode) {
        // Only JPEG images are listed, and at least one must be chosen. maxSelectNum should be at
        // least 1 so it does not fall below that minimum.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数 int
                .querySpecifiedFormatSuffix(PictureMimeType.ofJPEG()) // 查询指定后缀格式资源
                .isOpenStyleCheckNumMode(true)// 是否开启数字选择模式 类似QQ相册式选择
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".jpg")// 拍照或录视频保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                        .hideBottomControls(true)// 是否隐藏底部容器
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                        .cutOutQuality(90)// 裁剪输出质量
                        .synOrAsy(true)//同步true或异步false 压缩
                        .rotateEnabled(true) // 裁剪是否可旋转图片
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .isDragFrame(true)// 是否可拖动裁剪框(固定)
                        .forResult(requestCode);
    }

    /**
     * 多选
     * @param activity
     * @param maxSelectNum
     * @param requestCode
     */
    public static void selectVideos(Activity activity,int maxSelectNum,int requestCode) {
        // Videos are listed only if they last between 1 and 60 seconds. A recording made from the
        // picker lasts 20 seconds, which falls inside that range.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isAndroidQTransform(false)// 视频选中不进行转码
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                        .synOrAsy(true)//同步true或异步false 压缩
                        .videoQuality(1)// 视频录制质量 0 or 1
                        .videoMaxSecond(60)// 显示多少秒以内的视频
                        .videoMinSecond(1)// 显示多少秒以上的视频
                        .recordVideoSecond(20)// 录制视频秒数
                        .forResult(requestCode);
    }
}
