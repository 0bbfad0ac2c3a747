/*
 * Declares an empty annotation type and two string ID constants.
 */
package com.example.common_dialogs.dialog;

public class HeaderType {
    public @interface LayoutType {
    }

    public static final String UPDATE_ID = "update";
    public static final String BUY_ID = "buy";

}
