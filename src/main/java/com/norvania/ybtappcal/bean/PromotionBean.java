/*
 * Holds a promotion's end time, background image, an integer show-more value and a list of
 * GoodsListBean items, each reachable through a plain getter and setter.
 */
package com.norvania.ybtappcal.bean;

import java.util.List;

public class PromotionBean {

    private String PromotionEndTime;
    /**
     * Defaults to 0 until setShowMore is called.
     */
    private int showMore;
    private String BgImage;
    /**
     * The field named List does not clash with the type java.util.List, because Java resolves type
     * names and variable names separately.
     */
    private List<GoodsListBean> List;

    public String getPromotionEndTime() {
        return PromotionEndTime;
    }

    public void setPromotionEndTime(String PromotionEndTime) {
        this.PromotionEndTime = PromotionEndTime;
    }

    public String getBgImage() {
        return BgImage;
    }

    public void setBgImage(String BgImage) {
        this.BgImage = BgImage;
    }

    public int getShowMore() {
        return showMore;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public List<GoodsListBean> getList() {
        return List;
    }

    public void setList(List<GoodsListBean> List) {
        this.List = List;
    }

}
