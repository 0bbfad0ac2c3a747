package com.norvania.ybtappcal.activity.functionModule.citylist;

import java.util.Comparator;

/**
 * <p>Description:</br>用于城市列表排序
 * </p>
 */
public class ContactItemComparator implements Comparator<ContactItemInterface> {

    @Override
    public int compare(ContactItemInterface lhs, ContactItemInterface rhs) {
        // If either index key is null, null keys are placed before non-null keys.
        if (null == lhs.getItemForIndex() || null == rhs.getItemForIndex()) {
            return (null == lhs.getItemForIndex() ? 0 : 1) - (null == rhs.getItemForIndex() ? 0 : 1);
        } else {
            // Compares with String.compareTo, so the order is case-sensitive by character code.
            return lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
        }
    }

}
