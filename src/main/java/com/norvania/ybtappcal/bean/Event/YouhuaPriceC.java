/*
 * Holds a YouhuaBean together with a YouhuaHosEvent, so a receiver gets both from one object. Both
 * are set in the only constructor and can be replaced through setters.
 */
package com.norvania.ybtappcal.bean.Event;

import com.norvania.ybtappcal.bean.YouhuaBean;

public class YouhuaPriceC {
    private YouhuaBean bean;
    private YouhuaHosEvent event;

    public YouhuaPriceC(YouhuaBean bean, YouhuaHosEvent event) {
        this.bean = bean;
        this.event = event;
    }

    public YouhuaBean getBean() {
        return bean;
    }

    public void setBean(YouhuaBean bean) {
        this.bean = bean;
    }

    public YouhuaHosEvent getEvent() {
        return event;
    }

    public void setEvent(YouhuaHosEvent event) {
        this.event = event;
    }
}
