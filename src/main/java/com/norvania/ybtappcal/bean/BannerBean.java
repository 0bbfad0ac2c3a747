/*
 * Home banner data; only the nested ImagesBean holds a field, a single image URL string.
 */
package com.norvania.ybtappcal.bean;

// 首页轮播图
public class BannerBean {

    public static class ImagesBean {
        private String Img_url;

        public String getImg_url() {
            return Img_url;
        }
    }
}
