package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for GreenDaoUpgradeHelper's MigrationHelper (not served): keeps the rows of the given
 * DAOs' tables across a schema change. Each existing table is copied to a temporary table, all
 * tables are dropped and created again through the listener, and the columns that the old and
 * the new table share are copied back (a new NOT NULL column gets 0).
 */
public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";

    public static boolean DEBUG = false;

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> kept = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) {
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            kept.add(table);
            log("kept " + table);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : kept) {
            List<String> oldColumns = columns(db, table + "_TEMP", null);
            List<String> notNull = new ArrayList<>();
            List<String> newColumns = columns(db, table, notNull);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (String column : newColumns) {
                boolean old = oldColumns.contains(column);
                if (!old && !notNull.contains(column)) {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append('"').append(column).append('"');
                select.append(old ? "\"" + column + "\"" : "0");
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
            log("restored " + table);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** The table's column names in order; the NOT NULL ones are also added to notNull when given. */
    private static List<String> columns(Database db, String table, List<String> notNull) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                names.add(name);
                if (notNull != null && cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1) {
                    notNull.add(name);
                }
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    private static void log(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }
}
