package qe;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stands in for the obfuscated name of greenDAO's org.greenrobot.greendao.internal.DaoConfig
 * (a final class, so it is carried rather than extended) as the DAOs' constructors take it.
 */
public class a_2 {
    private final DaoConfig config;

    public a_2(DaoConfig config) {
        this.config = config;
    }

    public DaoConfig getConfig() {
        return config;
    }
}
