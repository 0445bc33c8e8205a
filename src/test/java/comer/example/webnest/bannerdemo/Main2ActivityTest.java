package comer.example.webnest.bannerdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import comer.example.webnest.bannerdemo.activities.AlarmReceiver;
import comer.example.webnest.bannerdemo.uni.pojo.singlePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Test
    public void launcherShowsTheSelectedYearsMonthsAndSchedulesTheThought() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Main2Activity.class.getName(), launch.getComponent().getClassName());

        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.monthPager);
        assertEquals(12, pager.getAdapter().getCount());
        ListView january = (ListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.monthPager + ":0").getView();
        singlePage first = (singlePage) january.getAdapter().getItem(0);
        assertEquals("५ जानेवारी", first.date + " " + first.month);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
