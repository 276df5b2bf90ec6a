/*
 * Robolectric tests for the course screens; each starts a fresh StubServer and signs in as
 * 13800000001. They walk the 我的课程 tab, course details, the two publish forms and tuition. They
 * match the texts of list rows and views, the extras of started intents, and what the server
 * returns after a save, by reopening the detail. The h1000dp qualifier gives a tall screen, which
 * decides how many RecyclerView rows are laid out for row, texts and first to reach. Intents carry
 * course numbers in ProfitApp and ProfitApp_MSG, seen here as the pairs 1/101, 5/105 and 8/108.
 */
package com.bellanor.yishuncoach;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.bellanor.yishuncoach.view.activity.AuditFailedActivity;
import com.bellanor.yishuncoach.view.activity.BanjiListActivity;
import com.bellanor.yishuncoach.view.activity.CourseDetailActivity;
import com.bellanor.yishuncoach.view.activity.DrivingClassifyListActivity;
import com.bellanor.yishuncoach.view.activity.PracticePlaceListActivity;
import com.bellanor.yishuncoach.view.activity.PublishCourseActivity;
import com.bellanor.yishuncoach.view.activity.PublishCourseNewActivity;
import com.bellanor.yishuncoach.view.activity.StudentInfoActivity;
import com.bellanor.yishuncoach.view.activity.TuitionManageActivity;
import com.bellanor.yishuncoach.view.home.CourseNewFragment;
import com.bellanor.yishuncoach.view.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.bellanor.yishuncoach.TestApp.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The courses: my courses tab, details, publish, edit, tuition. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CourseTest {

    /**
     * Started before each test and stopped after it, so data saved by one test does not reach the
     * next.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
        // Signing in first lets every screen call the server as this coach.
        signIn("13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    /** The 我的课程 tab of this home screen, once its first page is on screen. */
    private static RecyclerView coursesTab(MainActivity main) {
        // am_rb_three selects the courses tab; a visible title means the first page has arrived
        // from the server.
        main.findViewById(R.id.am_rb_three).performClick();
        RecyclerView list = fragment(main, CourseNewFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.imclt_tv_course_title).size() > 0);
        return list;
    }

    @Test
    public void coursesTabListsMyCoursesWithTheirAuditStateAndLeadsOn() {
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = coursesTab(main);
        // The whole order is checked; the publish test shows that a new course appears at the top.
        assertEquals(asList("C1周末班", "C2VIP班", "C1科目二专项训练", "C1VIP班", "C2普通班", "C1普通班"), texts(list, R.id.imclt_tv_course_title));
        // Approved courses show 申请修改 as their status, and that status is the tappable way into the
        // edit form.
        assertEquals(asList("审核中", "未通过", "申请修改", "申请修改", "申请修改", "申请修改"), texts(list, R.id.imclt_tv_status));
        assertEquals("学员   11", text(row(list, "C1普通班"), R.id.imclt_tv_student_num));

        // A course under review only shows a toast and opens nothing.
        row(list, "C1周末班").performClick();
        assertEquals("课程正在审核中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        row(list, "C1普通班").performClick();
        Intent detail = started(main, CourseDetailActivity.class);
        // The row passes both extras, here 1 and 101 for C1普通班.
        assertEquals("1 101", detail.getStringExtra("ProfitApp") + " " + detail.getStringExtra("ProfitApp_MSG"));
        // Tapping the status instead of the row opens the new-style form for an approved course
        // and AuditFailedActivity for a rejected one.
        row(list, "C1普通班").findViewById(R.id.imclt_tv_status).performClick();
        assertEquals("101", started(main, PublishCourseNewActivity.class).getStringExtra("ProfitApp_MSG"));
        row(list, "C2VIP班").findViewById(R.id.imclt_tv_status).performClick();
        assertEquals("105", started(main, AuditFailedActivity.class).getStringExtra("ProfitApp_MSG"));
    }

    @Test
    public void courseDetailsShowTheCourseAndItsStudentsAndEditOpensTheFilledForm() {
        MainActivity main = open(MainActivity.class, null);
        RecyclerView courses = coursesTab(main);
        // every approved course shows its class name, fees and places
        for (String name : asList("C1科目二专项训练", "C1VIP班", "C2普通班")) {
            row(courses, name).performClick();
            CourseDetailActivity shown = follow(main, CourseDetailActivity.class);
            waitFor(() -> !text(shown, R.id.hcd_tv_status).isEmpty());
            // The pattern needs a name, then "¥ " with a two-decimal amount, then a place, all
            // space-separated, e.g. "A ¥ 3400.00 B".
            assertTrue(name, join(shown, R.id.hcd_tv_course_name, R.id.hcdn_tv_kcfy, R.id.hcdn_tv_kexlc).matches("\\S+ ¥ \\d+\\.\\d\\d \\S+"));
        }
        row(courses, "C1普通班").performClick();
        CourseDetailActivity detail = follow(main, CourseDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Waiting for the course name makes sure the detail has loaded before its fields are
        // joined.
        waitFor(() -> "C1普通班".equals(text(detail, R.id.hcd_tv_course_name)));
        assertEquals("¥ 3940.00 雁塔驾训场 曲江练车场 雁塔驾训场 C1 ¥ 520.00 是 申请修改", join(detail, R.id.hcdn_tv_kczfy, R.id.hcdn_tv_kexlc,
                R.id.hcdn_tv_kexlc2, R.id.hcdn_tv_ksxlc, R.id.hcdn_tv_kejkfl, R.id.hcdn_tv_kepxzfy, R.id.hcdn_tv_sfdskc, R.id.hcd_tv_status));

        row(list, "黄磊").performClick();
        // The student row passes student number 4 for 黄磊.
        assertEquals("4", started(detail, StudentInfoActivity.class).getStringExtra("ProfitApp_MSG"));

        detail.findViewById(R.id.hcd_tv_status).performClick();
        // Choosing edit finishes the detail, and the form opens filled with the course's current
        // data.
        assertTrue(detail.isFinishing());
        PublishCourseNewActivity form = follow(detail, PublishCourseNewActivity.class);
        waitFor(() -> "C1普通班".equals(text(form, R.id.apcn_tv_bj)));
        assertEquals("修改课程 雁塔驾训场 曲江练车场 雁塔驾训场 ¥ 520.00", join(form, R.id.titleview_tv_title, R.id.apcn_tv_kexzlxcl1,
                R.id.apcn_tv_kexzlxcl2, R.id.apcn_tv_ksxzlxc1, R.id.apcn_tv_kmepxzfy));
        // The radio groups show the stored 科二 choice and the stored 代送 choice.
        assertTrue(((RadioButton) form.findViewById(R.id.apcn_rb_ke_jkfl1)).isChecked());
        assertTrue(((RadioButton) form.findViewById(R.id.apcn_rb_sfdskc1)).isChecked());

        // switching 科二 to C2 shows and saves its fee
        form.findViewById(R.id.apcn_rb_ke_jkfl2).performClick();
        // The fee follows the choice: 520.00 for C1 and 570.00 for C2 in this class.
        assertEquals("¥ 570.00", text(form, R.id.apcn_tv_kmepxzfy));
        form.findViewById(R.id.apc_sb_fqfw).performClick();
        waitFor(form::isFinishing);
        // Reopening with the same intent reads the saved course back from the server.
        CourseDetailActivity saved = open(CourseDetailActivity.class, detail.getIntent());
        waitFor(() -> "C2 ¥ 570.00".equals(join(saved, R.id.hcdn_tv_kejkfl, R.id.hcdn_tv_kepxzfy)));
    }

    @Test
    public void publishingACourseSendsEveryAnswerAndTheTabListsItPending() {
        MainActivity main = open(MainActivity.class, null);
        RecyclerView courses = coursesTab(main);
        main.findViewById(R.id.fc_tv_fbkc).performClick();
        PublishCourseNewActivity form = follow(main, PublishCourseNewActivity.class);
        form.findViewById(R.id.apc_sb_fqfw).performClick();
        // An empty submit stops at the class, and the licence radios stay disabled until a class
        // is picked.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        assertFalse(form.findViewById(R.id.apcn_rb_ke_jkfl1).isEnabled());

        form.findViewById(R.id.apcn_tv_bj).performClick();
        RecyclerView classes = follow(form, BanjiListActivity.class).findViewById(R.id.recyclerView);
        // The first page holds ten classes plus one more adapter item.
        waitFor(() -> classes.getAdapter().getItemCount() == 10 + 1);
        failNextPage(classes); // a failed page is asked for again and brings the 11th class
        waitFor(() -> classes.getAdapter().getItemCount() == 11 + 1);
        row(classes, "C1夜间班").performClick();
        assertEquals("C1夜间班", text(form, R.id.apcn_tv_bj));
        // Picking a class fills both its name and its fee on the form.
        assertEquals("¥ 4400.00", text(form, R.id.apcn_tv_fy));
        pick(form, R.id.apcn_tv_kexzlxcl1, PracticePlaceListActivity.class, "雁塔驾训场");
        pick(form, R.id.apcn_tv_kexzlxcl2, PracticePlaceListActivity.class, "曲江练车场");
        pick(form, R.id.apcn_tv_ksxzlxc1, PracticePlaceListActivity.class, "曲江练车场");
        form.findViewById(R.id.apcn_rb_ke_jkfl2).performClick();
        form.findViewById(R.id.apcn_rb_ks_jkfl1).performClick();
        // For this class, C2 科二 costs 730.00 and C1 科三 costs 780.00, unlike C1普通班's 520.00 and
        // 570.00.
        assertEquals("¥ 730.00 ¥ 780.00", join(form, R.id.apcn_tv_kmepxzfy, R.id.apcn_tv_kspxzfy));
        form.findViewById(R.id.apc_sb_fqfw).performClick();
        // With every other field set, 代送 is the last missing answer.
        assertEquals("请选择是否代送课程", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.apcn_rb_sfdskc1).performClick();
        form.findViewById(R.id.apc_sb_fqfw).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The tab updates without being tapped again: the new course appears first and pending.
        waitFor(() -> first(courses, R.id.imclt_tv_course_title, 1).equals(asList("C1夜间班")));
        assertEquals("审核中", first(courses, R.id.imclt_tv_status, 1).get(0));

        // the stand-in holds what was picked, 代送 included (the new course is number 8)
        Intent intent = new Intent().putExtra("ProfitApp", "8").putExtra("ProfitApp_MSG", "108");
        CourseDetailActivity detail = open(CourseDetailActivity.class, intent);
        waitFor(() -> "C1夜间班".equals(text(detail, R.id.hcd_tv_course_name)));
        assertEquals("雁塔驾训场 曲江练车场 曲江练车场 C2 C1 是", join(detail, R.id.hcdn_tv_kexlc, R.id.hcdn_tv_kexlc2,
                R.id.hcdn_tv_ksxlc, R.id.hcdn_tv_kejkfl, R.id.hcdn_tv_ksjkfl, R.id.hcdn_tv_sfdskc));
    }

    /** Taps a form field, picks the named row of the picker it opens, and sees it on the form. */
    private static void pick(Activity form, int field, Class<? extends Activity> picker, String name) {
        // The picker closes itself once a row is chosen, and the form field then shows the chosen
        // name.
        form.findViewById(field).performClick();
        Activity screen = follow(form, picker);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Rows come from the server, so the helper waits for at least one name.
        waitFor(() -> texts(list, R.id.tv_name).size() > 0);
        row(list, name).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(name, text(form, field));
    }

    @Test
    public void aFailedCourseIsEditedThroughAuditFailedAndSavedForReview() {
        MainActivity main = open(MainActivity.class, null);
        RecyclerView courses = coursesTab(main);
        row(courses, "C2VIP班").findViewById(R.id.imclt_tv_status).performClick();
        AuditFailedActivity failed = follow(main, AuditFailedActivity.class);
        // This button on AuditFailedActivity finishes it and opens the older PublishCourseActivity
        // form.
        failed.findViewById(R.id.ar_sb_zcwsj).performClick();
        assertTrue(failed.isFinishing());
        PublishCourseActivity form = follow(failed, PublishCourseActivity.class);
        waitFor(() -> "C2VIP班".equals(text(form, R.id.apc_et_kcbt)));
        // This form shows the fee without the ¥ sign.
        assertEquals("4760.00", text(form, R.id.apc_et_bmfy));
        // a course of the class form has no single place yet: the stand-in asks for one
        form.findViewById(R.id.apc_sb_fqfw).performClick();
        // Unlike the toasts read at once elsewhere in this class, this one is waited for.
        waitForToast("请选择练车地点");

        pick(form, R.id.apc_tv_xzlxc, PracticePlaceListActivity.class, "雁塔驾训场");
        pick(form, R.id.apc_tv_jkfl, DrivingClassifyListActivity.class, "C2小型汽车-手动挡");
        // type replaces the fee shown above with 4800.
        type(form, R.id.apc_et_bmfy, "4800");
        type(form, R.id.apc_et_kcsm, "C2VIP班：一人一车，随到随学。");
        form.findViewById(R.id.apc_sb_fqfw).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "审核中".equals(text(row(courses, "C2VIP班"), R.id.imclt_tv_status)));
        // The row's price text begins with the new fee.
        assertTrue(text(row(courses, "C2VIP班"), R.id.imclt_tv_price_time).startsWith("¥ 4800.00"));
        // the course keeps its class and its 科二/科三 data
        CourseDetailActivity detail = open(CourseDetailActivity.class, new Intent().putExtra("ProfitApp", "5"));
        waitFor(() -> "审核中".equals(text(detail, R.id.hcd_tv_status)));
        // The place 雁塔驾训场 picked in this form does not show up here; both places still read 曲江练车场.
        assertEquals("C2VIP班 C2VIP班：一人一车，随到随学。 ¥ 3400.00 曲江练车场 ¥ 630.00 曲江练车场", join(detail, R.id.hcd_tv_course_name, R.id.hcd_tv_kcsm,
                R.id.hcdn_tv_kcfy, R.id.hcdn_tv_kexlc, R.id.hcdn_tv_kepxzfy, R.id.hcdn_tv_ksxlc));
    }

    @Test
    public void tuitionListsEachCoursesStudentsWithWhatTheyPaid() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.am_rb_four).performClick();
        // Tab four's views exist only after the click is processed, so the test waits for
        // fm_tv_yyjl.
        waitFor(() -> main.findViewById(R.id.fm_tv_yyjl) != null);
        main.findViewById(R.id.fm_tv_yyjl).performClick();
        TuitionManageActivity tuition = follow(main, TuitionManageActivity.class);
        RecyclerView list = tuition.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.itmi_tv_name).size() > 0);
        // The header shows the first course and its price.
        assertEquals("C1科目二专项训练 ¥ 1200.00", join(tuition, R.id.itm_tv_course_title, R.id.itm_tv_course_price));
        assertEquals(asList("杨帆", "徐静"), first(list, R.id.itmi_tv_name, 2));
        // Paid rows show the amount paid; unpaid rows show only their state.
        assertEquals(asList("已缴费 ¥1200.00", "未缴费"), first(list, R.id.itmi_tv_state, 2));

        row(list, "杨帆").performClick();
        StudentInfoActivity info = follow(tuition, StudentInfoActivity.class);
        // The row passes student number 3 for 杨帆.
        assertEquals("3", info.getIntent().getStringExtra("ProfitApp_MSG"));
        waitFor(() -> "杨帆".equals(text(info, R.id.asi_tv_name)));
    }
}
