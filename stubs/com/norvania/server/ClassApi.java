// Stand-in for the app's backend, which can't be had here: the JSON "Class" API (POST {"Class": ..., ...}, answers an array of rows or {"Result","Error"}; an empty body where the hospital stocks none of a drug).
package com.norvania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.norvania.server.Store.s;

final class ClassApi {
    private final Store st;

    ClassApi(Store st) {
        this.st = st;
    }

    static String result(String result, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        o.addProperty("Error", error);
        return o.toString();
    }

    String handle(JsonObject q) {
        String cls = s(q, "Class");
        JsonArray out = new JsonArray();
        switch (cls) {
            case "DrugsSearch":
            case "DrugsSearchForOutpatient": {
                Set<String> seen = new LinkedHashSet<>();
                for (JsonObject p : st.products.values()) {
                    JsonObject d = st.drugOf.get(s(p, "ID")), rule = st.rule(d);
                    if (cls.equals("DrugsSearchForOutpatient") && rule != null && s(rule, "Outpatient").equals("否")) continue;
                    if (!seen.add(s(d, "DrugNameID") + "/" + s(p, "GoodsName"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("Name", s(d, "Name"));
                    o.addProperty("GoodsName", s(p, "GoodsName"));
                    o.addProperty("DrugNameID", s(d, "DrugNameID"));
                    out.add(o);
                }
                return out.toString();
            }
            case "Hospital":
                for (JsonObject h : st.hospitals) {
                    String yyid = s(q, "Yyid");
                    if (yyid.isEmpty()) {
                        JsonObject o = new JsonObject();
                        for (String k : new String[]{"Yyid", "ShortName", "Area"}) o.addProperty(k, s(h, k));
                        out.add(o);
                    } else if (yyid.equals(s(h, "Yyid"))) {
                        JsonObject o = Store.copy(h);
                        for (String k : new String[]{"drugs", "lat", "lng"}) o.remove(k);
                        out.add(o);
                    }
                }
                return out.toString();
            case "Proportion":
                for (JsonObject r : st.rates) {
                    if (matches(q, r, "cblx", "jzlx", "jzyy", "ybnr") && (s(q, "jt").isEmpty() || s(q, "jt").equals(s(r, "jt1")))) out.add(r);
                }
                return out.toString();
            case "DrugsRules": {
                JsonObject d = st.drug(s(q, "DrugNameID")), rule = d == null ? null : st.rule(d);
                if (rule != null) out.add(rule);
                return out.toString();
            }
            case "Drugs":
            case "AllDrugsList":
                for (JsonObject p : st.products.values()) {
                    JsonObject d = st.drugOf.get(s(p, "ID"));
                    boolean byId = !s(q, "DrugNameID").isEmpty();
                    if (byId ? !s(q, "DrugNameID").equals(s(d, "DrugNameID"))
                            : !s(q, "Name").equals(s(d, "Name")) && !s(q, "Name").equals(s(p, "GoodsName"))) continue;
                    if (!matches(q, p, "Specifications", "Conversion")) continue;
                    out.add(st.details(p));
                }
                return out.toString();
            case "BenYuanOtherDrugsHostopList":
                for (JsonObject h : st.hospitals) {
                    if (!s(h, "Yyid").equals(s(q, "Yyid"))) continue;
                    for (JsonElement id : h.getAsJsonArray("drugs")) {
                        if (s(st.drugOf.get(id.getAsString()), "DrugNameID").equals(s(q, "DrugNameID"))) out.add(id);
                    }
                }
                return out.size() == 0 ? "" : out.toString();
            case "HosDrugs": {
                JsonObject p = st.products.get(s(q, "DrugHostopID"));
                if (p == null) return out.toString();
                for (JsonObject h : st.stockists(s(p, "ID"))) {
                    if (st.community(h) != s(q, "Type").equals("社区")) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("HosName", s(h, "Name"));
                    o.addProperty("Yyid", s(h, "Yyid"));
                    o.addProperty("Type", st.community(h) ? "SQ0" : "FS0");
                    o.addProperty("Level", s(h, "Level"));
                    o.addProperty("Address", s(h, "Address"));
                    o.addProperty("Price", st.priceAt(h, p));
                    out.add(o);
                }
                return out.toString();
            }
            case "DrugDetail":
                for (JsonObject p : st.products.values()) {
                    JsonObject d = st.drugOf.get(s(p, "ID"));
                    if (!s(d, "DrugNameID").equals(s(q, "DrugNameID")) || !s(p, "VenderID").equals(s(q, "VenderID"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("Name", s(d, "Name"));
                    o.addProperty("Vender", st.vender(p));
                    o.addProperty("DrugNameID", s(d, "DrugNameID"));
                    o.addProperty("VenderID", s(p, "VenderID"));
                    o.addProperty("DetailID", s(p, "ID"));
                    o.addProperty("Url", s(p, "ID") + ".html");
                    out.add(o);
                    break;
                }
                return out.toString();
            case "VenderDetail": {
                JsonObject v = st.data.getAsJsonObject("vendors").getAsJsonObject(s(q, "VenderID"));
                if (v != null) {
                    JsonObject o = Store.copy(v);
                    o.addProperty("VenderID", s(q, "VenderID"));
                    out.add(o);
                }
                return out.toString();
            }
            case "YiDiDrugs":
            case "VillageDrugs":
                for (JsonObject o : remoteList(cls.equals("VillageDrugs") ? "village" : "yidi", s(q, "Province"))) {
                    if (s(o, "DrugNameID").equals(s(q, "DrugNameID"))) out.add(o);
                }
                return out.toString();
            case "PrescriptionAdd":
            case "MedicationAdd":
            case "YiDiDocmentAdd":
                if (s(q, "Personphone").isEmpty()) return result("0", "缺少手机号");
                JsonObject record = Store.copy(q);
                record.addProperty("id", st.newId("R"));
                st.records.add(record);
                return result("1", "保存成功");
            case "PrescriptionDate":
            case "YiDiDocmentDate": {
                Set<String> dates = new LinkedHashSet<>();
                for (JsonObject r : st.records) {
                    boolean yidi = s(r, "Class").equals("YiDiDocmentAdd");
                    if (s(r, "Personphone").equals(s(q, "Personphone")) && yidi == cls.equals("YiDiDocmentDate")) dates.add(s(r, "Date"));
                }
                for (String date : dates) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Date", date);
                    out.add(o);
                }
                return out.toString();
            }
            case "Prescription":
            case "YiDiDocment":
                // The records of one saved date, prescriptions before medications, each with PerOrMed (its Class less
                // "Add") and the fields the archive rows show; a remote-insurance lookup is placed at its 就诊 city and
                // carries no amount paid.
                for (String kind : cls.equals("Prescription") ? new String[]{"PrescriptionAdd", "MedicationAdd"} : new String[]{"YiDiDocmentAdd"}) {
                    for (JsonObject r : st.records) {
                        if (!s(r, "Class").equals(kind) || !s(r, "Personphone").equals(s(q, "Personphone")) || !s(r, "Date").equals(s(q, "Date"))) continue;
                        JsonObject o = Store.copy(r);
                        o.addProperty("PerOrMed", kind.replace("Add", ""));
                        for (String k : new String[]{"GoodsName", "Specifications", "Conversion", "Unit", "Number", "Price", "Vender"}) o.addProperty(k, s(r, k));
                        if (s(r, "HostopShortName").isEmpty()) o.addProperty("HostopShortName", s(r, "JZCity"));
                        if (s(r, "AmountMonryForPay").isEmpty()) o.addProperty("AmountMonryForPay", "0");
                        out.add(o);
                    }
                }
                return out.toString();
            default:
                return people(cls, q);
        }
    }

    /** Login, registration and the person's own data. */
    private String people(String cls, JsonObject q) {
        String phone = s(q, cls.equals("VerifyPhone") ? "Name" : "phone");
        JsonObject u = st.user(phone);
        switch (cls) {
            case "VerifyPhone":
                return result(u == null ? "1" : "0", u == null ? "" : "该手机号已注册");
            case "Register":
                if (phone.isEmpty() || s(q, "password").isEmpty()) return result("0", "手机号和密码不能为空");
                if (u != null) return result("0", "该手机号已注册");
                u = new JsonObject();
                for (String k : new String[]{"phone", "password", "nickname", "username", "sex", "year", "city", "ybtype", "hostops"}) {
                    u.addProperty(k, s(q, k));
                }
                u.addProperty("uid", st.newId(""));
                u.addProperty("amountforpay", "0");
                u.addProperty("time", System.currentTimeMillis());
                st.users.add(u);
                return result("1", "注册成功");
            case "Login":
                if (u == null || !s(u, "password").equals(s(q, "password"))) return result("0", "手机号或密码错误");
                JsonArray out = new JsonArray();
                out.add(u);
                return out.toString();
            case "UpdatePerson":
                if (u == null) return result("0", "该手机号未注册");
                for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                    if (!e.getKey().equals("Class") && !e.getKey().equals("phone")) u.add(e.getKey(), e.getValue());
                }
                return result("1", "保存成功");
            case "ChangePwd":
                if (u == null) return result("0", "该手机号未注册");
                if (s(q, "password").isEmpty()) return result("0", "密码不能为空");
                u.addProperty("password", s(q, "password"));
                return result("1", "密码修改成功");
            default:
                return result("0", "未知的Class: " + cls);
        }
    }

    /** Each key the query gives, non-empty, must equal the row's value. */
    private static boolean matches(JsonObject q, JsonObject row, String... keys) {
        for (String k : keys) if (!s(q, k).isEmpty() && !s(q, k).equals(s(row, k))) return false;
        return true;
    }

    /**
     * The remote-insurance (or 新农合) drug list of the province that holds the given province or city; Beijing's own
     * list is the drugs' 医保 categories.
     */
    List<JsonObject> remoteList(String list, String place) {
        String province = place;
        for (JsonElement r : st.data.getAsJsonArray("regions")) {
            for (JsonElement c : r.getAsJsonObject().getAsJsonArray("region")) {
                if (s(c.getAsJsonObject(), "region_name").equals(place)) province = s(r.getAsJsonObject(), "region_name");
            }
        }
        List<JsonObject> out = new ArrayList<>();
        JsonArray rows = st.data.getAsJsonObject(list).getAsJsonArray(province);
        if (rows == null && list.equals("yidi") && province.equals("北京市")) {
            rows = new JsonArray();
            for (JsonElement d : st.data.getAsJsonArray("drugs")) {
                JsonObject rule = st.rule(d.getAsJsonObject());
                if (rule == null) continue;
                JsonObject o = new JsonObject();
                o.add("DrugNameID", rule.get("DrugNameID"));
                o.add("yType", rule.get("yType"));
                o.addProperty("DrugType", s(rule, "ChinaOrW").equals("中药") ? "中成药" : "西药");
                o.addProperty("Other", s(rule, "Disease"));
                rows.add(o);
            }
        }
        if (rows == null) return out;
        for (JsonElement e : rows) {
            JsonObject o = Store.copy(e.getAsJsonObject());
            o.addProperty("Name", s(st.drug(s(o, "DrugNameID")), "Name"));
            o.addProperty("Province", province);
            out.add(o);
        }
        return out;
    }
}
