/*
 * Singleton query helper over the CanbaoBaoxiaoBean table, bound to the shared session by
 * getInstance. Rows are bulk-saved by saveCanbaoLists and looked up through exact-match filters on
 * the Cblx, Jzlx, Jzyy, Ybnr and Jt1 columns. Conditions passed to a single where call are ANDed
 * together, so a row must match every value given.
 */
package com.norvania.ybtappcal.sql;

import android.content.Context;

import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBeanDao;
import com.norvania.ybtappcal.utils.logger.Logger;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class ProporSQLUtils extends BaseSQL {
    private static ProporSQLUtils instance;
    private static CanbaoBaoxiaoBeanDao mCanbaoDao;


    private ProporSQLUtils() {
    }

    /**
     * Locks on PeopleSQLUtils.class, sharing that monitor with PeopleSQLUtils.getInstance. The DAO
     * is assigned after the lock on each call that found instance null.
     */
    public static ProporSQLUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PeopleSQLUtils.class) {
                if (instance == null) {
                    instance = new ProporSQLUtils();
                }
            }
            mDaoSession = App.getDaoSession(context);
            mCanbaoDao = mDaoSession.getCanbaoBaoxiaoBeanDao();
        }
        return instance;
    }

    /**
     * 添加一条报销记录
     */
    public void addCanbao(CanbaoBaoxiaoBean baoxiao) {
        mCanbaoDao.insert(baoxiao);
    }

    /**
     * 查询是否为空
     */
    public boolean isEmpty(){
        // Counts by loading every row through queryAll.
        return queryAll().size()==0;
    }

    public void saveCanbaoLists(final List<CanbaoBaoxiaoBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // All rows go in one transaction, and an existing key is overwritten. A null or empty list
        // returns before any transaction is opened.
        mCanbaoDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < list.size(); i++) {
                    CanbaoBaoxiaoBean note = list.get(i);
                    mCanbaoDao.insertOrReplace(note);
                }
            }
        });
    }

    public List<CanbaoBaoxiaoBean> queryAll() {

        List<CanbaoBaoxiaoBean> baoxiao=mCanbaoDao.queryBuilder().list();

        return baoxiao;

    }


    /**
     * A row qualifies only if Cblx, Jzlx, Jzyy, Ybnr and Jt1 equal the five arguments in that
     * order. The inputs are logged dot-separated first.
     */
    public List<CanbaoBaoxiaoBean> queryCanbao(String canbaoType, String jiuzhenType, String hosType, String ybnrType, String yj) {
        Logger.e("SearchBaoxiao",canbaoType+"."+jiuzhenType+"."+hosType+"."+ybnrType+"."+yj);
        List<CanbaoBaoxiaoBean> baoxiao = mCanbaoDao.queryBuilder()
                .where(CanbaoBaoxiaoBeanDao.Properties.Cblx.eq(canbaoType),
                        CanbaoBaoxiaoBeanDao.Properties.Jzlx.eq(jiuzhenType),
                        CanbaoBaoxiaoBeanDao.Properties.Jzyy.eq(hosType),
                        CanbaoBaoxiaoBeanDao.Properties.Ybnr.eq(ybnrType),
                        CanbaoBaoxiaoBeanDao.Properties.Jt1.eq(yj))
                .list();
        return baoxiao;
    }

    /**
     * Same filter as queryCanbao without the Ybnr and Jt1 columns, so one type, visit and hospital
     * combination can return several rows.
     */
    public List<CanbaoBaoxiaoBean> getRuleBena(String cb_type,String mz_zy,String jzyy) {
        QueryBuilder<CanbaoBaoxiaoBean> builder = mCanbaoDao.queryBuilder().where(
                CanbaoBaoxiaoBeanDao.Properties.Cblx.eq(cb_type),
                CanbaoBaoxiaoBeanDao.Properties.Jzlx.eq(mz_zy),
                CanbaoBaoxiaoBeanDao.Properties.Jzyy.eq(jzyy));

        return builder.list();
    }

    public List<CanbaoBaoxiaoBean> getHos(String cb_type, String mz_zy, String jzyy, String value) {
        Logger.e("CanbaoBaoxiaoBean",cb_type+","+mz_zy+","+jzyy+",,"+value);

        QueryBuilder<CanbaoBaoxiaoBean> qb = mCanbaoDao.queryBuilder();
        qb.where(CanbaoBaoxiaoBeanDao.Properties.Cblx.eq(cb_type),
                CanbaoBaoxiaoBeanDao.Properties.Jzlx.eq(mz_zy),
                CanbaoBaoxiaoBeanDao.Properties.Jzyy.eq(jzyy),
                CanbaoBaoxiaoBeanDao.Properties.Jt1.eq(value));
        // Logging the list runs the query once, and the return runs it again.
        Logger.e("SearchBaoxiao List",qb.list().toString());

        return qb.list();
    }

    /**
     * value is only logged. Besides the three equality filters, rows are limited to Id greater
     * than 7 and less than 10, which means Ids 8 and 9.
     */
    public List<CanbaoBaoxiaoBean> getHos2(String cb_type,String mz_zy,String jzyy,Number value){
        Logger.e("CanbaoBaoxiaoBean",cb_type+","+mz_zy+","+jzyy+","+value);

        QueryBuilder<CanbaoBaoxiaoBean> qb = mCanbaoDao.queryBuilder();
        qb.where(CanbaoBaoxiaoBeanDao.Properties.Cblx.eq(cb_type),
                CanbaoBaoxiaoBeanDao.Properties.Jzlx.eq(mz_zy),
                CanbaoBaoxiaoBeanDao.Properties.Jzyy.eq(jzyy),
                qb.and(CanbaoBaoxiaoBeanDao.Properties.Id.gt(7),
                        CanbaoBaoxiaoBeanDao.Properties.Id.lt(10))
        );
        Logger.e("SearchBaoxiao List",qb.list().toString());
        return qb.list();
    }

    /**
     * Jzlx and Ybnr are fixed to 门诊 and 药品, so only those rows for the given Cblx and Jzyy are
     * returned.
     */
    public List<CanbaoBaoxiaoBean> getBili(String cb_type,String jzyy) {
        QueryBuilder<CanbaoBaoxiaoBean> qb = mCanbaoDao.queryBuilder();
        qb.where(CanbaoBaoxiaoBeanDao.Properties.Cblx.eq(cb_type),
                CanbaoBaoxiaoBeanDao.Properties.Jzlx.eq("门诊"),
                CanbaoBaoxiaoBeanDao.Properties.Jzyy.eq(jzyy),
                CanbaoBaoxiaoBeanDao.Properties.Ybnr.eq("药品")
                );
        return qb.list();
    }

    @Override
    public void clearContent() {
        mCanbaoDao.deleteAll();
    }

    @Override
    public void addContent() {

    }
}
