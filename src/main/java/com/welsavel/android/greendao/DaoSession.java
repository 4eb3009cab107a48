/*
 * Gives each session its own TagDao, built from a clone of the master's TagDao config, so the
 * identity scope set up here belongs to this session alone; clear empties that scope.
 */
package com.welsavel.android.greendao;

import com.welsavel.android.greendao.model.Tag;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tagDaoConfig;

    private final TagDao tagDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config shared through the master's
        // map.
        tagDaoConfig = daoConfigMap.get(TagDao.class).clone();
        tagDaoConfig.initIdentityScope(type);

        tagDao = new TagDao(tagDaoConfig, this);

        // Maps the Tag class to tagDao so that the session's entity-based methods find this DAO.
        registerDao(Tag.class, tagDao);
    }

    public void clear() {
        tagDaoConfig.clearIdentityScope();
    }

    public TagDao getTagDao() {
        return tagDao;
    }
}
