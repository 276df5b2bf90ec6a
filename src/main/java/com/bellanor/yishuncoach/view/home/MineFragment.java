/*
 * Shows the signed-in coach's profile screen: a header with avatar, name, rating counts and
 * balance, an unread-message badge, and a set of entries that each open another screen. initView
 * creates the MinePresenter and asks it for the coach's base info using the id and token held in
 * UserAccount. The answer comes back through onGetUserBaseInfoDone, which stores it in UserAccount
 * and fills the header. The same request is repeated in onResume after a past login and when a
 * UserInfoActivity event arrives, and both rely on mPresenter having been set in initView first.
 * The badge is set from the chat MainActivity's static count at start and from
 * refresh_unread_number events later.
 */
package com.bellanor.yishuncoach.view.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseFragment;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MineContract;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.MinePresenter;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.utils.UmShare;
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

import java.util.List;

public class MineFragment extends BaseFragment implements MineContract.View, View.OnClickListener {

    /**
     * Filled by MineFragment_ViewBinding from the ids shown and set back to null by its unbind, so
     * none of these views may be touched before binding or after unbinding.
     */
    @BindView(R.id.fm_iv_sz)
    ImageView mIvSz;
    @BindView(R.id.fm_iv_message)
    ImageView mIvMessageList;
    /**
     * Unread-message badge: shown with the count when the count is above zero, and made INVISIBLE
     * otherwise, which keeps its space in the layout.
     */
    @BindView(R.id.fh_iv_psy_dps)
    TextView unreadLabel;
    @BindView(R.id.fm_iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.fm_tv_nick)
    TextView mTvNick;
    @BindView(R.id.fm_tv_dz)
    TextView mTvDz;
    @BindView(R.id.fm_tv_jlsy)
    TextView mTvJlsy;
    @BindView(R.id.fm_ll_jlsy)
    LinearLayout mLlJlsy;
    @BindView(R.id.fm_tv_wdjl)
    TextView mTvWdjl;
    @BindView(R.id.fm_tv_yyjl)
    TextView mTvYyjl;
    @BindView(R.id.fm_tv_zfdd)
    TextView mTvZfdd;
    @BindView(R.id.fm_tv_xgmm)
    TextView mTvXgmm;
    @BindView(R.id.fm_tv_wdtk)
    TextView mTvWdtk;
    @BindView(R.id.fm_tv_wdfx)
    TextView mTvWdfx;
    @BindView(R.id.fm_tv_zxkf)
    TextView mTvZxkf;
    @BindView(R.id.fm_tv_sfc)
    TextView mTvSfc;
    @BindView(R.id.fm_tv_wdlxc)
    TextView mTvWdlxc;
    /**
     * Created in initView and replaceable through setPresenter; every refetch of the header goes
     * through it.
     */
    private MineContract.Presenter mPresenter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        mPresenter = new MinePresenter(this);
        // Fetched here without a login check, while onResume only refetches after
        // UserAccount.isEverLogin() returns true.
        mPresenter.getUserBaseInfo(String.valueOf(UserAccount.getCoach_id()), UserAccount.getCoach_token());
        // The starting badge value is read from the chat MainActivity's static count; later values
        // come from the EventBusModel handler below.
        if (com.hyphenate.chatuidemo.ui.MainActivity.count > 0) {
            unreadLabel.setText(String.valueOf(com.hyphenate.chatuidemo.ui.MainActivity.count));
            unreadLabel.setVisibility(View.VISIBLE);
        } else {
            unreadLabel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id and token read here are the ones updateUserAccount last stored from a base-info
        // answer.
        if (UserAccount.isEverLogin()) {
            mPresenter.getUserBaseInfo(String.valueOf(UserAccount.getCoach_id()), UserAccount.getCoach_token());
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Each of the 13 views registered here is matched by a case in widgetClick; a view added
        // here without a case does nothing on click.
        mIvSz.setOnClickListener(this);
        mIvLogo.setOnClickListener(this);
        mTvWdjl.setOnClickListener(this);
        mTvYyjl.setOnClickListener(this);
        mTvZfdd.setOnClickListener(this);
        mTvXgmm.setOnClickListener(this);
        mTvWdtk.setOnClickListener(this);
        mTvWdfx.setOnClickListener(this);
        mTvZxkf.setOnClickListener(this);
        mLlJlsy.setOnClickListener(this);
        mTvSfc.setOnClickListener(this);
        mTvWdlxc.setOnClickListener(this);
        mIvMessageList.setOnClickListener(this);
    }


    @Override
    public void widgetClick(View v) {
        // Every case but the share and chat ones opens a screen through IntentUtils with mContext;
        // an id without a case is ignored.
        switch (v.getId()) {
            case R.id.fm_iv_sz://设置
                IntentUtils.gotoActivity(mContext, SettingActivity.class);
                break;
            case R.id.fm_iv_message://消息
                IntentUtils.gotoActivity(mContext, MessageListActivity.class);
                break;
            case R.id.fm_iv_logo://头像
                IntentUtils.gotoActivity(mContext, UserInfoActivity.class);
                break;
            case R.id.fm_ll_jlsy://教练收益
                IntentUtils.gotoActivity(mContext, BalanceManageActivity.class);
                break;
            case R.id.fm_tv_wdjl://我的教练地点
                IntentUtils.gotoActivity(mContext, PracticePlaceActivity.class);
                break;
            case R.id.fm_tv_yyjl://预约记录
                IntentUtils.gotoActivity(mContext, TuitionManageActivity.class);
                break;
            case R.id.fm_tv_zfdd://支付订单
                IntentUtils.gotoActivity(mContext, WithdrawalsRecordActivity.class);
                break;
            case R.id.fm_tv_xgmm://修改密码
                IntentUtils.gotoActivity(mContext, SafetyManagementActivity.class);
                break;
            case R.id.fm_tv_wdtk://我的评论
                IntentUtils.gotoActivity(mContext, MyCommentActivity.class);
                break;
            case R.id.fm_tv_wdfx://我的分享
                // UmShare.Share takes an Activity, so mContext is cast and must be one.
                UmShare.Share((Activity) mContext, "安途共享驾培教练版", "我发现一款很实用的App，快来下载注册吧！", "http://app.example/download/coach/");
                break;
            case R.id.fm_tv_zxkf://客服
                // With no customer-service id in UserAccount the tap does nothing; otherwise that
                // id, turned into a string, is passed to ChatActivity as the userId extra.
                if (UserAccount.getKefu() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", String.valueOf(UserAccount.getKefu()));
                    IntentUtils.gotoActivity(getActivity(), ChatActivity.class, bundle);
                }
                break;
            case R.id.fm_tv_sfc://顺风车
                IntentUtils.gotoActivity(mContext, RideCarActivity.class);
                break;
            case R.id.fm_tv_wdlxc://我的练习车
                IntentUtils.gotoActivity(mContext, MyPracticePlaceActivity.class);
                break;
        }
    }

    @Override
    public void onEditUserInfoDone(String response) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetUserBaseInfoDone(LoginModel model) {
        // A null answer leaves the header showing its previous values.
        if (model != null) {
            // Stored first, so later reads of coach id, token and support id from UserAccount see
            // this answer.
            UserAccount.updateUserAccount(model);
            GlideUtils.loadCustomerViewHolder((Activity) mContext, model.getCoachArr().getCoach_pic(), mIvLogo);
            mTvNick.setText(model.getCoachArr().getCoach_realname());
            // Builds one line of three labelled counts separated by " | "; with sums 8, 15 and 30
            // it reads the first label and 8, the second and 15, the third and 30.
            mTvDz.setText(TextUtils.concat("口碑 ", String.valueOf(model.getCoachArr().getCoach_koubei_sum()), "  |  点评 ", String.valueOf(model.getCoachArr().getCoach_comment_sum()), "  |  学员 ", String.valueOf(model.getCoachArr().getCoach_students_num())));
            // getCoach_balance is passed to TextUtils.concat as text, so a balance of 120.50 shows
            // as "¥ 120.50".
            mTvJlsy.setText(TextUtils.concat("¥ ", model.getCoachArr().getCoach_balance()));
        }
    }

    @Override
    public void onUploadimageDone(PageListModel<List<UploadimageModel>> listPageListModel) {

    }

    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);
        // The event string is compared with UserInfoActivity's simple class name, so renaming that
        // class changes which event triggers this refetch.
        if (TextUtils.equals(UserInfoActivity.class.getSimpleName(), eventType)) {
            mPresenter.getUserBaseInfo(String.valueOf(UserAccount.getCoach_id()), UserAccount.getCoach_token());
        }
    }

    @Override
    public void onMessageEvent(EventBusModel eventBusModel) {
        super.onMessageEvent(eventBusModel);
        // For this tag getMsg must hold a decimal integer, since Integer.parseInt throws
        // NumberFormatException otherwise; zero or a negative count hides the badge.
        if (TextUtils.equals(eventBusModel.getTag(), "refresh_unread_number")) {
            int count = Integer.parseInt(eventBusModel.getMsg());
            if (count > 0) {
                unreadLabel.setText(String.valueOf(count));
                unreadLabel.setVisibility(View.VISIBLE);
            } else {
                unreadLabel.setVisibility(View.INVISIBLE);
            }
        }
    }
}
