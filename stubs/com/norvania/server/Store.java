// Stand-in for the app's backend, which can't be had here: its data (read from data.json) and what the app writes during the run.
package com.norvania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final int PAGE = 10;

    final JsonObject data;
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> drugOf = new HashMap<>();
    final List<JsonObject> hospitals = new ArrayList<>();
    final List<JsonObject> rates = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    /** Prescriptions, medications and remote-insurance documents, each with its "Class". */
    final List<JsonObject> records = new ArrayList<>();
    final List<JsonObject> uploads = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Set<String>> carts = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** "uid/messageId" of read and of deleted messages. */
    final Set<String> read = new HashSet<>(), deleted = new HashSet<>();
    /** SMS codes sent, by phone. */
    final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    Store() {
        data = new JsonParser().parse(new InputStreamReader(Store.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement d : data.getAsJsonArray("drugs")) {
            for (JsonElement p : d.getAsJsonObject().getAsJsonArray("products")) {
                products.put(s(p.getAsJsonObject(), "ID"), p.getAsJsonObject());
                drugOf.put(s(p.getAsJsonObject(), "ID"), d.getAsJsonObject());
            }
        }
        for (JsonElement h : data.getAsJsonArray("hospitals")) hospitals.add(h.getAsJsonObject());
        JsonArray fields = data.getAsJsonArray("rateFields");
        for (JsonElement r : data.getAsJsonArray("rates")) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < fields.size(); i++) row.add(fields.get(i).getAsString(), r.getAsJsonArray().get(i));
            rates.add(row);
        }
        // 住院 banded rows: one per insured type, hospital level and band start (jt1), as the rules screens query them.
        JsonObject bands = data.getAsJsonObject("bands");
        for (JsonElement type : bands.getAsJsonArray("types")) {
            for (String level : new String[]{"ZY01", "ZY02", "ZY03"}) {
                for (int i = 0; i < 4; i++) {
                    JsonObject row = new JsonObject();
                    for (JsonElement f : fields) row.addProperty(f.getAsString(), "");
                    row.add("cblx", type);
                    row.addProperty("jzlx", "住院");
                    row.addProperty("jzyy", level);
                    row.addProperty("ybnr", "药品");
                    row.add("jt1", bands.getAsJsonArray("jt1").get(i));
                    row.addProperty("qfxe1", "1300");
                    row.addProperty("qfxe2", "1300");
                    row.add("fdje", bands.get("fdje"));
                    row.add("bxbl", bands.getAsJsonArray(level).get(i));
                    rates.add(row);
                }
            }
        }
        for (JsonElement u : data.getAsJsonArray("users")) users.add(u.getAsJsonObject());
        for (JsonElement u : data.getAsJsonArray("uploads")) uploads.add(u.getAsJsonObject());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject copy(JsonObject src) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static JsonArray page(List<? extends JsonElement> list, String pageIndex) {
        int from = PAGE * Math.max(0, toInt(pageIndex));
        JsonArray out = new JsonArray();
        for (int i = from; i < list.size() && i < from + PAGE; i++) out.add(list.get(i));
        return out;
    }

    static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    synchronized String newId(String prefix) {
        return prefix + nextId++;
    }

    synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the code sent to the phone. */
    synchronized boolean checkCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    JsonObject user(String phoneOrUid) {
        for (JsonObject u : users) {
            if (!phoneOrUid.isEmpty() && (phoneOrUid.equals(s(u, "phone")) || phoneOrUid.equals(s(u, "uid")))) return u;
        }
        return null;
    }

    /** The key the state of a person is kept under: the uid of a known user, else what was sent. */
    String uid(String phoneOrUid) {
        JsonObject u = user(phoneOrUid);
        return u == null ? phoneOrUid : s(u, "uid");
    }

    String vender(JsonObject product) {
        return s(data.getAsJsonObject("vendors").getAsJsonObject(s(product, "VenderID")), "Vender");
    }

    boolean community(JsonObject hospital) {
        return !s(hospital, "Type").contains("非");
    }

    List<JsonObject> stockists(String productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : hospitals) {
            for (JsonElement id : h.getAsJsonArray("drugs")) if (id.getAsString().equals(productId)) out.add(h);
        }
        return out;
    }

    /** The price a hospital asks for a product: the community price at a community, else the hospital price. */
    String priceAt(JsonObject hospital, JsonObject product) {
        return s(product, community(hospital) ? "zPrice" : "Price");
    }

    /** A product as the app's DrugDetailsBean reads it. */
    JsonObject details(JsonObject p) {
        JsonObject d = drugOf.get(s(p, "ID")), o = new JsonObject();
        int hos = 0, com = 0;
        for (JsonObject h : stockists(s(p, "ID"))) {
            if (community(h)) com++;
            else hos++;
        }
        for (String k : new String[]{"ID", "GoodsName", "VenderID", "Specifications", "SpecificationsID", "Conversion",
                "Unit", "Price", "zPrice", "Zy", "BaoCai"}) o.addProperty(k, s(p, k));
        o.addProperty("DrugHostopID", s(p, "ID"));
        o.addProperty("DrugNameID", s(d, "DrugNameID"));
        o.addProperty("Name", s(d, "Name"));
        o.addProperty("Vender", vender(p));
        o.addProperty("HosNum", String.valueOf(hos + com));
        o.addProperty("ComNum", String.valueOf(com));
        o.addProperty("DrugType", s(d, "sType"));
        o.addProperty("Category", s(d, "ChinaOrW"));
        o.addProperty("Dosage", s(d, "Dosage"));
        return o;
    }

    /** A product as the app's DrugBean / PlacedDataBean read it; yType is the category where the person is insured. */
    JsonObject drugBean(JsonObject p, String yType) {
        JsonObject d = drugOf.get(s(p, "ID")), o = new JsonObject();
        for (String k : new String[]{"Code", "GoodsName", "VenderID", "Specifications", "SpecificationsID", "Conversion",
                "Unit", "Price", "zPrice"}) o.addProperty(k, s(p, k));
        o.addProperty("DrugNameID", s(d, "DrugNameID"));
        o.addProperty("Name", s(d, "Name"));
        o.addProperty("Vender", vender(p));
        o.addProperty("yType", yType == null ? s(d, "yType") : yType);
        o.addProperty("sType", s(d, "sType"));
        return o;
    }

    /** The 医保 rule of a drug as YiBaoRuleBean reads it, or null for a drug outside the insurance. */
    JsonObject rule(JsonObject d) {
        if (!d.has("rule")) return null;
        JsonObject o = copy(d.getAsJsonObject("rule")), first = d.getAsJsonArray("products").get(0).getAsJsonObject();
        for (String k : new String[]{"DrugNameID", "Name", "ChinaOrW", "yType", "sType"}) o.addProperty(k, s(d, k));
        o.addProperty("Specifications", s(first, "Specifications"));
        o.addProperty("Conversion", s(first, "Conversion"));
        o.addProperty("Manufacturer", vender(first));
        return o;
    }

    JsonObject drug(String drugNameId) {
        for (JsonElement d : data.getAsJsonArray("drugs")) {
            if (s(d.getAsJsonObject(), "DrugNameID").equals(drugNameId)) return d.getAsJsonObject();
        }
        return null;
    }

    /** Products whose generic or goods name holds the keyword (all for an empty one), or whose barcode it is. */
    List<JsonObject> search(String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (s(drugOf.get(s(p, "ID")), "Name").contains(keyword) || s(p, "GoodsName").contains(keyword)
                    || s(p, "Code").equals(keyword)) out.add(p);
        }
        return out;
    }

    /** The product of the barcode, or else of the drug, narrowed by the vendor and specification ids that are given. */
    JsonObject product(String code, String drugNameId, String venderId, String specificationsId) {
        for (JsonObject p : products.values()) {
            if ((!code.isEmpty() ? code.equals(s(p, "Code"))
                    : s(drugOf.get(s(p, "ID")), "DrugNameID").equals(drugNameId))
                    && (venderId.isEmpty() || venderId.equals(s(p, "VenderID")))
                    && (specificationsId.isEmpty() || specificationsId.equals(s(p, "SpecificationsID")))) return p;
        }
        return null;
    }

    /** Metres between two points, 0 when the first is unknown. */
    static double distance(String lat, String lng, JsonObject h) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(h.get("lat").getAsDouble());
            double dLng = Math.toRadians(h.get("lng").getAsDouble() - Double.parseDouble(lng));
            double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
