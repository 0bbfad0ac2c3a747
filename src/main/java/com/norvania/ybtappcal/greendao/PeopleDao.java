/*
 * Maps People objects to and from the PEOPLE SQLite table through greenDAO's AbstractDao, keyed by
 * the Long id. createTable and dropTable manage the schema. AbstractDao calls bindValues on insert
 * and update, readEntity and readKey when reading cursors, and updateKeyAfterInsert after an
 * insert. One column order runs through the code: the Property ordinals, the CREATE TABLE column
 * order, the 1-based bind indexes and the cursor offsets must all agree, so adding or moving a
 * field means editing all four in step.
 */
package com.norvania.ybtappcal.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table PEOPLE.
 */
public class PeopleDao extends AbstractDao<People, Long> {

    public static final String TABLENAME = "PEOPLE";

    /**
     * Properties of entity People.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key; the Java field "id" maps to column "_id", and every later
         * ordinal is its position in the column list.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Username = new Property(4, String.class, "username", false, "USERNAME");
        public final static Property Sex = new Property(5, String.class, "sex", false, "SEX");
        public final static Property Year = new Property(6, String.class, "year", false, "YEAR");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Ybtype = new Property(8, String.class, "ybtype", false, "YBTYPE");
        public final static Property Hostops = new Property(9, String.class, "hostops", false, "HOSTOPS");
        public final static Property Amountforpay = new Property(10, String.class, "amountforpay", false, "AMOUNTFORPAY");
        /**
         * Ordinal 11, matching bind index 12 and cursor offset + 11.
         */
        public final static Property Time = new Property(11, Long.class, "time", false, "TIME");
    }

    public PeopleDao(DaoConfig config) {
        super(config);
    }

    public PeopleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op when the table is already there, so it
        // can run on every database open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns must stay in the same order as the Properties ordinals, since readEntity reads
        // them by position.
        db.execSQL("CREATE TABLE " + constraint + "'PEOPLE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + //
                "'PHONE' TEXT," + //
                "'PASSWORD' TEXT," + //
                "'NICKNAME' TEXT," + //
                "'USERNAME' TEXT," + //
                "'SEX' TEXT," + //
                "'YEAR' TEXT," + //
                "'CITY' TEXT," + //
                "'YBTYPE' TEXT," + //
                "'HOSTOPS' TEXT," + //
                "'AMOUNTFORPAY' TEXT," + //
                "'TIME' INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PEOPLE'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, People entity) {
        // The statement may be reused across entities, so old bindings are cleared first;
        // otherwise a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // Bind indexes are 1-based, so each is the Property ordinal plus one; a null id is left
        // unbound so SQLite picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String phone = entity.getPhone();
        // Each null String is skipped and so stored as SQL NULL rather than an empty string.
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(6, sex);
        }
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(7, year);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }
        String ybtype = entity.getYbtype();
        if (ybtype != null) {
            stmt.bindString(9, ybtype);
        }
        String hostops = entity.getHostops();
        if (hostops != null) {
            stmt.bindString(10, hostops);
        }
        String amountforpay = entity.getAmountforpay();
        if (amountforpay != null) {
            stmt.bindString(11, amountforpay);
        }
        Long time = entity.getTime();
        if (time != null) {
            // time goes to index 12, the last column.
            stmt.bindLong(12, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which can be past 0 when
        // the query joins other tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public People readEntity(Cursor cursor, int offset) {
        People entity = new People();
        // Creates the empty entity, then fills it with the overload below, so both read paths
        // share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, People entity, int offset) {
        // Each column is checked with isNull first, so SQL NULL comes back as Java null rather
        // than 0 or an empty string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setYear(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYbtype(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHostops(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAmountforpay(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Offset 11 matches Properties.Time and the twelfth CREATE TABLE column.
        entity.setTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
    }

    @Override
    protected Long updateKeyAfterInsert(People entity, long rowId) {
        // Writes the SQLite row id back into the entity, so after insert getId matches the stored
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(People entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // true lets AbstractDao update rows in place by key.
        return true;
    }

}
