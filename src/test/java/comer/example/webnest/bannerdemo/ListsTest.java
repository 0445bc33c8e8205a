/*
 * Checks the list screens reached from Panchag against the year assets. Each Panchag card and
 * image opens its list once the main looper is idled. Each day list shows exactly its marked days
 * under the 2019 heading. The marriage list shows all five entries. A year file missing months, or
 * a stored year name with no readable asset, leaves the list without an adapter and shows the
 * "exception" toast. With nothing stored in "yearPref", the screens read the 2019 file.
 */
package comer.example.webnest.bannerdemo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import comer.example.webnest.bannerdemo.activities.Panchag;
import comer.example.webnest.bannerdemo.activities.SankashtiData2;
import comer.example.webnest.bannerdemo.activities.Vivahmuhurta2;
import comer.example.webnest.bannerdemo.activities.amavsya2;
import comer.example.webnest.bannerdemo.activities.ekadashiData2;
import comer.example.webnest.bannerdemo.activities.ponrima2;
import comer.example.webnest.bannerdemo.activities.sanutsav2;
import comer.example.webnest.bannerdemo.pojo.vivahpojo;
import comer.example.webnest.bannerdemo.uni.pojo.singlePage;
import comer.example.webnest.bannerdemo.uni.singleDay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** The days a list screen shows, as "date month", after checking its 2019 heading. */
    static List<String> shown(Class<? extends Activity> screen) {
        Activity activity = Robolectric.setupActivity(screen);
        // The 2019 heading is checked first. A screen that read another year's file would fail
        // here before its days are compared.
        assertEquals(activity.getString(R.string.year_title19), ((TextView) activity.findViewById(R.id.year)).getText().toString());
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.LV)).getAdapter();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is a singlePage, so date and month are read from the data, not from the
            // drawn row.
            singlePage day = (singlePage) adapter.getItem(i);
            days.add(day.date + " " + day.month);
        }
        return days;
    }

    @Test
    public void eachPanchagCardAndImageOpenItsListOnceTheAdHasNoFill() {
        Panchag panchag = Robolectric.setupActivity(Panchag.class);
        // The views come in pairs, a card and an image for each list, so views[i] opens screens[i
        // / 2]. For example, i = 5, R.id.shubh_murhat, gives screens[2], Vivahmuhurta2.
        int[] views = {R.id.sankashticardxml, R.id.chaturthi, R.id.ekadashicardxml, R.id.ekadashi,
                R.id.vivahcardxml, R.id.shubh_murhat, R.id.sanutsavcardxml, R.id.festival,
                R.id.poornimacardxml, R.id.pornima, R.id.amavsyacardxml, R.id.amvasya};
        Class<?>[] screens = {SankashtiData2.class, ekadashiData2.class, Vivahmuhurta2.class, sanutsav2.class,
                ponrima2.class, amavsya2.class};
        for (int i = 0; i < views.length; i++) {
            panchag.findViewById(views[i]).performClick();
            // Nothing starts at the click itself. The list only opens after the main looper is
            // idled, once the ad step ends with no fill.
            assertNull(shadowOf(panchag).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i / 2].getName(), shadowOf(panchag).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachListHoldsExactlyItsMarkedDaysInOrder() {
        // Comparing whole lists checks membership and order together. A missing, extra or
        // reordered day fails the test.
        assertEquals(asList("२२ एप्रिल", "१९ ऑगस्ट", "१५ डिसेंबर"), shown(SankashtiData2.class));
        assertEquals(asList("१२ जुलै", "२८ जुलै", "८ नोव्हेंबर"), shown(ekadashiData2.class));
        // Thirteen amavasya days, two of them in August, so one month can give more than one day.
        assertEquals(asList("५ जानेवारी", "४ फेब्रुवारी", "६ मार्च", "५ एप्रिल", "४ मे", "३ जून", "२ जुलै",
                "१ ऑगस्ट", "३० ऑगस्ट", "२८ सप्टेंबर", "२८ ऑक्टोबर", "२६ नोव्हेंबर", "२६ डिसेंबर"), shown(amavsya2.class));
        assertEquals(asList("२१ जानेवारी", "१९ फेब्रुवारी", "२१ मार्च", "१९ एप्रिल", "१८ मे", "१७ जून", "१६ जुलै",
                "१५ ऑगस्ट", "१४ सप्टेंबर", "१३ ऑक्टोबर", "१२ नोव्हेंबर", "१२ डिसेंबर"), shown(ponrima2.class));
        // Festivals: every day whose fetival_event_one is not the two-space "none".
        assertEquals(asList("१५ जानेवारी", "२६ जानेवारी", "४ मार्च", "६ एप्रिल", "१ मे", "१६ जुलै", "१५ ऑगस्ट",
                "२ सप्टेंबर", "२ ऑक्टोबर", "८ ऑक्टोबर", "२७ ऑक्टोबर", "२५ डिसेंबर"), shown(sanutsav2.class));
    }

    @Test
    public void theMarriageListHoldsEveryVivahEntry() {
        Vivahmuhurta2 activity = Robolectric.setupActivity(Vivahmuhurta2.class);
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.LV)).getAdapter();
        // Five entries. The first and last are checked so that both ends of the asset array are
        // read.
        assertEquals(5, adapter.getCount());
        vivahpojo first = (vivahpojo) adapter.getItem(0);
        assertEquals("२३ जानेवारी, बुधवार ०७:१४ ते १८:२६ मघा वद्य तृतीया",
                first.day + " " + first.time + " " + first.nakshtra + " " + first.tithi);
        assertEquals("१९ डिसेंबर, गुरुवार", ((vivahpojo) adapter.getItem(4)).day);
    }

    /** ponrima2 as it is, but reading a year file that lacks eleven of its months. */
    public static class YearWithoutMonths extends ponrima2 {
        @Override
        public String loadJSONFromAssetmonthwise() {
            return "{\"January\": []}";
        }
    }

    @Test
    public void aYearFileWithoutEveryMonthShowsNoListAndSaysSo() {
        Activity activity = Robolectric.setupActivity(YearWithoutMonths.class);
        assertNull(((ListView) activity.findViewById(R.id.LV)).getAdapter());
        assertEquals("exception", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredYearFileThatCannotBeReadShowsNoListAndSaysSo() {
        // Stores "j2020" as the year name. No asset by that name can be read, so every screen that
        // reads "jname" is checked to fail in the same way.
        RuntimeEnvironment.getApplication().getSharedPreferences("yearPref", Context.MODE_PRIVATE)
                .edit().putString("jname", "j2020").commit();
        Class<?>[] screens = {SankashtiData2.class, ekadashiData2.class, amavsya2.class, ponrima2.class, sanutsav2.class};
        for (Class<?> screen : screens) {
            // The last toast is cleared before each screen, so the "exception" check sees only
            // that screen's own toast.
            ShadowToast.reset();
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            assertNull(((ListView) activity.findViewById(R.id.LV)).getAdapter());
            assertEquals("exception", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        Main2Activity main = Robolectric.setupActivity(Main2Activity.class);
        // dataDisplay throws on the null text before setAdapter, so the month pager is left
        // without an adapter.
        assertNull(((ViewPager) main.findViewById(R.id.monthPager)).getAdapter());
        assertEquals("exception", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        singleDay day = Robolectric.buildActivity(singleDay.class, new Intent().putExtra("pos", "1")).setup().get();
        // singleDay reads the same stored name, and the test expects its pager to be left without
        // an adapter as well.
        assertNull(((ViewPager) day.findViewById(R.id.dayPager)).getAdapter());
        assertEquals("exception", ShadowToast.getTextOfLatestToast());
    }
}
