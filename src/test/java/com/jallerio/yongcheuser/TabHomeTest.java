/*
 * Exercises the tab-based home screens in Robolectric: the two tab hosts, the app tab's grids and
 * shortcuts, and the location tab with its notices, running trip and car return. It also covers
 * the AMap place search and route plan that create a car application, the my tab with logout, and
 * the drawer page with its fragments. Most tests log a user in with storeLogin, check which screen
 * a click starts through started, and confirm server-side effects by querying the API with call.
 * Results from screens started for a result are passed back by hand with receiveResult. One test
 * points the places data at a rewritten copy through the stubs.places system property and clears
 * it afterwards.
 */
package com.jallerio.yongcheuser;

import static com.jallerio.yongcheuser.MapHomeTest.call;
import static com.jallerio.yongcheuser.MapHomeTest.dialogClick;
import static com.jallerio.yongcheuser.MapHomeTest.field;
import static com.jallerio.yongcheuser.MapHomeTest.started;
import static com.jallerio.yongcheuser.MapHomeTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jallerio.yongcheuser.activity.*;
import com.jallerio.yongcheuser.activity.login.LoginActivity;
import com.jallerio.yongcheuser.activity.main.*;
import com.jallerio.yongcheuser.activity.my.AboutActivity;
import com.jallerio.yongcheuser.activity.my.OperationInstructionActivity;
import com.jallerio.yongcheuser.activity.my.UserInfoActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyApplyListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyAuditListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.TravelServiceActivity;
import com.jallerio.yongcheuser.activity.tavelservice.UserAuditListActivity;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The tab home, its tabs, the drawer page and the AMap place search and route. */
public class TabHomeTest extends AppTestBase {

