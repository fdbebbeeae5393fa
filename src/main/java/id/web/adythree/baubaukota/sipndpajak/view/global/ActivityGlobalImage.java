/*
 * Shows a remote image, given by intent extras, in a zoomable view and lets the user save or share
 * it from a popup menu. onCreate reads title, subtitle, url and filename, loads the url into the
 * ZoomageView with Glide, and only then wires the menu button. Saving and sharing both re-encode
 * the view's drawing cache into the Downloads directory under filename: as PNG when the extension
 * is exactly "png", otherwise as JPEG. A save then posts a notification whose tap opens the file,
 * and a share sends the file through a chooser. Both hand the file out through a FileProvider URI
 * with authority packageName + ".provider", and both write the shared success flag.
 */
package id.web.adythree.baubaukota.sipndpajak.view.global;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.myres.Log;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActivityGlobalImage extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener{
    private static final String TAG = "ActivityGlobalImage";
    private ZoomageView zoomageView;
    private MainApp thisApp;
    private Activity thisActi;
    /**
     * Both come from intent extras; filename also names the output file in Downloads and is shown
     * in the notification text.
     */
    private String url, filename;
    /**
     * Set in onCreate only after the early-return check, so the menu actions that build files from
     * it can only be reached once it is set.
     */
    private String myDir;
    /**
     * Reset to false before each write attempt and read right after it, so it only reflects the
     * current save or share.
     */
    private boolean success = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_image);

        thisApp = (MainApp) this.getApplication();
        thisActi = this;

        findViewById(R.id.topbar_btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Title and subtitle are applied only when non-empty; otherwise the layout's own text and
        // subtitle visibility stay as they are.
        if (getIntent().getStringExtra("title")!=null && !getIntent().getStringExtra("title").equals("")){
            TextView topbar_title = findViewById(R.id.topbar_title);
            topbar_title.setText(getIntent().getStringExtra("title"));
        }
        if (getIntent().getStringExtra("subtitle")!=null && !getIntent().getStringExtra("subtitle").equals("")){
            TextView topbar_subtitle = findViewById(R.id.topbar_subtitle);
            topbar_subtitle.setText(getIntent().getStringExtra("subtitle"));
            topbar_subtitle.setVisibility(View.VISIBLE);
        }
        url = getIntent().getStringExtra("url");
        filename = getIntent().getStringExtra("filename");
        Log.e(TAG, url);
        Log.e(TAG, filename);
        // On this early return the screen stays open with no image, and the menu button never gets
        // a listener, so neither save nor share can run.
        if (this.filename==null || url.isEmpty()){return;}

        myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        zoomageView = findViewById(R.id.myZoomageView);
        // Glide loads asynchronously; the menu actions read the view's drawing cache, so they
        // capture whatever the view shows at that moment, at its rendered size.
        Glide.with(thisActi).load(this.url).into(zoomageView);

        ImageView topbar_btnright = findViewById(R.id.topbar_btnright);
        topbar_btnright.setImageResource(R.drawable.ic_app_menu_dot3);
        topbar_btnright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });

    }

    /**
     * The popup is anchored to the tapped button, and its item clicks come back to onMenuItemClick
     * through this activity.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.menuimg);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // requestPermissions only shows the system dialog; the chosen menu action below still runs
        // in this same call, whatever the answer turns out to be.
        final int PERMISSION_ALL = 1;
        final String[] PERMISSIONS;

        // API 33 and up adds POST_NOTIFICATIONS, API 31 and up adds the Bluetooth connect, scan
        // and admin permissions, and older versions ask only for the basic Bluetooth one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS,

                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADMIN
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PERMISSIONS = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,

                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADMIN
            };
        } else {
            PERMISSIONS = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,

                    Manifest.permission.BLUETOOTH
            };
        }

        if(!hasPermissions(this, PERMISSIONS)){
            Log.e(TAG,"Permission");
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }

        // Returning true marks the click handled; any other item returns false so the popup's
        // default handling applies.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_download) {
            Log.e(TAG,"Download");
            saveImage();
            return true;
        } else if (itemId == R.id.menu_share) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            File image = new File(myDir, filename);
            // The extension is the text after the last dot: "bukti.png" gives "png". A name with
            // no dot gives lastIndexOf -1, so the whole name is used and JPEG is chosen. The check
            // is case-sensitive, so "PNG" also goes to JPEG.
            String ext = image.getName().substring(image.getName().lastIndexOf(".") + 1);
            Log.e(TAG, ext);
            zoomageView.setDrawingCacheEnabled(true);
            Bitmap bitmap = zoomageView.getDrawingCache();

            success = false;
            try {
                // Opening the stream truncates any existing file of the same name, so a second
                // share or save with the same filename replaces the earlier file.
                FileOutputStream outStream = new FileOutputStream(image);
                if (ext.equals("png")){bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);}
                else{bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);}

                outStream.flush();
                outStream.close();
                success = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(success){
                // The MIME type is looked up from the extension, e.g. "png" gives "image/png"; the
                // same extension that picked the encoder picks the type.
                String type = mime.getMimeTypeFromExtension(ext);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // The authority must match a provider declared for this package; the read-grant
                // flag below lets the receiving app open the content URI.
                Uri photoURI = FileProvider.getUriForFile(thisActi, thisActi.getApplicationContext().getPackageName() + ".provider", image);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                sharingIntent.setType(type);
                sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.globalimg_menu_share)));
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes the displayed image to Downloads under filename, then either toasts success and posts
     * a notification that opens the file, or toasts the error.
     */
    public void saveImage(){
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        File image = new File(myDir, filename);
        String ext = image.getName().substring(image.getName().lastIndexOf(".") + 1);

        zoomageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = zoomageView.getDrawingCache();

        success = false;
        try {
            FileOutputStream outStream = new FileOutputStream(image);

            if (ext.equals("png")){bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream); Log.e(TAG, "PNG");}
            else{Log.e(TAG, "JPEG");bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);}

            outStream.flush();
            outStream.close();
            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(success){
            thisApp.showAToast(thisActi , thisActi.getResources().getString(R.string.globalimg_downsuccess));

            String type = mime.getMimeTypeFromExtension(ext);
            Uri fileURI = FileProvider.getUriForFile(thisActi, thisActi.getApplicationContext().getPackageName() + ".provider", image);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(fileURI, type);
            // The intent opens the saved file in whichever app handles its MIME type; the grant
            // flag lets that app read the provider URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            String channelId = getString(R.string.app_default_notification_channel_id);
            // FLAG_IMMUTABLE fixes the intent's contents, and FLAG_ONE_SHOT lets the pending
            // intent fire only once, so the notification opens the file a single time.
            PendingIntent pIntent = PendingIntent.getActivity(thisActi, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(ActivityGlobalImage.this, channelId)
                            .setSmallIcon(R.drawable.ic_notif_sipndpajak)
                            .setColor(getResources().getColor(R.color.colorPrimaryDark))
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText(getString(R.string.globalimg_downsuccess) + " : " + filename)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists keeps the existing channel, so
                // running this on every save is harmless.
                NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                if(notificationManager != null){
                    notificationManager.createNotificationChannel(channel);
                }
            }

            if(notificationManager != null){
                // The fixed id 0 makes each new save replace the previous notification instead of
                // adding another.
                notificationManager.notify(0, notificationBuilder.build());
            }
        } else{
            thisApp.showAToast(thisActi, thisActi.getResources().getString(R.string.globalimg_downerror));
        }

    }

    /**
     * Returns true when the context or the array is null and skips null entries; otherwise it
     * stops at the first permission that is not granted and returns false.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (permission != null && ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
