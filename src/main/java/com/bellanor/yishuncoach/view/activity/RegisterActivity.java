/*
 * Runs the coach sign-up form as the view side of DoRegisterContract. User actions call the
 * presenter (sendCode, uploadimage, doRegister), and results come back through onSendCodeDone,
 * onUploadimageDone, onRegisterDone or showError, each of which closes the progress overlay opened
 * before its request. Each picked image is converted to base64 and uploaded, and the returned URL
 * goes either into the coach-photo adapter or into one of three document fields. mUploadTarget
 * links a pick to its upload result: it is written just before uploadimage and read in
 * onUploadimageDone.
 */
package com.bellanor.yishuncoach.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.DoRegisterContract;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.EditCoachPageModel;
import com.bellanor.yishuncoach.mvp.model.ImagePickerModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.DoRegisterPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.ImageSelectAdapter;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 教练注册：手机号和短信验证码（verify_type 1）、密码、真实姓名、教练照片（第一张作为头像）、
 * 身份证正反面和驾驶证照片，同意注册协议后提交。注册成功后进入查询进度页面等待审核。
 */
public class RegisterActivity extends BaseActivity implements DoRegisterContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.ar_et_sjh)
    ClearableEditText mEtPhone;
    @BindView(R.id.ar_sb_fsyzm)
    StatedButton mSbSendAuth;
    @BindView(R.id.ar_et_yzm)
    ClearableEditText mEtAuthCode;
    @BindView(R.id.ar_et_mm)
    ClearableEditText mEtNewPwd;
    @BindView(R.id.ar_et_qrmm)
    ClearableEditText mEtReNewPwd;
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
    @BindView(R.id.ar_tv_zcxy)
    TextView mTvZcxy;
    @BindView(R.id.ar_cb_choose)
    CheckBox mCbChoose;
    @BindView(R.id.al_sb_register)
    StatedButton mSbRegister;

    /** 选图的请求码，也用来记住正在上传的是哪一张 */
    private static final int REQUEST_AUTH_PIC = 1;
    /**
     * Codes 2 to 4 route to the document views mIvCartz, mIvCartf, mIvCartx and the fields
     * mIdcardZ, mIdcardF, mIdcardC. onActivityResult accepts only the range 1..4, so any new code
     * must fit that bound check.
     */
    private static final int REQUEST_IDCARD_Z = 2;
    private static final int REQUEST_IDCARD_F = 3;
    private static final int REQUEST_IDCARD_C = 4;

    /** 上传类型：1 教练照片（头像），2 证件照片 */
    private static final int UPLOAD_TYPE_AUTH = 1;
    private static final int UPLOAD_TYPE_IDCARD = 2;

    /** 教练照片最多几张（一行三张） */
    private static final int MAX_AUTH_PICS = 3;

    /**
     * Created in initWidget; setPresenter can replace it.
     */
    private DoRegisterContract.Presenter mPresenter;

    /** 教练照片：已上传的图片（id 4）加上末尾的添加按钮（id -1） */
    private List<ImagePickerModel> mAuthPics = new ArrayList<>();
    /**
     * Receives mAuthPics at construction. The click handler looks up mAuthPics by adapter
     * position, which assumes both hold the same items in the same order.
     */
    private ImageSelectAdapter mAdapter;

    /**
     * Server URLs of the three document images. They stay null until onUploadimageDone sets them,
     * and register() will not submit while any of them is empty.
     */
    private String mIdcardZ;
    private String mIdcardF;
    private String mIdcardC;

    /** 正在上传的图片对应的请求码 */
    private int mUploadTarget;

    /**
     * At most one countdown runs at a time: onSendCodeDone cancels the old timer before starting a
     * new one, and onDestroy cancels it.
     */
    private CountDownTimerUtils mTimer;

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.jlzc);
        mPresenter = new DoRegisterPresenter(this);

        // The list starts with only the add entry (id -1), so the grid first shows a single add
        // tile.
        mAuthPics.add(new ImagePickerModel(-1, null));
        mAdapter = new ImageSelectAdapter(R.layout.item_image_select, mAuthPics, this);
        // The span count equals MAX_AUTH_PICS, so the grid has three columns.
        mRecyclerviewLogo.setLayoutManager(new GridLayoutManager(this, MAX_AUTH_PICS));
        mRecyclerviewLogo.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ii_iv_image:
                        // Only the add tile opens the picker; tapping an uploaded photo does
                        // nothing.
                        if (mAuthPics.get(position).getId() == -1) {
                            AppUtils.pickImage(RegisterActivity.this, REQUEST_AUTH_PIC);
                        }
                        break;
                    case R.id.ii_iv_delete:
                        // Removal is handed to the adapter together with the same cap used when
                        // adding.
                        mAdapter.removeImage(position, MAX_AUTH_PICS);
                        break;
                    default:
                        break;
                }
            }
        });

        // The activity itself is the click listener for these five views; widgetClick handles
        // their ids.
        mSbSendAuth.setOnClickListener(this);
        mIvCartz.setOnClickListener(this);
        mIvCartf.setOnClickListener(this);
        mIvCartx.setOnClickListener(this);
        mSbRegister.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.ar_sb_fsyzm:
                // A phone number made only of spaces is empty after trim, so no code is requested.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toastUtils.show(R.string.register_sjh_hint);
                } else {
                    mProgress.showWithStatus(getResources().getString(R.string.authcoding));
                    // 验证码类型 1：注册（新手机号）
                    mPresenter.sendCode(mEtPhone.getText().toString().trim(), String.valueOf(1));
                }
                break;
            case R.id.iv_cart_z:
                // Each document view opens the picker with its own request code, which later
                // decides where the uploaded URL is stored.
                AppUtils.pickImage(this, REQUEST_IDCARD_Z);
                break;
            case R.id.iv_cart_f:
                AppUtils.pickImage(this, REQUEST_IDCARD_F);
                break;
            case R.id.iv_cart_x:
                AppUtils.pickImage(this, REQUEST_IDCARD_C);
                break;
            case R.id.al_sb_register:
                register();
                break;
            default:
                break;
        }
    }

    /**
     * 依次检查，第一个不通过的提示后不再提交
     */
    private void register() {
        // Every input is trimmed, so the passwords are compared and sent without leading or
        // trailing spaces.
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtAuthCode.getText().toString().trim();
        String pwd = mEtNewPwd.getText().toString().trim();
        String rePwd = mEtReNewPwd.getText().toString().trim();
        String name = mEtZsxm.getText().toString().trim();
        // Only whether this joined string is empty is checked; an empty string blocks submission
        // with the coach-photo prompt.
        String authPics = mAdapter.joinUrls();

        // The checks run top to bottom and stop at the first failure. For example, password
        // "abc123" with confirmation "abc124" passes both emptiness checks, fails the equality
        // check and shows register_mm_tip, so the name and images are never examined.
        if (TextUtils.isEmpty(phone)) {
            toastUtils.show(R.string.register_sjh_hint);
        } else if (TextUtils.isEmpty(code)) {
            toastUtils.show(R.string.register_yzm_hint);
        } else if (TextUtils.isEmpty(pwd)) {
            toastUtils.show(R.string.mm_hint);
        } else if (TextUtils.isEmpty(rePwd)) {
            toastUtils.show(R.string.register_qrmm_hint);
        } else if (!TextUtils.equals(pwd, rePwd)) {
            toastUtils.show(R.string.register_mm_tip);
        } else if (TextUtils.isEmpty(name)) {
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
            // This overlay is closed by onRegisterDone or showError.
            mProgress.showWithStatus(getResources().getString(R.string.loading));

            DoRegisterParams params = new DoRegisterParams();
            params.setCoach_mobile(phone);
            params.setValidate_code(code);
            params.setCoach_pwd(pwd);
            params.setCoach_realname(name);
            params.setCoach_auth_pic(authPics);
            params.setCoach_idcard_z(mIdcardZ);
            params.setCoach_idcard_f(mIdcardF);
            params.setCoach_idcard_c(mIdcardC);
            // The client id is taken from UserAccount, not from the form.
            params.setCoach_client_id(UserAccount.getCoach_client_id());

            mPresenter.doRegister(params);
        }
    }

    /**
     * 选好的图片转成 base64 上传，上传成功后在 onUploadimageDone 里显示
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a content URI, leaves all state untouched.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Results with codes outside 1..4 belong to other requests and are ignored.
        if (requestCode < REQUEST_AUTH_PIC || requestCode > REQUEST_IDCARD_C) {
            return;
        }
        String image;
        try {
            // Both checked and unchecked conversion failures show a prompt and return here, before
            // mUploadTarget changes, so no upload starts.
            image = AppUtils.imageToBase64(this, data.getData());
        } catch (IOException | RuntimeException e) {
            toastUtils.show(R.string.account_tpdqsb);
            return;
        }
        // Set before the request so the callback knows which slot the URL fills; a later pick
        // overwrites it.
        mUploadTarget = requestCode;
        mProgress.showWithStatus(getResources().getString(R.string.account_uploading));
        // Code 1 uploads as type 1, and codes 2 to 4 upload as type 2. For example,
        // REQUEST_IDCARD_F (3) sends type 2.
        mPresenter.uploadimage(image, requestCode == REQUEST_AUTH_PIC ? UPLOAD_TYPE_AUTH : UPLOAD_TYPE_IDCARD);
    }

    @Override
    public void onUploadimageDone(PageListModel<List<UploadimageModel>> uploadimageModel) {
        // The overlay is closed first, so it also goes away when the response carries no URL.
        AppUtils.dismissSvProgressHud(mProgress);
        if (uploadimageModel == null || uploadimageModel.getList() == null || uploadimageModel.getList().isEmpty()) {
            return;
        }
        // Only the first entry of the list is used.
        String url = uploadimageModel.getList().get(0).getUrl();
        switch (mUploadTarget) {
            case REQUEST_AUTH_PIC:
                // Coach photos go to the adapter with the MAX_AUTH_PICS limit, while each document
                // URL is stored and shown in its own view.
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

    @Override
    public void onSendCodeDone(String message) {
        toastUtils.show(message, Toast.LENGTH_SHORT);
        AppUtils.dismissSvProgressHud(mProgress);

        // Cancelling the running timer first stops two countdowns from updating the button at the
        // same time.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // 60000 ms in 1000 ms steps: onTick fires about once a second with the remaining whole
        // seconds, then onFinish restores the button.
        mTimer = new CountDownTimerUtils(60000, 1000);
        mTimer.start();
    }

    /**
     * 注册成功：提示后进入查询进度页面，等待审核
     */
    @Override
    public void onRegisterDone(String message) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
        IntentUtils.gotoActivityAndFinish(this, CheckProgressLoginActivity.class);
    }

    /**
     * Nothing to do, because this screen never calls editCoachPage.
     */
    @Override
    public void onEditCoachPageDone(EditCoachPageModel editCoachPageModel) {

    }

    @Override
    public void showError(String message) {
        // Closes whichever overlay the failed request opened, whether it was for the code, an
        // upload or registration.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(DoRegisterContract.Presenter presenter) {
        // Replaces the presenter created in initWidget.
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // 倒计时在页面关闭后不再改按钮
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * It is an inner, non-static class, so its callbacks can reach mSbSendAuth and the activity's
     * resources. It holds the activity until cancelled, which onDestroy does.
     */
    public class CountDownTimerUtils extends CountDownTimer {

        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick greys the button and blocks clicks. For example, 42500 ms left shows
            // 重新获取(42), because the division is integer division.
            mSbSendAuth.setNormalTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.white));
            mSbSendAuth.setNormalBackgroundColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_888888));
            mSbSendAuth.setClickable(false);
            mSbSendAuth.setText("重新获取(" + String.valueOf(millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            // Restores the blue background, clickability and the original send-code label.
            mSbSendAuth.setNormalTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.white));
            mSbSendAuth.setNormalBackgroundColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_267ECF));
            mSbSendAuth.setClickable(true);
            mSbSendAuth.setText(getResources().getString(R.string.register_fsyzm));
        }
    }
}
