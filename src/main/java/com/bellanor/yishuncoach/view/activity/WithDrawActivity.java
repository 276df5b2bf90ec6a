/*
 * Lets a coach withdraw part of the balance to a bound bank card after entering a payment
 * password. initWidget asks BalanceManagePresenter for the balance and card list, which
 * onBalanceManageDone puts into mTvBalance and mList, and tapping a card sets mPosition. The
 * next-step button checks the amount, the cards, the choice and the password setup in that order,
 * then shows a pop-up whose GridPasswordView fills pwdString; the confirm button sends the
 * withdrawal through doCarryAct. A reply posts an event naming this class and closes the screen,
 * and an event naming BindBankCardActivity reloads the cards.
 */
package com.bellanor.yishuncoach.view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jungly.gridpasswordview.GridPasswordView;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.contract.BalanceManageContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageModel;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.BalanceManagePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.WithDrawAdapter;
import com.bellanor.yishuncoach.widget.CustomPopupWindow;
import com.bellanor.yishuncoach.widget.FullyLinearLayoutManager;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;
import com.bellanor.yishuncoach.widget.customdialog.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：提现
 */
public class WithDrawActivity extends BaseActivity implements BalanceManageContract.View, BaseQuickAdapter.OnItemChildClickListener, GridPasswordView.OnPasswordChangedListener, CustomPopupWindow.OnDismissListener {

    /**
     * Index of the chosen bank card in mList, where -1 means none is chosen. Reset each time the
     * screen starts.
     */
    public static int mPosition = -1;

    @BindView(R.id.titleview)
    TitleView mTitleview;

    @BindView(R.id.al_sb_next_step)
    StatedButton mSbNextStep;

    @BindView(R.id.fw_et_txje)
    EditText mEtTxje;

    @BindView(R.id.fw_tv_balance)
    TextView mTvBalance;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /** adapter */
    private WithDrawAdapter mAdapter = null;

    /** listdata */
    private List<BalanceManageModel.list> mList = new ArrayList<>();

    private BalanceManageContract.Presenter mPresenter;

    /** popwindow */
    private CustomPopupWindow mPayPwdPop;

