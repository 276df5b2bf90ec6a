/*
 * Requests the region list for a region id through AccountHelper, with the presenter itself as the
 * callback. It passes the page of regions, or the error message, on to the view. One pending
 * request is kept, and a new one cancels it.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.AddressListContract;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;

import java.util.List;

import retrofit2.Call;

/**
 * 专门处理数据请求的presenter
 */
public class AddressListPresenter extends BasePresenter<AddressListContract.View> implements AddressListContract.Presenter, DataSource.Callback<PageListModel<List<RegionListModel>>> {
    /**
     * Read once while the object is built, after the superclass constructor has run, and used by
     * both callbacks.
     */
    private AddressListContract.View mAddressListContractView = getView();

    public AddressListPresenter(AddressListContract.View baseView) {
        super(baseView);
    }

    @Override
    public void onDataResponseSucceed(PageListModel<List<RegionListModel>> regionListModels) {
        mAddressListContractView.onGetRegionListDone(regionListModels);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mAddressListContractView.showError(strRes);
    }

    private Call searchCall;

    @Override
    public void getRegionList(String region_id) {
        // A request still running is cancelled before the new one starts; a finished or already
        // cancelled call is simply replaced.
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        searchCall = AccountHelper.getRegionList(region_id, this);
    }

}
