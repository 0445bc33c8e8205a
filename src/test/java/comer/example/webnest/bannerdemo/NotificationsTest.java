/*
 * Runs the daily alarm receiver and the push-message service under Robolectric and checks what
 * each posts to the notification manager. TodaysReceiver feeds the receiver a two-entry list in
 * which only one entry is dated today. Every test reads its result through posted and opens.
 */
package comer.example.webnest.bannerdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import comer.example.webnest.bannerdemo.activities.AlarmReceiver;
import comer.example.webnest.bannerdemo.activities.Suvichar;
import comer.example.webnest.bannerdemo.fire.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** AlarmReceiver as it is, but reading an entry dated today. */
    static class TodaysReceiver extends AlarmReceiver {
        @Override
        public String loadJSONFromAsset(Context context) {
            // The first entry's date never matches today's, so a receiver that posts the first
            // entry instead of today's fails the title check.
            return "[{\"date\": \"01/01/19\", \"sub_heading\": \"काल\", \"suvichar_details\": \"जुना विचार\"},"
                    + " {\"date\": \"" + SuvicharTest.today() + "\", \"sub_heading\": \"आज\", \"suvichar_details\": \"आजचा विचार\"}]";
        }
    }

    static Notification posted(Context context) {
        // Reads id 0 only, and returns null when nothing was posted under that id, which the
        // switch-off test relies on.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    static String opens(Notification notification) {
        // Unwraps the pending intent behind a tap into the intent it was built from and returns
        // that intent's target class name.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void theDailyAlarmPostsTodaysThoughtWhileTheSwitchIsOn() {
        Context context = RuntimeEnvironment.getApplication();
        // No switch_count is written here, so the receiver runs with whatever it reads when the
        // key is absent, and this test expects that to mean on.
        new TodaysReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        Notification notification = posted(context);
        assertEquals("आज", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("आजचा विचार", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Suvichar.class.getName(), opens(notification));
    }

    @Test
    public void theDailyAlarmPostsNothingWhileTheSwitchIsOff() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the stored 0 is in place before onReceive reads it.
        context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("switch_count", 0).commit();
        new TodaysReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        assertNull(posted(context));
    }

    @Test
    public void aPushMessageIsPostedAndOpensTheStart() {
        // setupService creates the service and runs onCreate before the message arrives.
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("message", "नवीन संदेश").build());
        Notification notification = posted(service);
        assertEquals(service.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("नवीन संदेश", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Main2Activity.class.getName(), opens(notification));
    }
}
