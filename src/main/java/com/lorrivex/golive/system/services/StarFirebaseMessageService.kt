/*
 * Handles Firebase Cloud Messaging callbacks: each incoming message is posted as a system
 * notification that opens HomeActivity, and each new registration token is handed to
 * RoomSocketModel. Only messages carrying a notification part reach the screen; for data-only
 * messages the method returns before anything is built.
 */
package com.lorrivex.golive.system.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.util.GsonUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.FcmMessageData
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.activity.HomeActivity
import com.lorrivex.golive.root.app.App

class StarFirebaseMessageService : FirebaseMessagingService() {

    /**
     * 显示通知
     */
    private fun showNotification(message: RemoteMessage) {
        var intent = Intent(this, HomeActivity::class.java)
        var data: FcmMessageData? = null
        if (message.data.isNotEmpty()){
            data = GsonUtils.fromJson2(message.data["payload"], FcmMessageData::class.java)
        }
        // Returning here, before the PendingIntent and channel work, means a data-only message
        // posts nothing.
        val notification: RemoteMessage.Notification = message.notification ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification;
        // from Android 12 (S) FLAG_IMMUTABLE is added because a mutability flag is required there.
        var pendingIntent = PendingIntent.getActivity(this, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE  else PendingIntent.FLAG_UPDATE_CURRENT)
        var shortBuilder = NotificationCompat.Builder(this, getString(R.string.message_channel_id))
            .setSmallIcon(R.mipmap.app_logo_push_small)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(pendingIntent)

        var shortNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8 (O); creating one whose id already exists only
        // updates its name, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var shortChannel =
                NotificationChannel(getString(R.string.message_channel_id), App.getContext().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            shortNotificationManager.createNotificationChannel(shortChannel)
        }
        // The notification id comes from SubBean's idx, so notifications posted with the same id
        // replace each other instead of stacking.
        shortNotificationManager.notify(SubBean.get().idx.toInt(), shortBuilder.build())
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // 这里去处理 收到 firebase 消息的逻辑
        showNotification(remoteMessage)
    }

    /**
     * Called when FCM issues a new token; it is logged and passed to pushFcmToken.
     */
    override fun onNewToken(token: String) {
        Log. d(TAG, "Refreshed token: $token")
        RoomSocketModel.getInstance().pushFcmToken(token)
    }


    companion object{
        private const val TAG = "StarFirebaseMessage"
    }
}
