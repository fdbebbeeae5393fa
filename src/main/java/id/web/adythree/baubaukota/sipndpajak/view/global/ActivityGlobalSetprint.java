/*
 * Lets the user pick a paired Bluetooth printer and set its print settings, storing the choices
 * through MainApp's global preferences. onCreate fills a list from the paired devices and shows
 * the stored printer. If the Bluetooth permission is missing, scanBluetooth asks for it, and
 * onRequestPermissionsResult runs the scan again once it is granted. Tapping a row stores that
 * device's address and name, then refreshes the selected-device panel. The top-bar settings icon
 * opens a dialog that edits dpi, paper width in mm and characters per line, filling in defaults
 * when none are stored.
 */
package id.web.adythree.baubaukota.sipndpajak.view.global;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnections;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.myres.AToast;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

import java.util.ArrayList;
import java.util.List;

public class ActivityGlobalSetprint extends AppCompatActivity {
    private static final String TAG = "ActivityGlobalSetprint";
    public static final int PERMISSION_BLUETOOTH = 1;
    private Activity thisActi;
    private MainApp thisApp;

    /**
     * Filled in the same order as mPairedDevicesArrayAdapter, so a list row's position is also the
     * index of its connection here.
     */
    private List<BluetoothConnection> bluetoothConnections = new ArrayList<>();
    private ArrayAdapter<String> mPairedDevicesArrayAdapter;
    /**
     * Raw array from the last scan; its entries are copied into bluetoothConnections, which the
     * click listener reads.
     */
    private BluetoothConnection[] bluetoothPrinters;

    private ConstraintLayout selected_devices;
    private TextView selected_devices_text;

