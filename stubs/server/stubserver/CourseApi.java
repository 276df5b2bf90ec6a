// Stand-in for the app's backend server: course, student, booking, comment, place and ride endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.okMsg;
import static stubserver.Store.i;
import static stubserver.Store.m;
import static stubserver.Store.money;
import static stubserver.Store.s;

/** Endpoints of courses, students, bookings, comments, practice places and rides (顺风车). */
final class CourseApi extends Api {
    /** The driving style a place's "c1" / "c2" child stands for. */
    private static final int STYLE_C1 = 6, STYLE_C2 = 8;
    private static final Pattern RIDE_TIME = Pattern.compile("(\\d{4}-\\d{2}-\\d{2}) (\\d{1,2}):(\\d{2})(?::\\d{2})?");

    CourseApi(Store db) {
        super(db);
    }

    @Override
    void register(Map<String, StubServer.Handler> api) {
        api.put("getMyCourseList", this::getMyCourseList);
        api.put("pubCoachCourse", this::pubCoachCourse);
        api.put("editCoachCoursePage", this::editCoachCoursePage);
        api.put("getMyCourseDetail", this::getMyCourseDetail);
        api.put("getBanjiList", this::getBanjiList);
        api.put("getStyleCharge", this::getStyleCharge);
        api.put("getSeletcPlaceList", this::getSeletcPlaceList);
        api.put("getMystudentsList", this::getMystudentsList);
        api.put("getMystudentsDetail", this::getMystudentsDetail);
        api.put("coachApplyCourseOvert", this::coachApplyCourseOvert);
        api.put("tuitionManagement", this::tuitionManagement);
        api.put("getcPracticeTimeList", this::getcPracticeTimeList);
        api.put("coachConfirmApply", this::coachConfirmApply);
        api.put("getMyComment", this::getMyComment);
        api.put("applyPracticeplace", this::applyPracticeplace);
        api.put("getPracticeplaceApplyList", this::getPracticeplaceApplyList);
        api.put("getApplyPlaceInfo", this::getApplyPlaceInfo);
        api.put("getPracticeplaceSelectList", this::getPracticeplaceSelectList);
        api.put("coachSelectPlace", this::coachSelectPlace);
        api.put("getPracticePlaceList", this::getPracticePlaceList);
        api.put("getPracticePlaceDetail", this::getPracticePlaceDetail);
        api.put("getCoachShunfengList", this::getCoachShunfengList);
        api.put("addCoachShunfeng", this::addCoachShunfeng);
        api.put("delCoachShunfeng", this::delCoachShunfeng);
    }

    // ---- courses ----

    private JsonObject ownCourse(StubServer.Req r, JsonObject c, String key, String other) throws StubServer.Fail {
        JsonObject course = db.byId("courses", key, r.num(key));
        if (course == null) course = db.byId("courses", other, r.num(other));
        if (course == null || i(course, "coach_id") != i(c, "coach_id")) throw notFound("课程不存在");
        return course;
    }

    private String keerStyle(JsonObject course) {
        int k = i(course, "keer_style_id");
        return k == 1 ? "C1" : k == 2 ? "C2" : "";
    }

    private String kesanStyle(JsonObject course) {
        int k = i(course, "kesan_style_id");
        return k == 3 ? "C1" : k == 4 ? "C2" : "";
    }

    private String keerCharge(JsonObject course) {
        JsonObject b = db.byId("banji", "banji_id", i(course, "banji_id"));
        int k = i(course, "keer_style_id");
        return b == null || k == 0 ? "0.00" : s(b, k == 1 ? "banji_keerc1" : "banji_keerc2");
    }

    private String kesanCharge(JsonObject course) {
        JsonObject b = db.byId("banji", "banji_id", i(course, "banji_id"));
        int k = i(course, "kesan_style_id");
        return b == null || k == 0 ? "0.00" : s(b, k == 3 ? "banji_kesanc1" : "banji_kesanc2");
    }

    private int studentsCount(int courseId) {
        return db.where("orders", "coach_course_id", courseId).size();
    }

