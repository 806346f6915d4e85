/*
 * Opens each statistics screen against the server's data, waits until its list holds the expected
 * number of rows, then checks the shown count and a sample row. One test first posts a rating so
 * the evaluation list reflects it, and one switches the vehicle list between source companies. The
 * last test checks that four report screens show only their title and an empty-data text.
 */
package com.jallerio.yongcheuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.jallerio.yongcheuser.activity.ApplicationStatisticsActivity;
import com.jallerio.yongcheuser.activity.ApprovalStatisticsActivity;
import com.jallerio.yongcheuser.activity.DispatchStatisticsActivity;
import com.jallerio.yongcheuser.activity.EvaluationStatisticsActivity;
import com.jallerio.yongcheuser.activity.OBDStatisticsActivity;
import com.jallerio.yongcheuser.activity.ScheduleReportActivity;
import com.jallerio.yongcheuser.activity.VehicleRecordActivity;
import com.jallerio.yongcheuser.activity.VehicleStatisticsActivity;
import com.jallerio.yongcheuser.activity.ViolationStatementActivity;

import org.junit.Test;

/** The statistics screens (counts and lists computed by the server) and the static report screens. */
public class StatisticsJobsTest extends ManagementSteps {

    /**
     * Reads a view's text by id. The view must be a TextView or the cast throws, and a missing id
     * gives a null pointer.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void applicationStatisticsCountAllApplications() {
        ApplicationStatisticsActivity a = open(ApplicationStatisticsActivity.class, null);
        // Waiting on the row count first makes sure the count text is read only after the server's
        // answer has filled the list.
        waitFor("the applications", () -> rows(a, R.id.rec_applaction_list) == 13);
        assertEquals("13", text(a, R.id.tv_nums));
        assertTrue(texts(a).contains("张三的用车(商务车)申请 | 已派车"));
    }

    @Test
    public void approvalStatisticsCountDecidedApplications() {
        ApprovalStatisticsActivity a = open(ApprovalStatisticsActivity.class, null);
        waitFor("the approvals", () -> rows(a, R.id.rec_list) == 10);
        assertEquals("10", text(a, R.id.tv_num));
        assertTrue(texts(a).contains("审批人：李审批"));
    }

    @Test
    public void dispatchStatisticsCountDispatchedOrders() {
        DispatchStatisticsActivity a = open(DispatchStatisticsActivity.class, null);
        waitFor("the dispatches", () -> rows(a, R.id.rec_dispatch_list) == 7);
        assertEquals("7", text(a, R.id.tv_nums));
        assertTrue(texts(a).contains("车辆：丰田凯美瑞 京A12345  司机：刘师傅"));
    }

    @Test
    public void evaluationStatisticsFollowTheStoredRatings() throws Exception {
        // Stores a score of 2 with a comment on order o04 for user u1 before the screen opens, so
        // the first rating row shows that score and comment.
        post("http://www.carservice.example/orderApi/uUserScore", form("userId", "u1", "orderId", "o04", "score", "2", "content", "迟到了"));
        EvaluationStatisticsActivity a = open(EvaluationStatisticsActivity.class, null);
        waitFor("the ratings", () -> rows(a, R.id.rec_list) == 4);
        assertTrue(texts(a).startsWith("评价统计 | 京A23456 | 评分：2  平均分：3.0 | 司机：陈师傅 | 评价内容：迟到了"));
    }

    @Test
    public void vehicleStatisticsPerSourceCompany() {
        VehicleStatisticsActivity a = open(VehicleStatisticsActivity.class, null);
        // The screen starts on the first source company, whose list holds 3 vehicles.
        waitFor("the first company's vehicles", () -> rows(a, R.id.rec_list) == 3);
        // The three counters are joined with spaces so that one assertion covers all of them.
        assertEquals("2 5 4", text(a, R.id.tv_num1) + " " + text(a, R.id.tv_num2) + " " + text(a, R.id.tv_num3));
        assertEquals("安达汽车服务公司", text(a, R.id.tv_select));
        assertEquals("车辆总数：3", text(a, R.id.tv_veh1));
        assertEquals("出任务数：1", text(a, R.id.tv_veh2));

        click(a.findViewById(R.id.lin_select));
        // Opening the selector and picking index 1 reloads the list for the second company, which
        // has 2 vehicles here.
        pick(a, 1);                                      // 顺通租车公司
        waitFor("the other company's vehicles", () -> rows(a, R.id.rec_list) == 2);
        assertEquals("顺通租车公司", text(a, R.id.tv_select));
        assertEquals("车辆总数：2", text(a, R.id.tv_veh1));
        assertTrue(texts(a).contains("京A34567 | 行驶中"));
    }

    @Test
    public void staticReportScreensShowTitleAndLayout() {
        // texts joins each screen's texts with " | ", so the trailing separator is part of the
        // expected value.
        assertEquals("OBD报表 | 暂无数据 | ", texts(open(OBDStatisticsActivity.class, null)));
        assertEquals("行程报表 | 暂无数据 | ", texts(open(ScheduleReportActivity.class, null)));
        assertEquals("用车记录 | 暂无数据 | ", texts(open(VehicleRecordActivity.class, null)));
        assertEquals("违章报表 | 暂无数据 | ", texts(open(ViolationStatementActivity.class, null)));
    }
}
