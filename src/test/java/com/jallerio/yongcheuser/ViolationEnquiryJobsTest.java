/*
 * Drives the violation enquiry screen. enquire() picks the first vehicle type and the first plate
 * prefix, fills the plate, frame, engine and phone numbers, submits, and waits for the next screen
 * to start. follow() then opens the violation list, whose rows and joined texts are checked. The
 * last test skips the type picker and checks that submitting is refused and nothing starts.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallerio.yongcheuser.activity.ViolationEnquiryActivity;
import com.jallerio.yongcheuser.activity.ViolationListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Violation enquiry with the server's vehicle types and plate prefixes. */
public class ViolationEnquiryJobsTest extends ManagementSteps {

    /**
     * The same path serves every successful query; only the plate, frame and engine numbers change
     * per car.
     */
    static ViolationEnquiryActivity enquire(String plate, String frame, String engine) {
        ViolationEnquiryActivity q = open(ViolationEnquiryActivity.class, null);
        click(q.findViewById(R.id.tv_vehicle_type));
        pick(q, 0);                                      // 小型汽车
        click(q.findViewById(R.id.tv_province));
        pick(q, 0);                                      // 京
        // The joined screen texts pair each caption with the picked label, confirming that index 0
        // of both pickers is the entry named beside it.
        assertTrue(texts(q).contains("车辆类型 | 小型汽车 | 车牌前缀 | 京"));
        type(q, R.id.edt_linse_place, plate);
        type(q, R.id.edt_frameno, frame);
        type(q, R.id.edt_engineno, engine);
        type(q, R.id.edt_phone, "13800000003");
        click(q.findViewById(R.id.tv_sure));
        // Returns only after the list screen has been started, so callers can follow it at once.
        waitStarted("the violation list");
        return q;
    }

    @Test
    public void queryOpensTheCarsViolations() {
        enquire("A12345", "000001", "000001");
        ViolationListActivity list = follow(ViolationListActivity.class);
        assertEquals(2, rows(list, R.id.rec_list));
        // The list heading joins the picked prefix 京 with the typed number A12345.
        assertTrue(texts(list).startsWith("京A12345 | "));
        assertTrue(texts(list).contains("违章行为：不按导向车道行驶"));
    }

    @Test
    public void carWithoutViolationsOpensAnEmptyList() {
        enquire("A45678", "000004", "000004");
        ViolationListActivity list = follow(ViolationListActivity.class);
        assertEquals(0, rows(list, R.id.rec_list));
        // With no rows, the only text on the screen is the plate and its trailing separator.
        assertEquals("京A45678 | ", texts(list));
    }

    @Test
    public void queryNeedsAVehicleTypeFirst() {
        ViolationEnquiryActivity q = open(ViolationEnquiryActivity.class, null);
        type(q, R.id.edt_linse_place, "A12345");
        type(q, R.id.edt_frameno, "000001");
        type(q, R.id.edt_engineno, "000001");
        type(q, R.id.edt_phone, "13800000003");
        click(q.findViewById(R.id.tv_sure));
        assertEquals("请先选择车辆类型", ShadowToast.getTextOfLatestToast());
        waitFor("nothing opened", () -> true);
        // No screen was started, so the refused query left nothing to follow.
        assertNull(nextStarted());
    }
}
