package com.norvania.ybtappcal.inter;

/**
 * HospitalListLeftAdapter的监听器类型；没有调用方，也没有实现方法
 */
public interface OnGetViewListener {
}
