/*
 * Tests the practice-place screens reached from the Me tab against a StubServer, with the phone's
 * position supplied through system properties. setUp sets those properties and starts the server;
 * tearDown closes the screens, clears the properties, resets the latitude and longitude that
 * BaseApplication keeps, and stops the server, so no position or data carries over into the next
 * test. The tests cover a coach's own place applications (paging, state, distance, rejection
 * reasons, a new application and a reapplication), the region picker, and choosing which places
 * the coach trains at, along with the form and choice rules that come before any request. The
 * private helpers read rows, tiles and check boxes of the screens' lists by position, and read one
 * saved application back through the app's own request.
 */
package com.bellanor.yishuncoach;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bellanor.yishuncoach.base.BaseApplication;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.model.ApplyPracticeplaceParams;
import com.bellanor.yishuncoach.mvp.model.GetApplyPlaceInfoModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.view.activity.AddDrivingRangeActivity;
import com.bellanor.yishuncoach.view.activity.AddressListActivity;
import com.bellanor.yishuncoach.view.activity.ChoosePracticePlaceActivity;
import com.bellanor.yishuncoach.view.activity.MyPracticePlaceActivity;
import com.bellanor.yishuncoach.view.activity.PracticePlaceActivity;
import com.bellanor.yishuncoach.view.activity.ReasonFailureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static com.bellanor.yishuncoach.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The practice places, run from the Me tab of the tab host (which takes the location
 * fix from the location stand-in) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest {

    /** Where the location stand-in puts the phone: Yanta district, Xi'an. */
    private static final String[][] POSITION = {{"latitude", "34.2658"}, {"longitude", "108.9541"},
            {"province", "陕西省"}, {"city", "西安市"}, {"district", "雁塔区"}, {"adcode", "610113"}};

    /**
     * Kept so tearDown can stop the server that setUp started for this test.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
        for (String[] p : POSITION) {
            // Each pair becomes one property, for example yishuncoach.location.latitude set to
            // 34.2658.
            System.setProperty("yishuncoach.location." + p[0], p[1]);
        }
    }

    @After
    public void tearDown() {
        closeAll();
        for (String[] p : POSITION) {
            System.clearProperty("yishuncoach.location." + p[0]);
        }
        // BaseApplication holds the last position through static setters, so it is reset to null
        // so the next test does not start with this one's position.
        BaseApplication.setLatitude(null);
        BaseApplication.setLongitude(null);
        server.stop();
    }

    @Test
    public void myApplicationsArePagedWithStateAndDistanceAndRejectedOneShowsItsReason() {
        signIn("13800000001");
        MyPracticePlaceActivity list = fromMe(R.id.fm_tv_wdlxc, MyPracticePlaceActivity.class);
        waitFor(() -> rows(list) > 0);
        // Rows are counted from the adapter, so the load-more row counts as one.
        assertEquals(10 + 1, rows(list)); // a page of 10 and the load-more row
        View approved = row(list, 0);
        assertEquals("含光路驾训场", text(approved, R.id.ihp_tv_place_name));
        // Under a kilometre the distance is shown in metres, as here with 916m; from a kilometre
        // up it is shown in Km with one decimal.
        assertEquals("距离916m", text(approved, R.id.ihp_tv_distance));
        // An approved application shows no status.
        assertEquals(View.GONE, approved.findViewById(R.id.ihpp_tv_status).getVisibility());
        assertEquals("审核中", text(row(list, 4), R.id.ihpp_tv_status));
        View rejected = row(list, 2);
        assertEquals("距离3.1Km", text(rejected, R.id.ihp_tv_distance));
        // A rejected application's status reads as a link to its reason.
        assertEquals("失败原因", text(rejected, R.id.ihpp_tv_status));

        failNextPage(list.findViewById(R.id.recyclerView)); // a failed page is asked for again and brings the last 2
        // 12 applications in all: 10 on the first page and 2 on the retried page, plus the
        // load-more row.
        waitFor(() -> rows(list) == 12 + 1);
        assertEquals("雁塔驾训场", text(row(list, 11), R.id.ihp_tv_place_name));

        // The status view of a rejected row is what opens its reason.
        row(list, 2).findViewById(R.id.ihpp_tv_status).performClick();
        ReasonFailureActivity reason = follow(list, ReasonFailureActivity.class);
        assertEquals("练车场图片不清晰，请重新上传", text(reason, R.id.arf_tv_reason));
    }

    @Test
    public void applyingForAPlaceLeavesAPendingApplicationThatTheListShows() {
        signIn("13800000001");
        MyPracticePlaceActivity list = fromMe(R.id.fm_tv_wdlxc, MyPracticePlaceActivity.class);
        waitFor(() -> rows(list) > 0);
        list.findViewById(R.id.ampp_iv_tjlxc).performClick();
        AddDrivingRangeActivity form = follow(list, AddDrivingRangeActivity.class);

        type(form, R.id.aadr_et_xlcmc, "未央驾训场");
        ((ViewGroup) form.findViewById(R.id.aadr_rb_lxcxj)).getChildAt(3).performClick();
        type(form, R.id.aadr_et_lxcjg, "135.5");
        pickRegion(form, form.findViewById(R.id.aadr_tv_lxcdz), "陕西省", "西安市", "雁塔区");
        type(form, R.id.aadr_et_xxdz, "未央路1号");
        addPicture(form, R.id.aadr_rv_lxcbz, "logo1.png");
        addPicture(form, R.id.aadr_rv_lxctp, "place1.png");
        addPicture(form, R.id.aadr_rv_lxctp, "place2.png");
        // Two pictures and the add tile make three tiles.
        assertEquals(3, rows(form, R.id.aadr_rv_lxctp));
        // Deleting the first picture leaves one picture and the add tile, so only one picture is
        // saved.
        tile(form, R.id.aadr_rv_lxctp, 0).findViewById(R.id.ii_iv_delete).performClick();
        assertEquals(2, rows(form, R.id.aadr_rv_lxctp));
        // C1 yes and C2 no save as style values 1 and 0.
        form.findViewById(R.id.place_rb_c1_yes).performClick();
        form.findViewById(R.id.place_rb_c2_no).performClick();
        type(form, R.id.aadr_et_xlcjj, "场地平整");
        // The field whose id ends jd takes the longitude and the one ending wd takes the latitude.
        type(form, R.id.aadr_tv_xlcjd, "108.9701");
        type(form, R.id.aadr_tv_xlcwd, "34.2658");
        form.findViewById(R.id.fam_tv_sq).performClick();

        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "未央驾训场".equals(text(row(list, 0), R.id.ihp_tv_place_name)));
        assertEquals("审核中", text(row(list, 0), R.id.ihpp_tv_status));
        // At the phone's latitude, the 0.016 degrees of longitude between 108.9541 and 108.9701
        // come to about 1.47 km, shown as 1.5Km.
        assertEquals("距离1.5Km", text(row(list, 0), R.id.ihp_tv_distance));

        GetApplyPlaceInfoModel.place_auditarr saved = applyInfo(13); // numbered after the 12 seeded ones
        assertEquals("陕西省 西安市 雁塔区", saved.getRegion_desc());
        // Star child index 3 was saved as 4.
        assertEquals(4, saved.getPractice_place_star());
        assertEquals(1, saved.getPractice_place_picarr().length);
        assertTrue(saved.getPractice_place_picarr()[0].contains("/uploads/2/"));
        assertEquals(1, saved.getPlace_style_c1());
        assertEquals(0, saved.getPlace_style_c2());
    }

    @Test
    public void reapplyingPrefillsTheRejectedApplicationAndUpdatesIt() {
        signIn("13800000001");
        MyPracticePlaceActivity list = fromMe(R.id.fm_tv_wdlxc, MyPracticePlaceActivity.class);
        waitFor(() -> rows(list) > 0);
        row(list, 2).findViewById(R.id.ihpp_tv_status).performClick();
        ReasonFailureActivity reason = follow(list, ReasonFailureActivity.class);
        // The reapply button closes the reason screen and opens the form filled in from the
        // rejected application.
        reason.findViewById(R.id.arf_sb_cxsq).performClick();
        assertTrue(reason.isFinishing());
        AddDrivingRangeActivity form = follow(reason, AddDrivingRangeActivity.class);

        // The form fills in only after its request returns, so the name field is polled until it
        // has text.
        waitFor(() -> !text(form, R.id.aadr_et_xlcmc).isEmpty());
        assertEquals("曲江新区练车场(重新申请)", text(form, R.id.aadr_et_xlcmc));
        assertEquals("陕西省 西安市 碑林区", text(form, R.id.aadr_tv_lxcdz));
        assertEquals("108.982", text(form, R.id.aadr_tv_xlcjd));
        // The two saved pictures plus the add tile.
        assertEquals(2 + 1, rows(form, R.id.aadr_rv_lxctp));
        type(form, R.id.aadr_et_xlcmc, "南二环练车场");
        form.findViewById(R.id.fam_tv_sq).performClick();

        waitFor(form::isFinishing);
        // The reapplication updates the rejected row in place and puts it back into review.
        waitFor(() -> "南二环练车场".equals(text(row(list, 2), R.id.ihp_tv_place_name)));
        assertEquals("审核中", text(row(list, 2), R.id.ihpp_tv_status));
        // The row count is unchanged, so no new application was added.
        assertEquals(10 + 1, rows(list));
    }

    @Test
    public void regionPickerDrillsDownAndHandsBackTheFullName() {
        signIn("13800000001");
        MyPracticePlaceActivity list = fromMe(R.id.fm_tv_wdlxc, MyPracticePlaceActivity.class);
        list.findViewById(R.id.ampp_iv_tjlxc).performClick();
        AddDrivingRangeActivity form = follow(list, AddDrivingRangeActivity.class);
        form.findViewById(R.id.aadr_tv_lxcdz).performClick();
        AddressListActivity picker = follow(form, AddressListActivity.class);

        waitFor(() -> rows(picker) > 0);
        // The first level lists provinces; each tap reloads the same list with the next level.
        assertEquals(Arrays.asList("陕西省", "河南省", "北京市"), names(picker));
        tapRow(picker, "河南省");
        waitFor(() -> names(picker).equals(Arrays.asList("郑州市", "洛阳市")));
        tapRow(picker, "洛阳市");
        waitFor(() -> names(picker).equals(Arrays.asList("涧西区", "洛龙区")));
        tapRow(picker, "洛龙区");
        waitFor(picker::isFinishing);
        // Tapping a district closes the picker and hands the three names back, joined with spaces.
        assertEquals("河南省 洛阳市 洛龙区", text(form, R.id.aadr_tv_lxcdz));
    }

    @Test
    public void choosingCoachingPlacesIsSavedAndTheListReloads() {
        signIn("13800000001");
        PracticePlaceActivity places = fromMe(R.id.fm_tv_wdjl, PracticePlaceActivity.class);
        // This coach is bound to two places.
        waitFor(() -> rows(places) == 2);
        assertEquals("雁塔驾训场", text(row(places, 0), R.id.ihp_tv_place_name));
        assertEquals("距离3.3Km", text(row(places, 0), R.id.ihp_tv_distance));
        // The status line is hidden while no binding has been rejected.
        assertEquals(View.GONE, places.findViewById(R.id.app_tv_status).getVisibility());

        places.findViewById(R.id.app_sb_xzlxc).performClick();
        ChoosePracticePlaceActivity choose = follow(places, ChoosePracticePlaceActivity.class);
        waitFor(() -> rows(choose) > 0);
        assertEquals("长安路训练基地", text(row(choose, 0), R.id.ihp_tv_place_name));
        assertEquals("距离200m", text(row(choose, 0), R.id.ihp_tv_distance));
        assertEquals("距离1.6Km", text(row(choose, 2), R.id.ihp_tv_distance)); // 1588 m
        // The C2 box is hidden on the first row.
        assertEquals(View.GONE, row(choose, 0).findViewById(R.id.icpp_cb_c2).getVisibility());
        // A place's own box must be checked before any of its style boxes.
        check(choose, 0, R.id.icpp_cb_parent);
        check(choose, 0, R.id.icpp_cb_c1);
        check(choose, 1, R.id.icpp_cb_parent);
        check(choose, 1, R.id.icpp_cb_c2);
        for (int i = 0; i < 10; i++) row(choose, i); // scrolled down and back: rows keep their choices and own boxes
        assertEquals(View.GONE, row(choose, 0).findViewById(R.id.icpp_cb_c2).getVisibility());
        choose.findViewById(R.id.acpp_tv_wc).performClick();

        waitFor(choose::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After saving, the list reloads with the places just chosen.
        waitFor(() -> "长安路训练基地".equals(text(row(places, 0), R.id.ihp_tv_place_name)));
        assertEquals("含光路驾训场", text(row(places, 1), R.id.ihp_tv_place_name));
        assertEquals(2, rows(places));
    }

    @Test
    public void rejectedBindingShowsItsReasonAndLeadsBackToChoosing() {
        // The second account's binding was rejected.
        signIn("13800000002");
        PracticePlaceActivity places = fromMe(R.id.fm_tv_wdjl, PracticePlaceActivity.class);
        waitFor(() -> places.findViewById(R.id.app_tv_status).getVisibility() == View.VISIBLE);
        assertEquals("练车地点审核未通过，点击查看原因", text(places, R.id.app_tv_status));
        places.findViewById(R.id.app_tv_status).performClick();
        ReasonFailureActivity reason = follow(places, ReasonFailureActivity.class);
        // The reason screen shows the server's reason for the rejected binding.
        assertEquals("所选练车地点暂不接收新教练", text(reason, R.id.arf_tv_reason));
        reason.findViewById(R.id.arf_sb_cxsq).performClick();
        // Here the reapply button leads to the place chooser instead of the application form.
        ChoosePracticePlaceActivity choose = follow(reason, ChoosePracticePlaceActivity.class);
        waitFor(() -> rows(choose) > 0);
        check(choose, 1, R.id.icpp_cb_parent);
        check(choose, 1, R.id.icpp_cb_c1);
        choose.findViewById(R.id.acpp_tv_wc).performClick();

        waitFor(choose::isFinishing);
        // A new choice clears the rejected state, so the status line hides again.
        waitFor(() -> places.findViewById(R.id.app_tv_status).getVisibility() == View.GONE);
        assertEquals("含光路驾训场", text(row(places, 0), R.id.ihp_tv_place_name));
    }

    // ---- rules ----

    @Test
    public void choosingAllowsTwoPlacesEachWithAStyle() {
        // The rules below are checked on the screen, in this order, before any request is sent.
        signIn("13800000001");
        PracticePlaceActivity places = fromMe(R.id.fm_tv_wdjl, PracticePlaceActivity.class);
        places.findViewById(R.id.app_sb_xzlxc).performClick();
        ChoosePracticePlaceActivity choose = follow(places, ChoosePracticePlaceActivity.class);
        waitFor(() -> rows(choose) > 0);

        choose.findViewById(R.id.acpp_tv_wc).performClick();
        // Saving with nothing chosen is refused.
        assertEquals("请至少选择一个练车场", ShadowToast.getTextOfLatestToast());
        check(choose, 1, R.id.icpp_cb_c2);
        // A style box cannot be checked before its place.
        assertEquals("请先选择练车场", ShadowToast.getTextOfLatestToast());
        assertFalse(box(choose, 1, R.id.icpp_cb_c2).isChecked());
        check(choose, 0, R.id.icpp_cb_parent);
        check(choose, 1, R.id.icpp_cb_parent);
        check(choose, 2, R.id.icpp_cb_parent);
        // A third place is refused and its box stays unchecked.
        assertEquals("最多只能选择2个练车场", ShadowToast.getTextOfLatestToast());
        assertFalse(box(choose, 2, R.id.icpp_cb_parent).isChecked());
        check(choose, 0, R.id.icpp_cb_c1);
        choose.findViewById(R.id.acpp_tv_wc).performClick();
        // Every chosen place needs at least one style, and the second one has none.
        assertEquals("请选择练车场的驾考车型", ShadowToast.getTextOfLatestToast());

        check(choose, 0, R.id.icpp_cb_parent); // unchecking a place clears its styles
        assertFalse(box(choose, 0, R.id.icpp_cb_c1).isChecked());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void applyFormHintsAtTheFirstMissingFieldAndShowsTheServersRefusal() {
        signIn("13800000001");
        MyPracticePlaceActivity list = fromMe(R.id.fm_tv_wdlxc, MyPracticePlaceActivity.class);
        list.findViewById(R.id.ampp_iv_tjlxc).performClick();
        AddDrivingRangeActivity form = follow(list, AddDrivingRangeActivity.class);
        View submit = form.findViewById(R.id.fam_tv_sq);

        // Each submit shows the toast for the first missing or invalid field in the form's order.
        submit.performClick();
        assertEquals("请输入练车场名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.aadr_et_xlcmc, "未央驾训场");
        submit.performClick();
        assertEquals("请选择练车场星级", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) form.findViewById(R.id.aadr_rb_lxcxj)).getChildAt(2).performClick();
        // A price of 12.345 passes the form's own checks; the server refuses it at the end.
        type(form, R.id.aadr_et_lxcjg, "12.345");
        pickRegion(form, form.findViewById(R.id.aadr_tv_lxcdz), "北京市", "北京市", "朝阳区");
        type(form, R.id.aadr_et_xxdz, "未央路1号");
        submit.performClick();
        assertEquals("请上传练车场标志", ShadowToast.getTextOfLatestToast());
        addPicture(form, R.id.aadr_rv_lxcbz, "logo1.png");
        addPicture(form, R.id.aadr_rv_lxctp, "place1.png");
        form.findViewById(R.id.place_rb_c1_no).performClick();
        form.findViewById(R.id.place_rb_c2_no).performClick();
        submit.performClick();
        // Both car types set to no is refused.
        assertEquals("请至少选择一种可练车型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.place_rb_c2_yes).performClick();
        type(form, R.id.aadr_et_xlcjj, "场地平整");
        type(form, R.id.aadr_tv_xlcjd, "200");
        type(form, R.id.aadr_tv_xlcwd, "34.2658");
        submit.performClick();
        // A longitude of 200 is outside -180 to 180.
        assertEquals("请输入正确的经纬度（经度-180至180，纬度-90至90）", ShadowToast.getTextOfLatestToast());

        type(form, R.id.aadr_tv_xlcjd, "108.97");
        submit.performClick();
        // The progress text shows while the request is running.
        assertTrue(shows(form, "提交中..."));
        // The server's refusal comes back as the toast and hides the progress text.
        waitFor(() -> "请输入正确的练车价格".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(form, "提交中..."));
        // After the refusal the form stays open with its input kept.
        assertFalse(form.isFinishing());
    }

    // ---- helpers ----

    private static View row(Activity activity, int position) {
        // Rows are read from the list with the usual id, the recyclerView one.
        return tile(activity, R.id.recyclerView, position);
    }

    private static View tile(Activity activity, int listId, int position) {
        return rowAt(activity.findViewById(listId), position);
    }

    /**
     * Counts adapter items, so an add tile or load-more row counts as one.
     */
    private static int rows(Activity activity) {
        return rows(activity, R.id.recyclerView);
    }

    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static CheckBox box(Activity activity, int position, int id) {
        return row(activity, position).findViewById(id);
    }

    private static void check(Activity activity, int position, int id) {
        box(activity, position, id).performClick();
    }

    /** The region names as laid out now (null for a row not laid out yet). */
    private static List<String> names(Activity activity) {
        // Rows not yet laid out have no view holder, so their name is null and tapRow cannot find
        // them.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            names.add(holder == null ? null : text(holder.itemView, R.id.tv_name));
        }
        return names;
    }

    private static void tapRow(Activity activity, String name) {
        // indexOf returns -1 when the name is not laid out.
        row(activity, names(activity).indexOf(name)).performClick();
    }

    /** Taps the grid's add tile, picks that seed picture and waits for the grid to take it. */
    private static void addPicture(Activity form, int gridId, String picture) {
        // The add tile is always the last tile, at position before - 1.
        int before = rows(form, gridId);
        pickImage(form, tile(form, gridId, before - 1).findViewById(R.id.ii_iv_image), picture);
        // A grid that adds a new add tile grows; one that does not grow now shows the picture,
        // with its delete icon, in the old add tile.
        waitFor(() -> rows(form, gridId) != before || tile(form, gridId, before - 1)
                .findViewById(R.id.ii_iv_delete).getVisibility() == View.VISIBLE);
    }

    /** The application as the stand-in keeps it, read back through the app's own request. */
    private static GetApplyPlaceInfoModel.place_auditarr applyInfo(int auditId) {
        // The request carries the signed-in coach's id and token, the same as the app's own calls.
        ApplyPracticeplaceParams params = new ApplyPracticeplaceParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPractice_place_audit_id(String.valueOf(auditId));
        // The callback runs later, so the reply is passed out through a holder that the lambda and
        // this method both use.
        AtomicReference<GetApplyPlaceInfoModel> reply = new AtomicReference<>();
        AccountHelper.getApplyPlaceInfo(params, new DataSource.Callback<GetApplyPlaceInfoModel>() {
            @Override
            public void onDataResponseSucceed(GetApplyPlaceInfoModel model) {
                reply.set(model);
            }

            @Override
            public void onDataResponseFailed(String error) {
                // A failed request fails the test.
                throw new AssertionError(error);
            }
        });
        // Waits until the callback has stored the reply.
        waitFor(() -> reply.get() != null);
        return reply.get().getPlace_auditarr();
    }
}
