/*
 * Tests the map home screen and the screens it opens, end to end under Robolectric, against a
 * backend reached through post and form. Helpers read private fields by reflection, search view
 * trees for visible text, call the server directly, and skim the started-intent queue for a given
 * screen. Each test logs in and builds the map screen with the guide flag already off, then waits
 * for replies with waitFor. It then either builds the next activity from its caught intent or
 * feeds a result back with receiveResult. Finally it checks what the server stored.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallerio.yongcheuser.activity.AfficheAdministerActivity;
import com.jallerio.yongcheuser.activity.main.BdSelectPlaceActivity;
import com.jallerio.yongcheuser.activity.main.DriveRoutePlanActivity;
import com.jallerio.yongcheuser.activity.main.EvaluateOrderActivity;
import com.jallerio.yongcheuser.activity.main.MainLocationActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The map home and what it leads to (place search, route plan and order, current trip, rating, side menu). */
public class MapHomeTest extends AppTestBase {

    /**
     * Climbs from the object's own class through each superclass and returns the first field
     * declared with that name, private or not, so inherited fields are reachable. It fails the
     * test when no class in the chain declares the field.
     */
    static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // next class up
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly. Only the
     * match's own visibility is checked, so a visible label inside a hidden parent still counts.
     * Returns null when nothing matches.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Paths starting with api/ go to one host and every other path to the other. kv alternates
     * keys and values for the form body, and the reply must parse as a JSON object.
     */
    static JsonObject call(String path, String... kv) throws Exception {
        String host = path.startsWith("api/") ? "http://www.carservice.example/" : "http://cloud.carservice.example/";
        return JsonParser.parseString(post(host + path, form(kv))).getAsJsonObject();
    }

    /**
     * Reads the order's state straight from the server for checks after the screen acted. It fails
     * if the reply lacks data.order.state.
     */
    static String orderState(String orderId) throws Exception {
        return call("orderApi/getOrderDetails", "orderId", orderId, "userId", "u1").getAsJsonObject("data").getAsJsonObject("order").get("state").getAsString();
    }

    /**
     * Marks the guide as already shown before building, so the map screen does not also start
     * InstructActivity.
     */
    static MainLocationActivity mapHome(String loginName, String pwd) throws Exception {
        storeLogin(loginName, pwd);
        SharePreferenceUtils.putBoolean(ApplicationProvider.getApplicationContext(), "preferences_instruct_isfirst", false);
        return Robolectric.buildActivity(MainLocationActivity.class).setup().get();
    }

