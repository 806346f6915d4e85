/*
 * Bottom-anchored dialog of scrolling columns for year, month, day and optional hour and minute,
 * bounded by a fixed start and end time. The selected* fields hold the current choice. Each
 * column's select listener stores its value and calls refreshPickers, which clamps every field to
 * what the columns before it allow and rebuilds all lists, so picking another year can shorten the
 * month and day lists. show positions the columns on a time and opens the dialog; confirming
 * formats the fields through getSelectedTime.
 */
package com.jallerio.yongcheuser.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.view.select.PickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间选择对话框（年、月、日，可选时、分），只能选择开始时间到结束时间之间的时间。
 * Start, end and the time given to show() use the format yyyy-MM-dd HH:mm. Confirming hands the
 * chosen time to ResultHandler.handle in the same format (yyyy-MM-dd when showSpecificTime(false)).
 * Cancelling, by the cancel label or the back key, calls ResultHandler.cancleHandle.
 */
public class CustomDatePicker {

    /**
     * 选择结果回调
     */
    public interface ResultHandler {
        void handle(String time);

        /**
         * Reached only through the dialog's cancel listener; confirming uses dismiss, which does
         * not call it.
         */
        void cancleHandle();
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    /**
     * Start and end are fixed after the constructor and bound every column in refreshPickers; the
     * constructor keeps end no earlier than start.
     */
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    private final Dialog datePickerDialog;
    private final PickerView year_pv, month_pv, day_pv, hour_pv, minute_pv;
    private final TextView tv_title, hour_text, minute_text;

    private boolean showSpecificTime;

    /**
     * 当前选中的年、月(1-12)、日、时、分
     */
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;

    /**
     * startDate、endDate格式：yyyy-MM-dd HH:mm。A start that cannot be read counts as now; an end
     * that cannot be read or lies before the start counts as the start.
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        startCalendar = parse(startDate);
        // parse returns time 0 when it cannot read the text, so 0 marks an unreadable start here.
        if (startCalendar.getTimeInMillis() == 0) {
            startCalendar.setTimeInMillis(System.currentTimeMillis());
            // parse yields whole minutes, so the current time is cut to the minute as well,
            // keeping comparisons with parsed times in show on the same footing.
            startCalendar.set(Calendar.SECOND, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);
        }
        endCalendar = parse(endDate);
        // With end equal to start, every column holds a single value.
        if (endCalendar.before(startCalendar)) {
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        }

        datePickerDialog = new Dialog(context);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable lets the back key cancel the dialog, which runs the same cancel listener as
        // the cancel label.
        datePickerDialog.setCancelable(true);
        datePickerDialog.setContentView(R.layout.custom_date_picker);
        Window window = datePickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        year_pv = datePickerDialog.findViewById(R.id.year_pv);
        month_pv = datePickerDialog.findViewById(R.id.month_pv);
        day_pv = datePickerDialog.findViewById(R.id.day_pv);
        hour_pv = datePickerDialog.findViewById(R.id.hour_pv);
        minute_pv = datePickerDialog.findViewById(R.id.minute_pv);
        tv_title = datePickerDialog.findViewById(R.id.tv_title);
        hour_text = datePickerDialog.findViewById(R.id.hour_text);
        minute_text = datePickerDialog.findViewById(R.id.minute_text);
        TextView tv_cancle = datePickerDialog.findViewById(R.id.tv_cancle);
        TextView tv_select = datePickerDialog.findViewById(R.id.tv_select);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so that the OnCancelListener fires and cancleHandle
                // is called.
                datePickerDialog.cancel();
            }
        });
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.cancleHandle();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the cancel listener, so a confirm calls only handle.
                datePickerDialog.dismiss();
                handler.handle(getSelectedTime());
            }
        });

        year_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Column text is zero-padded, for example "05", which parseInt reads as 5.
                selectedYear = Integer.parseInt(text);
                refreshPickers();
            }
        });
        month_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedMonth = Integer.parseInt(text);
                refreshPickers();
            }
        });
        day_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedDay = Integer.parseInt(text);
                refreshPickers();
            }
        });
        hour_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedHour = Integer.parseInt(text);
                refreshPickers();
            }
        });
        minute_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Minute is the last column and no other column depends on it, so no refresh is
                // needed.
                selectedMinute = Integer.parseInt(text);
            }
        });

        // Start from the start time with hour and minute hidden; callers turn the time columns on
        // with showSpecificTime(true).
        select(startCalendar);
        showSpecificTime(false);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm（也接受 yyyy-MM-dd），无法解析时时间为0
     */
    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        // The value 0 is the failure marker that the constructor and show test for.
        calendar.setTimeInMillis(0);
        if (time == null) {
            return calendar;
        }
        String value = time.trim();
        String[] patterns = {FORMAT, "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects dates such as "2024-02-30 10:00" instead of rolling them
            // into March, so those fail both patterns and give 0.
            format.setLenient(false);
            try {
                // parse(String) may stop before the end of the text, so "2024-05-06 10:00:30"
                // reads as 10:00, and "2024-05-06" fails the first pattern and reads as 00:00 with
                // the second.
                calendar.setTime(format.parse(value));
                return calendar;
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return calendar;
    }

    private void select(Calendar calendar) {
        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to keep the field in 1-12.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMinute = calendar.get(Calendar.MINUTE);
        refreshPickers();
    }

    /**
     * 按开始、结束时间重建各列：在开始（结束）的年/月/日/时里，下一列从开始（到结束）的值起（止）。
     * The selected values are moved into range, and every list is set again.
     */
    private void refreshPickers() {
        int startYear = startCalendar.get(Calendar.YEAR);
        int startMonth = startCalendar.get(Calendar.MONTH) + 1;
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        int startMinute = startCalendar.get(Calendar.MINUTE);
        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH) + 1;
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        int endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        int endMinute = endCalendar.get(Calendar.MINUTE);

        selectedYear = clamp(selectedYear, startYear, endYear);
        fill(year_pv, startYear, endYear, selectedYear, 4);

        // atStart and atEnd stay true only while every column so far equals the start or end
        // value, and only then is the next column limited. Example: start 2024-05-20 14:30 and end
        // 2024-06-10 09:00 give months 5-6. May gives days 20-31, June gives days 1-10, and May 20
        // gives hours 14-23.
        boolean atStart = selectedYear == startYear;
        boolean atEnd = selectedYear == endYear;
        int lo = atStart ? startMonth : 1;
        int hi = atEnd ? endMonth : 12;
        selectedMonth = clamp(selectedMonth, lo, hi);
        fill(month_pv, lo, hi, selectedMonth, 2);

        atStart = atStart && selectedMonth == startMonth;
        atEnd = atEnd && selectedMonth == endMonth;
        Calendar month = Calendar.getInstance();
        // clear removes the current time fields, and day 1 avoids overflow, so getActualMaximum
        // counts the days of the chosen month, for example 29 for February 2024.
        month.clear();
        month.set(selectedYear, selectedMonth - 1, 1);
        lo = atStart ? startDay : 1;
        hi = atEnd ? endDay : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A day out of range moves to the nearest bound, for example 31 becomes 30 when June is
        // chosen.
        selectedDay = clamp(selectedDay, lo, hi);
        fill(day_pv, lo, hi, selectedDay, 2);

        atStart = atStart && selectedDay == startDay;
        atEnd = atEnd && selectedDay == endDay;
        lo = atStart ? startHour : 0;
        hi = atEnd ? endHour : 23;
        selectedHour = clamp(selectedHour, lo, hi);
        fill(hour_pv, lo, hi, selectedHour, 2);

        atStart = atStart && selectedHour == startHour;
        atEnd = atEnd && selectedHour == endHour;
        lo = atStart ? startMinute : 0;
        hi = atEnd ? endMinute : 59;
        selectedMinute = clamp(selectedMinute, lo, hi);
        fill(minute_pv, lo, hi, selectedMinute, 2);
    }

