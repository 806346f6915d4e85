/*
 * Drives the account screens under Robolectric against a live HTTP server. Each test builds an
 * activity, types into its fields with the AppTestBase helpers and clicks, then follows the intent
 * the app started by opening that screen by hand. Server replies arrive on other threads, so any
 * step that needs a reply goes through waitFor, which idles the main looper until a condition
 * holds. Where the app changes server state, the test also checks it by asking the server directly
 * through post and login. AppTestBase clears stored preferences, the held user and the server
 * before each test, so the tests share no state.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.activity.login.AuditingActivity;
import com.jallerio.yongcheuser.activity.login.LoginActivity;
import com.jallerio.yongcheuser.activity.login.ModifyPwdActivity;
import com.jallerio.yongcheuser.activity.login.OrganListActivity;
import com.jallerio.yongcheuser.activity.login.RejectLoginActivity;
import com.jallerio.yongcheuser.activity.login.ResetPwd2Activity;
import com.jallerio.yongcheuser.activity.login.ResetPwdActivity;
import com.jallerio.yongcheuser.activity.login.SignActivity;
import com.jallerio.yongcheuser.activity.main.MainLocationActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.UserInfoBean;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, forgot password, modify password, rejected and pending accounts. */
public class AccountJobsTest extends AppTestBase {

    /**
     * The application context that SharePreferenceUtils writes to, read here to check what a login
     * stored.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Polls until the app has started an activity and returns that intent. nextStarted consumes
     * each intent it hands out, so the one-slot box keeps the non-null value for the caller.
     */
    static Intent started(String what) {
        Intent[] box = new Intent[1];
        waitFor(what, () -> (box[0] = nextStarted()) != null);
        return box[0];
    }

