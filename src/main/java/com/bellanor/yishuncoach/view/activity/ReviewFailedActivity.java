/*
 * Uses the registration contract and its presenter for a correction form that has no phone or
 * password fields. When the intent carries a model, initWidget requests the stored profile, and
 * onEditCoachPageDone fills the name, the coach-photo grid and the three document URLs. Later
 * picks replace these values through the same base64 upload path, and mUploadTarget links each
 * pick to its result. submit() requires every value again, then sends them with coach_id and
 * coach_token taken from the model.
 */
package com.bellanor.yishuncoach.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.DoRegisterContract;
import com.bellanor.yishuncoach.mvp.model.DoAuLoginModel;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.EditCoachPageModel;
import com.bellanor.yishuncoach.mvp.model.ImagePickerModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;
import com.bellanor.yishuncoach.mvp.presenter.DoRegisterPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.view.adapter.ImageSelectAdapter;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 注册审核未通过后修改资料：先用 editCoachPage 取回已提交的姓名和照片，
 * 修改后用 coach_id 和 coach_token 重新提交（doRegister），成功后回到查询进度页面。
 * 由 ReviewProgressActivity 打开，"ProfitApp_MSG" 是 DoAuLoginModel。
 */
public class ReviewFailedActivity extends BaseActivity implements DoRegisterContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.ar_recyclerview)
    RecyclerView mRecyclerviewLogo;
    @BindView(R.id.ar_et_zsxm)
    ClearableEditText mEtZsxm;
    @BindView(R.id.iv_cart_z)
    ImageView mIvCartz;
    @BindView(R.id.iv_cart_f)
    ImageView mIvCartf;
    @BindView(R.id.iv_cart_x)
    ImageView mIvCartx;
    @BindView(R.id.ar_cb_choose)
    CheckBox mCbChoose;
    @BindView(R.id.al_sb_register)
    StatedButton mSbRegister;

    /** 选图的请求码，也用来记住正在上传的是哪一张 */
    private static final int REQUEST_AUTH_PIC = 1;
    /**
     * Codes 2 to 4 select the document views and fields; onActivityResult accepts only the range
     * 1..4.
     */
    private static final int REQUEST_IDCARD_Z = 2;
    private static final int REQUEST_IDCARD_F = 3;
    private static final int REQUEST_IDCARD_C = 4;

    /** 上传类型：1 教练照片（头像），2 证件照片 */
    private static final int UPLOAD_TYPE_AUTH = 1;
    private static final int UPLOAD_TYPE_IDCARD = 2;

    /** 教练照片最多几张（一行三张） */
    private static final int MAX_AUTH_PICS = 3;

    private DoRegisterContract.Presenter mPresenter;

    /** 审核结果：coach_id、coach_token */
    private DoAuLoginModel model;

    /** 教练照片：已上传的图片（id 4）加上末尾的添加按钮（id -1） */
    private List<ImagePickerModel> mAuthPics = new ArrayList<>();
    /**
     * Given mAuthPics at construction; the click handler indexes mAuthPics by adapter position, so
     * both must hold the same items in the same order.
     */
    private ImageSelectAdapter mAdapter;

    /**
     * Document URLs, filled either from the stored profile or from new uploads; submit() blocks
     * while any of them is empty.
     */
    private String mIdcardZ;
    private String mIdcardF;
    private String mIdcardC;

    /** 正在上传的图片对应的请求码 */
    private int mUploadTarget;

    @Override
    public int bindLayout() {
        return R.layout.activity_review_failed;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.register_xgzl);
        mPresenter = new DoRegisterPresenter(this);

        // The grid starts with just the add tile; setImages may fill it later from the stored
        // profile.
        mAuthPics.add(new ImagePickerModel(-1, null));
        mAdapter = new ImageSelectAdapter(R.layout.item_image_select, mAuthPics, this);
        mRecyclerviewLogo.setLayoutManager(new GridLayoutManager(this, MAX_AUTH_PICS));
        mRecyclerviewLogo.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ii_iv_image:
                        // Only the add tile opens the picker.
                        if (mAuthPics.get(position).getId() == -1) {
                            AppUtils.pickImage(ReviewFailedActivity.this, REQUEST_AUTH_PIC);
                        }
                        break;
                    case R.id.ii_iv_delete:
                        mAdapter.removeImage(position, MAX_AUTH_PICS);
                        break;
                    default:
                        break;
                }
            }
        });

        // This screen has no send-code button; widgetClick handles these four views.
        mIvCartz.setOnClickListener(this);
        mIvCartf.setOnClickListener(this);
        mIvCartx.setOnClickListener(this);
        mSbRegister.setOnClickListener(this);

        // Without extras the model stays null, so no profile is requested and the form starts
        // empty.
        if (getIntent().getExtras() != null) {
            model = (DoAuLoginModel) getIntent().getExtras().getSerializable("ProfitApp_MSG");
        }
        if (model != null) {
            // 取回已提交的资料
            mProgress.showWithStatus(getResources().getString(R.string.loading));
            // This overlay is closed by onEditCoachPageDone or showError.
            mPresenter.editCoachPage(model.getCoach_id(), model.getCoach_token());
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cart_z:
                AppUtils.pickImage(this, REQUEST_IDCARD_Z);
                break;
            case R.id.iv_cart_f:
                AppUtils.pickImage(this, REQUEST_IDCARD_F);
                break;
            case R.id.iv_cart_x:
                AppUtils.pickImage(this, REQUEST_IDCARD_C);
                break;
            case R.id.al_sb_register:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 依次检查，第一个不通过的提示后不再提交
     */
    private void submit() {
        // Only the name, photos, documents and agreement are checked, in that order. The first
        // failure shows its prompt and stops submission.
        String name = mEtZsxm.getText().toString().trim();
        String authPics = mAdapter.joinUrls();

        if (TextUtils.isEmpty(name)) {
            toastUtils.show(R.string.account_zsxm_hint);
        } else if (TextUtils.isEmpty(authPics)) {
            toastUtils.show(R.string.account_jlzp_tip);
        } else if (TextUtils.isEmpty(mIdcardZ)) {
            toastUtils.show(R.string.account_sfzzm_tip);
        } else if (TextUtils.isEmpty(mIdcardF)) {
            toastUtils.show(R.string.account_sfzfm_tip);
        } else if (TextUtils.isEmpty(mIdcardC)) {
            toastUtils.show(R.string.account_jsz_tip);
        } else if (!mCbChoose.isChecked()) {
            toastUtils.show(R.string.account_zcxy_tip);
        } else {
            mProgress.showWithStatus(getResources().getString(R.string.loading));

            DoRegisterParams params = new DoRegisterParams();
            // Without a model, the request is sent without coach_id and coach_token.
            if (model != null) {
                params.setCoach_id(String.valueOf(model.getCoach_id()));
                params.setCoach_token(model.getCoach_token());
            }
            params.setCoach_realname(name);
            params.setCoach_auth_pic(authPics);
            params.setCoach_idcard_z(mIdcardZ);
            params.setCoach_idcard_f(mIdcardF);
            params.setCoach_idcard_c(mIdcardC);

            mPresenter.doRegister(params);
        }
    }

    /**
     * 已提交的资料：姓名、教练照片和三张证件照片
     */
    @Override
    public void onEditCoachPageDone(EditCoachPageModel editCoachPageModel) {
        AppUtils.dismissSvProgressHud(mProgress);
        // A missing response or profile leaves the form unchanged.
        if (editCoachPageModel == null || editCoachPageModel.getCoacharr() == null) {
            return;
        }
        EditCoachPageModel.coacharr coach = editCoachPageModel.getCoacharr();

        // Each stored value is applied only when it is present, so a blank value leaves that field
        // empty and submit() will prompt for it.
        if (!TextUtils.isEmpty(coach.getCoach_realname())) {
            mEtZsxm.setText(coach.getCoach_realname());
        }

        if (coach.getCoach_auth_picArr() != null) {
            // The stored photo array is passed to the adapter as a list, with the same
            // MAX_AUTH_PICS argument that uploads use.
            mAdapter.setImages(Arrays.asList(coach.getCoach_auth_picArr()), MAX_AUTH_PICS);
        }

        if (!TextUtils.isEmpty(coach.getCoach_idcard_z())) {
            // Stored URLs go into the same fields an upload sets, so submit() resends them
            // unchanged unless the user picks a new image.
            mIdcardZ = coach.getCoach_idcard_z();
            GlideUtils.loadViewHolder(this, mIdcardZ, mIvCartz);
        }
        if (!TextUtils.isEmpty(coach.getCoach_idcard_f())) {
            mIdcardF = coach.getCoach_idcard_f();
            GlideUtils.loadViewHolder(this, mIdcardF, mIvCartf);
        }
        if (!TextUtils.isEmpty(coach.getCoach_idcard_c())) {
            mIdcardC = coach.getCoach_idcard_c();
            GlideUtils.loadViewHolder(this, mIdcardC, mIvCartx);
        }
    }

    /**
     * 选好的图片转成 base64 上传，上传成功后在 onUploadimageDone 里显示
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are dropped without touching state.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Request codes from anywhere else are ignored.
        if (requestCode < REQUEST_AUTH_PIC || requestCode > REQUEST_IDCARD_C) {
            return;
        }
        String image;
        try {
            // A failed conversion shows a prompt and returns before mUploadTarget is touched, so
            // no upload is sent.
            image = AppUtils.imageToBase64(this, data.getData());
        } catch (IOException | RuntimeException e) {
            toastUtils.show(R.string.account_tpdqsb);
            return;
        }
        // Recorded before the request so onUploadimageDone can route the URL; a newer pick
        // replaces it.
        mUploadTarget = requestCode;
        mProgress.showWithStatus(getResources().getString(R.string.account_uploading));
        // Coach photos upload as type 1 and every document code (2 to 4) as type 2.
        mPresenter.uploadimage(image, requestCode == REQUEST_AUTH_PIC ? UPLOAD_TYPE_AUTH : UPLOAD_TYPE_IDCARD);
    }

    @Override
    public void onUploadimageDone(PageListModel<List<UploadimageModel>> uploadimageModel) {
        // Closing the overlay first ensures it also disappears when the list is empty.
        AppUtils.dismissSvProgressHud(mProgress);
        if (uploadimageModel == null || uploadimageModel.getList() == null || uploadimageModel.getList().isEmpty()) {
            return;
        }
        // Only the first returned URL is kept.
        String url = uploadimageModel.getList().get(0).getUrl();
        switch (mUploadTarget) {
            case REQUEST_AUTH_PIC:
                mAdapter.addImage(url, MAX_AUTH_PICS);
                break;
            case REQUEST_IDCARD_Z:
                mIdcardZ = url;
                GlideUtils.loadViewHolder(this, url, mIvCartz);
                break;
            case REQUEST_IDCARD_F:
                mIdcardF = url;
                GlideUtils.loadViewHolder(this, url, mIvCartf);
                break;
            case REQUEST_IDCARD_C:
                mIdcardC = url;
                GlideUtils.loadViewHolder(this, url, mIvCartx);
                break;
            default:
                break;
        }
    }

    /**
     * 重新提交成功：提示后关闭，回到查询进度页面，可以再次查询审核结果
     */
    @Override
    public void onRegisterDone(String message) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
        // Only closes this screen; unlike RegisterActivity, it starts no new activity.
        finish();
    }

    /**
     * Nothing to do, because this screen never requests a code.
     */
    @Override
    public void onSendCodeDone(String message) {

    }

    @Override
    public void showError(String message) {
        // Closes the overlay opened by the profile request, an upload or the resubmission.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(DoRegisterContract.Presenter presenter) {
        // Replaces the presenter created in initWidget.
        mPresenter = presenter;
    }
}
