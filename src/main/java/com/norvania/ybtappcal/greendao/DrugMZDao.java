/*
 * Maps DrugMZ objects to the DRUG_MZ table: an integer _id key plus NAME, GOODS_NAME and
 * DRUG_NAME_ID text columns, the same layout DrugMoHuDao uses for a separate table. Property
 * ordinals 0 to 3 equal the table's column order and the readEntity offsets, and bindValues binds
 * each at ordinal plus one. Adding a column therefore means changing all four places together.
 */
package com.norvania.ybtappcal.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table DRUG_MZ.
 */
public class DrugMZDao extends AbstractDao<DrugMZ, Long> {

    public static final String TABLENAME = "DRUG_MZ";

    /**
     * Properties of entity DrugMZ.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The entity property Name maps to column NAME; GoodsName gains an underscore as
         * GOODS_NAME.
         */
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property GoodsName = new Property(2, String.class, "GoodsName", false, "GOODS_NAME");
        public final static Property DrugNameID = new Property(3, String.class, "DrugNameID", false, "DRUG_NAME_ID");
    }

    public DrugMZDao(DaoConfig config) {
        super(config);
    }

    public DrugMZDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'DRUG_MZ' (" + //
                "'_id' INTEGER PRIMARY KEY ," + //
                "'NAME' TEXT," + //
                "'GOODS_NAME' TEXT," + //
                "'DRUG_NAME_ID' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DRUG_MZ'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DrugMZ entity) {
        // Resets every bind slot to NULL first, since the statement is reused and null fields
        // below are skipped rather than bound.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving _id unbound on a new entity lets SQLite assign the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }
        String drugNameID = entity.getDrugNameID();
        if (drugNameID != null) {
            stmt.bindString(4, drugNameID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DrugMZ readEntity(Cursor cursor, int offset) {
        DrugMZ entity = new DrugMZ();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DrugMZ entity, int offset) {
        // Reads columns offset through offset + 3. With offset 0, DRUG_NAME_ID comes from column
        // 3, and a NULL in any column becomes null on the entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDrugNameID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(DrugMZ entity, long rowId) {
        // Writes the inserted rowid back as the id, so the same object can be updated or deleted
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DrugMZ entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
