/*
 * Profile contract. The presenter loads or edits user info and uploads an image, and the view gets
 * back a LoginModel, a message, or the upload result.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.EditUserInfoModel;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;

import java.util.List;

public interface MineContract {

    interface Presenter extends BaseContract.Presenter {
        //获取个人信息
        void getUserBaseInfo(String userId, String authTocken);

        //修改个人信息
        void editUserInfo(EditUserInfoModel params);
        /**
         * Same signature as uploadimage in DoRegisterContract and MyPracticePlaceContract: the
         * image as a String plus an int type.
         */
        void uploadimage(String imagestr, int type);

    }

    interface View extends BaseContract.View<Presenter> {
        //获取个人信息
        void onGetUserBaseInfoDone(LoginModel loginModel);

        //修改个人信息
        void onEditUserInfoDone(String msg);

        void onUploadimageDone(PageListModel<List<UploadimageModel>> uploadimageModel);
    }
}
