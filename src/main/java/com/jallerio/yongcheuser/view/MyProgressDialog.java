package com.jallerio.yongcheuser.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求时显示的加载框。
 * showAll is called on the main thread before a request; dissmissAll and setAnimType are also
 * called from OkHttp's background threads when the answer arrives, so they touch no view there
 * (Dialog.dismiss posts itself to the dialog's own thread).
 */
public class MyProgressDialog extends Dialog {

    /**
     * 加载动画类型，0为默认的转圈动画（目前只有这一种）
     */
    private volatile int animType;

    public MyProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.parseColor("#99000000"));
        content.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setText("加载中...");
        messageView.setTextColor(Color.parseColor("#FFFFFF"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(messageView);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 显示加载框，已显示时不重复显示
     */
    public void showAll() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 关闭加载框，可在任意线程调用
     */
    public void dissmissAll() {
        dismiss();
    }

    public void setAnimType(int animType) {
        this.animType = animType;
    }

    public int getAnimType() {
        return animType;
    }
}