    /**
     * Example: clamp(31, 1, 30) gives 30. Because end is never before start, lo never exceeds hi.
     */
    private static int clamp(int value, int lo, int hi) {
        return Math.max(lo, Math.min(hi, value));
    }

    /**
     * Example: from 5 to 6 with two digits gives "05" and "06". Selecting 6 sets index 6 - 5 = 1,
     * which is always in range because the value was clamped first.
     */
    private static void fill(PickerView pickerView, int from, int to, int selected, int digits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.CHINA, "%0" + digits + "d", i));
        }
        pickerView.setData(list);
        pickerView.setSelected(selected - from);
    }

    private String getSelectedTime() {
        if (showSpecificTime) {
            return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                    selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
        }
        return String.format(Locale.CHINA, "%04d-%02d-%02d", selectedYear, selectedMonth, selectedDay);
    }

    /**
     * 显示对话框，选中time（yyyy-MM-dd HH:mm）；超出范围时选中最近的边界，无法解析时选中开始时间
     */
    public void show(String time) {
        Calendar calendar = parse(time);
        // An unreadable time or one earlier than the start selects the start, and a later one
        // selects the end; select only reads the calendar it is given.
        if (calendar.getTimeInMillis() == 0 || calendar.before(startCalendar)) {
            calendar = startCalendar;
        } else if (calendar.after(endCalendar)) {
            calendar = endCalendar;
        }
        select(calendar);
        datePickerDialog.show();
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        showSpecificTime = show;
        // This sets only visibility and the output format; hour and minute are still clamped and
        // kept while hidden.
        int visibility = show ? View.VISIBLE : View.GONE;
        hour_pv.setVisibility(visibility);
        hour_text.setVisibility(visibility);
        minute_pv.setVisibility(visibility);
        minute_text.setVisibility(visibility);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        year_pv.setIsLoop(isLoop);
        month_pv.setIsLoop(isLoop);
        day_pv.setIsLoop(isLoop);
        hour_pv.setIsLoop(isLoop);
        minute_pv.setIsLoop(isLoop);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }
}
