/*
 * A request that saves one prescription line. Eight constructor values are sent with Class
 * "PrescriptionAdd", and the reply is stored word for word in result for getResult. jsonParser
 * returns null, so parser() does as well.
 */
package com.norvania.ybtappcal.utils.network;

import com.norvania.ybtappcal.bean.BaseEntity;

import org.json.JSONObject;

/**
 * 保存处方
 *
 */
public class SaveChufangParser extends AbstractBaseParser {
    // 存放返回数据参数
    private String result;
    // 设置发送的json
    public SaveChufangParser(String Name,String Personphone,
                             String Specifications,String Conversion,
                             String Unit,String Price,
                             String Number,String Dates
                             ) {
        // Price and Number stay strings, and nothing here checks that they are numeric.
        this.Name = Name;
        this.Personphone = Personphone;
        this.Specifications = Specifications;
        this.Conversion = Conversion;
        this.Unit = Unit;
        this.Price = Price;
        this.Number = Number;
        this.Dates = Dates;


    }
    private String Name;
    private String Personphone;
    private String Specifications;
    private String Conversion;
    private String Unit;
    private String Price;
    private String Number;
    private String Dates;

    @Override
    public String getSendJson() {
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "PrescriptionAdd");
        // Keys match the field names except for Dates, which is sent under "Date".
        JsonUtils.AddJson(jo, "Personphone", String.valueOf(Personphone));
        // String.valueOf turns a null field into the text "null" instead of leaving the key out.
        JsonUtils.AddJson(jo, "Name", String.valueOf(Name));
        JsonUtils.AddJson(jo, "Specifications", String.valueOf(Specifications));
        JsonUtils.AddJson(jo, "Conversion", String.valueOf(Conversion));
        JsonUtils.AddJson(jo, "Unit", String.valueOf(Unit));
        JsonUtils.AddJson(jo, "Price", String.valueOf(Price));
        JsonUtils.AddJson(jo, "Number", String.valueOf(Number));
        JsonUtils.AddJson(jo, "Date", String.valueOf(Dates));
        return jo.toString();
    }

    // 解析返回数据，装载到参数中
    @Override
    public BaseEntity jsonParser(String Data) {
        // Stores the raw reply without parsing it; a later call overwrites it.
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
