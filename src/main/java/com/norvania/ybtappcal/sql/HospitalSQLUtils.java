/*
 * Subclass of BaseSQL whose two overrides both do nothing.
 */
package com.norvania.ybtappcal.sql;

public class HospitalSQLUtils extends BaseSQL {
    @Override
    public void clearContent() {

    }


    @Override
    public void addContent() {

    }
}