    /** The screen the shown tab holds (Robolectric's TabHost keeps each tab's intent). */
    private static String currentTab(MainActivity host) {
        // The TabHost's shadow gives the current tab spec, and that spec's shadow gives the intent
        // its content was set from. The component class name then names the tab's screen.
        TabHost tabs = host.findViewById(android.R.id.tabhost);
        return Shadows.shadowOf(Shadows.shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName();
    }

    private static void clickItem(RecyclerView list, int position) {
        // A holder exists only for a position that is already bound. Otherwise
        // findViewHolderForAdapterPosition gives null and this throws. The click goes to the
        // item's lin_item view, not to the whole row.
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lin_item));
    }

    @Test
    public void tabHostsShowTheirThreeTabsAndSwitchOnTap() throws Exception {
        storeLogin("13800000001", "123456");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app tab is shown first. Each radio button then switches to its own screen, and
        // radio_maintab_0 returns to the first.
        assertEquals(MainTabAppActivity.class.getName(), currentTab(host));
        click(host.findViewById(R.id.radio_maintab_1));
        assertEquals(MainTabLocationActivity.class.getName(), currentTab(host));
        click(host.findViewById(R.id.radio_maintab_2));
        assertEquals(MainTabMyActivity.class.getName(), currentTab(host));
        click(host.findViewById(R.id.radio_maintab_0));
        assertEquals(MainTabAppActivity.class.getName(), currentTab(host));

        // The second host uses a TabLayout, and only its three titles and a change of selection
        // are checked.
        MainActivity_new second = Robolectric.buildActivity(MainActivity_new.class).setup().get();
        TabLayout tabs = second.findViewById(R.id.main_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("应用 | 定位 | 我的 | ", texts(tabs));
        tabs.getTabAt(2).select();
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void appTabShowsBannerAndGridsAndEachEntryOpensItsScreen() throws Exception {
        storeLogin("admin", "admin123");
        MainTabAppActivity app = Robolectric.buildActivity(MainTabAppActivity.class).setup().get();
        // The banner's private field shown is read by reflection, and four banner entries are
        // expected.
        assertEquals(4, ((List<?>) field(app.findViewById(R.id.ban_top), "shown")).size());
        RecyclerView functions = app.findViewById(R.id.rec_function);
        RecyclerView reports = app.findViewById(R.id.rec_reports);
        assertEquals("用车人管理 | 派车人管理 | 车辆管理 | 违章查询 | 车辆年检 | 驾证查分 | 评分管理 | 公告管理 | ", texts(functions));
        assertEquals("行程报表 | 违章报表 | 申请统计 | 派车统计 | 审批统计 | 车辆统计 | 评价统计 | OBD报表 | ", texts(reports));
        // Building the tab for a logged-in user must not start any screen.
        assertNull(nextStarted());

        // These are in grid order, so clicking position i must start functionScreens[i]. If the
        // grid is reordered, this array must be reordered too.
        Class<?>[] functionScreens = {UserManagementActivity.class, DispatcherManagementActivity.class, VehicleManagementActivity.class,
                ViolationEnquiryActivity.class, VehicleCheckActivity.class, DrivingLicenseActivity.class, ManageRatingsActivity.class,
                AfficheAdministerActivity.class};
        for (int i = 0; i < functionScreens.length; i++) {
            clickItem(functions, i);
            started(functionScreens[i]);
        }
        Class<?>[] reportScreens = {ScheduleReportActivity.class, ViolationStatementActivity.class, ApplicationStatisticsActivity.class,
                DispatchStatisticsActivity.class, ApprovalStatisticsActivity.class, VehicleStatisticsActivity.class,
                EvaluationStatisticsActivity.class, OBDStatisticsActivity.class};
        for (int i = 0; i < reportScreens.length; i++) {
            clickItem(reports, i);
            started(reportScreens[i]);
        }
        // Each of the four image shortcuts starts its own screen, checked one after another.
        click(app.findViewById(R.id.iv_travel_service));
        started(TravelServiceActivity.class);
        click(app.findViewById(R.id.iv_vehicle_record));
        started(VehicleRecordActivity.class);
        click(app.findViewById(R.id.iv_goto_location));
        started(MainTabLocationActivity.class);
        click(app.findViewById(R.id.iv_mine));
        started(MainTabMyActivity.class);

        MainTabYongCheActivity yongChe = Robolectric.buildActivity(MainTabYongCheActivity.class).setup().get();
        RecyclerView utils = yongChe.findViewById(R.id.rec_utils);
        RecyclerView hardware = yongChe.findViewById(R.id.rec_hardware);
        assertTrue(texts(utils), texts(utils).startsWith("车辆追踪 | 车辆检查 | 车辆防盗 | 电瓶监控 | "));
        assertEquals("U视 | 智梦行 | 小汇助手 | 沃乐动 | U净 | ", texts(hardware));
        // After the more button the utils list holds eight entries; before it, only its first four
        // titles are checked.
        click(yongChe.findViewById(R.id.lin_utils_more));
        assertEquals(8, utils.getAdapter().getItemCount());
        // The first hardware entry shows an in-development toast.
        click(hardware.getChildAt(0).findViewById(R.id.lin_item));
        assertEquals("该功能正在开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appTabAsksForLoginWhenNobodyIsLoggedIn() {
        // Without storeLogin no user is stored, so building the app tab starts the login screen.
        Robolectric.buildActivity(MainTabAppActivity.class).setup();
        started(LoginActivity.class);
    }

    @Test
    public void locationTabShowsPositionNoticesAndTripAndReturnsTheCar() throws Exception {
        // Starting order o01 for u1 before the tab opens gives the user a trip in progress, which
        // the tab must show as the travel tip.
        call("orderApi/uUserStart", "orderId", "o01", "userId", "u1");
        storeLogin("13800000001", "123456");
        MainTabAppActivity app = Robolectric.buildActivity(MainTabAppActivity.class).setup().get();
        click(app.findViewById(R.id.iv_goto_location));
        // The tab is built from the same intent the app tab started, so any extras it carries
        // reach the tab.
        MainTabLocationActivity tab = Robolectric.buildActivity(MainTabLocationActivity.class, started(MainTabLocationActivity.class)).setup().get();
        TextView onPlace = tab.findViewById(R.id.tv_on_place);
        View tip = tab.findViewById(R.id.rl_travel_tip);
        // The first notice title is taken from the API itself, so the assertion follows whatever
        // notices are served.
        String firstNotice = call("api/getOaNotifyList", "pageNo", "1").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("title").getAsString();
        // 泰安市人民政府 is the pick-up the default position yields, the same text the locate button
        // restores in a later test.
        waitFor("pick-up from the position", () -> onPlace.getText().toString().equals("泰安市人民政府"));
        waitFor("notices", () -> texts(tab.findViewById(R.id.notice_content)).contains(firstNotice));
        waitFor("traveling order", () -> tip.getVisibility() == View.VISIBLE);
        assertTrue(texts(tab).contains("欢迎您:张三|示范集团总部"));

        click(tip);
        // Confirming the dialog returns the car. Afterwards the tip hides and the order's state on
        // the server reads 100.
        dialogClick(R.id.dialog_btn_sure);
        waitFor("car returned", () -> tip.getVisibility() == View.GONE);
        JsonObject order = call("orderApi/getOrderDetails", "orderId", "o01", "userId", "u1").getAsJsonObject("data").getAsJsonObject("order");
        assertEquals("100", order.get("state").getAsString());

        // The mine area opens the left menu, and the notice bar opens the notice screen.
        click(tab.findViewById(R.id.rl_mine_container));
        started(MainLeftMenuActivity.class);
        click(tab.findViewById(R.id.notice_content));
        started(AfficheAdministerActivity.class);
    }

    @Test
    public void placeSearchAndRoutePlanApplyForACar() throws Exception {
        storeLogin("13800000002", "123456");
        MainTabAppActivity app = Robolectric.buildActivity(MainTabAppActivity.class).setup().get();
        click(app.findViewById(R.id.iv_goto_location));
        MainTabLocationActivity tab = Robolectric.buildActivity(MainTabLocationActivity.class, started(MainTabLocationActivity.class)).setup().get();
        TextView onPlace = tab.findViewById(R.id.tv_on_place);
        // A pick-up must be present first, because with none, choosing a destination only shows a
        // toast, as a later test checks.
        waitFor("pick-up", () -> onPlace.getText().length() > 0);

        click(tab.findViewById(R.id.ll_select_down_place));
        Intent pick = started(SelectPlaceActivity.class);
        SelectPlaceActivity select = Robolectric.buildActivity(SelectPlaceActivity.class, pick).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_place_list);
        ((EditText) select.findViewById(R.id.edt_select_place)).setText("图书馆");
        waitFor("matches", () -> withText(list, "泰安市图书馆") != null);
        // This query has exactly one match among the places.
        assertEquals(1, list.getAdapter().getItemCount());
        clickItem(list, 0);
        assertTrue(select.isFinishing());
        // The two activities are built separately, so the picker's result intent is handed to the
        // tab by hand as RESULT_OK.
        Shadows.shadowOf(tab).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        assertEquals("泰安市图书馆", ((TextView) tab.findViewById(R.id.tv_off_place)).getText().toString());

        // With both places set, the tab starts the route plan screen, which is built here from
        // that intent.
        UseCarRoutePlanActivity plan = Robolectric.buildActivity(UseCarRoutePlanActivity.class, started(UseCarRoutePlanActivity.class)).setup().get();
        // The map object's overlay list is read by reflection. The route counts as drawn once that
        // list is not empty.
        List<?> overlays = (List<?>) field(field(plan, "aMap"), "overlays");
        waitFor("route drawn", () -> !overlays.isEmpty());
        waitFor("car type tabs", () -> withText(plan.findViewById(R.id.magic_indicator), "中巴车") != null);
        // Choosing 中巴车 here is what makes the stored order's carType 3 later.
        click(withText(plan.findViewById(R.id.magic_indicator), "中巴车"));

        click(plan.findViewById(R.id.tv_use_car_nb));
        Intent numberIntent = started(MySelectActitvity.class);
        Activity number = Robolectric.buildActivity(MySelectActitvity.class, numberIntent).setup().get();
        click(number.findViewById(R.id.select_sure));
        // The number picker's own result code and intent are forwarded, as with the place picker.
        Shadows.shadowOf(plan).receiveResult(numberIntent, Shadows.shadowOf(number).getResultCode(), Shadows.shadowOf(number).getResultIntent());
        click(plan.findViewById(R.id.tv_return_car_date));
        dialogClick(R.id.tv_select);
        dialogClick(R.id.tv_select);
        ((EditText) plan.findViewById(R.id.edt_use_car_reason)).setText("借阅资料");
        click(plan.findViewById(R.id.btn_sure));
        waitFor("applied", plan::isFinishing);
        // A successful application finishes the plan screen and opens the application list with
        // cat_type my_order.
        assertEquals("my_order", started(MyApplyListActivity.class).getStringExtra("cat_type"));

        // The first order in u2's list must hold both places, the car type and the reason exactly
        // as entered.
        JsonObject order = call("api/getOrderList", "userId", "u2", "pageNo", "1").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("泰安市图书馆", order.get("destination").getAsString());
        assertEquals("泰安市人民政府", order.get("byAddress").getAsString());
        assertEquals("3", order.get("carType").getAsString());
        assertEquals("借阅资料", order.get("reason").getAsString());
    }

    @Test
    public void routePlanAsksForTheNumberBeforeApplying() throws Exception {
        storeLogin("13800000002", "123456");
        MainTabAppActivity app = Robolectric.buildActivity(MainTabAppActivity.class).setup().get();
        com.amap.api.services.core.PoiItem from = new com.amap.api.services.core.PoiItem(
                new com.amap.api.services.core.LatLonPoint(36.19478, 117.08795), "泰安市人民政府");
        com.amap.api.services.core.PoiItem to = new com.amap.api.services.core.PoiItem(
                new com.amap.api.services.core.LatLonPoint(36.18930, 117.09605), "泰安市图书馆");
        UseCarRoutePlanActivity.start(app, from, to);
        UseCarRoutePlanActivity plan = Robolectric.buildActivity(UseCarRoutePlanActivity.class, started(UseCarRoutePlanActivity.class)).setup().get();
        // Applying with no number chosen is refused with a toast. The screen stays open and no
        // order is created for u2.
        click(plan.findViewById(R.id.btn_sure));
        assertEquals("请选择用车人数", ShadowToast.getTextOfLatestToast());
        assertTrue(!plan.isFinishing());
        assertEquals(0, call("api/getOrderList", "userId", "u2", "pageNo", "1").getAsJsonObject("data").getAsJsonArray("list").size());

        // then applies on the car type shown first, without switching pages
        waitFor("car type tabs", () -> withText(plan.findViewById(R.id.magic_indicator), "小轿车") != null);
        click(plan.findViewById(R.id.tv_use_car_nb));
        Intent numberIntent = started(MySelectActitvity.class);
        Activity number = Robolectric.buildActivity(MySelectActitvity.class, numberIntent).setup().get();
        click(number.findViewById(R.id.select_sure));
        Shadows.shadowOf(plan).receiveResult(numberIntent, Shadows.shadowOf(number).getResultCode(), Shadows.shadowOf(number).getResultIntent());
        click(plan.findViewById(R.id.tv_return_car_date));
        dialogClick(R.id.tv_select);
        dialogClick(R.id.tv_select);
        click(plan.findViewById(R.id.btn_sure));
        waitFor("applied", plan::isFinishing);
        JsonObject order = call("api/getOrderList", "userId", "u2", "pageNo", "1").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // Without switching tabs, the first car type, 小轿车, is used and stored as carType 1.
        assertEquals("1", order.get("carType").getAsString());
    }

    @Test
    public void placeSearchWithoutNetworkKeepsTheScreenForALaterSearch() {
        SelectPlaceActivity select = Robolectric.buildActivity(SelectPlaceActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_place_list);
        // The current active network is kept so it can be restored. Setting it to null makes the
        // search run offline.
        android.net.ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        org.robolectric.shadows.ShadowConnectivityManager network = Shadows.shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        ((EditText) select.findViewById(R.id.edt_select_place)).setText("图书馆");
        waitFor("the failed search", () -> true);
        // The offline search leaves the list with no rows.
        assertEquals(0, list.getAdapter().getItemCount());
        network.setActiveNetworkInfo(online);
        ((EditText) select.findViewById(R.id.edt_select_place)).setText("图书");
        waitFor("matches", () -> withText(list, "泰安市图书馆") != null);
    }

    @Test
    public void aPickedPickUpStaysWhenTheFirstFixComesLaterAndLocatingRefillsIt() throws Exception {
        storeLogin("13800000002", "123456");
        // the place screen answers before the tab's first location fix is in
        org.robolectric.android.controller.ActivityController<MainTabLocationActivity> opening =
                Robolectric.buildActivity(MainTabLocationActivity.class).create().start().postCreate(null).resume();
        // Keeping the controller lets the test call visible later, after the result has been
        // delivered.
        MainTabLocationActivity tab = opening.get();
        tab.findViewById(R.id.ll_select_up_place).performClick();
        com.amap.api.services.core.PoiItem library = new com.amap.api.services.core.PoiItem(
                new com.amap.api.services.core.LatLonPoint(36.18930, 117.09605), "泰安市图书馆");
        // The result carries the library under on_car_address, the extra that ends up as the tab's
        // pick-up.
        Shadows.shadowOf(tab).receiveResult(started(SelectPlaceActivity.class), Activity.RESULT_OK, new Intent().putExtra("on_car_address", library));
        opening.visible();
        TextView onPlace = tab.findViewById(R.id.tv_on_place);
        waitFor("fix and its address", () -> true);
        // The later fix must not overwrite a pick-up the user has already chosen.
        assertEquals("泰安市图书馆", onPlace.getText().toString());
        // Tapping the locate button refills the pick-up from the current position.
        click(tab.findViewById(R.id.iv_tap_to_location));
        waitFor("pick-up from the position", () -> onPlace.getText().toString().equals("泰安市人民政府"));
    }

    @Test
    public void aPositionWithNoPlaceNearbyLeavesThePickUpToChoose() throws Exception {
        // Copies the places data from stubs/places.json and moves its location to a point where,
        // as asserted below, no pick-up address results.
        JsonObject world = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/places.json")), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        world.getAsJsonObject("location").addProperty("lat", 36.23000);
        world.getAsJsonObject("location").addProperty("lng", 117.06000);
        java.io.File file = java.io.File.createTempFile("places", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), world.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Points stubs.places at the rewritten copy. The finally block clears it so later tests
        // don't see the moved position.
        System.setProperty("stubs.places", file.getPath());
        try {
            storeLogin("13800000002", "123456");
            MainTabLocationActivity tab = Robolectric.buildActivity(MainTabLocationActivity.class).setup().get();
            waitFor("fix and its address", () -> true);
            // With no place nearby the pick-up stays empty, and choosing a destination is refused
            // with a toast.
            assertEquals("", ((TextView) tab.findViewById(R.id.tv_on_place)).getText().toString());
            click(tab.findViewById(R.id.ll_select_down_place));
            assertEquals("请先选择上车地点", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("stubs.places");
        }
    }

    @Test
    public void myTabShowsTheUserOpensItsEntriesAndLogsOut() throws Exception {
        storeLogin("13800000001", "123456");
        MainTabMyActivity my = Robolectric.buildActivity(MainTabMyActivity.class).setup().get();
        // The my tab shows the login name and the department from the stored login.
        assertEquals("13800000001", ((TextView) my.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("示范集团总部", ((TextView) my.findViewById(R.id.tv_dep)).getText().toString());
        // Pairs each clickable view id with the screen it must start, checked in order.
        Object[][] entries = {{R.id.lin_user_info, UserInfoActivity.class}, {R.id.lin_about, AboutActivity.class},
                {R.id.lin_idea, FeedBackActivity.class}, {R.id.lin_operate, OperationInstructionActivity.class}};
        for (Object[] e : entries) {
            click(my.findViewById((Integer) e[0]));
            started((Class<?>) e[1]);
        }
        // These two entries start no screen: one shows a toast, the other a dialog with the
        // service number.
        click(my.findViewById(R.id.lin_oil_order));
        assertEquals("此功能正在开发中", ShadowToast.getTextOfLatestToast());
        click(my.findViewById(R.id.lin_tell));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("0000-0000000"));

        // Logging out opens the login screen and empties the stored userinfo preference.
        click(my.findViewById(R.id.tv_log_out));
        started(LoginActivity.class);
        assertEquals("", SharePreferenceUtils.getString(ApplicationProvider.getApplicationContext(), "userinfo", ""));
    }

    @Test
    public void drawerPageOpensItsEntriesAndItsFragmentsShowTheirTexts() throws Exception {
        storeLogin("13800000001", "123456");
        MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        NavigationView nav = page.findViewById(R.id.nav_view);
        // Pairs each menu id with the screen it opens; nav_home and nav_gallery both open the
        // application list.
        Object[][] items = {{R.id.nav_home, MyApplyListActivity.class}, {R.id.nav_gallery, MyApplyListActivity.class},
                {R.id.nav_slideshow, MyAuditListActivity.class}, {R.id.nav_tools, UserAuditListActivity.class},
                {R.id.nav_send, SettingActivity.class}};
        for (Object[] item : items) {
            // performIdentifierAction runs the menu item's action as if it had been chosen in the
            // drawer.
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            started((Class<?>) item[1]);
        }
        click(nav.findViewById(R.id.tv_yszc));
        started(X5WebActivity.class);
        click(nav.getHeaderView(0).findViewById(R.id.rel_user_info));
        started(UserInfoActivity.class);
        click(nav.getHeaderView(0).findViewById(R.id.ll_instruct));
        started(InstructActivity.class);

        // Each drawer fragment is hosted in turn by a plain FragmentActivity, apart from the
        // drawer page.
        Fragment[] fragments = {new com.jallerio.yongcheuser.activity.main.ui.home.HomeFragment(),
                new com.jallerio.yongcheuser.activity.main.ui.gallery.GalleryFragment(),
                new com.jallerio.yongcheuser.activity.main.ui.slideshow.SlideshowFragment(),
                new com.jallerio.yongcheuser.activity.main.ui.tools.ToolsFragment(),
                new com.jallerio.yongcheuser.activity.main.ui.share.ShareFragment(),
                new com.jallerio.yongcheuser.activity.main.ui.send.SendFragment()};
        String[] names = {"home", "gallery", "slideshow", "tools", "share", "send"};
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (int i = 0; i < fragments.length; i++) {
            // commitNow makes the fragment's view exist before the next line reads it, and replace
            // keeps only one fragment in the content at a time.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragments[i]).commitNow();
            // texts joins view texts with " | ", so removing the separators leaves one sentence
            // per fragment.
            assertEquals("This is " + names[i] + " fragment", texts(fragments[i].getView()).replace(" | ", ""));
        }
    }
}
