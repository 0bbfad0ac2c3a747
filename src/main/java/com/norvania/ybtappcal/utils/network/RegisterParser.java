/*
 * A registration request. The constructor copies nine user fields, and getSendJson sends them
 * under keys of the same names with Class fixed to "Register". The reply is stored as raw text in
 * result; jsonParser returns null, so parser() does too and callers read getResult.
 */
package com.norvania.ybtappcal.utils.network;

import com.norvania.ybtappcal.bean.BaseEntity;

import org.json.JSONObject;

/**
 * 网络注册
 * 
 
 * 
 */
public class RegisterParser extends AbstractBaseParser {
    // 存放返回数据参数
    private String result;
    // 设置发送的json
    public RegisterParser(String city,String hostops,
                          String nickname,String password,
                          String phone,String sex,
                          String username,String ybtype,
                          String year) {
        // Field initializers run before this body even though they appear below it, so these
        // assignments replace the empty-string defaults; a null argument replaces them with null.
        this.city = city;
        this.hostops = hostops;
        this.nickname = nickname;
        this.password = password;
        this.phone = phone;
        this.sex = sex;
        this.username = username;
        this.ybtype = ybtype;
        this.year = year;
    }

    private String amountforpay = "";
    private String city = "";
    private String hostops = "";
    private String nickname = "";
    private String password = "";
    private String phone = "";
    private String sex = "";
    private String username = "";
    private String ybtype = "";
    private String year = "";

    @Override
    public String getSendJson() {
        JSONObject jo = new JSONObject();
        // Every value passes through String.valueOf, so a null field is sent as the text "null".
        JsonUtils.AddJson(jo, "Class", "Register");
        JsonUtils.AddJson(jo, "city", String.valueOf(city));
        JsonUtils.AddJson(jo, "hostops", String.valueOf(hostops));
        JsonUtils.AddJson(jo, "nickname", String.valueOf(nickname));
        JsonUtils.AddJson(jo, "password", String.valueOf(password));
        JsonUtils.AddJson(jo, "phone", String.valueOf(phone));
        JsonUtils.AddJson(jo, "sex", String.valueOf(sex));
        JsonUtils.AddJson(jo, "username", String.valueOf(username));
        JsonUtils.AddJson(jo, "ybtype", String.valueOf(ybtype));
        JsonUtils.AddJson(jo, "year", String.valueOf(year));
        return jo.toString();
    }

    // 解析返回数据，装载到参数中
    @Override
    public BaseEntity jsonParser(String Data) {
        // Each call overwrites the previous reply.
        setResult(Data);

        return null;

    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


}
