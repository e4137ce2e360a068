package ne;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stands in for the obfuscated name of greenDAO's org.greenrobot.greendao.AbstractDao: the app's
 * DAOs implement its abstract methods under short names, and this class hands them on to the
 * real AbstractDao.
 */
public abstract class a_2<T, K> extends AbstractDao<T, K> {

    public a_2(qe.a_2 config, o9.b_2 daoSession) {
        super(config.getConfig(), daoSession);
    }

    /** bindValues(DatabaseStatement, T) */
    protected abstract void e(oe.c_2 stmt, T entity);

    /** bindValues(SQLiteStatement, T) */
    protected abstract void d(SQLiteStatement stmt, T entity);

    /** updateKeyAfterInsert(T, long) */
    protected abstract K D(T entity, long rowId);

    /** getKey(T) */
    public abstract K l(T entity);

    /** readEntity(Cursor, int) */
    public abstract T y(Cursor cursor, int offset);

    /** readKey(Cursor, int) */
    public abstract K z(Cursor cursor, int offset);

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        e(new oe.c_2(stmt), entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        d(stmt, entity);
    }

    @Override
    protected final K updateKeyAfterInsert(T entity, long rowId) {
        return D(entity, rowId);
    }

    @Override
    protected final K getKey(T entity) {
        return l(entity);
    }

    @Override
    protected final T readEntity(Cursor cursor, int offset) {
        return y(cursor, offset);
    }

    @Override
    protected final K readKey(Cursor cursor, int offset) {
        return z(cursor, offset);
    }

    /** For a DAO that does not fill an entity in place itself: reads a fresh one and copies its fields over. */
    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        T read = y(cursor, offset);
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
        return l(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
