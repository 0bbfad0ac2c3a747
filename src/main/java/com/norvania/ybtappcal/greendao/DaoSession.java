/*
 * Wires up one DAO for each of five entity classes on a single SQLite database. The constructor
 * clones each DAO's config from the passed-in map and gives the clone an identity scope of the
 * requested type. It then builds the DAO from that clone and registers the DAO under its entity
 * class in the base session. The getters hand out these same instances, and clear empties the five
 * identity scopes.
 */
package com.norvania.ybtappcal.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig peopleDaoConfig;
    private final DaoConfig canbaoBaoxiaoBeanDaoConfig;
    private final DaoConfig drugMoHuDaoConfig;
    private final DaoConfig drugMZDaoConfig;
    private final DaoConfig hosSearchDaoConfig;

    private final PeopleDao peopleDao;
    private final CanbaoBaoxiaoBeanDao canbaoBaoxiaoBeanDao;
    private final DrugMoHuDao drugMoHuDao;
    private final DrugMZDao drugMZDao;
    private final HosSearchDao hosSearchDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the five DAO classes, or get returns null and
        // clone throws. Cloning keeps the identity scope set up here private to this session
        // instead of writing it into the shared config.
        peopleDaoConfig = daoConfigMap.get(PeopleDao.class).clone();
        peopleDaoConfig.initIdentityScope(type);

        canbaoBaoxiaoBeanDaoConfig = daoConfigMap.get(CanbaoBaoxiaoBeanDao.class).clone();
        canbaoBaoxiaoBeanDaoConfig.initIdentityScope(type);

        drugMoHuDaoConfig = daoConfigMap.get(DrugMoHuDao.class).clone();
        drugMoHuDaoConfig.initIdentityScope(type);

        drugMZDaoConfig = daoConfigMap.get(DrugMZDao.class).clone();
        drugMZDaoConfig.initIdentityScope(type);

        hosSearchDaoConfig = daoConfigMap.get(HosSearchDao.class).clone();
        hosSearchDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has its identity scope, because the DAO takes
        // that config.
        peopleDao = new PeopleDao(peopleDaoConfig, this);
        canbaoBaoxiaoBeanDao = new CanbaoBaoxiaoBeanDao(canbaoBaoxiaoBeanDaoConfig, this);
        drugMoHuDao = new DrugMoHuDao(drugMoHuDaoConfig, this);
        drugMZDao = new DrugMZDao(drugMZDaoConfig, this);
        hosSearchDao = new HosSearchDao(hosSearchDaoConfig, this);

        registerDao(People.class, peopleDao);
        registerDao(CanbaoBaoxiaoBean.class, canbaoBaoxiaoBeanDao);
        registerDao(DrugMoHu.class, drugMoHuDao);
        registerDao(DrugMZ.class, drugMZDao);
        registerDao(HosSearch.class, hosSearchDao);
    }

    /**
     * Drops cached entity instances from each scope so that later loads read fresh rows; no
     * database data is changed.
     */
    public void clear() {
        peopleDaoConfig.getIdentityScope().clear();
        canbaoBaoxiaoBeanDaoConfig.getIdentityScope().clear();
        drugMoHuDaoConfig.getIdentityScope().clear();
        drugMZDaoConfig.getIdentityScope().clear();
        hosSearchDaoConfig.getIdentityScope().clear();
    }

    public PeopleDao getPeopleDao() {
        return peopleDao;
    }

    public CanbaoBaoxiaoBeanDao getCanbaoBaoxiaoBeanDao() {
        return canbaoBaoxiaoBeanDao;
    }

    public DrugMoHuDao getDrugMoHuDao() {
        return drugMoHuDao;
    }

    public DrugMZDao getDrugMZDao() {
        return drugMZDao;
    }

    public HosSearchDao getHosSearchDao() {
        return hosSearchDao;
    }

}
