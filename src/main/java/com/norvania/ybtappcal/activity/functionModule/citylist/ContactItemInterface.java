package com.norvania.ybtappcal.activity.functionModule.citylist;

/**
 * <p>Description:</br>用于城市列表的Model
 * </p>
 */
public interface ContactItemInterface {
    // 获得首个一个用于索引的值，必须重写
    public String getItemForIndex();

    // 获得首个一个用于显示的值，必须重写
    public String getDisplayInfo();
}
