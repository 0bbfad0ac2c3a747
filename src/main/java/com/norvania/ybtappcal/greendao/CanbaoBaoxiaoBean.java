/*
 * Holds one insurance-reimbursement record as an id plus fourteen text fields. It is built by an
 * empty, an id-only or a full constructor, and read or written through plain getters and setters.
 * DaoSession registers a CanbaoBaoxiaoBeanDao for this class, so instances pass between that DAO
 * and its callers. No field is checked or converted here: ratios, thresholds and caps are kept as
 * Strings exactly as given, so any arithmetic on them must parse them first.
 */
package com.norvania.ybtappcal.greendao;

import com.norvania.ybtappcal.bean.BaseEntity;

public class CanbaoBaoxiaoBean extends BaseEntity {
    /**
     * Boxed Long, so it can be null; the empty constructor leaves it null until it is set.
     */
    private Long id;
    private String cblx;//参保类型
    private String jzlx;//就诊类型
    private String jzyy;//就诊医院
    private String ybnr;//医保内
    private String jt1;// 交通1
    private String jt2;// 交通2
    private String yblx;//医保类型
    private String dbtb;//大病统保
    private String fjfd;//职工附加封顶 居民附加封顶
    private String zfbl;//住院费用支付比例
    /**
     * qfxe1 and qfxe2 carry the same label and are stored independently; nothing in this class
     * relates one to the other.
     */
    private String qfxe1;//统筹支付起付线挂床P1 非挂床P2
    private String qfxe2;//统筹支付起付线挂床P1 非挂床P2
    private String fdje;//起付线上封顶线
    private String bxbl;//保险补助比例

    /**
     * Leaves every field null, id included.
     */
    public CanbaoBaoxiaoBean() {
    }

    /**
     * Sets only the id; the fourteen text fields stay null.
     */
    public CanbaoBaoxiaoBean(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in field declaration order. All fourteen after id are String, so
     * passing two of them in swapped order still compiles and silently stores each one in the
     * wrong field.
     */
    public CanbaoBaoxiaoBean(Long id, String cblx, String jzlx, String jzyy, String ybnr, String jt1, String jt2, String yblx, String dbtb, String fjfd, String zfbl, String qfxe1, String qfxe2, String fdje, String bxbl) {
        this.id = id;
        this.cblx = cblx;
        this.jzlx = jzlx;
        this.jzyy = jzyy;
        this.ybnr = ybnr;
        this.jt1 = jt1;
        this.jt2 = jt2;
        this.yblx = yblx;
        this.dbtb = dbtb;
        this.fjfd = fjfd;
        this.zfbl = zfbl;
        this.qfxe1 = qfxe1;
        this.qfxe2 = qfxe2;
        this.fdje = fdje;
        this.bxbl = bxbl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCblx() {
        return cblx;
    }

    public void setCblx(String cblx) {
        this.cblx = cblx;
    }

    public String getJzlx() {
        return jzlx;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }

    public String getJzyy() {
        return jzyy;
    }

    public void setJzyy(String jzyy) {
        this.jzyy = jzyy;
    }

    public String getYbnr() {
        return ybnr;
    }

    public void setYbnr(String ybnr) {
        this.ybnr = ybnr;
    }

    public String getJt1() {
        return jt1;
    }

    public void setJt1(String jt1) {
        this.jt1 = jt1;
    }

    public String getJt2() {
        return jt2;
    }

    public void setJt2(String jt2) {
        this.jt2 = jt2;
    }

    public String getYblx() {
        return yblx;
    }

    public void setYblx(String yblx) {
        this.yblx = yblx;
    }

    public String getDbtb() {
        return dbtb;
    }

    public void setDbtb(String dbtb) {
        this.dbtb = dbtb;
    }

    public String getFjfd() {
        return fjfd;
    }

    public void setFjfd(String fjfd) {
        this.fjfd = fjfd;
    }

    public String getZfbl() {
        return zfbl;
    }

    public void setZfbl(String zfbl) {
        this.zfbl = zfbl;
    }

    public String getQfxe1() {
        return qfxe1;
    }

    public void setQfxe1(String qfxe1) {
        this.qfxe1 = qfxe1;
    }

    public String getQfxe2() {
        return qfxe2;
    }

    public void setQfxe2(String qfxe2) {
        this.qfxe2 = qfxe2;
    }

    public String getFdje() {
        return fdje;
    }

    public void setFdje(String fdje) {
        this.fdje = fdje;
    }

    public String getBxbl() {
        return bxbl;
    }

    public void setBxbl(String bxbl) {
        this.bxbl = bxbl;
    }

    @Override
    public String toString() {
        // The id prints bare and the strings print inside single quotes, so an unset cblx shows as
        // cblx='null' while an unset id shows as id=null.
        return "CanbaoBaoxiaoBean{" +
                "id=" + id +
                ", cblx='" + cblx + '\'' +
                ", jzlx='" + jzlx + '\'' +
                ", jzyy='" + jzyy + '\'' +
                ", ybnr='" + ybnr + '\'' +
                ", jt1='" + jt1 + '\'' +
                ", jt2='" + jt2 + '\'' +
                ", yblx='" + yblx + '\'' +
                ", dbtb='" + dbtb + '\'' +
                ", fjfd='" + fjfd + '\'' +
                ", zfbl='" + zfbl + '\'' +
                ", qfxe1='" + qfxe1 + '\'' +
                ", qfxe2='" + qfxe2 + '\'' +
                ", fdje='" + fdje + '\'' +
                ", bxbl='" + bxbl + '\'' +
                '}';
    }
}
