/*
 * Base for the table helpers; the static session is shared by every subclass.
 */
package com.norvania.ybtappcal.sql;

import com.norvania.ybtappcal.greendao.DaoSession;

public abstract class BaseSQL<T> {

    protected static DaoSession mDaoSession;

    public abstract void clearContent();

    public abstract void addContent();

}
