/*
 * Lets a coach fill in and submit a course, either new or an existing one found by the audit id
 * passed in the intent extras under "ProfitApp_MSG". With no extras the form starts empty and the
 * four training-type radios stay disabled. With extras, initWidget asks the presenter for the
 * course and onEditCoachCoursePageDone fills every field. Class and practice-place picks are made
 * in BanjiListActivity and PracticePlaceListActivity and come back as EventBus events, which
 * onMessageEvent matches by tag and stores in the string fields. widgetClick checks those fields
 * in a fixed order, builds PubCoachCourseParams and calls pubCoachCourse; onPubCoachCourseDone
 * posts an event tagged with this class's simple name and finishes.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.PublishCourseContract;
import com.bellanor.yishuncoach.mvp.model.BanjiListModel;
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;
import com.bellanor.yishuncoach.mvp.model.StyleChargeModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.PublishCoursePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.utils.LogUtils;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.List;

public class PublishCourseNewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PublishCourseContract.View {
    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.apcn_tv_bj)
    TextView mTvBj;
    @BindView(R.id.apcn_tv_kexzlxcl1)
    TextView mTvKeXzlxc1;
    @BindView(R.id.apcn_tv_kexzlxcl2)
    TextView mTvKeXzlxc2;
    @BindView(R.id.apcn_rg_ke)
    RadioGroup mRgJkflKe;
    @BindView(R.id.apcn_tv_kspxzfy)
    TextView mTvKsPxzfy;
    @BindView(R.id.apcn_tv_kmepxzfy)
    TextView mTvKePxzfy;
    @BindView(R.id.apcn_tv_fy)
    TextView mTvFy;
    @BindView(R.id.apcn_tv_jlkclc)
    TextView mTvJlkclc;
    @BindView(R.id.apcn_tv_dkkslf)
    TextView mTvDkkslf;
    @BindView(R.id.apcn_tv_bmzl)
    TextView mTvBmzl;
    @BindView(R.id.apcn_tv_ksxzlxc1)
    TextView mTvKsXzlxc1;
    @BindView(R.id.apcn_tv_ksxzlxc2)
    TextView mTvKsXzlxc2;
    @BindView(R.id.apcn_rg_ks)
    RadioGroup mRgJkflKs;
    @BindView(R.id.apcn_rg_sfdskc)
    RadioGroup mRgSfdskc;
    @BindView(R.id.apc_et_kcsm)
    ClearableEditText mEtKcsm;
    @BindView(R.id.apc_et_bmxz)
    ClearableEditText mEtBmxz;
    @BindView(R.id.apc_sb_fqfw)
    StatedButton mSbFqfw;

    /**
     * Training-type ids that go into the style_id request field: "1" or "2" for the ke group, set
     * by onCheckedChanged or the edit load.
     */
    private String keStyle_id;
    /**
     * Training-type id for the ks group: "3" or "4". It is joined after keStyle_id, so ke "2" and
     * ks "3" give "2,3".
     */
    private String ksStyle_id;
    /**
     * Place ids per group. Slot 1 must be set before submit and slot 2 is optional. Each is filled
     * from a picker event or from the first two entries of the loaded course's place lists.
     */
    private String kePractice_place_id1;
    private String kePractice_place_id2;
    private String ksPractice_place_id1;
    private String ksPractice_place_id2;
    /**
     * Stays null until a class is picked or the edited course has loaded. onCheckedChanged reads
     * it as the gate for the training-type cases.
     */
    private String banji_id;

    /**
     * Last models received from the class and place pickers. They are read only inside
     * onMessageEvent.
     */
    private BanjiListModel mBanjiListModel;
    private GetSeletcPlaceListModel mGetSeletcPlaceListModel;

    private PublishCourseContract.Presenter mPresenter;
    /**
     * -1 means the question is still unanswered, and widgetClick refuses to submit while it holds
     * -1.
     */
    private int coach_course_is_daisong = -1;//是否代送课程，0否，1是
    /**
     * Tags that are both sent to PracticePlaceListActivity under the "ProfitApp" key and matched
     * against returned event tags. This tells onMessageEvent which of the four place slots a pick
     * belongs to.
     */
    private static final String KMEXLC1 = "KMEXLC1";
    private static final String KMEXLC2 = "KMEXLC2";
    private static final String KMSXLC1 = "KMSXLC1";
    private static final String KMSXLC2 = "KMSXLC2";

    /**
     * One Bundle is reused for every place-picker launch. Each launch overwrites the "ProfitApp"
     * key, so only the latest slot tag is sent.
     */
    private Bundle bundle = null;
    /**
     * Per-class fees for the four training types. onCheckedChanged shows one of them when its
     * radio is checked, so they must be filled before a type radio changes.
     */
    private String banji_keerc1;
    private String banji_keerc2;
    private String banji_kesanc1;
    private String banji_kesanc2;


    @Override
    public int bindLayout() {
        return R.layout.activity_publish_course_new;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Created before any click can run, because the place cases in widgetClick write into it.
        bundle = new Bundle();

        // Presenter created here with this view. setPresenter may later replace it.
        mPresenter = new PublishCoursePresenter(this);

        // No extras means create mode. Any extras bundle, even one without the audit key, switches
        // to edit mode.
        if (getIntent().getExtras() == null) {
            mTitleView.setTitle(R.string.fbkc);

            // Training types stay disabled until a class is chosen, because their fees come from
            // the class. onMessageEvent enables them again.
            RadioButton rb_ke = (RadioButton) mRgJkflKe.findViewById(R.id.apcn_rb_ke_jkfl1);
            rb_ke.setEnabled(false);

            RadioButton rb_ke2 = (RadioButton) mRgJkflKe.findViewById(R.id.apcn_rb_ke_jkfl2);
            rb_ke2.setEnabled(false);

            RadioButton rb_ks = (RadioButton) mRgJkflKs.findViewById(R.id.apcn_rb_ks_jkfl1);
            rb_ks.setEnabled(false);

            RadioButton rb_ks2 = (RadioButton) mRgJkflKs.findViewById(R.id.apcn_rb_ks_jkfl2);
            rb_ks2.setEnabled(false);

        } else {
            mTitleView.setTitle(R.string.xgkc);

            //显示进度条
            mProgress.showWithStatus(getResources().getString(R.string.loading));

            PubCoachCourseParams params = new PubCoachCourseParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setCoach_course_audit_id(String.valueOf(getIntent().getExtras().getString("ProfitApp_MSG")));
            mPresenter.editCoachCoursePage(params);
        }

        // Only the delivered-course group gets its listener here. The two training-type groups get
        // theirs once a class or the edited course is known.
        mRgSfdskc.setOnCheckedChangeListener(this);

        // Taps on the submit button, the class label and the four place labels are handled in
        // widgetClick.
        mSbFqfw.setOnClickListener(this);

        mTvBj.setOnClickListener(this);
        mTvKeXzlxc1.setOnClickListener(this);
        mTvKeXzlxc2.setOnClickListener(this);

        mTvKsXzlxc1.setOnClickListener(this);
        mTvKsXzlxc2.setOnClickListener(this);

        // Description and notice are not typed by the coach. They are filled from the chosen class
        // or the loaded course.
        mEtKcsm.setEnabled(false);
        mEtBmxz.setEnabled(false);
    }

    @Override
    public void widgetClick(View v) {
        // Handles taps on the views registered in initWidget. Submit validates and sends; the
        // other cases open a picker whose result returns through onMessageEvent.
        switch (v.getId()) {
            case R.id.apc_sb_fqfw:
                // Checks run in order and only the first failure is toasted: class, first ke
                // place, first ks place, ke fee, ks fee, delivered-course answer. The fee labels
                // are only non-empty after a training type was applied, so those two checks stand
                // in for checking the style ids.
                if (TextUtils.isEmpty(banji_id)) {
                    toastUtils.show(R.string.bj_hint);
                } else if (TextUtils.isEmpty(kePractice_place_id1)) {
                    toastUtils.show(R.string.xzlxc_hint);
                } else if (TextUtils.isEmpty(ksPractice_place_id1)) {
                    toastUtils.show(R.string.xzlxc_hint3);
                } else if (TextUtils.isEmpty(mTvKePxzfy.getText().toString())) {
                    toastUtils.show(R.string.jkfl_hint2);
                } else if (TextUtils.isEmpty(mTvKsPxzfy.getText().toString())) {
                    toastUtils.show(R.string.jkfl_hint3);
                } else if (coach_course_is_daisong == -1) {
                    toastUtils.show(R.string.sfdskc_hint);
                } else {
                    //显示进度条
                    mProgress.showWithStatus(getResources().getString(R.string.loading));

                    PubCoachCourseParams params = new PubCoachCourseParams();
                    params.setCoach_id(UserAccount.getCoach_id());
                    params.setCoach_token(UserAccount.getCoach_token());
                    params.setBanji_id(banji_id);
                    // Both style ids are sent as one comma-joined field, for example "1" and "4"
                    // become "1,4".
                    params.setStyle_id((String) TextUtils.concat(keStyle_id, ",", ksStyle_id));

                    // The second place is optional. Ids "12" and empty send "12"; ids "12" and
                    // "15" send "12,15".
                    if (TextUtils.isEmpty(kePractice_place_id2)) {
                        params.setKeer_practice_place_id(kePractice_place_id1);
                    } else {
                        params.setKeer_practice_place_id((String) TextUtils.concat(kePractice_place_id1, ",", kePractice_place_id2));
                    }

                    if (TextUtils.isEmpty(ksPractice_place_id2)) {
                        params.setKesan_practice_place_id(ksPractice_place_id1);
                    } else {
                        params.setKesan_practice_place_id((String) TextUtils.concat(ksPractice_place_id1, ",", ksPractice_place_id2));
                    }

                    params.setCoach_course_instruction(mEtKcsm.getText().toString().trim());
                    params.setCoach_course_notice(mEtBmxz.getText().toString().trim());
                    // Sent as text: 1 becomes "1", 0 becomes "0".
                    params.setCoach_course_is_daisong(String.valueOf(coach_course_is_daisong));

                    // Edit mode attaches the same audit id that was used to load the course. In
                    // create mode the field is left unset.
                    if (getIntent().getExtras() != null) {
                        params.setCoach_course_audit_id(String.valueOf(getIntent().getExtras().getString("ProfitApp_MSG")));
                    }

                    // The HUD shown above is dismissed by showError, either directly on failure or
                    // through onPubCoachCourseDone.
                    mPresenter.pubCoachCourse(params);
                }


                break;
            case R.id.apcn_tv_bj:
                IntentUtils.gotoActivity(this, BanjiListActivity.class);
                break;

            case R.id.apcn_tv_kexzlxcl1:
                // The slot tag travels to the picker, and its event comes back with the same tag
                // so the right slot is filled.
                bundle.putString("ProfitApp", KMEXLC1);
                IntentUtils.gotoActivity(this, PracticePlaceListActivity.class, bundle);
                break;
            case R.id.apcn_tv_kexzlxcl2:
                bundle.putString("ProfitApp", KMEXLC2);
                IntentUtils.gotoActivity(this, PracticePlaceListActivity.class, bundle);
                break;

            case R.id.apcn_tv_ksxzlxc1:
                bundle.putString("ProfitApp", KMSXLC1);
                IntentUtils.gotoActivity(this, PracticePlaceListActivity.class, bundle);
                break;
            case R.id.apcn_tv_ksxzlxc2:
                bundle.putString("ProfitApp", KMSXLC2);
                IntentUtils.gotoActivity(this, PracticePlaceListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onMessageEvent(EventBusModel eventBusModel) {
        super.onMessageEvent(eventBusModel);
        if (TextUtils.equals(eventBusModel.getTag(), BanjiListActivity.class.getSimpleName())) {
            mBanjiListModel = (BanjiListModel) eventBusModel.getObject();

            if (mBanjiListModel != null) {

                // The fees are cached here so that a later training-type change in
                // onCheckedChanged can show the matching one.
                banji_keerc1 = mBanjiListModel.getBanji_keerc1();
                banji_keerc2 = mBanjiListModel.getBanji_keerc2();
                banji_kesanc1 = mBanjiListModel.getBanji_kesanc1();
                banji_kesanc2 = mBanjiListModel.getBanji_kesanc2();

                mTvBj.setText(mBanjiListModel.getBanji_name());

                // 获取班级ID
                banji_id = String.valueOf(mBanjiListModel.getBanji_id());

                mTvFy.setText(TextUtils.concat("¥ ", mBanjiListModel.getBanji_charge()));
                mTvJlkclc.setText(TextUtils.concat(mBanjiListModel.getBanji_distance(), "Km"));
                mTvDkkslf.setText(TextUtils.concat("¥ ", mBanjiListModel.getBanji_lufei()));
                mTvBmzl.setText(mBanjiListModel.getBanji_material());

                // The four type radios that initWidget disabled are enabled again now that class
                // fees are known.
                RadioButton rb_ke = (RadioButton) mRgJkflKe.findViewById(R.id.apcn_rb_ke_jkfl1);
                rb_ke.setEnabled(true);

                RadioButton rb_ke2 = (RadioButton) mRgJkflKe.findViewById(R.id.apcn_rb_ke_jkfl2);
                rb_ke2.setEnabled(true);

                RadioButton rb_ks = (RadioButton) mRgJkflKs.findViewById(R.id.apcn_rb_ks_jkfl1);
                rb_ks.setEnabled(true);

                RadioButton rb_ks2 = (RadioButton) mRgJkflKs.findViewById(R.id.apcn_rb_ks_jkfl2);
                rb_ks2.setEnabled(true);

                // Attaching the listeners again on a later class pick replaces the same listener
                // and does no harm.
                mRgJkflKe.setOnCheckedChangeListener(this);
                mRgJkflKs.setOnCheckedChangeListener(this);

                mEtKcsm.setText(mBanjiListModel.getBanji_instruction());
                mEtBmxz.setText(mBanjiListModel.getBanji_notice());
            }
        } else if (TextUtils.equals(KMEXLC1, eventBusModel.getTag())) {
            // Each place event overwrites only its own slot id and label. The other three slots
            // stay as they were.
            mGetSeletcPlaceListModel = (GetSeletcPlaceListModel) eventBusModel.getObject();

            if (mGetSeletcPlaceListModel != null) {
                kePractice_place_id1 = String.valueOf(mGetSeletcPlaceListModel.getPractice_place_id());
                mTvKeXzlxc1.setText(mGetSeletcPlaceListModel.getPractice_place_title());

            }

        } else if (TextUtils.equals(KMEXLC2, eventBusModel.getTag())) {
            mGetSeletcPlaceListModel = (GetSeletcPlaceListModel) eventBusModel.getObject();

            if (mGetSeletcPlaceListModel != null) {
                kePractice_place_id2 = String.valueOf(mGetSeletcPlaceListModel.getPractice_place_id());
                mTvKeXzlxc2.setText(mGetSeletcPlaceListModel.getPractice_place_title());
            }

        } else if (TextUtils.equals(KMSXLC1, eventBusModel.getTag())) {
            mGetSeletcPlaceListModel = (GetSeletcPlaceListModel) eventBusModel.getObject();

            if (mGetSeletcPlaceListModel != null) {
                ksPractice_place_id1 = String.valueOf(mGetSeletcPlaceListModel.getPractice_place_id());
                mTvKsXzlxc1.setText(mGetSeletcPlaceListModel.getPractice_place_title());
            }

        } else if (TextUtils.equals(KMSXLC2, eventBusModel.getTag())) {
            mGetSeletcPlaceListModel = (GetSeletcPlaceListModel) eventBusModel.getObject();

            if (mGetSeletcPlaceListModel != null) {
                ksPractice_place_id2 = String.valueOf(mGetSeletcPlaceListModel.getPractice_place_id());
                mTvKsXzlxc2.setText(mGetSeletcPlaceListModel.getPractice_place_title());
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtils.e("ProfitApp", "==onCheckedChanged==");
        // The training-type cases act only once a class has been picked or the edited course has
        // loaded; the delivered-course cases always record the answer.
        switch (checkedId) {
            //科二受训类型
            case R.id.apcn_rb_ke_jkfl1:
                if (banji_id != null) {
                    keStyle_id = String.valueOf(1);
                    mTvKePxzfy.setText(TextUtils.concat("¥ ", banji_keerc1));
                }
                break;
            case R.id.apcn_rb_ke_jkfl2:
                if (banji_id != null) {
                    keStyle_id = String.valueOf(2);
                    mTvKePxzfy.setText(TextUtils.concat("¥ ", banji_keerc2));
                }
                break;
            //科三授训类型
            case R.id.apcn_rb_ks_jkfl1:
                if (banji_id != null) {
                    ksStyle_id = String.valueOf(3);
                    mTvKsPxzfy.setText(TextUtils.concat("¥ ", banji_kesanc1));
                }
                break;
            case R.id.apcn_rb_ks_jkfl2:
                if (banji_id != null) {
                    ksStyle_id = String.valueOf(4);
                    mTvKsPxzfy.setText(TextUtils.concat("¥ ", banji_kesanc2));
                }
                break;
            //是否代送课程
            case R.id.apcn_rb_sfdskc1:
                // The delivered-course group always has its listener. In edit mode the setChecked
                // calls in onEditCoachCoursePageDone also pass through here and store the same
                // value again.
                coach_course_is_daisong = 1;
                break;
            case R.id.apcn_rb_sfdskc2:
                coach_course_is_daisong = 0;
                break;
        }
    }

    @Override
    public void showError(String message) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(PublishCourseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * No work is done in this callback. This screen's requests go through editCoachCoursePage and
     * pubCoachCourse.
     */
    @Override
    public void onGetBanjiListSuccessful(PageListModel<List<BanjiListModel>> response) {

    }

    @Override
    public void onGetBanjiInfoSuccessful(String response) {

    }

    @Override
    public void onApplyPracticeplaceSuccessful(String response) {

    }

    @Override
    public void onPubCoachCourseDone(String response) {
        showError(response);
        EventBusUtils.sendEvent(PublishCourseNewActivity.class.getSimpleName());

        finish();
    }

    @Override
    public void onEditCoachCoursePageDone(EditCoachCoursePageModel model) {
        // The HUD is dismissed first, so it closes even when the model or its detail is null and
        // the form stays empty.
        AppUtils.dismissSvProgressHud(mProgress);

        if (model != null) {
            EditCoachCoursePageModel.courseDeatil courseDeatil = model.getCourseDeatil();
            if (courseDeatil != null) {
                // Edit mode shows the course title in the class label, not a class name.
                mTvBj.setText(courseDeatil.getCoach_course_title());
                mTvFy.setText(TextUtils.concat("¥ ", courseDeatil.getBanji_charge()));
                mTvJlkclc.setText(TextUtils.concat(courseDeatil.getBanji_distance(), "Km"));
                mTvDkkslf.setText(TextUtils.concat("¥ ", courseDeatil.getBanji_lufei()));
                mTvBmzl.setText(courseDeatil.getBanji_material());

                RadioButton rb_ke = (RadioButton) mRgJkflKe.findViewById(R.id.apcn_rb_ke_jkfl1);
                rb_ke.setEnabled(true);

                RadioButton rb_ke2 = (RadioButton) mRgJkflKe.findViewById(R.id.apcn_rb_ke_jkfl2);
                rb_ke2.setEnabled(true);

                RadioButton rb_ks = (RadioButton) mRgJkflKs.findViewById(R.id.apcn_rb_ks_jkfl1);
                rb_ks.setEnabled(true);

                RadioButton rb_ks2 = (RadioButton) mRgJkflKs.findViewById(R.id.apcn_rb_ks_jkfl2);
                rb_ks2.setEnabled(true);

                // The listeners are attached before setChecked below, so they fire. Because
                // banji_id is only set at the end of this method unless a class was picked, the
                // training-type cases leave the style id and fee alone, which is why both are set
                // directly in each branch.
                mRgJkflKe.setOnCheckedChangeListener(this);
                mRgJkflKs.setOnCheckedChangeListener(this);

                // Only the exact text "C1" selects the first ke radio and style 1. Any other
                // value, including null, falls to style 2 and the second fee.
                if (TextUtils.equals(courseDeatil.getKeer_style(), "C1")) {
                    keStyle_id = String.valueOf(1);
                    rb_ke.setChecked(true);
                    mTvKePxzfy.setText(TextUtils.concat("¥ ", courseDeatil.getBanji_keerc1()));
                } else {
                    keStyle_id = String.valueOf(2);
                    rb_ke2.setChecked(true);
                    mTvKePxzfy.setText(TextUtils.concat("¥ ", courseDeatil.getBanji_keerc2()));
                }

                // The ks group follows the same rule with style ids 3 and 4.
                if (TextUtils.equals(courseDeatil.getKesan_style(), "C1")) {
                    ksStyle_id = String.valueOf(3);
                    rb_ks.setChecked(true);
                    mTvKsPxzfy.setText(TextUtils.concat("¥ ", courseDeatil.getBanji_kesanc1()));
                } else {
                    ksStyle_id = String.valueOf(4);
                    rb_ks2.setChecked(true);
                    mTvKsPxzfy.setText(TextUtils.concat("¥ ", courseDeatil.getBanji_kesanc2()));
                }

                List<EditCoachCoursePageModel.courseDeatil.keer_placearr> keer_placearr = courseDeatil.getKeer_placearr();
                // Only the first two entries are used: index 0 fills slot 1 and index 1 fills slot
                // 2. Later entries are ignored. An empty list leaves both ke slots empty, and
                // submit then stops at the place check.
                for (int i = 0; i < keer_placearr.size(); i++) {

                    if (i == 0) {
                        kePractice_place_id1 = keer_placearr.get(i).getPractice_place_id();
                        mTvKeXzlxc1.setText(keer_placearr.get(i).getPractice_place_title());
                    } else if (i == 1) {
                        kePractice_place_id2 = keer_placearr.get(i).getPractice_place_id();
                        mTvKeXzlxc2.setText(keer_placearr.get(i).getPractice_place_title());
                    }
                }

                List<EditCoachCoursePageModel.courseDeatil.kesan_placearr> kesan_placearr = courseDeatil.getKesan_placearr();
                // Same two-slot mapping for the ks places.
                for (int i = 0; i < kesan_placearr.size(); i++) {
                    if (i == 0) {
                        ksPractice_place_id1 = kesan_placearr.get(i).getPractice_place_id();
                        mTvKsXzlxc1.setText(kesan_placearr.get(i).getPractice_place_title());
                    } else if (i == 1) {
                        ksPractice_place_id2 = kesan_placearr.get(i).getPractice_place_id();
                        mTvKsXzlxc2.setText(kesan_placearr.get(i).getPractice_place_title());
                    }
                }

                //是否代送课程
                coach_course_is_daisong = courseDeatil.getCoach_course_is_daisong();
                // Any value other than 1 checks the "no" radio. Through onCheckedChanged that
                // stores 0, replacing the loaded value, so for example a loaded 2 becomes 0.
                if (courseDeatil.getCoach_course_is_daisong() == 1) {
                    RadioButton rb_sfdskc = (RadioButton) mRgSfdskc.findViewById(R.id.apcn_rb_sfdskc1);
                    rb_sfdskc.setChecked(true);
                } else {
                    RadioButton rb_sfdskc2 = (RadioButton) mRgSfdskc.findViewById(R.id.apcn_rb_sfdskc2);
                    rb_sfdskc2.setChecked(true);
                }

                mEtKcsm.setText(courseDeatil.getCoach_course_instruction());
                mEtBmxz.setText(courseDeatil.getCoach_course_notice());

                // The fees are stored after the radios were checked, so later manual type changes
                // show these fees instead of null.
                banji_keerc1= courseDeatil.getBanji_keerc1();
                banji_keerc2= courseDeatil.getBanji_keerc2();
                banji_kesanc1= courseDeatil.getBanji_kesanc1();
                banji_kesanc2= courseDeatil.getBanji_kesanc2();

                // 获取班级ID
                banji_id = String.valueOf(courseDeatil.getBanji_id());
            }
        }
    }

    @Override
    public void onGetStyleChargeSuccessful(StyleChargeModel model) {

    }
}
