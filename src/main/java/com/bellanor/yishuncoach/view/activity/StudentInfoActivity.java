/*
 * Screen showing one student's enrolment for an order: the student's profile, the course, its fee
 * and up to three child items. initWidget reads the order id from the "ProfitApp_MSG" extra and
 * asks CourseDetailPresenter for the detail. The success callback fills the views and keeps the
 * model, and the click handlers read that model to call the student, open a chat or confirm the
 * next course step. A confirmed step is reported back as a toast, then an EventBus event, and the
 * screen closes.
 */
package com.bellanor.yishuncoach.view.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.CourseDetailContract;
import com.bellanor.yishuncoach.mvp.model.GetMyCourseDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsListModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.CourseDetailPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.List;

/**
 * Desc: 报名详情
 */
public class StudentInfoActivity extends BaseActivity implements CourseDetailContract.View{

    /**
     * The icol_ views make up three rows of child items, each with a title, a price, a circle and
     * connecting lines; onGetMystudentsDetailSuccessful shows and links them according to how many
     * children the reply has.
     */
    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.icol_ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.icol_ll_two)
    LinearLayout mLlTwo;
    @BindView(R.id.icol_ll_three)
    LinearLayout mLlThree;
    @BindView(R.id.icol_tv_title_one)
    TextView mTvTitleOne;
    @BindView(R.id.icol_tv_title_two)
    TextView mTvTitleTwo;
    @BindView(R.id.icol_tv_title_three)
    TextView mTvTitleThree;
    @BindView(R.id.icol_tv_price_one)
    TextView mTvPriceOne;
    @BindView(R.id.icol_tv_price_two)
    TextView mTvPriceTwo;
    @BindView(R.id.icol_tv_price_three)
    TextView mTvPriceThree;
    @BindView(R.id.icol_circle_one)
    TextView mTvCircleOne;
    @BindView(R.id.icol_circle_two)
    TextView mTvCircleTwo;
    @BindView(R.id.icol_circle_three)
    TextView mTvCircleThree;
    /**
     * The asi_ views show the student's profile, the order details and the call and message
     * actions; imcl_sb_qdwckc is the confirm button.
     */
    @BindView(R.id.asi_iv_user_logo)
    ImageView mIvLogo;
    @BindView(R.id.asi_tv_name)
    TextView mTvName;
    @BindView(R.id.asi_tv_telephone)
    TextView mTvTelePhone;
    @BindView(R.id.asi_tv_address)
    TextView mTvAddress;
    @BindView(R.id.asi_tv_bmrq)
    TextView mTvBmrq;
    @BindView(R.id.asi_tv_kcmc)
    TextView mTvBmkc;
    @BindView(R.id.asi_tv_xfzt)
    TextView mTvXfzt;
    @BindView(R.id.asi_tv_bddh)
    TextView mTvBddh;
    @BindView(R.id.asi_tv_fsxx)
    TextView mTvFsxx;
    @BindView(R.id.imcl_sb_qdwckc)
    StatedButton mSbQrwc;
    @BindView(R.id.icol_tv_line_two_top)
    TextView mTvLineTopTwo;
    @BindView(R.id.icol_tv_line_two_bottom)
    TextView mTvLineBottomTwo;
    @BindView(R.id.icol_tv_line_three)
    TextView mTvLineThree;
    @BindView(R.id.icol_line_one)
    TextView mTvLineOne;


    private CourseDetailContract.Presenter mPresenter = null;
    /**
     * Null until the first detail reply arrives; every action in widgetClick is gated on it.
     */
    private GetMystudentsDetailModel mGetMystudentsDetailModel;

    @Override
    public int bindLayout() {
        return R.layout.activity_student_info;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.xyxx);
        // PreferenceUtils is prepared here because the detail callback later stores the student's
        // nickname and picture through it.
        PreferenceUtils.init(this);

        mPresenter = new CourseDetailPresenter(this);

        // widgetClick handles the ids of these three views.
        mTvBddh.setOnClickListener(this);
        mTvFsxx.setOnClickListener(this);
        mSbQrwc.setOnClickListener(this);

        // The detail is loaded only when extras exist; the "ProfitApp_MSG" value is used as the
        // course order id.
        if (getIntent().getExtras() != null) {
            mProgress.showWithStatus(getResources().getString(R.string.loading));
            PubCoachCourseParams mPubCoachCourseParams = new PubCoachCourseParams();

            mPubCoachCourseParams.setCoach_id(UserAccount.getCoach_id());
            mPubCoachCourseParams.setCoach_token(UserAccount.getCoach_token());
            mPubCoachCourseParams.setCourse_order_id(getIntent().getExtras().getString("ProfitApp_MSG"));

            mPresenter.getMystudentsDetail(mPubCoachCourseParams);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.asi_tv_bddh:   //联系电话
                // Every click branch is guarded on the detail model, so taps before the response
                // arrives are ignored; call and message also need the student's user array, which
                // a reply may lack.
                if (mGetMystudentsDetailModel != null && mGetMystudentsDetailModel.getStduentsDetail().getUserArr() != null) {
                    AppUtils.callPhone(StudentInfoActivity.this, mGetMystudentsDetailModel.getStduentsDetail().getUserArr().getUser_mobile());
                }
                break;
            case R.id.asi_tv_fsxx:   //发送消息
                if (mGetMystudentsDetailModel != null && mGetMystudentsDetailModel.getStduentsDetail().getUserArr() != null) {
                    // The student's chat id is compared as text with the logged-in coach's; if
                    // they match, the bnhzjlt toast is shown instead of opening ChatActivity.
                    if (TextUtils.equals(String.valueOf(mGetMystudentsDetailModel.getStduentsDetail().getUserArr().getHx()), UserAccount.getHx())){
                        toastUtils.show(getResources().getString(R.string.bnhzjlt), Toast.LENGTH_SHORT);
                    }else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("userId", String.valueOf(mGetMystudentsDetailModel.getStduentsDetail().getUserArr().getHx()));
                        IntentUtils.gotoActivity(this, ChatActivity.class, mBundle);
                    }
                }
                break;
            case R.id.imcl_sb_qdwckc:    //确定完成这些课程
                if (mGetMystudentsDetailModel != null) {
                    mProgress.showWithStatus(getResources().getString(R.string.loading));

                    PubCoachCourseParams mPubCoachCourseParams = new PubCoachCourseParams();

                    mPubCoachCourseParams.setCoach_id(UserAccount.getCoach_id());
                    mPubCoachCourseParams.setCoach_token(UserAccount.getCoach_token());
                    // The requested progress is the current one plus one, so a course at progress
                    // 3 sends "4".
                    mPubCoachCourseParams.setCourse_order_progress(String.valueOf(mGetMystudentsDetailModel.getStduentsDetail().getCourseArr().getCourse_order_progress()+1));

                    // The order id is read again from the extras; when there are none it is left
                    // unset.
                    if (getIntent().getExtras() != null) {
                        mPubCoachCourseParams.setCourse_order_id(getIntent().getExtras().getString("ProfitApp_MSG"));
                    }

                    mPresenter.coachApplyCourseOvert(mPubCoachCourseParams);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String message) {
        // The progress HUD is closed before the message is shown;
        // onCoachApplyCourseOvertSuccessful also uses this method to show its success text.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(CourseDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Required by CourseDetailContract but not used on this screen.
     */
    @Override
    public void onGetMyCourseDetailSuccessful(GetMyCourseDetailModel mGetMyCourseDetailModel) {

    }


    /**
     * TargetApi 16 covers View.setBackground, which the child-row styling below calls.
     */
    @TargetApi(16)
    @Override
    public void onGetMystudentsDetailSuccessful(GetMystudentsDetailModel mGetMystudentsDetailModel) {
        AppUtils.dismissSvProgressHud(mProgress);
        // The model is stored before the null check, so a null reply clears it and later taps are
        // ignored again.
        this.mGetMystudentsDetailModel = mGetMystudentsDetailModel;

        if (mGetMystudentsDetailModel != null) {
            /**设置用户信息*/
            GetMystudentsDetailModel.stduentsDetail.userArr mUserArr = mGetMystudentsDetailModel.getStduentsDetail().getUserArr();

            if (mUserArr != null) {
                GlideUtils.loadCustomerViewHolder(this,mUserArr.getUser_pic(),mIvLogo);
                mTvName.setText(mUserArr.getUser_nick());
                mTvAddress.setText(mUserArr.getRegion_name());
                mTvTelePhone.setText(mUserArr.getUser_mobile());
                // Keys are the student's chat id followed by "userNick" or "userPic"; for an id of
                // 1001 the keys are "1001userNick" and "1001userPic".
                PreferenceUtils.commitString(TextUtils.concat(String.valueOf(mUserArr.getHx()),"userNick").toString(),mUserArr.getUser_nick());
                PreferenceUtils.commitString(TextUtils.concat(String.valueOf(mUserArr.getHx()),"userPic").toString(),mUserArr.getUser_pic());
            }

            /**设置课程信息*/
            GetMystudentsDetailModel.stduentsDetail.courseArr mCourseArr = mGetMystudentsDetailModel.getStduentsDetail().getCourseArr();

            // Progress 3, 5, 7 and 9 each show the confirm button with its own label; any other
            // value hides it. Without a course array the button stays hidden, as laid out.
            if (mCourseArr != null) {
                if (mCourseArr.getCourse_order_progress() == 3) {
                    mSbQrwc.setVisibility(View.VISIBLE);
                    mSbQrwc.setText(R.string.qdkmywc);
                } else if (mCourseArr.getCourse_order_progress() == 5) {
                    mSbQrwc.setVisibility(View.VISIBLE);
                    mSbQrwc.setText(R.string.qdkmewc);
                } else if (mCourseArr.getCourse_order_progress() ==7 ) {
                    mSbQrwc.setVisibility(View.VISIBLE);
                    mSbQrwc.setText(R.string.qdkmswc);
                } else if (mCourseArr.getCourse_order_progress() == 9) {
                    mSbQrwc.setVisibility(View.VISIBLE);
                    mSbQrwc.setText(R.string.qdkmsiwc);
                } else {
                    mSbQrwc.setVisibility(View.GONE);
                }
            }

            if (mCourseArr != null) {
                mTvBmkc.setText(mCourseArr.getCoach_course_title());
                mTvBmrq.setText(mCourseArr.getCourse_order_date());

                // The fee is built as HTML with the amount in red; an amount of 200 gives "报名费
                // <font color='#FF0000'>¥ 200</font>".
                mTvXfzt.setText(Html.fromHtml(TextUtils.concat("报名费  ", "<font color='#FF0000'>", "¥ ", mCourseArr.getCourse_order_amout(),"</font>").toString()));
            }
            // With one child only row one is shown. With two, row two appears, joined by a line,
            // and the first circle is restyled. With three, rows two and three are joined the same
            // way. A list longer than three matches none of these branches, so the rows keep their
            // layout state.
            if (mCourseArr != null && mCourseArr.getChild().size()>0) {
                List<GetMystudentsDetailModel.stduentsDetail.courseArr.child> mChildren = mCourseArr.getChild();

                if (mChildren.size() == 1) {
                    setViewOne(mLlOne, mChildren);
                } else if (mChildren.size() == 2) {
                    setViewOne(mLlOne, mChildren);
                    mTvLineOne.setVisibility(View.VISIBLE);
                    mTvCircleOne.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_shape));
                    setViewTwo(mLlTwo, mChildren);
                    mTvLineTopTwo.setVisibility(View.VISIBLE);
                } else if (mChildren.size() == 3) {
                    setViewOne(mLlOne, mChildren);
                    mTvLineOne.setVisibility(View.VISIBLE);
                    mTvCircleOne.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_shape));
                    setViewTwo(mLlTwo, mChildren);
                    mTvLineTopTwo.setVisibility(View.VISIBLE);
                    mTvCircleTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_shape));
                    mTvLineBottomTwo.setVisibility(View.VISIBLE);
                    // Row three is filled here directly from index 2, the same way the two helpers
                    // fill rows one and two.
                    mLlThree.setVisibility(View.VISIBLE);
                    mTvTitleThree.setText(mChildren.get(2).getCourse_order_child_describe());
                    mTvPriceThree.setText(TextUtils.concat("¥", mChildren.get(2).getCourse_order_child_amout()));
                    mTvLineThree.setVisibility(View.VISIBLE);
                }
            } else {
                // With no child items (or no course array), all three rows are hidden.
                mLlOne.setVisibility(View.GONE);
                mLlTwo.setVisibility(View.GONE);
                mLlThree.setVisibility(View.GONE);
            }



        }
    }

    /**
     * Required by the contract; the student list is not shown here.
     */
    @Override
    public void onGetMystudentsListSuccessful(PageListModel<List<GetMystudentsListModel>> resData) {

    }

    @Override
    public void onCoachApplyCourseOvertSuccessful(String data) {
        // The server's reply text is shown through showError, which also closes the HUD, and the
        // event named "StudentInfoActivity" tells any subscriber that the order changed before
        // this screen closes.
        showError(data);
        EventBusUtils.sendEvent(StudentInfoActivity.class.getSimpleName());
        finish();
    }

    /**
     * Fills row one from child index 0; the caller makes sure the list is not empty.
     */
    private void setViewOne(LinearLayout mLinearLayout, List<GetMystudentsDetailModel.stduentsDetail.courseArr.child> mChildren) {
        mLinearLayout.setVisibility(View.VISIBLE);
        mTvTitleOne.setText(mChildren.get(0).getCourse_order_child_describe());
        mTvPriceOne.setText(TextUtils.concat("¥", mChildren.get(0).getCourse_order_child_amout()));
    }

    /**
     * Fills row two from child index 1, so the caller must pass at least two children.
     */
    private void setViewTwo(LinearLayout mLinearLayout, List<GetMystudentsDetailModel.stduentsDetail.courseArr.child> mChildren) {
        mLinearLayout.setVisibility(View.VISIBLE);
        mTvTitleTwo.setText(mChildren.get(1).getCourse_order_child_describe());
        mTvPriceTwo.setText(TextUtils.concat("¥", mChildren.get(1).getCourse_order_child_amout()));
    }
}
