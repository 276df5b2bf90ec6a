/*
 * Robolectric tests that drive the signed-in coach's Me tab in MainActivity and the screens it
 * opens: the header, every shortcut, the profile editor, the paged comment list, chat messages and
 * sharing. Each test clicks real views, follows the activity that was started, and asserts texts,
 * toasts and progress HUD state. A saved profile is checked twice: through UserAccount and by
 * reopening the editor. A fresh StubServer backs every test, and ImService's static conversations
 * are cleared afterwards so one test's chat cannot show up in the next.
 */
package com.bellanor.yishuncoach;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.utils.EaseLogin;
import com.bellanor.yishuncoach.view.activity.BalanceManageActivity;
import com.bellanor.yishuncoach.view.activity.MessageListActivity;
import com.bellanor.yishuncoach.view.activity.MyCommentActivity;
import com.bellanor.yishuncoach.view.activity.MyPracticePlaceActivity;
import com.bellanor.yishuncoach.view.activity.PracticePlaceActivity;
import com.bellanor.yishuncoach.view.activity.RideCarActivity;
import com.bellanor.yishuncoach.view.activity.SafetyManagementActivity;
import com.bellanor.yishuncoach.view.activity.SettingActivity;
import com.bellanor.yishuncoach.view.activity.TuitionManageActivity;
import com.bellanor.yishuncoach.view.activity.UserInfoActivity;
import com.bellanor.yishuncoach.view.activity.WithdrawalsRecordActivity;
import com.bellanor.yishuncoach.view.home.MainActivity;
import com.bellanor.yishuncoach.widget.RatingBar;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.ui.ImService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

