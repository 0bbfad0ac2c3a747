/*
 * Bundles the result of a calculation as five double values and a list of BaoxiaoDetails. The only
 * constructor sets all six, and each can then be read or replaced through its getter and setter.
 * No values are computed or checked here, so a receiver gets exactly the numbers the sender passed
 * in.
 */
package com.norvania.ybtappcal.bean.Event;

import com.norvania.ybtappcal.bean.BaoxiaoDetails;

import java.util.List;

public class CalResultEvent {
    private double qifuyue;
    private double menzhenDaeTotalpay;
    /**
     * The list reference is stored as passed, not copied, so changes made by the sender or by a
     * receiver through getBaoxiaoDetailses are seen by both.
     */
    private List<BaoxiaoDetails> baoxiaoDetailses;
    private double shijiBaoxiao;
    private double weidaQifu;
    private double overPayMoney;

    /**
     * There is no no-argument constructor, so every instance starts with all six values supplied
     * by the caller; a null list is accepted as is.
     */
    public CalResultEvent( double qifuyue, double menzhenDaeTotalpay, List<BaoxiaoDetails> baoxiaoDetailses, double shijiBaoxiao, double weidaQifu, double overPayMoney) {
        this.qifuyue = qifuyue;
        this.menzhenDaeTotalpay = menzhenDaeTotalpay;
        this.baoxiaoDetailses = baoxiaoDetailses;
        this.shijiBaoxiao = shijiBaoxiao;
        this.weidaQifu = weidaQifu;
        this.overPayMoney = overPayMoney;
    }

    public double getQifuyue() {
        return qifuyue;
    }

    public void setQifuyue(double qifuyue) {
        this.qifuyue = qifuyue;
    }

    public double getMenzhenDaeTotalpay() {
        return menzhenDaeTotalpay;
    }

    public void setMenzhenDaeTotalpay(double menzhenDaeTotalpay) {
        this.menzhenDaeTotalpay = menzhenDaeTotalpay;
    }

    public double getShijiBaoxiao() {
        return shijiBaoxiao;
    }

    public void setShijiBaoxiao(double shijiBaoxiao) {
        this.shijiBaoxiao = shijiBaoxiao;
    }

    public List<BaoxiaoDetails> getBaoxiaoDetailses() {
        return baoxiaoDetailses;
    }

    /**
     * Replaces the stored reference outright; the list held before is not changed.
     */
    public void setBaoxiaoDetailses(List<BaoxiaoDetails> baoxiaoDetailses) {
        this.baoxiaoDetailses = baoxiaoDetailses;
    }

    public double getWeidaQifu() {
        return weidaQifu;
    }

    public void setWeidaQifu(double weidaQifu) {
        this.weidaQifu = weidaQifu;
    }

    public double getOverPayMoney() {
        return overPayMoney;
    }

    public void setOverPayMoney(double overPayMoney) {
        this.overPayMoney = overPayMoney;
    }
}
