/*
 * Robolectric tests that drive the travel-service screens by tapping their views, then check the
 * result by posting straight to the service endpoints and reading the JSON replies. The static
 * helpers near the top form a toolkit the tests share. They tap picker wheels, take the next
 * started screen from the intent queue, open it and hand its result back to the screen that
 * started it. This is needed because separately built activities do not pass results to each
 * other. Each test logs in first, and the order states it asserts build on the seeded data and on
 * earlier steps in the same test.
 */
package com.jallerio.yongcheuser;

import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.count;
import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.json;
import static com.jallerio.yongcheuser.OrdersAndApprovalsTest.login;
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
import android.widget.ExpandableListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.activity.tavelservice.ApplyDetailActivity;
import com.jallerio.yongcheuser.activity.tavelservice.BackCarDetailActivity;
import com.jallerio.yongcheuser.activity.tavelservice.BackCarListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.EvaluateDetailActivity;
import com.jallerio.yongcheuser.activity.tavelservice.EvaluateTravelActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MainToEvaluateTravelActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyEvaluateListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.ApprovalMessageActivity;
import com.jallerio.yongcheuser.activity.tavelservice.AuditDetailActivity;
import com.jallerio.yongcheuser.activity.tavelservice.DispatchCarActivity;
import com.jallerio.yongcheuser.activity.tavelservice.DispatchDetailActivity;
import com.jallerio.yongcheuser.activity.tavelservice.InitiatingRequestActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyDispatchListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.SelectCarListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.TravelApproveListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.TravelServiceActivity;
import com.jallerio.yongcheuser.bean.MyApplyListBean;
import com.jallerio.yongcheuser.bean.MyAuditListBean;
import com.jallerio.yongcheuser.view.select.PickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Travel service requests, approvals, dispatch, return and evaluation. */
public class TravelServiceTest extends AppTestBase {

