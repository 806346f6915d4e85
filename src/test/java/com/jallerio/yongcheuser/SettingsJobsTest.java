/*
 * Tests the settings screen and the screens it leads to, the avatar upload on the user info
 * screen, feedback with images, and the push alias kept in step with login and logout.
 * JPushInterface here exposes static alias and pushStopped fields; they are reset before each test
 * so one test's login or logout cannot leak into the next. settings stores a login before building
 * the settings screen, and pickPhotos stands in for the photo picker by writing PNG files and
 * delivering them as its result. feedback waits until the feedback screen has received its upload
 * address before a test acts on it.
 */
package com.jallerio.yongcheuser;

import static com.jallerio.yongcheuser.AccountJobsTest.open;
import static com.jallerio.yongcheuser.AccountJobsTest.started;
import static com.jallerio.yongcheuser.AccountJobsTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallerio.yongcheuser.activity.CompanyYszcActivity;
import com.jallerio.yongcheuser.activity.FeedBackActivity;
import com.jallerio.yongcheuser.activity.SettingActivity;
import com.jallerio.yongcheuser.activity.login.LoginActivity;
import com.jallerio.yongcheuser.activity.my.AboutActivity;
import com.jallerio.yongcheuser.activity.my.OperationInstructionActivity;
import com.jallerio.yongcheuser.activity.my.UserInfoActivity;
import com.jallerio.yongcheuser.activity.my.VerInfoActivity;
import com.jallerio.yongcheuser.jpush.XService;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Settings and its screens, user info and avatar, feedback, push alias. */
public class SettingsJobsTest extends AppTestBase {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * Application context used to build intents and to reach preferences, cache and resources.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void noPushState() {
        // Both fields are static, so without this reset a value set by an earlier test would still
        // be there.
        JPushInterface.alias = null;
        JPushInterface.pushStopped = false;
    }

