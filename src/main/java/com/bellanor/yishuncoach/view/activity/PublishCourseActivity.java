/*
 * Runs the screen where a coach publishes a new course or edits an existing one; any intent extras
 * select edit mode. In edit mode initWidget asks the presenter for the saved course, and
 * onEditCoachCoursePageDone fills the form and both ids. The practice place and driving style are
 * picked on other screens and come back through onMessageEvent, with -1 meaning not yet chosen.
 * The send button checks the fields in a fixed order, builds PubCoachCourseParams and calls
 * pubCoachCourse. onPubCoachCourseDone then posts an event tagged with this class name, shows the
 * response and closes the screen.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MyCourseListContract;
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;
import com.bellanor.yishuncoach.mvp.model.MyCourseListNewModel;
import com.bellanor.yishuncoach.mvp.model.PracticeTimeListModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.MyCourseListPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.List;

/**
 * 发起课程
 */

public class PublishCourseActivity extends BaseActivity implements MyCourseListContract.View {

    /**
     * These fields are not private because PublishCourseActivity_ViewBinding, in the same package,
     * assigns them directly.
     */
    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.apc_et_kcbt)
    ClearableEditText mEtKcbt;
    @BindView(R.id.apc_tv_xzlxc)
    TextView mTvXzlxc;
    @BindView(R.id.apc_tv_jkfl)
    TextView mTvJkfl;
    @BindView(R.id.apc_et_bmfy)
    ClearableEditText mEtBmfy;
    @BindView(R.id.apc_et_kcsm)
    ClearableEditText mEtKcsm;
    @BindView(R.id.apc_et_bmxz)
    ClearableEditText mEtBmxz;
    @BindView(R.id.apc_sb_fqfw)
    StatedButton mSbFqfw;

    /**
     * Set in initWidget; setPresenter can replace it.
     */
    private MyCourseListContract.Presenter mPresenter = null;
    /**
     * Holds the last place sent back by PracticePlaceListActivity. Loading a saved course does not
     * set it, so in edit mode the style picker stays blocked until a place is picked again.
     */
    private GetSeletcPlaceListModel mGetSeletcPlaceListModel = null;//预备传递给驾校分类
    private GetSeletcPlaceListModel.child mChild = null;
    /**
     * One bundle is reused for every launch of the style list; each launch overwrites the same
     * key.
     */
    private Bundle bundle = null;
    /**
     * Stays -1 until a place event or a loaded course sets it, and the send check refuses -1.
     */
    private int practice_place_id = -1;//接收到的拿来用的学车零星车点
    private int driving_style_id = -1;//接收到的拿来用的驾驶分类

    @Override
    public int bindLayout() {
        return R.layout.activity_publish_course;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        bundle = new Bundle();
        mPresenter = new MyCourseListPresenter(this);

        // The same extras test in widgetClick decides whether an audit id is sent, so one request
        // both publishes and updates.
        if (getIntent().getExtras() == null) {
            //发布
            mTitleView.setTitle(R.string.fbkc);
        } else {
            //修改
            mTitleView.setTitle(R.string.xgkc);
            // The progress indicator is dismissed in onEditCoachCoursePageDone or showError.
            mProgress.showWithStatus(getResources().getString(R.string.loading));
            PubCoachCourseParams params = new PubCoachCourseParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            // The course to edit is identified by the string under "ProfitApp_MSG".
            params.setCoach_course_audit_id(String.valueOf(getIntent().getExtras().getString("ProfitApp_MSG")));
            mPresenter.editCoachCoursePage(params);
        }

        // These three views match the three cases handled in widgetClick.
        mTvXzlxc.setOnClickListener(this);
        mTvJkfl.setOnClickListener(this);
        mSbFqfw.setOnClickListener(this);
    }

    @Override
    public void onMessageEvent(EventBusModel eventBusModel) {
        super.onMessageEvent(eventBusModel);
        // Events are told apart by a tag equal to the simple name of the sending activity.
        if (TextUtils.equals(PracticePlaceListActivity.class.getSimpleName(), eventBusModel.getTag())) {
            mGetSeletcPlaceListModel = (GetSeletcPlaceListModel) eventBusModel.getObject();
            if (mGetSeletcPlaceListModel != null) {
                practice_place_id = mGetSeletcPlaceListModel.getPractice_place_id();
                mTvXzlxc.setText(mGetSeletcPlaceListModel.getPractice_place_title());
                // A new place clears the chosen style because the style list is opened with the
                // selected place. For example, with place A and style 3 chosen, picking place B
                // sets the style to -1, and send shows jkfl_hint until a style is chosen again.
                mTvJkfl.setText("");
                driving_style_id = -1;
            }
        } else if (TextUtils.equals(DrivingClassifyListActivity.class.getSimpleName(), eventBusModel.getTag())) {
            mChild = (GetSeletcPlaceListModel.child) eventBusModel.getObject();
            if (mChild != null) {
                driving_style_id = mChild.getDriving_style_id();
                mTvJkfl.setText(mChild.getDriving_style_name());
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //发送
            case R.id.apc_sb_fqfw:
                // The checks run as title, place, style, fee, instruction, notice. The first
                // failure shows its hint and nothing is sent. Only emptiness after trimming is
                // checked, so the fee is not parsed as a number here.
                if (TextUtils.isEmpty(mEtKcbt.getText().toString().trim())) {
                    toastUtils.show(R.string.kcbt_hint);
                } else if (practice_place_id == -1) {
                    toastUtils.show(R.string.xzlxc_hint);
                } else if (driving_style_id == -1) {
                    toastUtils.show(R.string.jkfl_hint);
                } else if (TextUtils.isEmpty(mEtBmfy.getText().toString().trim())) {
                    toastUtils.show(R.string.bmfy_hint);
                } else if (TextUtils.isEmpty(mEtKcsm.getText().toString().trim())) {
                    toastUtils.show(R.string.kcsm_hint);
                } else if (TextUtils.isEmpty(mEtBmxz.getText().toString().trim())) {
                    toastUtils.show(R.string.bmxz_hint);
                } else {
                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    PubCoachCourseParams params = new PubCoachCourseParams();
                    params.setCoach_id(UserAccount.getCoach_id());
                    params.setCoach_token(UserAccount.getCoach_token());
                    // Both ids go to the request as decimal strings.
                    params.setPractice_place_id(String.valueOf(practice_place_id));
                    params.setDriving_style_id(String.valueOf(driving_style_id));
                    params.setCoach_course_title(mEtKcbt.getText().toString().trim());
                    params.setCoach_course_price(mEtBmfy.getText().toString().trim());
                    params.setCoach_course_instruction(mEtKcsm.getText().toString().trim());
                    params.setCoach_course_notice(mEtBmxz.getText().toString().trim());
                    // The audit id is added only when the screen was opened with extras.
                    if (getIntent().getExtras() != null) {
                        params.setCoach_course_audit_id(String.valueOf(getIntent().getExtras().getString("ProfitApp_MSG")));
                    }
                    mPresenter.pubCoachCourse(params);
                }
                break;

            //选择练习车点
            case R.id.apc_tv_xzlxc:
                IntentUtils.gotoActivity(this, PracticePlaceListActivity.class);
                break;

            //驾驶分类
            case R.id.apc_tv_jkfl:
                // This needs a place picked during this visit; the place id loaded in edit mode
                // does not count.
                if (mGetSeletcPlaceListModel == null) {
                    toastUtils.show(R.string.xzlxc_hint2);
                } else {
                    bundle.putSerializable("ProfitApp_MSG", mGetSeletcPlaceListModel);
                    IntentUtils.gotoActivity(this, DrivingClassifyListActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        // The progress indicator is dismissed here too, because onPubCoachCourseDone reports
        // success through this method.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(MyCourseListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetMyCourseListDone(PageListModel<List<MyCourseListNewModel>> listPageListModel) {
    }

    @Override
    public void onPubCoachCourseDone(String response) {
        // The event goes out before finish, so listeners learn of the new or changed course.
        EventBusUtils.sendEvent(PublishCourseActivity.class.getSimpleName());
        showError(response);
        finish();
    }

    @Override
    public void onEditCoachCoursePageDone(EditCoachCoursePageModel model) {
        /**修改课程详情**/
        AppUtils.dismissSvProgressHud(mProgress);
        // A null model or detail leaves the form as it was, but the progress indicator is already
        // dismissed.
        if (model != null && model.getCourseDeatil() != null) {
            EditCoachCoursePageModel.courseDeatil courseDeatil = model.getCourseDeatil();

            //课程标题
            mEtKcbt.setText(courseDeatil.getCoach_course_title());
            //选择练习车点
            mTvXzlxc.setText(courseDeatil.getPractice_place_title());
            // Loaded ids pass the send check without reopening either picker.
            practice_place_id = courseDeatil.getPractice_place_id();
            //驾驶分类
            mTvJkfl.setText(courseDeatil.getDriving_style_name());
            driving_style_id = courseDeatil.getDriving_style_id();
            //报名费用
            mEtBmfy.setText(courseDeatil.getCoach_course_price());
            //课程说明
            mEtKcsm.setText(courseDeatil.getCoach_course_instruction());
            //报名须知
            mEtBmxz.setText(courseDeatil.getCoach_course_notice());
        }
    }

    /**
     * This screen only calls editCoachCoursePage and pubCoachCourse, so this callback has nothing
     * to do.
     */
    @Override
    public void onGetSeletcPlaceListDone(PageListModel<List<GetSeletcPlaceListModel>> listPageListModel) {
    }

    @Override
    public void onGetPracticeTimeListDone(PageListModel<List<PracticeTimeListModel>> listPageListModel) {
    }

    @Override
    public void onCoachConfirmApplyDone(String response) {

    }
}
