/*
 * Keeps the signed-in coach's login details and profile in static fields shared across the
 * process, and mirrors them into one private SharedPreferences file named after this class.
 * updateUserAccount copies a LoginModel into the fields and then writes them all through save.
 * loginOut clears the login fields and writes again. load fills the fields back from the file, and
 * it must run before the getters can return persisted values; until then strings read as null and
 * ints as 0. The plain setters change memory only, while setPushId and saveUserClientId each write
 * their single key at once.
 */
package com.bellanor.yishuncoach.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bellanor.yishuncoach.base.BaseApplication;
import com.bellanor.yishuncoach.utils.LogUtils;

/**
 * 缓存我们的一些用户信息
 */
public class UserAccount {

    /**
     * The login name and password decide isEverLogin; after load they are never null, since
     * missing keys come back as empty strings.
     */
    private static String login_user_name;        // 登录用户名
    private static String login_user_pwd;        // 登录密码
    private static int coach_id;        // 教练ID
    private static String coach_token;        // 教练TOKEN
    private static String coach_balance;        // 余额
    private static String coach_client_id;
    private static String region_id;
    private static String coach_realname;        // 真实姓名
    private static int coach_gender;        // 性别
    private static String coach_pic;        // 头像URL
    private static String coach_email;        // 邮箱
    private static String coach_address;        // 地址
    private static String coach_mobile;        // 手机号
    private static String coach_label;        // 特色签名
    private static int coach_koubei_sum;        // 好评数
    private static int coach_comment_sum;        // 总评论数
    private static int coach_students_num;        // 学员数
    private static String region_name;
    private static String hx;
    private static String kefu;
    private static int is_set_pay_pwd;        // 是否设置支付密码
    /**
     * Not taken from LoginModel; it changes only through setPushId or setPush_id, and each full
     * save writes whatever value is current.
     */
    private static String push_id;        // 推送消息ID

    /**
     * Name and password are replaced only when the model's user name is non-empty. Any exception,
     * such as a null result from getCoachArr(), is caught and logged under the tag "ProfitApp".
     * Fields assigned before the failure keep their new values, and save is skipped, so memory and
     * storage can differ until the next save.
     */
    public static void updateUserAccount(LoginModel loginModel) {
        try{
            if (!TextUtils.isEmpty(loginModel.getLogin_user_name())) {
                login_user_name = loginModel.getLogin_user_name();
            }
            if (!TextUtils.isEmpty(loginModel.getLogin_user_name())) {
                login_user_pwd = loginModel.getLogin_user_pwd();
            }
            // From here on every field is overwritten, even with null or zero, because no
            // emptiness check is made.
            coach_id = loginModel.getCoachArr().getCoach_id();
            coach_token = loginModel.getCoachArr().getCoach_token();
            coach_balance = loginModel.getCoachArr().getCoach_balance();
            coach_client_id = loginModel.getCoachArr().getCoach_client_id();
            region_id = loginModel.getCoachArr().getRegion_id();
            coach_realname = loginModel.getCoachArr().getCoach_realname();
            coach_gender = loginModel.getCoachArr().getCoach_gender();
            coach_pic = loginModel.getCoachArr().getCoach_pic();
            coach_email = loginModel.getCoachArr().getCoach_email();
            coach_address = loginModel.getCoachArr().getCoach_address();
            coach_mobile = loginModel.getCoachArr().getCoach_mobile();
            coach_label = loginModel.getCoachArr().getCoach_label();
            coach_koubei_sum = loginModel.getCoachArr().getCoach_koubei_sum();
            coach_comment_sum = loginModel.getCoachArr().getCoach_comment_sum();
            coach_students_num = loginModel.getCoachArr().getCoach_students_num();
            region_name = loginModel.getCoachArr().getRegion_name();
            kefu = loginModel.getCoachArr().getKefu();
            hx = loginModel.getCoachArr().getHx();
            is_set_pay_pwd = loginModel.getCoachArr().getIs_set_pay_pwd();
            save(BaseApplication.getInstance().getApplicationContext());
        }catch(Exception e){
            LogUtils.e("ProfitApp", e.toString());
        }
    }

    /**
     * True only when both name and password are non-empty. TextUtils.isEmpty treats null and ""
     * alike, so this works before load, when the fields are null, and after load with missing
     * keys, when they are "".
     */
    public static boolean isEverLogin() {
        return !TextUtils.isEmpty(login_user_name) && !TextUtils.isEmpty(login_user_pwd);
    }

    /**
     * Clears only name, password, coach id and token, and always returns true. The rest of the
     * profile stays in memory and is written again. Because the cleared strings are null,
     * putString removes those keys, so a later load reads them as "" and isEverLogin returns
     * false.
     */
    public static boolean loginOut(){
        login_user_name = null;
        login_user_pwd = null;
        coach_id = 0;
        coach_token = null;
        save(BaseApplication.getInstance().getApplicationContext());
        return true;
    }

