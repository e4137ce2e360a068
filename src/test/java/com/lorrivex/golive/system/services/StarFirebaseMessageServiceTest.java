/*
 * Both tests run the real messaging service under Robolectric. The first checks through the
 * package manager that the manifest sends a push broadcast to Firebase's receiver and the
 * messaging event to StarFirebaseMessageService. It then feeds the push straight to the service
 * and reads the posted notification off the NotificationManager shadow. The second resets
 * RoomServer, signs a user in through AppServerRule and reads the token back from that user's
 * record.
 */
package com.lorrivex.golive.system.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorrivex.golive.module.activity.HomeActivity;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roomserver.RoomServer;

/**
 * A push reaches the app's messaging service and shows a notification that opens the home screen;
 * a new push token goes to the room server for the signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class StarFirebaseMessageServiceTest {

    @Test
    public void aPushShowsANotificationOpeningHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Play services hands a push to Firebase's receiver, which passes it to the app's service
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        // get(0) fails with an exception, not an assertion message, if the manifest declares no
        // receiver for this action.
        assertEquals("com.google.firebase.iid.FirebaseInstanceIdReceiver",
                app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(StarFirebaseMessageService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name);

        // gcm.n.e set to "1" marks the push as carrying a notification, whose title and body
        // travel under gcm.n.title and gcm.n.body.
        push.putExtra("gcm.n.e", "1");
        push.putExtra("gcm.n.title", "Mia is live");
        push.putExtra("gcm.n.body", "Come and watch");
        // create() runs the service's onCreate before the push is handled; calling handleIntent
        // directly skips the broadcast hop checked above.
        Robolectric.buildService(StarFirebaseMessageService.class).create().get().handleIntent(push);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Mia is live", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNewPushTokenIsKeptForTheSignedInAccount() {
        RoomServer.reset();
        RoomServer.User ann = AppServerRule.logIntoRoomSocket(10001, "8613800000001", "secret1", "Ann");

        Robolectric.buildService(StarFirebaseMessageService.class).create().get().onNewToken("token-1");
        // No looper is idled before this check, so the token must already be on the user's record
        // when onNewToken returns.
        assertEquals("token-1", ann.fcmToken);
    }
}
