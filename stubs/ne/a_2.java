package ne;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The base of the app's DAOs (com.lorrivex.golive.database.db), over greenDAO's real
 * org.greenrobot.greendao.AbstractDao: the DAOs implement its abstract methods under their real
 * names, but lack three members greenDAO's generator writes into each DAO (hasKey,
 * isEntityUpdateable, and, for ChatListInfoDao, readEntity in place), which this class gives them.
 */
public abstract class a_2<T, K> extends AbstractDao<T, K> {

    public a_2(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** For a DAO that does not fill an entity in place itself: reads a fresh one and copies its fields over. */
    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        T read = readEntity(cursor, offset);
        try {
            for (Field field : entity.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(entity, field.get(read));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected boolean hasKey(T entity) {
        return getKey(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
