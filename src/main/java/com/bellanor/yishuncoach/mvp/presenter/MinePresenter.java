/*
 * Drives the user profile screen: editing user info, loading the coach's base info and uploading
 * an image, each through AccountHelper with results forwarded to the view. The three methods share
 * one searchCall slot and cancel its pending call before starting, so starting any one aborts an
 * unfinished earlier request of any kind. The presenter's own String callback serves editUserInfo
 * only.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MineContract;
import com.bellanor.yishuncoach.mvp.model.EditUserInfoModel;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;

import java.util.List;

import retrofit2.Call;

public class MinePresenter extends BasePresenter<MineContract.View> implements
        MineContract.Presenter,
        DataSource.Callback<String> {

    /**
     * Holds the latest request's Call, replaced on every request and used only to cancel that
     * request when the next one begins.
     */
    private Call searchCall;
    private MineContract.View mMineContractView;

    public MinePresenter(MineContract.View view) {
        super(view);
        mMineContractView = getView();
    }

    /**
     * The String reply of editUserInfo arrives here and goes to onEditUserInfoDone unchanged.
     */
    @Override
    public void onDataResponseSucceed(String s) {
        mMineContractView.onEditUserInfoDone(s);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mMineContractView.showError(strRes);
    }

    @Override
    public void editUserInfo(EditUserInfoModel model) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        searchCall = AccountHelper.editUserInfo(model, this);

    }

    @Override
    public void getUserBaseInfo(String user_id, String user_token) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }
        // The user id and token are passed to getCoachInfo, and its LoginModel result is what the
        // view receives as base info.
        searchCall = AccountHelper.getCoachInfo(user_id, user_token, new DataSource.Callback<LoginModel>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMineContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(LoginModel loginModel) {
                mMineContractView.onGetUserBaseInfoDone(loginModel);
            }
        });
    }

    @Override
    public void uploadimage(String imagestr, int type) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // Starting an image upload while getUserBaseInfo is pending cancels that load, since both
        // use searchCall.
        searchCall = AccountHelper.uploadimage(imagestr,type, new DataSource.Callback<PageListModel<List<UploadimageModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMineContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<UploadimageModel>> listPageListModel) {
                mMineContractView.onUploadimageDone(listPageListModel);

            }
        });
    }
}
