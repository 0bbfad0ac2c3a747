package com.norvania.ybtappcal.bean;

public class RecommendBean {
    private String id;
    private String Url;
    private String Images;
    private String Title;
    private String Intro;
    private String Ctime;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return Url;
    }

    public String getImages() {
        return Images;
    }

    public String getTitle() {
        return Title;
    }

    public String getIntro() {
        return Intro;
    }

    public String getCtime() {
        return Ctime;
    }
}
