/*
 * Turns registration-screen actions into AccountHelper requests and hands each result to the view:
 * a success goes to a request-specific view method, and a failure message goes to showError. All
 * four requests share the single searchCall slot, and each new one first cancels whatever call is
 * still in it, so only the most recently started request of any kind stays live. The presenter is
 * the callback only for sendCode; the other requests pass anonymous callbacks with their own
 * result types.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.DoRegisterContract;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.EditCoachPageModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;

import java.util.List;

import retrofit2.Call;

public class DoRegisterPresenter extends BasePresenter<DoRegisterContract.View> implements
        DoRegisterContract.Presenter,
        DataSource.Callback<String> {

    /**
     * Holds the Call of the latest request from any method here; it is null until the first
     * request starts.
     */
    private Call searchCall;
    private DoRegisterContract.View mDoRegisterContractView;

    public DoRegisterPresenter(DoRegisterContract.View view) {
        super(view);
        // Cached once at construction, so every callback below reports to the view that getView()
        // returned at that time.
        mDoRegisterContractView = getView();
    }

    /**
     * Reached only through sendCode, which passes this presenter as its callback.
     */
    @Override
    public void onDataResponseSucceed(String response) {
        mDoRegisterContractView.onSendCodeDone(response);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mDoRegisterContractView.showError(strRes);
    }

    @Override
    public void doRegister(DoRegisterParams params) {
        // Because of this cancel, starting a registration while, for example, a code request is
        // pending stops that code request; an already cancelled call is skipped.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        searchCall = AccountHelper.doRegister(params, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseSucceed(String response) {
                mDoRegisterContractView.onRegisterDone(response);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mDoRegisterContractView.showError(strRes);
            }
        });

    }

    @Override
    public void sendCode(String user_mobile, String verify_type) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        searchCall = AccountHelper.sendCode(user_mobile, verify_type, this);

    }

    @Override
    public void uploadimage(String imagestr, int type) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // The upload reply is a paged list of image models, passed to the view unchanged.
        searchCall = AccountHelper.uploadimage(imagestr,type, new DataSource.Callback<PageListModel<List<UploadimageModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mDoRegisterContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<UploadimageModel>> listPageListModel) {
                mDoRegisterContractView.onUploadimageDone(listPageListModel);

            }
        });
    }

    @Override
    public void editCoachPage(int coach_id, String coach_token) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        searchCall = AccountHelper.editCoachPage(coach_id,coach_token, new DataSource.Callback<EditCoachPageModel>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mDoRegisterContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(EditCoachPageModel editCoachPageModel) {
                mDoRegisterContractView.onEditCoachPageDone(editCoachPageModel);

            }
        });

    }
}
