package com.norvania.ybtappcal.bean;

import java.util.List;

public class MessageBean extends BaseEntity {
    private String id;
    private String MID;
    private String Type;
    private String Title;
    private String Content;
    private String Date;
    private String SendTime;
    private String Read;
    private String Params;
    private String Url;
    private List<String> Images;

    public String getId() {
        return id;
    }

    public String getMID() {
        return MID;
    }

    public String getType() {
        return Type;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getDate() {
        return Date;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getRead() {
        return Read;
    }

    public String getParams() {
        return Params;
    }

    public String getUrl() {
        return Url;
    }

    public List<String> getImages() {
        return Images;
    }
}