    /** Taps the picker wheel the given number of rows below its centre, as a finger would. */
    static void tapWheel(PickerView pv, int rows) {
        // The y offset assumes the wheel shows five rows, so one row is a fifth of the height
        // measured from the centre. For example, with a height of 500 and rows = 1, y = 250 + 100
        // = 350; with rows = 0 the tap lands on the centre row.
        float h = pv.getHeight(), y = h / 2 + rows * h / 5, x = pv.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, with no movement in between. The picker
        // therefore sees a tap rather than a fling.
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits for the app to start the given screen (skipping screens started before it). */
    static Intent next(Class<?> cls) {
        // A one-element array lets the lambda record the match, because a local captured by a
        // lambda must be effectively final.
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " started", () -> {
            // Drains the started-intent queue, dropping each intent whose component is a different
            // class. This is how screens started earlier than the wanted one are skipped.
            for (Intent n = nextStarted(); n != null && found[0] == null; n = nextStarted())
                if (n.getComponent() != null && cls.getName().equals(n.getComponent().getClassName())) found[0] = n;
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the picker screen the caller started, moves its first wheel and confirms; the result goes back to the caller. */
    static void pick(Activity caller, int rows) throws Exception {
        // The caller has already been clicked so that it starts the picker; this takes that intent
        // from the queue.
        Intent i = next(MySelectActitvity.class);
        MySelectActitvity select = open(i);
        // tapWheel works from the view height, so tapping before layout would aim every row at y =
        // 0.
        waitFor("picker laid out", () -> select.findViewById(R.id.select_pv).getHeight() > 0);
        tapWheel(select.findViewById(R.id.select_pv), rows);
        click(select.findViewById(R.id.select_sure));
        assertTrue(select.isFinishing());
        // Passes the picker's result code and data to the caller's result handler under the same
        // intent, as if Android had finished the picker.
        Shadows.shadowOf(caller).receiveResult(i, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
    }

    /** Opens a date picker with a tap, moves the given wheel one row on and confirms. */
    static String pickDate(Activity a, int field, int wheel) {
        click(a.findViewById(field));
        // The date picker is a dialog rather than a screen, so it is found through the latest
        // shown dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor("date picker laid out", () -> d.findViewById(wheel).getHeight() > 0);
        tapWheel(d.findViewById(wheel), 1);
        click(d.findViewById(R.id.tv_select));
        // Returns the text the form shows after confirming, so tests can compare it with the value
        // the server stored.
        return ((TextView) a.findViewById(field)).getText().toString();
    }

    /**
     * Posts the mobile number as perNo and returns the data array. Tests compare its size before
     * and after a submit.
     */
    static JsonArray myApply(String mobile) throws Exception {
        return json(post("http://www.carservice.example/api/getMyApply", form("perNo", mobile))).getAsJsonArray("data");
    }

    static InitiatingRequestActivity openRequestForm() throws Exception {
        // Uses the account whose applications the request tests read back through myApply.
        login("13800000001", "123456");
        TravelServiceActivity menu = Robolectric.buildActivity(TravelServiceActivity.class).setup().get();
        click(menu.findViewById(R.id.lin_initiating_application));
        return open(startedBy(InitiatingRequestActivity.class));
    }

    /**
     * Full path through the request form: car type picker, two date pickers, three text fields,
     * submit. The server record is then checked field by field.
     */
    @Test
    public void newRequestIsStoredAndTheSuccessDialogShows() throws Exception {
        InitiatingRequestActivity form = openRequestForm();
        click(form.findViewById(R.id.tv_car_type));
        // Row 1 is one below the centre, so this chooses the second entry of the type picker.
        pick(form, 1);
        assertEquals("商务车", ((TextView) form.findViewById(R.id.tv_car_type)).getText().toString());
        // The outgoing time moves the day wheel and the return time moves the hour wheel. The two
        // strings then differ, which the next assertion checks, so a swap of tripDate and
        // returnDate would be caught.
        String go = pickDate(form, R.id.tv_out_time, R.id.day_pv);
        String back = pickDate(form, R.id.tv_in_time, R.id.hour_pv);
        assertNotEquals(go, back);
        ((EditText) form.findViewById(R.id.edt_car_num)).setText("3");
        ((EditText) form.findViewById(R.id.edt_place)).setText("国家会议中心");
        ((EditText) form.findViewById(R.id.edt_message)).setText("参加展会");
        // Counted before submitting so that exactly one new record can be asserted.
        int before = myApply("13800000001").size();
        click(form.findViewById(R.id.tv_sure));
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_result) != null);

        JsonArray applies = myApply("13800000001");
        assertEquals(before + 1, applies.size());
        // Reads element 0 as the new request, which relies on the list putting the newest entry
        // first.
        JsonObject a = applies.get(0).getAsJsonObject();
        assertEquals("商务车", a.get("vehicleType").getAsString());
        assertEquals("国家会议中心", a.get("outPlace").getAsString());
        assertEquals(go, a.get("tripDate").getAsString());
        assertEquals(back, a.get("returnDate").getAsString());
        assertEquals("3", a.get("perNum").getAsString());
        assertEquals("参加展会", a.get("cause").getAsString());
        assertEquals("审核中", a.get("applyStatus").getAsString());
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the success dialog is what closes the form.
        waitFor("form closes", form::isFinishing);
    }

    /**
     * Same form as above with edt_place left blank. The submit must show the place toast and must
     * add no record.
     */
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

    /** Opens the travel-service menu entry and returns its list once loaded. */
    static TravelApproveListActivity list(int entry, int rows) throws Exception {
        // Builds a fresh menu on each call, so one test can open several lists one after another.
        TravelServiceActivity menu = Robolectric.buildActivity(TravelServiceActivity.class).setup().get();
        click(menu.findViewById(entry));
        TravelApproveListActivity list = open(next(TravelApproveListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rec_approve_list);
        // The expected row count doubles as the signal that loading has finished. A wrong count
        // makes this wait fail rather than the assertions that follow.
        waitFor("request list", () -> count(rv) == rows);
        return list;
    }

    /** Taps the request with this id and opens the screen it starts. */
    static <T extends Activity> T tapRequest(TravelApproveListActivity list, String id, Class<T> screen) throws Exception {
        int pos = -1;
        // Looks up the row by id in the screen's own approvalList, because the display order and
        // any filtering come from the screen, not from the seed order.
        for (int i = 0; i < list.approvalList.size(); i++) if (id.equals(list.approvalList.get(i).id)) pos = i;
        tapRow(list.findViewById(R.id.rec_approve_list), pos);
        return open(next(screen));
    }

    static void waitForDetail(Activity a) {
        // An empty tv_code means the detail request has not yet filled the screen.
        waitFor("request detail", () -> ((TextView) a.findViewById(R.id.tv_code)).length() > 0);
    }

    /** Feeds a finished screen's result back to the screen that started it, as Android does. */
    static void returnResult(Activity caller, Activity done) {
        // Uses the finished screen's own starting intent as the request. This fits screens opened
        // through next, where that intent is the one the caller sent.
        Shadows.shadowOf(caller).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
    }

    /**
     * The approver rejects o10, then searches, picks a car and a dispatcher for o02 and approves
     * it. The server must then show the approval and the chosen values.
     */
    @Test
    public void approverRejectsAndApprovesWithCarAndDispatcher() throws Exception {
        login("13800000002", "123456");
        TravelApproveListActivity list = list(R.id.lin_my_approval, 12);
        ApprovalMessageActivity reject = tapRequest(list, "o10", ApprovalMessageActivity.class);
        waitForDetail(reject);
        // On this screen tv_cancel rejects; the assertion below expects state "120" afterwards.
        click(reject.findViewById(R.id.tv_cancel));
        waitFor("rejected", reject::isFinishing);
        assertEquals("120", order("u1", "o10").get("state").getAsString());
        // Feeding back the closed screen's result is what makes the list reload, which the next
        // wait relies on.
        returnResult(list, reject);
        waitFor("list reloaded", () -> list.approvalList.stream().anyMatch(b -> "o10".equals(b.id) && "已驳回".equals(b.applyStatus)));

        ((EditText) list.findViewById(R.id.edt_search)).setText("北京西站");
        // Advances the paused main looper by 600 ms so any delayed work posted after the text
        // change runs. The search result depends on it.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Two of the twelve rows match the place, and every remaining row must have that outPlace.
        waitFor("search result", () -> count(list.findViewById(R.id.rec_approve_list)) == 2
                && list.approvalList.stream().allMatch(b -> "北京西站".equals(b.outPlace)));
        ApprovalMessageActivity detail = tapRequest(list, "o02", ApprovalMessageActivity.class);
        waitForDetail(detail);
        click(detail.findViewById(R.id.tv_sure));
        // confirm tapped before the car list has arrived
        ActivityController<SelectCarListActivity> carsScreen = Robolectric.buildActivity(SelectCarListActivity.class, next(SelectCarListActivity.class)).create();
        click(carsScreen.get().findViewById(R.id.tv_sure));
        assertEquals("请先选择派车类型", ShadowToast.getTextOfLatestToast());
        // Completes the lifecycle that was held back above. The screen must still be open after
        // the early tap.
        SelectCarListActivity cars = carsScreen.start().postCreate(null).resume().visible().get();
        assertFalse(cars.isFinishing());
        ExpandableListView elv = cars.findViewById(R.id.elv_car);
        waitFor("cars", () -> elv.getExpandableListAdapter().getGroupCount() > 0);
        // Robolectric does not lay out this list on its own, so it is measured and placed at a
        // fixed 480 by 800. Without this, getChildAt would return no row views to click.
        elv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        elv.layout(0, 0, 480, 800);
        // Converts group 0, child 0 into a flat index that counts group headers. getChildAt
        // indexes only visible rows, so the first visible position is subtracted.
        int flat = elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        elv.performItemClick(elv.getChildAt(flat - elv.getFirstVisiblePosition()), flat, 0);
        click(cars.findViewById(R.id.tv_sure));
        assertTrue(cars.isFinishing());
        returnResult(detail, cars);
        // Once a car is chosen, the same button changes its label to dispatch now; the next tap
        // uses it to submit.
        assertEquals("立即派车", ((TextView) detail.findViewById(R.id.tv_sure)).getText().toString());
        click(detail.findViewById(R.id.tv_dispatch_name));
        // Row 0 is the centre entry of the dispatcher picker.
        pick(detail, 0);
        assertEquals("赵调度", ((TextView) detail.findViewById(R.id.tv_dispatch_name)).getText().toString());
        click(detail.findViewById(R.id.tv_sure));
        waitFor("dispatch applied", detail::isFinishing);
        // Read back from the approval detail endpoint to confirm the status, dispatcher, company
        // and brand were all saved.
        JsonObject o = json(post("http://www.carservice.example/api/getApprovalDetail", form("id", "o02"))).getAsJsonObject("data");
        assertEquals("已通过", o.get("applyStatus").getAsString());
        assertEquals("赵调度", o.get("dispatchPer").getAsString());
        assertEquals("顺通租车公司", o.get("companyName").getAsString());
        assertEquals("比亚迪秦", o.get("brand").getAsString());
    }

    static String rowText(TravelApproveListActivity list, int position) {
        // Joins the texts of one row's views, so an assertion can look for a title without knowing
        // the row layout.
        return texts(OrdersAndApprovalsTest.row(list.findViewById(R.id.rec_approve_list), position));
    }

    /**
     * The applicant cancels o10, starts using o01 from the dispatched list, then returns o01. The
     * first return attempt has no mileage and must be refused.
     */
    @Test
    public void userCancelsStartsUseAndReturnsWithMileage() throws Exception {
        login("13800000001", "123456");
        TravelApproveListActivity applies = list(R.id.lin_my_apply, 12);
        ApprovalMessageActivity apply = tapRequest(applies, "o10", ApprovalMessageActivity.class);
        waitForDetail(apply);
        assertEquals("撤销申请", ((TextView) apply.findViewById(R.id.tv_sure)).getText().toString());
        click(apply.findViewById(R.id.tv_sure));
        waitFor("cancelled", apply::isFinishing);
        // Cancelling gives state "170", which differs from the "120" a rejection gives.
        assertEquals("170", order("u1", "o10").get("state").getAsString());

        TravelApproveListActivity dispatched = list(R.id.lin_dispatching_information, 7);
        assertTrue(rowText(dispatched, 0), rowText(dispatched, 0).contains("张三的商务车用车"));
        ApprovalMessageActivity use = tapRequest(dispatched, "o01", ApprovalMessageActivity.class);
        waitForDetail(use);
        assertTrue(texts(use).contains("车牌号：京A12345"));
        // Starting use is a second button, tv_sure_2, on the same detail screen.
        click(use.findViewById(R.id.tv_sure_2));
        waitFor("use started", use::isFinishing);
        assertEquals("90", order("u1", "o01").get("state").getAsString());
        returnResult(dispatched, use);
        waitFor("list reloaded", () -> dispatched.approvalList.stream().anyMatch(b -> "o01".equals(b.id) && "待还车".equals(b.applyStatus)));

        // Six rows here against seven in the dispatched list, each loaded from a fresh menu after
        // o01 moved on.
        TravelApproveListActivity returns = list(R.id.lin_settlement_vehicle, 6);
        ApprovalMessageActivity back = tapRequest(returns, "o01", ApprovalMessageActivity.class);
        waitForDetail(back);
        assertEquals("立即还车", ((TextView) back.findViewById(R.id.tv_sure)).getText().toString());
        click(back.findViewById(R.id.tv_sure));
        // The empty mileage field must stop the return with a toast and leave the screen open.
        assertEquals("请填写正确的公里数", ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.edt_course)).setText("36");
        click(back.findViewById(R.id.tv_sure));
        waitFor("returned", back::isFinishing);
        JsonObject o = order("u1", "o01");
        assertEquals("100", o.get("state").getAsString());
        // The mileage typed on the screen must reach the order as entered.
        assertEquals("36", o.get("mileage").getAsString());
    }

    @Test
    public void dispatcherDispatchesACarAndSeesItInTheDispatchList() throws Exception {
        // Assigns o02 to the dispatcher account directly through the endpoint, so the dispatcher
        // list has this request to act on.
        post("http://www.carservice.example/api/applyDispatchCar", form("id", "o02", "companyId", "cs2", "companyName", "顺通租车公司", "brand", "比亚迪秦", "dispatchPerNo", "13800000004"));
        login("13800000004", "123456");
        // The screen chooses its mode from the "type" extra, so the dispatcher list is opened
        // without going through the menu.
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), TravelApproveListActivity.class).putExtra("type", "my_dispatching");
        TravelApproveListActivity list = Robolectric.buildActivity(TravelApproveListActivity.class, intent).setup().get();
        waitFor("dispatch list", () -> count(list.findViewById(R.id.rec_approve_list)) == 7);
        int row = -1;
        // Like tapRequest, but for a list built here rather than through list().
        for (int i = 0; i < list.approvalList.size(); i++) if ("o02".equals(list.approvalList.get(i).id)) row = i;
        tapRow(list.findViewById(R.id.rec_approve_list), row);
        // the plate field tapped before the request data has arrived
        ActivityController<DispatchCarActivity> dispatchScreen = Robolectric.buildActivity(DispatchCarActivity.class, next(DispatchCarActivity.class)).create();
        click(dispatchScreen.get().findViewById(R.id.tv_license_plate));
        DispatchCarActivity dispatch = dispatchScreen.start().postCreate(null).resume().visible().get();
        // An empty tv_brand means the request data has not arrived; the plate picker needs that
        // data.
        waitFor("request data", () -> ((TextView) dispatch.findViewById(R.id.tv_brand)).length() > 0);
        assertTrue(texts(dispatch), texts(dispatch).contains("小轿车") && texts(dispatch).contains("北京西站"));
        click(dispatch.findViewById(R.id.tv_license_plate));
        pick(dispatch, 0);
        // Choosing a plate fills the driver field as well, so the driver is never typed in.
        assertEquals("吴师傅", ((EditText) dispatch.findViewById(R.id.edt_driver)).getText().toString());
        click(dispatch.findViewById(R.id.tv_sure));
        waitFor("dispatched", dispatch::isFinishing);
        JsonObject o = json(post("http://www.carservice.example/api/getDispatchDetail", form("id", "o02"))).getAsJsonObject("data");
        assertEquals("已派车", o.get("applyStatus").getAsString());
        assertEquals("京A45678", o.get("licensePlate").getAsString());
        assertEquals("吴师傅", o.get("driver").getAsString());

        // This screen reads its items through getOrder()/getOrderId(), unlike approvalList, so the
        // search check and the id lookup below use those getters.
        MyDispatchListActivity mine = Robolectric.buildActivity(MyDispatchListActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.rec_approve_list);
        waitFor("my dispatches", () -> count(rv) == 6);
        ((EditText) mine.findViewById(R.id.edt_search)).setText("北京西站");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor("search result", () -> count(rv) == 2 && mine.dispatchList.stream().allMatch(b -> "北京西站".equals(b.getOrder().getDestination())));
        int pos = -1;
        for (int i = 0; i < mine.dispatchList.size(); i++) if ("o02".equals(mine.dispatchList.get(i).getOrderId())) pos = i;
        tapRow(rv, pos);
        DispatchDetailActivity detail = open(next(DispatchDetailActivity.class));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("YC202603140002") && shown.contains("京A45678") && shown.contains("吴师傅") && shown.contains("北京西站"));
        assertEquals("开始用车", ((TextView) detail.findViewById(R.id.tv_sure)).getText().toString());
        click(detail.findViewById(R.id.tv_sure));
        waitFor("use started", detail::isFinishing);
        // The dispatch detail must close with RESULT_OK, and the order state must move to "90"
        // just as it does when the applicant starts use.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        assertEquals("90", order("u1", "o02").get("state").getAsString());
    }

    /** The server's list item for this order, as the bean the list screens hand on. */
    static <T> T item(String url, String form, String key, String id, Class<T> cls) throws Exception {
        // Scans data.list for the element whose key field equals id and turns it into the bean
        // type the detail screens read from the "detail_bean" extra. It throws AssertionError when
        // the order is not listed. Apply items are matched on "id" and audit items on "taskId".
        for (JsonElement e : json(post(url, form)).getAsJsonObject("data").getAsJsonArray("list"))
            if (id.equals(e.getAsJsonObject().get(key).getAsString())) return new Gson().fromJson(e, cls);
        throw new AssertionError(id + " not listed");
    }

    /**
     * Opens the two detail screens straight from beans taken from the server lists, with no list
     * screen in between. One screen cancels o02 and the other approves o10.
     */
    @Test
    public void applyDetailCancelsAndAuditDetailApproves() throws Exception {
        login("13800000001", "123456");
        MyApplyListBean mine = item("http://www.carservice.example/api/getOrderList", form("userId", "u1", "type", "1"), "id", "o02", MyApplyListBean.class);
        Intent ai = new Intent(ApplicationProvider.getApplicationContext(), ApplyDetailActivity.class).putExtra("detail_bean", mine);
        ApplyDetailActivity apply = Robolectric.buildActivity(ApplyDetailActivity.class, ai).setup().get();
        assertTrue(texts(apply).contains("YC202603140002"));
        assertEquals("撤销申请", ((TextView) apply.findViewById(R.id.tv_sure)).getText().toString());
        click(apply.findViewById(R.id.tv_sure));
        waitFor("cancelled", apply::isFinishing);
        // The cancel screen ends with result code 99 rather than RESULT_OK; this test pins that
        // value.
        assertEquals(99, Shadows.shadowOf(apply).getResultCode());
        assertEquals("170", order("u1", "o02").get("state").getAsString());

        // Logging in again switches to the approver account before the audit list is fetched.
        login("13800000002", "123456");
        MyAuditListBean task = item("http://www.carservice.example/api/getOrderAuditList", form("userId", "u2", "state", "1"), "taskId", "o10", MyAuditListBean.class);
        Intent di = new Intent(ApplicationProvider.getApplicationContext(), AuditDetailActivity.class).putExtra("detail_bean", task);
        AuditDetailActivity audit = Robolectric.buildActivity(AuditDetailActivity.class, di).setup().get();
        assertTrue(texts(audit).contains("YC202603060010"));
        assertEquals("通过", ((TextView) audit.findViewById(R.id.tv_sure)).getText().toString());
        click(audit.findViewById(R.id.tv_sure));
        waitFor("approved", audit::isFinishing);
        // Approving gives state "50", unlike the "120" that rejection gives in the approver test.
        assertEquals("50", order("u1", "o10").get("state").getAsString());
    }

    /**
     * Reads the orderScore object from a different host than the other helpers use, for the
     * evaluation checks.
     */
    static JsonObject score(String userId, String orderId) throws Exception {
        return json(post("http://cloud.carservice.example/orderApi/getOrderDetails", form("userId", userId, "orderId", orderId)))
                .getAsJsonObject("data").getAsJsonObject("orderScore");
    }

    /** Rates on an evaluation screen, submits and closes the success dialog; returns the screen. */
    static Activity rate(Activity eval, float stars, int[] boxes, String text) {
        // The wait ends once the submit button exists, so the form views are there before they are
        // filled.
        waitFor("evaluation form", () -> eval.findViewById(R.id.btn_evaluate_sure) != null);
        ((RatingBar) eval.findViewById(R.id.rb_rating_star)).setRating(stars);
        // Each click toggles one checkbox. The tests then expect the matching flag to be "1" and
        // every unticked one to be "0".
        for (int box : boxes) click(eval.findViewById(box));
        ((EditText) eval.findViewById(R.id.et_evaluate_message)).setText(text);
        click(eval.findViewById(R.id.btn_evaluate_sure));
        // Waits for a dialog that is showing and has the result text view, so an earlier dialog
        // that is still the latest does not match.
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_result) != null);
        assertEquals("提交成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_result)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the success dialog is what closes the evaluation screen with RESULT_OK.
        waitFor("evaluation closes", eval::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(eval).getResultCode());
        return eval;
    }

    /**
     * The return list shows the dispatcher account's only open order, o13. A search that matches
     * nothing must show the empty view; a matching search finds o13, which is then returned and
     * rated.
     */
    @Test
    public void returnFromTheReturnListThenRateTheTrip() throws Exception {
        login("13800000004", "123456");
        BackCarListActivity list = Robolectric.buildActivity(BackCarListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rec_approve_list);
        waitFor("own orders", () -> count(rv) == 1);
        ((EditText) list.findViewById(R.id.edt_search)).setText("北京");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // With no match, the list must be empty and the lin_no_data view must be shown.
        waitFor("no order matches", () -> count(rv) == 0 && list.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
        ((EditText) list.findViewById(R.id.edt_search)).setText("雄安");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor("search result", () -> count(rv) == 1);
        tapRow(rv, 0);
        BackCarDetailActivity detail = open(next(BackCarDetailActivity.class));
        waitFor("car shown", () -> texts(detail).contains("京A34567"));
        assertTrue(texts(detail).contains("周师傅"));
        assertEquals("立即还车", ((TextView) detail.findViewById(R.id.tv_sure)).getText().toString());
        click(detail.findViewById(R.id.tv_sure));
        waitFor("returned", detail::isFinishing);
        // The return leaves o13 in state "100", and the evaluation below moves it to "110".
        assertEquals("100", order("u4", "o13").get("state").getAsString());

        // Returning the car goes straight on to the evaluation screen, which is taken from the
        // intent queue. cb_clean and cb_drive_qua are ticked.
        rate(open(next(EvaluateTravelActivity.class)), 4, new int[]{R.id.cb_clean, R.id.cb_drive_qua}, "准时安全");
        assertEquals("110", order("u4", "o13").get("state").getAsString());
        JsonObject sc = score("u4", "o13");
        assertEquals("4", sc.get("score").getAsString());
        assertEquals("准时安全", sc.get("content").getAsString());
        // cb_clean and cb_drive_qua were ticked, so neatFlag and stableFlag are "1" while goodFlag
        // and smellFlag stay "0".
        assertEquals("1", sc.get("neatFlag").getAsString());
        assertEquals("1", sc.get("stableFlag").getAsString());
        assertEquals("0", sc.get("goodFlag").getAsString());
        assertEquals("0", sc.get("smellFlag").getAsString());
    }

    /**
     * Evaluates o04 from the applicant's evaluation list, going through the list search, the
     * detail screen and the rating screen.
     */
    @Test
    public void evaluationListDetailAndRating() throws Exception {
        login("13800000001", "123456");
        MyEvaluateListActivity list = Robolectric.buildActivity(MyEvaluateListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rec_approve_list);
        waitFor("finished orders", () -> count(rv) == 5);
        ((EditText) list.findViewById(R.id.edt_search)).setText("北京");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Unlike the other searches, this one accepts any destination that contains the search
        // text, not only an exact match.
        waitFor("search result", () -> count(rv) == 2 && list.evaluateList.stream().allMatch(b -> b.getDestination().contains("北京")));
        int pos = -1;
        for (int i = 0; i < list.evaluateList.size(); i++) if ("o04".equals(list.evaluateList.get(i).id)) pos = i;
        tapRow(rv, pos);
        EvaluateDetailActivity detail = open(next(EvaluateDetailActivity.class));
        waitFor("detail", () -> texts(detail).contains("YC202603120004"));
        assertTrue(texts(detail).contains("京A23456"));
        assertEquals("立即评价", ((TextView) detail.findViewById(R.id.tv_sure)).getText().toString());
        click(detail.findViewById(R.id.tv_sure));
        // The detail screen starts a different evaluation screen than the return flow does, but
        // both share the rate() helper and its view ids.
        Activity eval = rate(open(next(MainToEvaluateTravelActivity.class)), 5, new int[]{R.id.cb_server_qua, R.id.cb_air_qua}, "很好");
        // Handing back the rating result must close the detail screen as well.
        returnResult(detail, eval);
        assertTrue(detail.isFinishing());
        JsonObject sc = score("u1", "o04");
        assertEquals("5", sc.get("score").getAsString());
        assertEquals("很好", sc.get("content").getAsString());
        // cb_server_qua and cb_air_qua map to goodFlag and smellFlag, the two flags left "0" in
        // the return test.
        assertEquals("1", sc.get("goodFlag").getAsString());
        assertEquals("1", sc.get("smellFlag").getAsString());
        assertEquals("0", sc.get("neatFlag").getAsString());
        assertEquals("0", sc.get("stableFlag").getAsString());
    }
}
