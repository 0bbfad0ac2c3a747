package com.norvania.ybtappcal.bean;

/**
 * type is final and set once by a constructor. ITEM (0) and SECTION (1) are the values named here,
 * but neither constructor rejects any other int.
 */
public class YibaoDanganTOTALBean extends BaseEntity {
    /**
     * The constant ITEM.
     */
    public static final int ITEM = 0;
    /**
     * The constant SECTION.
     */
    public static final int SECTION = 1;
    /**
     * The Type.
     */
    public final int type;

    private YiBaoDanganBean bean;
    private String PerOrMed;
    /**
     * Instantiates a new Yibao dangan totalbean.
     *
     * @param type             the type
     * @param bean             the bean
     */
    public YibaoDanganTOTALBean(int type, YiBaoDanganBean bean) {
        this.type = type;
        this.bean = bean;
    }
    /**
     * The two-argument form leaves PerOrMed null.
     */
    public YibaoDanganTOTALBean(int type, YiBaoDanganBean bean,String PerOrMed) {
        this.type = type;
        this.bean = bean;
        this.PerOrMed=PerOrMed;
    }
    /**
     * Gets bean.
     *
     * @return the bean
     */
    public YiBaoDanganBean getBean() {
        return bean;
    }

    /**
     * Sets bean.
     *
     * @param bean the bean
     */
    public void setBean(YiBaoDanganBean bean) {
        this.bean = bean;
    }

    public String getPerOrMed() {
        return PerOrMed;
    }

    public void setPerOrMed(String perOrMed) {
        PerOrMed = perOrMed;
    }

    @Override
    public String toString() {
        return "YibaoDanganTOTALBean{" +
                "bean=" + bean +
                '}';
    }
}
