/*
 * Runs the instructions guide under Robolectric. A logged-in map screen is built, and the
 * InstructActivity intent it starts is caught and built into a live guide. Image taps must advance
 * the pager one page at a time, and the tap on the last page must finish the guide. Rebuilding the
 * map screen must then not start the guide again.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.jallerio.yongcheuser.activity.InstructActivity;
import com.jallerio.yongcheuser.activity.main.MainLocationActivity;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The instructions guide: the map screen opens it once, its image taps walk the three pages and close it. */
public class InstructGuideTest extends AppTestBase {

    /**
     * Builds the screen fully, then pops started intents until one targets InstructActivity and
     * returns it, or returns null once the queue is empty. Intents for other screens are consumed
     * on the way.
     */
    private Intent instructStartedBy(Class<? extends android.app.Activity> screen) {
        Robolectric.buildActivity(screen).setup();
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(InstructActivity.class.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void guidePagesThroughItsImagesAndIsShownOnce() throws Exception {
        storeLogin("13800000002", "123456");
        Intent intent = instructStartedBy(MainLocationActivity.class);
        InstructActivity guide = Robolectric.buildActivity(InstructActivity.class, intent).setup().get();
        // The flag reads true when absent, so false proves it was written by the time the guide is
        // up. That write is what keeps the rebuild at the end from opening the guide again.
        assertFalse(SharePreferenceUtils.getBoolean(ApplicationProvider.getApplicationContext(), "preferences_instruct_isfirst", true));

        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Pages 0 and 1 only: each image tap must move the pager exactly one page on and leave the
        // guide running.
        for (int page = 0; page < 2; page++) {
            assertEquals(page, pager.getCurrentItem());
            click(pager.getChildAt(page).findViewById(R.id.iv_image));
            assertFalse(guide.isFinishing());
        }
        assertEquals(2, pager.getCurrentItem());
        click(pager.getChildAt(2).findViewById(R.id.iv_image));
        assertTrue(guide.isFinishing());

        assertNull("the guide shows only once", instructStartedBy(MainLocationActivity.class));
    }

    @Test
    public void guideRecreatedOnItsLastPageStaysThere() {
        // With smoothScroll false the pager jumps straight to index 2, so recreate must restore
        // that page rather than fall back to 0.
        ActivityController<InstructActivity> controller = Robolectric.buildActivity(InstructActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        controller.recreate();
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.vp_guide)).getCurrentItem());
    }
}
