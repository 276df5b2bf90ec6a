/*
 * Requests app information for a given app type and style and forwards the reply to the view,
 * acting as its own callback: a success goes to onGetAppInfoSuccessful and a failure message goes
 * to showError.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.contract.GetAppInfoContract;
import com.bellanor.yishuncoach.mvp.model.GetAppInfoModel;

import retrofit2.Call;

public class GetAppInfoPresenter extends BasePresenter<GetAppInfoContract.View> implements
        GetAppInfoContract.Presenter,
        DataSource.Callback<GetAppInfoModel> {

    private Call searchCall;
    private GetAppInfoContract.View mGetAppInfoContractView;

    public GetAppInfoPresenter(GetAppInfoContract.View view) {
        super(view);
        mGetAppInfoContractView = getView();
    }

    @Override
    public void getAppInfo(int app_type, int app_style) {
        // A repeated getAppInfo call cancels the earlier one if it is still pending; a call
        // already cancelled is left alone.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }
        searchCall = AccountHelper.getAppInfo(app_type, app_style, this);
    }

    @Override
    public void onDataResponseSucceed(GetAppInfoModel getAppInfoModel) {
        mGetAppInfoContractView.onGetAppInfoSuccessful(getAppInfoModel);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mGetAppInfoContractView.showError(strRes);
    }
}
