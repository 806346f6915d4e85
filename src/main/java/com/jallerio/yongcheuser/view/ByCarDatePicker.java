package com.jallerio.yongcheuser.view;

import android.content.Context;

/**
 * 用车时间选择对话框（用车时间、返程时间），与CustomDatePicker相同：
 * same members, the same ResultHandler and the same yyyy-MM-dd HH:mm times.
 */
public class ByCarDatePicker extends CustomDatePicker {

    public ByCarDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context, resultHandler, startDate, endDate);
    }
}