import static com.bellanor.yishuncoach.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab and what it opens, signed in as the demo coach against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Assigned in setUp and stopped in tearDown, so no server outlives its test.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Each test gets a new server with the same data, so the header counts and the list sizes
        // asserted below are fixed; sign-in and the chat login run only after it is up.
        server = startServer();
        signIn("13800000001");
        EaseLogin.login();
    }

    @After
    public void tearDown() {
        // Screens are closed before the chat state is cleared and the server is stopped.
        closeAll();
        // the chat stand-in keeps its conversations in static state: leave none behind
        ImService.logout();
        // The map is reached by its field name through reflection, so renaming sConversations in
        // ImService breaks this at run time, not at compile time.
        ReflectionHelpers.<Map<?, ?>>getStaticField(ImService.class, "sConversations").clear();
        server.stop();
    }

    /**
     * Reads the private mProgress field by reflection; the activity passed must hold an
     * SVProgressHUD under exactly that name, or the lookup or the cast fails.
     */
    private static boolean hudShowing(Activity activity) {
        return ((SVProgressHUD) ReflectionHelpers.getField(activity, "mProgress")).isShowing();
    }

    @Test
    public void meTabShowsTheCoachAndOpensEachShortcut() {
        MainActivity main = meTab();
        // The header must show the coach's name, the counts line and the balance that the server
        // returns for this account.
        assertEquals("王建国", text(main, R.id.fm_tv_nick));
        assertEquals("口碑 14  |  点评 23  |  学员 30", text(main, R.id.fm_tv_dz));
        assertEquals("¥ 11382.00", text(main, R.id.fm_tv_jlsy));
        // the picture from the stand-in replaces the drawn placeholder
        ImageView logo = main.findViewById(R.id.fm_iv_logo);
        // The drawn placeholder is not a BitmapDrawable, so this passes only once the downloaded
        // picture has been set.
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);

        // A LinkedHashMap keeps insertion order, so the shortcuts are clicked in the listed order
        // and a failure is always reported for the same one.
        Map<Integer, Class<?>> shortcuts = new LinkedHashMap<>();
        shortcuts.put(R.id.fm_iv_sz, SettingActivity.class);
        shortcuts.put(R.id.fm_iv_message, MessageListActivity.class);
        shortcuts.put(R.id.fm_iv_logo, UserInfoActivity.class);
        shortcuts.put(R.id.fm_ll_jlsy, BalanceManageActivity.class);
        shortcuts.put(R.id.fm_tv_wdjl, PracticePlaceActivity.class);
        shortcuts.put(R.id.fm_tv_yyjl, TuitionManageActivity.class);
        shortcuts.put(R.id.fm_tv_zfdd, WithdrawalsRecordActivity.class);
        shortcuts.put(R.id.fm_tv_xgmm, SafetyManagementActivity.class);
        shortcuts.put(R.id.fm_tv_wdtk, MyCommentActivity.class);
        shortcuts.put(R.id.fm_tv_sfc, RideCarActivity.class);
        shortcuts.put(R.id.fm_tv_wdlxc, MyPracticePlaceActivity.class);
        for (Map.Entry<Integer, Class<?>> shortcut : shortcuts.entrySet()) {
            // Every click lands on the same MainActivity, so each check reads the next activity it
            // started, in map order; one shortcut that starts nothing or something else fails the
            // loop there.
            main.findViewById(shortcut.getKey()).performClick();
            started(main, shortcut.getValue());
        }
    }

    @Test
    public void editedProfileIsSavedAndTheMeTabReloadsIt() {
        MainActivity main = meTab();
        main.findViewById(R.id.fm_iv_logo).performClick();
        // The editor opens pre-filled from the signed-in account.
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        assertEquals("王建国", text(info, R.id.au_et_nickname));
        assertEquals("13800000001", text(info, R.id.au_tv_tel_number));
        assertEquals("男", text(info, R.id.au_tv_sex));
        assertEquals("陕西省 西安市 雁塔区", text(info, R.id.au_tv_region));

        // new avatar: the system picker answers with an image, which is uploaded
        pickImage(info, info.findViewById(R.id.au_circleimageview), "avatar2.png");
        // The HUD stays up while the picked image uploads; waiting for it to close keeps the
        // upload from overlapping the edits below.
        waitFor(() -> !hudShowing(info));

        info.findViewById(R.id.au_tv_sex).performClick();
        // The gender chooser is a support-library dialog, so a framework AlertDialog cast would
        // fail here.
        android.support.v7.app.AlertDialog genders = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = genders.getListView();
        // Position 1 is the second entry, which the next assertion shows is "女".
        items.performItemClick(items.getChildAt(1), 1, 1);
        assertEquals("女", text(info, R.id.au_tv_sex));

        pickRegion(info, info.findViewById(R.id.au_tv_region), "河南省", "郑州市", "金水区");
        assertEquals("河南省 郑州市 金水区", text(info, R.id.au_tv_region));

        type(info, R.id.au_et_mail, "wjg@coach.example");
        type(info, R.id.au_et_detail_address, "金水路9号");
        type(info, R.id.au_et_jxjj, "周末也可练车");
        // Saving sends every edited field in one request; the screen finishes only when the
        // request succeeds.
        info.findViewById(R.id.fsp_sb_done).performClick();
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // the Me tab reloads on the screen's event; opening the profile again shows what was saved
        waitFor(() -> "wjg@coach.example".equals(UserAccount.getCoach_email()));
        // The picture path is also the assertion message, so a failure prints the value that was
        // stored instead.
        assertTrue(UserAccount.getCoach_pic(), UserAccount.getCoach_pic().contains("/uploads/"));
        main.findViewById(R.id.fm_iv_logo).performClick();
        UserInfoActivity again = follow(main, UserInfoActivity.class);
        assertEquals("女", text(again, R.id.au_tv_sex));
        assertEquals("河南省 郑州市 金水区", text(again, R.id.au_tv_region));
        assertEquals("wjg@coach.example", text(again, R.id.au_et_mail));
        assertEquals("金水路9号", text(again, R.id.au_et_detail_address));
        assertEquals("周末也可练车", text(again, R.id.au_et_jxjj));
    }

    @Test
    public void unreadablePictureAndBadEmailAreReportedAndTheScreenStays() {
        // Opened directly with an empty intent, with no Me tab behind it.
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        info.findViewById(R.id.au_circleimageview).performClick();
        // Tapping the avatar starts the system picker for a result, which the test answers itself.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        // A content URI that no provider serves, so reading the image fails before any upload
        // begins.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/gone/1")));
        assertEquals("图片读取失败，请重新选择", ShadowToast.getTextOfLatestToast());
        // After the failure the HUD must already be hidden.
        assertFalse(hudShowing(info));

        // The address has no dot after the at sign, which the app refuses.
        type(info, R.id.au_et_mail, "wjg@coach");
        info.findViewById(R.id.fsp_sb_done).performClick();
        waitFor(() -> !hudShowing(info));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the screen open, so the user can correct the field.
        assertFalse(info.isFinishing());
    }

    @Test
    public void myCommentsArePagedWithTheirStars() {
        MainActivity main = meTab();
        main.findViewById(R.id.fm_tv_wdtk).performClick();
        MyCommentActivity comments = follow(main, MyCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // Rows appear only after the first page has arrived.
        waitFor(() -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        String nameTime = text(first, R.id.imc_tv_name_time);
        // After the name and two spaces comes a time that varies, so only the prefix is compared.
        assertTrue(nameTime, nameTime.startsWith("吴昊  "));
        assertEquals("C1科目二专项训练", text(first, R.id.imc_tv_course_name));
        assertEquals("教练有点严格，但是很负责", text(first, R.id.imc_tv_comment));
        // A zero delta makes the half-star values exact.
        assertEquals(4.5f, ((RatingBar) first.findViewById(R.id.imc_ratingbar)).getStar(), 0f);
        assertEquals(3.5f, ((RatingBar) list.getChildAt(1).findViewById(R.id.imc_ratingbar)).getStar(), 0f);

        // 23 comments: the first page has 20; a failed page is asked for again and brings the last 3
        assertEquals(20 + 1, list.getAdapter().getItemCount());
        // The adapter counts one extra row at the end, for loading or for the end marker.
        failNextPage(list);
        // After the retried page, 23 comments plus the extra row give 24.
        waitFor(() -> list.getAdapter().getItemCount() == 23 + 1);
        // Position 23 is that extra row; scrolling to it gets it laid out and bound.
        list.scrollToPosition(23);
        idle(200);
        row(list, "没有更多数据了"); // waits for the end row
    }

    @Test
    public void messagesListConversationsAndCustomerServiceOpensTheServiceChat() {
        // a student writes to the coach
        ImService.login("20008");
        // Sent while logged in as a student, so the coach receives the message as unread.
        ImService.sendText("coach_1", "教练明天几点练车？");
        // Logs back in as the coach before any screen opens.
        EaseLogin.login();

        MainActivity main = meTab();
        View badge = main.findViewById(R.id.fh_iv_psy_dps);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge text is the unread count: one message gives "1".
        assertEquals("1", text(main, R.id.fh_iv_psy_dps));
        main.findViewById(R.id.fm_iv_message).performClick();
        MessageListActivity messages = follow(main, MessageListActivity.class);
        ListView conversations = messages.findViewById(R.id.hx_lv_conversations);
        // getView with no recycled view builds a fresh row, so the text is read without laying out
        // the list.
        assertEquals("教练明天几点练车？", text(conversations.getAdapter().getView(0, null, conversations),
                R.id.hx_tv_last_message));
        // The clicked view is null; the listener only needs the position.
        conversations.performItemClick(null, 0, 0);
        ChatActivity chat = follow(messages, ChatActivity.class);
        ListView lines = chat.findViewById(R.id.hx_lv_messages);
        assertEquals(1, lines.getAdapter().getCount());
        // Opening the chat marks the message read, and the badge becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        type(chat, R.id.hx_et_input, "早上八点");
        chat.findViewById(R.id.hx_btn_send).performClick();
        // A sent message is appended at once as the second line, without a reload.
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("早上八点", text(lines.getAdapter().getView(1, null, lines), R.id.hx_tv_content));

        main.findViewById(R.id.fm_tv_zxkf).performClick();
        ChatActivity service = follow(main, ChatActivity.class);
        // The customer-service chat is titled with the service number instead of a user name.
        assertEquals("400-800-6688", text(service, R.id.hx_tv_title));

        // turned, the message screen keeps its one conversation list
        Activity turned = controller(messages).recreate().get();
        // After recreation the container holds exactly one child, not a second copy of the
        // conversation list.
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.am_framelayout)).getChildCount());
    }

    @Test
    public void shareOffersTheTargetsAndReportsThePick() {
        MainActivity main = meTab();
        main.findViewById(R.id.fm_tv_wdfx).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The share panel offers four targets.
        assertEquals(4, panel.getListView().getAdapter().getCount());
        // Picking the third target sends a plain ACTION_SEND text intent and a toast that names
        // the target.
        shadowOf(panel).clickOnItem(2);
        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("安途共享驾培教练版", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("安途共享驾培教练版\n我发现一款很实用的App，快来下载注册吧！\nhttp://app.example/download/coach/",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("微信 分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
