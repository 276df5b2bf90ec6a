// Stand-in for the app's backend server: sign-in, registration, profile, passwords, money endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.okMsg;
import static stubserver.Store.i;
import static stubserver.Store.m;
import static stubserver.Store.money;
import static stubserver.Store.s;

/** Endpoints of sign-in, registration, profile, SMS, passwords, uploads, catalogues and money. */
final class AccountApi extends Api {
    private static final int MAX_IMAGE = 5 * 1024 * 1024;
    private final Sms sms;

    AccountApi(Store db, Sms sms) {
        super(db);
        this.sms = sms;
    }

    @Override
    void register(Map<String, StubServer.Handler> api) {
        api.put("doLogin", this::doLogin);
        api.put("doAuLogin", this::doAuLogin);
        api.put("doRegister", this::doRegister);
        api.put("editCoachPage", this::editCoachPage);
        api.put("getCoachInfo", r -> ok(obj("coachArr", coachArr(auth(r), r))));
        api.put("editUserInfo", this::editUserInfo);
        api.put("uploadimage", this::uploadimage);
        api.put("sendCode", this::sendCode);
        api.put("resetPwd", this::resetPwd);
        api.put("editPassword", this::editPassword);
        api.put("setPayPassword", this::setPayPassword);
        api.put("editPayPassword", this::editPayPassword);
        api.put("findPayPassword", this::findPayPassword);
        api.put("getAppInfo", this::getAppInfo);
        api.put("getRegionList", this::getRegionList);
        api.put("getBankList", this::getBankList);
        api.put("balanceManage", this::balanceManage);
        api.put("addCoachBank", this::addCoachBank);
        api.put("delCoachBank", this::delCoachBank);
        api.put("setCoachBankDefault", this::setCoachBankDefault);
        api.put("doCarryAct", this::doCarryAct);
        api.put("getCarryList", this::getCarryList);
        api.put("getReturnsDetaile", this::getReturnsDetaile);
    }

    // ---- sign-in and registration ----

    private JsonObject checkLogin(StubServer.Req r) throws StubServer.Fail {
        String name = r.str("user_name", "coach_name", "coach_mobile");
        String pwd = r.str("user_pwd", "coach_pwd");
        if (name == null) throw fail("请输入手机号");
        if (pwd == null) throw fail("请输入密码");
        JsonObject c = db.coachByMobile(name.trim());
        if (c == null) throw fail("账号不存在");
        if (!Store.hash(pwd).equals(s(c, "pwd_hash"))) throw fail("密码错误");
        return c;
    }

    private JsonObject doLogin(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = checkLogin(r);
        if (i(c, "coach_is_audit") == 0) throw fail("账号审核中，请耐心等待");
        if (i(c, "coach_is_audit") == 2) throw fail("审核未通过：" + s(c, "coach_audit_reason"));
        if (r.str("coach_client_id") != null) c.addProperty("coach_client_id", r.str("coach_client_id"));
        return ok(obj("coachArr", coachArr(c, r)));
    }

    private JsonObject doAuLogin(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = checkLogin(r);
        return ok(obj("coach_id", i(c, "coach_id"), "coach_token", s(c, "coach_token"),
                "coach_is_audit", i(c, "coach_is_audit"), "coach_audit_reason", s(c, "coach_audit_reason")));
    }