    private JsonObject getMyCourseList(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        List<JsonObject> rows = db.where("courses", "coach_id", i(c, "coach_id"));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "coach_course_addtime")).thenComparing(o -> i(o, "coach_course_id")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = ints(new JsonObject(), o, "coach_course_id", "coach_course_audit_id", "coach_course_audit");
            strs(v, o, "coach_course_title", "coach_course_price", "coach_course_audit_reason");
            v.addProperty("coach_course_addtime", s(o, "coach_course_addtime").substring(0, 10));
            v.addProperty("students_count", studentsCount(i(o, "coach_course_id")));
            list.add(v);
        }
        return ok(page(r, list));
    }

    /**
     * The coach's usable places and their chosen styles: the selections, when the coach's latest
     * place-selection audit is approved.
     */
    private Map<Integer, List<Integer>> selectedPlaces(int coachId) {
        Map<Integer, List<Integer>> out = new LinkedHashMap<>();
        JsonObject audit = latestPlaceAudit(coachId);
        if (audit == null || i(audit, "place_coach_audit_status") != 1) return out;
        for (JsonObject sel : db.where("coach_places", "coach_id", coachId)) {
            List<Integer> styles = out.get(i(sel, "practice_place_id"));
            if (styles == null) out.put(i(sel, "practice_place_id"), styles = new ArrayList<>());
            styles.add(i(sel, "driving_style_id"));
        }
        return out;
    }

    private JsonObject latestPlaceAudit(int coachId) {
        JsonObject latest = null;
        for (JsonObject a : db.where("coach_place_audits", "coach_id", coachId)) {
            if (latest == null || i(a, "place_coach_audit_id") > i(latest, "place_coach_audit_id")) latest = a;
        }
        return latest;
    }

    /** "a" or "a,b" of places among the coach's usable ones, for one subject. */
    private String placeIds(String joined, String subject, Map<Integer, List<Integer>> usable) throws StubServer.Fail {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String part : (joined == null ? "" : joined).split(",")) if (Store.toInt(part) != 0) ids.add(Store.toInt(part));
        if (ids.isEmpty()) throw fail("请选择" + subject + "练车地点");
        if (ids.size() > 2) throw fail(subject + "练车地点最多选择2个");
        for (int id : ids) if (!usable.containsKey(id)) throw fail("所选练车地点不可用，请先选择您的练车地点");
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(sb.length() == 0 ? "" : ",").append(id);
        return sb.toString();
    }

    /**
     * Two forms. With banji_id (the new form): style_id "k,s" (k 1 科二 C1 / 2 科二 C2, s 3 科三 C1 /
     * 4 科三 C2), keer_/kesan_practice_place_id "a" or "a,b"; title and price are derived from the
     * banji. Without it (the old form): practice_place_id, driving_style_id, coach_course_title,
     * coach_course_price, and an edited course keeps its banji and 科二/科三 data. coach_course_audit_id
     * edits that course. Either way it goes back to review.
     */
    private JsonObject pubCoachCourse(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        int coachId = i(c, "coach_id");
        JsonObject course = r.num("coach_course_audit_id") == 0 ? null : ownCourse(r, c, "coach_course_audit_id", "coach_course_audit_id");
        Map<Integer, List<Integer>> usable = selectedPlaces(coachId);
        JsonObject v = new JsonObject();
        String instruction = r.str("coach_course_instruction"), notice = r.str("coach_course_notice");
        if (r.num("banji_id") != 0) {
            JsonObject b = db.byId("banji", "banji_id", r.num("banji_id"));
            if (b == null || i(b, "banji_is_delete") != 0) throw fail("所选班级不存在");
            String[] st = (r.str("style_id") == null ? "" : r.str("style_id")).split(",");
            int k = st.length == 2 ? Store.toInt(st[0]) : 0, sn = st.length == 2 ? Store.toInt(st[1]) : 0;
            if ((k != 1 && k != 2) || (sn != 3 && sn != 4)) throw fail("请选择科目二、科目三车型");
            v = obj("banji_id", i(b, "banji_id"), "keer_style_id", k, "kesan_style_id", sn,
                    "keer_practice_place_id", placeIds(r.str("keer_practice_place_id"), "科目二", usable),
                    "kesan_practice_place_id", placeIds(r.str("kesan_practice_place_id"), "科目三", usable),
                    "practice_place_id", 0, "driving_style_id", 0, "coach_course_title", s(b, "banji_name"));
            BigDecimal price = m(b, "banji_charge").add(new BigDecimal(keerCharge(v))).add(new BigDecimal(kesanCharge(v)));
            v.addProperty("coach_course_price", money(price));
            if (instruction == null) instruction = s(b, "banji_instruction");
            if (notice == null) notice = s(b, "banji_notice");
        } else {
            int place = r.num("practice_place_id"), style = r.num("driving_style_id");
            if (place == 0 && style == 0 && r.str("coach_course_title") == null) throw fail("请选择班级");
            if (!usable.containsKey(place)) throw fail("请选择练车地点");
            if (!usable.get(place).contains(style)) throw fail("请选择该练车地点的车型");
            String title = r.need("coach_course_title", "请输入课程名称");
            String price = r.need("coach_course_price", "请输入课程价格");
            if (!decimalOk(price)) throw fail("请输入正确的课程价格");
            v = obj("practice_place_id", place, "driving_style_id", style,
                    "coach_course_title", title, "coach_course_price", money(new BigDecimal(price)));
        }
        String daisong = r.str("coach_course_is_daisong");
        v.addProperty("coach_course_is_daisong", daisong != null ? (Store.toInt(daisong) == 0 ? 0 : 1) : i(course, "coach_course_is_daisong"));
        v.addProperty("coach_course_instruction", instruction == null ? "" : instruction.trim());
        v.addProperty("coach_course_notice", notice == null ? "" : notice.trim());
        v.addProperty("coach_course_audit", 0);
        v.addProperty("coach_course_audit_reason", "");
        if (course == null) {
            course = obj("coach_course_id", db.nextId("courses", "coach_course_id"),
                    "coach_course_audit_id", db.nextId("courses", "coach_course_audit_id"), "coach_id", coachId,
                    "banji_id", 0, "keer_style_id", 0, "kesan_style_id", 0, "keer_practice_place_id", "",
                    "kesan_practice_place_id", "", "coach_course_addtime", Store.now());
            db.t("courses").add(course);
        }
        for (Map.Entry<String, JsonElement> e : v.entrySet()) course.add(e.getKey(), e.getValue());
        return okMsg("提交成功，请等待审核");
    }

    /** The fields shared by the edit page and the detail. */
    private JsonObject courseFields(JsonObject course) {
        JsonObject b = db.byId("banji", "banji_id", i(course, "banji_id"));
        JsonObject v = ints(new JsonObject(), course, "coach_course_id", "coach_course_audit_id", "coach_course_audit",
                "banji_id", "practice_place_id", "driving_style_id", "coach_course_is_daisong");
        strs(v, course, "coach_course_title", "coach_course_price", "coach_course_instruction", "coach_course_notice",
                "coach_course_audit_reason", "coach_course_addtime", "keer_practice_place_id", "kesan_practice_place_id");
        strs(v, b, "banji_name", "banji_charge", "banji_distance", "banji_keerc1", "banji_keerc2", "banji_kesanc1",
                "banji_kesanc2", "banji_lufei", "banji_material");
        v.addProperty("style_id", i(course, "keer_style_id") == 0 ? "" : i(course, "keer_style_id") + "," + i(course, "kesan_style_id"));
        v.addProperty("keer_style", keerStyle(course));
        v.addProperty("keer_charge", keerCharge(course));
        v.addProperty("kesan_style", kesanStyle(course));
        v.addProperty("kesan_charge", kesanCharge(course));
        v.addProperty("practice_place_title", s(db.byId("places", "practice_place_id", i(course, "practice_place_id")), "practice_place_title"));
        v.addProperty("driving_style_name", s(db.byId("driving_styles", "driving_style_id", i(course, "driving_style_id")), "driving_style_name"));
        return v;
    }

    private JsonObject editCoachCoursePage(StubServer.Req r) throws StubServer.Fail {
        JsonObject course = ownCourse(r, auth(r), "coach_course_audit_id", "coach_course_id");
        JsonObject v = courseFields(course);
        for (String subject : new String[]{"keer", "kesan"}) {
            JsonArray places = new JsonArray();
            for (String id : s(course, subject + "_practice_place_id").split(",")) {
                JsonObject p = db.byId("places", "practice_place_id", Store.toInt(id));
                if (p != null) places.add(obj("practice_place_id", id.trim(), "practice_place_title", s(p, "practice_place_title")));
            }
            v.add(subject + "_placearr", places);
        }
        return ok(obj("courseDeatil", v));
    }

    private JsonObject getMyCourseDetail(StubServer.Req r) throws StubServer.Fail {
        JsonObject course = ownCourse(r, auth(r), "coach_course_id", "coach_course_audit_id");
        JsonObject v = courseFields(course);
        for (String subject : new String[]{"keer", "kesan"}) {
            JsonArray titles = new JsonArray();
            for (String id : s(course, subject + "_practice_place_id").split(",")) {
                JsonObject p = db.byId("places", "practice_place_id", Store.toInt(id));
                if (p != null) titles.add(s(p, "practice_place_title"));
            }
            v.add(subject + "_placearr", titles);
        }
        JsonArray students = new JsonArray();
        for (JsonObject o : db.where("orders", "coach_course_id", i(course, "coach_course_id"))) {
            JsonObject u = db.byId("users", "user_id", i(o, "user_id"));
            JsonObject st = ints(new JsonObject(), o, "course_order_id", "user_id", "coach_id", "coach_course_id",
                    "practice_place_id", "course_order_u_is_read", "region_id", "course_order_status",
                    "course_order_pay_over", "course_order_pay_type");
            strs(st, o, "orderno", "course_order_amout", "course_order_realname", "course_order_tel", "course_order_shangche",
                    "course_order_request", "course_order_addtime", "course_order_starttime");
            st.addProperty("user_pic", r.url(s(u, "user_pic")));
            strs(st, u, "user_nick", "user_mobile");
            students.add(st);
        }
        v.add("studentList", students);
        return ok(obj("courseDetail", v));
    }

    private JsonObject getBanjiList(StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : db.t("banji")) {
            if (i(b, "banji_is_delete") != 0) continue;
            JsonObject v = ints(new JsonObject(), b, "banji_id", "banji_is_delete");
            list.add(strs(v, b, "banji_name", "banji_charge", "banji_distance", "banji_keerc1", "banji_keerc2", "banji_kesanc1",
                    "banji_kesanc2", "banji_lufei", "banji_material", "banji_addtime", "banji_notice", "banji_instruction"));
        }
        return ok(page(r, list));
    }

    /**
     * banji_id plus stylestr (or style_id): style numbers 1 科二 C1, 2 科二 C2, 3 科三 C1, 4 科三 C2,
     * comma-joined. Answers banji_charge plus the chosen subject charges, in msg and data.
     */
    private JsonObject getStyleCharge(StubServer.Req r) throws StubServer.Fail {
        if (r.num("coach_id") != 0 || r.str("coach_token") != null) auth(r);
        JsonObject b = db.byId("banji", "banji_id", r.num("banji_id"));
        if (b == null || i(b, "banji_is_delete") != 0) throw fail("所选班级不存在");
        BigDecimal sum = m(b, "banji_charge");
        String styles = r.str("stylestr", "style_id");
        String[] keys = {null, "banji_keerc1", "banji_keerc2", "banji_kesanc1", "banji_kesanc2"};
        for (String part : (styles == null ? "" : styles).split(",")) {
            int k = Store.toInt(part);
            if (part.trim().isEmpty()) continue;
            if (k < 1 || k > 4) throw fail("车型参数错误");
            sum = sum.add(m(b, keys[k]));
        }
        return StubServer.envelope(StubServer.OK, money(sum), new JsonPrimitive(money(sum)));
    }

    private JsonObject getSeletcPlaceList(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> e : selectedPlaces(i(c, "coach_id")).entrySet()) {
            JsonObject p = db.byId("places", "practice_place_id", e.getKey());
            JsonArray child = new JsonArray();
            for (int style : e.getValue()) {
                child.add(obj("driving_style_id", style, "driving_style_name",
                        s(db.byId("driving_styles", "driving_style_id", style), "driving_style_name")));
            }
            list.add(obj("practice_place_id", e.getKey(), "practice_place_title", s(p, "practice_place_title"), "child", child));
        }
        return ok(page(r, list));
    }

    // ---- students and bookings ----

    private JsonObject userRow(StubServer.Req r, JsonObject order) {
        JsonObject u = db.byId("users", "user_id", i(order, "user_id"));
        return obj("course_order_id", i(order, "course_order_id"), "user_nick", s(u, "user_nick"),
                "user_mobile", s(u, "user_mobile"), "user_pic", r.url(s(u, "user_pic")));
    }

    /**
     * style 0 未到教练 (progress below 3), 1 缴费明细 (paid), 2 未反馈上课 (progress 3/5/7/9,
     * waiting for the coach); user_nick a part of the nick; starttime/endtime yyyy-MM-dd bounds of
     * the enrolment date. Pages over orders, each page grouped by course.
     */
    private JsonObject getMystudentsList(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        String nick = r.str("user_nick"), from = r.str("starttime"), to = r.str("endtime");
        int style = r.num("style");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.where("orders", "coach_id", i(c, "coach_id"))) {
            int p = i(o, "course_order_progress");
            String day = s(o, "course_order_addtime").substring(0, 10);
            if (style == 0 && p >= 3) continue;
            if (style == 1 && i(o, "course_order_pay_over") != 1) continue;
            if (style == 2 && (p < 3 || p > 9 || p % 2 == 0)) continue;
            if (nick != null && !s(db.byId("users", "user_id", i(o, "user_id")), "user_nick").contains(nick.trim())) continue;
            if (from != null && day.compareTo(from.trim().substring(0, Math.min(10, from.trim().length()))) < 0) continue;
            if (to != null && day.compareTo(to.trim().substring(0, Math.min(10, to.trim().length()))) > 0) continue;
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> i(o, "coach_course_id")).reversed()
                .thenComparing(Comparator.comparing((JsonObject o) -> s(o, "course_order_addtime")).reversed()));
        JsonObject pg = page(r, rows);
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : pg.getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject g = groups.get(i(o, "coach_course_id"));
            if (g == null) {
                JsonObject course = db.byId("courses", "coach_course_id", i(o, "coach_course_id"));
                g = obj("coach_course_id", i(o, "coach_course_id"), "coach_course_title", s(course, "coach_course_title"), "userList", new JsonArray());
                groups.put(i(o, "coach_course_id"), g);
            }
            g.getAsJsonArray("userList").add(userRow(r, o));
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) list.add(g);
        pg.add("list", list);
        return ok(pg);
    }

    private JsonObject ownOrder(StubServer.Req r, JsonObject c) throws StubServer.Fail {
        JsonObject o = db.byId("orders", "course_order_id", r.num("course_order_id"));
        if (o == null || i(o, "coach_id") != i(c, "coach_id")) throw notFound("学员信息不存在");
        return o;
    }

    private JsonObject getMystudentsDetail(StubServer.Req r) throws StubServer.Fail {
        JsonObject o = ownOrder(r, auth(r));
        JsonObject u = db.byId("users", "user_id", i(o, "user_id"));
        JsonObject course = db.byId("courses", "coach_course_id", i(o, "coach_course_id"));
        int p = i(o, "course_order_progress");
        List<JsonObject> lines = db.where("order_children", "course_order_id", i(o, "course_order_id"));
        lines.sort(Comparator.comparing((JsonObject l) -> s(l, "course_order_addtime")));
        JsonArray child = new JsonArray();
        for (JsonObject l : lines) child.add(strs(new JsonObject(), l, "course_order_child_describe", "course_order_child_amout", "course_order_addtime"));
        JsonObject courseArr = obj("course_order_id", i(o, "course_order_id"), "coach_course_title", s(course, "coach_course_title"),
                "practice_place_title", s(db.byId("places", "practice_place_id", i(o, "practice_place_id")), "practice_place_title"),
                "is_can_apply", p >= 3 && p <= 9 && p % 2 == 1 ? 1 : 0, "course_order_progress", p,
                "course_order_amout", s(o, "course_order_amout"), "course_order_date", s(o, "course_order_addtime").substring(0, 10),
                "child", child);
        JsonObject userArr = obj("user_nick", s(u, "user_nick"), "user_pic", r.url(s(u, "user_pic")), "user_mobile", s(u, "user_mobile"),
                "region_id", i(u, "region_id"), "region_name", db.regionPath(i(u, "region_id")), "hx", i(u, "hx"));
        return ok(obj("stduentsDetail", obj("userArr", userArr, "courseArr", courseArr)));
    }

    /** Confirms subject 1-4 finished: progress 3/5/7/9 to the next even step; 科二/科三 pay a subsidy. */
    private JsonObject coachApplyCourseOvert(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        JsonObject o = ownOrder(r, c);
        int p = i(o, "course_order_progress");
        if (p < 3 || p > 9 || p % 2 == 0 || r.num("course_order_progress") != p + 1) throw fail("学员状态已变更，请刷新后重试");
        o.addProperty("course_order_progress", p + 1);
        JsonObject course = db.byId("courses", "coach_course_id", i(o, "coach_course_id"));
        if ((p == 5 || p == 7) && i(course, "banji_id") != 0) {
            String what = p == 5 ? "科目二完成补贴" : "科目三完成补贴";
            BigDecimal amount = new BigDecimal(p == 5 ? keerCharge(course) : kesanCharge(course));
            String now = Store.now();
            db.t("order_children").add(obj("course_order_child_id", db.nextId("order_children", "course_order_child_id"),
                    "course_order_id", i(o, "course_order_id"), "course_order_child_describe", what,
                    "course_order_child_amout", money(amount), "course_order_addtime", now));
            db.addLedger(i(c, "coach_id"), amount, what + "（" + s(db.byId("users", "user_id", i(o, "user_id")), "user_nick") + "）", now);
        }
        return okMsg("提交成功");
    }

    /** The coach's orders grouped by course, with each student's payment state. */
    private JsonObject tuitionManagement(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        List<JsonObject> courses = db.where("courses", "coach_id", i(c, "coach_id"));
        courses.sort(Comparator.comparing((JsonObject o) -> i(o, "coach_course_id")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : courses) {
            JsonArray users = new JsonArray();
            for (JsonObject o : db.where("orders", "coach_course_id", i(course, "coach_course_id"))) {
                JsonObject row = userRow(r, o);
                row.addProperty("pay_descibe", i(o, "course_order_pay_over") == 1 ? "已缴费 ¥" + s(o, "course_order_amout") : "未缴费");
                users.add(row);
            }
            if (users.size() == 0) continue;
            list.add(obj("coach_course_id", i(course, "coach_course_id"), "coach_course_title", s(course, "coach_course_title"),
                    "coach_course_price", s(course, "coach_course_price"), "userList", users));
        }
        return ok(page(r, list));
    }

    /** 0 waiting, 1 accepted, 2 refused; a waiting booking whose slot has ended reads 3 (expired). */
    private static int bookingStatus(JsonObject b) {
        int st = i(b, "practice_order_status");
        String time = s(b, "time");
        String end = time.substring(time.indexOf('-') + 1).trim();
        if (st == 0 && LocalDateTime.parse(s(b, "date") + "T" + (end.length() == 4 ? "0" + end : end)).isBefore(LocalDateTime.now())) return 3;
        return st;
    }

    /** Bookings grouped by date, newest date first; a page is page_size dates. */
    private JsonObject getcPracticeTimeList(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        List<JsonObject> rows = db.where("bookings", "coach_id", i(c, "coach_id"));
        rows.sort(Comparator.comparing((JsonObject b) -> s(b, "date")).reversed().thenComparing(b -> s(b, "time")));
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (JsonObject b : rows) {
            JsonObject u = db.byId("users", "user_id", i(b, "user_id"));
            JsonObject v = ints(new JsonObject(), b, "practice_order_id", "user_id", "coach_id", "practice_place_id", "coach_course_id");
            v.addProperty("practice_time", s(b, "date") + "  " + s(b, "time"));
            v.addProperty("practice_order_status", bookingStatus(b));
            strs(v, u, "user_nick", "user_mobile");
            v.addProperty("user_pic", r.url(s(u, "user_pic")));
            v.addProperty("coach_course_title", s(db.byId("courses", "coach_course_id", i(b, "coach_course_id")), "coach_course_title"));
            v.addProperty("practice_place_title", s(db.byId("places", "practice_place_id", i(b, "practice_place_id")), "practice_place_title"));
            if (!byDate.containsKey(s(b, "date"))) byDate.put(s(b, "date"), new JsonArray());
            byDate.get(s(b, "date")).add(v);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byDate.entrySet()) list.add(obj("date", e.getKey(), "practiceTimeList", e.getValue()));
        return ok(page(r, list));
    }

    private JsonObject coachConfirmApply(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        JsonObject b = db.byId("bookings", "practice_order_id", r.num("practice_order_id"));
        if (b == null || i(b, "coach_id") != i(c, "coach_id")) throw notFound("预约不存在");
        int to = r.num("practice_order_status");
        if (to != 1 && to != 2) throw fail("参数错误");
        int now = bookingStatus(b);
        if (now == 3) throw fail("预约已过期");
        if (now != 0) throw fail("该预约已处理");
        b.addProperty("practice_order_status", to);
        return okMsg(to == 1 ? "已同意该预约" : "已拒绝该预约");
    }

    private JsonObject getMyComment(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        List<JsonObject> rows = db.where("comments", "coach_id", i(c, "coach_id"));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "coach_comment_addtime")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows) {
            if (i(o, "coach_comment_is_delete") != 0) continue;
            JsonObject v = ints(new JsonObject(), o, "coach_comment_id", "coach_id", "user_id", "coach_course_id",
                    "coach_comment_is_name", "coach_comment_is_delete");
            strs(v, o, "coach_comment_pingfen", "coach_comment_content", "coach_comment_addtime");
            v.addProperty("coach_course_title", s(db.byId("courses", "coach_course_id", i(o, "coach_course_id")), "coach_course_title"));
            JsonObject u = db.byId("users", "user_id", i(o, "user_id"));
            boolean anon = i(o, "coach_comment_is_name") == 1;
            v.add("userArr", obj("user_pic", r.url(anon ? "files/user_anon.png" : s(u, "user_pic")),
                    "user_nick", anon ? "匿名用户" : s(u, "user_nick")));
            list.add(v);
        }
        return ok(page(r, list));
    }

    // ---- practice places ----

    /** Metres from the request's longitude/latitude to the row's point; 0 when not given. */
    private static double distanceTo(StubServer.Req r, JsonObject row) {
        try {
            if (r.str("longitude") == null || r.str("latitude") == null) return 0;
            return Store.distance(Double.parseDouble(r.str("longitude").trim()), Double.parseDouble(r.str("latitude").trim()),
                    Double.parseDouble(s(row, "practice_place_longitude")), Double.parseDouble(s(row, "practice_place_latitude")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A new application, or with practice_place_audit_id the re-submission of a rejected one.
     * place_style_c1 / place_style_c2: "1" offered, anything else not.
     */
    private JsonObject applyPracticeplace(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        JsonObject a = null;
        if (r.num("practice_place_audit_id") != 0) {
            a = db.byId("place_audits", "practice_place_audit_id", r.num("practice_place_audit_id"));
            if (a == null || i(a, "coach_id") != i(c, "coach_id")) throw notFound("申请不存在");
            if (i(a, "practice_place_audit_status") != 2) throw fail("该申请当前不可修改");
        }
        String title = r.need("practice_place_title", "请输入练车场名称");
        if (db.region(r.num("region_id")) == null) throw fail("请选择练车场所在地区");
        float star;
        try {
            star = Float.parseFloat(r.need("practice_place_star", "请选择练车场星级"));
        } catch (NumberFormatException e) {
            star = 0;
        }
        if (star < 1 || star > 5) throw fail("请选择练车场星级");
        String price = r.need("practice_place_price", "请输入练车价格");
        if (!decimalOk(price)) throw fail("请输入正确的练车价格");
        String address = r.need("practice_place_address", "请输入详细地址");
        String intro = r.need("practice_place_introduction", "请输入练车场简介");
        double lng, lat;
        try {
            lng = Double.parseDouble(r.need("practice_place_longitude", "请输入经度"));
            lat = Double.parseDouble(r.need("practice_place_latitude", "请输入纬度"));
        } catch (NumberFormatException e) {
            throw fail("请输入正确的经纬度");
        }
        if (Math.abs(lng) > 180 || Math.abs(lat) > 90) throw fail("请输入正确的经纬度");
        String logo = Store.rel(r.need("practice_place_logo", "请上传练车场Logo"));
        String pics = Store.rel(r.need("practice_place_picstr", "请上传练车场图片"));
        int c1 = r.num("place_style_c1") == 1 ? 1 : 0, c2 = r.num("place_style_c2") == 1 ? 1 : 0;
        if (c1 + c2 == 0) throw fail("请至少选择一种可练车型");
        if (a == null) {
            a = obj("practice_place_audit_id", db.nextId("place_audits", "practice_place_audit_id"), "coach_id", i(c, "coach_id"),
                    "practice_place_id", 0);
            db.t("place_audits").add(a);
        }
        JsonObject v = obj("region_id", r.num("region_id"), "practice_place_title", title, "practice_place_logo", logo,
                "practice_place_picstr", pics, "practice_place_coach", Store.rel(r.str("practice_place_coach")),
                "practice_place_star", String.format("%.1f", star), "practice_place_price", money(new BigDecimal(price.trim())),
                "practice_place_address", address, "practice_place_introduction", intro,
                "practice_place_longitude", String.valueOf(lng), "practice_place_latitude", String.valueOf(lat),
                "place_style_c1", c1, "place_style_c2", c2, "practice_place_audit_status", 0, "practice_place_audit_reason", "",
                "practice_place_addtime", Store.now(), "practice_place_audittime", "");
        for (Map.Entry<String, JsonElement> e : v.entrySet()) a.add(e.getKey(), e.getValue());
        return okMsg("提交成功，请等待审核");
    }

    private JsonObject getPracticeplaceApplyList(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        List<JsonObject> rows = db.where("place_audits", "coach_id", i(c, "coach_id"));
        rows.sort(Comparator.comparing((JsonObject o) -> i(o, "practice_place_audit_id")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : rows) {
            JsonObject v = ints(new JsonObject(), a, "practice_place_audit_id", "practice_place_audit_status", "practice_place_id");
            strs(v, a, "practice_place_title", "practice_place_star", "practice_place_address", "practice_place_longitude",
                    "practice_place_latitude", "practice_place_audit_reason");
            v.addProperty("practice_place_logo", r.url(s(a, "practice_place_logo")));
            v.addProperty("practice_place_distance", (int) Math.round(distanceTo(r, a)));
            list.add(v);
        }
        return ok(page(r, list));
    }

    private static String joinUrls(StubServer.Req r, String joined) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : Store.urls(r, joined)) sb.append(sb.length() == 0 ? "" : ",").append(e.getAsString());
        return sb.toString();
    }

    private JsonObject getApplyPlaceInfo(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        JsonObject a = db.byId("place_audits", "practice_place_audit_id", r.num("practice_place_audit_id"));
        if (a == null || i(a, "coach_id") != i(c, "coach_id")) throw notFound("申请不存在");
        JsonObject v = ints(new JsonObject(), a, "practice_place_audit_id", "coach_id", "practice_place_audit_status",
                "practice_place_id", "place_style_c1", "place_style_c2");
        for (String k : new String[]{"a1", "a2", "a3", "b1", "b2", "c3", "d", "e", "f"}) v.addProperty("place_style_" + k, 0);
        strs(v, a, "practice_place_title", "practice_place_price", "practice_place_address", "practice_place_introduction",
                "practice_place_longitude", "practice_place_latitude", "practice_place_addtime", "practice_place_audittime",
                "practice_place_audit_reason");
        v.addProperty("region_id", String.valueOf(i(a, "region_id")));
        v.addProperty("region_ids", i(a, "region_id"));
        v.addProperty("region_desc", db.regionPath(i(a, "region_id")));
        v.addProperty("practice_place_star", Math.round(Float.parseFloat(s(a, "practice_place_star"))));
        v.addProperty("practice_place_logo", r.url(s(a, "practice_place_logo")));
        v.addProperty("practice_place_picstr", joinUrls(r, s(a, "practice_place_picstr")));
        v.add("practice_place_picarr", Store.urls(r, s(a, "practice_place_picstr")));
        v.addProperty("practice_place_coach", joinUrls(r, s(a, "practice_place_coach")));
        v.add("practice_place_coacharr", Store.urls(r, s(a, "practice_place_coach")));
        return ok(obj("place_auditarr", v));
    }

    /** All approved places (nearest first when longitude/latitude are given), children "c1"/"c2". */
    private JsonObject getPracticeplaceSelectList(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        List<JsonObject> mine = db.where("coach_places", "coach_id", i(c, "coach_id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : db.t("places")) {
            int id = i(p, "practice_place_id");
            boolean c1 = false, c2 = false;
            for (JsonObject sel : mine) {
                if (i(sel, "practice_place_id") != id) continue;
                String code = s(db.byId("driving_styles", "driving_style_id", i(sel, "driving_style_id")), "code");
                c1 |= code.equals("c1");
                c2 |= code.equals("c2");
            }
            JsonArray child = new JsonArray();
            if (i(p, "place_style_c1") > 0) child.add(obj("name", "c1", "driving_style_id", STYLE_C1, "driving_is_check", c1 ? 1 : 0));
            if (i(p, "place_style_c2") > 0) child.add(obj("name", "c2", "driving_style_id", STYLE_C2, "driving_is_check", c2 ? 1 : 0));
            JsonObject v = ints(new JsonObject(), p, "practice_place_id", "place_style_c1", "place_style_c2");
            strs(v, p, "practice_place_title", "practice_place_star", "practice_place_address", "practice_place_longitude", "practice_place_latitude");
            v.addProperty("practice_place_logo", r.url(s(p, "practice_place_logo")));
            v.addProperty("is_check", c1 || c2 ? 1 : 0);
            v.addProperty("practice_place_distance", (int) Math.round(distanceTo(r, p)));
            v.add("child", child);
            list.add(v);
        }
        list.sort(Comparator.comparing((JsonObject v) -> i(v, "practice_place_distance")));
        return ok(page(r, list));
    }

    /**
     * place_driving_idstr: a JSON array string of {practice_place_id, driving_style_id}; at most 2
     * places. Replaces the coach's selections; the stand-in approves the selection at once.
     */
    private JsonObject coachSelectPlace(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        String idstr = r.need("place_driving_idstr", "请选择练车地点");
        JsonArray items;
        try {
            items = new JsonParser().parse(idstr).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("参数错误");
        }
        List<JsonObject> chosen = new ArrayList<>();
        Set<Integer> places = new LinkedHashSet<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) throw fail("参数错误");
            int place = i(e.getAsJsonObject(), "practice_place_id"), style = i(e.getAsJsonObject(), "driving_style_id");
            JsonObject p = db.byId("places", "practice_place_id", place);
            if (p == null) throw notFound("练车地点不存在");
            String code = s(db.byId("driving_styles", "driving_style_id", style), "code");
            if (!(code.equals("c1") && i(p, "place_style_c1") > 0) && !(code.equals("c2") && i(p, "place_style_c2") > 0)) {
                throw fail(s(p, "practice_place_title") + "不支持所选车型");
            }
            places.add(place);
            chosen.add(obj("coach_id", i(c, "coach_id"), "practice_place_id", place, "driving_style_id", style));
        }
        if (places.isEmpty()) throw fail("请选择练车地点");
        if (places.size() > 2) throw fail("最多选择2个练车地点");
        db.t("coach_places").removeIf(sel -> i(sel, "coach_id") == i(c, "coach_id"));
        db.t("coach_places").addAll(chosen);
        db.t("coach_place_audits").add(obj("place_coach_audit_id", db.nextId("coach_place_audits", "place_coach_audit_id"),
                "coach_id", i(c, "coach_id"), "place_coach_audit_status", 1, "place_coach_audit_reason", "",
                "place_driving_idstr", idstr, "addtime", Store.now()));
        return okMsg("提交成功");
    }

    /** The coach's selected places with distances, and the latest selection audit. */
    private JsonObject getPracticePlaceList(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject sel : db.where("coach_places", "coach_id", i(c, "coach_id"))) ids.add(i(sel, "practice_place_id"));
        JsonArray list = new JsonArray();
        for (int id : ids) {
            JsonObject p = db.byId("places", "practice_place_id", id);
            JsonObject v = ints(new JsonObject(), p, "practice_place_id");
            strs(v, p, "practice_place_title", "practice_place_star", "practice_place_address", "practice_place_longitude", "practice_place_latitude");
            v.addProperty("practice_place_picstr", joinUrls(r, s(p, "practice_place_picstr")));
            v.addProperty("practice_place_logo", r.url(s(p, "practice_place_logo")));
            v.addProperty("practice_place_distance", Math.round(distanceTo(r, p) * 10) / 10.0);
            list.add(v);
        }
        JsonObject a = latestPlaceAudit(i(c, "coach_id"));
        JsonObject audit = a == null ? obj("place_coach_audit_id", 0, "place_coach_audit_status", 1, "place_coach_audit_reason", "")
                : strs(ints(new JsonObject(), a, "place_coach_audit_id", "place_coach_audit_status"), a, "place_coach_audit_reason");
        return ok(obj("list", list, "place_coach_auditarr", audit));
    }

    private JsonObject getPracticePlaceDetail(StubServer.Req r) throws StubServer.Fail {
        auth(r);
        JsonObject p = db.byId("places", "practice_place_id", r.num("practice_place_id"));
        if (p == null) throw notFound("练车地点不存在");
        JsonObject v = ints(new JsonObject(), p, "practice_place_id", "place_style_c1", "place_style_c2");
        strs(v, p, "practice_place_title", "practice_place_introduction", "practice_place_price", "practice_place_address",
                "practice_place_longitude", "practice_place_latitude", "practice_place_introduction_str");
        v.addProperty("practice_place_star", Math.round(Float.parseFloat(s(p, "practice_place_star"))));
        v.addProperty("practice_place_logo", r.url(s(p, "practice_place_logo")));
        v.addProperty("practice_place_picstr", joinUrls(r, s(p, "practice_place_picstr")));
        v.add("picarr", Store.urls(r, s(p, "practice_place_picstr")));
        v.addProperty("kefu", s(db.config, "kefu"));
        return ok(obj("practicePlaceDetail", v));
    }

    // ---- rides (顺风车) ----

    /**
     * Without coach_id: every ride ("全部"), filtered by the date of coach_shunfeng_starttime
     * (yyyy-MM-dd) and by start/end region (a region matches rides in it or below it). With
     * coach_id and coach_token: that coach's rides. Latest start time first.
     */
    private JsonObject getCoachShunfengList(StubServer.Req r) throws StubServer.Fail {
        int coachId = r.num("coach_id") != 0 ? i(auth(r), "coach_id") : 0;
        String day = r.str("coach_shunfeng_starttime");
        int from = r.num("start_region_id"), to = r.num("end_region_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ride : db.t("rides")) {
            if (i(ride, "coach_shunfeng_is_delete") != 0 || (coachId != 0 && i(ride, "coach_id") != coachId)) continue;
            if (day != null && !s(ride, "coach_shunfeng_starttime").startsWith(day.trim().substring(0, Math.min(10, day.trim().length())))) continue;
            if (from != 0 && !db.inRegion(i(ride, "start_region_id"), from)) continue;
            if (to != 0 && !db.inRegion(i(ride, "end_region_id"), to)) continue;
            rows.add(ride);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "coach_shunfeng_starttime")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ride : rows) {
            JsonObject coach = db.byId("coaches", "coach_id", i(ride, "coach_id"));
            JsonObject v = ints(new JsonObject(), ride, "coach_shunfeng_id", "coach_id", "coach_shunfeng_is_delete");
            strs(v, ride, "coach_shunfeng_starttime", "start_region_id", "end_region_id", "car_style_name", "plate_number",
                    "seat_number", "coach_shunfeng_mobile", "coach_shunfeng_remark", "coach_shunfeng_addtime");
            v.addProperty("coach_pic", r.url(s(coach, "coach_pic")));
            v.addProperty("coach_realname", s(coach, "coach_realname"));
            v.addProperty("start_region_desc", db.regionPath(i(ride, "start_region_id")));
            v.addProperty("end_region_desc", db.regionPath(i(ride, "end_region_id")));
            list.add(v);
        }
        return ok(page(r, list));
    }

    /** coach_shunfeng_starttime "yyyy-MM-dd HH:mm", not in the past. */
    private JsonObject addCoachShunfeng(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        Matcher t = RIDE_TIME.matcher(r.need("coach_shunfeng_starttime", "请选择出发时间").trim());
        LocalDateTime when;
        try {
            if (!t.matches()) throw new IllegalArgumentException();
            when = LocalDateTime.parse(String.format("%sT%02d:%s", t.group(1), Integer.parseInt(t.group(2)), t.group(3)));
        } catch (RuntimeException e) {
            throw fail("出发时间格式不正确");
        }
        if (when.isBefore(LocalDateTime.now())) throw fail("出发时间不能早于当前时间");
        int from = r.num("start_region_id"), to = r.num("end_region_id");
        if (db.region(from) == null) throw fail("请选择出发地");
        if (db.region(to) == null) throw fail("请选择目的地");
        if (from == to) throw fail("出发地和目的地不能相同");
        String car = r.need("car_style_name", "请输入车型");
        String plate = r.need("plate_number", "请输入车牌号");
        int seats = r.num("seat_number");
        if (seats < 1 || seats > 60) throw fail("请输入正确的座位数");
        String mobile = r.need("coach_shunfeng_mobile", "请输入联系电话");
        if (!mobileOk(mobile)) throw fail("联系电话格式不正确");
        String remark = r.str("coach_shunfeng_remark");
        db.t("rides").add(obj("coach_shunfeng_id", db.nextId("rides", "coach_shunfeng_id"), "coach_id", i(c, "coach_id"),
                "coach_shunfeng_starttime", when.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "start_region_id", from, "end_region_id", to, "car_style_name", car, "plate_number", plate.toUpperCase(),
                "seat_number", String.valueOf(seats), "coach_shunfeng_mobile", mobile, "coach_shunfeng_remark", remark == null ? "" : remark.trim(),
                "coach_shunfeng_is_delete", 0, "coach_shunfeng_addtime", Store.now()));
        return okMsg("发布成功");
    }

    private JsonObject delCoachShunfeng(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = auth(r);
        JsonObject ride = db.byId("rides", "coach_shunfeng_id", r.num("coach_shunfeng_id"));
        if (ride == null || i(ride, "coach_id") != i(c, "coach_id") || i(ride, "coach_shunfeng_is_delete") != 0) throw notFound("顺风车信息不存在");
        ride.addProperty("coach_shunfeng_is_delete", 1);
        return okMsg("删除成功");
    }
}
