/*
 * Holds an uploaded image's URL and a flag, each with one getter and one setter and no other
 * behaviour.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * 上传的图片
 */
public class BitmapUploadBean extends BaseBean {

    public String img_url;
    public boolean is_take_picture;

    public String getImg_url() {
        return img_url;
    }

    /**
     * The boolean getter reuses the field's own name, and the flag stays false unless
     * setIs_take_picture is called.
     */
    public boolean is_take_picture() {
        return is_take_picture;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIs_take_picture(boolean is_take_picture) {
        this.is_take_picture = is_take_picture;
    }
}
