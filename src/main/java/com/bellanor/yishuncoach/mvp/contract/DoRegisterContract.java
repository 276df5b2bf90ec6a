/*
 * Registration contract. The presenter sends a code, completes the coach profile, uploads an image
 * and registers, and each request is reported to one view method ending in Done.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.EditCoachPageModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;

import java.util.List;

public interface DoRegisterContract {

    /**
     * uploadimage takes the image as a String plus an int type. Its result comes back as a paged
     * list of UploadimageModel, the same shape used in MineContract and MyPracticePlaceContract.
     */
    interface Presenter extends BaseContract.Presenter {
        //发送验证码
        void sendCode(String phone, String type);

        //完善教练信息
        void editCoachPage(int coachId, String coachToken);

        //完善教练信息里边包含了上传图片的功能
        void uploadimage(String imagestr, int type);

        //注册
        void doRegister(DoRegisterParams params);
    }

    interface View extends BaseContract.View<Presenter> {
        //发送验证码
        void onSendCodeDone(String msg);

        //注册
        void onRegisterDone(String msg);

        //完善教练信息
        void onEditCoachPageDone(EditCoachPageModel editCoachPageModel);

        //完善教练信息里边包含了上传图片的功能
        void onUploadimageDone(PageListModel<List<UploadimageModel>> uploadimageModel);
    }
}
