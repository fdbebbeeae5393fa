/*
 * Drives the login flow from the splash screen against the stub backend, where the deviceid pref
 * decides how the stub treats the device. A right password stores the session and the last
 * credentials and opens ActivityMain. A user signed in on another device is first asked, in a
 * dialog, before being signed in here. A wrong or empty password, or a backend that does not
 * answer, only shows a toast, starts no screen and stores no session.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import id.web.adythree.baubaukota.sipndpajak.view.ActivityLogin;
import id.web.adythree.baubaukota.sipndpajak.view.ActivityMain;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    @Test
    public void rightPasswordStoresTheSessionAndOpensMain() {
        ActivityLogin login = loginScreen("phone-new-01");
        // These labels come from prefs filled in before the login screen is shown.
        assertEquals(app.getvalPref_global("appTitlesub"), text(login, R.id.apptitlesub));
        assertEquals(app.getvalPref_global("appCopyright"), text(login, R.id.appcopyright));
        assertEquals(app.getvalPref_global("appVertext"), text(login, R.id.appvertext));

        tapLogin(login, "ani", "ani12345");
        assertEquals(ActivityMain.class.getName(), nextScreen());
        assertEquals("Welcome, Ani Wulandari", ShadowToast.getTextOfLatestToast());
        assertTrue(app.getvalPref_global("sessionid").length() > 0);
        assertEquals("ani", app.getvalPref_global("lastusername"));
        assertEquals("ani12345", app.getvalPref_global("lastpassword"));
        // appchi is only checked for its length of 32 characters.
        assertEquals(32, app.getvalPref_global("appchi").length());
        assertTrue(app.isLoggedIn);
        assertTrue(login.isFinishing());

        // the next login screen offers the last user name
        assertEquals("ani", ((EditText) start(ActivityLogin.class, intent(ActivityLogin.class)).findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void userSignedInElsewhereIsAskedThenSignedInHere() {
        ActivityLogin login = loginScreen("phone-new-01");
        tapLogin(login, "budi", "budi12345");
        waitFor("the force login dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's message names the device the user is signed in on.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("tablet-office-02"));
        // Until the dialog is answered, no screen is started and no session is stored.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", app.getvalPref_global("sessionid"));

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ActivityMain.class.getName(), nextScreen());
        assertEquals("budi", app.getvalPref_global("lastusername"));
        assertTrue(app.getvalPref_global("sessionid").length() > 0);
    }

    @Test
    public void failedLoginsToastTheirMessageAndStayHere() {
        ActivityLogin login = loginScreen("phone-new-01");
        tapLogin(login, "ani", "wrong");
        waitFor("the wrong password toast", () -> "Wrong user name or password.".equals(ShadowToast.getTextOfLatestToast()));
        tapLogin(login, "ani", "");
        waitFor("the empty password toast", () -> "Fill in both the user name and the password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", app.getvalPref_global("sessionid"));

        // With the stub stopped, the request gets no reply, and the screen shows msg_resnull.
        backend.stop();
        tapLogin(login, "ani", "ani12345");
        String noResponse = login.getString(R.string.msg_resnull);
        waitFor("the no-response toast", () -> noResponse.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private ActivityLogin loginScreen(String deviceid) {
        app.setPref_global("deviceid", deviceid);
        // With no session for this device, the splash goes on to the login screen.
        start(ActivitySplash.class, intent(ActivitySplash.class));
        return waitForStarted(ActivityLogin.class);
    }

    private static void tapLogin(ActivityLogin login, String user, String pass) {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(pass);
        login.findViewById(R.id.btn_login).performClick();
    }
}
