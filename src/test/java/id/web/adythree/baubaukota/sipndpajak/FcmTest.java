/*
 * Feeds messages to Fcm through Robolectric's service controller and checks what they leave
 * behind: the posted notification, the saved intent behind its tap, the broadcasts sent and the
 * stored token. message builds the Bundle as FCM hands it over, with notification title and body
 * under gcm.n keys and data fields as plain extras, and deliver starts the service with it as a
 * messaging event. In these cases type 99 opens home with the data, type 7 also broadcasts a page
 * reload, and a message without type only notifies.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import id.web.adythree.baubaukota.sipndpajak.myres.Fcm;
import id.web.adythree.baubaukota.sipndpajak.view.ActivityMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FcmTest extends AppTest {
    @Test
    public void notifOnlyMessagePostsANotificationThatOpensHomeWithItsData() {
        // Data fields are given as name/value pairs, and every pair must reach the tap intent
        // unchanged.
        deliver(message("Bill due", "Pay before the 15th", "type", "99", "menu", "globallist", "title", "Bills",
                "subtitle", "Unpaid", "url", "http://127.0.0.1/list/bills", "topurl", "http://127.0.0.1/page/report",
                "topicon", "http://127.0.0.1/img/icon/add.png", "toptitle", "Report", "topsubtitle", "New"));

        Notification n = posted();
        assertEquals("Bill due", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pay before the 15th", n.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ActivityMain.class.getName(), tap.getComponent().getClassName());
        // The tap starts ActivityMain in a fresh task that replaces any existing one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
        assertEquals("99", tap.getStringExtra("type"));
        assertEquals("globallist", tap.getStringExtra("menu"));
        assertEquals("Bills", tap.getStringExtra("title"));
        assertEquals("Unpaid", tap.getStringExtra("subtitle"));
        assertEquals("http://127.0.0.1/list/bills", tap.getStringExtra("url"));
        assertEquals("http://127.0.0.1/page/report", tap.getStringExtra("topurl"));
        assertEquals("http://127.0.0.1/img/icon/add.png", tap.getStringExtra("topicon"));
        assertEquals("Report", tap.getStringExtra("toptitle"));
        assertEquals("New", tap.getStringExtra("topsubtitle"));

        // a second message before the first is tapped: the tap opens the second one's target
        deliver(message("Permit ready", "Collect it at the desk", "type", "99", "menu", "globalwebview", "title", "Permit",
                "url", "http://127.0.0.1/page/permit"));
        // posted() requires exactly one notification, so the second message must replace the
        // first, and its tap must carry the second message's data.
        tap = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals("globalwebview", tap.getStringExtra("menu"));
        assertEquals("http://127.0.0.1/page/permit", tap.getStringExtra("url"));
    }

    @Test
    public void webReloadMessageBroadcastsItsPageAndNotifiesWhenItHasANotification() {
        // data only: no notification, the broadcast still goes
        deliver(message(null, null, "type", "7", "menu", "", "title", "Notes", "subtitle", "Office",
                "url", "http://127.0.0.1/page/notes", "webid", "notes"));
        // With no notification part nothing is shown, but the reload broadcast still carries every
        // data field, the empty menu included.
        assertTrue(notifications().isEmpty());
        Intent reload = lastBroadcast();
        assertEquals(Fcm.BROADCAST_WEBRELOAD, reload.getAction());
        assertEquals("", reload.getStringExtra("menu"));
        assertEquals("Notes", reload.getStringExtra("title"));
        assertEquals("Office", reload.getStringExtra("subtitle"));
        assertEquals("http://127.0.0.1/page/notes", reload.getStringExtra("url"));
        assertEquals("notes", reload.getStringExtra("webid"));

        // empty menu: a notification with no tap action
        deliver(message("Notes changed", "A note was added", "type", "7", "menu", "", "webid", "memo"));
        assertEquals("Notes changed", posted().extras.getString(Notification.EXTRA_TITLE));
        // An empty menu gives a notification without a content intent, so tapping it opens
        // nothing.
        assertNull(posted().contentIntent);
        // The broadcast is sent for every type 7 message, whether it notifies or not.
        assertEquals("memo", lastBroadcast().getStringExtra("webid"));

        // with a menu: the tap opens home with it
        deliver(message("Report", "Your report was read", "type", "7", "menu", "globalwebview", "title", "Report",
                "url", "http://127.0.0.1/page/report", "webid", "report"));
        Intent tap = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals(ActivityMain.class.getName(), tap.getComponent().getClassName());
        assertEquals("globalwebview", tap.getStringExtra("menu"));
        assertEquals("http://127.0.0.1/page/report", tap.getStringExtra("url"));
        // With a menu the notification opens home, and the reload broadcast is still sent.
        assertEquals("report", lastBroadcast().getStringExtra("webid"));
    }

    @Test
    public void messageWithoutTypeNotifiesPlainlyAndNewTokenIsStored() {
        // type 99 with no notification part shows nothing
        deliver(message(null, null, "type", "99", "menu", "globallist"));
        // Type 99 without a notification part neither notifies nor broadcasts anything checked
        // here.
        assertTrue(notifications().isEmpty());

        deliver(message("Office closed", "Closed on Friday"));
        assertEquals("Closed on Friday", posted().extras.getString(Notification.EXTRA_TEXT));
        assertNull(posted().contentIntent);
        // A message without type sends no broadcast at all.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // ACTION_NEW_TOKEN with a token extra makes the service receive a new token, which Fcm
        // must store under fcmID.
        Robolectric.buildService(Fcm.class, new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-123"))
                .create().startCommand(0, 1);
        assertEquals("tok-123", app.getvalPref_global("fcmID"));
    }

    /** A message as FCM hands it over: notification title/body and data fields. */
    private static Bundle message(String title, String body, String... data) {
        Bundle b = new Bundle();
        if (title != null) {
            // The body is set only together with a title; a null title makes a data-only message.
            b.putString("gcm.n.title", title);
            b.putString("gcm.n.body", body);
        }
        b.putString("from", "1234567890");
        // data holds alternating keys and values, so its length must be even.
        for (int i = 0; i < data.length; i += 2) {
            b.putString(data[i], data[i + 1]);
        }
        return b;
    }

    private static void deliver(Bundle message) {
        // create followed by startCommand runs the intent through the service much as the platform
        // would deliver it.
        Robolectric.buildService(Fcm.class, new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(message))
                .create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The one notification shown (each replaces the last). */
    private Notification posted() {
        // Exactly one notification is expected, so each new message must reuse the same
        // notification id.
        assertEquals(1, notifications().size());
        return notifications().get(0);
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Throws an index error when nothing has been broadcast yet.
        return sent.get(sent.size() - 1);
    }
}