    /** LoginModel.coachArr, computed from the current data. */
    private JsonObject coachArr(JsonObject c, StubServer.Req r) {
        int id = i(c, "coach_id");
        int comments = 0, good = 0;
        for (JsonObject cm : db.where("comments", "coach_id", id)) {
            if (i(cm, "coach_comment_is_delete") != 0) continue;
            comments++;
            if (m(cm, "coach_comment_pingfen").compareTo(new BigDecimal(4)) >= 0) good++;
        }
        Set<Integer> students = new HashSet<>();
        for (JsonObject o : db.where("orders", "coach_id", id)) students.add(i(o, "user_id"));
        JsonObject o = obj("coach_id", id, "coach_balance", money(db.balance(id)),
                "region_id", i(c, "region_id") == 0 ? "" : String.valueOf(i(c, "region_id")),
                "coach_gender", i(c, "coach_gender"), "coach_pic", r.url(s(c, "coach_pic")),
                "coach_koubei_sum", good, "coach_comment_sum", comments, "coach_students_num", students.size(),
                "region_name", db.regionPath(i(c, "region_id")), "is_set_pay_pwd", s(c, "pay_hash").isEmpty() ? 0 : 1,
                "kefu", s(db.config, "kefu"));
        return strs(o, c, "coach_token", "coach_client_id", "coach_realname", "coach_email", "coach_address",
                "coach_mobile", "coach_label", "hx");
    }

    private JsonObject doRegister(StubServer.Req r) throws StubServer.Fail {
        JsonObject c;
        String pwd = null;
        if (r.num("coach_id") != 0 || r.str("coach_token") != null) {
            c = auth(r);
            if (i(c, "coach_is_audit") == 1) throw fail("账号已审核通过，无需重新提交");
        } else {
            c = null;
            String mobile = r.need("coach_mobile", "请输入手机号");
            if (!mobileOk(mobile)) throw fail("手机号格式不正确");
            if (db.coachByMobile(mobile) != null) throw fail("该手机号已注册");
            pwd = r.need("coach_pwd", "请输入密码");
            checkPassword(pwd);
        }
        String name = r.need("coach_realname", "请输入真实姓名");
        String auth = Store.rel(r.need("coach_auth_pic", "请上传教练照片"));
        String z = Store.rel(r.need("coach_idcard_z", "请上传身份证正面照片"));
        String f = Store.rel(r.need("coach_idcard_f", "请上传身份证反面照片"));
        String d = Store.rel(r.need("coach_idcard_c", "请上传驾驶证照片"));
        if (c == null) {
            String mobile = r.str("coach_mobile").trim();
            db.useCode(mobile, "1", r.str("validate_code"));
            c = new JsonObject();
            int id = db.nextId("coaches", "coach_id");
            c.addProperty("coach_id", id);
            c.addProperty("coach_mobile", mobile);
            c.addProperty("pwd_hash", Store.hash(pwd));
            c.addProperty("pay_hash", "");
            c.addProperty("coach_token", Store.newToken());
            c.addProperty("hx", "coach_" + id);
            c.addProperty("coach_gender", 0);
            c.addProperty("region_id", 0);
            c.addProperty("coach_addtime", Store.now());
            c.addProperty("coach_client_id", r.str("coach_client_id") == null ? "" : r.str("coach_client_id"));
            db.t("coaches").add(c);
        }
        c.addProperty("coach_realname", name);
        c.addProperty("coach_auth_pic", auth);
        c.addProperty("coach_pic", auth.split(",")[0]);
        c.addProperty("coach_idcard_z", z);
        c.addProperty("coach_idcard_f", f);
        c.addProperty("coach_idcard_c", d);
        c.addProperty("coach_is_audit", 0);
        c.addProperty("coach_audit_reason", "");
        return StubServer.envelope(StubServer.OK, "提交成功，请等待审核", new JsonObject());
    }

    private JsonObject editCoachPage(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        JsonObject a = obj("coach_id", i(c, "coach_id"), "coach_realname", s(c, "coach_realname"),
                "coach_idcard_z", r.url(s(c, "coach_idcard_z")), "coach_idcard_f", r.url(s(c, "coach_idcard_f")),
                "coach_idcard_c", r.url(s(c, "coach_idcard_c")), "coach_auth_picArr", Store.urls(r, s(c, "coach_auth_pic")));
        return ok(obj("coacharr", a));
    }

