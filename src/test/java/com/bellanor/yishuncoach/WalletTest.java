/*
 * Drives the wallet and pay-password screens end to end under Robolectric, against a StubServer
 * started fresh for each test and stopped after it. Each test signs a seeded coach in, opens
 * screens directly or by following the intents they start, then checks toasts, list rows and
 * pop-ups; where a change must reach the server, a fresh screen is opened and read again. The
 * private helpers at the end carry out the steps that span several screens (binding a card,
 * picking a bank, withdrawing through the pay-password pop-up, setting or changing the pay
 * password) and read long paged lists.
 */
package com.bellanor.yishuncoach;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.view.activity.BalanceManageActivity;
import com.bellanor.yishuncoach.view.activity.BankListActivity;
import com.bellanor.yishuncoach.view.activity.BindBankCardActivity;
import com.bellanor.yishuncoach.view.activity.ChangePasswordActivity;
import com.bellanor.yishuncoach.view.activity.ForgetPayPasswordActivity;
import com.bellanor.yishuncoach.view.activity.MoneyDetailsActivity;
import com.bellanor.yishuncoach.view.activity.RevenueDetailActivity;
import com.bellanor.yishuncoach.view.activity.SafetyManagementActivity;
import com.bellanor.yishuncoach.view.activity.SetPayPasswordActivity;
import com.bellanor.yishuncoach.view.activity.WithDrawActivity;
import com.bellanor.yishuncoach.view.activity.WithdrawalsRecordActivity;
import com.bellanor.yishuncoach.view.fragment.MoneyDetailsAFragment;
import com.bellanor.yishuncoach.view.fragment.MoneyDetailsBFragment;
import com.bellanor.yishuncoach.view.fragment.MoneyDetailsCFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

