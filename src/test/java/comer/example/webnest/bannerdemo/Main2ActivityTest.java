/*
 * Tests the start screen under Robolectric. The launcher intent must resolve to Main2Activity. Its
 * pager holds twelve months, and onCreate schedules the daily AlarmReceiver broadcast. Choosing
 * 2018 stores "jname" and restarts the screen, and later screens then read the 2018 file. Each
 * menu item opens its screen, and the text screens show their text.
 */
package comer.example.webnest.bannerdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import comer.example.webnest.bannerdemo.activities.AboutUS;
import comer.example.webnest.bannerdemo.activities.AlarmReceiver;
import comer.example.webnest.bannerdemo.activities.GroceryList;
import comer.example.webnest.bannerdemo.activities.Help;
import comer.example.webnest.bannerdemo.activities.Indian_History;
import comer.example.webnest.bannerdemo.activities.Panchag;
import comer.example.webnest.bannerdemo.activities.SankashtiData2;
import comer.example.webnest.bannerdemo.activities.Suvichar;
import comer.example.webnest.bannerdemo.activities.suvicharClick;
import comer.example.webnest.bannerdemo.activities.suvichar_setting;
import comer.example.webnest.bannerdemo.uni.pojo.singlePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /** The first day listed on the month page at index month. */
    static String firstDay(Main2Activity activity, int month) {
        // Idling attaches the pager's month fragments, so the lookup by tag finds the page.
        shadowOf(Looper.getMainLooper()).idle();
        ListView days = (ListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.monthPager + ":" + month).getView();
        // The first item is the month's first listed day, which need not be its 1st. For 2019
        // January it is "५ जानेवारी".
        singlePage first = (singlePage) days.getAdapter().getItem(0);
        return first.date + " " + first.month;
    }

    @Test
    public void launcherShowsTheSelectedYearsMonthsAndSchedulesTheThought() {
        Context context = RuntimeEnvironment.getApplication();
        // Taking the package's launcher intent also checks that the manifest's launcher entry
        // points at Main2Activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Main2Activity.class.getName(), launch.getComponent().getClassName());

        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.monthPager);
        // Twelve pages, one for each month key in MONTHS that the year object holds.
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals("५ जानेवारी", firstDay(activity, 0));

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // This is the alarm set by scheduleSuvichar's setRepeating. Only its interval and target
        // are checked; its start time depends on the clock when the test runs.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void choosing2018ReloadsTheMonthsAndTheListHeadings() {
        Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
        // clickMenuItem runs onOptionsItemSelected. The 2018 item calls setYear with
        // R.string.j2018, whose text the test expects to be "j2018".
        shadowOf(activity).clickMenuItem(R.id.menu_year2018);

        assertEquals("j2018", activity.getSharedPreferences("yearPref", Context.MODE_PRIVATE).getString("jname", null));
        assertTrue(activity.isFinishing());
        // setYear finishes and restarts the screen. The new instance is built from the recorded
        // intent. The stored preference is kept within the test, so it reads the 2018 file, whose
        // first January day is "२ जानेवारी".
        Intent reload = shadowOf(activity).getNextStartedActivity();
        assertEquals("२ जानेवारी", firstDay(Robolectric.buildActivity(Main2Activity.class, reload).setup().get(), 0));
        // The stored year reaches other screens too. SankashtiData2 shows the year_title18 heading
        // and one entry, against three for 2019 in ListsTest.
        SankashtiData2 list = Robolectric.setupActivity(SankashtiData2.class);
        assertEquals(list.getString(R.string.year_title18), ((TextView) list.findViewById(R.id.year)).getText().toString());
        assertEquals(1, ((ListView) list.findViewById(R.id.LV)).getAdapter().getCount());
    }

    @Test
    public void theMenuOpensEachScreen() {
        Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
        int[] items = {R.id.menu_panchag, R.id.menu_suvichar, R.id.menu_suvichar_click, R.id.menu_suvichar_setting,
                R.id.menu_grocery, R.id.menu_help, R.id.menu_about, R.id.menu_history};
        Class<?>[] screens = {Panchag.class, Suvichar.class, suvicharClick.class, suvichar_setting.class,
                GroceryList.class, Help.class, AboutUS.class, Indian_History.class};
        // items[i] pairs with screens[i], in the same order as Main2Activity's MENU_ITEMS and
        // SCREENS. Each click takes its own started intent, so a failure points at one item.
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The text of a screen that is one scrolling text. */
    static String text(Class<? extends Activity> screen) {
        ViewGroup content = Robolectric.setupActivity(screen).findViewById(android.R.id.content);
        // Expects the root inside android.R.id.content to be a ViewGroup whose first child is the
        // TextView. Any other nesting makes the casts fail.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void helpAboutAndHistoryShowTheirText() {
        assertTrue(text(Help.class).contains("मेनू"));
        assertTrue(text(AboutUS.class).contains("पंचांग"));
        assertTrue(text(Indian_History.class).contains("१९४७"));
        // The history screen is opened again to check that its R.id.history view is visible, not
        // only that its text is present.
        View history = Robolectric.setupActivity(Indian_History.class).findViewById(R.id.history);
        assertEquals(View.VISIBLE, history.getVisibility());
    }
}
