/*
 * Robolectric tests for RideCarActivity's three pager pages (every ride, the coach's own rides,
 * and a filter) plus the publish form and the departure-time picker, run against a fresh
 * StubServer each time. page reaches a fragment through the pager's adapter, list finds the
 * RecyclerView in that fragment's view, and plates binds each row into a new holder to read its
 * plate, so off-screen rows are counted too. tab and settle draw frames, so the pager's scroll
 * actually finishes; a page whose view was dropped must have its list fetched again. Events from
 * publishing, deleting and filtering make the affected lists reload, which the tests wait for.
 */
package com.bellanor.yishuncoach;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bellanor.yishuncoach.view.activity.DepartureTimeActivity;
import com.bellanor.yishuncoach.view.activity.ReleaseRideActivity;
import com.bellanor.yishuncoach.view.activity.RideCarActivity;
import com.bellanor.yishuncoach.view.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static com.bellanor.yishuncoach.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rides: browse, my rides, filter and publish, as the demo coach 王建国. */
@RunWith(RobolectricTestRunner.class)
public class RideTest {

    /**
     * Assigned in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
        signIn("13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    private static Fragment page(RideCarActivity ride, int i) {
        ViewPager pager = ride.findViewById(R.id.viewpager);
        // Callers use the returned fragment's view, so the page must be the one the pager
        // currently has attached.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** Taps a tab and lets the pager scroll there (its view pages beyond the next one go). */
    private static void tab(RideCarActivity ride, int i) {
        ((ViewGroup) ride.findViewById(R.id.tablayout)).getChildAt(i).performClick();
        // Without settling, the pager stays mid-scroll and the target page may not have a view
        // yet.
        settle(ride);
    }

    /** Draws frames for a second, as a screen would, so that the pager's scroll runs to its end. */
    private static void settle(RideCarActivity ride) {
        // A 1×1 bitmap is enough: only the drawing pass matters, not its pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms is about one second of frames at 60 per second.
        for (int f = 0; f < 60; f++) {
            idle(16);
            // Each draw lets the pager advance its scroller, so the scroll progresses frame by
            // frame.
            ride.getWindow().getDecorView().draw(canvas);
        }
    }

    private static RecyclerView list(RideCarActivity ride, int i) {
        // getView() is null once the pager has dropped that page's view, so this throws for a page
        // beyond the next one.
        return page(ride, i).getView().findViewById(R.id.fmda_recyclerview);
    }

