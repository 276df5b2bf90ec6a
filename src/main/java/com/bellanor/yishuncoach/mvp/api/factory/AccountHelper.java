/*
 * Wraps each coach-side server request in a static method. Each method fetches the Retrofit
 * service from DianComApi.remoteBookApiService(), builds a typed Call from the caller's arguments,
 * enqueues it asynchronously and returns that Call so the caller can cancel it. Every response
 * follows one rule: a non-null body whose success() is true goes to the DataSource.Callback, as
 * the data payload or, for String callbacks, as the server's message. Any other body, including a
 * null one, goes to DianComApi.decodeRspCode, and transport failures go straight to
 * onDataResponseFailed. The class has no fields, so its methods share no state and need no call
 * order.
 */
package com.bellanor.yishuncoach.mvp.api.factory;

import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.DianComApi;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.api.response.RspModel;
import com.bellanor.yishuncoach.mvp.model.ApplyPracticeplaceParams;
import com.bellanor.yishuncoach.mvp.model.BalanceManageModel;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.BanjiListModel;
import com.bellanor.yishuncoach.mvp.model.CoachShunfengListModel;
import com.bellanor.yishuncoach.mvp.model.DoAuLoginModel;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.EditCoachPageModel;
import com.bellanor.yishuncoach.mvp.model.EditUserInfoModel;
import com.bellanor.yishuncoach.mvp.model.GetAppInfoModel;
import com.bellanor.yishuncoach.mvp.model.GetApplyPlaceInfoModel;
import com.bellanor.yishuncoach.mvp.model.GetBankListModel;
import com.bellanor.yishuncoach.mvp.model.GetCarryListModel;
import com.bellanor.yishuncoach.mvp.model.GetMyCommentModel;
import com.bellanor.yishuncoach.mvp.model.GetMyCourseDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsListModel;
import com.bellanor.yishuncoach.mvp.model.GetPracticePlaceListModel;
import com.bellanor.yishuncoach.mvp.model.GetReturnsDetaileModel;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.MyCourseListNewModel;
import com.bellanor.yishuncoach.mvp.model.MystudentsListParams;
import com.bellanor.yishuncoach.mvp.model.PracticePlaceDetailModel;
import com.bellanor.yishuncoach.mvp.model.PracticeTimeListModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceApplyListModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceSelectListModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;
import com.bellanor.yishuncoach.mvp.model.PublishCourseParams;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;
import com.bellanor.yishuncoach.mvp.model.RegisterModel;
import com.bellanor.yishuncoach.mvp.model.SafetyManageParams;
import com.bellanor.yishuncoach.mvp.model.ShunFengParams;
import com.bellanor.yishuncoach.mvp.model.TuitionManageModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static and self-contained. A new endpoint is added by copying one method and
 * changing, together, the Call's generic type, the callback's generic type and the service method.
 */
public class AccountHelper {


