/*
 * Robolectric tests of singleDay's day page. One test taps a day in Main2Activity's August list
 * and follows the started intent into singleDay. There it checks the day's texts, holiday colours,
 * pournima icon, cloud and rashi image, and the view that hides itself later. The other test opens
 * days directly by "pos" to cover a Sunday, a plain amavasya day and a sankashti day. The helpers
 * find the pager's current page fragment, then read its text, image resource ids and background
 * colour.
 */
package comer.example.webnest.bannerdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import comer.example.webnest.bannerdemo.uni.singleDay;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayPageTest {

    /** The page that singleDay opens for "pos". */
    static View dayPage(singleDay activity) {
        // Idling the main looper runs the pager's pending fragment transactions, so the page
        // exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.dayPager);
        // Page fragments are found by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives them. Using the current item finds the page for "pos".
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.dayPager + ":" + pager.getCurrentItem()).getView();
    }

    static View dayPage(String pos) {
        Intent intent = new Intent().putExtra("pos", pos);
        return dayPage(Robolectric.buildActivity(singleDay.class, intent).setup().get());
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static int image(View page, int id) {
        // Robolectric's drawable shadow records the resource id the drawable came from, so icons
        // are compared by id.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int dayBackground(View page) {
        // The cast requires the day view's background to be a ColorDrawable. A background of any
        // other drawable type makes the test throw.
        return ((ColorDrawable) page.findViewById(R.id.day).getBackground()).getColor();
    }

    @Test
    public void tappingADayOnItsMonthOpensItsPage() {
        Main2Activity main = Robolectric.setupActivity(Main2Activity.class);
        ViewPager months = main.findViewById(R.id.monthPager);
        // Index 7 is August, the eighth entry in Main2Activity's MONTHS.
        months.setCurrentItem(7);
        shadowOf(Looper.getMainLooper()).idle();
        ListView august = (ListView) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.monthPager + ":7").getView();
        // Clicking position 1 taps August's second listed day. The next assertions expect it to
        // carry "pos" "24".
        august.performItemClick(august.getAdapter().getView(1, null, august), 1, 1);

        // getNextStartedActivity only returns the recorded intent. singleDay is built from that
        // same intent below, so the tap and the page are checked together.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(singleDay.class.getName(), open.getComponent().getClassName());
        assertEquals("24", open.getStringExtra("pos"));
        singleDay day = Robolectric.buildActivity(singleDay.class, open).setup().get();
        View page = dayPage(day);
        assertEquals("गुरुवार", text(page, R.id.day));
        assertEquals("१५", text(page, R.id.date));
        assertEquals("स्वातंत्र्य दिन", text(page, R.id.data1));
        assertEquals("रक्षाबंधन", text(page, R.id.data2));
        assertEquals("श्रावण पौर्णिमा", text(page, R.id.data7));
        assertEquals("श्रावण", text(page, R.id.fulldate));
        assertEquals("श्रवण", text(page, R.id.nakshatra));

        // A holiday is drawn in the holiday colours, and a pournima day gets its icon and the cloud.
        assertEquals(day.getResources().getColor(R.color.sunBack), dayBackground(page));
        assertEquals(day.getResources().getColor(R.color.redday), ((TextView) page.findViewById(R.id.date)).getCurrentTextColor());
        assertEquals(R.drawable.ic_pornima, image(page, R.id.amavashy_pournima_img));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cloud).getVisibility());
        assertEquals(R.drawable.ic_makar, image(page, R.id.imgrashi));

        // R.id.ss shows when the day opens and is gone after 20 seconds of idled looper time. So
        // work posted on the main looper hides it within that span.
        assertEquals(View.VISIBLE, day.findViewById(R.id.ss).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(View.GONE, day.findViewById(R.id.ss).getVisibility());
    }

    @Test
    public void sundaysAndPlainDaysGetTheirColoursAndEachMarkItsIcon() {
        // 28 July 2019: a Sunday ekadashi that is no holiday.
        View sunday = dayPage("22");
        // A Sunday gets the sunBack background even when it is not a holiday.
        assertEquals(sunday.getResources().getColor(R.color.sunBack), dayBackground(sunday));
        assertEquals(R.drawable.ic_flag, image(sunday, R.id.chaturthi_ekadashi_img));
        assertEquals(R.drawable.ic_vrushabh, image(sunday, R.id.imgrashi));

        // 5 January 2019: a Saturday amavasya.
        View plain = dayPage("1");
        // A day that is neither a Sunday nor a holiday keeps colorPrimary. Amavasya gets its own
        // icon but no cloud; in the first test the cloud went with a pournima day.
        assertEquals(plain.getResources().getColor(R.color.colorPrimary), dayBackground(plain));
        assertEquals(R.drawable.ic_amavasya, image(plain, R.id.amavashy_pournima_img));
        assertEquals(View.GONE, plain.findViewById(R.id.cloud).getVisibility());
        assertEquals(R.drawable.ic_dhanu, image(plain, R.id.imgrashi));

        // 22 April 2019: sankashti chaturthi, moon in Vrishchik.
        View sankashti = dayPage("13");
        assertEquals(R.drawable.ic_chaturthi2019, image(sankashti, R.id.chaturthi_ekadashi_img));
        assertEquals(R.drawable.ic_vrushichik, image(sankashti, R.id.imgrashi));
    }
}
