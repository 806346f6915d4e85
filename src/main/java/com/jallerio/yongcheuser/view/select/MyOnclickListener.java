package com.jallerio.yongcheuser.view.select;

import android.view.View;

/**
 * 选择器按钮的点击监听，调用方以匿名类实现onClick。
 */
public abstract class MyOnclickListener implements View.OnClickListener {
}