    /**
     * Pops started intents until one targets the class and returns it. Everything popped before it
     * is dropped, so later lookups see only what was started afterwards. Fails if the queue runs
     * dry.
     */
    static Intent started(Class<?> cls) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /**
     * Acts on whichever dialog was shown last, so it must follow the action that opened that
     * dialog.
     */
    static void dialogClick(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void mapHomeShowsPositionPickUpCarTypesNoticesAndOpensNotices() throws Exception {
        MainLocationActivity home = mapHome("13800000002", "123456");
        TextView onPlace = home.findViewById(R.id.tv_on_place);
        waitFor("pick-up from the location", () -> onPlace.getText().toString().contains("泰安市人民政府"));
        // The count of four checks that the car types loaded into the application are complete,
        // not just present.
        waitFor("car types", () -> BaseApplication.getInstance().getCarTypes() != null
                && BaseApplication.getInstance().getCarTypes().size() == 4);
        // The location data sits two private fields deep. The fix is compared to 1e-6, while the
        // pick-up place below is only required to lie within 1e-3 of it.
        Object myLocation = field(field(home, "baiduMap"), "myLocationData");
        assertEquals(36.19452, (double) field(myLocation, "latitude"), 1e-6);
        assertEquals(117.08860, (double) field(myLocation, "longitude"), 1e-6);
        PoiInfo up = (PoiInfo) field(home, "upPlace");
        assertEquals(36.19452, up.location.latitude, 1e-3);
        // The expected ticker text is the first title of the server's page 1, so the check follows
        // the served data.
        String firstNotice = call("api/getOaNotifyList", "pageNo", "1").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("title").getAsString();
        waitFor("notices ticker", () -> texts(home.findViewById(R.id.notice_content)).contains(firstNotice));

        click(home.findViewById(R.id.iv_title_right_three));
        started(AfficheAdministerActivity.class);
    }

    @Test
    public void placeSearchReturnsThePickedPlaceAndKeepsHistory() throws Exception {
        MainLocationActivity home = mapHome("13800000002", "123456");
        TextView onPlace = home.findViewById(R.id.tv_on_place);
        waitFor("pick-up", () -> onPlace.getText().length() > 0);
        // Discards one pending started intent before the tap, so started finds the picker next.
        nextStarted();
        click(home.findViewById(R.id.ll_select_down_place));
        Intent pick = started(BdSelectPlaceActivity.class);
        BdSelectPlaceActivity select = Robolectric.buildActivity(BdSelectPlaceActivity.class, pick).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_place_list);
        waitFor("nearby places", () -> list.getAdapter().getItemCount() > 0);

        ((EditText) select.findViewById(R.id.edt_select_place)).setText("泰山");
        // Waiting for one match first, then checking the joined row texts for the other matches
        // and for the absence of the row shown before the search.
        waitFor("matches", () -> withText(list, "泰山广场") != null);
        String shown = texts(list);
        assertTrue(shown, shown.contains("泰山红门景区") && shown.contains("泰山站") && !shown.contains("岱庙 |"));
        // The row holding the label is clicked, not the label itself.
        click(((View) withText(list, "泰山红门景区").getParent()));
        assertTrue(select.isFinishing());
        Intent result = Shadows.shadowOf(select).getResultIntent();
        PoiInfo picked = result.getParcelableExtra("on_car_bd_address");
        assertEquals("泰山红门景区", picked.name);
        assertEquals(36.21426, picked.location.latitude, 1e-6);

        // Delivers the picker's result as Android would. A named place makes the map screen open
        // the route plan with it under "to".
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, result);
        Intent plan = started(DriveRoutePlanActivity.class);
        assertEquals("泰山红门景区", ((PoiInfo) plan.getParcelableExtra("to")).name);

        // the picked place is kept first in the history the next search shows
        BdSelectPlaceActivity again = Robolectric.buildActivity(BdSelectPlaceActivity.class, pick).setup().get();
        // A new picker from the same intent lists history first, so row 0 must begin with the
        // place picked above. This shows the history outlives the first picker.
        RecyclerView list2 = again.findViewById(R.id.rv_place_list);
        waitFor("history", () -> list2.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder first = list2.findViewHolderForAdapterPosition(0);
        assertTrue(texts(first.itemView), texts(first.itemView).startsWith("泰山红门景区"));
    }

    @Test
    public void aSearchTypedBeforeTheFixArrivesFillsTheList() throws Exception {
        MainLocationActivity home = mapHome("13800000002", "123456");
        TextView onPlace = home.findViewById(R.id.tv_on_place);
        waitFor("pick-up", () -> onPlace.getText().length() > 0);
        nextStarted();
        click(home.findViewById(R.id.ll_select_down_place));
        // the user types while the screen's own location fix is still on its way
        org.robolectric.android.controller.ActivityController<BdSelectPlaceActivity> opening = Robolectric.buildActivity(
                BdSelectPlaceActivity.class, started(BdSelectPlaceActivity.class)).create().start().postCreate(null).resume();
        ((EditText) opening.get().findViewById(R.id.edt_select_place)).setText("泰山");
        // Text was set between resume and visible, so the search was asked for before the fix. The
        // matches must still arrive, and the nearby place must not replace them.
        BdSelectPlaceActivity select = opening.visible().get();
        RecyclerView list = select.findViewById(R.id.rv_place_list);
        waitFor("matches", () -> withText(list, "泰山红门景区") != null);
        // Nothing was tapped, so the picker stays open.
        assertFalse(select.isFinishing());
        assertFalse(texts(list), texts(list).contains("泰安市人民政府"));
    }

