/*
 * Declares the Retrofit endpoints of the coach app. Each method maps one relative api path to a
 * POST and returns an unstarted Call that the caller must execute or enqueue. Every response is
 * wrapped in RspModel, and paged lists come as a PageListModel holding a List of row models plus
 * the is_last flag. Methods taking a params object send it as the request body through the
 * configured converter. @FormUrlEncoded methods send each @Field as a form pair, and Retrofit
 * leaves out fields whose value is null. getBankList takes no arguments, so its POST goes out with
 * an empty body.
 */
package com.bellanor.yishuncoach.mvp.api.factory;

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

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 网络请求接口：带参数模型的请求以 JSON 发送，普通参数以表单发送
 */
public interface DianComApiService {

    //教练选择练车场
    @POST("api/coachSelectPlace")
    Call<RspModel<String>> coachSelectPlace(@Body ApplyPracticeplaceParams model);

    //申请练车场
    @POST("api/applyPracticeplace")
    Call<RspModel<String>> applyPracticeplace(@Body ApplyPracticeplaceParams model);

    //练车场申请列表
    @POST("api/getPracticeplaceApplyList")
    Call<RspModel<PageListModel<List<PracticeplaceApplyListModel>>>> getPracticeplaceApplyList(@Body DoRegisterParams model);

    //练车场选择列表
    @POST("api/getPracticeplaceSelectList")
    Call<RspModel<PageListModel<List<PracticeplaceSelectListModel>>>> getPracticeplaceSelectList(@Body DoRegisterParams model);

    //获取练车场申请信息
    @POST("api/getApplyPlaceInfo")
    Call<RspModel<GetApplyPlaceInfoModel>> getApplyPlaceInfo(@Body ApplyPracticeplaceParams model);

    //教练获取班级列表接口
    @POST("api/getBanjiList")
    Call<RspModel<PageListModel<List<BanjiListModel>>>> getBanjiList(@Body PublishCourseParams model);

    //获取培训场状态计费项目
    @POST("api/getStyleCharge")
    Call<RspModel<String>> getStyleCharge(@Body PublishCourseParams model);

    //教练删除顺风车地址
    @POST("api/delCoachShunfeng")
    Call<RspModel<String>> delCoachShunfeng(@Body ShunFengParams model);

    //教练顺风车地址列表
    @POST("api/getCoachShunfengList")
    Call<RspModel<PageListModel<List<CoachShunfengListModel>>>> getCoachShunfengList(@Body ShunFengParams model);

    //教练添加顺风车地址
    @POST("api/addCoachShunfeng")
    Call<RspModel<String>> addCoachShunfeng(@Body ShunFengParams model);

    //教练申请加时
    @POST("api/coachApplyCourseOvert")
    Call<RspModel<String>> coachApplyCourseOvert(@Body PubCoachCourseParams model);

    //获取应用信息
    @FormUrlEncoded
    @POST("api/getAppInfo")
    Call<RspModel<GetAppInfoModel>> getAppInfo(@Field("app_type") int app_type, @Field("app_style") int app_style);

    //我的学员列表
    @POST("api/getMystudentsList")
    Call<RspModel<PageListModel<List<GetMystudentsListModel>>>> getMystudentsList(@Body MystudentsListParams model);

    //教练我的学员详情
    @POST("api/getMystudentsDetail")
    Call<RspModel<GetMystudentsDetailModel>> getMystudentsDetail(@Body PubCoachCourseParams model);

    //我的课程详情
    @POST("api/getMyCourseDetail")
    Call<RspModel<GetMyCourseDetailModel>> getMyCourseDetail(@Body PubCoachCourseParams model);

    //教练确认申请
    @POST("api/coachConfirmApply")
    Call<RspModel<String>> coachConfirmApply(@Body PubCoachCourseParams model);

    //请求获取训练时间列表
    @POST("api/getcPracticeTimeList")
    Call<RspModel<PageListModel<List<PracticeTimeListModel>>>> getcPracticeTimeList(@Body BalanceManageParams model);

    //选择练车场
    @POST("api/getSeletcPlaceList")
    Call<RspModel<PageListModel<List<GetSeletcPlaceListModel>>>> getSeletcPlaceList(@Body PubCoachCourseParams model);

    //发布课时信息
    @POST("api/editCoachCoursePage")
    Call<RspModel<EditCoachCoursePageModel>> editCoachCoursePage(@Body PubCoachCourseParams model);

    //发布课时
    @POST("api/pubCoachCourse")
    Call<RspModel<String>> pubCoachCourse(@Body PubCoachCourseParams model);

    //教练我的课程列表
    @POST("api/getMyCourseList")
    Call<RspModel<PageListModel<List<MyCourseListNewModel>>>> getMyCourseList(@Body BalanceManageParams model);

    //练车场详情
    @POST("api/getPracticePlaceDetail")
    Call<RspModel<PracticePlaceDetailModel>> getPracticePlaceDetail(@Body DoRegisterParams model);

