/*
 * Robolectric tests drive the sign-in, registration, review progress, password and logout screens
 * against a StubServer started fresh for each test. Tests type into fields, tap views, read toasts
 * through awaitToast, and check which activity was started or finished. tearDown also logs out
 * EaseLogin, so no test starts with a session left by another. loginError goes past the screens to
 * AccountHelper, so the tests can check which password the server accepts after a reset or change.
 */
package com.bellanor.yishuncoach;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.utils.EaseLogin;
import com.bellanor.yishuncoach.view.activity.ChangePasswordActivity;
import com.bellanor.yishuncoach.view.activity.CheckProgressLoginActivity;
import com.bellanor.yishuncoach.view.activity.ForgetPwdActivity;
import com.bellanor.yishuncoach.view.activity.LoginActivity;
import com.bellanor.yishuncoach.view.activity.RegisterActivity;
import com.bellanor.yishuncoach.view.activity.ReviewFailedActivity;
import com.bellanor.yishuncoach.view.activity.ReviewProgressActivity;
import com.bellanor.yishuncoach.view.activity.SafetyManagementActivity;
import com.bellanor.yishuncoach.view.activity.SettingActivity;
import com.bellanor.yishuncoach.view.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static com.bellanor.yishuncoach.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, register, review progress, passwords and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Started in setUp and stopped in tearDown; tests read the texted codes back from it with
     * lastCodeTo.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        // The order is: close the activities, clear the EaseLogin session, then stop the server.
        closeAll();
        EaseLogin.logout();
        server.stop();
    }

    @Test
    public void signInOpensTheMainScreenAndTheNextStartSignsInByItself() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.al_et_yhm, "13800000001");
        type(login, R.id.al_et_mm, "coach123");
        login.findViewById(R.id.al_sb_login).performClick();

        MainActivity main = follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.am_rb_one)).isChecked());

        // StartUpTest.startApp reports which activity a fresh start opens; getting MainActivity
        // shows that the sign-in was kept.
        assertEquals(MainActivity.class.getName(), StartUpTest.startApp());
    }

    @Test
    public void registerSendsTheTextedCodeAndPicturesAndLeavesACoachPendingReview() {
        LoginActivity login = open(LoginActivity.class, null);
        // On the login screen, the title bar's right-hand text leads to registration.
        login.findViewById(R.id.titleview_tv_right).performClick();
        RegisterActivity register = follow(login, RegisterActivity.class);

        type(register, R.id.ar_et_sjh, "13900000009");
        assertEquals("验证码已发送", awaitToast(() -> register.findViewById(R.id.ar_sb_fsyzm).performClick()));
        // The code is taken from what the server recorded as texted to this number, so the test
        // never needs to know it in advance.
        type(register, R.id.ar_et_yzm, server.lastCodeTo("13900000009"));
        type(register, R.id.ar_et_mm, "secret99");
        type(register, R.id.ar_et_qrmm, "secret98");
        type(register, R.id.ar_et_zsxm, "周杰");
        // The mismatch toast appears while no photo has been picked yet, so the password check
        // comes before the photo checks.
        assertEquals("两次输入的密码不一致", awaitToast(() -> register.findViewById(R.id.al_sb_register).performClick()));
        type(register, R.id.ar_et_qrmm, "secret99");

        RecyclerView grid = register.findViewById(R.id.ar_recyclerview);
        // The tile at position 0 is tapped to add a photo; after one upload the grid must report
        // two items.
        pick(register, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ii_iv_image));
        assertEquals(2, grid.getAdapter().getItemCount());
        pick(register, register.findViewById(R.id.iv_cart_z));
        pick(register, register.findViewById(R.id.iv_cart_f));
        pick(register, register.findViewById(R.id.iv_cart_x));
        // With every photo set, the agreement checkbox is the last thing blocking submission.
        assertEquals("请阅读并同意教练注册协议", awaitToast(() -> register.findViewById(R.id.al_sb_register).performClick()));

        register.findViewById(R.id.ar_cb_choose).performClick();
        assertEquals("提交成功，请等待审核", awaitToast(() -> register.findViewById(R.id.al_sb_register).performClick()));
        CheckProgressLoginActivity check = follow(register, CheckProgressLoginActivity.class);
        assertTrue(register.isFinishing());

        // The account registered above shows the pending review title when checked.
        ReviewProgressActivity progress = checkProgress(check, "13900000009", "secret99");
        assertEquals("尊敬的用户", text(progress, R.id.arp_tv_title));
        assertEquals("正在审核", text(progress, R.id.ar_sb_zcwsj));
    }

    @Test
    public void reviewProgressLeadsApprovedToSignInAndRejectedToResubmission() {
        CheckProgressLoginActivity check = open(CheckProgressLoginActivity.class, null);

        // In the server's data, 13800000001 is approved and 13800000004 is rejected with a reason.
        ReviewProgressActivity approved = checkProgress(check, "13800000001", "coach123");
        assertEquals("恭喜您", text(approved, R.id.arp_tv_title));
        approved.findViewById(R.id.ar_sb_zcwsj).performClick();
        started(approved, LoginActivity.class);

        ReviewProgressActivity rejected = checkProgress(check, "13800000004", "coach123");
        assertEquals("非常抱歉", text(rejected, R.id.arp_tv_title));
        assertTrue(text(rejected, R.id.arp_tv_reason).contains("驾驶证照片不清晰"));
        rejected.findViewById(R.id.ar_sb_zcwsj).performClick();
        ReviewFailedActivity failed = follow(rejected, ReviewFailedActivity.class);
        // The resubmission form is filled from the server, so the test waits for the name instead
        // of reading it at once.
        waitFor(() -> "赵磊".equals(text(failed, R.id.ar_et_zsxm)));

        // Only the x tile is picked again, yet submission succeeds, so the other photos come with
        // the loaded data.
        pick(failed, failed.findViewById(R.id.iv_cart_x));
        failed.findViewById(R.id.ar_cb_choose).performClick();
        assertEquals("提交成功，请等待审核", awaitToast(() -> failed.findViewById(R.id.al_sb_register).performClick()));
        assertTrue(failed.isFinishing());

        // After resubmitting, the same account reads pending again.
        ReviewProgressActivity pending = checkProgress(check, "13800000004", "coach123");
        assertEquals("尊敬的用户", text(pending, R.id.arp_tv_title));
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.al_tv_wjmm).performClick();
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);

        type(forget, R.id.ar_et_sjh, "13800000002");
        View send = forget.findViewById(R.id.ar_sb_fsyzm);
        assertEquals("验证码已发送", awaitToast(send::performClick));
        // While the countdown runs, the send button shows its countdown text and takes no clicks.
        assertTrue(text(forget, R.id.ar_sb_fsyzm).startsWith("重新获取("));
        assertFalse(send.isClickable());

        type(forget, R.id.ar_et_yzm, server.lastCodeTo("13800000002"));
        type(forget, R.id.ar_et_mm, "fresh123");
        type(forget, R.id.ar_et_qrmm, "fresh123");
        assertEquals("密码重置成功，请重新登录", awaitToast(() -> forget.findViewById(R.id.al_sb_register).performClick()));
        assertTrue(forget.isFinishing());
        close(forget);
        // The text is read after close, so any tick still running would change it during the idle
        // below.
        String left = text(forget, R.id.ar_sb_fsyzm);
        idle(61000);
        assertEquals(left, text(forget, R.id.ar_sb_fsyzm)); // the countdown stopped with the screen

        // Checked at the server: the new password signs in and the old one is refused.
        assertNull(loginError("13800000002", "fresh123"));
        assertEquals("密码错误", loginError("13800000002", "coach123"));
    }

    @Test
    public void loginPasswordIsChangedFromSafetyManagement() {
        // coach123, typed below as the old password, is the password this account starts with.
        signIn("13800000001");
        SafetyManagementActivity safety = open(SafetyManagementActivity.class, null);
        safety.findViewById(R.id.tv_modify_pwd).performClick();
        ChangePasswordActivity change = follow(safety, ChangePasswordActivity.class);
        assertEquals("修改登录密码", text(change, R.id.titleview_tv_title));

        type(change, R.id.ed_jmm, "wrong123");
        type(change, R.id.ed_xmm, "newpass1");
        type(change, R.id.ed_qrmm, "newpass1");
        // A wrong old password keeps the screen open so the user can correct it.
        assertEquals("原密码错误", awaitToast(() -> change.findViewById(R.id.fcp_sb_ok).performClick()));
        assertFalse(change.isFinishing());

        type(change, R.id.ed_jmm, "coach123");
        assertEquals("密码修改成功", awaitToast(() -> change.findViewById(R.id.fcp_sb_ok).performClick()));
        assertTrue(change.isFinishing());
        assertNull(loginError("13800000001", "newpass1"));
        assertEquals("密码错误", loginError("13800000001", "coach123"));
    }

    @Test
    public void logOutOpensLoginClosesTheMainScreenAndTheNextStartShowsLogin() {
        // Saved credentials let MainActivity open already signed in, without going through
        // LoginActivity.
        StartUpTest.storeAccount("13800000001", "coach123");
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.am_rb_four).performClick();
        // Idling the main looper lets the tab switch finish, so fm_iv_sz exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fm_iv_sz).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);

        setting.findViewById(R.id.as_tv_tcdl).performClick();
        // The confirmation uses CustomAlertDialog's layout ids, and its positive button runs the
        // logout.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) confirm.findViewById(R.id.cad_tv_msg)).getText().toString());
        confirm.findViewById(R.id.cad_btn_pos).performClick();

        started(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        // Both the settings screen and the home screen beneath it must finish, and the next start
        // must show login.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), StartUpTest.startApp());
    }

    // ---- rules and error paths ----

    @Test
    public void missingOrWrongCredentialsAreShownAndTheSpinnerComesDown() {
        LoginActivity login = open(LoginActivity.class, null);
        // The checks run in order: empty account first, then empty password, then the server's
        // reply.
        assertEquals("请输入账号", awaitToast(() -> login.findViewById(R.id.al_sb_login).performClick()));
        type(login, R.id.al_et_yhm, "13800000001");
        assertEquals("请输入密码", awaitToast(() -> login.findViewById(R.id.al_sb_login).performClick()));
        type(login, R.id.al_et_mm, "wrong123");
        assertEquals("密码错误", awaitToast(() -> login.findViewById(R.id.al_sb_login).performClick()));
        // The sign-in progress text must also come down after a failed reply, not only after
        // success.
        assertFalse(shows(login, "登录中..."));
        assertFalse(login.isFinishing());

        CheckProgressLoginActivity check = open(CheckProgressLoginActivity.class, null);
        type(check, R.id.al_et_yhm, "13800000004");
        type(check, R.id.al_et_mm, "wrong123");
        assertEquals("密码错误", awaitToast(() -> check.findViewById(R.id.al_sb_login).performClick()));
        assertFalse(shows(check, "登录中..."));
        // A failed sign-in on the progress screen must start no activity.
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    // ---- local helpers ----

    /** Signs in on the progress screen and opens the review progress it leads to. */
    private ReviewProgressActivity checkProgress(CheckProgressLoginActivity check, String mobile, String pwd) {
        // The progress screen reuses the login ids al_et_yhm, al_et_mm and al_sb_login.
        type(check, R.id.al_et_yhm, mobile);
        type(check, R.id.al_et_mm, pwd);
        check.findViewById(R.id.al_sb_login).performClick();
        return follow(check, ReviewProgressActivity.class);
    }

    /** Picks a photo for the tile and waits for its upload. */
    private static void pick(Activity activity, View tile) {
        pickImage(activity, tile, "cert.png");
        // Waits until the upload progress text is gone, so the next pick or submit sees this photo
        // in place.
        waitFor(() -> !shows(activity, "图片上传中..."));
    }

    /** Runs the action and returns the text of the toast it leads to (at once or after a reply). */
    private static String awaitToast(Runnable action) {
        // Comparing counts rather than texts still catches a toast equal to the previous one, e.g.
        // two "密码错误" in a row.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The server's answer to signing in with this password: null when it signs in, else its message. */
    private static String loginError(String mobile, String pwd) {
        // The empty string marks success because null already means "no reply yet"; the return
        // below maps it back to null.
        AtomicReference<String> reply = new AtomicReference<>();
        AccountHelper.doLogin(mobile, pwd, null, new DataSource.Callback<LoginModel>() {
            @Override
            public void onDataResponseSucceed(LoginModel model) {
                reply.set("");
            }

            @Override
            public void onDataResponseFailed(String error) {
                reply.set(error);
            }
        });
        waitFor(() -> reply.get() != null);
        return reply.get().isEmpty() ? null : reply.get();
    }
}
