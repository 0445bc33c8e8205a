/*
 * Broadcast receiver that posts a daily quote notification. When the stored switch is on, it reads
 * a JSON array from the asset "suvichar_new" and finds entries whose "date" equals today's date.
 * For each match it posts a notification with the entry's "sub_heading" as the title and
 * "suvichar_details" as the text. Tapping the notification opens Suvichar. Every post uses
 * notification id 0, so when several entries share today's date, the last one replaces the earlier
 * ones.
 */
package comer.example.webnest.bannerdemo.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.support.annotation.RequiresApi;

import comer.example.webnest.bannerdemo.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Name of the private preferences file in which onReceive looks up "switch_count".
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    /**
     * Overwritten on each matching entry, so after showNotification these fields hold the last
     * match.
     */
    String title;
    String message;
    /**
     * Requires API 24 because showNotification formats the date with
     * android.icu.text.SimpleDateFormat.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);

        // A missing key defaults to 1, so notifications stay on until some other value is stored;
        // any value other than 1 turns them off.
        int switch_count = prefs.getInt("switch_count", 1);
        if(switch_count==1) {
            showNotification(context);
        }
        Intent i = new Intent(context, Suvichar.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);


    }
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showNotification(Context context) {
        try {
            // The asset must hold a top-level array of objects, each with "date", "sub_heading"
            // and "suvichar_details"; a missing key throws JSONException, which ends the loop.
            JSONArray array = new JSONArray(loadJSONFromAsset(context));
            JSONObject obj = null;
            for (int i = 0; i < array.length(); i++) {
                obj = array.getJSONObject(i);
                Calendar c = Calendar.getInstance();
                // Pattern is two-digit month, day and two-digit year; the asset's "date" strings
                // must use exactly this form and zero padding to match.
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yy");
                String formattedDate = df.format(c.getTime());
                // formattedDate have current date/time
                if(obj.getString("date").equals(formattedDate)){
                    title = obj.getString("sub_heading");
                    message = obj.getString("suvichar_details");

                    Intent i1 = new Intent(context, Suvichar.class);
                    i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // refreshes it rather than creating a new one.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i1, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification notification = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        notification = new Notification.Builder(context)
                                .setContentTitle(title)
                                .setContentText(message)
                                .setContentIntent(pendingIntent)
                                .setSmallIcon(R.drawable.dulogo2019)
                                .build();
                    }
                    // Auto-cancel removes the notification once the user taps it.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // The fixed id 0 makes each post replace the previous notification instead of
                    // stacking.
                    notificationManager.notify(0, notification);

                }


            }
        } catch (JSONException e) {
            // A parse failure stops the loop, so entries after the bad one are never checked.
            e.printStackTrace();
        }
    }


    /**
     * Reads the whole asset into one string decoded as UTF-8; returns null if opening or reading
     * fails.
     */
    public String loadJSONFromAsset(Context context) {
        String json = null;
        try {

            InputStream is = context.getAssets().open("suvichar_new");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }


}
