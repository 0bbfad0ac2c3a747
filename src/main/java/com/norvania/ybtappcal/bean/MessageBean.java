/*
 * Read-only holder for one message record. Every field is private with a getter and no setter, so
 * values can only reach it through code that writes fields directly, such as a reflection-based
 * deserializer keyed on the field names.
 */
package com.norvania.ybtappcal.bean;

import java.util.List;

public class MessageBean extends BaseEntity {
    private String id;
    private String MID;
    private String Type;
    private String title;
    private String content;
    private String date;
    private String SendTime;
    /**
     * The read flag is kept as text, not a boolean, so callers compare the string themselves.
     */
    private String Read;
    private String Params;
    private String url;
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
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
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
        return url;
    }

    public List<String> getImages() {
        return Images;
    }
}
