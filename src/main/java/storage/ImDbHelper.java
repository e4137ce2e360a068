/*
 * Opens the greenDAO chat database goliveim.db and turns on write-ahead logging whenever a
 * connection is configured. On a schema upgrade it moves the three chat tables across with
 * MigrationHelper: all tables are dropped and re-created through DaoMaster, and existing rows are
 * copied back.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.lorrivex.golive.database.db.ChatDetailInfoDao;
import com.lorrivex.golive.database.db.ChatListInfoDao;
import com.lorrivex.golive.database.db.ChatUserInfoDao;

import dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class ImDbHelper extends DaoMaster.OpenHelper {

    public ImDbHelper(Context context) {
        super(context, "goliveim.db", null);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.DEBUG = false;
        // The listener lets MigrationHelper drop and re-create every DaoMaster table. Only the
        // three DAO classes listed after it have their data carried over.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ChatDetailInfoDao.class, ChatListInfoDao.class, ChatUserInfoDao.class);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        setWriteAheadLoggingEnabled(true);
    }
}