    /**
     * Writes every field in one editor batch. apply updates the in-memory preferences at once and
     * writes to disk in the background, so a load right after sees the new values.
     */
    private static void save(Context context) {
        // 数据持久化
        SharedPreferences sp = context.getSharedPreferences(UserAccount.class.getName(), Context.MODE_PRIVATE);
        sp.edit()
                .putInt(COACH_ID, coach_id)
                .putString(COACH_TOKEN, coach_token)
                .putString(COACH_BALANCE, coach_balance)
                .putString(COACHE_CLIENT_ID, coach_client_id)
                .putString(REGION_ID, region_id)
                .putString(COACH_REALNAME, coach_realname)
                .putInt(COACH_GENDER, coach_gender)
                .putString(COACH_PIC, coach_pic)
                .putString(COACH_EMAIL, coach_email)
                .putString(COACH_ADDRESS, coach_address)
                .putString(COACH_MOBILE, coach_mobile)
                .putString(COACH_LABEL, coach_label)
                .putInt(COACH_KOUBEI_SUM, coach_koubei_sum)
                .putInt(COACH_COMMENT_SUM, coach_comment_sum)
                .putInt(COACH_STUDENTS_NUM, coach_students_num)
                .putString(REGION_NAME, region_name)
                .putString(HX, hx)
                .putInt(IS_SET_PAY_PWD, is_set_pay_pwd)
                .putString(PUSH_ID, push_id)
                .putString(KEFU, kefu)
                .putString(LOGIN_USER_PWD, login_user_name)
                .putString(LOGIN_USER_NAME, login_user_pwd)
                .apply();
    }

    /**
     * Overwrites every field, including ones set in memory earlier, using "" for missing strings
     * and 0 for missing ints.
     */
    public static void load(Context context) {
        SharedPreferences sp = context.getSharedPreferences(UserAccount.class.getName(), Context.MODE_PRIVATE);
        coach_id = sp.getInt(COACH_ID, 0);
        coach_token = sp.getString(COACH_TOKEN, "");
        coach_balance = sp.getString(COACH_BALANCE, "");
        coach_client_id = sp.getString(COACHE_CLIENT_ID, "");
        region_id = sp.getString(REGION_ID, "");
        coach_realname = sp.getString(COACH_REALNAME, "");
        coach_gender = sp.getInt(COACH_GENDER,0);
        coach_pic = sp.getString(COACH_PIC, "");
        coach_email = sp.getString(COACH_EMAIL, "");
        coach_address = sp.getString(COACH_ADDRESS, "");
        coach_mobile = sp.getString(COACH_MOBILE, "");
        coach_label = sp.getString(COACH_LABEL, "");
        coach_koubei_sum = sp.getInt(COACH_KOUBEI_SUM, 0);
        coach_comment_sum = sp.getInt(COACH_COMMENT_SUM, 0);
        coach_students_num = sp.getInt(COACH_STUDENTS_NUM, 0);
        region_name = sp.getString(REGION_NAME, "");
        hx = sp.getString(HX, "");
        is_set_pay_pwd = sp.getInt(IS_SET_PAY_PWD, 0);
        push_id = sp.getString(PUSH_ID, "");
        kefu = sp.getString(KEFU, "");
        // Follows the crossed pairing used in save: the name comes from the LOGIN_USER_PWD key.
        login_user_name = sp.getString(LOGIN_USER_PWD, "");
        login_user_pwd = sp.getString(LOGIN_USER_NAME, "");
    }

    /**
     * Persists only the PUSH_ID key and rewrites no other value; it uses the same file name, so
     * load later finds it.
     */
    public static void setPushId(String pushId) {
        push_id = pushId;
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(UserAccount.class.getName(), Context.MODE_PRIVATE);
        sp.edit().putString(PUSH_ID, pushId).apply();
    }

    /**
     * Key names in the preferences file. Renaming one makes earlier saved values fall back to the
     * default in load.
     */
    private static final String COACH_ID = "coach_id";
    private static final String COACH_TOKEN = "coach_token";
    private static final String COACH_BALANCE = "coach_balance";
    private static final String COACHE_CLIENT_ID = "coach_client_id";
    private static final String REGION_ID = "region_id";
    private static final String COACH_REALNAME = "coach_realname";
    private static final String COACH_GENDER = "coach_gender";
    private static final String COACH_PIC = "coach_pic";
    private static final String COACH_EMAIL = "coach_email";
    private static final String COACH_ADDRESS = "coach_address";
    private static final String COACH_MOBILE = "coach_mobile";
    private static final String COACH_LABEL = "coach_label";
    private static final String COACH_KOUBEI_SUM = "coach_koubei_sum";
    private static final String COACH_COMMENT_SUM = "coach_comment_sum";
    private static final String COACH_STUDENTS_NUM = "coach_students_num";

    public static int getCoach_id() {
        return coach_id;
    }

