/*
 * Read-only hospital search result: a Yyid id, a full name and a short name.
 */
package com.norvania.ybtappcal.bean;

public class HospitalSearchBean {
    private String Yyid;
    private String Name;
    private String ShortName;

    public String getYyid() {
        return Yyid;
    }

    public String getName() {
        return Name;
    }

    public String getShortName() {
        return ShortName;
    }
}
