/*
 * Handles incoming Firebase messages and stores new registration tokens in the app's preferences
 * under fcmID. Each message's type data field is parsed as an integer. Type 99 shows a
 * notification that opens ActivityMain with the message's data as extras. Type 7 shows a
 * notification, with that tap intent only when menu is non-empty, and always broadcasts the action
 * sipanda_webreload carrying menu, title, subtitle, url and webid. With no type field, only a
 * plain notification is shown. Other numeric types are ignored, and no notification appears unless
 * the message has a notification payload.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.view.ActivityMain;

import java.util.Map;
import java.util.Objects;

public class Fcm extends FirebaseMessagingService {

    private static final String TAG = "FCM";

    public static final String BROADCAST_WEBRELOAD = "sipanda_webreload";
    public static final String BROADCAST_NOTIF = "sipanda_notif";

    /**
     * Created once in onCreate and reused for each message; each webreload writes the same five
     * keys, null values included, so nothing from an earlier message survives.
     */
    Intent intentWebreload;
    Intent intentNotif;

    private MainApp thisApp;

    @Override
    public void onCreate() {
        // The cast requires the application class to be MainApp, and onNewToken depends on thisApp
        // being set here.
        thisApp = (MainApp) getApplication();

        intentNotif = new Intent(BROADCAST_NOTIF);
        intentWebreload = new Intent(BROADCAST_WEBRELOAD);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        //Handle FCM messages here.
        Log.e(TAG, remoteMessage.getData().toString());

        RemoteMessage.Notification notif = remoteMessage.getNotification();
        String title = "";
        String msg = "";

        Map<String, String> data = remoteMessage.getData();
        String dtype = data.get("type");
        if (dtype != null) {
            // type must be a decimal integer, or Integer.parseInt throws NumberFormatException out
            // of this method.
            int messageType = Integer.parseInt(dtype);
            if (messageType == FCMType.NOTIFONLY) {
                if (notif != null) {
                    title = notif.getTitle();
                    msg = notif.getBody();

                    Intent intent = new Intent(this, ActivityMain.class);
                    intent.putExtra("type", data.get("type"));
                    intent.putExtra("menu", data.get("menu"));
                    intent.putExtra("title", data.get("title"));
                    intent.putExtra("subtitle", data.get("subtitle"));
                    intent.putExtra("url", data.get("url"));
                    intent.putExtra("topurl", data.get("topurl"));
                    intent.putExtra("topicon", data.get("topicon"));
                    intent.putExtra("toptitle", data.get("toptitle"));
                    intent.putExtra("topsubtitle", data.get("topsubtitle"));

                    sendNotificationGlobal(title, msg, intent);
                }
            } else if (messageType == FCMType.WEBRELOAD) {
                if (notif != null) {
                    title = notif.getTitle();
                    msg = notif.getBody();

                    Log.e(TAG, title);
                    Log.e(TAG, msg);

                    // With no menu, the notification is shown with no tap action.
                    if (data.get("menu") == null || Objects.equals(data.get("menu"), "")) {
                        sendNotificationGlobal(title, msg, null);
                    } else {
                        Intent intent = new Intent(this, ActivityMain.class);
                        intent.putExtra("type", data.get("type"));
                        intent.putExtra("menu", data.get("menu"));
                        intent.putExtra("title", data.get("title"));
                        intent.putExtra("subtitle", data.get("subtitle"));
                        intent.putExtra("url", data.get("url"));
                        intent.putExtra("topurl", data.get("topurl"));
                        intent.putExtra("topicon", data.get("topicon"));
                        intent.putExtra("toptitle", data.get("toptitle"));
                        intent.putExtra("topsubtitle", data.get("topsubtitle"));
                        sendNotificationGlobal(title, msg, intent);
                    }
                }

                // Runs even without a notification payload, so type 7 always broadcasts to
                // receivers registered for sipanda_webreload.
                intentWebreload.putExtra("menu", data.get("menu"));
                intentWebreload.putExtra("title", data.get("title"));
                intentWebreload.putExtra("subtitle", data.get("subtitle"));
                intentWebreload.putExtra("url", data.get("url"));
                intentWebreload.putExtra("webid", data.get("webid"));

                sendBroadcast(intentWebreload);
            }
        } else {
            Log.e(TAG, "NOTIF ONLY");
            if (notif != null) {
                title = notif.getTitle();
                msg = notif.getBody();

                sendNotificationGlobal(title, msg, null);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        thisApp.setPref_global("fcmID", token);
    }

    /**
     * Builds a notification on the resource channel id and attaches a tap action only when intent
     * is non-null, then posts it.
     */
    private void sendNotificationGlobal(String messageTitle, String messageBody, Intent intent) {

        String channelId = getString(R.string.app_default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = null;

        if (intent != null) {
            // A Service has no task of its own, so starting an activity needs NEW_TASK; CLEAR_TASK
            // also removes activities already in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK
            );

            // FLAG_IMMUTABLE is required when targeting Android 12 or newer. ONE_SHOT lets this
            // intent fire only once. UPDATE_CURRENT puts this message's extras into a pending
            // intent still held from an earlier message.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT |
                            PendingIntent.FLAG_UPDATE_CURRENT |
                            PendingIntent.FLAG_IMMUTABLE
            );

            notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notif_sipndpajak)
                    .setColor(getResources().getColor(R.color.material_blue_200))
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notif_sipndpajak)
                    .setColor(getResources().getColor(R.color.material_blue_200))
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not create a second one, so
            // repeating this on each call is harmless.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (notificationManager != null) {
            // Id 0 is fixed, so each notification replaces the one before it and at most one is
            // shown at a time.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
