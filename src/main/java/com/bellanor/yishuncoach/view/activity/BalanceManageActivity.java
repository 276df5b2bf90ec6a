/*
 * Shows the coach's balance and bound bank cards in one list, with a header above the card rows
 * and a withdraw button below them. Every load builds params from UserAccount's coach id and token
 * and calls balanceManage on the presenter. onBalanceManageDone writes the balance into the header
 * and replaces the card rows. Deleting a card or making it the default first stores the tapped row
 * in position. onDelCoachBankDone later removes that index, while the set-default result triggers
 * a full reload. Bus events named after BindBankCardActivity or WithDrawActivity also reload, so
 * the screen catches up after a card is added or money is withdrawn.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.contract.BalanceManageContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageModel;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.BalanceManagePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.BalanceManageAdapter;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BalanceManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BalanceManageContract.View {

    @BindView(R.id.titleview) TitleView mTitleView;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    private BalanceManageAdapter mAdapter;
    private BalanceManageContract.Presenter mPresenter;

    private View mHeaderView;
    TextView mTvBalance, mTvTxjl, mTvSyjl;
    ImageView mIvAddCard;

    private View mBottomView;
    private StatedButton mSbTx;

    /**
     * The adapter is given this same list object, so the code changes it in place and then calls
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<BalanceManageModel.list> mList = new ArrayList<>();

    /**
     * Index of the last card tapped for delete or set-default, read back by onDelCoachBankDone. A
     * second tap before the first reply arrives overwrites it.
     */
    private int position;

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_recyclerview;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        mTitleView.setTitle(R.string.yegl);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E9E9E9));
        mAdapter = new BalanceManageAdapter(R.layout.item_bankcard_list, mList, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        mPresenter = new BalanceManagePresenter(this);
        // The loading HUD stays up until showError or onBalanceManageDone dismisses it.
        mProgress.showWithStatus(getResources().getString(R.string.loading));
        BalanceManageParams balanceManageParams = new BalanceManageParams();
        balanceManageParams.setCoach_id(UserAccount.getCoach_id());
        balanceManageParams.setCoach_token(UserAccount.getCoach_token());
        mPresenter.balanceManage(balanceManageParams);

        //添加HeaderView
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_balance_manage, null);
        mTvBalance = mHeaderView.findViewById(R.id.abm_tv_balance);
        mTvTxjl = mHeaderView.findViewById(R.id.tv_txjl);
        mTvSyjl = mHeaderView.findViewById(R.id.hbm_tv_syjl);
        mIvAddCard = mHeaderView.findViewById(R.id.tv_card);

        //添加BottomView
        mBottomView = LayoutInflater.from(this).inflate(R.layout.bottom_balance_manage, null);
        mSbTx = mBottomView.findViewById(R.id.bbm_sb_tx);

        mAdapter.addHeaderView(mHeaderView);
        mAdapter.addFooterView(mBottomView);

        // The four ids registered here are the ones handled in widgetClick's switch; any other id
        // falls through it with no action.
        mTvSyjl.setOnClickListener(this);
        mTvTxjl.setOnClickListener(this);
        mIvAddCard.setOnClickListener(this);
        mSbTx.setOnClickListener(this);
    }

    @Override
    public void onMessageEvent(String accept) {
        // The base class gets the event first; this override only adds the reload for the two tags
        // below.
        super.onMessageEvent(accept);

        if (TextUtils.equals(accept, BindBankCardActivity.class.getSimpleName())) {

            BalanceManageParams balanceManageParams = new BalanceManageParams();
            balanceManageParams.setCoach_id(UserAccount.getCoach_id());
            balanceManageParams.setCoach_token(UserAccount.getCoach_token());
            mPresenter.balanceManage(balanceManageParams);

        } else if (TextUtils.equals(accept, WithDrawActivity.class.getSimpleName())) {
            BalanceManageParams balanceManageParams = new BalanceManageParams();
            balanceManageParams.setCoach_id(UserAccount.getCoach_id());
            balanceManageParams.setCoach_token(UserAccount.getCoach_token());
            mPresenter.balanceManage(balanceManageParams);
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.hbm_tv_syjl:
                IntentUtils.gotoActivity(this, MoneyDetailsActivity.class);
                break;

            case R.id.tv_txjl:
                IntentUtils.gotoActivity(this, WithdrawalsRecordActivity.class);
                break;

            case R.id.tv_card:
                IntentUtils.gotoActivity(this, BindBankCardActivity.class);
                break;

            case R.id.bbm_sb_tx:
                IntentUtils.gotoActivity(this, WithDrawActivity.class);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Stored before the request so that the reply callback knows which row to drop.
        this.position = position;
        BalanceManageParams params = new BalanceManageParams();

        switch (view.getId()) {
            case R.id.imfln_tv_delete:
                mProgress.showWithStatus(getResources().getString(R.string.deleting));

                params.setCoach_id(UserAccount.getCoach_id());
                params.setCoach_token(UserAccount.getCoach_token());
                // The card id of the tapped row identifies which card the server should delete.
                params.setCb_id(mList.get(position).getCb_id());
                mPresenter.delCoachBank(params);

                break;

            case R.id.imfln_tv_set_default:
                mProgress.showWithStatus(getResources().getString(R.string.setting_default));

                params.setCoach_id(UserAccount.getCoach_id());
                params.setCoach_token(UserAccount.getCoach_token());
                params.setCb_id(mList.get(position).getCb_id());
                mPresenter.setCoachBankDefault(params);
                break;

        }
    }

    @Override
    public void showError(String errorMsg) {
        // Also used for success replies: the delete and set-default callbacks pass the server's
        // text here to dismiss the HUD and show it as a toast.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(BalanceManageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onBalanceManageDone(BalanceManageModel balanceManage) {
        AppUtils.dismissSvProgressHud(mProgress);
        // A null result only dismisses the HUD and leaves the balance and rows as they were.
        if (balanceManage != null) {

            mTvBalance.setText(balanceManage.getCoach_balance());
            // The rows are replaced only when the reply has at least one card. An empty list
            // leaves the rows already shown in place.
            if (balanceManage.getList().size() > 0) {
                mList.clear();
                mList.addAll(balanceManage.getList());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDelCoachBankDone(String response) {
        // The server's reply is shown as a toast. The row is then removed locally without asking
        // for the list again.
        showError(response);
        mList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSetCoachBankDefaultDone(String response) {
        showError(response);
        // The server's reply is toasted first. The list is then reloaded so that the row shown as
        // default matches the server.
        mProgress.showWithStatus(getResources().getString(R.string.loading));

        BalanceManageParams balanceManageParams = new BalanceManageParams();
        balanceManageParams.setCoach_id(UserAccount.getCoach_id());
        balanceManageParams.setCoach_token(UserAccount.getCoach_token());
        mPresenter.balanceManage(balanceManageParams);
    }

    @Override
    public void onResponseDone(String response) {

    }
}
