/*
 * A request that sends one phone number with Class "VerifyPhone" and keeps the raw reply in
 * result.
 */
package com.norvania.ybtappcal.utils.network;

import com.norvania.ybtappcal.bean.BaseEntity;

import org.json.JSONObject;

public class VerifyPhoneParser extends AbstractBaseParser {
    // 存放返回数据参数
    private String result;
    // 设置发送的json
    public VerifyPhoneParser(String phoneNum) {
        this.phoneNum = phoneNum;

    }
    private String phoneNum;
    @Override
    public String getSendJson() {
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "VerifyPhone");
        // The number is sent under the key "Name"; a null value becomes the text "null".
        JsonUtils.AddJson(jo, "Name", String.valueOf(phoneNum));
        return jo.toString();
    }

    // 解析返回数据，装载到参数中
    @Override
    public BaseEntity jsonParser(String Data) {
        // Returns null, so parser() does too; the reply is read with getResult.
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
