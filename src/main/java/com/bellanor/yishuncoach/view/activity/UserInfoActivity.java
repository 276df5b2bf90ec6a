/*
 * Shows the coach's stored profile, lets the coach change the avatar, gender, region, email,
 * address and teaching summary, and sends the edits through the MineContract presenter. The
 * editable state is three fields (avatar URL, gender code, region id) plus the three edit boxes,
 * and save() reads all of them into one EditUserInfoModel. Changing the avatar takes two steps:
 * the picked image is Base64-encoded and uploaded first, and only the URL that onUploadimageDone
 * receives is sent later by save(). Each request first shows mProgress, and the done callbacks and
 * showError all close it.
 */
package com.bellanor.yishuncoach.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MineContract;
import com.bellanor.yishuncoach.mvp.model.EditUserInfoModel;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.MinePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

import java.io.IOException;
import java.util.List;

/**
 * desc: 个人信息（从“我的”点头像进入）
 * 头像（选图后上传）、性别、地区、邮箱、详细地址、教学简介；姓名和手机号只显示。
 * 保存成功后发送 "UserInfoActivity"，“我的”页收到后重新读取资料。
 */
public class UserInfoActivity extends BaseActivity implements MineContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.au_circleimageview)
    ImageView mCivImage;
    @BindView(R.id.au_et_nickname)
    TextView mTvZsxm;
    @BindView(R.id.au_tv_sex)
    TextView mTvSex;
    @BindView(R.id.au_tv_tel_number)
    TextView mTvTelNumber;
    @BindView(R.id.au_tv_region)
    TextView mTvRegion;
    @BindView(R.id.au_et_mail)
    EditText mEtMail;
    @BindView(R.id.au_et_detail_address)
    EditText mEtDetailAddress;
    @BindView(R.id.au_et_jxjj)
    EditText mEtJxjj;
    @BindView(R.id.fsp_sb_done)
    StatedButton mSbSave;

    /** 选头像的请求码 */
    private static final int REQUEST_CODE_AVATAR = 1;
    /** 上传头像时的图片类型 */
    private static final int UPLOAD_TYPE_AVATAR = 0;
    /** 交给地区选择页的 "ProfitApp"，选好后作为事件的 tag 发回来 */
    private static final String REGION_TAG = "UserInfoActivityRegion";

    /**
     * Created in initWidget; setPresenter can replace it later.
     */
    private MineContract.Presenter mPresenter;

    /** 头像地址：开始是现在的头像，上传新头像后换成新地址 */
    private String mCoachPic;
    /** 性别：1 男，2 女，0 未设置 */
    private int mGender;
    /**
     * The region id that save() sends. It starts as the stored value and changes only when a
     * matching region event arrives.
     */
    private String mRegionId;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.ride_grxx);

        mPresenter = new MinePresenter(this);

        // 用登录时保存的资料填好各项（“我的”页每次显示都会更新这些资料）
        mCoachPic = UserAccount.getCoach_pic();
        mGender = UserAccount.getCoach_gender();
        mRegionId = UserAccount.getRegion_id();

        GlideUtils.loadCustomerViewHolder(this, mCoachPic, mCivImage);
        mTvZsxm.setText(UserAccount.getCoach_realname());
        mTvTelNumber.setText(UserAccount.getCoach_mobile());
        showGender();
        mTvRegion.setText(UserAccount.getRegion_name());
        mEtMail.setText(UserAccount.getCoach_email());
        mEtDetailAddress.setText(UserAccount.getCoach_address());
        mEtJxjj.setText(UserAccount.getCoach_label());

        mCivImage.setOnClickListener(this);
        mTvSex.setOnClickListener(this);
        mTvRegion.setOnClickListener(this);
        mSbSave.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.au_circleimageview://头像
                // The result comes back in onActivityResult, which acts only on this request code.
                AppUtils.pickImage(this, REQUEST_CODE_AVATAR);
                break;
            case R.id.au_tv_sex://性别
                chooseGender();
                break;
            case R.id.au_tv_region://地区
                Bundle bundle = new Bundle();
                bundle.putString("ProfitApp", REGION_TAG);
                IntentUtils.gotoActivity(this, AddressListActivity.class, bundle);
                break;
            case R.id.fsp_sb_done://保存
                save();
                break;
            default:
                break;
        }
    }

    /**
     * 性别选择：男 = 1，女 = 2
     */
    private void chooseGender() {
        String[] items = {getResources().getString(R.string.ride_nan), getResources().getString(R.string.ride_nv)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.ride_xzxb)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item index, so the first item becomes 1 and the second
                        // becomes 2, the codes that showGender and save use.
                        mGender = which + 1;
                        showGender();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Any code other than 1 or 2, such as the 0 of an unset profile, leaves the label blank.
     */
    private void showGender() {
        if (mGender == 1) {
            mTvSex.setText(R.string.ride_nan);
        } else if (mGender == 2) {
            mTvSex.setText(R.string.ride_nv);
        } else {
            mTvSex.setText("");
        }
    }

    private void save() {
        // Closed by onEditUserInfoDone or showError.
        mProgress.showWithStatus(getResources().getString(R.string.ride_bcz));
        EditUserInfoModel params = new EditUserInfoModel();
        params.setCoach_id(String.valueOf(UserAccount.getCoach_id()));
        params.setCoach_token(UserAccount.getCoach_token());
        // This is still the stored avatar unless an upload has finished, so a picked image whose
        // upload failed is not sent.
        params.setCoach_pic(mCoachPic);
        params.setCoach_gender(mGender);
        params.setRegion_id(mRegionId);
        // The edit boxes are trimmed, so a box holding only spaces is sent as an empty string.
        params.setCoach_email(mEtMail.getText().toString().trim());
        params.setCoach_address(mEtDetailAddress.getText().toString().trim());
        params.setCoach_label(mEtJxjj.getText().toString().trim());
        mPresenter.editUserInfo(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold. A cancelled pick or a result without a URI is ignored
        // silently.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            String image;
            try {
                // The image is encoded before the progress dialog is shown, so a read failure only
                // shows a toast and never leaves the dialog open.
                image = AppUtils.imageToBase64(this, data.getData());
            } catch (IOException | RuntimeException e) {
                toastUtils.show(R.string.ride_tpdqsb);
                return;
            }
            mProgress.showWithStatus(getResources().getString(R.string.ride_scz));
            mPresenter.uploadimage(image, UPLOAD_TYPE_AVATAR);
        }
    }

    @Override
    public void onMessageEvent(EventBusModel eventBusModel) {
        // The base handler runs first. After that, only events that carry this page's region tag
        // and a RegionListModel change the region; any other event is left to the base class.
        super.onMessageEvent(eventBusModel);
        // 地区选择页发回的地区：region_name 是完整路径
        if (TextUtils.equals(REGION_TAG, eventBusModel.getTag())
                && eventBusModel.getObject() instanceof RegionListModel) {
            RegionListModel region = (RegionListModel) eventBusModel.getObject();
            mRegionId = region.getRegion_id();
            mTvRegion.setText(region.getRegion_name());
        }
    }

    @Override
    public void onUploadimageDone(PageListModel<List<UploadimageModel>> model) {
        // The dialog is dismissed even when the reply has no images, and then the avatar stays as
        // it was. If there are several images, only the first URL is kept.
        AppUtils.dismissSvProgressHud(mProgress);
        if (model != null && model.getList() != null && !model.getList().isEmpty()) {
            mCoachPic = model.getList().get(0).getUrl();
            GlideUtils.loadCustomerViewHolder(this, mCoachPic, mCivImage);
        }
    }

    @Override
    public void onEditUserInfoDone(String response) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(response, Toast.LENGTH_SHORT);
        EventBusUtils.sendEvent(UserInfoActivity.class.getSimpleName());
        // The page closes only on success. After an error it stays open with the edits intact.
        finish();
    }

    /**
     * 这一页只修改资料，不读取
     */
    @Override
    public void onGetUserBaseInfoDone(LoginModel loginModel) {

    }

    @Override
    public void showError(String errorMsg) {
        // Upload failures and save failures both end here. Nothing is rolled back, so mCoachPic
        // keeps its last value.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
