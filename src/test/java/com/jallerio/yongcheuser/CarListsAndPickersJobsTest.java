/*
 * Checks the list screens and pickers by opening each screen and waiting on the main looper until
 * its rows arrive from the server. It then checks row counts, visible text, or the result intent
 * the screen returns. The picker tests build their choices locally as serialized SelectBean
 * extras, so they need no server; they tap wheel rows and read the chosen indexes from the result.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jallerio.yongcheuser.activity.DrivingLicenseActivity;
import com.jallerio.yongcheuser.activity.LocationCarListActivity;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.activity.MySelectDoubleNumActivity;
import com.jallerio.yongcheuser.activity.VehicleCheckActivity;
import com.jallerio.yongcheuser.bean.LocationCarBean;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.bean.select.SelectSecondBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Annual checks, driving licences, the location car list and the two-number picker. */
public class CarListsAndPickersJobsTest extends ManagementSteps {

    /**
     * Reads a TextView's current text; the waits use it because a tab title changes only once that
     * tab's count has arrived.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void annualCheckTabsShowTheirCounts() {
        // The title gains its count of 3 only after the reply, so waiting on the title also means
        // the rows are bound; switching tabs loads the other list with its count of 2.
        VehicleCheckActivity check = open(VehicleCheckActivity.class, null);
        waitFor("the checked list", () -> text(check, R.id.tv_vehicle_on).equals("已年检  3"));
        assertEquals(3, rows(check, R.id.rec_list));
        click(check.findViewById(R.id.tv_vehicle_off));
        waitFor("the unchecked list", () -> text(check, R.id.tv_vehicle_off).equals("待年检  2"));
        assertEquals(2, rows(check, R.id.rec_list));
        assertTrue(texts(check).contains("京A34567"));
    }

    @Test
    public void drivingLicencesListAndSearch() {
        DrivingLicenseActivity licences = open(DrivingLicenseActivity.class, null);
        waitFor("the licence list", () -> rows(licences, R.id.rec_list) == 4);
        type(licences, R.id.edt_search, "周");
        // afterSearchDelay is called before the wait so that the search, which runs after a delay
        // from typing, can start.
        afterSearchDelay();
        waitFor("the search reply", () -> rows(licences, R.id.rec_list) == 1);
        assertTrue(texts(licences).contains("周师傅"));
    }

    @Test
    public void drivingLicenceSearchTypedBeforeTheListArrives() {
        // Not yet visible(), whose idling would hand over the list first.
        DrivingLicenseActivity licences = Robolectric.buildActivity(DrivingLicenseActivity.class).create().start().resume().get();
        // The search is typed before the full list arrives: the four rows must still show first,
        // and the delayed search must then leave the single match in place of the late full list.
        type(licences, R.id.edt_search, "周");
        waitFor("the licence list", () -> rows(licences, R.id.rec_list) == 4);
        afterSearchDelay();
        waitFor("the search reply", () -> rows(licences, R.id.rec_list) == 1);
    }

    @Test
    public void locationCarListPicksACarInPickingMode() {
        // In type 0, all five cars show, and tapping row 1 must finish the screen with code 99 and
        // that car as the serialized extra bean.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LocationCarListActivity.class).putExtra("type", 0);
        LocationCarListActivity cars = open(LocationCarListActivity.class, intent);
        waitFor("all cars", () -> rows(cars, R.id.rec_list) == 5);
        assertTrue(texts(cars).contains("京A12345 | 行驶中"));
        clickRow(cars, R.id.rec_list, 1, R.id.lin_item);
        assertTrue(cars.isFinishing());
        assertEquals(99, Shadows.shadowOf(cars).getResultCode());
        LocationCarBean picked = (LocationCarBean) Shadows.shadowOf(cars).getResultIntent().getSerializableExtra("bean");
        assertEquals("京A23456", picked.licensePlate);
        assertEquals("陈师傅", picked.driver);
    }

    @Test
    public void locationCarListOnlyBrowsesCarsWithDevicesInOtherModes() {
        // Type 1 shows three rows, and a tap must leave the screen open.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LocationCarListActivity.class).putExtra("type", 1);
        LocationCarListActivity cars = open(LocationCarListActivity.class, intent);
        waitFor("cars with a device", () -> rows(cars, R.id.rec_list) == 3);
        clickRow(cars, R.id.rec_list, 1, R.id.lin_item);
        assertFalse(cars.isFinishing());
    }

    /**
     * Builds a one-level picker whose entries are named from and to inclusive, so numbers(1, 3)
     * gives 1, 2, 3.
     */
    static SelectBean numbers(int from, int to) {
        List<SelectFirstBean> l = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            SelectFirstBean b = new SelectFirstBean();
            b.setName(String.valueOf(i));
            l.add(b);
        }
        SelectBean s = new SelectBean();
        s.setFistData(l);
        return s;
    }

    static Intent picker(SelectBean data) {
        Bundle extras = new Bundle();
        extras.putSerializable("selectBean", data);
        // The picker reads its whole data set from the selectBean extra.
        return new Intent(ApplicationProvider.getApplicationContext(), MySelectActitvity.class).putExtras(extras);
    }

    @Test
    public void cascadingPickerStartsTheSecondLevelAgainForANewFirstChoice() {
        SelectBean data = numbers(1, 3);
        // Each first entry gets three second entries prefixed with its own name. Picking row 1 of
        // level two and then a new first entry must reset level two, so the result holds first 1
        // and second 0.
        for (SelectFirstBean first : data.getFistData()) {
            List<SelectSecondBean> second = new ArrayList<>();
            for (String name : new String[]{"甲", "乙", "丙"}) {
                SelectSecondBean b = new SelectSecondBean();
                b.setName(first.getName() + name);
                second.add(b);
            }
            first.setSecondData(second);
        }
        MySelectActitvity picker = open(MySelectActitvity.class, picker(data));
        tapRow(picker.findViewById(R.id.select_pv_second), 1);   // 1乙
        tapRow(picker.findViewById(R.id.select_pv), 1);          // 2, its list starts at 2甲
        picker.findViewById(R.id.select_sure).performClick();
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals(1, result.getIntExtra("firstSelect", -1));
        assertEquals(0, result.getIntExtra("secondSelect", -1));
    }

    @Test
    public void pickerOtherOptionTakesATypedNumber() {
        MySelectActitvity picker = open(MySelectActitvity.class, picker(numbers(1, 5)));
        // The dialog's input type is set before the other option is tapped; the typed number field
        // must then show, and getNum must read 12 from it.
        picker.selectDialog.setInputType();
        click(picker.findViewById(R.id.tv_other));
        EditText number = picker.findViewById(R.id.et_other_nb);
        assertTrue(number.isShown());
        number.setText("12");
        assertEquals(12, picker.selectDialog.getNum());
    }

    @Test
    public void doubleNumberPickerReturnsBothChoices() {
        Bundle extras = new Bundle();
        // The wheels hold 1 to 9 and 0 to 9, and the result carries indexes: picking 3 gives 2 on
        // the first wheel, and picking 9 on the second gives 9, since 0 to 9 starts at index 0.
        extras.putSerializable("selectFirBean", numbers(1, 9));
        extras.putSerializable("selectSecBean", numbers(0, 9));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MySelectDoubleNumActivity.class).putExtras(extras);
        MySelectDoubleNumActivity picker = open(MySelectDoubleNumActivity.class, intent);
        assertTrue(texts(picker).contains("请选择"));
        tapRow(picker.findViewById(R.id.select_pv), 2);          // 3
        tapRow(picker.findViewById(R.id.select_pv_second), -1);  // 9
        picker.findViewById(R.id.select_sure).performClick();
        assertTrue(picker.isFinishing());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals(2, result.getIntExtra("firstSelect", -1));
        assertEquals(9, result.getIntExtra("secondSelect", -1));
    }
}
