package o9;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/** Stands in for the obfuscated name of greenDAO's org.greenrobot.greendao.AbstractDaoSession. */
public class b_2 extends AbstractDaoSession {

    public b_2(Database db) {
        super(db);
    }
}