    private SettingActivity settings() throws Exception {
        // The settings screen reads the stored login, so it has to be in place before the activity
        // is built.
        storeLogin("13800000001", "123456");
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    /** Hands photos back to the caller the way PictureSelector returns them. */
    private void pickPhotos(Activity caller, Intent picker, String... names) throws Exception {
        // Each name becomes a file in the cache directory holding the same PNG bytes. Both the
        // original and the compressed path point at that file, and the file is marked compressed,
        // so the caller can upload it whichever path it reads.
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File f = new File(app.getCacheDir(), name);
            Files.write(f.toPath(), PNG);
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            m.setMimeType("image/png");
            picked.add(m);
        }
        // The list is delivered as a RESULT_OK result for the picker's own intent, so it reaches
        // the request the caller made.
        Shadows.shadowOf(caller).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /**
     * Clicks the entry and returns the class name of the screen it started.
     */
    private String openedBy(Activity from, int id) {
        click(from.findViewById(id));
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void settingsOpenTheirScreensAndLogOut() throws Exception {
        SettingActivity s = settings();
        // The header line joins the phone number and the company with " | ". The new-version red
        // dot is hidden.
        assertTrue(texts(s).contains("13800000001 | 示范集团总部"));
        assertEquals(View.GONE, s.findViewById(R.id.v_new_red_tip).getVisibility());
        assertEquals(UserInfoActivity.class.getName(), openedBy(s, R.id.lin_user_info));
        assertEquals(FeedBackActivity.class.getName(), openedBy(s, R.id.lin_idea));
        click(s.findViewById(R.id.lin_about));
        assertTrue(texts(open(AboutActivity.class, nextStarted())).contains("关于我们"));
        click(s.findViewById(R.id.lin_bankcard));
        assertTrue(texts(open(VerInfoActivity.class, nextStarted())).contains("V1.1"));
        Activity guide = Robolectric.buildActivity(OperationInstructionActivity.class, new Intent(app, OperationInstructionActivity.class)).setup().get();
        assertTrue(texts(guide).contains("操作指南"));

        // The privacy and terms links are on the login screen. Both lead to CompanyYszcActivity,
        // which tells them apart by the title it shows.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        click(login.findViewById(R.id.tv_yszc));
        CompanyYszcActivity privacy = open(CompanyYszcActivity.class, nextStarted());
        assertEquals(app.getString(R.string.yszc_title), ((TextView) privacy.findViewById(R.id.tv_content_title)).getText().toString());
        click(login.findViewById(R.id.tv_fwtk));
        CompanyYszcActivity service = open(CompanyYszcActivity.class, nextStarted());
        assertEquals(app.getString(R.string.fwxy_title), ((TextView) service.findViewById(R.id.tv_content_title)).getText().toString());
        // More than 100 characters shows the terms text was loaded, not just its title.
        assertTrue(((TextView) service.findViewById(R.id.tv_content)).getText().length() > 100);

        // Logging out clears the stored user, stops push, finishes settings and returns to the
        // login screen.
        click(s.findViewById(R.id.tv_log_out));
        assertEquals("", SharePreferenceUtils.getString(app, "userinfo", ""));
        assertTrue(JPushInterface.pushStopped);
        assertTrue(s.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void userInfoShowsTheUserAndUploadsANewAvatar() throws Exception {
        UserInfoActivity info = open(UserInfoActivity.class, startedFromSettings(R.id.lin_user_info));
        String shown = texts(info);
        for (String t : new String[]{"张三", "办公室", "示范集团总部", "13800000001", "用户"}) assertTrue(shown, shown.contains(t));
        // The photo opens a dialog whose modify entry starts the picker. The picked file is
        // uploaded, and the stored user's photo path then contains "/avatar/".
        click(info.findViewById(R.id.iv_user_photo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_modify_photo).performClick();
        pickPhotos(info, started("photo picker"), "avatar.png");
        waitFor("avatar stored", () -> SharePreferenceUtils.getString(app, "userinfo", "").contains("/avatar/"));
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());

        // The server's own record of u1 must hold the same photo path as the stored user, and
        // fetching that path must return the exact PNG bytes that were picked.
        JsonObject user = JsonParser.parseString(post("http://www.carservice.example/api/getUserInfo", form("userId", "u1")))
                .getAsJsonObject().getAsJsonObject("data");
        assertTrue(SharePreferenceUtils.getString(app, "userinfo", "").contains(user.get("photo").getAsString()));
        try (java.io.InputStream in = new java.net.URL("http://www.carservice.example" + user.get("photo").getAsString()).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
        ImageView photo = info.findViewById(R.id.iv_user_photo);
        // Glide's placeholder and error image are resource bitmaps; a decoded avatar is circle-cropped to the view.
        waitFor("avatar decoded and drawn", () -> photo.getDrawable() instanceof BitmapDrawable
                && Shadows.shadowOf(((BitmapDrawable) photo.getDrawable()).getBitmap()).getCreatedFromResId() == -1
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == Math.min(photo.getWidth(), photo.getHeight()));
    }

    /**
     * Each call builds a fresh settings screen after storing the login, and returns what the
     * clicked entry started.
     */
    private Intent startedFromSettings(int entry) throws Exception {
        click(settings().findViewById(entry));
        return nextStarted();
    }

    private FeedBackActivity feedback() throws Exception {
        FeedBackActivity f = open(FeedBackActivity.class, startedFromSettings(R.id.lin_idea));
        // uploadUrl is private, so reflection reads it. The screen fetches it after opening, and
        // acting before it is set would leave no address for the images.
        java.lang.reflect.Field url = FeedBackActivity.class.getDeclaredField("uploadUrl");
        url.setAccessible(true);
        waitFor("upload address", () -> {
            try {
                return url.get(f) != null;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        return f;
    }

    @Test
    public void feedbackUploadsImagesAndIsStored() throws Exception {
        FeedBackActivity f = feedback();
        click(f.findViewById(R.id.tv_type_question));
        type(f, R.id.et_feed_content, "车内空调不制冷");
        RecyclerView images = f.findViewById(R.id.rv_image_view);
        // The add-picture tile is the first item of the image list; two picked images bring the
        // adapter to three items.
        click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_add_pic));
        pickPhotos(f, started("photo picker"), "a.png", "b.png");
        assertEquals(3, images.getAdapter().getItemCount());
        // Submitting uploads the images, stores the feedback, then shows a thank-you toast and
        // finishes.
        click(f.findViewById(R.id.tv_sure));
        waitFor("feedback stored", f::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutTextIsRefused() throws Exception {
        FeedBackActivity f = feedback();
        click(f.findViewById(R.id.tv_sure));
        // The refusal is waited for as a toast rather than asserted at once, and the screen stays
        // open.
        waitFor("refusal", () -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(f.isFinishing());
    }

    @Test
    public void pushAliasFollowsLogInAndLogOut() throws Exception {
        // XService must resolve as a service declared for this app.
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, XService.class), 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        type(login, R.id.edt_name, "13800000001");
        type(login, R.id.edt_pwd, "123456");
        click(login.findViewById(R.id.tv_sure));
        started("map screen");
        // The alias is set after the map screen starts, so one second of idling comes before
        // checking it is u1 and that push is not stopped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("u1", JPushInterface.alias);
        assertFalse(JPushInterface.pushStopped);

        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        // Logging out clears the alias back to null.
        click(s.findViewById(R.id.tv_log_out));
        assertNull(JPushInterface.alias);
    }
}