    /** The plates of a list's rows, each row bound as the list binds it (the load-more row left out). */
    @SuppressWarnings("unchecked")
    private static List<String> plates(RecyclerView list) {
        // The unchecked cast only lets holders be created and bound generically.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder for every position, instead of the visible children, so rows that are
            // not on screen are included.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            // Rows without a plate view, such as the load-more or end row, are skipped.
            if (holder.itemView.findViewById(R.id.itmi_tv_cp) != null) {
                adapter.bindViewHolder(holder, i);
                String car = text(holder.itemView, R.id.itmi_tv_cp);
                // Keeps the text after the last space: "本田思域   陕AF282" yields "陕AF282"; with no
                // space, lastIndexOf gives -1 and the whole text is kept.
                out.add(car.substring(car.lastIndexOf(' ') + 1));
            }
        }
        return out;
    }

    /** Sets the date (and the time, when shown) on the departure picker and taps 完成. */
    private static void chooseTime(DepartureTimeActivity picker, LocalDate day, int hour, int minute) {
        ((DatePicker) picker.findViewById(R.id.act_dp_start_time)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // DatePicker months start at zero, hence getMonthValue() - 1 above; the time is set even
        // when its picker is hidden, and then it has no effect on what is shown.
        TimePicker time = picker.findViewById(R.id.act_dp_end_time);
        time.setHour(hour);
        time.setMinute(minute);
        // The title bar's right-hand button confirms the choice.
        picker.findViewById(R.id.titleview_tv_right).performClick();
        // A confirmed choice always closes the picker.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void browseAllRidesPagedRefreshAndCall() {
        MainActivity main = open(MainActivity.class, null);
        // The fourth bottom tab is the Me tab, where the ride shortcut lives.
        main.findViewById(R.id.am_rb_four).performClick();
        idle(10);
        main.findViewById(R.id.fm_tv_sfc).performClick();
        RideCarActivity ride = follow(main, RideCarActivity.class);
        RecyclerView all = list(ride, 0);
        // The first page holds 10 rides.
        waitFor(() -> plates(all).size() == 10);
        // newest departure first: 陈静's ride in ten days
        View first = rowAt(all, 0);
        assertEquals("陈静", text(first, R.id.itmi_tv_name));
        assertEquals("本田思域   陕AF282", text(first, R.id.itmi_tv_cp));
        assertEquals("河南省 洛阳市 涧西区", text(first, R.id.icsf_tv_cfd));
        assertEquals("陕西省 咸阳市 秦都区", text(first, R.id.icsf_tv_mdd));
        // On other coaches' rides the button offers a phone call.
        assertEquals("电话联系", text(first, R.id.icsf_tv_dhlx));

        // a failed second page is asked for again; it is the last
        failNextPage(all);
        // Each poll scrolls to the last row, so the load-more row is bound and asks for the next
        // page; 10 plus the final 3 give 13, followed by the end row.
        waitFor(() -> {
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            idle(100);
            return plates(all).size() == 13 && shows(all, "没有更多数据了");
        });

        // pull to refresh goes back to the first page
        ((SwipeRefreshLayout.OnRefreshListener) page(ride, 0)).onRefresh();
        idle(1500);
        waitFor(() -> plates(all).size() == 10);

        rowAt(all, 0).findViewById(R.id.icsf_tv_dhlx).performClick();
        Intent dial = shadowOf(ride).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping the button dials the ride owner's phone through ACTION_DIAL, not ACTION_CALL.
        assertEquals("tel:13800000005", dial.getDataString());
    }

    @Test
    public void myRidesDeleteOne() {
        RideCarActivity ride = open(RideCarActivity.class, null);
        // Moving to the second tab gives the own-rides page its view; the first page stays
        // attached as its neighbour.
        tab(ride, 1);
        RecyclerView all = list(ride, 0);
        RecyclerView mine = list(ride, 1);
        waitFor(() -> plates(mine).size() == 5 && plates(all).size() == 10);
        // Own rides come back in the server's order, and each of them also appears in the list of
        // every ride.
        assertEquals(Arrays.asList("陕AF152", "陕AD126", "陕AC113", "陕AE139", "陕AB165"), plates(mine));
        assertTrue(plates(all).contains("陕AF152"));

        View button = rowAt(mine, 0).findViewById(R.id.icsf_tv_dhlx);
        // On the coach's own rides the same button reads 删除 and deletes the ride.
        assertEquals("删除", ((TextView) button).getText().toString());
        button.performClick();
        waitForToast("删除成功");
        // The deleted row is removed locally as soon as the toast shows.
        assertEquals(Arrays.asList("陕AD126", "陕AC113", "陕AE139", "陕AB165"), plates(mine));
        // the first tab reloads from the server on the delete's event
        waitFor(() -> plates(all).size() == 10 && !plates(all).contains("陕AF152"));
    }

    @Test
    public void filterByDateAndRegions() {
        RideCarActivity ride = open(RideCarActivity.class, null);
        RecyclerView first = list(ride, 0);
        waitFor(() -> plates(first).size() == 10);
        // From the third page, the first page is beyond the next one, so its view is dropped and
        // first goes stale.
        tab(ride, 2);
        View filter = page(ride, 2).getView();

        filter.findViewById(R.id.arr_tv_cfsj).performClick();
        DepartureTimeActivity time = follow(ride, DepartureTimeActivity.class);
        // Opened from the filter, the picker hides the time and chooses a date only.
        assertEquals(View.GONE, time.findViewById(R.id.act_dp_end_time).getVisibility());
        LocalDate day = LocalDate.now().plusDays(2);
        chooseTime(time, day, 0, 0);
        // The filter shows the date in ISO form, matching LocalDate.toString(), for example 2 days
        // ahead as yyyy-MM-dd.
        assertEquals(day.toString(), text(filter, R.id.arr_tv_cfsj));
        pickRegion(ride, filter.findViewById(R.id.arr_tv_cfd), "陕西省", "西安市", "莲湖区");
        assertEquals("陕西省 西安市 莲湖区", text(filter, R.id.arr_tv_cfd));
        pickRegion(ride, filter.findViewById(R.id.arr_tv_mdd), "陕西省", "咸阳市", "渭城区");

        // Confirming the filter returns the pager to the first page.
        filter.findViewById(R.id.fsc_sb_qr).performClick();
        settle(ride);
        assertEquals(0, ((ViewPager) ride.findViewById(R.id.viewpager)).getCurrentItem());
        // Fetched again, because the first page's view was rebuilt on the way back.
        RecyclerView all = list(ride, 0);
        // only 王建国's ride that day from 莲湖区 to 渭城区 (李明's on the same road leaves days later);
        // the list is checked again once every reply is in
        waitFor(() -> plates(all).equals(Arrays.asList("陕AC113")));
        // After a first match, the list is read again once 300 ms of real time have passed.
        long shown = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - shown > 300);
        assertEquals(Arrays.asList("陕AC113"), plates(all));

        // pull to refresh drops the filter
        ((SwipeRefreshLayout.OnRefreshListener) page(ride, 0)).onRefresh();
        idle(1500);
        waitFor(() -> plates(all).size() == 10);

        // the pager rebuilds the 筛选 page's view, which still shows the filter it keeps
        tab(ride, 2);
        View again = page(ride, 2).getView();
        assertEquals(day.toString(), text(again, R.id.arr_tv_cfsj));
        assertEquals("陕西省 西安市 莲湖区", text(again, R.id.arr_tv_cfd));
        assertEquals("陕西省 咸阳市 渭城区", text(again, R.id.arr_tv_mdd));
    }

    @Test
    public void publishRide() {
        RideCarActivity ride = open(RideCarActivity.class, null);
        RecyclerView all = list(ride, 0);
        RecyclerView mine = list(ride, 1);
        // Both lists must have loaded before publishing, or the reload checks below could pass on
        // a first load.
        waitFor(() -> plates(mine).size() == 5 && plates(all).size() == 10);

        ride.findViewById(R.id.fam_tv_fb).performClick();
        ReleaseRideActivity form = follow(ride, ReleaseRideActivity.class);
        form.findViewById(R.id.arr_tv_cfsj).performClick();
        LocalDate day = LocalDate.now().plusDays(20);
        chooseTime(follow(form, DepartureTimeActivity.class), day, 9, 30);
        // The form shows the date, a space and the time as HH:mm: 9 and 30 become "09:30".
        assertEquals(day + " 09:30", text(form, R.id.arr_tv_cfsj));
        pickRegion(form, form.findViewById(R.id.arr_tv_cfd), "河南省", "郑州市", "中原区");
        pickRegion(form, form.findViewById(R.id.arr_tv_mdd), "陕西省", "西安市", "雁塔区");
        assertEquals("陕西省 西安市 雁塔区", text(form, R.id.arr_tv_mdd));
        type(form, R.id.arr_et_cx, "别克英朗");
        type(form, R.id.arr_et_cp, "豫A12345");
        // The seat count is typed as text.
        type(form, R.id.arr_et_rs, "3");
        type(form, R.id.arr_et_sjh, "13912345678");
        type(form, R.id.arr_et_bz, "下午出发");
        form.findViewById(R.id.arr_sb_fb).performClick();
        // The form closes only after the server accepts the ride.
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // both lists reload on the event, newest departure first
        waitFor(() -> plates(mine).size() == 6 && plates(all).indexOf("豫A12345") == 0);
        assertEquals("豫A12345", plates(mine).get(0));
        View row = rowAt(all, 0);
        assertEquals("王建国", text(row, R.id.itmi_tv_name));
        // The time line is the departure, three spaces, then the seat count followed by 座.
        assertEquals(day + " 09:30   3座", text(row, R.id.icsf_tv_time));
        assertEquals("河南省 郑州市 中原区", text(row, R.id.icsf_tv_cfd));
        assertEquals("下午出发", text(row, R.id.icsf_tv_bz));
    }

    @Test
    public void publishHintsEachMissingFieldThenShowsServerRefusal() {
        ReleaseRideActivity form = open(ReleaseRideActivity.class, null);
        View publish = form.findViewById(R.id.arr_sb_fb);
        // Each tap reports the first empty field, in this order: time, origin, destination, car
        // model, plate, seats, phone.
        publish.performClick();
        assertEquals("请选择出发时间", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.arr_tv_cfsj).performClick();
        // A departure of yesterday passes the form's own checks; only the server refuses it.
        chooseTime(follow(form, DepartureTimeActivity.class), LocalDate.now().minusDays(1), 9, 0);
        publish.performClick();
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        pickRegion(form, form.findViewById(R.id.arr_tv_cfd), "陕西省", "西安市", "碑林区");
        publish.performClick();
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        pickRegion(form, form.findViewById(R.id.arr_tv_mdd), "陕西省", "咸阳市", "秦都区");
        publish.performClick();
        assertEquals("请输入车型", ShadowToast.getTextOfLatestToast());
        type(form, R.id.arr_et_cx, "别克英朗");
        publish.performClick();
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.arr_et_cp, "陕A12345");
        publish.performClick();
        assertEquals("请输入可载人数", ShadowToast.getTextOfLatestToast());
        type(form, R.id.arr_et_rs, "3");
        publish.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.arr_et_sjh, "13912345678");

        // yesterday: the server refuses it; its message shows, the spinner goes, the form stays
        publish.performClick();
        // While the request runs the form shows 加载中....
        assertTrue(shows(form, "加载中..."));
        waitForToast("出发时间不能早于当前时间");
        assertFalse(shows(form, "加载中..."));
        assertFalse(form.isFinishing());
    }
}