    @Test
    public void aPlacePickerOpenedBeforeAnyFixSearchesOnceItsOwnFixArrives() throws Exception {
        // Only the login is stored; no map screen runs in this test.
        storeLogin("13800000002", "123456");
        // the map screen had no fix yet, so it hands on none
        org.robolectric.android.controller.ActivityController<BdSelectPlaceActivity> opening = Robolectric.buildActivity(
                BdSelectPlaceActivity.class, new Intent(ApplicationProvider.getApplicationContext(), BdSelectPlaceActivity.class))
                .create().start().postCreate(null).resume();
        ((EditText) opening.get().findViewById(R.id.edt_select_place)).setText("泰山");
        RecyclerView list = opening.visible().get().findViewById(R.id.rv_place_list);
        waitFor("matches", () -> withText(list, "泰山红门景区") != null);
    }

    /** On the route plan screen, picks the number picker's first entry (one passenger) and the first offered date. */
    static void pickOnePassengerAndDate(DriveRoutePlanActivity plan) {
        click(plan.findViewById(R.id.tv_use_car_nb));
        Intent numberIntent = started(com.jallerio.yongcheuser.activity.MySelectActitvity.class);
        Activity number = Robolectric.buildActivity(com.jallerio.yongcheuser.activity.MySelectActitvity.class, numberIntent).setup().get();
        // Confirming without touching the wheel keeps its first row.
        click(number.findViewById(R.id.select_sure));
        // The picker's own result code and intent go back to the route plan, which must then show
        // one passenger.
        Shadows.shadowOf(plan).receiveResult(numberIntent, Shadows.shadowOf(number).getResultCode(), Shadows.shadowOf(number).getResultIntent());
        assertEquals("1人", ((TextView) plan.findViewById(R.id.tv_use_car_nb)).getText().toString());
        click(plan.findViewById(R.id.tv_use_car_date));
        // The same button id is tapped twice, and each tap goes to whatever dialog is latest at
        // that moment.
        dialogClick(R.id.tv_select);
        dialogClick(R.id.tv_select);
    }

    @Test
    public void routePlanAndOrderSendsTheOrderAndOpensMyApplies() throws Exception {
        MainLocationActivity home = mapHome("13800000002", "123456");
        TextView onPlace = home.findViewById(R.id.tv_on_place);
        waitFor("pick-up", () -> onPlace.getText().length() > 0);
        nextStarted();
        click(home.findViewById(R.id.ll_select_down_place));
        Intent pick = started(BdSelectPlaceActivity.class);
        // The picker is skipped: a named place with coordinates is returned to the map screen
        // directly.
        PoiInfo to = new PoiInfo();
        to.name = "泰安站";
        to.address = "泰安市岱岳区站前路1号";
        to.location = new LatLng(36.17002, 117.04187);
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("on_car_bd_address", to));
        Intent planIntent = started(DriveRoutePlanActivity.class);

        DriveRoutePlanActivity plan = Robolectric.buildActivity(DriveRoutePlanActivity.class, planIntent).setup().get();
        // The map's private overlay list is held by reference, so the wait sees overlays added
        // once the route is drawn.
        List<?> overlays = (List<?>) field(field(plan, "baiduMap"), "overlays");
        waitFor("route drawn", () -> !overlays.isEmpty());
        waitFor("car type tabs", () -> withText(plan.findViewById(R.id.magic_indicator), "商务车") != null);
        // The chosen tab decides the carType sent, checked as 2 below; the next test keeps the
        // first tab and expects 1.
        click(withText(plan.findViewById(R.id.magic_indicator), "商务车"));

        pickOnePassengerAndDate(plan);
        ((EditText) plan.findViewById(R.id.edt_use_car_reason)).setText("去车站接人");
        click(plan.findViewById(R.id.btn_sure));
        waitFor("order sent", plan::isFinishing);
        Intent applies = started(com.jallerio.yongcheuser.activity.tavelservice.MyApplyListActivity.class);
        assertEquals("my_order", applies.getStringExtra("cat_type"));

