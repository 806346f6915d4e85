package com.jallerio.yongcheuser;

import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.count;
import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.json;
import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.login;
import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.open;
import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.order;
import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.startedBy;
import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.activity.tavelservice.InitiatingRequestActivity;
import com.jallerio.yongcheuser.activity.tavelservice.TravelServiceActivity;
import com.jallerio.yongcheuser.view.select.PickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 13: travel service requests, approvals, dispatch, return and evaluation. */
public class TravelServiceTest extends AppTestBase {

    /** Taps the picker wheel the given number of rows below its centre, as a finger would. */
    static void tapWheel(PickerView pv, int rows) {
        float h = pv.getHeight(), y = h / 2 + rows * h / 5, x = pv.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits for the app to start the given screen (skipping screens started before it). */
    static Intent next(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " started", () -> {
            for (Intent n = nextStarted(); n != null && found[0] == null; n = nextStarted())
                if (n.getComponent() != null && cls.getName().equals(n.getComponent().getClassName())) found[0] = n;
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the picker screen the caller started, moves its first wheel and confirms; the result goes back to the caller. */
    static void pick(Activity caller, int rows) throws Exception {
        Intent i = next(MySelectActitvity.class);
        MySelectActitvity select = open(i);
        waitFor("picker laid out", () -> select.findViewById(R.id.select_pv).getHeight() > 0);
        tapWheel(select.findViewById(R.id.select_pv), rows);
        click(select.findViewById(R.id.select_sure));
        assertTrue(select.isFinishing());
        Shadows.shadowOf(caller).receiveResult(i, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
    }

    /** Opens a date picker with a tap, moves the given wheel one row on and confirms. */
    static String pickDate(Activity a, int field, int wheel) {
        click(a.findViewById(field));
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor("date picker laid out", () -> d.findViewById(wheel).getHeight() > 0);
        tapWheel(d.findViewById(wheel), 1);
        click(d.findViewById(R.id.tv_select));
        return ((TextView) a.findViewById(field)).getText().toString();
    }

    static JsonArray myApply(String mobile) throws Exception {
        return json(post("http://www.carservice.example/api/getMyApply", form("perNo", mobile))).getAsJsonArray("data");
    }

    static InitiatingRequestActivity openRequestForm() throws Exception {
        login("13800000001", "123456");
        TravelServiceActivity menu = Robolectric.buildActivity(TravelServiceActivity.class).setup().get();
        click(menu.findViewById(R.id.lin_initiating_application));
        return open(startedBy(InitiatingRequestActivity.class));
    }

    @Test
    public void newRequestIsStoredAndTheSuccessDialogShows() throws Exception {
        InitiatingRequestActivity form = openRequestForm();
        click(form.findViewById(R.id.tv_car_type));
        pick(form, 1);
        assertEquals("舒适型", ((TextView) form.findViewById(R.id.tv_car_type)).getText().toString());
        String go = pickDate(form, R.id.tv_out_time, R.id.day_pv);
        String back = pickDate(form, R.id.tv_in_time, R.id.hour_pv);
        assertNotEquals(go, back);
        ((EditText) form.findViewById(R.id.edt_car_num)).setText("3");
        ((EditText) form.findViewById(R.id.edt_place)).setText("国家会议中心");
        ((EditText) form.findViewById(R.id.edt_message)).setText("参加展会");
        int before = myApply("13800000001").size();
        click(form.findViewById(R.id.tv_sure));
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_result) != null);

        JsonArray applies = myApply("13800000001");
        assertEquals(before + 1, applies.size());
        JsonObject a = applies.get(0).getAsJsonObject();
        assertEquals("舒适型", a.get("vehicleType").getAsString());
        assertEquals("国家会议中心", a.get("outPlace").getAsString());
        assertEquals(go, a.get("tripDate").getAsString());
        assertEquals(back, a.get("returnDate").getAsString());
        assertEquals("3", a.get("perNum").getAsString());
        assertEquals("参加展会", a.get("cause").getAsString());
        assertEquals("审核中", a.get("applyStatus").getAsString());
        ShadowDialog.getLatestDialog().dismiss();
        waitFor("form closes", form::isFinishing);
    }

    @Test
    public void requestWithAFieldLeftEmptyIsRefused() throws Exception {
        InitiatingRequestActivity form = openRequestForm();
        click(form.findViewById(R.id.tv_car_type));
        pick(form, 0);
        pickDate(form, R.id.tv_out_time, R.id.day_pv);
        pickDate(form, R.id.tv_in_time, R.id.hour_pv);
        ((EditText) form.findViewById(R.id.edt_car_num)).setText("2");
        ((EditText) form.findViewById(R.id.edt_message)).setText("开会");
        int before = myApply("13800000001").size();
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请填写正确的外出地点", ShadowToast.getTextOfLatestToast());
        assertEquals(before, myApply("13800000001").size());
    }
}