    private EditText edittext_printer_dpi;
    private EditText edittext_printer_widthMM;
    private EditText edittext_printer_charline;
    private Button btn_submit_printerconf;
    private String printer_dpi;
    private String printer_widthMM;
    private String printer_charline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_setprint);
        thisApp = (MainApp) getApplication();
        thisActi = this;

        selected_devices = findViewById(R.id.selected_devices);
        selected_devices_text = findViewById(R.id.selected_devices_text);

        ImageView topbar_btnright = findViewById(R.id.topbar_btnright);
        topbar_btnright.setVisibility(View.VISIBLE);
        Glide.with(thisActi).load(R.drawable.ic_app_setting).into(topbar_btnright);
        topbar_btnright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        View topbar_btnback = findViewById(R.id.topbar_btnback);
        topbar_btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When the "menu_printset" extra equals "menu_printset", the back button is clicked in
        // code, which calls finish(); the rest of onCreate still runs before the activity closes.
        if(getIntent().getStringExtra("menu_printset")!=null && getIntent().getStringExtra("menu_printset").equals("menu_printset")){
            topbar_btnback.performClick();
        }
        if(getIntent().getStringExtra("title")!=null && !getIntent().getStringExtra("title").isEmpty()) {
            TextView topbar_title = findViewById(R.id.topbar_title);
            topbar_title.setText(getIntent().getStringExtra("title"));
        }
        if(getIntent().getStringExtra("subtitle")!=null && !getIntent().getStringExtra("subtitle").isEmpty()) {
            TextView topbar_subtitle = findViewById(R.id.topbar_subtitle);
            topbar_subtitle.setText(getIntent().getStringExtra("subtitle"));
            topbar_subtitle.setVisibility(View.VISIBLE);
        }

        // content_global_setprint is the layout for each row; every row shows the device name and
        // address on two lines.
        mPairedDevicesArrayAdapter = new ArrayAdapter<>(ActivityGlobalSetprint.this, R.layout.content_global_setprint);

        ListView mPairedListView = findViewById(R.id.paired_devices);
        mPairedListView.setAdapter(mPairedDevicesArrayAdapter);
        mPairedListView.setOnItemClickListener(mDeviceClickListener);

        Log.e(TAG, "Create");
        // The scan comes before setPrinterActive, but the panel depends only on the stored
        // preferences, not on the scan result.
        scanBluetooth();
        setPrinterActive();
    }

    /**
     * Builds a new dialog on each call and rebinds the EditText and button fields to that dialog's
     * views, so the fields always refer to the latest dialog.
     */
    private void showDialog(){
        AlertDialog.Builder adb = new AlertDialog.Builder(thisActi);
        final AlertDialog alertDialog = adb.create();
        final View formView = getLayoutInflater().inflate(R.layout.content_printer_conf, null);
        // A transparent window background lets the rounded shape of content_printer_conf show
        // without the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(formView);
        edittext_printer_dpi = formView.findViewById(R.id.printer_dpi);
        edittext_printer_widthMM = formView.findViewById(R.id.printer_widthMM);
        edittext_printer_charline = formView.findViewById(R.id.printer_charline);
        btn_submit_printerconf = formView.findViewById(R.id.btn_submit_printerconf);
        printer_dpi = thisApp.getvalPref_global("appBluetoothprinterdpi");
        printer_widthMM = thisApp.getvalPref_global("appBluetoothprinterwidthMM");
        printer_charline = thisApp.getvalPref_global("appBluetoothprintercharline");
        // A missing or empty value is replaced by a default, saved, then read back so the form
        // shows what is stored. For example, on first use the form shows 203 dpi, 48 mm and 32
        // characters per line.
        if(printer_dpi==null || printer_dpi.equals("")){
            printer_dpi = "203";
            thisApp.setPref_global("appBluetoothprinterdpi",printer_dpi);
            printer_dpi = thisApp.getvalPref_global("appBluetoothprinterdpi");
        }
        if(printer_widthMM==null || printer_widthMM.equals("")){
            printer_widthMM = "48";
            thisApp.setPref_global("appBluetoothprinterwidthMM",printer_widthMM);
            printer_widthMM = thisApp.getvalPref_global("appBluetoothprinterwidthMM");
        }
        if(printer_charline==null || printer_charline.equals("")){
            printer_charline = "32";
            thisApp.setPref_global("appBluetoothprintercharline",printer_charline);
            printer_charline = thisApp.getvalPref_global("appBluetoothprintercharline");
        }
        edittext_printer_dpi.setText(printer_dpi);
        edittext_printer_widthMM.setText(printer_widthMM);
        edittext_printer_charline.setText(printer_charline);
        alertDialog.show();
        // The listener is attached after show(), which still works because the button can only be
        // tapped once the dialog is on screen.
        btn_submit_printerconf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dpi = edittext_printer_dpi.getText().toString();
                String widthMM = edittext_printer_widthMM.getText().toString();
                String charline = edittext_printer_charline.getText().toString();
                // The only check is that no field is empty; the text is stored as typed, with no
                // number parsing or range check.
                if(dpi.equals("") || widthMM.equals("") || charline.equals("")){
                    thisApp.showAToast(thisActi, getString(R.string.printblue_conf_err), AToast.error);
                }else {
                    thisApp.setPref_global("appBluetoothprinterdpi",dpi);
                    thisApp.setPref_global("appBluetoothprinterwidthMM",widthMM);
                    thisApp.setPref_global("appBluetoothprintercharline",charline);
                    thisApp.showAToast(thisActi, getString(R.string.printblue_conf_success), AToast.success);
                    // The dialog stays open after an error so the user can correct the input; it
                    // closes only after all three values are saved.
                    alertDialog.dismiss();
                }
            }
        });
    }

    public void scanBluetooth() {
        // Without the permission, this call only requests it and returns; the list is filled
        // later, when onRequestPermissionsResult calls this method again.
        if (ContextCompat.checkSelfPermission(ActivityGlobalSetprint.this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "permission");
            ActivityCompat.requestPermissions(ActivityGlobalSetprint.this,
                    new String[]{Manifest.permission.BLUETOOTH},
                    PERMISSION_BLUETOOTH);
        } else {
            Log.e(TAG, "scanBluetooth");
            BluetoothConnections mBluetoothConnections = new BluetoothConnections();
            bluetoothPrinters = mBluetoothConnections.getList();

            // If there are no paired devices, the list stays empty and tapping has nothing to
            // select.
            if (bluetoothPrinters != null && bluetoothPrinters.length > 0) {
                for (BluetoothConnection bluetoothPrinter : bluetoothPrinters) {
                    mPairedDevicesArrayAdapter.add( bluetoothPrinter.getDevice().getName() + "\n" + bluetoothPrinter.getDevice().getAddress());
                    bluetoothConnections.add(bluetoothPrinter);
                    Log.e(TAG, bluetoothPrinter.getDevice().getName() + " " + bluetoothPrinter.getDevice().getAddress());
                }
            }
        }
    }

    /**
     * Reads bluetoothConnections by the tapped position, which works because scanBluetooth adds to
     * that list and the adapter in the same order.
     */
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            Log.e(TAG, bluetoothConnections.get(position).getDevice().getName()+" "+bluetoothConnections.get(position).getDevice().getAddress());
            // The address identifies the printer and the name is only for display. Both must be
            // non-empty, or setPrinterActive hides the panel.
            thisApp.setPref_global("appBluetoothprinter",bluetoothConnections.get(position).getDevice().getAddress());
            thisApp.setPref_global("appBluetoothprintertitle",bluetoothConnections.get(position).getDevice().getName());
            setPrinterActive();
            thisApp.showAToast(thisActi,getString(R.string.printblue_selected_msg), AToast.success);
        }
    };

    public void setPrinterActive(){
        String seldev = thisApp.getvalPref_global("appBluetoothprinter");
        String seldevtitle = thisApp.getvalPref_global("appBluetoothprintertitle");
        // The panel shows only when both the address and the name are stored and non-empty;
        // otherwise it is removed from the layout with GONE.
        if(seldev==null || seldevtitle==null || seldev.equals("") || seldevtitle.equals("")){
            selected_devices.setVisibility(View.GONE);
        }else{
            selected_devices.setVisibility(View.VISIBLE);
            String text = seldevtitle+"\n"+seldev;
            selected_devices_text.setText(text);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is enough because scanBluetooth asks for a
        // single permission. A denial does nothing, so the list stays empty.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            switch (requestCode) {
                case PERMISSION_BLUETOOTH:
                    scanBluetooth();
                    break;
            }
        }
    }

}
