/*
 * Gives one session its own DAO for each chat table. The constructor clones each config from the
 * master's map, so the identity cache belongs to this session alone. It then builds the DAOs on
 * those configs and registers them by entity class, so the session's generic entity calls reach
 * the right table. clearDaoCache empties all three caches at once.
 */
package dao;

import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;
import com.lorrivex.golive.bean.dbbean.ChatListInfo;
import com.lorrivex.golive.bean.dbbean.ChatUserInfo;
import com.lorrivex.golive.database.db.ChatDetailInfoDao;
import com.lorrivex.golive.database.db.ChatListInfoDao;
import com.lorrivex.golive.database.db.ChatUserInfoDao;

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

    private final DaoConfig chatDetailInfoDaoConfig;
    private final DaoConfig chatListInfoDaoConfig;
    private final DaoConfig chatUserInfoDaoConfig;

    private final ChatDetailInfoDao chatDetailInfoDao;
    private final ChatListInfoDao chatListInfoDao;
    private final ChatUserInfoDao chatUserInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's cached entities apart from other sessions;
        // initIdentityScope then sets the cache kind chosen by newSession.
        chatDetailInfoDaoConfig = daoConfigMap.get(ChatDetailInfoDao.class).clone();
        chatDetailInfoDaoConfig.initIdentityScope(type);

        chatListInfoDaoConfig = daoConfigMap.get(ChatListInfoDao.class).clone();
        chatListInfoDaoConfig.initIdentityScope(type);

        chatUserInfoDaoConfig = daoConfigMap.get(ChatUserInfoDao.class).clone();
        chatUserInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have a scope, because each DAO takes its
        // identity scope from the config it is given.
        chatDetailInfoDao = new ChatDetailInfoDao(chatDetailInfoDaoConfig, this);
        chatListInfoDao = new ChatListInfoDao(chatListInfoDaoConfig, this);
        chatUserInfoDao = new ChatUserInfoDao(chatUserInfoDaoConfig, this);

        // Maps each entity class to its DAO, so passing a ChatListInfo to the session's generic
        // insert or delete ends up in ChatListInfoDao.
        registerDao(ChatDetailInfo.class, chatDetailInfoDao);
        registerDao(ChatListInfo.class, chatListInfoDao);
        registerDao(ChatUserInfo.class, chatUserInfoDao);
    }

    public void clearDaoCache() {
        // Cached entities are dropped, so the next load reads the row again from the database
        // instead of returning the cached object.
        chatDetailInfoDaoConfig.clearIdentityScope();
        chatListInfoDaoConfig.clearIdentityScope();
        chatUserInfoDaoConfig.clearIdentityScope();
    }

    public ChatDetailInfoDao getChatDetailInfoDao() {
        return chatDetailInfoDao;
    }

    public ChatListInfoDao getChatListInfoDao() {
        return chatListInfoDao;
    }

    public ChatUserInfoDao getChatUserInfoDao() {
        return chatUserInfoDao;
    }

}
