/*
 * Lets the user bind a bank card: a bank, a region and five typed fields are gathered, checked,
 * and sent together through WithdrawalsRecordPresenter.addCoachBank. The bank and the region are
 * not typed in and are not returned as activity results. Tapping ll_yh or tv_address opens a
 * picker screen, and the choice is stored only when onMessageEvent receives an EventBus event
 * whose tag is BANK_TAG or this class's simple name. Submitting succeeds only after both have
 * arrived. On success the activity posts an event, shows the response and closes.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.WithdrawalsRecordContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.GetBankListModel;
import com.bellanor.yishuncoach.mvp.model.GetCarryListModel;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.WithdrawalsRecordPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.List;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseActivity implements WithdrawalsRecordContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.ed_yhkh)
    ClearableEditText edYhkh;
    @BindView(R.id.ed_fwwd)
    ClearableEditText edFwwd;
    @BindView(R.id.ed_ckr)
    ClearableEditText edCkr;
    @BindView(R.id.ed_sfz)
    ClearableEditText edSfz;
    @BindView(R.id.ed_sjh)
    ClearableEditText edSjh;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.al_sb_sure)
    StatedButton tvOk;
    @BindView(R.id.ll_yh)
    LinearLayout llYh;
    @BindView(R.id.iv_yh)
    ImageView ivYh;

    /**
     * One bundle is reused for every address-list launch; it always holds the same "ProfitApp"
     * entry, so reuse is harmless.
     */
    private Bundle bundle;
    private WithdrawalsRecordContract.Presenter mPresenter;
    /**
     * Stays null until a BANK_TAG event carries an object, and the submit branch refuses to
     * proceed while it is null.
     */
    private GetBankListModel getBankListModel;
    /**
     * Stays null until an event tagged with this class's simple name carries an object, which the
     * submit branch also requires.
     */
    private RegionListModel regionListModel;
    /**
     * The tag compared against incoming event tags to recognise a bank choice.
     */
    public static final String BANK_TAG = "com.android.bellanor.action.BANK_TAG";

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_bankcard;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.bdyhk);
        // The presenter is built with this view; setPresenter can later replace it.
        mPresenter = new WithdrawalsRecordPresenter(this);
        bundle = new Bundle();
        llYh.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yh:
                IntentUtils.gotoActivity(this, BankListActivity.class);
                break;
            case R.id.al_sb_sure:
                // The checks run in a fixed order, and the first failure shows its own toast and
                // returns, so a tap yields at most one message and no request.
                if (getBankListModel == null) {
                    toastUtils.show(R.string.bind_xzyh);
                    return;
                }
                if (regionListModel == null) {
                    toastUtils.show(R.string.bind_xzdq);
                    return;
                }
                // Emptiness is tested on the trimmed text that is sent below.
                if (TextUtils.isEmpty(edYhkh.getText().toString().trim())) {
                    toastUtils.show(R.string.bind_qsrndyhkh);
                    return;
                }
                if (TextUtils.isEmpty(edFwwd.getText().toString().trim())) {
                    toastUtils.show(R.string.bind_qsrndyhfwwd);
                    return;
                }
                if (TextUtils.isEmpty(edCkr.getText().toString().trim())) {
                    toastUtils.show(R.string.bind_qsrndckrxm);
                    return;
                }
                if (TextUtils.isEmpty(edSfz.getText().toString().trim())) {
                    toastUtils.show(R.string.bind_qsrndsjhhm);
                    return;
                }
                if (TextUtils.isEmpty(edSjh.getText().toString().trim())) {
                    toastUtils.show(R.string.bind_qsrndsjh);
                    return;
                }
                // The progress HUD is opened before the request and closed in showError, which
                // both the failure and the success callback pass through.
                mProgress.showWithStatus(getResources().getString(R.string.loading));
                BalanceManageParams balanceManageParams = new BalanceManageParams();
                // Coach id and token come from UserAccount's static getters, not from this screen.
                balanceManageParams.setCoach_id(UserAccount.getCoach_id());
                balanceManageParams.setCoach_token(UserAccount.getCoach_token());
                // bank_id and region_id come from the picked models, while the text values are
                // trimmed exactly as the emptiness checks saw them.
                balanceManageParams.setBank_id(getBankListModel.getBank_id());
                balanceManageParams.setCb_bankcard(edYhkh.getText().toString().trim());
                balanceManageParams.setCb_real_name(edCkr.getText().toString().trim());
                balanceManageParams.setCb_idcard(edSfz.getText().toString().trim());
                balanceManageParams.setRegion_id(regionListModel.getRegion_id());
                balanceManageParams.setCb_bankzone(edFwwd.getText().toString().trim());
                balanceManageParams.setCb_tel(edSjh.getText().toString().trim());
                mPresenter.addCoachBank(balanceManageParams);
                break;
            case R.id.tv_address:
                // The value written is this class's simple name, the same expression
                // onMessageEvent matches for a region, so the two stay in step if the class is
                // renamed.
                bundle.putString("ProfitApp", BindBankCardActivity.class.getSimpleName());
                IntentUtils.gotoActivity(this, AddressListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(EventBusModel model) {
        super.onMessageEvent(model);
        // The base handler runs first, then the tag chooses the branch; an event with a null
        // object is ignored and keeps the previous choice.
        if (TextUtils.equals(BANK_TAG, model.getTag())) {
            if (model.getObject() != null) {
                // The cast requires the sender to put a GetBankListModel in the event; any other
                // type throws ClassCastException here.
                getBankListModel = (GetBankListModel) model.getObject();
                tvYh.setText(getBankListModel.getBank_name());
                GlideUtils.loadViewHolder(this, getBankListModel.getBank_pic(), ivYh);
            }
        } else if (TextUtils.equals(BindBankCardActivity.class.getSimpleName(), model.getTag())) {
            if (model.getObject() != null) {
                regionListModel = (RegionListModel) model.getObject();
                tvAddress.setText(regionListModel.getRegion_name());
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Closes the HUD before toasting so the message is not hidden behind it.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(WithdrawalsRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetCarryListDone(PageListModel<List<GetCarryListModel>> getCarryListModel) {

    }

    @Override
    public void onAddCoachBankDone(String response) {
        // Success reuses showError to close the HUD and toast the server text, then posts an event
        // named by this class's simple name before finishing.
        showError(response);
        EventBusUtils.sendEvent(BindBankCardActivity.class.getSimpleName());
        finish();
    }

    @Override
    public void onGetBankListDone(PageListModel<List<GetBankListModel>> getBankListModel) {

    }
}
