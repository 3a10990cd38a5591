// Stand-in for the app's business server: the endpoints of RetrofitApiService and CommonRetrofitService, each answer
// shaped like the entity class the app parses it into (see BackendServer for the server itself).
package com.alberia.backend;

import com.alberia.backend.BackendServer.Account;
import com.alberia.backend.BackendServer.ApiError;
import com.alberia.backend.BackendServer.Handler;
import com.alberia.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.alberia.backend.BackendServer.arr;
import static com.alberia.backend.BackendServer.fill;
import static com.alberia.backend.BackendServer.find;
import static com.alberia.backend.BackendServer.merge;
import static com.alberia.backend.BackendServer.millis;
import static com.alberia.backend.BackendServer.need;
import static com.alberia.backend.BackendServer.now;
import static com.alberia.backend.BackendServer.num;
import static com.alberia.backend.BackendServer.obj;
import static com.alberia.backend.BackendServer.objects;
import static com.alberia.backend.BackendServer.page;
import static com.alberia.backend.BackendServer.str;

final class AppRoutes {

    private static final boolean AUTH = true;
    private static final boolean OPEN = false;
    private final BackendServer s;
    /** Dictionary items by type (children's type = the parent item's key). */
    private final Map<String, List<JsonObject>> dicts = new LinkedHashMap<>();

