/*
 * Tests the journey of a car order: the user's own order list with status tabs and paging, the
 * actions on an order's detail screen that change its state on the server (start, return with
 * mileage, withdraw), the trip sheet PDF, the approver's queue with approve, reject, audit history
 * and search, and the admin's registration audit. The static helpers are shared by the tests.
 * login stores a login and fills BaseApplication.userInfo, order reads the server's current record
 * so each action is checked where it lands, and row, tapRow and tapRowButton lay a RecyclerView
 * out at a fixed size so its rows exist as views. Robolectric does not hand activity results back
 * by itself, so the tests pass them on with receiveResult to make parent screens reload. Within a
 * test, later steps rely on the server state left by earlier ones.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallerio.yongcheuser.activity.AuditHistoryActivity;
import com.jallerio.yongcheuser.activity.FileDisplayActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyAuditListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.UserAuditListActivity;
import com.jallerio.yongcheuser.bean.MyAuditListBean;
import com.jallerio.yongcheuser.activity.tavelservice.ComAdminRejectApplyActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyApplyListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.OrderDetailActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.UserInfoBean;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/** Order lists, order detail actions and trip sheet, my approvals, registration audit. */
public class OrdersAndApprovalsTest extends AppTestBase {

    /** Stores the login and reads the user back the way the map screen does on resume. */
    static void login(String name, String pwd) throws Exception {
        // After storeLogin saves the credentials, the stored "userinfo" JSON is parsed into the
        // static field the screens read. An empty string makes Gson return null.
        storeLogin(name, pwd);
        BaseApplication.userInfo = new Gson().fromJson(SharePreferenceUtils.getString(
                ApplicationProvider.getApplicationContext(), "userinfo", ""), UserInfoBean.class);
    }

    static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** The order as the server holds it now. */
    static JsonObject order(String userId, String orderId) throws Exception {
        // Queries the server directly instead of through a screen, so the tests can check the
        // state a screen action left, e.g. "90" after starting o01.
        return json(post("http://cloud.carservice.example/orderApi/getOrderDetails", form("userId", userId, "orderId", orderId)))
                .getAsJsonObject("data").getAsJsonObject("order");
    }

    /**
     * Takes the next started intent and fails unless it targets cls, so a wrong navigation fails
     * at the step that caused it.
     */
    static Intent startedBy(Class<?> cls) {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static int count(RecyclerView rv) {
        // Returns 0 while no adapter is attached yet, so waitFor can poll before the list is
        // built.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the row at position (lays the list out first). */
    static void tapRow(RecyclerView rv, int position) {
        View row = row(rv, position);
        // Rows that have a lin_item child take the click there, where their listener is; other
        // rows are clicked as a whole.
        View item = row.findViewById(R.id.lin_item);
        click(item != null ? item : row);
    }

    /** The row at position, scrolled into view and laid out. */
    static View row(RecyclerView rv, int position) {
        // Under Robolectric, scrollToPosition alone lays nothing out. The exact 480x800 measure
        // and layout make the layout manager bind the rows around the position, and
        // findViewByPosition returns null if that position still has no view.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Flings the list down and lets it settle, as a user scrolling to the bottom. */
    static void scrollToBottom(RecyclerView rv) {
        // A fling of 20000 px/s reaches the end of any list these tests load. The loop then
        // advances the main looper in 16 ms frames until the scroll is idle, at most 100 frames
        // (1.6 s), so a list that never settles cannot hang the test.
        rv.fling(0, 20000);
        for (int i = 0; i < 100 && rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    static void selectTab(Activity a, String title) {
        TabLayout tabs = a.findViewById(R.id.tbl_indicator);
        // Selects every tab whose text equals title. String.valueOf turns a tab without text into
        // "null", which no title here matches.
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
    }

    @Test
    public void myOrdersFilterByTabPageOnScrollAndOpenDetail() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyApplyListActivity.class).putExtra("cat_type", "my_order");
        MyApplyListActivity list = Robolectric.buildActivity(MyApplyListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rec_approve_list);
        // 13800000001 is the user whose orders are read back as u1. Twelve orders give a full
        // first page of ten and a second page of two.
        waitFor("first page", () -> count(rv) == 10);
        scrollToBottom(rv);
        waitFor("second page", () -> count(rv) == 12);

        // The "已完成" tab shows only finished orders, whose states are 100 or 110. Of them, o04 is
        // listed first.
        selectTab(list, "已完成");
        waitFor("finished orders", () -> count(rv) == 5);
        for (int i = 0; i < 5; i++) assertTrue(list.applyItems.get(i).getState().matches("100|110"));
        tapRow(rv, 0);
        Intent detail = startedBy(com.jallerio.yongcheuser.activity.tavelservice.OrderDetailActivity.class);
        assertEquals("o04", detail.getStringExtra("order_id"));
        assertEquals("my_order", detail.getStringExtra("list_type"));
    }

    /**
     * Opens an order detail screen with the four extras it reads. The non-empty order code shows
     * the detail reply has arrived and been bound.
     */
    static OrderDetailActivity detail(String listType, String orderId, String linkId, String auditState) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), OrderDetailActivity.class).putExtra("order_id", orderId)
                .putExtra("link_id", linkId).putExtra("list_type", listType).putExtra("audit_state", auditState);
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        waitFor("order detail", () -> ((TextView) d.findViewById(R.id.tv_code)).length() > 0);
        return d;
    }

