/*
 * Drives the vehicle screens under Robolectric: the list shows a count of 5 and its rows, and
 * typing in the search box empties the rows at once but reloads only after the search delay. In
 * the add flow the test opens the list, takes the Intent it started, builds the form from that
 * Intent, fills it through text fields, pickers and date dialogs, then hands the form's result
 * back to the list so it reloads to 6. vehicles() then posts to the list endpoint directly to
 * check what was stored. The last two tests open the form on its own, with the extra type set to
 * 0.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallerio.yongcheuser.activity.VehicleManagementActivity;
import com.jallerio.yongcheuser.activity.VehicleMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The vehicle list with its count and delayed search, and adding a vehicle with the form's pickers. */
public class VehicleManagementJobsTest extends ManagementSteps {

    /**
     * Asks the vehicle-list endpoint directly, with the plate filter sent as the "input" form
     * field, and returns data.children of the JSON reply; a reply without data fails with a
     * NullPointerException.
     */
    static JsonArray vehicles(String input) throws Exception {
        String body = post("http://www.carservice.example/api/getVehicleList", form("input", input));
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("children");
    }

    /**
     * The count is read from tv_num rather than by counting rows, so the tests can poll it until a
     * reply has been applied.
     */
    static String count(VehicleManagementActivity a) {
        return ((TextView) a.findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void listShowsCountAndSearchWaitsForTheTypingToStop() {
        VehicleManagementActivity list = open(VehicleManagementActivity.class, null);
        // The list loads asynchronously, so the test polls until the count reads 5 before checking
        // any row text.
        waitFor("the vehicle list", () -> "5".equals(count(list)));
        assertTrue(texts(list).contains("京A12345"));

        // Two keystrokes in a row: only one search should come of them, once typing stops.
        type(list, R.id.edt_search, "京");
        type(list, R.id.edt_search, "京B");
        // Rows are emptied at the first keystroke, before any request has been answered.
        assertEquals("rows are cleared at once", 0, rows(list, R.id.rec_list));
        afterSearchDelay();
        // The count falls from 5 to 1 only after the delayed search is answered, so only one
        // stored vehicle has the 京B prefix.
        waitFor("the search reply", () -> "1".equals(count(list)));
        assertEquals(1, rows(list, R.id.rec_list));
        assertTrue(texts(list).contains("京B56789"));
    }

    @Test
    public void addVehicleThroughThePickersStoresItAndReloadsTheList() throws Exception {
        VehicleManagementActivity list = open(VehicleManagementActivity.class, null);
        waitFor("the vehicle list", () -> "5".equals(count(list)));
        click(list.findViewById(R.id.iv_title_right_one));
        // The Intent the list started is kept so the form is built with its extras, and so
        // returnResult can deliver the form's result to the same list later.
        Started started = takeStarted(list);
        VehicleMessageActivity form = Robolectric.buildActivity(VehicleMessageActivity.class, started.intent).setup().get();
        assertTrue(texts(form).contains("添加车辆"));

        // All the text fields are filled; the last test shows that a missing equipment code stops
        // the save.
        type(form, R.id.edt_linse_place, "京C88888");
        type(form, R.id.edt_brand, "红旗H5");
        type(form, R.id.edt_equipmentCode, "OBD0009");
        type(form, R.id.edt_rideNum, "5");
        type(form, R.id.edt_frame, "LFPH3ACC9K1000009");
        type(form, R.id.edt_engine, "EN000009");
        type(form, R.id.edt_mileage, "100");
        type(form, R.id.edt_maintain, "5000");
        // The company is picked before the driver because the driver picker depends on it; without
        // a company it only shows a toast.
        click(form.findViewById(R.id.tv_com));
        pick(form, 1);                                   // 顺通租车公司
        click(form.findViewById(R.id.tv_vehicleType));
        pick(form, 2);                                   // 中巴车
        click(form.findViewById(R.id.tv_type));
        pick(form, 1);                                   // 份额车辆
        click(form.findViewById(R.id.tv_driver));
        pick(form, 1);                                   // the second driver of 顺通租车公司
        // Picking a driver fills both the driver name and the phone field.
        assertEquals("吴师傅", ((TextView) form.findViewById(R.id.tv_driver)).getText().toString());
        assertEquals("13900000004", ((TextView) form.findViewById(R.id.edt_phone)).getText().toString());
        click(form.findViewById(R.id.tv_registerDate));
        Dialog date = ShadowDialog.getLatestDialog();
        // Pressing tv_select in the latest dialog accepts whatever date it opened on.
        date.findViewById(R.id.tv_select).performClick();
        click(form.findViewById(R.id.tv_effectiveDate));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();

        click(form.findViewById(R.id.tv_sure));
        waitFor("the vehicle to be saved", form::isFinishing);
        // The list reloads only after it receives the form's result, so the count can reach 6.
        returnResult(list, started, form);
        waitFor("the reloaded list", () -> "6".equals(count(list)));

        // Reading the record back from the endpoint shows that the picked labels were stored as
        // text in each field.
        JsonObject car = vehicles("京C88888").get(0).getAsJsonObject();
        assertEquals("顺通租车公司", car.get("companyName").getAsString());
        assertEquals("中巴车", car.get("vehicleType").getAsString());
        assertEquals("份额车辆", car.get("type").getAsString());
        assertEquals("吴师傅", car.get("driver").getAsString());
        assertEquals("OBD0009", car.get("equipmentCode").getAsString());
    }

    @Test
    public void anotherCompanyDropsTheDriverOfTheFirst() {
        VehicleMessageActivity form = open(VehicleMessageActivity.class,
                new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), VehicleMessageActivity.class).putExtra("type", 0));
        click(form.findViewById(R.id.tv_com));
        pick(form, 0);                                   // 安达汽车服务公司
        click(form.findViewById(R.id.tv_driver));
        pick(form, 0);                                   // 刘师傅
        click(form.findViewById(R.id.tv_com));
        pick(form, 1);                                   // 顺通租车公司
        // Changing company clears the driver and phone picked under the first company.
        assertEquals("", ((TextView) form.findViewById(R.id.tv_driver)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.edt_phone)).getText().toString());
    }

    @Test
    public void formRefusesEmptyFieldsAndDriversBeforeACompany() throws Exception {
        VehicleMessageActivity form = open(VehicleMessageActivity.class,
                new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), VehicleMessageActivity.class).putExtra("type", 0));
        click(form.findViewById(R.id.tv_driver));
        // The driver picker refuses to open until a company is chosen.
        assertEquals("请先选择车源公司", ShadowToast.getTextOfLatestToast());

        type(form, R.id.edt_linse_place, "京C88888");
        type(form, R.id.edt_brand, "红旗H5");
        click(form.findViewById(R.id.tv_sure));
        // With only a plate and brand typed, the equipment code is the first field reported.
        assertEquals("请填写正确的设备号", ShadowToast.getTextOfLatestToast());
        // The condition holds at once, so this only lets waitFor run one pass before the endpoint
        // is checked for a save that should not have happened.
        waitFor("nothing sent", () -> true);
        assertEquals(0, vehicles("京C88888").size());
        assertEquals(false, form.isFinishing());
    }
}
