/*
 * Lazily created singleton over the DrugMoHu greenDAO table, reached through getInstance.
 * getInstance binds the DAO once, and then rows are inserted, listed, deleted, bulk-upserted in
 * one transaction or all removed. isEmpty counts the result of getAll.
 */
package com.norvania.ybtappcal.sql;

import android.content.Context;

import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.greendao.DrugMoHuDao;

import java.util.List;

public class DrugSearchSQLUtils extends BaseSQL {
    private static volatile DrugSearchSQLUtils instance;
    private static DrugMoHuDao mDrugSearchDao;


    private DrugSearchSQLUtils() {
    }

    /**
     * The DAO and the shared base session are assigned inside the lock before the volatile
     * instance is published. Later calls skip the lock and ignore their context.
     */
    public static DrugSearchSQLUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (DrugSearchSQLUtils.class) {
                if (instance == null) {
                    mDaoSession = App.getDaoSession(context);
                    mDrugSearchDao = mDaoSession.getDrugMoHuDao();
                    instance = new DrugSearchSQLUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 添加一条记录
     */
    public void addPeople(DrugMoHu mPeople) {
        mDrugSearchDao.insert(mPeople);
    }

    /**
     * 查询是否为空
     */
    public boolean isEmpty(){
        // Fetches all rows, so its cost grows with the table.
        return getAll().size()==0;
    }

    /**
     * 查询所有的记录
     */
    public List<DrugMoHu> getAll(){
        return mDrugSearchDao.queryBuilder().list();
    }

    /**
     * 删除一条记录
     */
    public void deletOnePeo(DrugMoHu people){
        mDrugSearchDao.delete(people);
    }

    public void saveCanbaoLists(final List<DrugMoHu> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Wrapping the loop in runInTx commits the list as one unit. Rows with an existing key are
        // replaced, and a null or empty list does nothing.
        mDrugSearchDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < list.size(); i++) {
                    DrugMoHu note = list.get(i);
                    mDrugSearchDao.insertOrReplace(note);
                }
            }
        });
    }

    @Override
    public void clearContent() {
        // Removes every row, for example before a full reload through saveCanbaoLists.
        mDrugSearchDao.deleteAll();
    }

    @Override
    public void addContent() {

    }
}
