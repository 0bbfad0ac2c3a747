/*
 * Wires the five DAO tables into one schema at version 1. createAllTables and dropAllTables run
 * each DAO's static table method, and OpenHelper calls them when the database file is created or
 * upgraded. The constructor registers each DAO class so that newSession can hand out configured
 * DAOs.
 */
package com.norvania.ybtappcal.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper. Raising it sends existing databases through onUpgrade, which
     * discards all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        PeopleDao.createTable(db, ifNotExists);
        CanbaoBaoxiaoBeanDao.createTable(db, ifNotExists);
        DrugMoHuDao.createTable(db, ifNotExists);
        DrugMZDao.createTable(db, ifNotExists);
        HosSearchDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        PeopleDao.dropTable(db, ifExists);
        CanbaoBaoxiaoBeanDao.dropTable(db, ifExists);
        DrugMoHuDao.dropTable(db, ifExists);
        DrugMZDao.dropTable(db, ifExists);
        HosSearchDao.dropTable(db, ifExists);
    }

    public static class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // oldVersion and newVersion are ignored. Every table is dropped, with ifExists
            // tolerating missing ones, and rebuilt empty, so an upgrade loses all saved data.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets an entry in daoConfigMap, which both newSession overloads
        // pass to the DaoSession.
        registerDaoClass(PeopleDao.class);
        registerDaoClass(CanbaoBaoxiaoBeanDao.class);
        registerDaoClass(DrugMoHuDao.class);
        registerDaoClass(DrugMZDao.class);
        registerDaoClass(HosSearchDao.class);
    }

    public DaoSession newSession() {
        // The default session uses the Session identity scope, so repeated loads of one row within
        // a session return the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
