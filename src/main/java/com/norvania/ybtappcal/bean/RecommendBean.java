/*
 * Read-only recommendation entry. Unlike MessageBean's list of images, images here is a single
 * string, and ctime is kept as text rather than a parsed time.
 */
package com.norvania.ybtappcal.bean;

public class RecommendBean {
    private String id;
    private String url;
    private String images;
    private String title;
    private String intro;
    private String ctime;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getCtime() {
        return ctime;
    }
}