    /**
     * Setters like this change memory only; the value reaches storage on the next full save from
     * updateUserAccount or loginOut.
     */
    public static void setCoach_id(int coach_id) {
        UserAccount.coach_id = coach_id;
    }

    public static String getCoach_token() {
        return coach_token;
    }

    public static void setCoach_token(String coach_token) {
        UserAccount.coach_token = coach_token;
    }

    public static String getCoach_balance() {
        return coach_balance;
    }

    public static void setCoach_balance(String coach_balance) {
        UserAccount.coach_balance = coach_balance;
    }

    public static String getCoach_client_id() {
        return coach_client_id;
    }

    public static void setCoach_client_id(String coach_client_id) {
        UserAccount.coach_client_id = coach_client_id;
    }

    public static String getRegion_id() {
        return region_id;
    }

    public static void setRegion_id(String region_id) {
        UserAccount.region_id = region_id;
    }

    public static String getCoach_realname() {
        return coach_realname;
    }

    public static void setCoach_realname(String coach_realname) {
        UserAccount.coach_realname = coach_realname;
    }

    public static int getCoach_gender() {
        return coach_gender;
    }

    public static void setCoach_gender(int coach_gender) {
        UserAccount.coach_gender = coach_gender;
    }

    public static String getCoach_pic() {
        return coach_pic;
    }

    public static void setCoach_pic(String coach_pic) {
        UserAccount.coach_pic = coach_pic;
    }

    public static String getCoach_email() {
        return coach_email;
    }

    public static void setCoach_email(String coach_email) {
        UserAccount.coach_email = coach_email;
    }

    public static String getCoach_address() {
        return coach_address;
    }

    public static void setCoach_address(String coach_address) {
        UserAccount.coach_address = coach_address;
    }

    public static String getCoach_mobile() {
        return coach_mobile;
    }

    public static void setCoach_mobile(String coach_mobile) {
        UserAccount.coach_mobile = coach_mobile;
    }

    public static String getCoach_label() {
        return coach_label;
    }

    public static void setCoach_label(String coach_label) {
        UserAccount.coach_label = coach_label;
    }

    public static int getCoach_koubei_sum() {
        return coach_koubei_sum;
    }

    public static void setCoach_koubei_sum(int coach_koubei_sum) {
        UserAccount.coach_koubei_sum = coach_koubei_sum;
    }

    public static int getCoach_comment_sum() {
        return coach_comment_sum;
    }

    public static void setCoach_comment_sum(int coach_comment_sum) {
        UserAccount.coach_comment_sum = coach_comment_sum;
    }

    public static int getCoach_students_num() {
        return coach_students_num;
    }

    public static void setCoach_students_num(int coach_students_num) {
        UserAccount.coach_students_num = coach_students_num;
    }

    public static String getRegion_name() {
        return region_name;
    }

    public static void setRegion_name(String region_name) {
        UserAccount.region_name = region_name;
    }

    private static final String REGION_NAME = "region_name";

    public static String getHx() {
        return hx;
    }

    public static void setHx(String hx) {
        UserAccount.hx = hx;
    }

    private static final String HX = "hx";

    public static int getIs_set_pay_pwd() {
        return is_set_pay_pwd;
    }

    public static void setIs_set_pay_pwd(int is_set_pay_pwd) {
        UserAccount.is_set_pay_pwd = is_set_pay_pwd;
    }

    private static final String IS_SET_PAY_PWD = "is_set_pay_pwd";

    public static String getPush_id() {
        return push_id;
    }

    /**
     * Unlike setPushId, leaves the stored PUSH_ID unchanged until the next full save.
     */
    public static void setPush_id(String push_id) {
        UserAccount.push_id = push_id;
    }

    private static final String PUSH_ID = "PUSH_ID";

    public static String getLogin_user_pwd() {
        return login_user_pwd;
    }

    public static void setLogin_user_pwd(String login_user_pwd) {
        UserAccount.login_user_pwd = login_user_pwd;
    }

    private static final String LOGIN_USER_PWD = "login_user_pwd";

    public static String getKefu() {
        return kefu;
    }

    public static void setKefu(String kefu) {
        UserAccount.kefu = kefu;
    }

    private static final String KEFU = "kefu";

    public static String getLogin_user_name() {
        return login_user_name;
    }

    public static void setLogin_user_name(String login_user_name) {
        UserAccount.login_user_name = login_user_name;
    }

    private static final String LOGIN_USER_NAME = "login_user_name";

    /**
     * Writes only the client id key, so it survives a restart without a full save; a later
     * updateUserAccount replaces it with the model's value.
     */
    public static void saveUserClientId(String clietId) {
        UserAccount.setCoach_client_id(clietId);
        SharedPreferences sp = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(UserAccount.class.getName(), Context.MODE_PRIVATE);
        sp.edit().putString(COACHE_CLIENT_ID, clietId).apply();
    }
}