        // Reads the newest order of u2 back from the server to check each form value, with state
        // 10 right after sending.
        JsonObject order = call("api/getOrderList", "userId", "u2", "pageNo", "1").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("泰安站", order.get("destination").getAsString());
        assertEquals("2", order.get("carType").getAsString());
        assertEquals("1", order.get("num").getAsString());
        assertEquals("去车站接人", order.get("reason").getAsString());
        assertEquals("10", order.get("state").getAsString());
    }

    @Test
    public void routePlanOnTheFirstCarTypeOrdersThatType() throws Exception {
        MainLocationActivity home = mapHome("13800000002", "123456");
        // Waits on the private pick-up place itself, because start takes it as the origin.
        waitFor("pick-up", () -> field(home, "upPlace") != null);
        PoiInfo to = new PoiInfo();
        to.name = "泰安站";
        to.location = new LatLng(36.17002, 117.04187);
        DriveRoutePlanActivity.start(home, (PoiInfo) field(home, "upPlace"), to);
        DriveRoutePlanActivity plan = Robolectric.buildActivity(DriveRoutePlanActivity.class, started(DriveRoutePlanActivity.class)).setup().get();
        waitFor("car type tabs", () -> withText(plan.findViewById(R.id.magic_indicator), "小轿车") != null);
        pickOnePassengerAndDate(plan);
        click(plan.findViewById(R.id.btn_sure));
        waitFor("order sent", plan::isFinishing);
        JsonObject order = call("api/getOrderList", "userId", "u2", "pageNo", "1").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1", order.get("carType").getAsString());
    }

    @Test
    public void aNamelessDestinationOpensNoRoutePlan() throws Exception {
        MainLocationActivity home = mapHome("13800000002", "123456");
        TextView onPlace = home.findViewById(R.id.tv_on_place);
        waitFor("pick-up", () -> onPlace.getText().length() > 0);
        nextStarted();
        click(home.findViewById(R.id.ll_select_down_place));
        Intent pick = started(BdSelectPlaceActivity.class);
        // An empty PoiInfo has no name, so the map screen starts nothing.
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("on_car_bd_address", new PoiInfo()));
        assertNull(nextStarted());
    }

    @Test
    public void currentTripShowsTheCarBoardsReturnsAndOpensRating() throws Exception {
        // This login has a dispatched order, so the trip panel fills in.
        MainLocationActivity home = mapHome("13800000001", "123456");
        TextView status = home.findViewById(R.id.tv_traveling_status);
        waitFor("car of the dispatched order", () -> texts(home).contains("京A12345"));
        assertEquals("确认上车", status.getText().toString());
        assertTrue(texts(home).contains("刘师傅"));
        // straight route from the car (39.915, 116.404) to the order's pick-up (39.9087, 116.3975)
        assertEquals("893", ((TextView) home.findViewById(R.id.tv_dialog_distance)).getText().toString());
        assertEquals("2分钟", ((TextView) home.findViewById(R.id.tv_dialog_left_time)).getText().toString());
        List<?> overlays = (List<?>) field(field(home, "baiduMap"), "overlays");
        assertFalse("car marker and route", overlays.isEmpty());
        // Running queued main-thread work lets the zoom to the route finish before the locate
        // button is checked.
        ShadowLooper.idleMainLooper();
        assertTrue("locate button after the zoom to the route", home.findViewById(R.id.iv_tap_to_location).isEnabled());

        // The first tip tap plus confirm tells the server the user boarded, moving the order to
        // state 90 and switching the status label.
        click(home.findViewById(R.id.rl_travel_tip));
        dialogClick(R.id.dialog_btn_sure);
        waitFor("boarded", () -> "结算还车".contentEquals(status.getText()));
        assertEquals("90", orderState("o01"));

        click(home.findViewById(R.id.rl_travel_tip));
        dialogClick(R.id.dialog_btn_sure);
        // The second confirm leads to a mileage dialog, whose entry is sent with the return.
        Dialog mileage = ShadowDialog.getLatestDialog();
        ((EditText) mileage.findViewById(R.id.edt_back_million)).setText("128");
        click(mileage.findViewById(R.id.dialog_btn_sure));
        Intent rate = null;
        // Polls for up to 10 seconds. Each pass lets replies run and pops one started intent,
        // since other screens may start before the rating screen. If it never comes, rate stays
        // null and the next line fails.
        long end = System.currentTimeMillis() + 10000;
        while (rate == null && System.currentTimeMillis() < end) {
            waitFor("reply", () -> true);
            Intent i = nextStarted();
            if (i != null && EvaluateOrderActivity.class.getName().equals(i.getComponent().getClassName())) rate = i;
        }
        assertEquals("o01", rate.getStringExtra("order_id"));
        // Returning with mileage moves the order to state 100 and stores the typed 128.
        JsonObject order = call("orderApi/getOrderDetails", "orderId", "o01", "userId", "u1").getAsJsonObject("data").getAsJsonObject("order");
        assertEquals("100", order.get("state").getAsString());
        assertEquals("128", order.get("mileage").getAsString());
    }

    @Test
    public void theTripPollPicksUpAStartedTripAndAnEmptyMileageReturnsNothing() throws Exception {
        MainLocationActivity home = mapHome("13800000001", "123456");
        TextView status = home.findViewById(R.id.tv_traveling_status);
        waitFor("car of the dispatched order", () -> texts(home).contains("京A12345"));
        assertEquals("确认上车", status.getText().toString());
        // Starts the trip on the server behind the screen's back, so only the screen's polling can
        // notice it.
        call("orderApi/uUserStart", "orderId", "o01", "userId", "u1");
        // Advances the main looper ten seconds so the poll's delayed work runs.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        waitFor("trip in use", () -> "结算还车".contentEquals(status.getText()));
        click(home.findViewById(R.id.rl_travel_tip));
        dialogClick(R.id.dialog_btn_sure);
        Dialog mileage = ShadowDialog.getLatestDialog();
        // With an empty mileage field nothing may be sent. After a short real wait, the dialog is
        // still showing and the order stays at 90.
        click(mileage.findViewById(R.id.dialog_btn_sure));
        Thread.sleep(300);
        waitFor("idle", () -> true);
        assertTrue(mileage.isShowing());
        assertEquals("90", orderState("o01"));
    }

    @Test
    public void ratingFiltersTipsByStarsAndStoresTheScore() throws Exception {
        storeLogin("13800000001", "123456");
        // No map screen runs here, so the user info the screens read from the application is
        // restored from the login stored above.
        BaseApplication.userInfo = new com.google.gson.Gson().fromJson(
                SharePreferenceUtils.getString(ApplicationProvider.getApplicationContext(), "userinfo", ""),
                com.jallerio.yongcheuser.bean.UserInfoBean.class);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Differs from the next test only in the sixth argument, 1 here and 0 there.
        EvaluateOrderActivity.start(caller, "o04", "YC202603120004", "2", "2026-03-12 08:00:00", 1, 1002);
        EvaluateOrderActivity rate = Robolectric.buildActivity(EvaluateOrderActivity.class, nextStarted()).setup().get();
        waitFor("tips", () -> !((List<?>) field(rate, "allTips")).isEmpty());
        ((RatingBar) rate.findViewById(R.id.arb_grade_step1)).setRating(4);
        RecyclerView tips = rate.findViewById(R.id.rv_evaluate_tip);
        // Four stars leave two of the loaded tips. The wait counts child views, so the list must
        // already be laid out.
        waitFor("tips of 4 stars", () -> tips.getChildCount() == 2);
        assertEquals("准时到达 | 路线熟悉 | ", texts(tips));
        // Only this tip is chosen. The server stores it with yesNo 1 and the other shown tip with
        // 0, checked below as e42 and e41.
        click(withText(tips, "路线熟悉"));
        ((EditText) rate.findViewById(R.id.tv_evaluate_content)).setText("准时");
        click(rate.findViewById(R.id.btn_submit));
        waitFor("rating stored", rate::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(rate).getResultCode());

        JsonObject data = call("orderApi/getOrderDetails", "orderId", "o04", "userId", "u1").getAsJsonObject("data");
        assertEquals("4", data.getAsJsonObject("orderScore").get("score").getAsString());
        // A stored rating carries score 4 and moves the order to state 110.
        assertEquals("110", data.getAsJsonObject("order").get("state").getAsString());
        String dims = data.getAsJsonArray("orderDimensionList").toString();
        assertTrue(dims, dims.contains("\"yesNo\":\"1\",\"orderEvaluate\":{\"id\":\"e42\""));
        assertTrue(dims, dims.contains("\"yesNo\":\"0\",\"orderEvaluate\":{\"id\":\"e41\""));
    }

    @Test
    public void ratingFromTheOrderWithoutTheTipListStaysOpen() throws Exception {
        storeLogin("13800000001", "123456");
        BaseApplication.userInfo = new com.google.gson.Gson().fromJson(
                SharePreferenceUtils.getString(ApplicationProvider.getApplicationContext(), "userinfo", ""),
                com.jallerio.yongcheuser.bean.UserInfoBean.class);
        // With no active network, the submit stops at the network check, shows its toast and
        // leaves the screen open.
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluateOrderActivity.start(caller, "o04", "YC202603120004", "2", "2026-03-12 08:00:00", 0, 1002);
        EvaluateOrderActivity rate = Robolectric.buildActivity(EvaluateOrderActivity.class, nextStarted()).setup().get();
        ((EditText) rate.findViewById(R.id.tv_evaluate_content)).setText("准时");
        click(rate.findViewById(R.id.btn_submit));
        assertEquals("网络不给力，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
    }

    @Test
    public void sideMenuShowsEntriesByRoleWithTheRedDotAndOpensThem() throws Exception {
        MainLocationActivity home = mapHome("13800000002", "123456");
        // The map screen shows the red dot once it learns that approvals are waiting for this
        // user.
        waitFor("red dot for waiting approvals", () -> home.findViewById(R.id.iv_red_circle).getVisibility() == View.VISIBLE);
        nextStarted();
        click(home.findViewById(R.id.rl_mine_container));
        Activity menu = Robolectric.buildActivity(com.jallerio.yongcheuser.activity.main.MainLeftMenuActivity.class, started(
                com.jallerio.yongcheuser.activity.main.MainLeftMenuActivity.class)).setup().get();
        waitFor("menu red dot", () -> menu.findViewById(R.id.v_red_circle).getVisibility() == View.VISIBLE);
        assertTrue(texts(menu).contains("李审批"));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.lin_my_approval).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.lin_all_order).getVisibility());
        // Each row pairs a menu entry id with the screen it must start; the two links both open
        // CompanyYszcActivity. Because started consumes intents, each click's intent is found
        // afresh.
        Object[][] entries = {
                {R.id.lin_my_apply, com.jallerio.yongcheuser.activity.tavelservice.MyApplyListActivity.class},
                {R.id.lin_my_approval, com.jallerio.yongcheuser.activity.tavelservice.MyAuditListActivity.class},
                {R.id.lin_setting, com.jallerio.yongcheuser.activity.SettingActivity.class},
                {R.id.rel_user_info, com.jallerio.yongcheuser.activity.my.UserInfoActivity.class},
                {R.id.ll_instruct, com.jallerio.yongcheuser.activity.InstructActivity.class},
                {R.id.tv_yszc, com.jallerio.yongcheuser.activity.CompanyYszcActivity.class},
                {R.id.tv_fwtk, com.jallerio.yongcheuser.activity.CompanyYszcActivity.class}};
        for (Object[] e : entries) {
            click(menu.findViewById((Integer) e[0]));
            started((Class<?>) e[1]);
        }
        click(menu.findViewById(R.id.view_out));
        assertTrue(menu.isFinishing());

        // Logs in again as other roles and builds the menu directly. The admin sees all orders,
        // which opens the applies list in all_order mode; the plain user sees neither approvals
        // nor all orders.
        storeLogin("admin", "admin123");
        Activity adminMenu = Robolectric.buildActivity(com.jallerio.yongcheuser.activity.main.MainLeftMenuActivity.class).setup().get();
        assertEquals(View.VISIBLE, adminMenu.findViewById(R.id.lin_all_order).getVisibility());
        click(adminMenu.findViewById(R.id.lin_all_order));
        assertEquals("all_order", started(com.jallerio.yongcheuser.activity.tavelservice.MyApplyListActivity.class).getStringExtra("cat_type"));
        storeLogin("13800000001", "123456");
        Activity userMenu = Robolectric.buildActivity(com.jallerio.yongcheuser.activity.main.MainLeftMenuActivity.class).setup().get();
        assertEquals(View.GONE, userMenu.findViewById(R.id.lin_my_approval).getVisibility());
        assertEquals(View.GONE, userMenu.findViewById(R.id.lin_all_order).getVisibility());
    }
}
