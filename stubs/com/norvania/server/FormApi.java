// Stand-in for the app's backend, which can't be had here: the signed form API (POST app, class, sign, ...; answers {"status","msg","data"}).
package com.norvania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.norvania.server.Store.page;
import static com.norvania.server.Store.s;

final class FormApi {
    /** The signing secrets the app's code signs with (sign = md5(app + class + secret)). */
    private static final List<String> SECRETS = Arrays.asList("yibaotongapi", "YOUR_API_SECRET", "YOUR_API_SALT",
            "YOUR_API_KEY", "API_SIGN_KEY", "API_KEY_PLACEHOLDER");

    private final Store st;
    private final ClassApi remote;

    FormApi(Store st, ClassApi remote) {
        this.st = st;
        this.remote = remote;
    }

    static String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o.toString();
    }

    static String fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", msg);
        return o.toString();
    }

    static boolean signed(String app, String cls, String sign) {
        for (String secret : SECRETS) if (md5(app + cls + secret).equalsIgnoreCase(sign)) return true;
        return false;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param p     the form fields, names compared without case
     * @param files the uploaded files by field name
     * @param base  "http://host" the call came to, for the links it answers with
     */
    String handle(Map<String, String> p, Map<String, byte[]> files, String base) {
        String app = get(p, "app"), cls = get(p, "class");
        if (!signed(app, cls, get(p, "sign"))) return fail("签名错误");
        String phone = get(p, "phone"), uid = st.uid(get(p, "UID"));
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        switch (app + "/" + cls) {
            case "Home/DimSearch":
            case "Home/Search": {
                String code = get(p, "code");
                List<JsonObject> found = new ArrayList<>();
                if (!code.isEmpty()) {
                    for (JsonObject product : st.products.values()) if (s(product, "Code").equals(code)) found.add(product);
                } else {
                    found = st.search(get(p, "keyword"));
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject product : found) rows.add(st.drugBean(product, null));
                // A barcode that no product has: the uploads of that code, drugs known only from their pictures.
                boolean unknown = !code.isEmpty() && found.isEmpty();
                if (unknown) {
                    for (JsonObject u : st.uploads) {
                        if (!s(u, "Code").equals(code)) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("Code", code);
                        o.addProperty("Name", "未收录药品");
                        o.add("UploadTime", u.get("UploadTime"));
                        o.add("Pics", u.get("Pics"));
                        rows.add(o);
                    }
                }
                data.addProperty("count", rows.size());
                data.addProperty("type", unknown ? 1 : 0);
                data.add("info", page(rows, get(p, "pageIndex")));
                return ok(data);
            }
            case "Home/Results": {
                JsonObject product = product(p);
                if (product == null) return fail("未找到该药品");
                JsonObject d = st.drugOf.get(s(product, "ID")), placed = st.drugBean(product, null);
                String a = s(d, "sType"), b = s(d, "yType");
                placed.addProperty("DrugType", a.equals(b) ? a : a.matches("[甲乙]类") && b.matches("[甲乙]类") ? "甲乙类" : "自费");
                StringBuilder baoxiao = new StringBuilder();
                for (JsonObject r : st.rates) {
                    if (s(r, "cblx").equals(get(p, "ybtype")) && s(r, "jzlx").equals("门诊")) {
                        baoxiao.append(s(r, "jzyy").equals("SQ0") ? "社区" : "医院").append("报销")
                                .append(Math.round(Double.parseDouble(s(r, "bxbl")) * 100)).append("%；");
                    }
                }
                placed.addProperty("Baoxiao", baoxiao.toString());
                data.addProperty("account", String.valueOf(st.stockists(s(product, "ID")).size()));
                data.add("PlacedData", placed);
                return ok(data);
            }
            case "Home/ResultsNearest":
            case "Home/ResultsPrice": {
                JsonObject product = product(p);
                if (product == null) return fail("未找到该药品");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject h : st.stockists(s(product, "ID"))) {
                    JsonObject o = hospital(h, p);
                    o.addProperty("Price", st.priceAt(h, product));
                    o.addProperty("TypeAddress", st.community(h) ? 1 : 0);
                    rows.add(o);
                }
                String key = cls.equals("ResultsPrice") ? "Price" : "Distance";
                rows.sort((x, y) -> Double.compare(Double.parseDouble(s(x, key)), Double.parseDouble(s(y, key))));
                return ok(page(rows, get(p, "pageIndex")));
            }
            case "Home/ScanCourse":
                data.add("info", st.data.get("scanCourse"));
                return ok(data);
            case "Home/Recommend":
                return ok(page(objects(st.data.getAsJsonArray("recommend")), get(p, "pageIndex")));
            case "Home/MyDicationType":
                for (JsonElement t : st.data.getAsJsonArray("drugTypes")) {
                    int count = medicines(phone, s(t.getAsJsonObject(), "DrugsTypeId")).size();
                    if (count == 0) continue;
                    JsonObject o = Store.copy(t.getAsJsonObject());
                    o.addProperty("Count", count);
                    list.add(o);
                }
                return ok(list);
            case "Home/MyDication":
                return ok(page(medicines(phone, get(p, "DrugsTypeId")), get(p, "pageIndex")));
            case "Home/DelDication": {
                List<String> ids = Arrays.asList(get(p, "id").split(","));
                st.records.removeIf(r -> s(r, "Class").equals("MedicationAdd") && s(r, "Personphone").equals(phone)
                        && ids.contains(s(r, "id")));
                return ok(data);
            }
            case "Yidi/DrugsSearch":
            case "Yidi/ScanDrugsSearch": {
                List<JsonObject> found = new ArrayList<>();
                if (cls.equals("ScanDrugsSearch")) {
                    JsonObject product = st.product(get(p, "code"), "", "", "");
                    if (product != null) found.add(product);
                } else {
                    found = st.search(get(p, "keyword"));
                }
                List<JsonObject> insured = get(p, "Ybcity").isEmpty() ? null : remote.remoteList("yidi", get(p, "Ybcity"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject product : found) {
                    if (!get(p, "Yyid").isEmpty() && !stocks(get(p, "Yyid"), s(product, "ID"))) continue;
                    String yType = null;
                    if (insured != null) {
                        yType = "自费";
                        for (JsonObject r : insured) {
                            if (s(r, "DrugNameID").equals(s(st.drugOf.get(s(product, "ID")), "DrugNameID"))) yType = s(r, "yType");
                        }
                    }
                    rows.add(st.drugBean(product, yType));
                }
                if (cls.equals("ScanDrugsSearch")) return ok(page(rows, get(p, "pageIndex")));
                data.addProperty("count", rows.size());
                data.add("info", page(rows, get(p, "pageIndex")));
                return ok(data);
            }
            case "Yidi/HospitalSearch": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject h : st.hospitals) {
                    if (s(h, "Name").contains(get(p, "keyword")) || s(h, "ShortName").contains(get(p, "keyword"))) rows.add(hospital(h, p));
                }
                rows.sort((x, y) -> Double.compare(Double.parseDouble(s(x, "Distance")), Double.parseDouble(s(y, "Distance"))));
                return ok(page(rows, get(p, "pageIndex")));
            }
            case "User/CityList":
                for (JsonElement r : st.data.getAsJsonArray("regions")) list.addAll(r.getAsJsonObject().getAsJsonArray("region"));
                return ok(list);
            case "User/RegionList":
                for (JsonElement r : st.data.getAsJsonArray("regions")) {
                    if (get(p, "region_id").equals("0") || get(p, "region_id").isEmpty()) {
                        list.add(r);
                    } else if (s(r.getAsJsonObject(), "region_id").equals(get(p, "region_id"))) {
                        for (JsonElement c : r.getAsJsonObject().getAsJsonArray("region")) {
                            JsonObject o = Store.copy(c.getAsJsonObject());
                            o.add("region", new JsonArray());
                            list.add(o);
                        }
                    }
                }
                return ok(list);
            case "Wap/GetCity": {
                JsonArray did = st.data.getAsJsonArray("openCities"), doing = new JsonArray();
                for (JsonElement r : st.data.getAsJsonArray("regions")) {
                    for (JsonElement c : r.getAsJsonObject().getAsJsonArray("region")) {
                        JsonElement name = c.getAsJsonObject().get("region_name");
                        if (!did.contains(name) && !doing.contains(name)) doing.add(name);
                    }
                }
                data.add("didCity", did);
                data.add("doingCity", doing);
                return ok(data);
            }
            case "User/RegisterSendSms":
            case "Ucenter/UpPhoneSendSms":
                if (phone.isEmpty()) return fail("手机号不能为空");
                if (st.user(phone) != null) return fail("该手机号已注册");
                st.newCode(phone);
                return ok(data);
            case "User/VerifyCode":
                return st.checkCode(phone, get(p, "code")) ? ok(data) : fail("验证码不正确");
            case "Ucenter/UpPhone": {
                JsonObject u = st.user(phone);
                String newPhone = get(p, "newPhone");
                if (u == null) return fail("该手机号未注册");
                if (st.user(newPhone) != null) return fail("新手机号已注册");
                if (!st.checkCode(newPhone, get(p, "code"))) return fail("验证码不正确");
                u.addProperty("phone", newPhone);
                return ok(data);
            }
            case "Ucenter/Feedback": {
                if (get(p, "Neirong").trim().isEmpty()) return fail("反馈内容不能为空");
                JsonObject o = new JsonObject();
                o.addProperty("phone", phone);
                o.addProperty("Neirong", get(p, "Neirong"));
                o.addProperty("time", now());
                st.feedback.add(o);
                return ok(data);
            }
            case "Ucenter/Message": {
                String category = get(p, "Category");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : messages(phone.isEmpty() ? uid : st.uid(phone))) {
                    if (category.isEmpty() || s(m, "Type").equals(category)) rows.add(m);
                }
                return ok(page(rows, get(p, "pageIndex")));
            }
            case "Ucenter/DelMessage":
                for (String id : get(p, "id").split(",")) st.deleted.add(st.uid(phone) + "/" + id);
                return ok(data);
            case "Ucenter/ReadMessage":
                st.read.add(uid + "/" + get(p, "MID"));
                return ok(data);
            case "Ucenter/MessageCategory":
                for (JsonElement c : st.data.getAsJsonArray("messageCategories")) {
                    JsonObject o = Store.copy(c.getAsJsonObject());
                    int notRead = 0;
                    for (JsonObject m : messages(uid)) {
                        if (!s(m, "Type").equals(s(o, "ID"))) continue;
                        if (s(m, "Read").equals("0")) notRead++;
                        o.add("Title", m.get("title"));
                        o.add("SendTime", m.get("SendTime"));
                    }
                    o.addProperty("NotRead", notRead);
                    list.add(o);
                }
                data.add("List", list);
                return ok(data);
            case "Ucenter/MessageDrugList":
                if (get(p, "type").equals("4")) data = Store.copy(st.data.getAsJsonObject("promotion"));
                for (JsonElement g : st.data.getAsJsonArray("goods")) {
                    if (Arrays.asList(get(p, "IDS").split(",")).contains(s(g.getAsJsonObject(), "DKID"))) list.add(g);
                }
                data.add("list", list);
                return ok(data);
            case "Shop/ShopingCartBatchAdd": {
                if (uid.isEmpty()) return fail("请先登录");
                st.carts.computeIfAbsent(uid, k -> new HashSet<>()).addAll(Arrays.asList(get(p, "IDS").split(",")));
                data.addProperty("count", st.carts.get(uid).size());
                return ok(data);
            }
            default:
                return app.equals("Home") && cls.toLowerCase().contains("hot") ? hot() : upload(cls, p, files, base, uid);
        }
    }

    /** The 赚钱 uploads: a barcode with its pictures, reviewed at once, and the reward claimed later. */
    private String upload(String cls, Map<String, String> p, Map<String, byte[]> files, String base, String uid) {
        JsonObject record = null;
        for (JsonObject u : st.uploads) if (s(u, "ID").equals(get(p, "ID"))) record = u;
        JsonObject data = new JsonObject();
        switch (cls) {
            case "UploadScanCode": {
                String code = get(p, "code");
                if (uid.isEmpty() || code.isEmpty()) return fail("请先登录并填写条形码");
                JsonObject o = new JsonObject();
                JsonArray pics = new JsonArray();
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    String name = st.newId("f") + ".jpg";
                    st.files.put(name, f.getValue());
                    pics.add(new JsonPrimitive(base + "/upload/" + name));
                }
                boolean known = st.product(code, "", "", "") != null;
                o.addProperty("ID", st.newId("U"));
                o.addProperty("UID", uid);
                o.addProperty("Code", code);
                o.addProperty("Money", get(p, "Money"));
                o.addProperty("State", known || pics.size() == 0 ? "-1" : "1");
                o.addProperty("Note", known ? "该药品已收录" : pics.size() == 0 ? "未上传图片" : "审核通过");
                o.addProperty("UploadTime", now());
                o.add("Pics", pics);
                st.uploads.add(o);
                return ok(data);
            }
            case "UploadScanCodeList": {
                List<JsonObject> rows = new ArrayList<>();
                double total = 0;
                for (JsonObject u : st.uploads) {
                    if (!s(u, "UID").equals(uid)) continue;
                    rows.add(u);
                    if (s(u, "State").equals("2")) total += Double.parseDouble(s(u, "Money"));
                }
                data.addProperty("Total", String.format("%.2f", total));
                data.add("Help", st.data.get("help"));
                data.add("List", page(rows, get(p, "pageIndex")));
                return ok(new JsonPrimitive(data.toString()));
            }
            case "UploadScanCodeDetail":
                if (record == null) return fail("记录不存在");
                data.add("Info", record);
                return ok(new JsonPrimitive(data.toString()));
            case "UploadScanCodeGet":
                if (record == null || !s(record, "State").equals("1")) return fail("该记录不可领取");
                record.addProperty("State", "2");
                return ok(data);
            case "UploadScanCodeDel":
                if (record == null) return fail("记录不存在");
                st.uploads.remove(record);
                return ok(data);
            default:
                return fail("未知的接口: " + get(p, "app") + "/" + cls);
        }
    }

    private String hot() {
        JsonArray list = new JsonArray();
        for (JsonElement w : st.data.getAsJsonArray("hot")) {
            JsonObject o = new JsonObject();
            o.add("drug_name", w);
            list.add(o);
        }
        return ok(list);
    }

    private static String get(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject product(Map<String, String> p) {
        return st.product(get(p, "code"), get(p, "DrugNameID"), get(p, "VenderID"), get(p, "SpecificationsID"));
    }

    private boolean stocks(String yyid, String productId) {
        for (JsonObject h : st.stockists(productId)) if (s(h, "Yyid").equals(yyid)) return true;
        return false;
    }

    private JsonObject hospital(JsonObject h, Map<String, String> p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"Yyid", "Name", "ShortName", "Level", "Address"}) o.addProperty(k, s(h, k));
        o.addProperty("Distance", String.valueOf(Math.round(Store.distance(get(p, "lat"), get(p, "lng"), h))));
        return o;
    }

    /** The medications the person saved (MedicationAdd), of one drug type, as MedicineBean reads them. */
    private List<JsonObject> medicines(String phone, String typeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : st.records) {
            if (!s(r, "Class").equals("MedicationAdd") || !s(r, "Personphone").equals(phone)) continue;
            JsonObject product = null;
            for (JsonObject c : st.products.values()) {
                if (s(st.drugOf.get(s(c, "ID")), "Name").equals(s(r, "Name")) && s(c, "Specifications").equals(s(r, "Specifications"))
                        && st.vender(c).equals(s(r, "Vender"))) product = c;
            }
            JsonObject d = product == null ? null : st.drugOf.get(s(product, "ID"));
            if (!s(d, "TypeId").equals(typeId)) continue;
            JsonObject o = new JsonObject();
            o.add("id", r.get("id"));
            o.addProperty("DrugNameID", s(d, "DrugNameID"));
            o.addProperty("VenderID", s(product, "VenderID"));
            o.addProperty("SpecificationsID", s(product, "SpecificationsID"));
            o.addProperty("GoodsName", s(r, "GoodsName"));
            o.addProperty("ScanName", s(r, "GoodsName").isEmpty() ? s(r, "Name") : s(r, "GoodsName"));
            for (String k : new String[]{"Name", "Specifications", "Vender", "Date"}) o.addProperty(k, s(r, k));
            out.add(o);
        }
        return out;
    }

    /** The messages a person has not deleted, with whether each is read. */
    private List<JsonObject> messages(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (Iterator<JsonElement> it = st.data.getAsJsonArray("messages").iterator(); it.hasNext(); ) {
            JsonObject m = Store.copy(it.next().getAsJsonObject());
            if (st.deleted.contains(uid + "/" + s(m, "id"))) continue;
            m.add("MID", m.get("id"));
            m.add("SendTime", m.get("date"));
            m.addProperty("Read", st.read.contains(uid + "/" + s(m, "id")) ? "1" : "0");
            out.add(m);
        }
        return out;
    }
}
