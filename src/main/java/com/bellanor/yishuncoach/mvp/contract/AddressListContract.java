/*
 * Pairs a presenter that requests region entries for a given id with a view that receives them as
 * a paged list.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;

import java.util.List;

//获取省市县的
public interface AddressListContract {

    interface Presenter extends BaseContract.Presenter {
        //获取省份信息
        void getRegionList(String id);
    }

    /**
     * The view receives the whole PageListModel wrapper, not just the list inside it.
     */
    interface View extends BaseContract.View<Presenter> {
        //获取省份信息
        void onGetRegionListDone(PageListModel<List<RegionListModel>> regionListModel);
    }

}