    /** The code the stand-in texted to a phone, read from the stand-in as the user reads the SMS. */
    static String smsCode(String mobile) throws Exception {
        // Asks the server for the last code it issued for the number, so the test can type what a
        // user would read; a reply without data.code makes the parse throw.
        return JsonParser.parseString(post("http://www.carservice.example/__smsCode", form("mobile", mobile)))
                .getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    /**
     * Logs in over HTTP without the UI and returns only the reply's result field, which tests
     * compare with the value they expect after a change to the account.
     */
    static String login(String loginName, String password) throws Exception {
        String body = post("http://www.carservice.example/api/login", form("loginName", loginName, "passWord", password));
        return JsonParser.parseString(body).getAsJsonObject().get("result").getAsString();
    }

    /**
     * Each call builds a new login screen, and setup runs create, start and resume, so its fields
     * are as a fresh launch leaves them.
     */
    private LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    /**
     * A login that starts no screen makes started time out here, so this suits only logins the
     * server answers by moving on.
     */
    private Intent submitLogin(String name, String pwd) {
        LoginActivity login = loginScreen();
        type(login, R.id.edt_name, name);
        type(login, R.id.edt_pwd, pwd);
        click(login.findViewById(R.id.tv_sure));
        return started("login reply");
    }

    /** Picks the first entry of a MySelectActitvity the caller opened and hands the result back. */
    static void pickFirst(Activity caller) {
        // The picker is opened with the intent the caller built, so it shows the caller's choices;
        // its result code and intent are then handed back to the caller through receiveResult.
        Intent it = started("picker");
        MySelectActitvity sel = open(MySelectActitvity.class, it);
        click(sel.findViewById(R.id.select_sure));
        ShadowActivity s = Shadows.shadowOf(sel);
        Shadows.shadowOf(caller).receiveResult(it, s.getResultCode(), s.getResultIntent());
    }

    @Test
    public void logInStoresTheUserAndOpensTheMap() {
        // A good login must open the map screen and store the user JSON and the login name, but
        // leave the password out of storage and the password field blank on the next login screen.
        Intent next = submitLogin("13800000001", "123456");
        assertEquals(MainLocationActivity.class.getName(), next.getComponent().getClassName());
        UserInfoBean user = new Gson().fromJson(SharePreferenceUtils.getString(app, "userinfo", ""), UserInfoBean.class);
        assertEquals("u1", user.id);
        assertEquals("张三", user.getName());
        assertEquals("13800000001", SharePreferenceUtils.getString(app, "username", ""));
        assertEquals("the password is not kept", "", SharePreferenceUtils.getString(app, "userpassword", ""));
        assertEquals("nor filled in again", "", ((EditText) loginScreen().findViewById(R.id.edt_pwd)).getText().toString());
    }

    @Test
    public void logInRefusesAnEmptyFieldAndShowsTheServersMessage() {
        // An empty password is refused with a toast before any request, so this check needs no
        // wait.
        LoginActivity login = loginScreen();
        type(login, R.id.edt_name, "13800000001");
        type(login, R.id.edt_pwd, "");
        click(login.findViewById(R.id.tv_sure));
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast());

        // A wrong password does reach the server, so the test waits for its message, then checks
        // that no screen was started and no user was stored.
        type(login, R.id.edt_pwd, "wrong");
        click(login.findViewById(R.id.tv_sure));
        waitFor("wrong password toast", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertEquals("", SharePreferenceUtils.getString(app, "userinfo", ""));
    }

    @Test
    public void registerLeavesAUserPendingAudit() throws Exception {
        click(loginScreen().findViewById(R.id.tv_sign));
        SignActivity sign = open(SignActivity.class, started("sign screen"));
        type(sign, R.id.edt_phone, "13912345678");
        Button getCode = sign.findViewById(R.id.btn_getcode);
        // The code button disables itself once the request is sent, and the test waits for that
        // before reading the code back from the server.
        click(getCode);
        waitFor("code sent", () -> !getCode.isEnabled());
        type(sign, R.id.edt_verifycode, smsCode("13912345678"));
        type(sign, R.id.edt_name, "新同事");
        type(sign, R.id.edt_pwd, "abc123");
        type(sign, R.id.edt_new_pwd, "abc123");
        click(sign.findViewById(R.id.tv_sex_sel));
        // Each picker takes its first entry; after the identity and department pickers the form
        // must show the picked organisation and office.
        pickFirst(sign);
        click(sign.findViewById(R.id.tv_ide));
        pickFirst(sign);
        assertTrue(texts(sign).contains("示范集团总部"));
        click(sign.findViewById(R.id.tv_depart));
        pickFirst(sign);
        assertTrue(texts(sign).contains("办公室"));
        click(sign.findViewById(R.id.tv_sure));
        waitFor("registered", sign::isFinishing);
        // The new account must log in at once, then row 0 of the first page of the server's user
        // list, read with flag 2, must carry the typed name, sex 0 from the first sex entry, and
        // the picked company and office.
        assertEquals("1", login("13912345678", "abc123"));
        JsonObject newest = JsonParser.parseString(post("http://www.carservice.example/api/getUserList", form("flag", "2", "pageNo", "1")))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("新同事 0 示范集团总部 办公室", newest.get("name").getAsString() + " " + newest.get("sex").getAsString() + " "
                + newest.get("uCompanyName").getAsString() + " " + newest.getAsJsonObject("uOffice").get("name").getAsString());
    }

    /** Taps the first row of an organisation level once its list has arrived. */
    private static void tapFirstOrg(OrganListActivity level) {
        RecyclerView rv = level.findViewById(R.id.rec_organ_list);
        // Rows come from the server, so the wait runs until the adapter has any; row 0 must also
        // be laid out for findViewHolderForAdapterPosition to return it.
        waitFor("organisations", () -> rv.getAdapter().getItemCount() > 0);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_item));
    }

    @Test
    public void organisationPickerWalksThreeLevels() {
        // The top level gets type 0 and no orgId; each lower level is opened from the intent the
        // level above started.
        Intent first = new Intent(app, OrganListActivity.class).putExtra("type", 0).putExtra("orgId", (String) null);
        OrganListActivity top = Robolectric.buildActivity(OrganListActivity.class, first).setup().get();
        tapFirstOrg(top);
        Intent toCompanies = started("company level");
        OrganListActivity companies = open(OrganListActivity.class, toCompanies);
        tapFirstOrg(companies);
        Intent toDepartments = started("department level");
        // The department level must be opened with the id of the company picked one level up.
        assertEquals("g11", toDepartments.getStringExtra("orgId"));
        OrganListActivity departments = open(OrganListActivity.class, toDepartments);
        tapFirstOrg(departments);
        ShadowActivity d = Shadows.shadowOf(departments);
        // The bottom level finishes with result code 99, and the test passes its result up through
        // each level by hand; the top level must then finish holding both the office and the
        // company chosen below.
        assertEquals(99, d.getResultCode());
        Shadows.shadowOf(companies).receiveResult(toDepartments, 99, d.getResultIntent());
        Shadows.shadowOf(top).receiveResult(toCompanies, 99, Shadows.shadowOf(companies).getResultIntent());
        Intent picked = Shadows.shadowOf(top).getResultIntent();
        assertTrue(top.isFinishing());
        assertEquals("g111 办公室 g11 示范集团总部", picked.getStringExtra("orgId") + " " + picked.getStringExtra("orgName")
                + " " + picked.getStringExtra("comId") + " " + picked.getStringExtra("comName"));
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        click(loginScreen().findViewById(R.id.tv_resetpwd));
        ResetPwdActivity reset = open(ResetPwdActivity.class, started("reset screen"));
        type(reset, R.id.edt_username, "13800000001");
        Button getCode = reset.findViewById(R.id.btn_getcode);
        click(getCode);
        waitFor("code sent", () -> !getCode.isEnabled());
        EditText code = reset.findViewById(R.id.edt_verifycode);
        // The app must not fill in the code; the test reads it from the server and types it as a
        // user would.
        assertEquals("the app does not fill the code in", "", code.getText().toString());
        type(reset, R.id.edt_verifycode, smsCode("13800000001"));
        click(reset.findViewById(R.id.btn_next_step));
        ResetPwd2Activity reset2 = open(ResetPwd2Activity.class, started("new password screen"));
        type(reset2, R.id.edt_new_pwd, "654321");
        type(reset2, R.id.edt_newPwd2, "654321");
        click(reset2.findViewById(R.id.btn_next_step));
        // After the new password is entered twice, the flow must return to login, and the server
        // must then accept the new password.
        assertEquals(LoginActivity.class.getName(), started("back to login").getComponent().getClassName());
        assertEquals("200", login("13800000001", "654321"));
    }

    @Test
    public void modifyPasswordChangesItOnTheServer() throws Exception {
        // Both the stored user and BaseApplication.userInfo are set before the screen is built,
        // since the reset before each test clears both.
        storeLogin("13800000001", "123456");
        BaseApplication.userInfo = new Gson().fromJson(SharePreferenceUtils.getString(app, "userinfo", ""), UserInfoBean.class);
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, new Intent(app, ModifyPwdActivity.class)).setup().get();
        type(modify, R.id.edt_old_pwd, "123456");
        // The second and third fields both carry the new password; the screen finishing is the
        // signal that the server took it.
        type(modify, R.id.edt_new_pwd, "pw7890");
        type(modify, R.id.edt_old_pwd2, "pw7890");
        click(modify.findViewById(R.id.btn_next_step));
        waitFor("password changed", modify::isFinishing);
        assertEquals("200", login("13800000001", "pw7890"));
    }

    @Test
    public void pendingAccountWaitsAndRejectedAccountIsDeleted() throws Exception {
        // An account under audit is sent to a screen whose only action goes back. A rejected
        // account's screen shows the reason, and confirming it must delete the account, after
        // which its login gets the expected result.
        AuditingActivity auditing = open(AuditingActivity.class, submitLogin("13800000005", "123456"));
        click(auditing.findViewById(R.id.tv_return));
        assertTrue(auditing.isFinishing());

        RejectLoginActivity reject = open(RejectLoginActivity.class, submitLogin("13800000006", "123456"));
        assertTrue(texts(reject).contains("部门信息不符，请重新注册"));
        click(reject.findViewById(R.id.tv_sure));
        waitFor("rejected account deleted", reject::isFinishing);
        assertEquals("400", login("13800000006", "123456"));
    }
}