    static TextView sure(Activity a) {
        return a.findViewById(R.id.tv_sure);
    }

    @Test
    public void myOrderDetailStartsReturnsAndDownloadsTheTripSheet() throws Exception {
        login("13800000001", "123456");
        // o01 starts in a state whose main button is "开始用车"; each step of this test reopens the
        // detail to see the button for the next state.
        OrderDetailActivity d = detail("my_order", "o01", "", "");
        String shown = texts(d);
        assertTrue(shown, shown.contains("京A12345") && shown.contains("刘师傅") && shown.contains("13900000001") && shown.contains("首都国际机场"));
        assertEquals("开始用车", sure(d).getText().toString());
        click(sure(d));
        // Starting the use finishes the screen with RESULT_OK and moves the server order to state
        // 90.
        waitFor("start use", d::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(d).getResultCode());
        assertEquals("90", order("u1", "o01").get("state").getAsString());

        OrderDetailActivity d2 = detail("my_order", "o01", "", "");
        assertEquals("立即还车", sure(d2).getText().toString());
        ((EditText) d2.findViewById(R.id.edt_back_million)).setText("42");
        click(sure(d2));
        waitFor("return", d2::isFinishing);
        JsonObject o = order("u1", "o01");
        assertEquals("100", o.get("state").getAsString());
        assertEquals("42", o.get("mileage").getAsString());

        OrderDetailActivity d3 = detail("my_order", "o01", "", "");
        assertTrue(texts(d3), texts(d3).contains("42.0 km"));
        // The trip sheet is fetched only after the confirm button of the dialog. It is saved as
        // o01.pdf in the app's files directory, and its text carries the mileage just entered.
        click(d3.findViewById(R.id.tv_down_travel_form));
        waitFor("trip sheet dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sure) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sure));
        Intent show = startedBy(FileDisplayActivity.class);
        assertEquals("o01.pdf", show.getStringExtra("file_name"));
        File pdf = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "o01.pdf");
        String head = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(head, head.startsWith("%PDF") && head.contains("Mileage: 42 km"));
        open(show);
    }

    @Test
    public void returnWithoutMileageIsRefusedAndNothingIsSent() throws Exception {
        // 13800000004 is u4, whose order o13 is already in use (state 90). Without a mileage the
        // return is refused with a toast, the screen stays open and the server state does not
        // change.
        login("13800000004", "123456");
        OrderDetailActivity d = detail("my_order", "o13", "", "");
        assertEquals("立即还车", sure(d).getText().toString());
        click(sure(d));
        assertEquals("请填写用车里程", ShadowToast.getTextOfLatestToast());
        assertTrue(!d.isFinishing());
        assertEquals("90", order("u4", "o13").get("state").getAsString());
    }

