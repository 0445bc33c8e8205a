/*
 * Checks the thought-of-the-day screen, the random-thought screen and the reminder setting screen
 * under Robolectric. TodaysSuvichar builds its list around today(), so one entry always matches
 * the current date, while the plain Suvichar test reads the bundled asset instead. text reads a
 * TextView, and shared clicks the share button and unwraps the chooser it starts, so each screen's
 * share text is checked the same way. The setting test uses the same preference file and key that
 * NotificationsTest writes to turn the daily alarm off.
 */
package comer.example.webnest.bannerdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import comer.example.webnest.bannerdemo.activities.Suvichar;
import comer.example.webnest.bannerdemo.activities.suvicharClick;
import comer.example.webnest.bannerdemo.activities.suvichar_setting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SuvicharTest {
    static final String STORE_LINK = "\nhttps://play.google.com/store/apps/details?id=comer.example.webnest.bannerdemo&hl=en";

    static String today() {
        // Formats the current date as two-digit month, day and year with slashes, in the default
        // zone; an entry's date field must match this text exactly.
        return new SimpleDateFormat("MM/dd/yy").format(new Date());
    }

    /** Suvichar as it is, but reading an entry dated today beside one of another day. */
    public static class TodaysSuvichar extends Suvichar {
        @Override
        public String loadJSONFromAsset() {
            return "[{\"date\": \"" + today() + "\", \"sub_heading\": \"आज\", \"suvichar_details\": \"आजचा विचार\", \"svg\": \"share\"},"
                    + " {\"date\": \"01/01/19\", \"sub_heading\": \"काल\", \"suvichar_details\": \"जुना विचार\", \"svg\": \"share\"}]";
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String shared(Activity activity) {
        activity.findViewById(R.id.share_btn).performClick();
        // Takes the next queued started activity, so each call consumes one intent, and a second
        // share in the same test would need a second click.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, and that inner intent's text extra is what gets
        // shared.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void todaysThoughtIsShownSharedAndSpoken() {
        // Runs before setupActivity, so the language is already available when the activity asks
        // for it.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        Suvichar activity = Robolectric.setupActivity(TodaysSuvichar.class);
        // Runs the work the activity posted to the main looper during setup, before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("आज", text(activity, R.id.title_TV));
        assertEquals("आजचा विचार", text(activity, R.id.body_TV));
        assertEquals("आजचा विचार" + STORE_LINK, shared(activity));

        // The speech engine comes up with a Hindi (India) voice.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test fires the init callback itself, with SUCCESS, through the listener the activity
        // registered.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("hi", "IN"), speech.getCurrentLanguage());
        activity.findViewById(R.id.play_audio_btn).performClick();
        assertEquals("आजचा विचार", speech.getLastSpokenText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.audio_tbn_IV).getVisibility());
    }

    @Test
    public void withNoEntryForTodayTheLayoutsTextStays() {
        // Reads the real asset, so this passes only while that asset holds no entry dated today.
        Suvichar activity = Robolectric.setupActivity(Suvichar.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("आजचा सुविचार", text(activity, R.id.title_TV));
        assertEquals("", text(activity, R.id.body_TV));
    }

    @Test
    public void aRandomThoughtIsOneOfTheEntriesAndIsShared() {
        suvicharClick activity = Robolectric.setupActivity(suvicharClick.class);
        String body = text(activity, R.id.body_TV);
        // The body is passed as the assertion message, so a failure shows the text that was drawn.
        assertTrue(body, java.util.Arrays.asList("वाचाल तर वाचाल.", "प्रयत्नांती परमेश्वर.",
                "केल्याने होत आहे रे, आधी केलेचि पाहिजे.", "अति तेथे माती.", "थेंबे थेंबे तळे साचे.").contains(body));
        assertEquals(body + STORE_LINK, shared(activity));
    }

    @Test
    public void theNotificationSwitchIsStoredAndShownAgain() {
        suvichar_setting setting = Robolectric.setupActivity(suvichar_setting.class);
        SwitchCompat reminder = setting.findViewById(R.id.timerSwitch);
        // A fresh application has no stored switch_count, and the switch starts checked.
        assertTrue(reminder.isChecked());
        reminder.performClick();
        // A default of -1 tells a missing key apart from a stored 0.
        assertEquals(0, setting.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getInt("switch_count", -1));

        // A second activity must read the stored 0 back rather than keep any state from the first
        // one.
        SwitchCompat reopened = Robolectric.setupActivity(suvichar_setting.class).findViewById(R.id.timerSwitch);
        assertFalse(reopened.isChecked());
        reopened.performClick();
        assertEquals(1, setting.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getInt("switch_count", -1));
    }
}
