package oe;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Stands in for the obfuscated name of greenDAO's
 * org.greenrobot.greendao.database.DatabaseStatement, as the DAOs' bindValues use it.
 */
public class c_2 {
    private final DatabaseStatement stmt;

    public c_2(DatabaseStatement stmt) {
        this.stmt = stmt;
    }

    /** clearBindings() */
    public void d() {
        stmt.clearBindings();
    }

    /** bindLong(int, long) */
    public void c(int index, long value) {
        stmt.bindLong(index, value);
    }

    /** bindString(int, String) */
    public void b(int index, String value) {
        stmt.bindString(index, value);
    }
}
