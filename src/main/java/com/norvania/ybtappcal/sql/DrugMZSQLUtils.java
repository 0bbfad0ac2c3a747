/*
 * Lazily created singleton over the DrugMZ greenDAO table. getInstance must be called first,
 * because it stores the session and DAO that every other method uses. The methods add, list,
 * delete, bulk-upsert and clear rows, and isEmpty is derived from getAll.
 */
package com.norvania.ybtappcal.sql;

import android.content.Context;

import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.greendao.DrugMZ;
import com.norvania.ybtappcal.greendao.DrugMZDao;

import java.util.List;

public class DrugMZSQLUtils extends BaseSQL {
    private static volatile DrugMZSQLUtils instance;
    private static DrugMZDao mDrugMZSearchDao;


    private DrugMZSQLUtils() {
    }

    /**
     * Double-checked locking: the DAO and the shared base session are set before the volatile
     * instance is published, so any caller that sees the instance also sees the DAO. The context
     * is used only on the first call.
     */
    public static DrugMZSQLUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (DrugMZSQLUtils.class) {
                if (instance == null) {
                    mDaoSession = App.getDaoSession(context);
                    mDrugMZSearchDao = mDaoSession.getDrugMZDao();
                    instance = new DrugMZSQLUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 添加一条记录
     */
    public void addPeople(DrugMZ mMZ) {
        mDrugMZSearchDao.insert(mMZ);
    }

    /**
     * 查询是否为空
     */
    public boolean isEmpty(){
        // Loads every row only to count them.
        return getAll().size()==0;
    }

    /**
     * 查询所有的记录
     */
    public List<DrugMZ> getAll(){
        return mDrugMZSearchDao.queryBuilder().list();
    }

    /**
     * 删除一条记录
     */
    public void deletOnePeo(DrugMZ people){
        mDrugMZSearchDao.delete(people);
    }

    public void saveCanbaoLists(final List<DrugMZ> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The whole list is written in one transaction, and insertOrReplace overwrites a row whose
        // key already exists instead of failing. A null or empty list returns before any
        // transaction is opened.
        mDrugMZSearchDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < list.size(); i++) {
                    DrugMZ note = list.get(i);
                    mDrugMZSearchDao.insertOrReplace(note);
                }
            }
        });
    }

    @Override
    public void clearContent() {
        mDrugMZSearchDao.deleteAll();
    }

    @Override
    public void addContent() {

    }
}