    AppRoutes(BackendServer s) {
        this.s = s;
        JsonObject d = s.data.has("dictionaries") ? s.data.getAsJsonObject("dictionaries") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : d.entrySet()) loadDict(e.getKey(), "", e.getValue().getAsJsonArray());
    }

    private void loadDict(String type, String parentType, JsonArray items) {
        List<JsonObject> list = dicts.computeIfAbsent(type, k -> new ArrayList<>());
        for (JsonObject it : objects(items)) {
            list.add(obj("id", s.nextId(), "type", type, "key", str(it, "key"), "value", str(it, "value"), "checkState", 0,
                    "parentType", parentType));
            if (it.has("children")) loadDict(str(it, "key"), type, arr(it, "children"));
        }
    }

    void register() {
        accounts();
        common();
        profile();
        positions();
        courses();
        organisations();
        personal();
        chat();
        interviews();
        notifications();
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject login(Account a) {
        if (a.token != null) s.byToken.remove(a.token);
        a.token = s.newToken();
        s.byToken.put(a.token, a);
        return obj("userType", a.userType, "token", a.token, "isPerfectInfo", a.perfect, "isPerfectOrganInfo",
                a.userType == 2 ? 1 : 0);
    }

    private void accounts() {
        s.app("POST", "apis/aliyun/sms/code", OPEN, r -> {
            String mobile = r.s("mobile");
            String scene = r.s("codeScene");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
            Account a = s.byMobile.get(mobile);
            if ("0".equals(scene) && a != null) throw new ApiError(400, "该手机号已注册");
            if ("1".equals(scene) && a == null) throw new ApiError(400, "该手机号未注册");
            s.sendSms(mobile, scene);
            return "验证码已发送";
        });
        s.app("POST", "user/reg", OPEN, r -> {
            String mobile = r.s("mobile");
            if (s.byMobile.containsKey(mobile)) throw new ApiError(400, "该手机号已注册");
            if (r.s("password").isEmpty()) throw new ApiError(400, "密码不能为空");
            s.checkSms(mobile, "0", r.s("smsCode"));
            Account a = new Account(s.nextId(), r.i("userType", 1));
            a.mobile = mobile;
            a.password = r.s("password");
            s.accounts.put(a.id, a);
            s.byMobile.put(mobile, a);
            return login(a);
        });
        s.app("POST", "user/login", OPEN, r -> {
            Account a = s.byMobile.get(r.s("username"));
            if (a == null || !a.password.equals(r.s("password"))) throw new ApiError(400, "账号或密码错误");
            if (a.banCode != 0) throw new ApiError(a.banCode, a.banMsg);
            return login(a);
        });
        s.app("POST", "user/change/pass", OPEN, r -> {
            Account a = need(s.byMobile.get(r.s("mobile")), "该手机号未注册");
            if (r.s("password").isEmpty()) throw new ApiError(400, "密码不能为空");
            s.checkSms(a.mobile, "1", r.s("smsCode"));
            a.password = r.s("password");
            if (a.token != null) s.byToken.remove(a.token);
            a.token = null;
            return "修改成功";
        });
        s.app("POST", "user/cancel/account", AUTH, r -> {
            Account a = r.user;
            a.cancelled = true;
            s.byMobile.remove(a.mobile);
            s.byToken.remove(a.token);
            return "注销成功";
        });
        s.app("GET", "user/info/getUserInfo", AUTH, r -> userInfo(r.user));
        s.app("POST", "user/organ/app/scan/login", AUTH, r -> {
            s.scanLogins.add(obj("scanId", need(r.s("scanId").isEmpty() ? null : r.s("scanId"), "scanId needed"),
                    "type", r.s("type"), "userId", r.user.id, "time", now()));
            return true;
        });
        s.app("POST", "user/log/user/login/add", OPEN, r -> {
            JsonObject log = r.obj().deepCopy();
            log.addProperty("time", now());
            if (r.user != null) r.user.list("openLog").add(log);
            return true;
        });
        s.app("POST", "apis/tx/im/user/sig", AUTH, r -> s.issueSig(r.user.imId()));
        s.app("POST", "apis/aliyun/file/upload/sts", AUTH, r -> s.issueSts(r.s("businessType"), r.s("fileSuffix")));
    }

    /** BaseUserInfo from what the user saved. */
    private JsonObject userInfo(Account a) {
        if (a.userType == 2) {
            JsonObject o = a.profile.deepCopy();
            o.remove("password");
            o.addProperty("txId", a.imId());
            o.addProperty("isPerfectInfo", 1);
            o.addProperty("isPerfectOrganInfo", 1);
            return obj("userType", 2, "txId", a.imId(), "organUserInfo", o);
        }
        JsonObject ti = a.profile.deepCopy();
        ints(ti, "sex,eduLevelType,teacherType,lessonTeacherIdentity");
        ti.addProperty("userId", a.id);
        ti.addProperty("username", a.mobile);
        ti.addProperty("mobile", a.mobile);
        ti.addProperty("txId", a.imId());
        ti.addProperty("isPerfectInfo", a.perfect);
        ti.addProperty("isAuthTeacher", a.auth);
        ti.addProperty("isPluralistAuthTeacher", a.pluralist);
        ti.addProperty("payUser", 0);
        JsonObject all = ti.deepCopy();
        all.addProperty("infoId", a.id);
        if (!all.has("sex")) all.addProperty("sex", -1);
        if (!all.has("eduLevelType")) all.addProperty("eduLevelType", -1);
        fill(all, "educationType,educationKey,educationValue,currentStayProvinceCode,currentStayProvinceName,currentStayCityCode,"
                + "currentStayCityName,currentStayAreaCode,currentStayAreaName", "");
        ti.add("allInfo", all);
        return obj("userType", a.userType, "txId", a.imId(), "teacherInfo", ti);
    }

    /** Turns numeric texts of the named fields into numbers and drops the ones that are not numbers. */
    private static void ints(JsonObject o, String fields) {
        for (String k : fields.split(",")) {
            if (!o.has(k) || o.get(k).isJsonNull()) continue;
            String v = str(o, k);
            if (v.matches("-?\\d+")) o.addProperty(k, Long.parseLong(v));
            else o.remove(k);
        }
    }

    // ------------------------------------------------------------------ dictionaries, areas, keywords, version

    private JsonArray dict(String type) {
        JsonArray a = new JsonArray();
        for (JsonObject o : dicts.getOrDefault(type, new ArrayList<>())) a.add(o.deepCopy());
        return a;
    }

    private JsonObject dictMap(List<String> types) {
        JsonObject m = new JsonObject();
        for (String t : types.isEmpty() ? new ArrayList<>(dicts.keySet()) : types) if (!t.isEmpty()) m.add(t, dict(t));
        return m;
    }

    private JsonArray tree(String type, int depth) {
        JsonArray a = new JsonArray();
        for (JsonObject o : dicts.getOrDefault(type, new ArrayList<>())) {
            JsonObject n = o.deepCopy();
            n.remove("parentType");
            if (depth < 3 && dicts.containsKey(str(o, "key"))) n.add("children", tree(str(o, "key"), depth + 1));
            a.add(n);
        }
        return a;
    }

    /** The value of a dictionary item, "" if unknown. */
    String dictValue(String type, String key) {
        JsonObject o = find(dicts.getOrDefault(type, new ArrayList<>()), "key", key);
        return o == null ? "" : str(o, "value");
    }

    private void common() {
        s.app("GET", "user/common/config/type/list", OPEN, r -> {
            List<String> types = new ArrayList<>();
            for (String t : r.s("type").split(",")) if (!t.trim().isEmpty()) types.add(t.trim());
            return dictMap(types);
        });
        s.app("POST", "user/common/config/listByTypes", OPEN, r -> {
            List<String> types = new ArrayList<>();
            for (JsonElement e : arr(r.obj(), "types")) types.add(e.getAsString());
            return dictMap(types);
        });
        s.app("GET", "user/common/config/type/tree/list", OPEN, r -> tree(r.s("type"), 1));
        s.app("GET", "user/common/area", OPEN, r -> {
            List<JsonObject> level = objects(arr(s.data, "areas"));
            if (!r.s("provinceCode").isEmpty() || !r.s("cityCode").isEmpty()) {
                JsonObject p = null;
                for (JsonObject pr : level) {
                    if (str(pr, "code").equals(r.s("provinceCode"))) p = pr;
                    if (!r.s("cityCode").isEmpty() && find(objects(arr(pr, "cities")), "code", r.s("cityCode")) != null) p = pr;
                }
                level = p == null ? new ArrayList<>() : objects(arr(p, "cities"));
                if (!r.s("cityCode").isEmpty()) {
                    JsonObject c = find(level, "code", r.s("cityCode"));
                    level = c == null ? new ArrayList<>() : objects(arr(c, "districts"));
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : level) out.add(obj("code", str(o, "code"), "name", str(o, "name")));
            return out;
        });
        s.app("GET", "user/common/all/area", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : objects(arr(s.data, "areas"))) {
                JsonArray cities = new JsonArray();
                for (JsonObject c : objects(arr(p, "cities"))) {
                    JsonArray ds = new JsonArray();
                    for (JsonObject d : objects(arr(c, "districts"))) {
                        ds.add(obj("code", num(d, "code"), "id", num(d, "code"), "name", str(d, "name"), "pcode", num(c, "code"),
                                "pid", num(c, "code"), "pname", str(c, "name"), "ppcode", num(p, "code"), "ppid", num(p, "code"),
                                "ppname", str(p, "name")));
                    }
                    cities.add(obj("code", num(c, "code"), "id", num(c, "code"), "name", str(c, "name"), "pcode", num(p, "code"),
                            "pid", num(p, "code"), "pname", str(p, "name"), "tdistrictList", ds));
                }
                out.add(obj("code", num(p, "code"), "id", num(p, "code"), "name", str(p, "name"), "tcityList", cities,
                        "city", new JsonArray()));
            }
            return out;
        });
        s.app("GET", "organization/pub/position/keyword/list", OPEN, r -> {
            JsonObject any = null;
            for (JsonObject k : objects(arr(s.data, "jobKeywords"))) {
                if (str(k, "positionTypeKey").equals(r.s("key"))) return arr(k, "groups");
                if ("*".equals(str(k, "positionTypeKey"))) any = k;
            }
            return any == null ? new JsonArray() : arr(any, "groups");
        });
        s.app("GET", "organization/pub/position/preference/list", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : objects(arr(s.data, "jobPreferences"))) {
                JsonArray keys = arr(p, "positionKeys");
                if (r.s("key").isEmpty() || keys.size() == 0 || keys.toString().contains("\"" + r.s("key") + "\"")) {
                    out.add(obj("id", num(p, "id"), "preference", str(p, "preference")));
                }
            }
            return out;
        });
        s.app("GET", "apis/app/version/new/version", OPEN, r -> {
            JsonObject best = null;
            for (JsonObject v : objects(arr(s.data, "versions"))) {
                if (num(v, "appType") != r.l("appType", 1) || num(v, "platformType") != r.l("platformType", 1)) continue;
                if (best == null || compareVersions(str(v, "version"), str(best, "version")) > 0) best = v;
            }
            JsonObject v = need(best, "暂无版本信息").deepCopy();
            return fill(v, "appUrl,updateContent,version", "id,mustUpdate");
        });
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? Long.parseLong(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Long.parseLong(y[i].replaceAll("\\D", "0")) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ------------------------------------------------------------------ profile and qualification

    private void profile() {
        Handler save = r -> {
            JsonObject p = r.obj().deepCopy();
            p.remove("firstSave");
            // the teaching identity's number is the chosen identity's place in its dictionary (文化课老师 1 … 在校/大学生 4)
            JsonArray identities = dict("TEACHER_IDENTITY");
            for (int i = 0; i < identities.size(); i++)
                if (str(identities.get(i).getAsJsonObject(), "key").equals(str(p, "currentIdentityKey"))) p.addProperty("lessonTeacherIdentity", i + 1);
            merge(r.user.profile, p);
            if (!r.path.endsWith("update")) r.user.perfect = 1;
            return true;
        };
        s.app("POST", "teacher/info/simple/init", AUTH, save);
        s.app("POST", "teacher/info/fill", AUTH, save);
        s.app("POST", "teacher/info/update", AUTH, save);

        for (String kind : new String[]{"auth", "pluralistAuth"}) {
            String path = "auth".equals(kind) ? "teacher/authentication/" : "teacher/pluralist/authentication/";
            s.app("POST", path + "add", AUTH, r -> submitQualification(r, kind, false));
            s.app("POST", path + "update", AUTH, r -> submitQualification(r, kind, true));
            s.app("GET", path + "info", AUTH, r -> {
                List<JsonObject> subs = r.user.list(kind);
                String id = r.s("auth".equals(kind) ? "authId" : "id");
                JsonObject q = id.isEmpty() ? (subs.isEmpty() ? null : subs.get(subs.size() - 1)) : find(subs, "id", id);
                q = q == null ? obj("status", 0) : q.deepCopy();
                q.addProperty("authId", num(q, "id"));
                JsonArray names = arr(s.data.getAsJsonObject("config"), "certificateTypes");
                long ct = num(q, "certificateType");
                if (ct >= 1 && ct <= names.size()) q.addProperty("certificateValue", names.get((int) ct - 1).getAsString());
                return fill(q, "realName,identityNo,identityFaceImg,identityBackImg,educationName,educationImg,certificateName,"
                        + "certificateImg,certificateValue,failReason,remark,createTime", "id,status,certificateType,peopleType");
            });
        }
    }

    private Object submitQualification(Req r, String kind, boolean update) {
        List<JsonObject> subs = r.user.list(kind);
        JsonObject last = subs.isEmpty() ? null : subs.get(subs.size() - 1);
        JsonObject q;
        if (update && last != null) {
            q = last;
        } else {
            if (last != null && (num(last, "status") == 1 || num(last, "status") == 2)) throw new ApiError(400, "资质已提交，请勿重复提交");
            q = obj("id", s.nextId(), "createTime", now());
            subs.add(q);
        }
        merge(q, r.obj());
        ints(q, "certificateType,peopleType,teacherType");
        q.addProperty("status", 1);
        q.addProperty("failReason", "");
        q.addProperty("updateTime", now());
        if ("auth".equals(kind)) r.user.auth = 1;
        else r.user.pluralist = 1;
        return num(q, "id");
    }

    // ------------------------------------------------------------------ organisations, positions, courses

    static JsonObject organ(BackendServer s, long id) {
        return find(objects(arr(s.data, "organizations")), "id", String.valueOf(id));
    }

    private JsonObject organ(long id) {
        return organ(s, id);
    }

    private Account contact(JsonObject job) {
        return s.accounts.get(num(job, "pubUserId"));
    }

    private List<JsonObject> positionsData() {
        return objects(arr(s.data, "positions"));
    }

    private List<JsonObject> coursesData() {
        return objects(arr(s.data, "courses"));
    }

    private static boolean open(JsonObject job) {
        long deadline = millis(str(job, "deadlineTime"));
        return num(job, "status") == 1 && (deadline == 0 || deadline > System.currentTimeMillis());
    }

    /** A filter value matches when it is empty, "BUXIAN" or "0" (no limit), equals the item's value, or the item says "BUXIAN". */
    private static boolean accepts(Req r, String param, JsonObject o, String field) {
        String v = r.s(param);
        return v.isEmpty() || "BUXIAN".equals(v) || "0".equals(v) || v.equals(str(o, field)) || "BUXIAN".equals(str(o, field));
    }

    private static boolean inArea(Req r, JsonObject o, String prefix) {
        return (r.s("provinceCode").isEmpty() || r.s("provinceCode").equals(str(o, prefix + "ProvinceCode")))
                && (r.s("cityCode").isEmpty() || r.s("cityCode").equals(str(o, prefix + "CityCode")))
                && (r.s("areaCode").isEmpty() || r.s("areaCode").equals(str(o, prefix + "AreaCode")));
    }

    /** Sorting as the request asks: xxxOrderBy 1 = newest first, 2 = oldest first, for pub, create and dead(line) time. */
    private static void sort(List<JsonObject> l, Req r) {
        Comparator<JsonObject> c = null;
        for (String[] f : new String[][]{{"pubTimeOrderBy", "pubTime"}, {"createTimeOrderBy", "createTime"}, {"deadTimeOrderBy", "deadlineTime"}}) {
            long dir = r.l(f[0], 0);
            if (dir != 1 && dir != 2) continue;
            Comparator<JsonObject> one = Comparator.comparing(o -> str(o, f[1]));
            if (dir == 1) one = one.reversed();
            c = c == null ? one : c.thenComparing(one);
        }
        l.sort(c != null ? c : Comparator.comparing((JsonObject o) -> str(o, "pubTime")).reversed());
    }

    private void copyOrgan(JsonObject into, JsonObject org) {
        for (String k : new String[]{"organType", "financingStageKey", "financingStageType", "financingStageValue", "organScaleKey",
                "organScaleType", "organScaleValue", "organTradeKey", "organTradeType", "organTradeValue", "organTradeTypeKey",
                "organTradeTypeType", "organTradeTypeValue"}) {
            if (org.has(k)) into.add(k, org.get(k));
        }
    }

    /** JobPositionItemEntity. */
    private JsonObject posItem(JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject org = organ(num(p, "organId"));
        Account c = contact(p);
        o.addProperty("positionId", num(p, "id"));
        o.addProperty("organCompanyName", str(org, "companyName"));
        o.addProperty("organName", str(org, "organName"));
        o.addProperty("organShortName", str(org, "organShortName"));
        o.addProperty("headImg", str(org, "companyLogo"));
        if (c != null) {
            o.addProperty("pubTeacherHeadImg", str(c.profile, "headImg"));
            o.addProperty("pubTeacherNickName", str(c.profile, "nickName"));
            o.addProperty("pubTeacherRealName", str(c.profile, "realName"));
            o.addProperty("pubTeacherDutiesValue", str(c.profile, "dutiesValue"));
        }
        JsonArray ids = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement t : arr(p, "appealTags")) {
            ids.add(t.getAsString());
            names.add(dictValue("POSITION_APPEAL_TAG", t.getAsString()));
        }
        o.add("appealTagId", ids);
        o.add("appealTagContent", names);
        o.add("keywordPreferencesList", keywordPreferences(p));
        copyOrgan(o, org);
        return fill(o, "organShortName", "status,viewNum,applyNum");
    }

    private JsonArray keywordPreferences(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject k : objects(arr(p, "keywordPreferences"))) {
            out.add(obj("id", num(k, "id"), "keywordPreferenceId", num(k, "id"), "keywordPreferenceValue", str(k, "value"),
                    "positionId", num(p, "id"), "type", num(k, "type"), "createTime", str(p, "createTime")));
        }
        return out;
    }

    /** JobPositionItemDetailsEntity as the account sees it. */
    private JsonObject posDetails(JsonObject p, Account a) {
        JsonObject o = posItem(p);
        JsonObject org = organ(num(p, "organId"));
        Account c = contact(p);
        o.addProperty("organizationId", num(org, "id"));
        o.addProperty("userId", num(p, "pubUserId"));
        o.addProperty("positionShap", num(p, "positionShape"));
        o.addProperty("state", open(p) ? 1 : 2);
        for (String k : new String[]{"Address", "AreaCode", "AreaName", "CityCode", "CityName", "Logo", "Name", "ProvinceCode", "ProvinceName"}) {
            o.addProperty("pubOrganCompany" + k, str(org, "company" + k));
        }
        o.addProperty("pubOrganName", str(org, "organName"));
        o.addProperty("chatId", c == null ? "" : c.imId());
        o.addProperty("hasApply", find(a.list("applies"), "positionId", str(p, "id")) != null ? 1 : 0);
        JsonArray tags = new JsonArray();
        for (JsonElement t : arr(p, "appealTags")) {
            JsonObject d = find(dicts.getOrDefault("POSITION_APPEAL_TAG", new ArrayList<>()), "key", t.getAsString());
            if (d != null) tags.add(d.deepCopy());
        }
        o.add("appealTagList", tags);
        JsonArray rec = new JsonArray();
        for (JsonObject q : positionsData()) {
            if (q != p && open(q) && str(q, "positionTypeKey").equals(str(p, "positionTypeKey")) && rec.size() < 3) rec.add(posItem(q));
        }
        o.add("recommendDatas", rec);
        return o;
    }

    /** LessonOrderListItemEntity. */
    private JsonObject courseItem(JsonObject cr) {
        JsonObject o = cr.deepCopy();
        JsonObject org = organ(num(cr, "organId"));
        Account c = contact(cr);
        o.addProperty("organCompanyName", str(org, "companyName"));
        o.addProperty("organName", str(org, "organName"));
        o.addProperty("organShortName", str(org, "organShortName"));
        o.addProperty("companyAddress", str(org, "companyAddress"));
        o.addProperty("pubTimeString", str(cr, "pubTime"));
        if (c != null) {
            o.addProperty("organUserHeadImg", str(c.profile, "headImg"));
            o.addProperty("organUserNickName", str(c.profile, "nickName"));
            o.addProperty("organUserRealName", str(c.profile, "realName"));
            o.addProperty("dutiesValue", str(c.profile, "dutiesValue"));
        }
        copyOrgan(o, org);
        o.addProperty("status", open(cr) ? 1 : 2);
        return fill(o, "organShortName", "viewNum,applyNum");
    }

    /** LessonOrderListItemDetailsEntity as the account sees it. */
    private JsonObject courseDetails(JsonObject cr, Account a) {
        JsonObject o = courseItem(cr);
        JsonObject org = organ(num(cr, "organId"));
        Account c = contact(cr);
        o.addProperty("organizationId", num(org, "id"));
        o.addProperty("organCompanyLogo", str(org, "companyLogo"));
        o.addProperty("chatId", c == null ? "" : c.imId());
        o.addProperty("pubTeacherHeadImg", c == null ? "" : str(c.profile, "headImg"));
        o.addProperty("pubTeacherNickName", c == null ? "" : str(c.profile, "nickName"));
        int applied = find(a.list("grabs"), "courseId", str(cr, "id")) != null ? 1 : 0;
        o.addProperty("teacherApplyState", applied);
        o.addProperty("hasApply", applied);
        return o;
    }

    /** A chat record of a teacher with an organisation contact; its id is the contact's IM id. */
    static JsonObject newChat(Account org) {
        return obj("chatId", org.imId(), "organUserId", org.id, "organId", num(org.profile, "organId"), "jobType", -1, "jobId", -1,
                "title", "", "duties", str(org.profile, "dutiesValue"), "interestedStatus", 0, "resumeSendingStatus", -1,
                "receiveUserReturn", 0, "teacherReply", 0, "greet", 0, "createTime", now(), "time", now());
    }

    /** Points the teacher's chat with the job's contact at the job (jobType 1 course, 2 position). */
    private JsonObject chatFor(Account a, JsonObject job, int jobType) {
        Account c = need(contact(job), "该职位暂无联系人");
        JsonObject chat = a.chats.computeIfAbsent(c.imId(), k -> newChat(c));
        chat.addProperty("jobType", jobType);
        chat.addProperty("jobId", num(job, "id"));
        chat.addProperty("title", str(job, "title"));
        chat.addProperty("incomeStart", num(job, jobType == 1 ? "lessonIncomeStartMoney" : "payIncomeStart"));
        chat.addProperty("incomeEnd", num(job, jobType == 1 ? "lessonIncomeEndMoney" : "payIncomeEnd"));
        chat.addProperty("courseLessonTime", jobType == 1 ? num(job, "lessonMinuteNum") : 0);
        chat.addProperty("teacherReply", 1);
        chat.addProperty("time", now());
        return chat;
    }

    private void browse(Account a, String kind, long id) {
        a.list("browse").removeIf(b -> str(b, "kind").equals(kind) && num(b, "id") == id);
        a.list("browse").add(0, obj("kind", kind, "id", id, "time", now()));
    }

    private void positions() {
        s.app("GET", "teacher/organ/position/list", AUTH, r -> {
            JsonObject intention = r.s("intentionId").isEmpty() ? null : find(r.user.list("intentions"), "id", r.s("intentionId"));
            String q = r.s("searchContent").toLowerCase(Locale.ROOT);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : positionsData()) {
                JsonObject org = organ(num(p, "organId"));
                if (!open(p) || !inArea(r, p, "workPlace")) continue;
                if (!r.s("organId").isEmpty() && num(p, "organId") != r.l("organId", 0)) continue;
                if (r.l("positionShape", 0) > 0 && num(p, "positionShape") != 0 && num(p, "positionShape") != r.l("positionShape", 0)) continue;
                if (r.l("incomeStart", 0) > 0 && num(p, "payIncomeEnd") < r.l("incomeStart", 0)) continue;
                if (r.l("incomeEnd", 0) > 0 && num(p, "payIncomeStart") > r.l("incomeEnd", 0)) continue;
                if (!accepts(r, "teacherEducationKey", p, "teacherEducationKey") || !accepts(r, "teacherExperienceKey", p, "teacherExperienceKey")
                        || !accepts(r, "teacherKey", p, "teacherKey") || !accepts(r, "teacherType", p, "teacherType")) continue;
                if (intention != null && !(str(intention, "positionKey").isEmpty()
                        ? str(intention, "positionTypeKey").equals(str(p, "positionTypeKey"))
                        : str(intention, "positionKey").equals(str(p, "positionKey")))) continue;
                if (!q.isEmpty() && !(str(p, "title") + str(p, "positionValue") + str(p, "positionDetails") + str(p, "positionLightspot")
                        + str(org, "organName") + str(org, "organShortName") + str(org, "companyName")).toLowerCase(Locale.ROOT).contains(q)) continue;
                l.add(p);
            }
            sort(l, r);
            return pageOf(l, r, this::posItem);
        });
        s.app("GET", "teacher/organ/position/details/{id}", AUTH, r -> {
            JsonObject p = need(find(positionsData(), "id", r.s("id")), "职位不存在");
            p.addProperty("viewNum", num(p, "viewNum") + 1);
            browse(r.user, "position", num(p, "id"));
            return posDetails(p, r.user);
        });
        s.app("POST", "teacher/organ/position/apply/{positionId}", AUTH, r -> {
            JsonObject p = need(find(positionsData(), "id", r.s("positionId")), "职位不存在");
            if (find(r.user.list("applies"), "positionId", str(p, "id")) == null) {
                if (!open(p)) throw new ApiError(400, "该职位已关闭");
                r.user.list("applies").add(0, obj("id", s.nextId(), "positionId", num(p, "id"), "time", now()));
                p.addProperty("applyNum", num(p, "applyNum") + 1);
            }
            return str(chatFor(r.user, p, 2), "chatId");
        });
        s.app("GET", "teacher/teacher/apply/my/position/list", AUTH, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject ap : r.user.list("applies")) {
                JsonObject p = find(positionsData(), "id", str(ap, "positionId"));
                long type = r.l("type", 0);
                if (p != null && (type == 0 || (type == 1) == open(p))) l.add(p);
            }
            return pageOf(l, r, this::posItem);
        });
        s.app("GET", "teacher/first/page/position/course/fast/list", AUTH, r -> {
            List<String> wanted = new ArrayList<>();
            for (JsonObject i : r.user.list("intentions")) wanted.add(str(i, "positionTypeKey"));
            wanted.add(str(r.user.profile, "positionTypeKey"));
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject p : positionsData()) if (open(p)) ps.add(p);
            ps.sort(Comparator.comparing((JsonObject p) -> wanted.contains(str(p, "positionTypeKey")) ? 0 : 1)
                    .thenComparing(Comparator.comparing((JsonObject p) -> str(p, "pubTime")).reversed()));
            List<JsonObject> cs = new ArrayList<>();
            for (JsonObject c : coursesData()) if (open(c)) cs.add(c);
            cs.sort(Comparator.comparing((JsonObject c) -> str(c, "pubTime")).reversed());
            JsonArray pa = new JsonArray();
            JsonArray ca = new JsonArray();
            for (JsonObject p : ps.subList(0, Math.min(3, ps.size()))) pa.add(posItem(p));
            for (JsonObject c : cs.subList(0, Math.min(3, cs.size()))) ca.add(courseItem(c));
            JsonObject home = obj("positionListVOList", pa, "courseListVOList", ca);
            if (r.user.profile.has("teacherType")) home.addProperty("teacherType", num(r.user.profile, "teacherType"));
            return home;
        });
    }

    private interface Mapper {
        JsonObject map(JsonObject o);
    }

    private static JsonObject pageOf(List<JsonObject> l, Req r, Mapper m) {
        JsonObject p = page(l, r.l("pageNum", r.l("current", 1)), r.l("pageSize", r.l("size", 10)));
        JsonArray mapped = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("records")) mapped.add(m.map(e.getAsJsonObject()));
        p.add("records", mapped);
        return p;
    }

    private void courses() {
        s.app("GET", "teacher/organ/course/list", AUTH, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : coursesData()) {
                if (!open(c) || !inArea(r, c, "teachPlace")) continue;
                if (!r.s("organId").isEmpty() && num(c, "organId") != r.l("organId", 0)) continue;
                if (!accepts(r, "classType", c, "classType") || !accepts(r, "teachMethod", c, "teachMethod")
                        || !accepts(r, "lessonKey", c, "lessonKey") || !accepts(r, "teacherKey", c, "teacherKey")) continue;
                String sk = r.s("subjectKey");
                if (!sk.isEmpty() && !sk.equals(str(c, "subjectKey")) && !sk.equals(str(c, "subjectTypeKey"))
                        && !sk.equals(str(c, "subjectTypeTypeKey"))) continue;
                long from = millis(r.s("firstTeachTimeStart"));
                long to = millis(r.s("firstTeachTimeEnd"));
                if (from > 0 && millis(str(c, "firstTeachTimeStart")) < from) continue;
                if (to > 0 && millis(str(c, "firstTeachTimeStart")) > to) continue;
                l.add(c);
            }
            sort(l, r);
            return pageOf(l, r, this::courseItem);
        });
        s.app("GET", "teacher/organ/course/details/{id}", AUTH, r -> {
            JsonObject c = need(find(coursesData(), "id", r.s("id")), "课单不存在");
            c.addProperty("viewNum", num(c, "viewNum") + 1);
            browse(r.user, "course", num(c, "id"));
            return courseDetails(c, r.user);
        });
        s.app("POST", "teacher/organ/course/order/{id}", AUTH, r -> {
            JsonObject c = need(find(coursesData(), "id", r.s("id")), "课单不存在");
            if (find(r.user.list("grabs"), "courseId", str(c, "id")) == null) {
                if (!open(c)) throw new ApiError(400, "该课单已截止");
                r.user.list("grabs").add(0, obj("id", s.nextId(), "courseId", num(c, "id"), "time", now()));
                c.addProperty("applyNum", num(c, "applyNum") + 1);
            }
            return str(chatFor(r.user, c, 1), "chatId");
        });
        s.app("GET", "teacher/teacher/apply/my/course/list", AUTH, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : r.user.list("grabs")) {
                JsonObject c = find(coursesData(), "id", str(g, "courseId"));
                long type = r.l("type", 0);
                if (c != null && (type == 0 || (type == 1) == open(c))) l.add(c);
            }
            return pageOf(l, r, this::courseItem);
        });
        s.app("POST", "teacher/systemRecommendOrder/queryPageList", AUTH, r -> {
            // open orders of the subjects the teacher can teach (all open ones while none is saved)
            String subjects = str(r.user.profile, "teachingSubjectsList") + str(r.user.profile, "subjectsList");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : coursesData()) {
                if (open(c) && (subjects.isEmpty() || subjects.contains("\"" + str(c, "subjectKey") + "\"")
                        || subjects.contains("\"" + str(c, "subjectTypeKey") + "\""))) l.add(c);
            }
            sort(l, r);
            return pageOf(l, r, c -> recommended(c, r.user));
        });
    }

    /** GrabbingOrdersPushItem. */
    private JsonObject recommended(JsonObject c, Account a) {
        JsonObject org = organ(num(c, "organId"));
        Account pub = contact(c);
        boolean grabbed = find(a.list("grabs"), "courseId", str(c, "id")) != null;
        return obj("browseCount", num(c, "viewNum"), "course", str(c, "subjectValue"), "companyName", str(org, "companyName"),
                "orderRecordStatus", grabbed ? "1" : "0", "courseEndTime", str(c, "deadlineTime"),
                "courseReward", num(c, "lessonIncomeStartMoney") + "-" + num(c, "lessonIncomeEndMoney"),
                "courseType", str(c, "lessonType"), "firstStudyStartTime", str(c, "firstTeachTimeStart"),
                "firstStudyEndTime", str(c, "firstTeachTimeEnd"), "followUpStudyTimeList", arr(c, "followTeachTime"),
                "grade", str(c, "studentGradeValue"), "headImgUrl", pub == null ? "" : str(pub.profile, "headImg"),
                "nickname", pub == null ? "" : str(pub.profile, "nickName"), "orderNo", str(c, "courseNo"),
                "organizationCertificationId", num(org, "id"), "partInCount", num(c, "applyNum"), "requireOrderId", num(c, "id"),
                "requireOrderStatus", open(c) ? "1" : "2", "schoolWay", str(c, "teachMethod"),
                "studyPlace", str(c, "teachPlaceProvinceName") + str(c, "teachPlaceCityName") + str(c, "teachPlaceAreaName"));
    }

    private void organisations() {
        s.app("GET", "teacher/organ/organ/details/{id}", AUTH, r -> {
            JsonObject org = need(organ(r.l("id", -1)), "机构不存在").deepCopy();
            org.remove("users");
            org.remove("photos");
            long ps = 0;
            long cs = 0;
            for (JsonObject p : positionsData()) if (open(p) && num(p, "organId") == num(org, "id")) ps++;
            for (JsonObject c : coursesData()) if (open(c) && num(c, "organId") == num(org, "id")) cs++;
            org.addProperty("positionNum", ps);
            org.addProperty("courseNum", cs);
            return org;
        });
        s.app("GET", "organization/photos/list", AUTH, r -> {
            JsonObject org = need(organ(r.l("organId", -1)), "机构不存在");
            return albums(objects(arr(org, "photos")), r, "environment");
        });
    }

    /** AlbumListEntity: one page per kind (1 = personal / environment, 2 = honour, 3 = videos); type 0 = all kinds. */
    private JsonObject albums(List<JsonObject> items, Req r, String firstKind) {
        JsonObject out = new JsonObject();
        String[] kinds = {firstKind, "honor", "videos"};
        for (int t = 1; t <= 3; t++) {
            if (r.l("type", 0) != 0 && r.l("type", 0) != t) continue;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject i : items) {
                if (num(i, "photosType") != t) continue;
                JsonObject o = i.deepCopy();
                if (t == 3 && !o.has("videlUrl")) o.addProperty("videlUrl", str(i, "url"));
                o.addProperty("isVideo", t == 3);
                l.add(o);
            }
            out.add(kinds[t - 1], page(l, r.l("pageNum", 1), r.l("pageSize", 20)));
        }
        return out;
    }

    // ------------------------------------------------------------------ what the teacher keeps about themself

    /** add / update / delete / list over one of the account's lists. */
    private Object addItem(Account a, String kind, JsonObject fields) {
        JsonObject o = fields.deepCopy();
        long id = s.nextId();
        o.addProperty("id", id);
        o.addProperty("createTime", now());
        o.addProperty("userId", a.id);
        a.list(kind).add(o);
        return id;
    }

    private Object updateItem(Account a, String kind, String id, JsonObject fields) {
        JsonObject o = need(find(a.list(kind), "id", id), "记录不存在");
        JsonObject f = fields.deepCopy();
        f.remove("id");
        merge(o, f);
        o.addProperty("updateTime", now());
        return true;
    }

    private Object deleteItem(Account a, String kind, String id) {
        if (!a.list(kind).removeIf(o -> str(o, "id").equals(id))) throw new ApiError(400, "记录不存在");
        return true;
    }

    private JsonArray all(Account a, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject o : a.list(kind)) out.add(o.deepCopy());
        return out;
    }

    private JsonObject successCase(JsonObject o) {
        JsonObject c = o.deepCopy();
        JsonArray photos = arr(o, "casePhotosList");
        StringBuilder sb = new StringBuilder();
        for (JsonElement p : photos) sb.append(sb.length() == 0 ? "" : ",").append(p.getAsString());
        c.addProperty("casePhotos", sb.toString());
        return c;
    }

    private JsonObject trial(JsonObject o) {
        return fill(o.deepCopy(), "title,lessonTypeType,lessonTypeKey,lessonTypeValue,lessonType,lessonKey,lessonValue,videoUrl,cover,"
                + "createTime,subjectKey,subjectType,subjectValue,subjectTypeKey,subjectTypeType,subjectTypeValue,subjectTypeTypeKey,"
                + "subjectTypeTypeType,subjectTypeTypeValue", "playNum");
    }

    private JsonObject intentions(Account a) {
        JsonArray l = new JsonArray();
        for (JsonObject i : a.list("intentions")) l.add(i.deepCopy());
        JsonObject out = obj("jobIntentionList", l);
        if (a.jobState != null) out.add("jobState", a.jobState.deepCopy());
        return out;
    }

    /** Stores an intention from the add / update form (keyword and preference lists, or their "Del" flags). */
    private void intentionFields(JsonObject into, JsonObject f) {
        JsonObject c = f.deepCopy();
        for (String k : new String[]{"positionKeyword", "positionPreference"}) {
            if (num(c, k + "Del") == 1) into.add(k + "List", new JsonArray());
            c.remove(k + "Del");
            JsonArray fixed = new JsonArray();
            for (JsonObject e : objects(arr(c, k + "List"))) fixed.add(obj("id", num(e, "id"), "value", str(e, "value")));
            if (c.has(k + "List")) c.add(k + "List", fixed);
        }
        c.remove("userId");
        merge(into, c);
        ints(into, "salaryRangeStart,salaryRangeEnd");
    }

    private void personal() {
        // counts, resume
        s.app("GET", "teacher/info/getTeacherInfoCount", AUTH, r -> {
            long wait = 0;
            for (JsonObject iv : r.user.list("interviews")) if (interviewStatus(iv) <= 1) wait++;
            return obj("browseHistoryCount", r.user.list("browse").size(), "chatingCount", r.user.chats.size(),
                    "courseCount", r.user.list("grabs").size(), "positionCount", r.user.list("applies").size(),
                    "waitInterviewCount", wait);
        });
        s.app("GET", "teacher/info/teacherResume", AUTH, r -> resume(r.user));

        // teaching (work) history
        s.app("GET", "teacher/teach/history/list", AUTH, r -> all(r.user, "teachHistory"));
        s.app("POST", "teacher/teach/history/add", AUTH, r -> addItem(r.user, "teachHistory", r.obj()));
        s.app("POST", "teacher/teach/history/update", AUTH, r -> updateItem(r.user, "teachHistory", r.s("id"), r.obj()));
        s.app("POST", "teacher/teach/history/del/{id}", AUTH, r -> deleteItem(r.user, "teachHistory", r.s("id")));

        // education
        s.app("GET", "teacher/teacher/edu/history/search", AUTH, r -> all(r.user, "eduHistory"));
        s.app("POST", "teacher/teacher/edu/history/add", AUTH, r -> addItem(r.user, "eduHistory", r.obj()));
        s.app("POST", "teacher/teacher/edu/history/update/{id}", AUTH, r -> updateItem(r.user, "eduHistory", r.s("id"), r.obj()));
        s.app("POST", "teacher/teacher/edu/history/del/{id}", AUTH, r -> deleteItem(r.user, "eduHistory", r.s("id")));

        // teaching style
        s.app("GET", "teacher/teachStyle/getInfo", AUTH, r -> r.user.teachStyle == null ? com.google.gson.JsonNull.INSTANCE : r.user.teachStyle); // none yet: data null
        s.app("POST", "teacher/teachStyle/add", AUTH, r -> {
            if (r.user.teachStyle != null) throw new ApiError(400, "教学风格已存在");
            r.user.teachStyle = r.obj().deepCopy();
            r.user.teachStyle.addProperty("id", s.nextId());
            return num(r.user.teachStyle, "id");
        });
        s.app("POST", "teacher/teachStyle/update", AUTH, r -> {
            JsonObject st = r.obj().deepCopy();
            st.addProperty("id", r.user.teachStyle == null ? s.nextId() : num(r.user.teachStyle, "id"));
            r.user.teachStyle = st;
            return true;
        });

        // success cases
        s.app("GET", "teacher/success/case/list", AUTH, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.user.list("successCases")) out.add(successCase(c));
            return out;
        });
        s.app("POST", "teacher/success/case/add", AUTH, r -> addItem(r.user, "successCases", r.obj()));
        s.app("POST", "teacher/success/case/update", AUTH, r -> updateItem(r.user, "successCases", r.s("id"), r.obj()));
        s.app("POST", "teacher/success/case/del", AUTH, r -> {
            for (JsonElement id : arr(r.obj(), "ids")) deleteItem(r.user, "successCases", BackendServer.plain(id.getAsJsonPrimitive()));
            return true;
        });

        // trial lectures
        s.app("GET", "teacher/try/teach/list", AUTH, r -> {
            List<JsonObject> l = new ArrayList<>(r.user.list("trials"));
            l.sort(Comparator.comparing((JsonObject o) -> num(o, "id")).reversed());
            return pageOf(l, r, this::trial);
        });
        s.app("POST", "teacher/try/teach/add", AUTH, r -> addItem(r.user, "trials", r.obj()));
        s.app("POST", "teacher/try/teach/del/{id}", AUTH, r -> deleteItem(r.user, "trials", r.s("id")));
        s.app("POST", "teacher/try/teach/play/num/add/{id}", AUTH, r -> {
            JsonObject t = null;
            for (Account a : s.accounts.values()) if (t == null) t = find(a.list("trials"), "id", r.s("id"));
            t = need(t, "记录不存在");
            t.addProperty("playNum", num(t, "playNum") + 1);
            return num(t, "playNum");
        });

        // album
        s.app("GET", "teacher/photos/list", AUTH, r -> albums(r.user.list("album"), r, "personal"));
        s.app("POST", "teacher/photos/add", AUTH, r -> {
            long type = r.l("type", 1);
            JsonArray ids = new JsonArray();
            for (JsonElement u : arr(r.obj(), "albumUrl")) {
                String url = u.isJsonPrimitive() ? u.getAsString() : str(u.getAsJsonObject(), "url");
                ids.add((Number) addItem(r.user, "album", obj("photosType", type, "remark", r.s("remark"), "url", url,
                        "videlUrl", type == 3 ? url : null)));
            }
            if (ids.size() == 0) throw new ApiError(400, "请选择您要上传的图片");
            return ids;
        });
        s.app("POST", "teacher/photos/del/{id}", AUTH, r -> deleteItem(r.user, "album", r.s("id")));

        // free time
        s.app("GET", "teacher/freetime/getFreetimeList", AUTH, r -> {
            String from = r.s("searchBeginDate");
            String to = r.s("searchEndDate");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : r.user.list("freeTimes")) {
                String day = str(f, "beginTime").length() >= 10 ? str(f, "beginTime").substring(0, 10) : "";
                if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) l.add(f);
            }
            l.sort(Comparator.comparing(f -> str(f, "beginTime")));
            JsonArray out = new JsonArray();
            l.forEach(f -> out.add(f.deepCopy()));
            return out;
        });
        s.app("POST", "teacher/freetime/add", AUTH, r -> {
            for (JsonObject f : objects(r.array())) {
                String b = str(f, "beginTime");
                String e = str(f, "endTime");
                if (millis(b) == 0 || millis(e) <= millis(b)) throw new ApiError(400, "时间段不正确");
                boolean dup = false;
                for (JsonObject o : r.user.list("freeTimes")) dup |= str(o, "beginTime").equals(b) && str(o, "endTime").equals(e);
                if (!dup) r.user.list("freeTimes").add(obj("id", s.nextId(), "beginTime", b, "endTime", e));
            }
            return true;
        });
        s.app("POST", "teacher/freetime/remove", AUTH, r -> {
            for (JsonObject f : objects(r.array())) {
                r.user.list("freeTimes").removeIf(o -> (f.has("id") && !str(f, "id").isEmpty()) ? str(o, "id").equals(str(f, "id"))
                        : str(o, "beginTime").equals(str(f, "beginTime")) && str(o, "endTime").equals(str(f, "endTime")));
            }
            return true;
        });

        // attachment resumes
        s.app("GET", "teacher/teacher/resume/list", AUTH, r -> all(r.user, "resumes"));
        s.app("POST", "teacher/teacher/resume/upload", AUTH, r -> {
            if (r.s("url").isEmpty()) throw new ApiError(400, "请上传简历");
            return addItem(r.user, "resumes", obj("fileName", r.s("name"), "fileUrl", s.served(r.s("url")), "state", 1, "teacherUserId", r.user.id));
        });
        s.app("POST", "teacher/teacher/resume/rename/{id}", AUTH,
                r -> updateItem(r.user, "resumes", r.s("id"), obj("fileName", need(r.s("name").isEmpty() ? null : r.s("name"), "请输入简历名称"))));
        s.app("POST", "teacher/teacher/resume/del/{id}", AUTH, r -> deleteItem(r.user, "resumes", r.s("id")));

        // job intentions
        s.app("POST", "teacher/teacher/job/intention/select", AUTH, r -> intentions(r.user));
        s.app("POST", "teacher/teacher/job/intention/add", AUTH, r -> {
            JsonObject i = obj("id", s.nextId(), "createTime", now());
            intentionFields(i, r.obj());
            r.user.list("intentions").add(i);
            return num(i, "id");
        });
        s.app("POST", "teacher/teacher/job/intention/update", AUTH, r -> {
            intentionFields(need(find(r.user.list("intentions"), "id", r.s("id")), "记录不存在"), r.obj());
            return true;
        });
        s.app("POST", "teacher/teacher/job/intention/delete/{id}", AUTH, r -> deleteItem(r.user, "intentions", r.s("id")));
        s.app("POST", "teacher/teacher/job/intention/update/state/time", AUTH, r -> {
            if (r.user.jobState == null) r.user.jobState = obj("id", s.nextId());
            JsonObject f = r.obj().deepCopy();
            f.remove("id");
            merge(r.user.jobState, f);
            return true;
        });
    }

    /** PersonalResumeDetailsResponseEntity from the profile and the lists. */
    private JsonObject resume(Account a) {
        JsonObject p = a.profile;
        JsonObject o = p.deepCopy();
        ints(o, "sex,teacherType");
        o.addProperty("id", a.id);
        o.addProperty("infoId", a.id);
        o.addProperty("username", a.mobile);
        o.addProperty("mobile", a.mobile);
        o.addProperty("currentStayAityCode", str(p, "currentStayCityCode"));
        o.addProperty("currentStayAityName", str(p, "currentStayCityName"));
        long birth = millis(str(p, "birthDate"));
        if (birth > 0) {
            Calendar b = Calendar.getInstance();
            b.setTimeInMillis(birth);
            Calendar n = Calendar.getInstance();
            int age = n.get(Calendar.YEAR) - b.get(Calendar.YEAR) - (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? 1 : 0);
            o.addProperty("teacherAge", String.valueOf(age));
        }
        o.addProperty("authState", String.valueOf(a.auth));
        if (a.teachStyle != null) o.add("tteachStyleVO", a.teachStyle.deepCopy());
        if (a.jobState != null) o.add("jobState", a.jobState.deepCopy());
        o.add("jobIntentionList", all(a, "intentions"));
        o.add("teacherFreetimeVOList", all(a, "freeTimes"));
        o.add("teachSubjectList", arr(p, "teachingSubjectsList"));
        o.add("teacherEduHistoryList", all(a, "eduHistory"));
        o.add("teacherResumeList", all(a, "resumes"));
        JsonArray trials = new JsonArray();
        for (JsonObject t : a.list("trials")) {
            JsonObject v = trial(t); // this list dates its videos yyyy/MM/dd (the resume's video rows read it so)
            v.addProperty("createTime", str(t, "createTime").substring(0, 10).replace('-', '/'));
            trials.add(v);
        }
        o.add("teacherTryTeachListVOList", trials);
        o.add("teacherTeachHistoryVOSList", all(a, "teachHistory"));
        JsonArray cases = new JsonArray();
        for (JsonObject c : a.list("successCases")) cases.add(successCase(c));
        o.add("tuserTeacherSuccessCaseList", cases);
        String[] kinds = {"personalPhotoList", "honorList", "videoList"};
        for (int t = 1; t <= 3; t++) {
            JsonArray urls = new JsonArray();
            for (JsonObject al : a.list("album")) if (num(al, "photosType") == t) urls.add(str(al, "url"));
            o.add(kinds[t - 1], urls);
        }
        return o;
    }

    // ------------------------------------------------------------------ chat bookkeeping (teacher/im/chat/*)

    private JsonObject chat(Req r, String param) {
        String id = r.s(param);
        JsonObject c = r.user.chats.get(id);
        if (c == null) {
            Account org = s.accountByIm(id);
            if (org == null || org.userType != 2) org = s.findAccount(id);
            Account contact = need(org != null && org.userType == 2 ? org : null, "会话不存在");
            c = r.user.chats.computeIfAbsent(contact.imId(), k -> newChat(contact));
        }
        return c;
    }

    /** ConversationItemOtherInfoEntity. */
    private static JsonObject otherInfo(JsonObject c) {
        return obj("chatId", str(c, "chatId"), "courseLessonTime", num(c, "courseLessonTime"), "duties", str(c, "duties"),
                "incomeStart", num(c, "incomeStart"), "incomeEnd", num(c, "incomeEnd"), "title", str(c, "title"),
                "organId", num(c, "organId"), "jobType", num(c, "jobType"), "jobId", num(c, "jobId"));
    }

    private JsonObject lastMessage(String a, String b) {
        JsonObject last = null;
        for (JsonObject m : s.imMessages) {
            if ((str(m, "from").equals(a) && str(m, "to").equals(b)) || (str(m, "from").equals(b) && str(m, "to").equals(a))) last = m;
        }
        return last;
    }

    private void chat() {
        Handler infos = r -> {
            boolean running = r.path.endsWith("chat/list/info");
            JsonArray out = new JsonArray();
            for (JsonElement id : arr(r.obj(), "chatIdList")) {
                JsonObject c = r.user.chats.get(id.getAsString());
                if (c == null) continue;
                if (running && !(num(c, "teacherReply") == 1 && num(c, "receiveUserReturn") == 1
                        && num(c, "interestedStatus") != 3 && num(c, "interestedStatus") != 4)) continue;
                out.add(otherInfo(c));
            }
            return out;
        };
        s.app("POST", "teacher/im/chat/all/info", AUTH, infos);
        s.app("POST", "teacher/im/chat/each/chat/list/info", AUTH, infos);
        s.app("GET", "teacher/im/chat/greet/list", AUTH, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : r.user.chats.values()) {
                if (num(c, "greet") != 1 || num(c, "teacherReply") == 1) continue;
                Account org = s.accounts.get(num(c, "organUserId"));
                JsonObject last = lastMessage(r.user.imId(), str(c, "chatId"));
                JsonObject g = otherInfo(c);
                g.addProperty("id", num(c, "organUserId"));
                g.addProperty("greetMsg", str(c, "greetMsg"));
                g.addProperty("lastMsgHaveRead", last != null && last.get("read").getAsBoolean() ? 1 : 0);
                g.addProperty("oppositeUserId", org.id);
                g.addProperty("oppositeUserHeadImg", str(org.profile, "headImg"));
                g.addProperty("oppositeUserNickName", str(org.profile, "nickName"));
                g.addProperty("time", str(c, "time"));
                g.addProperty("showTime", str(c, "time"));
                l.add(g);
            }
            l.sort(Comparator.comparing((JsonObject g) -> str(g, "time")).reversed());
            return page(l, r.l("pageNum", 1), r.l("pageSize", 100));
        });
        s.app("GET", "teacher/im/chat/all/status", AUTH, r -> {
            JsonObject c = chat(r, "chatId");
            Account org = s.accounts.get(num(c, "organUserId"));
            JsonObject o = obj("chatType", 1, "receiveUserReturn", num(c, "receiveUserReturn"), "resumeSendingStatus",
                    num(c, "resumeSendingStatus"), "jobId", num(c, "jobId"), "jobType", num(c, "jobType"), "title", str(c, "title"),
                    "interestedStatus", num(c, "interestedStatus"), "nickName", str(org.profile, "nickName"),
                    "realName", str(org.profile, "realName"), "dutiesValue", str(org.profile, "dutiesValue"),
                    "organShortName", str(organ(num(org.profile, "organId")), "organShortName"), "teacherMobile", r.user.mobile);
            if (c.has("exchangeMobileStatus")) o.addProperty("exchangeMobileStatus", num(c, "exchangeMobileStatus"));
            if (num(c, "exchangeMobileStatus") == 1 && c.has("exchangeMobileStatus")) o.addProperty("organMobile", str(org.profile, "mobile"));
            return o;
        });
        s.app("POST", "teacher/im/chat/answer/apply/msg/{organTxId}", AUTH, r -> {
            JsonObject c = chat(r, "organTxId");
            c.addProperty("teacherReply", 1);
            c.addProperty("time", now());
            return true;
        });
        s.app("POST", "teacher/im/chat/agree/exchange/phone/{chatId}", AUTH, r -> {
            long state = r.l("state", 0);
            if (state != 1 && state != 2) throw new ApiError(400, "state must be 1 or 2");
            chat(r, "chatId").addProperty("exchangeMobileStatus", state);
            return true;
        });
        s.app("POST", "teacher/im/chat/apply/exchange/phone/{organUserChatId}", AUTH, r -> {
            JsonObject c = chat(r, "organUserChatId");
            if (num(c, "receiveUserReturn") != 1) throw new ApiError(400, "对方首次回复后,才可交换电话");
            c.addProperty("exchangeMobileStatus", 0);
            return true;
        });
        s.app("POST", "teacher/im/chat/un/interested/{chatId}", AUTH, r -> {
            chat(r, "chatId").addProperty("interestedStatus", 3);
            return true;
        });
        s.app("POST", "teacher/im/chat/apply/send/resume", AUTH, r -> {
            JsonObject c = chat(r, "organUserChatId");
            need(find(r.user.list("resumes"), "id", r.s("resumeId")), "简历不存在");
            c.addProperty("resumeSendingStatus", 0);
            c.addProperty("resumeId", r.l("resumeId", 0));
            return true;
        });
        s.app("POST", "teacher/im/chat/agree/send/resume", AUTH, r -> {
            JsonObject c = chat(r, "organUserChatId");
            long state = r.l("state", 0);
            if (state == 1) need(find(r.user.list("resumes"), "id", r.s("resumeId")), "简历不存在");
            c.addProperty("resumeSendingStatus", state == 1 ? 1 : 2);
            if (state == 1) c.addProperty("resumeId", r.l("resumeId", 0));
            return true;
        });
        s.app("POST", "teacher/im/chat/change/job/chat", AUTH, r -> {
            Account org = need(s.accounts.get(r.l("organUserId", -1)), "会话不存在");
            long type = r.l("jobType", -1);
            JsonObject job = find(type == 1 ? coursesData() : positionsData(), "id", r.s("jobId"));
            need(job != null && num(job, "pubUserId") == org.id ? job : null, "职位不存在");
            chatFor(r.user, job, (int) type);
            return true;
        });
        s.app("GET", "teacher/im/chat/search/list", AUTH, r -> {
            String k = r.s("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : r.user.chats.values()) {
                Account org = s.accounts.get(num(c, "organUserId"));
                JsonObject organ = organ(num(c, "organId"));
                StringBuilder text = new StringBuilder(str(c, "title") + "\n" + str(org.profile, "nickName") + "\n"
                        + str(org.profile, "realName") + "\n" + str(organ, "organShortName") + "\n" + str(c, "duties"));
                for (JsonObject m : s.imMessages) {
                    if ((str(m, "from").equals(r.user.imId()) && str(m, "to").equals(str(c, "chatId")))
                            || (str(m, "to").equals(r.user.imId()) && str(m, "from").equals(str(c, "chatId")))) {
                        text.append('\n').append(str(m, "text")).append(str(m, "description"));
                    }
                }
                if (k.isEmpty() || !text.toString().toLowerCase(Locale.ROOT).contains(k)) continue;
                l.add(obj("chatId", str(c, "chatId"), "duties", str(c, "duties"), "headImg", str(org.profile, "headImg"),
                        "organShortName", str(organ, "organShortName"), "realName", str(org.profile, "realName"),
                        "nickName", str(org.profile, "nickName"), "title", str(c, "title"), "userId", org.id, "userType", 2,
                        "organId", num(c, "organId"), "jobType", num(c, "jobType"), "jobId", num(c, "jobId")));
            }
            return page(l, r.l("pageNum", 1), r.l("pageSize", 10));
        });
        s.app("POST", "teacher/im/chat/save/search/keyword", AUTH, r -> {
            String k = r.s("keyword").trim();
            if (k.isEmpty()) throw new ApiError(400, "请输入关键字");
            r.user.keywords.remove(k);
            r.user.keywords.add(0, k);
            while (r.user.keywords.size() > 10) r.user.keywords.remove(10);
            return true;
        });
        s.app("GET", "teacher/im/chat/search/keywords/records", AUTH, r -> new ArrayList<>(r.user.keywords));
        s.app("POST", "teacher/im/chat/del/keywords/records", AUTH, r -> {
            r.user.keywords.clear();
            return true;
        });
    }

    // ------------------------------------------------------------------ interviews

    /** The stored status, with an accepted interview whose time has passed counted as "to rate" (3). */
    static long interviewStatus(JsonObject iv) {
        long st = num(iv, "interviewStatus");
        if (st == 1 && millis(str(iv, "interviewBeginTime")) < System.currentTimeMillis()) {
            iv.addProperty("interviewStatus", 3);
            return 3;
        }
        return st;
    }

    private JsonObject interview(Req r, String id) {
        JsonObject iv = need(find(r.user.list("interviews"), "id", id), "面试不存在");
        interviewStatus(iv);
        return iv;
    }

    private void interviews() {
        s.app("GET", "teacher/teacherInterview/getInterviewList", AUTH, r -> {
            List<String> days = new ArrayList<>();
            for (JsonObject iv : r.user.list("interviews")) {
                String d = str(iv, "interviewDate");
                if (interviewStatus(iv) <= 1 && d.compareTo(r.s("searchBeginDate")) >= 0
                        && (r.s("searchEndDate").isEmpty() || d.compareTo(r.s("searchEndDate")) <= 0) && !days.contains(d)) days.add(d);
            }
            days.sort(null);
            return days;
        });
        s.app("GET", "teacher/teacherInterview/getInterviewPage", AUTH, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject iv : r.user.list("interviews")) {
                interviewStatus(iv);
                if (r.s("interviewDate").isEmpty() || r.s("interviewDate").equals(str(iv, "interviewDate"))) l.add(iv);
            }
            Comparator<JsonObject> c = Comparator.comparing(iv -> str(iv, "interviewBeginTime"));
            l.sort(r.s("interviewDate").isEmpty() ? c.reversed() : c);
            return page(l, r.l("pageNum", 1), r.l("pageSize", 10));
        });
        s.app("GET", "teacher/teacherInterview/detailInterview/{id}", AUTH, r -> {
            JsonObject iv = interview(r, r.s("id"));
            Account org = s.accounts.get(num(iv, "contactUserId"));
            JsonObject organ = organ(num(iv, "organizationId"));
            return obj("organCompanyLogo", str(organ, "companyLogo"), "organContactUserDutiesValue", str(org.profile, "dutiesValue"),
                    "organContactUserHeadImg", str(org.profile, "headImg"), "organName", str(organ, "organName"),
                    "organShortName", str(organ, "organShortName"), "organTxId", org.imId(),
                    "teacherHeadImg", str(r.user.profile, "headImg"), "teacherMobile", r.user.mobile,
                    "teacherName", str(r.user.profile, "realName").isEmpty() ? str(r.user.profile, "nickName") : str(r.user.profile, "realName"),
                    "teacherTxId", r.user.imId(), "torganizationInterview", iv);
        });
        s.app("POST", "teacher/teacherInterview/acceptOrCancelInterview", AUTH, r -> {
            JsonObject iv = interview(r, r.s("id"));
            long now = num(iv, "interviewStatus");
            long to = r.l("interviewStatus", -1);
            boolean ok = (to == 1 || to == 7) ? now == 0 : to == 2 && (now == 0 || now == 1);
            if (!ok) throw new ApiError(400, "当前面试状态不可操作");
            iv.addProperty("interviewStatus", to);
            if (to == 2) {
                iv.addProperty("cancelUserId", r.user.id);
                iv.addProperty("cancelUserType", 1);
            }
            iv.addProperty("updateId", r.user.id);
            iv.addProperty("updateTime", now());
            return true;
        });
        s.app("GET", "teacher/teacherInterview/evaluationInterview", AUTH, r -> {
            JsonObject iv = interview(r, r.s("id"));
            long st = num(iv, "interviewStatus");
            if (st != 3 && st != 4) throw new ApiError(400, "当前面试不可评价");
            iv.addProperty("interviewOrganizationEvaluation", r.s("interviewOrganizationEvaluation"));
            iv.addProperty("noAttendInterviewReason", r.s("noAttendInterviewReason"));
            iv.addProperty("interviewStatus", st == 3 ? 5 : 6);
            iv.addProperty("updateTime", now());
            return true;
        });
    }

    // ------------------------------------------------------------------ notifications

    private void notifications() {
        s.app("GET", "apis/sys/push/getPushList", AUTH, r -> {
            long type = r.l("pushType", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : r.user.list("notifications")) if (type == 0 || num(n, "pushType") == type) l.add(n);
            return page(l, r.l("pageNum", 1), r.l("pageSize", 10));
        });
        s.app("GET", "apis/sys/push/getPushTypeList", AUTH, r -> {
            Map<Long, Integer> unread = new HashMap<>();
            for (JsonObject n : r.user.list("notifications")) {
                if (num(n, "haveRead") == 0) {
                    unread.merge(num(n, "pushType"), 1, Integer::sum);
                    unread.merge(0L, 1, Integer::sum);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject t : objects(arr(s.data, "pushTypes"))) {
                out.add(obj("id", num(t, "id"), "title", str(t, "title"), "unreadNum", unread.getOrDefault(num(t, "id"), 0)));
            }
            return out;
        });
        s.app("POST", "apis/sys/push/info/read", AUTH, r -> {
            long type = r.l("pushType", 0);
            int marked = 0;
            for (JsonObject n : r.user.list("notifications")) {
                if (str(n, "createTime").equals(r.s("pushTime")) && (type == 0 || num(n, "pushType") == type)) {
                    n.addProperty("haveRead", 1);
                    marked++;
                }
            }
            return marked;
        });
        s.app("GET", "apis/sys/push/getPushUnReadNum", AUTH, r -> {
            int n = 0;
            for (JsonObject x : r.user.list("notifications")) if (num(x, "haveRead") == 0) n++;
            return n;
        });
    }
}
