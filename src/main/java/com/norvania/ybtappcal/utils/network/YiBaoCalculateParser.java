/*
 * A request object that sends Class "Proportion" with five values, cblx, jzlx, jzyy, ybnr and jt,
 * and holds the raw reply in result.
 */
package com.norvania.ybtappcal.utils.network;

import com.norvania.ybtappcal.bean.BaseEntity;

import org.json.JSONObject;

public class YiBaoCalculateParser extends AbstractBaseParser {
    // 存放返回数据参数
    private String result;
    // 设置发送的json
    public YiBaoCalculateParser(String cblx ,
                          String jzlx,
                          String jzyy,
                          String ybnr ,
                          String jt
                          ) {
        this.cblx = cblx;
        this.jzlx = jzlx;
        this.jzyy = jzyy;
        this.ybnr = ybnr;
        this.jt = jt;
    }

    private String ziduanName = "Proportion";

    /**
     * Leaves all five fields null, so getSendJson sends each one as the text "null", unlike
     * ProportionParser, whose fields start empty.
     */
    public YiBaoCalculateParser() {

    }

    private String cblx ;
    private String jzlx ;
    private String jzyy ;
    private String ybnr ;
    private String jt ;

    @Override
    public String getSendJson() {
        JSONObject jo = new JSONObject();
        // ziduanName is fixed at "Proportion" and has no setter, so both constructors send the
        // same Class.
        JsonUtils.AddJson(jo, "Class", String.valueOf(ziduanName));
        JsonUtils.AddJson(jo, "cblx", String.valueOf(cblx));
        JsonUtils.AddJson(jo, "jzlx", String.valueOf(jzlx));
        JsonUtils.AddJson(jo, "jzyy", String.valueOf(jzyy));
        JsonUtils.AddJson(jo, "ybnr", String.valueOf(ybnr));
        JsonUtils.AddJson(jo, "jt", String.valueOf(jt));
        return jo.toString();
    }

    // 解析返回数据，装载到参数中
    @Override
    public BaseEntity jsonParser(String Data) {
        // Stores the reply unparsed and returns null, which parser() passes on.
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