    @Test
    public void withdrawWithAReasonCancelsTheOrderAndTheListReloads() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyApplyListActivity.class).putExtra("cat_type", "my_order");
        MyApplyListActivity list = Robolectric.buildActivity(MyApplyListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rec_approve_list);
        // The "待审批" tab holds two orders, with o02 first.
        selectTab(list, "待审批");
        waitFor("pending orders", () -> count(rv) == 2);
        tapRow(rv, 0);
        Intent di = startedBy(OrderDetailActivity.class);
        assertEquals("o02", di.getStringExtra("order_id"));
        OrderDetailActivity d = open(di);
        waitFor("order detail", () -> ((TextView) d.findViewById(R.id.tv_code)).length() > 0);
        assertEquals("撤回申请", sure(d).getText().toString());
        // Withdrawing asks for a reason on a separate screen; submitting it sets the order to 170.
        click(sure(d));
        Intent ri = startedBy(ComAdminRejectApplyActivity.class);
        ComAdminRejectApplyActivity reject = open(ri);
        ((EditText) reject.findViewById(R.id.tv_reason_content)).setText("会议改期");
        click(reject.findViewById(R.id.tv_sure));
        waitFor("withdraw", reject::isFinishing);
        JsonObject o = order("u1", "o02");
        assertEquals("170", o.get("state").getAsString());

        // The result chain is passed on by hand: the reason screen's result makes the detail
        // screen finish, and the detail's result makes the list reload. Then only o10 is left
        // pending.
        Shadows.shadowOf(d).receiveResult(ri, Shadows.shadowOf(reject).getResultCode(), null);
        assertTrue(d.isFinishing());
        Shadows.shadowOf(list).receiveResult(di, Shadows.shadowOf(d).getResultCode(), null);
        waitFor("list reloaded", () -> count(rv) == 1);
        assertEquals("o10", list.applyItems.get(0).id);
    }

    /**
     * Index of the first element that matches. The AssertionError makes a missing entry fail here
     * rather than as a bad tap.
     */
    static int position(java.util.List<? extends com.jallerio.yongcheuser.base.BaseBean> l, java.util.function.Predicate<Object> p) {
        for (int i = 0; i < l.size(); i++) if (p.test(l.get(i))) return i;
        throw new AssertionError("not listed");
    }

    @Test
    public void approverPagesApprovesRejectsAndReadsTheAuditHistory() throws Exception {
        // Eight new orders from u1 bring the approver's pending queue to 11, so it spans two
        // pages.
        for (int i = 0; i < 8; i++)
            post("http://www.carservice.example/api/addOrder", form("userId", "u1", "carType", "1", "goTime", "2026-04-0" + (i + 1) + " 09:00", "destination", "北京站"));
        login("13800000002", "123456");
        MyAuditListActivity list = Robolectric.buildActivity(MyAuditListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rec_approve_list);
        waitFor("pending page 1", () -> count(rv) == 10);
        scrollToBottom(rv);
        waitFor("pending page 2", () -> count(rv) == 11);

        // The approver's rows are found by task id, so the test does not depend on the order the
        // server lists them in.
        tapRow(rv, position(list.auditList, t -> "o02".equals(((MyAuditListBean) t).getTaskId())));
        Intent di = startedBy(OrderDetailActivity.class);
        OrderDetailActivity d = open(di);
        waitFor("order detail", () -> ((TextView) d.findViewById(R.id.tv_code)).length() > 0);
        // The overflow icon is clicked first, then the menu item is delivered straight to the
        // activity's listener, which opens the audit history.
        click(d.findViewById(R.id.iv_title_right_three));
        d.onMenuItemClick(new RoboMenuItem(R.id.trace_order));
        AuditHistoryActivity history = open(startedBy(AuditHistoryActivity.class));
        assertTrue(texts(history).contains("提交用车申请"));
        // Approving sets o02 to 50. After the result is passed back, the list reloads without o02
        // and fills up to ten again from the next page.
        assertEquals("通过", sure(d).getText().toString());
        click(sure(d));
        waitFor("approval", d::isFinishing);
        assertEquals("50", order("u1", "o02").get("state").getAsString());
        Shadows.shadowOf(list).receiveResult(di, Shadows.shadowOf(d).getResultCode(), null);
        waitFor("list reloaded", () -> count(rv) == 10 && list.auditList.stream().noneMatch(t -> "o02".equals(t.getTaskId())));

        tapRow(rv, position(list.auditList, t -> "o10".equals(((MyAuditListBean) t).getTaskId())));
        OrderDetailActivity d2 = open(startedBy(OrderDetailActivity.class));
        waitFor("order detail", () -> ((TextView) d2.findViewById(R.id.tv_code)).length() > 0);
        // tv_cancel is the reject button for an approver. It goes through the same reason screen
        // as a withdrawal, and the rejected order ends in state 120.
        click(d2.findViewById(R.id.tv_cancel));
        ComAdminRejectApplyActivity reject = open(startedBy(ComAdminRejectApplyActivity.class));
        ((EditText) reject.findViewById(R.id.tv_reason_content)).setText("非公务出行");
        click(reject.findViewById(R.id.tv_sure));
        waitFor("reject", reject::isFinishing);
        JsonObject o = order("u1", "o10");
        assertEquals("120", o.get("state").getAsString());

        selectTab(list, "已审批");
        // In the "已审批" tab every task has state "2".
        waitFor("decided tab", () -> count(rv) == 10 && list.auditList.stream().allMatch(t -> "2".equals(t.getState())));
        ((EditText) list.findViewById(R.id.edt_search)).setText("北京");
        // The 600 ms idle lets the delayed search fire. The search stays within the decided tab:
        // four tasks whose destination contains "北京", and the tab selection is kept.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor("search in the decided tab", () -> count(rv) == 4
                && list.auditList.stream().allMatch(t -> "2".equals(t.getState()) && t.getTdTask().getDestination().contains("北京")));
        TabLayout tabs = list.findViewById(R.id.tbl_indicator);
        assertEquals("已审批", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
    }

    @Test
    public void historyOfAnOrderWhoseDetailDidNotLoadOpensNothing() throws Exception {
        // o99 has no detail on the server, so the trace menu item finds no order and nextStarted
        // yields null.
        login("13800000001", "123456");
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), OrderDetailActivity.class).putExtra("order_id", "o99")
                .putExtra("link_id", "").putExtra("list_type", "my_order").putExtra("audit_state", "");
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        click(d.findViewById(R.id.iv_title_right_three));
        d.onMenuItemClick(new RoboMenuItem(R.id.trace_order));
        assertNull(nextStarted());
    }

    /**
     * Returns the login reply's "result" code. After an approval the user gets "200", after a
     * rejection "2".
     */
    static String loginResult(String name) throws Exception {
        return json(post("http://www.carservice.example/api/login", form("loginName", name, "passWord", "123456"))).get("result").getAsString();
    }

    @Test
    public void registrationAuditPagesApprovesAndRejects() throws Exception {
        // The pending label follows the loaded rows, not a separate total: it reads 10 after the
        // first page and 12 after the second.
        login("admin", "admin123");
        UserAuditListActivity audit = Robolectric.buildActivity(UserAuditListActivity.class).setup().get();
        RecyclerView rv = audit.findViewById(R.id.rv_audit_user);
        TextView pending = audit.findViewById(R.id.tv_unaudit_num);
        waitFor("pending registrations", () -> count(rv) == 10);
        assertEquals("待审核：10", pending.getText().toString());
        scrollToBottom(rv);
        waitFor("second page", () -> count(rv) == 12);
        assertEquals("待审核：12", pending.getText().toString());

        assertEquals("钱待审", audit.users.get(0).getName());
        // Approving the first registration (钱待审, mobile 13800000005) reloads the list without it,
        // back to one full page.
        tapRowButton(rv, 0, R.id.btn_sure);
        waitFor("list reloaded", () -> count(rv) == 10 && !"钱待审".equals(audit.users.get(0).getName()));
        assertEquals("200", loginResult("13800000005"));

        // The mobile of the new first row is taken before rejecting it, because the reload
        // replaces that row.
        String next = audit.users.get(0).getMobile();
        tapRowButton(rv, 0, R.id.btn_cancel);
        waitFor("list reloaded", () -> !next.equals(audit.users.get(0).getMobile()));
        assertEquals("2", loginResult(next));
    }

    static void tapRowButton(RecyclerView rv, int position, int id) {
        click(row(rv, position).findViewById(id));
    }
}
