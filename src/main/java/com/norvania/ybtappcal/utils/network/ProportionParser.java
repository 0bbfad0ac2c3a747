/*
 * A request object with no inputs. Its fields start as empty strings and nothing in the class sets
 * them, so every instance sends Class "Proportion" with empty cblx, jzlx, jzyy, ybnr and jt. The
 * reply is kept raw in result.
 */
package com.norvania.ybtappcal.utils.network;

import com.norvania.ybtappcal.bean.BaseEntity;

import org.json.JSONObject;

public class ProportionParser extends AbstractBaseParser {
    // 存放返回数据参数
    private String result;
    // 设置发送的json
    public ProportionParser() {

    }
    private String cblx ="";
    private String jzlx ="";
    private String jzyy ="";
    private String ybnr ="";
    private String jt ="";

    /**
     * The value sent under the Class key.
     */
    private String ziduanName = "Proportion";

    @Override
    public String getSendJson() {
        JSONObject jo = new JSONObject();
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
        // Stores the reply unparsed and returns null, so the text is read back with getResult.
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
