/*
 * Tests the admin lists of users, dispatchers and rating texts, each with a search that fires only
 * after a typing delay, and the add forms reached from those lists. The list tests wait for the
 * seeded row count, type a filter, wait out the delay with afterSearchDelay, and expect the
 * filtered count. The add tests open the form from the list's title button, fill it, save, and
 * pass its result back to the list so it reloads one row longer. Then the saved record is read
 * straight from the server through list, to check the fields the form derived from its pickers.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallerio.yongcheuser.activity.AddDispatcherManagementActivity;
import com.jallerio.yongcheuser.activity.AddManageRatingsActivity;
import com.jallerio.yongcheuser.activity.AddUserManagementActivity;
import com.jallerio.yongcheuser.activity.DispatcherManagementActivity;
import com.jallerio.yongcheuser.activity.ManageRatingsActivity;
import com.jallerio.yongcheuser.activity.UserManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Users, dispatchers and ratings — their lists with the delayed search and their add forms. */
public class PeopleManagementJobsTest extends ManagementSteps {

    /**
     * Posts one filter field to a list endpoint and returns the reply's "data" array, so a saved
     * record can be checked against the server and not just the screen.
     */
    static JsonArray list(String endpoint, String key, String value) throws Exception {
        String body = post("http://www.carservice.example/api/" + endpoint, form(key, value));
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void userListSearchesByName() {
        UserManagementActivity users = open(UserManagementActivity.class, null);
        waitFor("the user list", () -> rows(users, R.id.rec_list) == 4);
        type(users, R.id.edt_search, "王");
        afterSearchDelay();
        waitFor("the search reply", () -> rows(users, R.id.rec_list) == 1);
        assertTrue(texts(users).contains("王管理"));
    }

    @Test
    public void addUserWithRoleAndThreeLevelOrganisation() throws Exception {
        UserManagementActivity users = open(UserManagementActivity.class, null);
        waitFor("the user list", () -> rows(users, R.id.rec_list) == 4);
        // The title bar's right button opens the add form for the list.
        click(users.findViewById(R.id.iv_title_right_one));
        Started started = takeStarted(users);
        // The add form is built from the intent the list started, so its result can later be
        // matched to that start in returnResult.
        AddUserManagementActivity add = Robolectric.buildActivity(AddUserManagementActivity.class, started.intent).setup().get();
        type(add, R.id.edt_phone, "13700000001");
        type(add, R.id.edt_name, "林新");
        click(add.findViewById(R.id.tv_ide));
        pick(add, 2);                                    // 调度员
        click(add.findViewById(R.id.tv_org));
        pickOrganisation(add, 0, 1, 0);                  // 示范集团 > 第一分公司 > 综合部
        assertTrue(texts(add).contains("综合部"));
        click(add.findViewById(R.id.tv_sure));
        waitFor("the user to be saved", add::isFinishing);
        // Without passing the form's result back by hand, the list would not reload; the count
        // grows from 4 to 5.
        returnResult(users, started, add);
        waitFor("the reloaded list", () -> rows(users, R.id.rec_list) == 5);

        // The stored user keeps the phone as "no", the picked role by name, the second picker
        // level as the company and the third as the department.
        JsonObject u = list("getUserManagementList", "name", "林新").get(0).getAsJsonObject();
        assertEquals("13700000001", u.get("no").getAsString());
        assertEquals("调度员", u.get("roleName").getAsString());
        assertEquals("第一分公司", u.get("perCompanyName").getAsString());
        assertEquals("综合部", u.get("orgName").getAsString());
    }

    @Test
    public void dispatcherListSearchesByName() {
        DispatcherManagementActivity list = open(DispatcherManagementActivity.class, null);
        waitFor("the dispatcher list", () -> rows(list, R.id.rec_list) == 2);
        type(list, R.id.edt_search, "郑");
        afterSearchDelay();
        waitFor("the search reply", () -> rows(list, R.id.rec_list) == 1);
        assertTrue(texts(list).contains("郑调度"));
    }

    @Test
    public void dispatcherSearchTypedBeforeTheListArrives() {
        // Not yet visible(), whose idling would hand over the list first.
        DispatcherManagementActivity list = Robolectric.buildActivity(DispatcherManagementActivity.class).create().start().resume().get();
        // The search is typed before the first list reply is handled. The list still arrives with
        // both dispatchers, and the delayed search then narrows it to one.
        type(list, R.id.edt_search, "郑");
        waitFor("the dispatcher list", () -> rows(list, R.id.rec_list) == 2);
        afterSearchDelay();
        waitFor("the search reply", () -> rows(list, R.id.rec_list) == 1);
    }

    @Test
    public void addDispatcherWithOrganisationAndControlOrganisation() throws Exception {
        DispatcherManagementActivity list = open(DispatcherManagementActivity.class, null);
        waitFor("the dispatcher list", () -> rows(list, R.id.rec_list) == 2);
        click(list.findViewById(R.id.iv_title_right_one));
        Started started = takeStarted(list);
        AddDispatcherManagementActivity add = Robolectric.buildActivity(AddDispatcherManagementActivity.class, started.intent).setup().get();
        type(add, R.id.edt_phone, "13700000002");
        type(add, R.id.edt_name, "孔调度");
        click(add.findViewById(R.id.tv_org));
        pickOrganisation(add, 0, 0, 1);                  // 示范集团 > 示范集团总部 > 财务部
        // The control organisation has its own picker, separate from the dispatcher's own
        // organisation.
        click(add.findViewById(R.id.tv_control_org_name));
        pickOrganisation(add, 0, 1, 0);                  // 示范集团 > 第一分公司 > 综合部
        click(add.findViewById(R.id.tv_sure));
        waitFor("the dispatcher to be saved", add::isFinishing);
        returnResult(list, started, add);
        waitFor("the reloaded list", () -> rows(list, R.id.rec_list) == 3);

        // Each picked level is stored by name and id: 财务部 is g112 under 示范集团总部, and the controlled
        // 综合部 is g121.
        JsonObject d = list("getDispatcherManagementList", "perName", "孔调度").get(0).getAsJsonObject();
        assertEquals("13700000002", d.get("perNo").getAsString());
        assertEquals("财务部", d.get("orgName").getAsString());
        assertEquals("g112", d.get("orgId").getAsString());
        assertEquals("示范集团总部", d.get("companyName").getAsString());
        assertEquals("g121", d.get("controlOrgId").getAsString());
        assertEquals("综合部", d.get("controlOrgName").getAsString());
    }

    @Test
    public void ratingListSearchesByText() {
        ManageRatingsActivity list = open(ManageRatingsActivity.class, null);
        waitFor("the rating list", () -> rows(list, R.id.rec_ratings) == 3);
        type(list, R.id.edt_search, "驾驶");
        afterSearchDelay();
        waitFor("the search reply", () -> rows(list, R.id.rec_ratings) == 1);
        // A rating row joins the description and its status with " | ".
        assertTrue(texts(list).contains("驾驶平稳 | 启用"));
    }

    @Test
    public void addDisabledRatingIsStoredAndListed() throws Exception {
        ManageRatingsActivity list = open(ManageRatingsActivity.class, null);
        waitFor("the rating list", () -> rows(list, R.id.rec_ratings) == 3);
        click(list.findViewById(R.id.iv_title_right_one));
        Started started = takeStarted(list);
        AddManageRatingsActivity add = Robolectric.buildActivity(AddManageRatingsActivity.class, started.intent).setup().get();
        type(add, R.id.edt_describe, "司机礼貌");
        // Tapping tv_statue switches the new rating from the default status to 停用, which is what
        // the server then stores.
        click(add.findViewById(R.id.tv_statue));
        click(add.findViewById(R.id.tv_sure));
        waitFor("the rating to be saved", add::isFinishing);
        returnResult(list, started, add);
        waitFor("the reloaded list", () -> rows(list, R.id.rec_ratings) == 4);

        JsonObject r = list("getRatingList", "input", "司机礼貌").get(0).getAsJsonObject();
        assertEquals("停用", r.get("status").getAsString());
    }
}
