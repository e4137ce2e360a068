package app.home;

import android.content.Context;
import android.content.Intent;

import com.lorrivex.golive.bean.HttpConfigId;
import com.lorrivex.golive.module.googlepay.GoogelChargeActivity;

import app.login.event.AppConfigManager;

/**
 * The user's coin account: where the screens send the user to buy coins.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the recharge screen.
     */
    public void openRecharge(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GoogelChargeActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Whether the server offers paying through its web page (config WEB_H5_PAY switched on).
     */
    public boolean isWebPayEnabled() {
        return AppConfigManager.getInstance().isConfigEnabled(HttpConfigId.WEB_H5_PAY);
    }
}
