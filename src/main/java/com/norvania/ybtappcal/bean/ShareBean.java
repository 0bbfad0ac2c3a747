/*
 * Pairs a share_name string with an int share_icon. The two-argument constructor sets both; the
 * empty one leaves them null and 0.
 */
package com.norvania.ybtappcal.bean;

public class ShareBean {

    private String share_name;
    private int share_icon;

    public ShareBean(String share_name, int share_icon) {
        this.share_name = share_name;
        this.share_icon = share_icon;
    }

    public ShareBean() {

    }

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public int getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(int share_icon) {
        this.share_icon = share_icon;
    }
}
