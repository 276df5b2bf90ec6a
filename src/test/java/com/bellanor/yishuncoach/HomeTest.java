/*
 * Drives the coach app's home tab host under Robolectric against a StubServer that each test's
 * setUp starts and tearDown stops, with one coach account signed in. Each test opens an activity,
 * clicks views by id, waits for list rows, texts or toasts to settle and then asserts on them,
 * following any started activity to keep going. The student and booking tests change data on the
 * server and then check that both the open screen and a freshly loaded one show the change. The
 * h800dp qualifier gives a tall screen so more list rows are laid out at once.
 */
package com.bellanor.yishuncoach;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;

import com.bellanor.yishuncoach.view.activity.ChooseTimeActivity;
import com.bellanor.yishuncoach.view.activity.StudentInfoActivity;
import com.bellanor.yishuncoach.view.home.HomeFragment;
import com.bellanor.yishuncoach.view.home.MainActivity;
import com.bellanor.yishuncoach.view.home.ReservationManageFragment;
import com.hyphenate.chatuidemo.ui.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

import static com.bellanor.yishuncoach.TestApp.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab host: my students, a student's details, bookings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class HomeTest {

    /**
     * Kept so tearDown can stop the server that setUp started for this test.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
        // Every expected name, count and phone number below belongs to this coach's data on the
        // server.
        signIn("13800000001");
    }

    @After
    public void tearDown() {
        // Activities are closed before the server stops.
        closeAll();
        server.stop();
    }

    @Test
    public void homeListsMyStudentsPagedNarrowsThemAndOpensOne() {
        // A null intent opens the tab host with no extras.
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // 未到教练 by default: 22 students, newest course first, 20 to a page
        waitFor(() -> first(list, R.id.itmi_tv_name, 2).equals(asList("郑凯", "马超")));
        // 林峰 is the 20th student, so the first page ends here.
        waitFor(() -> "林峰".equals(last(list, R.id.itmi_tv_name)));
        // a failed second page is asked for again and brings the last two
        failNextPage(list);
        // 黄磊 is the 22nd and last student: 20 on page one plus 2 on the retried page two.
        waitFor(() -> "黄磊".equals(last(list, R.id.itmi_tv_name)));
        idle(100);
        // Back at the top, so the next type's first rows are laid out.
        list.scrollToPosition(0);

        // 缴费明细 after the end of 未到教练 still pages: 29 students, 韩冰 ends page 1
        pickType(main, R.id.pqfo_tv_jfmx);
        // This type holds 29 students, so it takes two pages: 20, then 9.
        waitFor(() -> first(list, R.id.itmi_tv_name, 2).equals(asList("冯瑶", "马超")));
        waitFor(() -> "韩冰".equals(last(list, R.id.itmi_tv_name)));
        idle(100);
        // 陈晨 is the 29th student, so the second page has been loaded.
        waitFor(() -> "陈晨".equals(last(list, R.id.itmi_tv_name)));
        list.scrollToPosition(0);
        pickType(main, R.id.pqfo_tv_wfsm);
        waitFor(() -> first(list, R.id.itmi_tv_name, 2).equals(asList("冯瑶", "何欢")));
        pickType(main, R.id.pqfo_tv_wdjc);
        // Returning to the default type brings back its first rows.
        waitFor(() -> first(list, R.id.itmi_tv_name, 2).equals(asList("郑凯", "马超")));

        main.findViewById(R.id.fh_tv_select_time).performClick();
        ChooseTimeActivity choose = follow(main, ChooseTimeActivity.class);
        // A 30-day window that ends today.
        LocalDate to = LocalDate.now(), from = to.minusDays(30);
        setDate(choose, R.id.act_ct_start_date, from);
        setDate(choose, R.id.act_ct_end_date, to);
        choose.findViewById(R.id.titleview_tv_right).performClick();
        assertTrue(choose.isFinishing());
        // The label joins the two ISO dates with 至, for example from 2000-01-01 to 2000-01-31 as
        // 2000-01-01至2000-01-31.
        assertEquals(from + "至" + to, text(main, R.id.fh_tv_select_time));
        // Only three students fall inside the window.
        waitFor(() -> texts(list, R.id.itmi_tv_name).equals(asList("郑凯", "郭敏", "周婷")));

        // Typing 周 narrows the dated list of three down to the one name that contains it.
        type(main, R.id.fh_et_xym, "周");
        waitFor(() -> texts(list, R.id.itmi_tv_name).equals(asList("周婷")));
        row(list, "周婷").performClick();
        // The row hands its student id to the details screen in the ProfitApp_MSG extra.
        assertEquals("5", started(main, StudentInfoActivity.class).getStringExtra("ProfitApp_MSG"));
    }

    @Test
    public void studentDetailsCallMessageAndConfirmMoveTheStudentOn() {
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        pickType(main, R.id.pqfo_tv_wfsm);
        type(main, R.id.fh_et_xym, "冯瑶");
        waitFor(() -> texts(list, R.id.itmi_tv_name).equals(asList("冯瑶")));
        row(list, "冯瑶").performClick();
        StudentInfoActivity info = follow(main, StudentInfoActivity.class);
        waitFor(() -> "冯瑶".equals(text(info, R.id.asi_tv_name)));
        // The phone, course and confirm-button texts are joined with single spaces.
        assertEquals("13900010023 C1科目二专项训练 确定科目一完成", join(info, R.id.asi_tv_telephone, R.id.asi_tv_kcmc, R.id.imcl_sb_qdwckc));

        info.findViewById(R.id.asi_tv_bddh).performClick();
        // The dial button starts a dial intent instead of placing the call.
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900010023", dial.getDataString());

        info.findViewById(R.id.asi_tv_fsxx).performClick();
        ChatActivity chat = follow(info, ChatActivity.class);
        // The chat screen gets the student's chat id and shows the student's name as its title.
        assertEquals("20023", chat.getIntent().getStringExtra("userId"));
        assertEquals("冯瑶", text(chat, R.id.hx_tv_title));

        // Confirming sends the change, shows the toast and closes the details screen.
        info.findViewById(R.id.imcl_sb_qdwckc).performClick();
        waitFor(info::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // the home tab reloads: 冯瑶 no longer waits for the coach's feedback
        waitFor(() -> texts(list, R.id.itmi_tv_name).isEmpty());
    }

    @Test
    public void bookingsTabShowsFourDatesAPageAndAcceptsOrRejectsASlot() {
        RecyclerView list = bookingsTab();
        LocalDate today = LocalDate.now();
        // A booking's time text is its date, two spaces and then the slot.
        String in5 = today.plusDays(5) + "  ", in3 = today.plusDays(3) + "  ";
        // Newest date first: the first three slots fall five days from today.
        waitFor(() -> first(list, R.id.irmt_tv_yysj, 3).equals(asList(in5 + "08:00-09:00", in5 + "10:00-11:00", in5 + "16:00-17:00")));
        // The first page ends with tomorrow's bookings.
        waitFor(() -> last(list, R.id.imlo_tv_course_title).equals(today.plusDays(1).toString()));
        // a failed second page is asked for again and brings the four past dates
        failNextPage(list);
        // Once the retried page is in, the list ends four days ago.
        waitFor(() -> last(list, R.id.imlo_tv_course_title).equals(today.minusDays(4).toString()));

        String accepted = in5 + "10:00-11:00", rejected = in3 + "14:00-15:00";
        // Each row has its own accept and reject buttons, so the row is found by its time text.
        row(list, accepted).findViewById(R.id.irmt_tv_tyyy).performClick();
        waitForToast("已同意该预约");
        row(list, rejected).findViewById(R.id.irmt_tv_jjyy).performClick();
        waitForToast("已拒绝该预约");
        // on screen, then in a fresh tab that reads them back from the stand-in
        for (RecyclerView tab : asList(list, bookingsTab())) {
            waitFor(() -> texts(tab, R.id.irmt_tv_yysj).size() > 0);
            // Both outcomes are read from the accept button's view, whose text changes to the
            // outcome once a slot is answered.
            assertEquals("已同意 已拒绝", text(row(tab, accepted), R.id.irmt_tv_tyyy) + " " + text(row(tab, rejected), R.id.irmt_tv_tyyy));
        }
    }

    @Test
    public void confirmingAStudentWhoseStateMovedOnShowsTheStandInsRefusal() {
        // Student 25 is opened twice to get two screens showing the same state.
        Intent intent = new Intent().putExtra("ProfitApp_MSG", "25");
        StudentInfoActivity info = open(StudentInfoActivity.class, intent);
        StudentInfoActivity stale = open(StudentInfoActivity.class, intent);
        // Both screens must finish loading before either one confirms.
        waitFor(() -> "确定科目二完成".equals(text(info, R.id.imcl_sb_qdwckc)) && "确定科目二完成".equals(text(stale, R.id.imcl_sb_qdwckc)));
        info.findViewById(R.id.imcl_sb_qdwckc).performClick();
        waitFor(info::isFinishing);
        // The second screen still offers the old step, which the server refuses.
        stale.findViewById(R.id.imcl_sb_qdwckc).performClick();
        waitForToast("学员状态已变更，请刷新后重试");
        // On refusal the screen stays open so the coach can reload it.
        assertFalse(stale.isFinishing());
    }

    @Test
    public void aRecreatedTabHostTakesUpItsRestoredTabs() {
        MainActivity main = open(MainActivity.class, null);
        // Shows the bookings tab so that it has been created before the recreate.
        main.findViewById(R.id.am_rb_two).performClick();
        idle(100);
        // Recreation rebuilds the activity from its saved state.
        MainActivity again = (MainActivity) controller(main).recreate().get();
        idle(100);
        // one tab of each kind: the home tab shown, the bookings tab hidden
        List<Fragment> tabs = again.getSupportFragmentManager().getFragments();
        // Restored tabs must be taken up, not added again, so each kind appears exactly once.
        assertEquals(1, tabs.stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(1, tabs.stream().filter(f -> f instanceof ReservationManageFragment).count());
        assertTrue(fragment(again, HomeFragment.class).isVisible());
        assertTrue(fragment(again, ReservationManageFragment.class).isHidden());
    }

    /** The 预约管理 tab of a new home screen. */
    private static RecyclerView bookingsTab() {
        // Each call opens a separate tab host, giving a list that loads its data from the server
        // afresh.
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.am_rb_two).performClick();
        // The tab's view exists only after the tab button has added the fragment.
        return fragment(main, ReservationManageFragment.class).getView().findViewById(R.id.recyclerView);
    }

    /** The last text of the views with this id once the list is scrolled to its end. */
    private static String last(RecyclerView list, int id) {
        // Scrolling to the last adapter position lays out the final rows and can start the next
        // page's load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        List<String> all = texts(list, id);
        // An empty string stands for no row yet, so a wait on a name simply keeps waiting.
        return all.isEmpty() ? "" : all.get(all.size() - 1);
    }

    // ---- helpers ----

    private static void setDate(Activity activity, int picker, LocalDate date) {
        ((DatePicker) activity.findViewById(picker)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    private static void pickType(MainActivity main, int item) {
        // Opens the type menu, which shows as a popup window.
        main.findViewById(R.id.fh_tv_type).performClick();
        // The item is found in the application's most recent popup window, not in the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }
}
