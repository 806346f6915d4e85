/*
 * Drives the app's start-up in Robolectric the way the system would. It resolves the one launcher
 * activity, builds it, then keeps building each explicit activity that the current screen starts,
 * and prints each screen's texts. One test checks that a first launch stops on the guide and that,
 * after a stored login, the second screen is the map. The other answers the permission request
 * with a refusal and checks that no screen is opened.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.jallerio.yongcheuser.activity.GuideActivity;
import com.jallerio.yongcheuser.activity.SplashActivity;
import com.jallerio.yongcheuser.activity.main.MainLocationActivity;
import com.jallerio.yongcheuser.utils.ToastUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would: the manifest's launcher activity, then each screen it starts,
 * printing every screen that comes up. README's start command runs this class.
 */
public class StartAppTest extends AppTestBase {

    /**
     * The order of these five permissions matters: the refusal test pairs its grant results with
     * it, so its second entry, fine location, is the refused one.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks the package manager for activities in this package that answer MAIN with the LAUNCHER
     * category, then makes the intent explicit for the one found.
     */
    private Intent launcherIntent() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // If there is more or less than one match, the test fails here instead of launching an
        // arbitrary screen.
        assertEquals(1, found.size());
        return main.setClassName(app, found.get(0).activityInfo.name);
    }

    /** Launches the launcher and follows the screens it opens until one opens no other. */
    private List<Activity> launch() throws Exception {
        Intent intent = launcherIntent();
        List<Activity> shown = new ArrayList<>();
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity current = Robolectric.buildActivity(cls, intent).setup().get();
            shown.add(current);
            // Each screen gets up to four seconds to start another. If it starts none, the chain
            // ends and the screens shown so far are returned.
            long end = System.currentTimeMillis() + 4000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                waitFor("screen " + cls.getSimpleName(), () -> true);
                next = nextStarted();
                // An intent without a component, such as an implicit one, can't be built as a
                // screen, so polling goes on.
                if (next != null && next.getComponent() == null) next = null;
                Thread.sleep(50);
            }
            System.out.println("SCREEN " + cls.getSimpleName() + ": " + texts(current));
            intent = next;
        }
        return shown;
    }

    @Test
    public void firstLaunchShowsGuideOnceThenMap() throws Exception {
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(PERMISSIONS);
        List<Activity> first = launch();
        assertEquals(2, first.size());
        Activity guide = first.get(1);
        assertTrue(guide instanceof GuideActivity);
        click(guide.findViewById(R.id.tv_sure));
        Intent next = nextStarted();
        assertEquals(MainLocationActivity.class.getName(), next.getComponent().getClassName());

        storeLogin("13800000001", "123456");
        List<Activity> second = launch();
        assertTrue("later launches go straight to the map: " + second, second.get(1) instanceof MainLocationActivity);
    }

    @Test
    public void refusedPermissionsEndTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(Shadows.shadowOf(splash).getLastRequestedPermission());
        // Request code 102 is sent with grant results that line up with PERMISSIONS. The one
        // denied entry must be enough for the toast and for the screen to finish.
        splash.onRequestPermissionsResult(102, PERMISSIONS, new int[]{0, PackageManager.PERMISSION_DENIED, 0, 0, 0});
        assertEquals("请允许程序必要权限", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // Drains every started intent. Each must lack a component, so no further screen was
        // opened.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            assertEquals(null, i.getComponent());
        }
    }
}
