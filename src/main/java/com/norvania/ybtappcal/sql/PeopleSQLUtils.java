/*
 * Singleton helper for the People table. getInstance supplies the DAO, and addPeople, getPeople
 * and deletOnePeo then act on that table directly.
 */
package com.norvania.ybtappcal.sql;

import android.content.Context;

import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.greendao.PeopleDao;

import java.util.List;

public class PeopleSQLUtils extends BaseSQL {

    private static PeopleSQLUtils instance;
    private static PeopleDao mPeopleDao;


    private PeopleSQLUtils() {
    }

    /**
     * Only the construction is locked. The shared session and the DAO are assigned after the lock,
     * on each call that found instance null, so calls made before the first one returns may each
     * set them. Later calls reuse them and ignore the context.
     */
    public static PeopleSQLUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PeopleSQLUtils.class) {
                if (instance == null) {
                    instance = new PeopleSQLUtils();
                }
            }

            mDaoSession = App.getDaoSession(context);
            mPeopleDao = mDaoSession.getPeopleDao();
        }

        return instance;

    }

    /**
     * 添加一个people
     */
    public void addPeople(People mPeople) {
        mPeopleDao.insert(mPeople);
    }

    /**
     * 查询所有的people
     */
    public List<People> getPeople(){
        return mPeopleDao.queryBuilder().list();
    }

    /**
     * 删除一个people
     */
    public void deletOnePeo(People people){
        mPeopleDao.delete(people);
    }

    @Override
    public void clearContent() {

    }

    @Override
    public void addContent() {

    }
}
