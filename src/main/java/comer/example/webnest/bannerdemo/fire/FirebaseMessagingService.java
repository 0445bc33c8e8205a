package comer.example.webnest.bannerdemo.fire;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import comer.example.webnest.bannerdemo.Main2Activity;
import comer.example.webnest.bannerdemo.R;

/**
 * Receives push messages and shows each one as a notification that opens Main2Activity.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Only the "message" key of the data payload is read; if it is absent, null is passed on
        // as the notification text.
        String message=remoteMessage.getData().get("message");
        showNotification(message);
    }
    private void showNotification(String msg)
    {
        Intent intent=new Intent(this, Main2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//if the activity already launched then new intent not made once we started the intent  by this it all cleared and go to top. old intent go
        PendingIntent pendingIntent =PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);//itself update each new notification
        NotificationCompat.Builder builder=new NotificationCompat.Builder(this).setAutoCancel(true).setContentTitle(getString(R.string.app_name)).setContentText(msg).setSmallIcon(R.drawable.dulogo2019).setContentIntent(pendingIntent);
        NotificationManager nm=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes every new message replace the previous notification instead of
        // stacking.
        nm.notify(0,builder.build());
    }
}