    //我的学费列表
    @POST("api/tuitionManagement")
    Call<RspModel<PageListModel<List<TuitionManageModel>>>> tuitionManagement(@Body DoRegisterParams model);

    //我的评价列表
    @POST("api/getMyComment")
    Call<RspModel<PageListModel<List<GetMyCommentModel>>>> getMyComment(@Body BalanceManageParams model);

    //我的收益列表
    @POST("api/getReturnsDetaile")
    Call<RspModel<PageListModel<List<GetReturnsDetaileModel>>>> getReturnsDetaile(@Body BalanceManageParams model);

    //获取练车场信息
    @POST("api/getPracticePlaceList")
    Call<RspModel<GetPracticePlaceListModel>> getPracticePlaceList(@Body DoRegisterParams model);

    //添加教练银行卡信息
    @POST("api/addCoachBank")
    Call<RspModel<String>> addCoachBank(@Body BalanceManageParams model);

    //获取银行列表
    @POST("api/getBankList")
    Call<RspModel<PageListModel<List<GetBankListModel>>>> getBankList();

    //获取提现记录列表
    @POST("api/getCarryList")
    Call<RspModel<PageListModel<List<GetCarryListModel>>>> getCarryList(@Body BalanceManageParams model);

    //资金管理页面接口
    @POST("api/balanceManage")
    Call<RspModel<BalanceManageModel>> balanceManage(@Body BalanceManageParams model);

    //教练删除银行卡信息
    @POST("api/delCoachBank")
    Call<RspModel<String>> delCoachBank(@Body BalanceManageParams model);

    //教练设置默认银行卡
    @POST("api/setCoachBankDefault")
    Call<RspModel<String>> setCoachBankDefault(@Body BalanceManageParams model);

    //提现申请
    @POST("api/doCarryAct")
    Call<RspModel<String>> doCarryAct(@Body BalanceManageParams model);

    //忘记交易密码
    @POST("api/findPayPassword")
    Call<RspModel<String>> findPayPassword(@Body SafetyManageParams model);

    //修改交易密码
    @POST("api/editPayPassword")
    Call<RspModel<String>> editPayPassword(@Body SafetyManageParams model);

    //设置交易密码
    @POST("api/setPayPassword")
    Call<RspModel<String>> setPayPassword(@Body SafetyManageParams model);

    //忘记密码
    @POST("api/resetPwd")
    Call<RspModel<String>> resetPwd(@Body SafetyManageParams model);

    //修改密码
    @POST("api/editPassword")
    Call<RspModel<String>> editPassword(@Body SafetyManageParams model);

    //获取地区列表
    @FormUrlEncoded
    @POST("api/getRegionList")
    Call<RspModel<PageListModel<List<RegionListModel>>>> getRegionList(@Field("region_id") String region_id);

    //编辑用户信息
    @POST("api/editUserInfo")
    Call<RspModel<String>> editUserInfo(@Body EditUserInfoModel model);

    //获取我的页面数据
    @FormUrlEncoded
    @POST("api/editCoachPage")
    Call<RspModel<EditCoachPageModel>> editCoachPage(@Field("coach_id") int coach_id, @Field("coach_token") String coach_token);

    //获取用户信息
    @FormUrlEncoded
    @POST("api/getCoachInfo")
    Call<RspModel<LoginModel>> getCoachInfo(@Field("coach_id") String coach_id, @Field("coach_token") String coach_token);

    /**
     * Posts coach_name and coach_pwd as two form fields and decodes data as DoAuLoginModel.
     * doLogin differs: it sends user_name, user_pwd and coach_client_id and returns LoginModel.
     * The password goes out exactly as the caller passes it; nothing here hashes it. A business
     * error carried in code still reaches onResponse; only network or parsing failures reach
     * onFailure, so callers must check success().
     */
    @FormUrlEncoded
    @POST("api/doAuLogin")
    Call<RspModel<DoAuLoginModel>> doAuLogin(@Field("coach_name") String coach_name, @Field("coach_pwd") String coach_pwd);

    //上传图片
    @FormUrlEncoded
    @POST("api/uploadimage")
    Call<RspModel<PageListModel<List<UploadimageModel>>>> uploadimage(@Field("imagestr") String imagestr, @Field("type") String type);

    //登录
    @FormUrlEncoded
    @POST("api/doLogin")
    Call<RspModel<LoginModel>> doLogin(@Field("user_name") String user_name, @Field("user_pwd") String user_pwd, @Field("coach_client_id") String coach_client_id);

    //注册
    @POST("api/doRegister")
    Call<RspModel<RegisterModel>> doRegister(@Body DoRegisterParams model);

    //发送短信
    @FormUrlEncoded
    @POST("api/sendCode")
    Call<RspModel<String>> sendCode(@Field("user_mobile") String user_mobile, @Field("sign") String sign, @Field("verify_type") String verify_type, @Field("coach_client_id") String coach_client_id);
}
