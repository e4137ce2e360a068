package app.login.event;

import com.lorrivex.golive.bean.AppConfig;
import com.lorrivex.golive.bean.BtConfig;
import com.lorrivex.golive.bean.BtGame;
import com.lorrivex.golive.bean.HttpConfigId;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's app configuration (/api/Home/AppConfig): the config entries by HttpConfigId and
 * the game list. Until a configuration has been set, every value is empty and every switch off.
 */
public class AppConfigManager {

    private static volatile AppConfigManager instance;

    private AppConfig appConfig;

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    private BtConfig find(HttpConfigId id) {
        if (appConfig == null || appConfig.getLiveConfig() == null) {
            return null;
        }
        for (BtConfig config : appConfig.getLiveConfig()) {
            if (config != null && config.getId() == id.id()) {
                return config;
            }
        }
        return null;
    }

    /**
     * The entry's value, or "" when the server sent none.
     */
    public String getConfigData(HttpConfigId id) {
        BtConfig config = find(id);
        return config == null || config.getData() == null ? "" : config.getData();
    }

    public boolean isConfigEnabled(HttpConfigId id) {
        BtConfig config = find(id);
        return config != null && config.getState() == 1;
    }

    /**
     * The key the app encrypts passwords and web tokens with.
     */
    public String getAppDefultKey() {
        return getConfigData(HttpConfigId.APP_DEFAULT_KEY);
    }

    public List<BtGame> getGames() {
        if (appConfig == null || appConfig.getGameCenter() == null) {
            return new ArrayList<>();
        }
        return appConfig.getGameCenter();
    }
}