    private JsonObject editUserInfo(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        int gender = r.num("coach_gender");
        if (gender < 0 || gender > 2) throw fail("性别参数错误");
        int region = r.num("region_id");
        if (region != 0 && db.region(region) == null) throw fail("所选地区不存在");
        String email = r.str("coach_email");
        if (email != null && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("邮箱格式不正确");
        if (r.str("coach_pic") != null) c.addProperty("coach_pic", Store.rel(r.str("coach_pic")));
        if (gender != 0) c.addProperty("coach_gender", gender);
        if (region != 0) c.addProperty("region_id", region);
        if (email != null) c.addProperty("coach_email", email.trim());
        if (r.str("coach_address") != null) c.addProperty("coach_address", r.str("coach_address").trim());
        if (r.str("coach_label") != null) c.addProperty("coach_label", r.str("coach_label").trim());
        return okMsg("保存成功");
    }

    /** Stores each base64 image of imagestr (several may be joined by "," or "|"). */
    private JsonObject uploadimage(StubServer.Req r) throws StubServer.Fail {
        String all = r.need("imagestr", "请选择图片").replaceAll("data:[^;,]*;base64,", "").replace(' ', '+');
        String type = r.str("type") == null ? "0" : String.valueOf(Math.max(0, r.num("type")));
        List<byte[]> images = new ArrayList<>();
        for (String part : all.split("[,|]")) {
            if (part.trim().isEmpty()) continue;
            byte[] b;
            try {
                b = Base64.getMimeDecoder().decode(part);
            } catch (IllegalArgumentException e) {
                throw fail("图片数据不正确");
            }
            if (b.length > MAX_IMAGE) throw fail("图片不能超过5MB");
            if (extension(b) == null) throw fail("图片格式不正确");
            images.add(b);
        }
        if (images.isEmpty()) throw fail("请选择图片");
        JsonArray list = new JsonArray();
        for (byte[] b : images) {
            String path = "uploads/" + type + "/" + (db.uploads.size() + 1) + "." + extension(b);
            db.uploads.put(path, b);
            list.add(obj("url", r.url(path)));
        }
        return ok(obj("list", list, "is_last", true));
    }

    private static String extension(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) return "jpg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return "gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E'
                && b[10] == 'B' && b[11] == 'P') return "webp";
        if (b.length > 14 && b[0] == 'B' && b[1] == 'M') return "bmp";
        return null;
    }

    // ---- SMS codes and passwords ----

    /** verify_type 1 registration, 2 forgotten login password, 4 forgotten pay password. */
    private JsonObject sendCode(StubServer.Req r) throws StubServer.Fail {
        String mobile = r.need("user_mobile", "请输入手机号");
        if (!mobileOk(mobile)) throw fail("手机号格式不正确");
        String sign = r.str("sign");
        if (sign == null || !sign.trim().equalsIgnoreCase(Store.md5(mobile + "123456"))) throw fail("签名错误");
        String type = r.str("verify_type");
        if (!"1".equals(type) && !"2".equals(type) && !"4".equals(type)) throw fail("验证码类型错误");
        boolean known = db.coachByMobile(mobile) != null;
        if ("1".equals(type) && known) throw fail("该手机号已注册");
        if (!"1".equals(type) && !known) throw fail("该手机号未注册");
        String code = db.newCode(mobile, type);
        if (code == null) throw fail("验证码发送过于频繁，请稍后再试");
        sms.send(mobile, "您的验证码为" + code + "，10分钟内有效，请勿泄露给他人。");
        return okMsg("验证码已发送");
    }

    private static void checkPassword(String pwd) throws StubServer.Fail {
        if (pwd.length() < 6 || pwd.length() > 20 || pwd.contains(" ")) throw fail("密码须为6-20位字符");
    }

    private static void checkPayPassword(String pay, String again) throws StubServer.Fail {
        if (pay == null) throw fail("请输入支付密码");
        if (!pay.matches("\\d{6}")) throw fail("支付密码须为6位数字");
        if (!pay.equals(again)) throw fail("两次输入的支付密码不一致");
    }

    private JsonObject resetPwd(StubServer.Req r) throws StubServer.Fail {
        String mobile = r.need("coach_mobile", "请输入手机号");
        if (!mobileOk(mobile)) throw fail("手机号格式不正确");
        JsonObject c = db.coachByMobile(mobile);
        if (c == null) throw fail("该手机号未注册");
        String pwd = r.need("coach_pwd", "请输入新密码");
        checkPassword(pwd);
        if (!pwd.equals(r.str("re_coach_pwd"))) throw fail("两次输入的密码不一致");
        db.useCode(mobile, "2", r.str("validate_code"));
        c.addProperty("pwd_hash", Store.hash(pwd));
        return okMsg("密码重置成功，请重新登录");
    }

    private JsonObject editPassword(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        String old = r.need("old_coach_pwd", "请输入原密码");
        if (!Store.hash(old).equals(s(c, "pwd_hash"))) throw fail("原密码错误");
        String pwd = r.need("coach_pwd", "请输入新密码");
        checkPassword(pwd);
        if (!pwd.equals(r.str("re_coach_pwd"))) throw fail("两次输入的密码不一致");
        c.addProperty("pwd_hash", Store.hash(pwd));
        return okMsg("密码修改成功");
    }

    private JsonObject setPayPassword(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        if (!s(c, "pay_hash").isEmpty()) throw fail("已设置支付密码");
        String pwd = r.need("coach_pwd", "请输入登录密码");
        if (!Store.hash(pwd).equals(s(c, "pwd_hash"))) throw fail("登录密码错误");
        checkPayPassword(r.str("coach_pay_pwd"), r.str("re_coach_pay_pwd"));
        c.addProperty("pay_hash", Store.hash(r.str("coach_pay_pwd")));
        return okMsg("支付密码设置成功");
    }

    private JsonObject editPayPassword(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        if (s(c, "pay_hash").isEmpty()) throw fail("请先设置支付密码");
        String old = r.need("old_coach_pay_pwd", "请输入原支付密码");
        if (!Store.hash(old).equals(s(c, "pay_hash"))) throw fail("原支付密码错误");
        checkPayPassword(r.str("coach_pay_pwd"), r.str("re_coach_pay_pwd"));
        c.addProperty("pay_hash", Store.hash(r.str("coach_pay_pwd")));
        return okMsg("支付密码修改成功");
    }

    private JsonObject findPayPassword(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        String mobile = r.need("coach_mobile", "请输入手机号");
        if (!mobile.equals(s(c, "coach_mobile"))) throw fail("手机号与当前账号不一致");
        checkPayPassword(r.str("coach_pay_pwd"), r.str("re_coach_pay_pwd"));
        db.useCode(mobile, "4", r.str("validate_code"));
        c.addProperty("pay_hash", Store.hash(r.str("coach_pay_pwd")));
        return okMsg("支付密码重置成功");
    }

    // ---- catalogues ----

    private JsonObject getAppInfo(StubServer.Req r) throws StubServer.Fail {
        for (JsonObject a : db.t("apps")) {
            if (i(a, "app_type") == r.num("app_type") && i(a, "app_style") == r.num("app_style")) {
                JsonObject o = obj("app_type", i(a, "app_type"), "app_style", i(a, "app_style"),
                        "app_verson", s(a, "app_verson"), "app_remark", s(a, "app_remark"), "app_url", r.url(s(a, "app_url")));
                return ok(obj("apparr", o));
            }
        }
        throw notFound("暂无版本信息");
    }

    /** Children of region_id ("" or 0: the provinces); a leaf answers an empty list. */
    private JsonObject getRegionList(StubServer.Req r) throws StubServer.Fail {
        int parent = r.num("region_id");
        if (parent != 0 && db.region(parent) == null) throw notFound("地区不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : db.where("regions", "parent_id", parent)) {
            list.add(obj("region_id", String.valueOf(i(g, "region_id")), "region_name", s(g, "region_name")));
        }
        return ok(page(r, list));
    }

    private JsonObject getBankList(StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : db.t("banks")) {
            list.add(obj("bank_id", i(b, "bank_id"), "bank_name", s(b, "bank_name"), "bank_pic", r.url(s(b, "bank_pic"))));
        }
        return ok(page(r, list));
    }

    // ---- balance, cards and withdrawals ----

    private List<JsonObject> cards(int coachId) {
        List<JsonObject> cards = db.where("bank_cards", "coach_id", coachId);
        cards.sort((a, b) -> i(a, "cb_is_default") != i(b, "cb_is_default")
                ? i(b, "cb_is_default") - i(a, "cb_is_default") : i(b, "cb_id") - i(a, "cb_id"));
        return cards;
    }

    private JsonObject balanceManage(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        JsonArray list = new JsonArray();
        for (JsonObject cb : cards(i(c, "coach_id"))) {
            JsonObject bank = db.byId("banks", "bank_id", i(cb, "bank_id"));
            String no = s(cb, "cb_bankcard");
            list.add(obj("cb_id", i(cb, "cb_id"), "cb_is_default", i(cb, "cb_is_default"), "bank_id", i(cb, "bank_id"),
                    "bank_name", s(bank, "bank_name"), "bank_pic", r.url(s(bank, "bank_pic")),
                    "cb_bankcard", "**** **** **** " + no.substring(Math.max(0, no.length() - 4))));
        }
        return ok(obj("coach_balance", money(db.balance(i(c, "coach_id"))), "list", list));
    }

    private JsonObject addCoachBank(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        int coachId = i(c, "coach_id");
        if (db.byId("banks", "bank_id", r.num("bank_id")) == null) throw fail("请选择开户银行");
        String no = r.need("cb_bankcard", "请输入银行卡号").replace(" ", "");
        if (!no.matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
        for (JsonObject cb : db.where("bank_cards", "coach_id", coachId)) {
            if (s(cb, "cb_bankcard").equals(no)) throw fail("该银行卡已绑定");
        }
        String name = r.need("cb_real_name", "请输入持卡人姓名");
        String idcard = r.need("cb_idcard", "请输入身份证号");
        if (!idcard.matches("\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
        if (db.region(r.num("region_id")) == null) throw fail("请选择开户地区");
        String zone = r.need("cb_bankzone", "请输入开户支行");
        String tel = r.need("cb_tel", "请输入手机号");
        if (!mobileOk(tel)) throw fail("手机号格式不正确");
        JsonObject cb = obj("cb_id", db.nextId("bank_cards", "cb_id"), "coach_id", coachId, "bank_id", r.num("bank_id"),
                "cb_bankcard", no, "cb_real_name", name, "cb_idcard", idcard.toUpperCase(), "region_id", r.num("region_id"),
                "cb_bankzone", zone, "cb_tel", tel, "cb_is_default", cards(coachId).isEmpty() ? 1 : 0, "cb_addtime", Store.now());
        db.t("bank_cards").add(cb);
        return okMsg("绑定成功");
    }

    private JsonObject ownCard(StubServer.Req r, JsonObject c) throws StubServer.Fail {
        JsonObject cb = db.byId("bank_cards", "cb_id", r.num("cb_id"));
        if (cb == null || i(cb, "coach_id") != i(c, "coach_id")) throw notFound("银行卡不存在");
        return cb;
    }

    private JsonObject delCoachBank(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        JsonObject cb = ownCard(r, c);
        db.t("bank_cards").remove(cb);
        List<JsonObject> rest = cards(i(c, "coach_id"));
        if (i(cb, "cb_is_default") == 1 && !rest.isEmpty()) rest.get(0).addProperty("cb_is_default", 1);
        return okMsg("删除成功");
    }

    private JsonObject setCoachBankDefault(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        JsonObject chosen = ownCard(r, c);
        for (JsonObject cb : db.where("bank_cards", "coach_id", i(c, "coach_id"))) {
            cb.addProperty("cb_is_default", cb == chosen ? 1 : 0);
        }
        return okMsg("设置成功");
    }

    private JsonObject doCarryAct(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        int coachId = i(c, "coach_id");
        if (s(c, "pay_hash").isEmpty()) throw fail("请先设置支付密码");
        if (r.num("cb_id") == 0) throw fail("请选择银行卡");
        JsonObject cb = ownCard(r, c);
        String text = r.need("coach_carry_amount", "请输入提现金额");
        if (!decimalOk(text)) throw fail("请输入正确的提现金额");
        BigDecimal amount = new BigDecimal(text.trim());
        BigDecimal min = m(db.config, "carry_min");
        if (amount.signum() <= 0) throw fail("请输入正确的提现金额");
        if (amount.compareTo(min) < 0) throw fail("单笔提现金额不能低于" + money(min) + "元");
        String pay = r.str("coach_pay_pwd");
        if (pay == null) throw fail("请输入支付密码");
        if (!Store.hash(pay).equals(s(c, "pay_hash"))) throw fail("支付密码错误");
        if (amount.compareTo(db.balance(coachId)) > 0) throw fail("余额不足");
        BigDecimal tax = amount.multiply(m(db.config, "carry_tax_rate")).setScale(2, RoundingMode.HALF_UP);
        int id = db.nextId("withdrawals", "coach_carry_id");
        String now = Store.now();
        db.t("withdrawals").add(obj("coach_carry_id", id, "coach_id", coachId,
                "orderno", "TX" + now.replaceAll("\\D", "") + String.format("%04d", id), "coach_carry_status", 1,
                "coach_carry_amount", money(amount), "coach_carry_tax", money(tax), "coach_carry_money", money(amount.subtract(tax)),
                "coach_carry_reason", "", "bank_id", i(cb, "bank_id"), "coach_carry_bankcard", s(cb, "cb_bankcard"),
                "coach_carry_card", s(cb, "cb_idcard"), "coach_carry_real_name", s(cb, "cb_real_name"),
                "coach_carry_region_id", i(cb, "region_id"), "coach_carry_bankzone", s(cb, "cb_bankzone"),
                "coach_carry_tel", s(cb, "cb_tel"), "coach_carry_addtime", now, "coach_carry_audittime", ""));
        db.addLedger(coachId, amount.negate(), "提现申请", now);
        return okMsg("提现申请已提交，请等待审核");
    }

    private JsonObject getCarryList(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        List<JsonObject> rows = db.where("withdrawals", "coach_id", i(c, "coach_id"));
        rows.sort((a, b) -> s(b, "coach_carry_addtime").compareTo(s(a, "coach_carry_addtime")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : rows) {
            JsonObject o = ints(new JsonObject(), w, "coach_carry_id", "coach_id", "coach_carry_status", "bank_id", "coach_carry_region_id");
            strs(o, w, "orderno", "coach_carry_amount", "coach_carry_tax", "coach_carry_money", "coach_carry_reason",
                    "coach_carry_bankcard", "coach_carry_card", "coach_carry_real_name", "coach_carry_bankzone",
                    "coach_carry_tel", "coach_carry_addtime", "coach_carry_audittime");
            o.addProperty("bank_name", s(db.byId("banks", "bank_id", i(w, "bank_id")), "bank_name"));
            list.add(o);
        }
        return ok(page(r, list));
    }

    /** trading_type: 1 or missing all, 2 expenses (amount below 0), 3 income (above 0). Newest first. */
    private JsonObject getReturnsDetaile(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        int type = r.num("trading_type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : db.where("ledger", "coach_id", i(c, "coach_id"))) {
            int sign = m(l, "ctr_amout").signum();
            if ((type == 2 && sign >= 0) || (type == 3 && sign <= 0)) continue;
            list.add(strs(ints(new JsonObject(), l, "ctr_id"), l, "ctr_remark", "ctr_amout", "ctr_s_amout", "ctr_addtime"));
        }
        Collections.reverse(list);
        return ok(page(r, list));
    }
}