    //教练选择练车场
    public static Call coachSelectPlace(ApplyPracticeplaceParams model, final DataSource.Callback<String> callback) {

        // The service is fetched on every call rather than kept in a field; whether the same
        // instance comes back each time is decided inside DianComApi.
        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Creating the Call sends nothing; the request starts only at enqueue. A Retrofit Call can
        // be executed once, so a retry needs call.clone() rather than enqueuing this object again.
        Call<RspModel<String>> call = bookApiService.coachSelectPlace(model);
        // enqueue returns immediately, so the outcome never comes back as this method's return
        // value. It arrives later through exactly one of the two overrides below.
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                // Retrofit's body() is null when the HTTP status is not 2xx or no body was
                // converted. That is why the null check must come before success(), or the call
                // would throw instead of reporting.
                RspModel<String> rspModel = response.body();
                // Only a non-null, successful body reaches the success path, and for this String
                // callback the server's msg text is forwarded, not any data field. Every other
                // outcome, the null body included, goes to decodeRspCode with the callback, so
                // that method has to cope with null.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                // Reached on I/O errors, response conversion errors and cancellation. The
                // Throwable is dropped, so the caller sees only the fixed text "网络错误" and cannot
                // tell these cases apart.
                callback.onDataResponseFailed("网络错误");
            }
        });
        // Returned so a screen can cancel the request when it is closed. Retrofit reports a
        // cancelled call through onFailure, so the callback still fires, with the failure text.
        return call;
    }


    //申请练车场
    public static Call applyPracticeplace(ApplyPracticeplaceParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Takes the same ApplyPracticeplaceParams type as coachSelectPlace and getApplyPlaceInfo.
        // The three methods differ only in the service method called and, for getApplyPlaceInfo,
        // in the result type.
        Call<RspModel<String>> call = bookApiService.applyPracticeplace(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // As with every String-typed method here, success delivers rspModel.getMsg().
                // Whatever the body carries in its data field is not passed on.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                // The callback gets the same fixed text for every transport failure. The exception
                // is neither logged nor rethrown here.
                callback.onDataResponseFailed("网络错误");
            }
        });
        // The returned Call is already enqueued. Calling execute() or enqueue() on it again would
        // fail, because a Retrofit Call runs only once.
        return call;
    }

    //练车场申请列表
    public static Call getPracticeplaceApplyList(DoRegisterParams model, final DataSource.Callback<PageListModel<List<PracticeplaceApplyListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The payload type is PageListModel wrapping a List. The callback therefore receives the
        // page wrapper, not the bare list, and reads the items and any paging fields from it.
        Call<RspModel<PageListModel<List<PracticeplaceApplyListModel>>>> call = bookApiService.getPracticeplaceApplyList(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<PracticeplaceApplyListModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<PracticeplaceApplyListModel>>>> call, Response<RspModel<PageListModel<List<PracticeplaceApplyListModel>>>> response) {
                RspModel<PageListModel<List<PracticeplaceApplyListModel>>> rspModel = response.body();
                // Data methods forward getData() unchanged. A successful body with a null data
                // field still reaches onDataResponseSucceed, with null, so list screens must
                // handle a null page as well as an empty one.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<PracticeplaceApplyListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        // The caller may keep this Call to cancel an outdated page load, for example when the user
        // refreshes before the previous page arrives.
        return call;
    }

    //练车场选择列表
    public static Call getPracticeplaceSelectList(DoRegisterParams model, final DataSource.Callback<PageListModel<List<PracticeplaceSelectListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Uses the same DoRegisterParams request type as the apply list above. Only the service
        // method and the element type of the page, PracticeplaceSelectListModel, differ.
        Call<RspModel<PageListModel<List<PracticeplaceSelectListModel>>>> call = bookApiService.getPracticeplaceSelectList(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<PracticeplaceSelectListModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<PracticeplaceSelectListModel>>>> call, Response<RspModel<PageListModel<List<PracticeplaceSelectListModel>>>> response) {
                RspModel<PageListModel<List<PracticeplaceSelectListModel>>> rspModel = response.body();
                // On success the whole PageListModel is handed over. An empty list is still a
                // success here, since only rspModel.success() decides the branch.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<PracticeplaceSelectListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        // Returned without being awaited; the page arrives later through the callback.
        return call;
    }

    //获取练车场申请信息
    public static Call getApplyPlaceInfo(ApplyPracticeplaceParams model, final DataSource.Callback<GetApplyPlaceInfoModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Unlike the list calls, the payload is a single GetApplyPlaceInfoModel object, not a page
        // wrapper.
        Call<RspModel<GetApplyPlaceInfoModel>> call = bookApiService.getApplyPlaceInfo(model);
        call.enqueue(new Callback<RspModel<GetApplyPlaceInfoModel>>() {
            @Override
            public void onResponse(Call<RspModel<GetApplyPlaceInfoModel>> call, Response<RspModel<GetApplyPlaceInfoModel>> response) {
                RspModel<GetApplyPlaceInfoModel> rspModel = response.body();
                // The callback gets the object exactly as converted from the response, or null if
                // the successful body carried no data.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<GetApplyPlaceInfoModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //教练获取班级列表接口
    public static Call getBanjiList(PublishCourseParams model, final DataSource.Callback<PageListModel<List<BanjiListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The request object is PublishCourseParams, which getStyleCharge also uses. The result is
        // a page of BanjiListModel items.
        Call<RspModel<PageListModel<List<BanjiListModel>>>> call = bookApiService.getBanjiList(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<BanjiListModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<BanjiListModel>>>> call, Response<RspModel<PageListModel<List<BanjiListModel>>>> response) {
                RspModel<PageListModel<List<BanjiListModel>>> rspModel = response.body();
                // Both failure paths lead to the callback's failure side: a rejected or empty body
                // through decodeRspCode, and a transport error through onFailure below.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<BanjiListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //获取培训场状态计费项目
    public static Call getStyleCharge(PublishCourseParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Even though this request reads from the server, the callback is typed String. The result
        // the caller sees is therefore the response's message, not a structured payload.
        Call<RspModel<String>> call = bookApiService.getStyleCharge(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // Whatever the server puts in msg on success is what the caller receives. A body
                // with no message would pass null to the callback.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        // The Call is returned even though the caller only needs the message, so the request can
        // still be cancelled.
        return call;
    }

    //教练删除顺风车地址
    public static Call delCoachShunfeng(ShunFengParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // One of three calls, with the list and add below, that take ShunFengParams. After this
        // delete succeeds, a caller that shows the list has to request it again, because nothing
        // here updates local data.
        Call<RspModel<String>> call = bookApiService.delCoachShunfeng(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // Success here means only that the server's success() returned true. The message
                // text is passed on for display and nothing else in the body is read.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //教练顺风车地址列表
    public static Call getCoachShunfengList(ShunFengParams model, final DataSource.Callback<PageListModel<List<CoachShunfengListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Returns a page of CoachShunfengListModel entries, built from the same ShunFengParams
        // type used to add and delete entries.
        Call<RspModel<PageListModel<List<CoachShunfengListModel>>>> call = bookApiService.getCoachShunfengList(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<CoachShunfengListModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<CoachShunfengListModel>>>> call, Response<RspModel<PageListModel<List<CoachShunfengListModel>>>> response) {
                RspModel<PageListModel<List<CoachShunfengListModel>>> rspModel = response.body();
                // The page is forwarded as converted, so sorting or merging with earlier pages is
                // left to the caller.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<CoachShunfengListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //教练添加顺风车地址
    public static Call addCoachShunfeng(ShunFengParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The add result comes back only as a message string. No identifier of the new entry is
        // extracted here, so a caller that needs it must reload the list.
        Call<RspModel<String>> call = bookApiService.addCoachShunfeng(model);
        call.enqueue(new Callback<RspModel<String>>() {

            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // Same rule as the other String methods: a non-null body with success() true
                // yields getMsg(); anything else is decoded by DianComApi.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //教练申请加时
    public static Call coachApplyCourseOvert(PubCoachCourseParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Sends a PubCoachCourseParams, the request type shared by the course detail, student
        // detail, confirm, place-selection and publish calls.
        Call<RspModel<String>> call = bookApiService.coachApplyCourseOvert(model);
        call.enqueue(new Callback<RspModel<String>>() {

            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // The server's verdict arrives only as the message text. Rejections are reported
                // by decodeRspCode, not through this success branch.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //获取应用信息
    public static Call getAppInfo(int app_type, int app_style, final DataSource.Callback<GetAppInfoModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The two ints are passed straight to the service as separate arguments, with no params
        // object. Their meaning and allowed values are set by the service interface and the
        // server.
        Call<RspModel<GetAppInfoModel>> call = bookApiService.getAppInfo(app_type, app_style);
        call.enqueue(new Callback<RspModel<GetAppInfoModel>>() {

            @Override
            public void onResponse(Call<RspModel<GetAppInfoModel>> call, Response<RspModel<GetAppInfoModel>> response) {
                RspModel<GetAppInfoModel> rspModel = response.body();
                // Delivers a single GetAppInfoModel, which may be null if the successful body had
                // no data.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<GetAppInfoModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        // Because the call is asynchronous, nothing about the app info is available when this
        // method returns.
        return call;
    }

    //我的学员列表
    public static Call getMystudentsList(MystudentsListParams model, final DataSource.Callback<PageListModel<List<GetMystudentsListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // MystudentsListParams is used by this method alone. Paging or filter values have to be
        // set on it before the call, since the request is built from it immediately.
        Call<RspModel<PageListModel<List<GetMystudentsListModel>>>> call = bookApiService.getMystudentsList(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<GetMystudentsListModel>>>>() {

            @Override
            public void onResponse(Call<RspModel<PageListModel<List<GetMystudentsListModel>>>> call, Response<RspModel<PageListModel<List<GetMystudentsListModel>>>> response) {
                RspModel<PageListModel<List<GetMystudentsListModel>>> rspModel = response.body();
                // The callback receives the PageListModel of GetMystudentsListModel, or null data
                // if the server sent success without a payload.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<GetMystudentsListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //教练我的学员详情
    public static Call getMystudentsDetail(PubCoachCourseParams model, final DataSource.Callback<GetMystudentsDetailModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The detail request reuses PubCoachCourseParams rather than a dedicated type, so the
        // caller fills only the fields this endpoint needs on that shared object.
        Call<RspModel<GetMystudentsDetailModel>> call = bookApiService.getMystudentsDetail(model);
        call.enqueue(new Callback<RspModel<GetMystudentsDetailModel>>() {

            @Override
            public void onResponse(Call<RspModel<GetMystudentsDetailModel>> call, Response<RspModel<GetMystudentsDetailModel>> response) {
                RspModel<GetMystudentsDetailModel> rspModel = response.body();
                // Forwards the single GetMystudentsDetailModel from the data field. Errors,
                // including a null body, go through decodeRspCode instead.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<GetMystudentsDetailModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //我的课程详情
    public static Call getMyCourseDetail(PubCoachCourseParams model, final DataSource.Callback<GetMyCourseDetailModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Same request type as the student detail and the confirm call. The result type is
        // GetMyCourseDetailModel.
        Call<RspModel<GetMyCourseDetailModel>> call = bookApiService.getMyCourseDetail(model);
        call.enqueue(new Callback<RspModel<GetMyCourseDetailModel>>() {

            @Override
            public void onResponse(Call<RspModel<GetMyCourseDetailModel>> call, Response<RspModel<GetMyCourseDetailModel>> response) {
                RspModel<GetMyCourseDetailModel> rspModel = response.body();
                // Success is decided only by the body's success() flag; the HTTP status matters
                // only insofar as a non-2xx response leaves the body null.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<GetMyCourseDetailModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //教练确认申请
    public static Call coachConfirmApply(PubCoachCourseParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The confirm call reports its outcome as text only. Reloading the course detail after
        // success is up to the caller.
        Call<RspModel<String>> call = bookApiService.coachConfirmApply(model);
        call.enqueue(new Callback<RspModel<String>>() {

            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // A successful confirmation yields the server message; a refused one is routed to
                // decodeRspCode, and the callback's failure side then decides what the user sees.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //请求获取训练时间列表
    public static Call getcPracticeTimeList(BalanceManageParams model, final DataSource.Callback<PageListModel<List<PracticeTimeListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Takes BalanceManageParams, like the course list, comment, earnings, bank-card and
        // withdrawal calls further down. The payload is a page of PracticeTimeListModel.
        Call<RspModel<PageListModel<List<PracticeTimeListModel>>>> call = bookApiService.getcPracticeTimeList(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<PracticeTimeListModel>>>>() {

            @Override
            public void onResponse(Call<RspModel<PageListModel<List<PracticeTimeListModel>>>> call, Response<RspModel<PageListModel<List<PracticeTimeListModel>>>> response) {
                RspModel<PageListModel<List<PracticeTimeListModel>>> rspModel = response.body();
                // The page is passed through untouched. Checking an empty list against a null page
                // is left to the callback.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<PracticeTimeListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //选择练车场
    public static Call getSeletcPlaceList(PubCoachCourseParams model, final DataSource.Callback<PageListModel<List<GetSeletcPlaceListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Built from PubCoachCourseParams and answered with a page of GetSeletcPlaceListModel.
        Call<RspModel<PageListModel<List<GetSeletcPlaceListModel>>>> call = bookApiService.getSeletcPlaceList(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<GetSeletcPlaceListModel>>>>() {

            @Override
            public void onResponse(Call<RspModel<PageListModel<List<GetSeletcPlaceListModel>>>> call, Response<RspModel<PageListModel<List<GetSeletcPlaceListModel>>>> response) {
                RspModel<PageListModel<List<GetSeletcPlaceListModel>>> rspModel = response.body();
                // The same two-way split as everywhere in this class: successful body to the
                // callback's success method, everything else to decodeRspCode.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<GetSeletcPlaceListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //发布课时信息
    public static Call editCoachCoursePage(PubCoachCourseParams model, final DataSource.Callback<EditCoachCoursePageModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The request uses PubCoachCourseParams but expects a structured EditCoachCoursePageModel
        // back, unlike pubCoachCourse below, which gets only a message.
        Call<RspModel<EditCoachCoursePageModel>> call = bookApiService.editCoachCoursePage(model);
        call.enqueue(new Callback<RspModel<EditCoachCoursePageModel>>() {

            @Override
            public void onResponse(Call<RspModel<EditCoachCoursePageModel>> call, Response<RspModel<EditCoachCoursePageModel>> response) {
                RspModel<EditCoachCoursePageModel> rspModel = response.body();
                // Delivers the EditCoachCoursePageModel itself. A caller filling a form from it
                // must allow for a null result on an empty successful body.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<EditCoachCoursePageModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //发布课时
    public static Call pubCoachCourse(PubCoachCourseParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Sends the same PubCoachCourseParams type as the page request above. Success is reported
        // only as message text, with no created record returned.
        Call<RspModel<String>> call = bookApiService.pubCoachCourse(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // If the server answers success without a msg field, the callback receives null
                // rather than a default string.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        // Cancelling this Call before the response arrives does not guarantee the server did not
        // process the request; it only stops the callback's success path and triggers onFailure.
        return call;
    }

    //教练我的课程列表
    public static Call getMyCourseList(BalanceManageParams model, final DataSource.Callback<PageListModel<List<MyCourseListNewModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Takes BalanceManageParams and returns a page of MyCourseListNewModel.
        Call<RspModel<PageListModel<List<MyCourseListNewModel>>>> call = bookApiService.getMyCourseList(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<MyCourseListNewModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<MyCourseListNewModel>>>> call, Response<RspModel<PageListModel<List<MyCourseListNewModel>>>> response) {
                RspModel<PageListModel<List<MyCourseListNewModel>>> rspModel = response.body();
                // The page is handed on as is; a paging caller appends or replaces items itself.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<MyCourseListNewModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //练车场详情
    public static Call getPracticePlaceDetail(DoRegisterParams model, final DataSource.Callback<PracticePlaceDetailModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // DoRegisterParams is the request type here too, and the result is one
        // PracticePlaceDetailModel.
        Call<RspModel<PracticePlaceDetailModel>> call = bookApiService.getPracticePlaceDetail(model);
        call.enqueue(new Callback<RspModel<PracticePlaceDetailModel>>() {
            @Override
            public void onResponse(Call<RspModel<PracticePlaceDetailModel>> call, Response<RspModel<PracticePlaceDetailModel>> response) {
                RspModel<PracticePlaceDetailModel> rspModel = response.body();
                // As elsewhere, a null body never reaches the success branch; it is passed to
                // decodeRspCode.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PracticePlaceDetailModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //我的学费列表
    public static Call tuitionManagement(DoRegisterParams model, final DataSource.Callback<PageListModel<List<TuitionManageModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Shares DoRegisterParams with the registration and place calls. The payload is a page of
        // TuitionManageModel entries.
        Call<RspModel<PageListModel<List<TuitionManageModel>>>> call = bookApiService.tuitionManagement(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<TuitionManageModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<TuitionManageModel>>>> call, Response<RspModel<PageListModel<List<TuitionManageModel>>>> response) {
                RspModel<PageListModel<List<TuitionManageModel>>> rspModel = response.body();
                // Forwards the page without inspecting the entries; any totals a screen shows must
                // come from the page object or be computed by the caller.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<TuitionManageModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }


    //我的评价列表
    public static Call getMyComment(BalanceManageParams model, final DataSource.Callback<PageListModel<List<GetMyCommentModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // One of the BalanceManageParams-based list calls; the result is a page of
        // GetMyCommentModel.
        Call<RspModel<PageListModel<List<GetMyCommentModel>>>> call = bookApiService.getMyComment(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<GetMyCommentModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<GetMyCommentModel>>>> call, Response<RspModel<PageListModel<List<GetMyCommentModel>>>> response) {
                RspModel<PageListModel<List<GetMyCommentModel>>> rspModel = response.body();
                // The successful page goes to the callback untouched, even when it holds no
                // comments.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<GetMyCommentModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //我的收益列表
    public static Call getReturnsDetaile(BalanceManageParams model, final DataSource.Callback<PageListModel<List<GetReturnsDetaileModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Also takes BalanceManageParams and returns a page of GetReturnsDetaileModel.
        Call<RspModel<PageListModel<List<GetReturnsDetaileModel>>>> call = bookApiService.getReturnsDetaile(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<GetReturnsDetaileModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<GetReturnsDetaileModel>>>> call, Response<RspModel<PageListModel<List<GetReturnsDetaileModel>>>> response) {
                RspModel<PageListModel<List<GetReturnsDetaileModel>>> rspModel = response.body();
                // The success and rejection paths are the same as in the other page requests.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<GetReturnsDetaileModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("");
            }
        });
        return call;
    }

    //获取练车场信息
    public static Call getPracticePlaceList(DoRegisterParams model, final DataSource.Callback<GetPracticePlaceListModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Despite returning a list-named model, the payload is a single GetPracticePlaceListModel
        // object, not a PageListModel.
        Call<RspModel<GetPracticePlaceListModel>> call = bookApiService.getPracticePlaceList(model);
        call.enqueue(new Callback<RspModel<GetPracticePlaceListModel>>() {
            @Override
            public void onResponse(Call<RspModel<GetPracticePlaceListModel>> call, Response<RspModel<GetPracticePlaceListModel>> response) {
                RspModel<GetPracticePlaceListModel> rspModel = response.body();
                // The single object is forwarded from getData(), or null when the successful body
                // held none.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<GetPracticePlaceListModel>> call, Throwable t) {
                callback.onDataResponseFailed("");
            }
        });
        return call;
    }

    //添加教练银行卡信息
    public static Call addCoachBank(BalanceManageParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Card details travel in BalanceManageParams, the same request type as the balance and
        // withdrawal calls, and success yields only the message.
        Call<RspModel<String>> call = bookApiService.addCoachBank(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // A refused card, for example one the server rejects, reaches the callback through
                // decodeRspCode rather than this success branch.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //获取银行列表
    public static Call getBankList(final DataSource.Callback<PageListModel<List<GetBankListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The only service call in this class built with no arguments at all. The list of banks
        // depends on nothing the caller passes.
        Call<RspModel<PageListModel<List<GetBankListModel>>>> call = bookApiService.getBankList();
        call.enqueue(new Callback<RspModel<PageListModel<List<GetBankListModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<GetBankListModel>>>> call, Response<RspModel<PageListModel<List<GetBankListModel>>>> response) {
                RspModel<PageListModel<List<GetBankListModel>>> rspModel = response.body();
                // The page of GetBankListModel is forwarded unchanged.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<GetBankListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //获取提现记录列表
    public static Call getCarryList(BalanceManageParams model, final DataSource.Callback<PageListModel<List<GetCarryListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Uses BalanceManageParams and returns a page of GetCarryListModel records.
        Call<RspModel<PageListModel<List<GetCarryListModel>>>> call = bookApiService.getCarryList(model);
        call.enqueue(new Callback<RspModel<PageListModel<List<GetCarryListModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<GetCarryListModel>>>> call, Response<RspModel<PageListModel<List<GetCarryListModel>>>> response) {
                RspModel<PageListModel<List<GetCarryListModel>>> rspModel = response.body();
                // Empty pages count as success; only the server's flag or a null body sends the
                // result to decodeRspCode.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<GetCarryListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //资金管理页面接口
    public static Call balanceManage(BalanceManageParams model, final DataSource.Callback<BalanceManageModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Returns one BalanceManageModel for the whole page rather than a list.
        Call<RspModel<BalanceManageModel>> call = bookApiService.balanceManage(model);
        call.enqueue(new Callback<RspModel<BalanceManageModel>>() {
            @Override
            public void onResponse(Call<RspModel<BalanceManageModel>> call, Response<RspModel<BalanceManageModel>> response) {
                RspModel<BalanceManageModel> rspModel = response.body();
                // The model arrives exactly as converted. A caller that formats amounts from it
                // should check for null first.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<BalanceManageModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //教练删除银行卡信息
    public static Call delCoachBank(BalanceManageParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Deleting a card reports only text back. The card list has to be requested again through
        // the caller's own list call for the screen to change.
        Call<RspModel<String>> call = bookApiService.delCoachBank(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // The server message is forwarded on success; refusals go to decodeRspCode.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //教练设置默认银行卡
    public static Call setCoachBankDefault(BalanceManageParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Takes the same BalanceManageParams as the other card calls. Which card becomes the
        // default is decided by what the caller put in that object.
        Call<RspModel<String>> call = bookApiService.setCoachBankDefault(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // Success returns just the message; no updated card list is included.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //提现申请
    public static Call doCarryAct(BalanceManageParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The withdrawal request is sent once per call. Because a Call cannot be re-run,
        // resubmitting after a failure needs a fresh call to this method.
        Call<RspModel<String>> call = bookApiService.doCarryAct(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // Success yields the server's message text, and any balance change must be fetched
                // again, for example through balanceManage.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //忘记交易密码
    public static Call findPayPassword(SafetyManageParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // First of five calls, through editPassword, that take SafetyManageParams. Each sends that
        // object unchanged to its own service method.
        Call<RspModel<String>> call = bookApiService.findPayPassword(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // Only the message text comes back on success; a rejected request, for example one
                // with an unaccepted code, goes through decodeRspCode.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //修改交易密码
    public static Call editPayPassword(SafetyManageParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Sends SafetyManageParams to the edit endpoint. Field checks such as matching the old
        // value are not done in this method.
        Call<RspModel<String>> call = bookApiService.editPayPassword(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // The outcome reaches the caller as message text or as a decoded error, never as
                // data.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //设置交易密码
    public static Call setPayPassword(SafetyManageParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Same request type as the find and edit calls above, with a different service method.
        Call<RspModel<String>> call = bookApiService.setPayPassword(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // On success the caller receives getMsg(); nothing is stored locally here.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //忘记密码
    public static Call resetPwd(SafetyManageParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The reset call shares SafetyManageParams with the pay-password calls. Which fields the
        // caller must fill depends on the service and server, not on this method.
        Call<RspModel<String>> call = bookApiService.resetPwd(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // A successful reset delivers the message; every other body outcome is decoded by
                // DianComApi.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //修改密码
    public static Call editPassword(SafetyManageParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Last of the SafetyManageParams calls; like the others it changes nothing on the client.
        Call<RspModel<String>> call = bookApiService.editPassword(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // Reports success only through the message string.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //获取地区列表
    public static Call getRegionList(String region_id, final DataSource.Callback<PageListModel<List<RegionListModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The region id is passed as a plain String. Requesting child regions level by level means
        // calling this method again with each chosen id.
        Call<RspModel<PageListModel<List<RegionListModel>>>> call = bookApiService.getRegionList(region_id);
        call.enqueue(new Callback<RspModel<PageListModel<List<RegionListModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<RegionListModel>>>> call, Response<RspModel<PageListModel<List<RegionListModel>>>> response) {
                RspModel<PageListModel<List<RegionListModel>>> rspModel = response.body();
                // Forwards the page of RegionListModel. Nested levels are not merged here, so the
                // caller keeps track of the selection path.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<RegionListModel>>>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //编辑用户信息
    public static Call editUserInfo(EditUserInfoModel model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The request body type is EditUserInfoModel, a model class used as input rather than a
        // Params class. The server answer comes back only as text.
        Call<RspModel<String>> call = bookApiService.editUserInfo(model);
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // After a successful edit, fresh user data has to be loaded separately, for
                // example through getCoachInfo, because only the message is returned.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //获取我的页面数据
    public static Call editCoachPage(int coach_id, String coach_token, final DataSource.Callback<EditCoachPageModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Takes coach_id as an int, while getCoachInfo below takes it as a String. Callers must
        // convert to the matching type for each method.
        Call<RspModel<EditCoachPageModel>> call = bookApiService.editCoachPage(coach_id, coach_token);
        call.enqueue(new Callback<RspModel<EditCoachPageModel>>() {
            @Override
            public void onResponse(Call<RspModel<EditCoachPageModel>> call, Response<RspModel<EditCoachPageModel>> response) {
                RspModel<EditCoachPageModel> rspModel = response.body();
                // Delivers one EditCoachPageModel from the data field.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<EditCoachPageModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //获取用户信息
    public static Call getCoachInfo(String coach_id, String coach_token, final DataSource.Callback<LoginModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Returns the same LoginModel type as doLogin, so a caller can handle a refreshed profile
        // with the same code as a fresh login.
        Call<RspModel<LoginModel>> call = bookApiService.getCoachInfo(coach_id, coach_token);
        call.enqueue(new Callback<RspModel<LoginModel>>() {
            @Override
            public void onResponse(Call<RspModel<LoginModel>> call, Response<RspModel<LoginModel>> response) {
                RspModel<LoginModel> rspModel = response.body();
                // A token the server refuses still arrives as a non-null body with success() false
                // and is passed to decodeRspCode, which decides how the caller is told.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<LoginModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    /**
     * Sends the two credential strings as separate service arguments and yields a DoAuLoginModel
     * on success, in contrast to doLogin, which also sends a client id and yields a LoginModel.
     */
    public static Call doAuLogin(String coach_name, String coach_pwd, final DataSource.Callback<DoAuLoginModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The name and password are passed to the service exactly as received; no trimming or
        // hashing happens in this method.
        Call<RspModel<DoAuLoginModel>> call = bookApiService.doAuLogin(coach_name, coach_pwd);
        call.enqueue(new Callback<RspModel<DoAuLoginModel>>() {
            @Override
            public void onResponse(Call<RspModel<DoAuLoginModel>> call, Response<RspModel<DoAuLoginModel>> response) {
                RspModel<DoAuLoginModel> rspModel = response.body();
                // The model is forwarded only when the body is non-null and successful; rejected
                // credentials take the decodeRspCode path.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<DoAuLoginModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //上传图片
    public static Call uploadimage(String imagestr, int type, final DataSource.Callback<PageListModel<List<UploadimageModel>>> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The int type is turned into its decimal string before sending, so a type of 2 goes out
        // as "2". The image data is passed through untouched as imagestr.
        Call<RspModel<PageListModel<List<UploadimageModel>>>> call = bookApiService.uploadimage(imagestr, String.valueOf(type));
        call.enqueue(new Callback<RspModel<PageListModel<List<UploadimageModel>>>>() {
            @Override
            public void onResponse(Call<RspModel<PageListModel<List<UploadimageModel>>>> call, Response<RspModel<PageListModel<List<UploadimageModel>>>> response) {
                RspModel<PageListModel<List<UploadimageModel>>> rspModel = response.body();
                // The upload result is a page wrapping a List of UploadimageModel, even for one
                // image. The caller reads the entries from the page object.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<PageListModel<List<UploadimageModel>>>> call, Throwable t) {
                // Any transport error, which a large imagestr makes more likely, yields the same
                // fixed text. The upload is not retried here.
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //登录
    public static Call doLogin(String user_name, String user_pwd, String coach_client_id, final DataSource.Callback<LoginModel> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // Sends the user name, password and coach_client_id as three separate arguments. The
        // client id comes from the caller here, whereas sendCode reads it from UserAccount itself.
        Call<RspModel<LoginModel>> call = bookApiService.doLogin(user_name, user_pwd, coach_client_id);
        call.enqueue(new Callback<RspModel<LoginModel>>() {
            @Override
            public void onResponse(Call<RspModel<LoginModel>> call, Response<RspModel<LoginModel>> response) {
                RspModel<LoginModel> rspModel = response.body();
                // A successful login delivers the LoginModel; storing it is left to the caller's
                // callback, since this method keeps nothing.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getData());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<LoginModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }

    //注册
    public static Call doRegister(DoRegisterParams model, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The service returns RspModel<RegisterModel>, but the callback is typed String. On
        // success only the message is forwarded and the RegisterModel payload is discarded.
        Call<RspModel<RegisterModel>> call = bookApiService.doRegister(model);
        call.enqueue(new Callback<RspModel<RegisterModel>>() {
            @Override
            public void onResponse(Call<RspModel<RegisterModel>> call, Response<RspModel<RegisterModel>> response) {
                RspModel<RegisterModel> rspModel = response.body();
                // Because getMsg() is used, the callback sees the server text, not registration
                // data; the caller needs a separate login to obtain account details.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<RegisterModel>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        return call;
    }


    //发送短信
    public static Call sendCode(String user_mobile, String verify_type, final DataSource.Callback<String> callback) {

        DianComApiService bookApiService = DianComApi.remoteBookApiService();
        // The second argument is AppUtils.md5 of the mobile number with a fixed suffix appended,
        // so it changes with each number. The client id is read from
        // UserAccount.getCoach_client_id() when this line runs, so it must already be set by then.
        Call<RspModel<String>> call = bookApiService.sendCode(user_mobile, AppUtils.md5(user_mobile + "123456"), verify_type, UserAccount.getCoach_client_id());
        call.enqueue(new Callback<RspModel<String>>() {
            @Override
            public void onResponse(Call<RspModel<String>> call, Response<RspModel<String>> response) {
                RspModel<String> rspModel = response.body();
                // Success forwards the server's message. Send limits or refusals come back as a
                // failed body and go to decodeRspCode.
                if (rspModel != null && rspModel.success())
                    callback.onDataResponseSucceed(rspModel.getMsg());
                else
                    DianComApi.decodeRspCode(rspModel, callback);
            }

            @Override
            public void onFailure(Call<RspModel<String>> call, Throwable t) {
                callback.onDataResponseFailed("网络错误");
            }
        });
        // Returning the Call lets a countdown screen cancel a pending send; cancellation is then
        // reported through onFailure with the fixed text.
        return call;
    }
}
