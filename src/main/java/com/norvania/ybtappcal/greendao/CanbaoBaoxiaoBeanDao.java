/*
 * Maps CanbaoBaoxiaoBean objects to rows of a SQLite table through greenDAO's AbstractDao. The
 * table has an integer _id key and fourteen TEXT columns. Column positions tie the pieces
 * together: each Property's ordinal, the column order in createTable, the 1-based bind index in
 * bindValues (ordinal plus one) and the cursor offset in readEntity must all line up. createTable
 * must run before any insert or query, which DaoMaster's OpenHelper does on creation.
 */
package com.norvania.ybtappcal.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table CANBAO_BAOXIAO_BEAN.
 */
public class CanbaoBaoxiaoBeanDao extends AbstractDao<CanbaoBaoxiaoBean, Long> {

    public static final String TABLENAME = "CANBAO_BAOXIAO_BEAN";

    /**
     * Properties of entity CanbaoBaoxiaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary-key property mapped to _id. As an INTEGER PRIMARY KEY this column is SQLite's
         * rowid, so an insert with a null id lets SQLite assign the next one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The first argument is the column ordinal: CBLX is column 1, bound at index 2 and read at
         * offset + 1.
         */
        public final static Property Cblx = new Property(1, String.class, "cblx", false, "CBLX");
        public final static Property Jzlx = new Property(2, String.class, "jzlx", false, "JZLX");
        public final static Property Jzyy = new Property(3, String.class, "jzyy", false, "JZYY");
        public final static Property Ybnr = new Property(4, String.class, "ybnr", false, "YBNR");
        public final static Property Jt1 = new Property(5, String.class, "jt1", false, "JT1");
        public final static Property Jt2 = new Property(6, String.class, "jt2", false, "JT2");
        public final static Property Yblx = new Property(7, String.class, "yblx", false, "YBLX");
        public final static Property Dbtb = new Property(8, String.class, "dbtb", false, "DBTB");
        public final static Property Fjfd = new Property(9, String.class, "fjfd", false, "FJFD");
        public final static Property Zfbl = new Property(10, String.class, "zfbl", false, "ZFBL");
        public final static Property Qfxe1 = new Property(11, String.class, "qfxe1", false, "QFXE1");
        public final static Property Qfxe2 = new Property(12, String.class, "qfxe2", false, "QFXE2");
        public final static Property Fdje = new Property(13, String.class, "fdje", false, "FDJE");
        public final static Property Bxbl = new Property(14, String.class, "bxbl", false, "BXBL");
    }

    public CanbaoBaoxiaoBeanDao(DaoConfig config) {
        super(config);
    }

    public CanbaoBaoxiaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a second call on an existing database does nothing. With false,
        // which OpenHelper.onCreate passes, an existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'CANBAO_BAOXIAO_BEAN' (" + //
                "'_id' INTEGER PRIMARY KEY ," + //
                "'CBLX' TEXT," + //
                "'JZLX' TEXT," + //
                "'JZYY' TEXT," + //
                "'YBNR' TEXT," + //
                "'JT1' TEXT," + //
                "'JT2' TEXT," + //
                "'YBLX' TEXT," + //
                "'DBTB' TEXT," + //
                "'FJFD' TEXT," + //
                "'ZFBL' TEXT," + //
                "'QFXE1' TEXT," + //
                "'QFXE2' TEXT," + //
                "'FDJE' TEXT," + //
                "'BXBL' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true keeps a missing table from raising an error, which the upgrade path in
        // DaoMaster relies on.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CANBAO_BAOXIAO_BEAN'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CanbaoBaoxiaoBean entity) {
        // The statement is reused for many entities. Clearing resets every slot to NULL, so a
        // field skipped below for being null does not keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so _id is NULL and SQLite picks the rowid. A set id, say 7,
        // is written as-is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String cblx = entity.getCblx();
        if (cblx != null) {
            stmt.bindString(2, cblx);
        }
        String jzlx = entity.getJzlx();
        if (jzlx != null) {
            stmt.bindString(3, jzlx);
        }
        String jzyy = entity.getJzyy();
        if (jzyy != null) {
            stmt.bindString(4, jzyy);
        }
        String ybnr = entity.getYbnr();
        if (ybnr != null) {
            stmt.bindString(5, ybnr);
        }
        String jt1 = entity.getJt1();
        if (jt1 != null) {
            stmt.bindString(6, jt1);
        }
        String jt2 = entity.getJt2();
        if (jt2 != null) {
            stmt.bindString(7, jt2);
        }
        String yblx = entity.getYblx();
        if (yblx != null) {
            stmt.bindString(8, yblx);
        }
        String dbtb = entity.getDbtb();
        if (dbtb != null) {
            stmt.bindString(9, dbtb);
        }
        String fjfd = entity.getFjfd();
        if (fjfd != null) {
            stmt.bindString(10, fjfd);
        }
        String zfbl = entity.getZfbl();
        if (zfbl != null) {
            stmt.bindString(11, zfbl);
        }
        String qfxe1 = entity.getQfxe1();
        if (qfxe1 != null) {
            stmt.bindString(12, qfxe1);
        }
        String qfxe2 = entity.getQfxe2();
        if (qfxe2 != null) {
            stmt.bindString(13, qfxe2);
        }
        String fdje = entity.getFdje();
        if (fdje != null) {
            stmt.bindString(14, fdje);
        }
        // Last column: ordinal 14, so bind index 15, matching the fifteen columns in createTable.
        String bxbl = entity.getBxbl();
        if (bxbl != null) {
            stmt.bindString(15, bxbl);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin. It is 0 for a plain query and
     * larger when other columns come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CanbaoBaoxiaoBean readEntity(Cursor cursor, int offset) {
        // Fills a new entity through the three-argument overload, so both read paths share one
        // mapping.
        CanbaoBaoxiaoBean entity = new CanbaoBaoxiaoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CanbaoBaoxiaoBean entity, int offset) {
        // Each column is checked with isNull first, so a NULL comes back as null. Calling getLong
        // or getString on NULL would give a result that Cursor leaves to the implementation.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCblx(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJzlx(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJzyy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYbnr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJt1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJt2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setYblx(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDbtb(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFjfd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZfbl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQfxe1(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQfxe2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFdje(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // With offset 0, BXBL is read from cursor column 14; with offset 3 it would come from
        // column 17.
        entity.setBxbl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * Stores the rowid SQLite returned into the entity. Since _id is the rowid, the entity now
     * carries its own key for later updates and deletes.
     */
    @Override
    protected Long updateKeyAfterInsert(CanbaoBaoxiaoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CanbaoBaoxiaoBean entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue updates for this entity type.
        return true;
    }

}
