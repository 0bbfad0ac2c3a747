/*
 * Lazily created singleton helper for the HosSearch greenDAO table. The first getInstance call
 * fixes the DAO used by every later method. Callers can insert one row, list or delete rows,
 * bulk-upsert a list in a single transaction, or empty the table. isEmpty reads the full list.
 */
package com.norvania.ybtappcal.sql;

import android.content.Context;

import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.greendao.HosSearch;
import com.norvania.ybtappcal.greendao.HosSearchDao;

import java.util.List;

public class HosSearchSQLUtils extends BaseSQL {
    private static volatile HosSearchSQLUtils instance;
    private static HosSearchDao mHosSearchDao;


    private HosSearchSQLUtils() {
    }

    /**
     * Everything is initialised inside the lock before the volatile instance is assigned, so other
     * threads never see an instance without its DAO.
     */
    public static HosSearchSQLUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (HosSearchSQLUtils.class) {
                if (instance == null) {
                    mDaoSession = App.getDaoSession(context);
                    mHosSearchDao = mDaoSession.getHosSearchDao();
                    instance = new HosSearchSQLUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 添加一条医院记录
     */
    public void addHos(HosSearch mMZ) {
        mHosSearchDao.insert(mMZ);
    }

    /**
     * 查询是否为空
     */
    public boolean isEmpty(){
        // True only when getAll returns zero rows; the whole table is read to decide.
        return getAll().size()==0;
    }

    /**
     * 查询所有的医院记录
     */
    public List<HosSearch> getAll(){
        return mHosSearchDao.queryBuilder().list();
    }

    /**
     * 删除一条医院记录
     */
    public void deletOne(HosSearch people){
        mHosSearchDao.delete(people);
    }

    public void saveCanbaoLists(final List<HosSearch> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The list is upserted in one transaction, where a duplicate key replaces the stored row.
        // A null or empty list returns at once.
        mHosSearchDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < list.size(); i++) {
                    HosSearch note = list.get(i);
                    mHosSearchDao.insertOrReplace(note);
                }
            }
        });
    }

    @Override
    public void clearContent() {
        // Empties the table; addContent below does nothing.
        mHosSearchDao.deleteAll();
    }

    @Override
    public void addContent() {

    }
}
