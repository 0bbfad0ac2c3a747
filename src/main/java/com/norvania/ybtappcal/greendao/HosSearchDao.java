/*
 * Maps HosSearch objects to the HOS_SEARCH table, which has an integer _id key and YYID,
 * SHORT_NAME and AREA text columns. The Properties ordinals, the createTable column order, the
 * bindValues indexes (ordinal plus one) and the readEntity offsets all describe the same four
 * positions. A schema change must therefore touch each of them.
 */
package com.norvania.ybtappcal.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table HOS_SEARCH.
 */
public class HosSearchDao extends AbstractDao<HosSearch, Long> {

    public static final String TABLENAME = "HOS_SEARCH";

    /**
     * Properties of entity HosSearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Yyid keeps its casing as the entity property but maps to column YYID; ShortName becomes
         * SHORT_NAME.
         */
        public final static Property Yyid = new Property(1, String.class, "Yyid", false, "YYID");
        public final static Property ShortName = new Property(2, String.class, "ShortName", false, "SHORT_NAME");
        public final static Property Area = new Property(3, String.class, "Area", false, "AREA");
    }

    public HosSearchDao(DaoConfig config) {
        super(config);
    }

    public HosSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, so a repeated call without it fails on an
        // existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'HOS_SEARCH' (" + //
                "'_id' INTEGER PRIMARY KEY ," + //
                "'YYID' TEXT," + //
                "'SHORT_NAME' TEXT," + //
                "'AREA' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table deletes every stored HosSearch row.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOS_SEARCH'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HosSearch entity) {
        // Clears the reused statement so every field starts as NULL. A null area, for instance, is
        // then stored as NULL instead of the last bound area.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String yyid = entity.getYyid();
        if (yyid != null) {
            stmt.bindString(2, yyid);
        }
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(3, shortName);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(4, area);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HosSearch readEntity(Cursor cursor, int offset) {
        HosSearch entity = new HosSearch();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HosSearch entity, int offset) {
        // Each value is guarded by isNull, so a NULL column yields null. For a row at offset 0,
        // AREA comes from column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYyid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArea(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(HosSearch entity, long rowId) {
        // Records the SQLite rowid as the entity's id after insert, matching _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HosSearch entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows AbstractDao updates on HosSearch rows.
        return true;
    }

}
