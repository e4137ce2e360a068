package oe;

import org.greenrobot.greendao.database.Database;

/**
 * Stands in for the obfuscated name of greenDAO's org.greenrobot.greendao.database.Database, as
 * the DAOs' createTable/dropTable take it: hands b(sql) on to execSQL.
 */
public class a_2 {
    private final Database db;

    public a_2(Database db) {
        this.db = db;
    }

    /** execSQL(String) */
    public void b(String sql) {
        db.execSQL(sql);
    }
}
