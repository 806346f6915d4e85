package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared set-up for the job tests: a fresh stand-in server state, no stored user, and helpers to wait for replies. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    @Before
    public void resetState() throws Exception {
        SharePreferenceUtils.sp = null;
        BaseApplication.userInfo = null;
        // The app's and the photo picker's double-click guards; the picker's counts real time.
        for (Class<?> guard : new Class<?>[]{com.jallerio.yongcheuser.utils.FastClickUtils.class, com.luck.picture.lib.tools.DoubleUtils.class}) {
            java.lang.reflect.Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -10000L);
        }
        post("http://www.carservice.example/__reset", "");
    }

    /** POSTs a form to the stand-in server and returns the body. */
    public static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }
    }

    public static String form(String... kv) throws Exception {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (s.length() > 0) s.append('&');
            s.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return s.toString();
    }

    /** Logs in on the server and stores the user the way LoginActivity does. */
    public static void storeLogin(String loginName, String password) throws Exception {
        String body = post("http://www.carservice.example/api/login", form("loginName", loginName, "passWord", password));
        String data = new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("data").toString();
        SharePreferenceUtils.putString(ApplicationProvider.getApplicationContext(), "userinfo", data);
        SharePreferenceUtils.putString(ApplicationProvider.getApplicationContext(), "username", loginName);
    }

    /** Runs the main looper until the condition holds (server replies arrive on OkHttp threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets time pass so that FastClickUtils accepts the next click, then idles. */
    public static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted() {
        return Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /** Starts the screen with the intent the app built (a plain one when null), as Android would. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        if (intent == null) intent = new Intent(ApplicationProvider.getApplicationContext(), cls);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen an intent names, as Android would. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Types into an EditText as a user would. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** All visible texts of a view tree, one string. */
    public static String texts(View v) {
        StringBuilder s = new StringBuilder();
        collect(v, s);
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) s.append(t).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), s);
        }
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
