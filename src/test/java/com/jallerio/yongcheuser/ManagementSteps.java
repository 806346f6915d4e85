package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.activity.login.OrganListActivity;
import com.jallerio.yongcheuser.view.select.PickerView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Steps shared by the management, statistics and violation job tests (pickers, lists, results). */
public abstract class ManagementSteps extends AppTestBase {

    /** The next started activity, which must be of the given class, built from the started intent. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Waits until the screen has started another activity (a reply opens it), leaving it to be taken. */
    public static void waitStarted(String what) {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        waitFor(what, () -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
    }

    /** Taps the row `offset` rows away from the centre row of a picker wheel. */
    public static void tapRow(PickerView pv, int offset) {
        ShadowLooper.idleMainLooper();
        float row = pv.getHeight() / 5f;
        float y = pv.getHeight() / 2f + offset * row;
        long t = SystemClock.uptimeMillis();
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pv.getWidth() / 2f, y, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, pv.getWidth() / 2f, y, 0));
    }

    /**
     * Follows the MySelectActitvity the caller started, taps the row `offset` rows from the first one
     * (0 keeps the first), confirms, and hands the result back to the caller as Android would.
     */
    public static void pick(Activity caller, int offset) {
        waitStarted("the picker");
        Started started = takeStarted(caller);
        assertEquals(MySelectActitvity.class.getName(), started.intent.getComponent().getClassName());
        MySelectActitvity picker = Robolectric.buildActivity(MySelectActitvity.class, started.intent).setup().get();
        if (offset != 0) tapRow(picker.findViewById(R.id.select_pv), offset);
        picker.findViewById(R.id.select_sure).performClick();
        returnResult(caller, started, picker);
    }

    /**
     * Goes through the three levels of OrganListActivity the caller started (organisation, company,
     * department), tapping the given row on each, and passes the result back down the chain.
     */
    public static void pickOrganisation(Activity caller, int... rowPerLevel) {
        java.util.List<Started> intents = new java.util.ArrayList<>();
        java.util.List<Activity> levels = new java.util.ArrayList<>();
        for (int row : rowPerLevel) {
            Started started = takeStarted(caller);
            assertEquals(OrganListActivity.class.getName(), started.intent.getComponent().getClassName());
            OrganListActivity level = Robolectric.buildActivity(OrganListActivity.class, started.intent).setup().get();
            waitFor("organisations of level " + levels.size(), () -> rows(level, R.id.rec_organ_list) > row);
            clickRow(level, R.id.rec_organ_list, row, R.id.lin_item);
            intents.add(started);
            levels.add(level);
        }
        for (int i = levels.size() - 1; i >= 0; i--) returnResult(i == 0 ? caller : levels.get(i - 1), intents.get(i), levels.get(i));
    }

    /** An activity started for a result, with the request code it was started with. */
    public static final class Started {
        public final Intent intent;
        public final int requestCode;

        Started(Intent intent, int requestCode) {
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Takes the activity just started for a result (the last one started). */
    public static Started takeStarted(Activity any) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        ShadowActivity.IntentForResult last = null;
        for (ShadowActivity.IntentForResult r; (r = Shadows.shadowOf(any).getNextStartedActivityForResult()) != null; ) last = r;
        assertNotNull("not started for a result", last);
        assertEquals(true, last.intent.filterEquals(next));
        return new Started(next, last.requestCode);
    }

    /** Feeds a finished activity's result back to the activity that started it, as Android would. */
    public static void returnResult(Activity caller, Started started, Activity finished) {
        ShadowActivity s = Shadows.shadowOf(finished);
        assertEquals(true, finished.isFinishing());
        assertEquals("a finished " + caller.getClass().getSimpleName() + " gets no result", false, caller.isFinishing());
        ReflectionHelpers.callInstanceMethod(Activity.class, caller, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, started.requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, s.getResultCode()),
                ReflectionHelpers.ClassParameter.from(Intent.class, s.getResultIntent()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the delayed search (500 ms) run. */
    public static void afterSearchDelay() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    public static int rows(Activity a, int recyclerId) {
        RecyclerView r = a.findViewById(recyclerId);
        return r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    /** Clicks a row of a RecyclerView (its item view's clickable child with the given id). */
    public static void clickRow(Activity a, int recyclerId, int position, int itemId) {
        RecyclerView r = a.findViewById(recyclerId);
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        click(h.itemView.findViewById(itemId) != null ? h.itemView.findViewById(itemId) : h.itemView);
    }
}
