/*
 * A request that submits one scanned drug record. Ten constructor values are stored and sent under
 * keys of the same names, with Class fixed to "ScanAdd". The server reply is kept unparsed in
 * result; jsonParser returns null, so parser() gives null and the text is read through getResult.
 */
package com.norvania.ybtappcal.utils.network;

import com.norvania.ybtappcal.bean.BaseEntity;

import org.json.JSONObject;

public class SacnAdddrugParser extends AbstractBaseParser {
    // 存放返回数据参数
    private String result;
    // 设置发送的json
    public SacnAdddrugParser(String Name,String Dosage,
                             String Specifications,String Conversion,
                             String Unit,String Vender,
                             String MfgDate,String ExpDate,
                             String ScanDate,String LotNo) {
        // Values are stored as given with no format checks, so the dates are sent as whatever
        // strings the caller built.
        this.Name = Name;
        this.Dosage = Dosage;
        this.Specifications = Specifications;
        this.Conversion = Conversion;
        this.Unit = Unit;
        this.Vender = Vender;
        this.MfgDate = MfgDate;
        this.ExpDate = ExpDate;
        this.ScanDate = ScanDate;
        this.LotNo = LotNo;


    }
    private String Name;
    private String Dosage;
    private String Specifications;
    private String Conversion;
    private String Unit;
    private String Vender;
    private String MfgDate;
    private String ExpDate;
    private String ScanDate;
    private String LotNo;
    @Override
    public String getSendJson() {
        JSONObject jo = new JSONObject();
        // Every value passes through String.valueOf, so a null field arrives as the text "null"
        // instead of the key being left out.
        JsonUtils.AddJson(jo, "Class", "ScanAdd");
        JsonUtils.AddJson(jo, "Name", String.valueOf(Name));
        JsonUtils.AddJson(jo, "Dosage", String.valueOf(Dosage));
        JsonUtils.AddJson(jo, "Specifications", String.valueOf(Specifications));
        JsonUtils.AddJson(jo, "Conversion", String.valueOf(Conversion));
        JsonUtils.AddJson(jo, "Unit", String.valueOf(Unit));
        JsonUtils.AddJson(jo, "Vender", String.valueOf(Vender));
        JsonUtils.AddJson(jo, "MfgDate", String.valueOf(MfgDate));
        JsonUtils.AddJson(jo, "ExpDate", String.valueOf(ExpDate));
        JsonUtils.AddJson(jo, "ScanDate", String.valueOf(ScanDate));
        JsonUtils.AddJson(jo, "LotNo", String.valueOf(LotNo));
        return jo.toString();
    }

    // 解析返回数据，装载到参数中
    @Override
    public BaseEntity jsonParser(String Data) {
        // Replaces any earlier reply; getResult returns null until a reply has been stored.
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
