/*
 * Sends the coach's shunfeng add, list and delete requests through AccountHelper and hands the
 * replies to the view. Adding uses the presenter itself as the callback, while listing and
 * deleting use anonymous callbacks. The list path also tags each request with a sequence number so
 * that a slow, older reply cannot overwrite a newer one.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.ShunFengContract;
import com.bellanor.yishuncoach.mvp.model.CoachShunfengListModel;
import com.bellanor.yishuncoach.mvp.model.ShunFengParams;

import java.util.List;

import retrofit2.Call;

public class ShunFengPresenter extends BasePresenter<ShunFengContract.View>
        implements ShunFengContract.Presenter, DataSource.Callback<String> {
    private Call searchCall;
    /** Numbers the list requests; only the reply to the latest one reaches the view. */
    private int listRequest;
    /**
     * This is set after super(view) returns, because field initializers run after the super
     * constructor. All callbacks report through this reference.
     */
    private ShunFengContract.View mShunFengContractView = getView();

    public ShunFengPresenter(ShunFengContract.View view) {
        super(view);
    }

    @Override
    public void addCoachShunfeng(ShunFengParams mShunFengParams) {
        // Passing this routes the reply to the presenter's own onDataResponseSucceed and
        // onDataResponseFailed at the bottom of the class. Add is the only request that does so.
        AccountHelper.addCoachShunfeng(mShunFengParams, this);
    }

    @Override
    public void getCoachShunfengList(ShunFengParams mShunFengParams) {
        // Pre-increment gives the first request the number 1. The final local copy is the value
        // the callback compares later.
        final int request = ++listRequest;
        AccountHelper.getCoachShunfengList(mShunFengParams, new DataSource.Callback<PageListModel<List<CoachShunfengListModel>>>() {
            @Override
            public void onDataResponseSucceed(PageListModel<List<CoachShunfengListModel>> pageListModel) {
                // Example: a request numbered 1 is sent, then a refresh numbered 2, so listRequest
                // is now 2. When reply 1 arrives late, 1 != 2 and it is dropped, while reply 2 is
                // shown.
                if (request == listRequest) {
                    mShunFengContractView.onGetCoachShunfengListSuccessful(pageListModel);
                }
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mShunFengContractView.showError(strRes);
            }
        });
    }

    @Override
    public void delCoachShunfeng(ShunFengParams mShunFengParams) {
        AccountHelper.delCoachShunfeng(mShunFengParams, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseSucceed(String rsp) {
                mShunFengContractView.onDelCoachShunfengSuccessful(rsp);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mShunFengContractView.showError(strRes);
            }
        });
    }

    @Override
    public void onDataResponseSucceed(String rsp) {
        // Reached only from addCoachShunfeng, since no other request passes the presenter as its
        // callback.
        mShunFengContractView.onAddCoachShunfengSuccessful(rsp);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mShunFengContractView.showError(strRes);
    }
}