import static com.bellanor.yishuncoach.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet and the pay password, run through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String DEMO = "13800000001";   // pay password 123456, two cards
    private static final String NEW_COACH = "13800000002"; // no card, no pay password
    /**
     * Card labels must match the rendered text exactly, two spaces included, because find compares
     * the whole text of a view.
     */
    private static final String CARD_1 = "中国工商银行  **** **** **** 5678";
    private static final String CARD_2 = "中国建设银行  **** **** **** 2345";

    /**
     * A new server per test, so one test's withdrawals, bindings and password changes never carry
     * into the next.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        // Screens are destroyed, newest first, before the server stops; opened is static, so
        // without this the next test would inherit this test's controllers.
        closeAll();
        server.stop();
    }

    @Test
    public void balanceScreenShowsCardsSetsDefaultAndDeletes() {
        signIn(DEMO);
        BalanceManageActivity balance = fromMe(R.id.fm_ll_jlsy, BalanceManageActivity.class);
        // waitForText rather than waitFor: it advances the main looper's clock by 50 ms on each
        // try, so delayed posts also run.
        waitForText(balance, CARD_2);
        assertTrue(shows(balance, "11382.00"));
        View second = row(balance, CARD_2);
        assertEquals("选择", text(second, R.id.imfln_tv_set_default));

        second.findViewById(R.id.imfln_tv_set_default).performClick();
        // The in-progress text shows at once, before the reply arrives; only then is the label
        // polled for the change.
        assertTrue(shows(balance, "设置中..."));
        waitFor(() -> "默认".equals(text(row(balance, CARD_2), R.id.imfln_tv_set_default)));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Setting the second card as default turns the first back to the plain choice label, so
        // only one card carries the default label at a time.
        assertEquals("选择", text(row(balance, CARD_1), R.id.imfln_tv_set_default));

        row(balance, CARD_1).findViewById(R.id.imfln_tv_delete).performClick();
        waitForToast("删除成功");
        // Lets the list redraw after the delete toast, before checking that the row is gone.
        idle(50);
        assertFalse(shows(balance, CARD_1));

        // A brand-new screen reloads from the server, proving both the delete and the new default
        // were stored there.
        BalanceManageActivity again = open(BalanceManageActivity.class, null);
        waitForText(again, CARD_2);
        assertFalse(shows(again, CARD_1));
        assertEquals("默认", text(row(again, CARD_2), R.id.imfln_tv_set_default));
    }

    @Test
    public void boundCardShowsOnBalanceAndWithdrawScreens() {
        signIn(DEMO);
        BalanceManageActivity balance = open(BalanceManageActivity.class, null);
        balance.findViewById(R.id.tv_card).performClick();
        // The bind intent is captured but not opened yet, so the balance and withdraw screens are
        // both alive while the card is bound.
        Intent bind = started(balance, BindBankCardActivity.class);
        WithDrawActivity withdraw = open(WithDrawActivity.class, null);
        waitForText(withdraw, CARD_2);

        bindCard(bind, "6228480012345678901");
        // Bound with number 6228480012345678901 and the bank chosen in pickBank, the card is
        // labelled with that bank name and the last four digits, 8901.
        String card = "中国农业银行  **** **** **** 8901";
        // Both screens already open pick up the new card without being reopened.
        waitForText(balance, card);
        waitForText(withdraw, card);
    }

    @Test
    public void bindCardAsksForEachMissingFieldInTurn() {
        signIn(DEMO);
        BindBankCardActivity bind = open(BindBankCardActivity.class, null);
        String[] hints = {"选择银行", "选择地区", "请输入您的银行卡号", "请输入您的银行服务网点",
                "请输入您的持卡人姓名", "请输入您的身份证号码", "请输入您的手机号"};
        // 0 marks the bank and region, which are chosen through pickers rather than typed.
        int[] fields = {0, 0, R.id.ed_yhkh, R.id.ed_fwwd, R.id.ed_ckr, R.id.ed_sfz, R.id.ed_sjh};
        // Trace: k=0 taps with nothing filled and gets the bank hint; k=1 picks the bank first and
        // gets the region hint; k=2 picks the region and gets the card-number hint, then types
        // 6228; each later k gets its own hint and then fills that field, so every tap finds
        // exactly the next field empty.
        for (int k = 0; k < hints.length; k++) {
            if (k == 1) pickBank(bind);
            if (k == 2) pickRegion(bind, bind.findViewById(R.id.tv_address), "陕西省", "西安市", "雁塔区");
            bind.findViewById(R.id.al_sb_sure).performClick();
            assertEquals(hints[k], ShadowToast.getTextOfLatestToast());
            if (fields[k] != 0) type(bind, fields[k], k == 2 ? "6228" : k == 5 ? "610113198503120031" : "x");
        }
        // The phone field got x at k=6; a full number replaces it so the only remaining error is
        // the four-digit card number.
        type(bind, R.id.ed_sjh, "13800000001");
        bind.findViewById(R.id.al_sb_sure).performClick();
        waitForToast("银行卡号格式不正确");
        assertFalse(bind.isFinishing());
        // The format check refuses before any request: the screen stays open and no loading
        // overlay appears.
        assertFalse(shows(bind, "加载中..."));
    }

    @Test
    public void withdrawLowersBalanceAndIsRecorded() {
        signIn(DEMO);
        BalanceManageActivity balance = open(BalanceManageActivity.class, null);
        // Seeded balance 11382.00; withdrawing 100 below should leave 11282.00 on this same
        // screen.
        waitForText(balance, "11382.00");
        balance.findViewById(R.id.bbm_sb_tx).performClick();
        WithDrawActivity withdraw = follow(balance, WithDrawActivity.class);
        withdraw(withdraw, CARD_1, "100", "123456");
        waitForToast("提现申请已提交，请等待审核");
        assertTrue(withdraw.isFinishing());
        waitForText(balance, "11282.00");

        balance.findViewById(R.id.tv_txjl).performClick();
        WithdrawalsRecordActivity records = follow(balance, WithdrawalsRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // Row 0 is taken as the newest record, the one just submitted, still awaiting review.
        assertEquals("100.00", text(list.getChildAt(0), R.id.tv_txje));
        assertEquals("未审核", text(list.getChildAt(0), R.id.tv_txzt));

        balance.findViewById(R.id.hbm_tv_syjl).performClick();
        MoneyDetailsActivity details = follow(balance, MoneyDetailsActivity.class);
        RecyclerView all = tabList(details, MoneyDetailsAFragment.class);
        waitFor(() -> all.getChildCount() > 0);
        assertEquals("提现申请", text(all.getChildAt(0), R.id.tv_name));
        assertEquals("-100.00", text(all.getChildAt(0), R.id.tv_price));
        // The ledger line records the withdrawal as a negative amount with the balance it left.
        assertEquals("余额 11282.00", text(all.getChildAt(0), R.id.tv_balance));
    }

    @Test
    public void withdrawRefusalsShowTheirMessage() {
        signIn(DEMO);
        WithDrawActivity withdraw = open(WithDrawActivity.class, null);
        waitForText(withdraw, CARD_1);
        // Empty amount is checked before the card; the two taps below confirm that order.
        withdraw.findViewById(R.id.al_sb_next_step).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.fw_et_txje, "100");
        withdraw.findViewById(R.id.al_sb_next_step).performClick();
        assertEquals("请选择提现账户银行", ShadowToast.getTextOfLatestToast());

        withdraw(withdraw, CARD_1, "100", "111111");
        waitForToast("支付密码错误");
        // A wrong pay password is refused by the server; the loading overlay must be gone
        // afterwards.
        assertFalse(shows(withdraw, "加载中..."));

        // a later visit asks for a card again
        WithDrawActivity later = open(WithDrawActivity.class, null);
        waitForText(later, CARD_1);
        type(later, R.id.fw_et_txje, "100");
        later.findViewById(R.id.al_sb_next_step).performClick();
        assertEquals("请选择提现账户银行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawWithoutCardOrPayPasswordLeadsToBindingAndSetting() {
        signIn(NEW_COACH);
        WithDrawActivity withdraw = open(WithDrawActivity.class, null);
        // For a coach without a card the screen opens a dialog of its own on start; the positive
        // button leads to the bind screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "您还未绑定银行卡，是否去绑定？"));
        dialog.findViewById(R.id.cad_btn_pos).performClick();
        bindCard(started(withdraw, BindBankCardActivity.class), "6228480012345678901");
        String card = "中国农业银行  **** **** **** 8901";
        waitForText(withdraw, card);

        // The newly bound card shows on the still-open withdraw screen and can be chosen at once.
        row(withdraw, card).performClick();
        type(withdraw, R.id.fw_et_txje, "50");
        withdraw.findViewById(R.id.al_sb_next_step).performClick();
        // With a card and an amount, a missing pay password is the next refusal, and the screen
        // then starts the set screen.
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        SetPayPasswordActivity set = follow(withdraw, SetPayPasswordActivity.class);
        setPayPassword(set, "coach123", "135790");
        assertTrue(set.isFinishing());
    }

    @Test
    public void recordsShowStateAndReasonOnlyForRejected() {
        signIn(DEMO);
        WithdrawalsRecordActivity records = fromMe(R.id.fm_tv_zfdd, WithdrawalsRecordActivity.class);
        waitForText(records, "TX20240007");
        RecyclerView list = records.findViewById(R.id.recyclerView);
        Set<String> rejected = new HashSet<>();
        // Walks rows 0 to 6 and back down, so each row is checked both freshly bound and rebound
        // from recycled views; the reason block must be shown exactly for rejected rows every
        // time.
        for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 5, 4, 3, 2, 1, 0}) {
            View row = rowAt(list, i);
            boolean no = "审核不通过".equals(text(row, R.id.tv_txzt));
            // The serial number is the assertion message, naming the failing row.
            assertEquals(text(row, R.id.tv_lsh), no, row.findViewById(R.id.iwr_ll_sbyy_parent).isShown());
            if (no) {
                rejected.add(text(row, R.id.tv_lsh));
                assertEquals("银行卡信息有误", text(row, R.id.tv_sbyy));
            }
        }
        // The set drops the repeat visits, leaving the number of distinct rejected serials.
        assertEquals(2, rejected.size());
        assertEquals("未审核", text(rowAt(list, 0), R.id.tv_txzt));
        assertEquals("提现成功", text(rowAt(list, 6), R.id.tv_txzt));
    }

    @Test
    public void moneyDetailsTabsPageTheirOwnLedgerLines() {
        signIn(DEMO);
        MoneyDetailsActivity details = open(MoneyDetailsActivity.class, null);
        // 56 lines, 49 of them income: a failed second page is asked for again and brings its rows
        RecyclerView allList = tabList(details, MoneyDetailsAFragment.class);
        // 20 rows of the first page plus one extra row at the end; prices counts that extra row
        // out with its minus one.
        waitFor(() -> allList.getAdapter().getItemCount() == 20 + 1);
        // failNextPage makes the second page fail once and taps the failed row; the count reaching
        // 41 shows the retry brought its rows.
        failNextPage(allList);
        waitFor(() -> allList.getAdapter().getItemCount() == 40 + 1);
        List<String> all = prices(allList);
        assertTrue(all.size() > 40);
        // The all tab mixes signs: incomes start with + and expenses with -.
        assertTrue(all.stream().anyMatch(p -> p.startsWith("+")) && all.stream().anyMatch(p -> p.startsWith("-")));

        clickText(details, "支出");
        // With 49 of 56 lines being income, the expense tab holds 7 and is read without forcing a
        // failure.
        List<String> out = prices(tabList(details, MoneyDetailsBFragment.class));
        clickText(details, "收入");
        RecyclerView inList = tabList(details, MoneyDetailsCFragment.class);
        waitFor(() -> inList.getAdapter().getItemCount() == 20 + 1);
        failNextPage(inList);
        waitFor(() -> inList.getAdapter().getItemCount() == 40 + 1);
        List<String> in = prices(inList);
        assertTrue(out.size() > 0 && out.stream().allMatch(p -> p.startsWith("-")));
        assertTrue(in.size() > 20 && in.stream().allMatch(p -> p.startsWith("+")));
        // Every ledger line lands in exactly one of the two filtered tabs: 56 = 7 + 49.
        assertEquals(all.size(), out.size() + in.size());
    }

    @Test
    public void revenueDetailsAskAgainForAFailedPage() {
        signIn(DEMO);
        RevenueDetailActivity revenue = open(RevenueDetailActivity.class, null);
        RecyclerView list = revenue.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20 + 1);
        failNextPage(list);
        waitFor(() -> list.getAdapter().getItemCount() == 40 + 1);
        // Position 40 is the extra row after the two loaded pages; bringing it on screen asks for
        // the third page, ending at 56 rows plus that row.
        list.scrollToPosition(40);
        idle(200);
        waitFor(() -> list.getAdapter().getItemCount() == 56 + 1);
    }

    @Test
    public void setPayPasswordWithLoginPassword() {
        signIn(NEW_COACH);
        SafetyManagementActivity safety = fromMe(R.id.fm_tv_xgmm, SafetyManagementActivity.class);
        assertEquals("设置支付密码", text(safety, R.id.tv_pay_pwd));
        assertFalse(safety.findViewById(R.id.tv_modify_pay_pwd).isShown());
        safety.findViewById(R.id.tv_pay_pwd).performClick();
        SetPayPasswordActivity set = follow(safety, SetPayPasswordActivity.class);
        setPayPassword(set, "coach123", "246810");
        assertTrue(set.isFinishing());
        // Pause and resume make the safety screen read the pay-password state again without being
        // rebuilt.
        controller(safety).pause().resume();
        assertEquals("修改支付密码", text(safety, R.id.tv_pay_pwd));
        assertTrue(safety.findViewById(R.id.tv_modify_pay_pwd).isShown());
        // Signing in again refreshes the stored account, whose flag now reads 1.
        signIn(NEW_COACH);
        assertEquals(1, UserAccount.getIs_set_pay_pwd());
    }

    @Test
    public void changePayPasswordNeedsTheOldOne() {
        signIn(DEMO);
        SafetyManagementActivity safety = open(SafetyManagementActivity.class, null);
        safety.findViewById(R.id.tv_pay_pwd).performClick();
        ChangePasswordActivity change = follow(safety, ChangePasswordActivity.class);
        assertTrue(shows(change, "修改支付密码"));
        changePayPassword(change, "123456", "112233");
        waitForToast("支付密码修改成功");
        assertTrue(change.isFinishing());

        safety.findViewById(R.id.tv_pay_pwd).performClick();
        ChangePasswordActivity again = follow(safety, ChangePasswordActivity.class);
        // After the change 123456 is no longer the old password, so the server refuses and the
        // screen stays open.
        changePayPassword(again, "123456", "445566");
        waitForToast("原支付密码错误");
        assertFalse(again.isFinishing());
        assertFalse(shows(again, "加载中..."));
    }

    @Test
    public void recoverPayPasswordWithSmsCodeThenWithdraw() {
        signIn(DEMO);
        SafetyManagementActivity safety = open(SafetyManagementActivity.class, null);
        safety.findViewById(R.id.tv_modify_pay_pwd).performClick();
        ForgetPayPasswordActivity forget = follow(safety, ForgetPayPasswordActivity.class);
        TextView send = forget.findViewById(R.id.tv_code);
        type(forget, R.id.ed_phone, DEMO);
        send.performClick();
        waitForToast("验证码已发送");
        // One second of looper time lets the countdown tick once; the button then shows the resend
        // label with a count and cannot be tapped.
        idle(1000);
        assertTrue(send.getText().toString().startsWith("重新获取("));
        assertFalse(send.isClickable());

        // The server records the code it sent to each number; reading it back stands in for the
        // SMS.
        type(forget, R.id.ed_code, server.lastCodeTo(DEMO));
        type(forget, R.id.ed_mm, "778899");
        type(forget, R.id.ed_qrmm, "778899");
        forget.findViewById(R.id.ffpp_sb_done).performClick();
        waitForToast("支付密码重置成功");
        assertTrue(forget.isFinishing());
        String left = send.getText().toString();
        // Destroys the finished screen as the system would; its button view is kept to check the
        // countdown no longer touches it.
        close(forget);
        idle(60000);
        // the countdown stopped with its screen: no tick reached it
        assertEquals(left, send.getText().toString());

        // on a screen left open, the countdown ends with the button clickable in its normal colour
        ForgetPayPasswordActivity again = open(ForgetPayPasswordActivity.class, null);
        TextView resend = again.findViewById(R.id.tv_code);
        type(again, R.id.ed_phone, NEW_COACH);
        resend.performClick();
        waitForToast("验证码已发送");
        // 61 seconds of looper time run the whole countdown through to its end.
        idle(61000);
        assertEquals("发送验证码", resend.getText().toString());
        assertTrue(resend.isClickable());
        assertEquals(ContextCompat.getColor(again, R.color.color_267ECF), background(resend));

        WithDrawActivity withdraw = open(WithDrawActivity.class, null);
        // Withdrawing with 778899 shows the reset password is the one the server now checks.
        withdraw(withdraw, CARD_1, "20", "778899");
        waitForToast("提现申请已提交，请等待审核");
    }

    // ---- the app's steps ----

    /** Fills the bind screen started with this intent (bank, region, fields) and submits it. */
    private void bindCard(Intent intent, String number) {
        BindBankCardActivity bind = open(BindBankCardActivity.class, intent);
        // The bank is picked before the region, and every field below is filled, so the submit
        // reaches the server.
        pickBank(bind);
        pickRegion(bind, bind.findViewById(R.id.tv_address), "陕西省", "西安市", "雁塔区");
        // The picker joins the three chosen levels with single spaces into the region field.
        assertEquals("陕西省 西安市 雁塔区", text(bind, R.id.tv_address));
        type(bind, R.id.ed_yhkh, number);
        type(bind, R.id.ed_fwwd, "西安高新路支行");
        type(bind, R.id.ed_ckr, "李明");
        type(bind, R.id.ed_sfz, "610113198801010017");
        type(bind, R.id.ed_sjh, "13800000002");
        bind.findViewById(R.id.al_sb_sure).performClick();
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
    }

    private void pickBank(BindBankCardActivity bind) {
        bind.findViewById(R.id.ll_yh).performClick();
        BankListActivity banks = follow(bind, BankListActivity.class);
        waitForText(banks, "中国农业银行");
        clickText(banks, "中国农业银行");
        // Tapping a bank finishes the list screen and hands the name back to the bind screen.
        assertTrue(banks.isFinishing());
        assertEquals("中国农业银行", text(bind, R.id.tv_yh));
    }

    /** Picks the card, types the amount, taps next and confirms the pay password in the pop-up. */
    private void withdraw(WithDrawActivity withdraw, String card, String amount, String payPassword) {
        waitForText(withdraw, card);
        row(withdraw, card).performClick();
        // Lets the selection redraw, so the row's radio button reads checked.
        idle(50);
        assertTrue(((RadioButton) row(withdraw, card).findViewById(R.id.iwd_rb_check)).isChecked());
        type(withdraw, R.id.fw_et_txje, amount);
        withdraw.findViewById(R.id.al_sb_next_step).performClick();
        // The pay-password pop-up is attached to no activity view; the application's shadow
        // reports the latest one shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        ((EditText) ((ViewGroup) content.findViewById(R.id.wppp_gridpassword_view)).getChildAt(1)).setText(payPassword);
        content.findViewById(R.id.wppp_sb_qdzf).performClick();
        // Confirming closes the pop-up before the reply arrives; callers wait for the resulting
        // toast.
        assertFalse(pop.isShowing());
    }

    private void setPayPassword(SetPayPasswordActivity set, String loginPassword, String payPassword) {
        type(set, R.id.ed_jmm, loginPassword);
        type(set, R.id.ed_xmm, payPassword);
        type(set, R.id.ed_qrmm, payPassword);
        set.findViewById(R.id.fsp_sb_done).performClick();
        waitForToast("支付密码设置成功");
    }

    private void changePayPassword(ChangePasswordActivity change, String old, String now) {
        type(change, R.id.ed_jmm, old);
        type(change, R.id.ed_xmm, now);
        type(change, R.id.ed_qrmm, now);
        change.findViewById(R.id.fcp_sb_ok).performClick();
    }

    /** The list of a money-details tab. */
    private RecyclerView tabList(MoneyDetailsActivity details, Class<? extends Fragment> tab) {
        // Lets a tab switch run so the tab's fragment exists and has a view before it is looked
        // up.
        idle(50);
        return fragment(details, tab).getView().findViewById(R.id.fmda_recyclerview);
    }

    /** Every amount of the list, after scrolling to its end until the last page has come. */
    private List<String> prices(RecyclerView list) {
        // Scrolls to the last row and runs the looper until the end-of-list footer appears, which
        // loads every remaining page first.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle(50);
            return shows(list, "没有更多数据了");
        });
        List<String> prices = new ArrayList<>();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // rows excludes the footer; each pass puts row i at the top, reads every laid-out holder
        // from i on, then scrolls again from the first one not laid out.
        for (int i = 0, rows = list.getAdapter().getItemCount() - 1; i < rows; ) {
            layout.scrollToPositionWithOffset(i, 0);
            idle(50);
            for (RecyclerView.ViewHolder h; i < rows && (h = list.findViewHolderForAdapterPosition(i)) != null; i++) {
                prices.add(text(h.itemView, R.id.tv_price));
            }
        }
        return prices;
    }

    // ---- views ----

    private static void waitForText(Activity a, String text) {
        // The 50 ms idle advances the clock each try, so delayed steps such as list updates also
        // run.
        waitFor(() -> {
            idle(50);
            return shows(a, text);
        });
    }

    private static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle(50);
    }

    /** The row of the screen's list showing this text. */
    private static View row(Activity a, String text) {
        // The call is qualified because this method of the same name hides TestApp's statically
        // imported row within the class.
        return TestApp.row(a.findViewById(R.id.recyclerView), text);
    }

    private static int background(TextView button) {
        // Reads the colour of the drawable the background currently shows, which must be a
        // GradientDrawable.
        return ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