    /**
     * Grid inside the current pop-up; replaced each time showPop builds a new pop-up.
     */
    private GridPasswordView gridPasswordView;
    /**
     * Cleared by a new pop-up and by each change, and set in onInputFinish once the grid is full,
     * so it holds a password only while the grid is full.
     */
    private String pwdString;

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.tx);
        // mPosition is static, so without this reset a choice made on an earlier instance would
        // carry over.
        mPosition = -1;

        /** 初始化 */
        mPresenter = new BalanceManagePresenter(this);

        /** 下一步 */
        mSbNextStep.setOnClickListener(this);

        /** 初始化数据 */
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new WithDrawAdapter(R.layout.item_with_draw, mList, this);
        mRecyclerView.setAdapter(mAdapter);
        // Child clicks inside a card row land in onItemChildClick, which records that row as the
        // chosen card.
        mAdapter.setOnItemChildClickListener(this);

        /** 网络请求数据 */
        BalanceManageParams params = new BalanceManageParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        mPresenter.balanceManage(params);
    }

    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);

        // Reloads the balance and cards when the event equals BindBankCardActivity's simple name,
        // so the list reflects a card bound there.
        if (TextUtils.equals(eventType, BindBankCardActivity.class.getSimpleName())) {
            /** 网络请求数据 */
            BalanceManageParams params = new BalanceManageParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            mPresenter.balanceManage(params);
        }
    }

    /**
     * The next-step button and the pop-up's three controls all register this activity as their
     * click listener, and their ids are handled here.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.al_sb_next_step:
                //下一步
                if (TextUtils.isEmpty(mEtTxje.getText().toString().trim())) {
                    // The checks run in order and stop at the first that fails: amount, then at
                    // least one card, then a chosen card, then a set payment password. For
                    // example, a filled amount with no cards opens the bind-card dialog without
                    // looking at mPosition.
                    toastUtils.show(R.string.txje_hint);
                } else if (mList.size() == 0) {
                    showDialog();
                } else if (mPosition == -1) {
                    toastUtils.show(R.string.txzhyh);
                } else {
                    // A pay password flag of 1 means a password is set; any other value sends the
                    // user to set one instead of opening the pop-up.
                    if (UserAccount.getIs_set_pay_pwd() == 1) {
                        showPop(); //弹出支付弹窗
                    } else {
                        toastUtils.show(getResources().getString(R.string.qxszzfmm), Toast.LENGTH_SHORT);
                        IntentUtils.gotoActivity(WithDrawActivity.this, SetPayPasswordActivity.class);
                    }
                }
                break;

            case R.id.wppp_tv_wjmm:
                // 忘记密码
                IntentUtils.gotoActivity(WithDrawActivity.this, ForgetPayPasswordActivity.class);
                break;

            case R.id.wppp_tv_szmm:
                // 设置密码
                IntentUtils.gotoActivity(WithDrawActivity.this, SetPayPasswordActivity.class);
                break;


            case R.id.wppp_sb_qdzf:
                // pwdString is non-empty only after the grid was filled, so a partly typed
                // password is refused here.
                if (TextUtils.isEmpty(pwdString)) {
                    toastUtils.show(R.string.qsrzfmm);
                } else {
                    // The pop-up is closed before the loading HUD is shown; onDismiss then
                    // restores the background alpha.
                    mPayPwdPop.dismiss();

                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    BalanceManageParams params = new BalanceManageParams();
                    params.setCoach_id(UserAccount.getCoach_id());
                    params.setCoach_token(UserAccount.getCoach_token());
                    // The pop-up opens only after the check that mPosition is not -1, and the card
                    // id is read from that row of mList.
                    params.setCb_id(mList.get(mPosition).getCb_id());
                    // The amount is sent as the trimmed text the user typed, with no parsing on
                    // this side.
                    params.setCoach_carry_amount(mEtTxje.getText().toString().trim());
                    params.setCoach_pay_pwd(pwdString);
                    mPresenter.doCarryAct(params);
                }
                break;

            default:
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showPop() {
        // Cleared so that a password from an earlier pop-up cannot be sent from this one.
        pwdString = null;
        mPayPwdPop = new CustomPopupWindow.Builder()
                .setContext(WithDrawActivity.this)
                .setContentView(R.layout.widget_pay_password_pop)
                .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupWindow)
                .builder()
                .showAtLocation(R.layout.activity_withdraw, Gravity.CENTER, 0, 0);

        // Controls are looked up in the new pop-up's own view on each call, since every call
        // builds a fresh window.
        gridPasswordView = (GridPasswordView) mPayPwdPop.getItemView(R.id.wppp_gridpassword_view);
        LinearLayout mLlWjmm = (LinearLayout) mPayPwdPop.getItemView(R.id.wppp_ll_wjsz_parent);
        TextView mTvSzmm = (TextView) mPayPwdPop.getItemView(R.id.wppp_tv_szmm);
        TextView mTvWjmm = (TextView) mPayPwdPop.getItemView(R.id.wppp_tv_wjmm);
        StatedButton mSbQdtx = (StatedButton) mPayPwdPop.getItemView(R.id.wppp_sb_qdzf);

        mLlWjmm.setVisibility(View.VISIBLE);
        // A flag of 1 shows the forgot-password link and hides set-password, and 0 does the
        // reverse; any other value leaves both untouched.
        if (UserAccount.getIs_set_pay_pwd() == 1) {
            //1：已设置，0：未设置
            mTvWjmm.setVisibility(View.VISIBLE);
            mTvSzmm.setVisibility(View.GONE);
        } else if (UserAccount.getIs_set_pay_pwd() == 0) {
            mTvSzmm.setVisibility(View.VISIBLE);
            mTvWjmm.setVisibility(View.GONE);
        }
        mTvSzmm.setOnClickListener(WithDrawActivity.this);
        mTvWjmm.setOnClickListener(WithDrawActivity.this);
        mSbQdtx.setOnClickListener(WithDrawActivity.this);

        gridPasswordView.setOnPasswordChangedListener(this);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard as the pop-up opens.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        /** 设置窗口透明度为0.5f，范围是0.0——1.0 */
        AppUtils.setBackgroundAlpha(0.5f, WithDrawActivity.this);

        // Pairs with the dimming above: onDismiss restores alpha 1.0 when the pop-up reports that
        // it closed.
        mPayPwdPop.setmOnDismissListener(this);
    }

    @Override
    public void showError(String str) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(str, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(BalanceManageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * A null model only ends the HUD. Otherwise the balance is shown, and the card list is
     * replaced only when the reply has cards; if it has none, the bind-card dialog opens and mList
     * keeps what it held.
     */
    @Override
    public void onBalanceManageDone(BalanceManageModel model) {
        AppUtils.dismissSvProgressHud(mProgress);
        if (model != null) {
            mTvBalance.setText(model.getCoach_balance());

            if (model.getList().size() > 0) {
                mList.clear();
                mList.addAll(model.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                showDialog();
            }
        }
    }

    @Override
    public void onDelCoachBankDone(String response) {

    }

    @Override
    public void onSetCoachBankDefaultDone(String response) {

    }

    @Override
    public void onResponseDone(String response) {
        /** 用来消息推送 */
        EventBusUtils.sendEvent(WithDrawActivity.class.getSimpleName());

        // showError is reused to dismiss the HUD and toast the reply text before the screen
        // finishes.
        showError(response);
        finish();
    }

    /** 弹出dialog */
    private void showDialog() {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog
                .builder()
                .setTitle(getResources().getString(R.string.wxts))
                .setMsg(getResources().getString(R.string.nhwbdyhk))
                .setPositiveButton(getResources().getString(R.string.qd), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is not dismissed here; only the negative button dismisses it.
                        IntentUtils.gotoActivity(WithDrawActivity.this, BindBankCardActivity.class);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.qx), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customAlertDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mPosition = position;
        // Redraws all rows so both the old and the new choice are repainted; mPosition holds the
        // index into mList.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTextChanged(String psw) {
        // onInputFinish follows when the grid is full again.
        pwdString = null;
    }

    @Override
    public void onInputFinish(String psw) {
        // psw is the full grid content, kept until the next change or the next pop-up.
        pwdString = psw;
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.5 background alpha set in showPop.
        AppUtils.setBackgroundAlpha(1.0f,WithDrawActivity.this);
    }
}
