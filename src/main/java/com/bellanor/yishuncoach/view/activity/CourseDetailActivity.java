/*
 * Loads one course's detail for the signed-in coach and shows it as a list: a header view holds
 * the course fields and status, and one row follows per enrolled student. initWidget builds the
 * list and header. If the intent carries extras, it then asks CourseDetailPresenter for the course
 * named by the "ProfitApp" extra while a progress HUD is shown. The presenter answers through
 * onGetMyCourseDetailSuccessful, which fills the header and list and keeps the model, or through
 * showError; both dismiss the HUD. The kept model decides what a tap on the status label does, and
 * a tap on a student row opens StudentInfoActivity.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.CourseDetailAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 课程详情
 **/

public class CourseDetailActivity extends BaseActivity implements CourseDetailContract.View,BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CourseDetailAdapter mAdapter;
    private CourseDetailContract.Presenter mPresenter = null;
    /**
     * The adapter is built on this list object, so student rows are added to it in place and
     * announced with notifyDataSetChanged rather than the list being replaced.
     */
    private List<GetMyCourseDetailModel.courseDetail.studentList> mList = new ArrayList<>();
    private View mHeaderView;
    private TextView mTvCourseName;
    private TextView mTvStatus;
    private TextView mTvKcsm;
    private TextView mTvBmxz;
    private TextView mTvKcZfy;
    private TextView mTvKcfy;
    private TextView mTvJlkclc;
    private TextView mTvDkkslf;
    private TextView mTvBmzl;
    private TextView mTvKexlc;
    private LinearLayout mLLKexlc2;
    private TextView mTvKexlc2;
    private TextView mTvKejkfl;
    private TextView mTvKepxzfy;
    private TextView mTvKsxlc;
    private TextView mTvKsxlc2;
    private LinearLayout mLlKsxlc2;
    private TextView mTvKsjkfl;
    private TextView mTvKspxzfy;
    private TextView mTvSfdskc;
    /**
     * Last course detail received from the presenter; null until it answers, and widgetClick reads
     * its audit state to decide what a status tap does.
     */
    private GetMyCourseDetailModel mGetMyCourseDetailModel;

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_recyclerview;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.kcxq);

        // Created here because getMyCourseDetail is called on it further down in this same method.
        mPresenter = new CourseDetailPresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(CourseDetailActivity.this,R.color.color_E9E9E9));

        //设置适配器
        mAdapter = new CourseDetailAdapter(R.layout.item_course_detail, mList,this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Inflated with no parent and then added to the adapter as a header above the student
        // rows, so the lookups below search this header view, not the activity layout.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_course_detail_new, null);

        mTvCourseName = mHeaderView.findViewById(R.id.hcd_tv_course_name);
        mTvStatus = mHeaderView.findViewById(R.id.hcd_tv_status);
        mTvKcsm = mHeaderView.findViewById(R.id.hcd_tv_kcsm);
        mTvBmxz = mHeaderView.findViewById(R.id.hcd_tv_bmxz);
        mTvKcZfy = mHeaderView.findViewById(R.id.hcdn_tv_kczfy);
        mTvKcfy = mHeaderView.findViewById(R.id.hcdn_tv_kcfy);
        mTvJlkclc = mHeaderView.findViewById(R.id.hcdn_tv_jlkclc);
        mTvDkkslf = mHeaderView.findViewById(R.id.hcdn_tv_dkkslf);
        mTvBmzl = mHeaderView.findViewById(R.id.hcdn_tv_bmzl);
        mTvKexlc = mHeaderView.findViewById(R.id.hcdn_tv_kexlc);
        mLLKexlc2 = mHeaderView.findViewById(R.id.hcdn_ll_kexlc2);
        mTvKexlc2 = mHeaderView.findViewById(R.id.hcdn_tv_kexlc2);
        mTvKejkfl = mHeaderView.findViewById(R.id.hcdn_tv_kejkfl);
        mTvKepxzfy = mHeaderView.findViewById(R.id.hcdn_tv_kepxzfy);
        mTvKsxlc = mHeaderView.findViewById(R.id.hcdn_tv_ksxlc);
        mTvKsxlc2 = mHeaderView.findViewById(R.id.hcdn_tv_ksxlc2);
        mLlKsxlc2 = mHeaderView.findViewById(R.id.hcdn_ll_ksxlc2);
        mTvKsjkfl = mHeaderView.findViewById(R.id.hcdn_tv_ksjkfl);
        mTvKspxzfy = mHeaderView.findViewById(R.id.hcdn_tv_kspxzfy);
        mTvSfdskc = mHeaderView.findViewById(R.id.hcdn_tv_sfdskc);
        mAdapter.addHeaderView(mHeaderView);

        // Only the status label is given a click listener here; widgetClick handles its id.
        mTvStatus.setOnClickListener(this);

        // With no extras no request is made, the HUD is never shown, and the header keeps the
        // values its layout defines.
        if(getIntent().getExtras()!=null)
        {
            mProgress.showWithStatus(getResources().getString(R.string.loading));

            PubCoachCourseParams params = new PubCoachCourseParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            // The course id travels in the "ProfitApp" string extra; the same extras bundle is
            // passed on unchanged when the status label opens the publish screen.
            params.setCoach_course_id(getIntent().getExtras().getString("ProfitApp"));

            mPresenter.getMyCourseDetail(params);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId())
        {
            case R.id.hcd_tv_status:

                // The publish screen opens only when the detail has loaded and its audit code is
                // not 0. A tap before the answer arrives, or with code 0, shows the kczzshz toast
                // instead. Example: code 2 passes the check, so PublishCourseNewActivity starts
                // with the original extras and this screen finishes.
                if(mGetMyCourseDetailModel!=null && mGetMyCourseDetailModel.getCourseDetail()!=null && mGetMyCourseDetailModel.getCourseDetail().getCoach_course_audit() != 0)
                {
                    Bundle bundle = getIntent().getExtras();
                    //页面跳转
                    IntentUtils.gotoActivityAndFinish(CourseDetailActivity.this, PublishCourseNewActivity.class, bundle);
                }else
                {
                    toastUtils.show(R.string.kczzshz);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Failure path of the request started in initWidget: dismisses the HUD shown there, then shows
     * the message as a short toast.
     */
    @Override
    public void showError(String msg) {
        //隐藏对话框
        AppUtils.dismissSvProgressHud(mProgress);
        //提示错误信息
        toastUtils.show(msg,Toast.LENGTH_SHORT);
    }

    /**
     * Lets the contract hand in a presenter, replacing the one created in initWidget.
     */
    @Override
    public void setPresenter(CourseDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Required by CourseDetailContract.View; this screen only calls getMyCourseDetail, and it
     * leaves this callback and the other empty ones below without a body.
     */
    @Override
    public void onGetMystudentsListSuccessful(PageListModel<List<GetMystudentsListModel>> pageListModel) {

    }

    @Override
    public void onGetMystudentsDetailSuccessful(GetMystudentsDetailModel getMystudentsDetailModel) {

    }

    /**
     * Success path of the request. The model is stored even when null, which keeps widgetClick on
     * its toast branch.
     */
    @Override
    public void onGetMyCourseDetailSuccessful(GetMyCourseDetailModel getMyCourseDetailModel) {
        //隐藏对话框
        AppUtils.dismissSvProgressHud(mProgress);

        mGetMyCourseDetailModel = getMyCourseDetailModel;

        if(getMyCourseDetailModel!=null)
        {
            //刷新
            if(getMyCourseDetailModel.getCourseDetail()!=null && getMyCourseDetailModel.getCourseDetail().getStudentList().size()>0)
            {
                mList.addAll(getMyCourseDetailModel.getCourseDetail().getStudentList());
                mAdapter.notifyDataSetChanged();
            }


            GetMyCourseDetailModel.courseDetail courseDetail = getMyCourseDetailModel.getCourseDetail();

            if(courseDetail!=null)
            {
                //设置值
                mTvCourseName.setText(courseDetail.getBanji_name());
                mTvKcsm.setText(courseDetail.getCoach_course_instruction());
                mTvBmxz.setText(courseDetail.getCoach_course_notice());
                // Money fields get a "¥ " prefix, so a price of 300 shows as "¥ 300"; the distance
                // two lines down gets a "Km" suffix, so 5 shows as "5Km".
                mTvKcZfy.setText(TextUtils.concat("¥ ",courseDetail.getCoach_course_price()));
                mTvKcfy.setText(TextUtils.concat("¥ ",courseDetail.getBanji_charge()));
                mTvJlkclc.setText(TextUtils.concat(courseDetail.getBanji_distance(),"Km"));
                mTvDkkslf.setText(TextUtils.concat("¥ ",courseDetail.getBanji_lufei()));
                mTvBmzl.setText(courseDetail.getBanji_material());
                // Up to two places are shown. With ["A", "B"], the first row shows A and the
                // second row is made visible with B. With ["A"], only the first row is set. An
                // empty array leaves both rows untouched, and entries past index 1 are not shown.
                String[] keer_placearr = courseDetail.getKeer_placearr();
                if(keer_placearr.length>1)
                {
                    mLLKexlc2.setVisibility(View.VISIBLE);
                    mTvKexlc2.setText(keer_placearr[1]);
                }

                if(keer_placearr.length>0)
                    mTvKexlc.setText(keer_placearr[0]);
                mTvKejkfl.setText(courseDetail.getKeer_style());
                mTvKepxzfy.setText(TextUtils.concat("¥ ",courseDetail.getKeer_charge()));

                // Same two-row rule as keer_placearr, applied to the second group of place views.
                String[] kesan_placearr = courseDetail.getKesan_placearr();
                if(kesan_placearr.length>1)
                {
                    mLlKsxlc2.setVisibility(View.VISIBLE);
                    mTvKsxlc2.setText(kesan_placearr[1]);
                }
                if(kesan_placearr.length>0)
                    mTvKsxlc.setText(kesan_placearr[0]);
                mTvKsjkfl.setText(courseDetail.getKesan_style());
                mTvKspxzfy.setText(TextUtils.concat("¥ ",courseDetail.getKesan_charge()));
                // 1是 0:否
                if(courseDetail.getCoach_course_is_daisong()==0)
                {
                    mTvSfdskc.setText("否");
                }else
                {
                    mTvSfdskc.setText("是");
                }
                //设置状态
                int coach_course_audit = courseDetail.getCoach_course_audit();
                if(coach_course_audit == 0)
                {
                    //审核中
                    mTvStatus.setBackground(ContextCompat.getDrawable(CourseDetailActivity.this,R.drawable.bg_888888_solid_5));
                    mTvStatus.setText(getResources().getString(R.string.shz));
                }
                else if(coach_course_audit ==1)
                {
                    mTvStatus.setBackground(ContextCompat.getDrawable(CourseDetailActivity.this,R.drawable.bg_267ecf_solid_5));
                    mTvStatus.setText(getResources().getString(R.string.sqxg));
                }else if(coach_course_audit ==2)
                {
                    //不通过
                    mTvStatus.setBackground(ContextCompat.getDrawable(CourseDetailActivity.this,R.drawable.bg_ff0000_solid_5));
                    mTvStatus.setText(getResources().getString(R.string.wtg));
                }

            }
        }

    }

    @Override
    public void onCoachApplyCourseOvertSuccessful(String data) {

    }

    /**
     * position indexes mList directly. The chosen student's course_order_id is sent as a string in
     * the "ProfitApp_MSG" extra, so id 42 becomes "42".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Bundle mBundle = new Bundle();
        mBundle.putString("ProfitApp_MSG", String.valueOf(mList.get(position).getCourse_order_id()));
        //跳到学员信息
        IntentUtils.gotoActivity(CourseDetailActivity.this,StudentInfoActivity.class,mBundle);
    }
}
