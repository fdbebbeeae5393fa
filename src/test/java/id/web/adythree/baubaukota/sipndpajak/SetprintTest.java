/*
 * Tests the Bluetooth printer screen, using two shadow-paired devices set up before each test.
 * Permission state decides whether the paired list fills in onCreate or after
 * onRequestPermissionsResult. A tap on a device stores its address and name in the global prefs
 * and shows them in the selected panel. The top-right button opens a settings dialog that checks
 * three numeric fields and stores them. The helpers only open the screen, find its list, open that
 * dialog and read its fields.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.Set;

import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalSetprint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetprintTest extends AppTest {

    /**
     * A LinkedHashSet keeps insertion order, so the screen's list order can be checked by
     * position. The adapter is marked enabled with these bonded devices.
     */
    @Before
    public void pairedPrinters() {
        Set<BluetoothDevice> paired = new LinkedHashSet<>();
        paired.add(device("Kasir 58", "00:11:22:33:44:55"));
        paired.add(device("Loket 80", "66:77:88:99:AA:BB"));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(paired);
    }

    /**
     * Robolectric builds devices from an address only, so the name is set through the shadow.
     */
    private static BluetoothDevice device(String name, String address) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        return device;
    }

    private ActivityGlobalSetprint open() {
        return start(ActivityGlobalSetprint.class, intent(ActivityGlobalSetprint.class).putExtra("title", "Printer"));
    }

    private static ListView list(ActivityGlobalSetprint activity) {
        return activity.findViewById(R.id.paired_devices);
    }

    @Test
    public void listsPairedPrintersAndATapStoresAndShowsTheChoice() {
        // The permission is granted before the screen starts, so it lists devices straight away
        // instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        ActivityGlobalSetprint activity = open();
        ListView list = list(activity);
        // With no printer stored, the selected panel is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.selected_devices).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // Each entry is the device name and address joined by a newline.
        assertEquals("Kasir 58\n00:11:22:33:44:55", list.getAdapter().getItem(0));
        assertEquals("Loket 80\n66:77:88:99:AA:BB", list.getAdapter().getItem(1));

        // The ListView must build its item views before performItemClick can click one.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(1);

        // The address and the name go to separate prefs. The panel then shows both in the same
        // name-newline-address form as the list entries.
        assertEquals("66:77:88:99:AA:BB", app.getvalPref_global("appBluetoothprinter"));
        assertEquals("Loket 80", app.getvalPref_global("appBluetoothprintertitle"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selected_devices).getVisibility());
        assertEquals("Loket 80\n66:77:88:99:AA:BB", ((TextView) activity.findViewById(R.id.selected_devices_text)).getText().toString());
        assertEquals(activity.getString(R.string.printblue_selected_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutThePermissionItAsksAndListsAfterTheGrant() {
        // A stored printer with no permission shows that the selected panel is filled from prefs
        // even while the paired list is empty.
        app.setPref_global("appBluetoothprinter", "00:11:22:33:44:55");
        app.setPref_global("appBluetoothprintertitle", "Kasir 58");
        ActivityGlobalSetprint activity = open();
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, list(activity).getAdapter().getCount());
        // the stored printer shows while the list waits
        assertEquals("Kasir 58\n00:11:22:33:44:55", ((TextView) activity.findViewById(R.id.selected_devices_text)).getText().toString());

        String[] asked = {Manifest.permission.BLUETOOTH};
        // A denied result leaves the list empty and asks for nothing further here.
        activity.onRequestPermissionsResult(ActivityGlobalSetprint.PERMISSION_BLUETOOTH, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, list(activity).getAdapter().getCount());

        // The app-level grant and the GRANTED result are both given before the callback, so the
        // screen fills the list then with both devices.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        activity.onRequestPermissionsResult(ActivityGlobalSetprint.PERMISSION_BLUETOOTH, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, list(activity).getAdapter().getCount());
    }

    /**
     * The dialog is opened by the top-right button and fetched as the latest one shown.
     */
    private static AlertDialog openSettings(ActivityGlobalSetprint activity) {
        activity.findViewById(R.id.topbar_btnright).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static String field(AlertDialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsDialogShowsDefaultsRejectsEmptyFieldsAndStoresGoodValues() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        ActivityGlobalSetprint activity = open();
        AlertDialog dialog = openSettings(activity);
        // With nothing saved yet, the fields show 203, 48 and 32.
        assertEquals("203", field(dialog, R.id.printer_dpi));
        assertEquals("48", field(dialog, R.id.printer_widthMM));
        assertEquals("32", field(dialog, R.id.printer_charline));

        ((EditText) dialog.findViewById(R.id.printer_widthMM)).setText("");
        // One empty field is enough to reject the whole form. The error toast shows, the dialog
        // stays open and the stored width still reads 48.
        dialog.findViewById(R.id.btn_submit_printerconf).performClick();
        assertEquals(activity.getString(R.string.printblue_conf_err), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("48", app.getvalPref_global("appBluetoothprinterwidthMM"));

        ((EditText) dialog.findViewById(R.id.printer_dpi)).setText("180");
        ((EditText) dialog.findViewById(R.id.printer_widthMM)).setText("72");
        ((EditText) dialog.findViewById(R.id.printer_charline)).setText("48");
        // Valid values close the dialog and store all three values as strings.
        dialog.findViewById(R.id.btn_submit_printerconf).performClick();
        assertEquals(activity.getString(R.string.printblue_conf_success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("180", app.getvalPref_global("appBluetoothprinterdpi"));
        assertEquals("72", app.getvalPref_global("appBluetoothprinterwidthMM"));
        assertEquals("48", app.getvalPref_global("appBluetoothprintercharline"));

        // Reopening reads the fields back from prefs, not from the defaults.
        AlertDialog again = openSettings(activity);
        assertEquals("180", field(again, R.id.printer_dpi));
        assertEquals("72", field(again, R.id.printer_widthMM));
        assertEquals("48", field(again, R.id.printer_charline));
    }

    @Test
    public void theMenuPrintsetExtraClosesItAtOnce() {
        // The menu_printset extra makes the screen finish during its start.
        ActivityGlobalSetprint activity = start(ActivityGlobalSetprint.class,
                intent(ActivityGlobalSetprint.class).putExtra("menu_printset", "menu_printset"));
        assertTrue(activity.isFinishing());
    }
}
