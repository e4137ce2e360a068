package ne;

import org.greenrobot.greendao.Property;

/** Stands in for the obfuscated name of greenDAO's org.greenrobot.greendao.Property. */
public class g_2 extends Property {

    public g_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
