/*
 * Holds one url string, preset by the constructor.
 */
package com.norvania.ybtappcal.bean;

import java.io.Serializable;

public class LoadFailBean extends BaseEntity implements Serializable {

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;

    /**
     * Starts url as fixed, non-null placeholder text.
     */
    public LoadFailBean() {
        this.url = "加载失败";
    }

    /**
     * Pins the serial version at 1.
     */
    private static final long serialVersionUID = 1L;

}
