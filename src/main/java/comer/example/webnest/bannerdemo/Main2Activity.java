package comer.example.webnest.bannerdemo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import comer.example.webnest.bannerdemo.activities.AboutUS;
import comer.example.webnest.bannerdemo.activities.AlarmReceiver;
import comer.example.webnest.bannerdemo.activities.GroceryList;
import comer.example.webnest.bannerdemo.activities.Help;
import comer.example.webnest.bannerdemo.activities.Indian_History;
import comer.example.webnest.bannerdemo.activities.Panchag;
import comer.example.webnest.bannerdemo.activities.Suvichar;
import comer.example.webnest.bannerdemo.activities.suvicharClick;
import comer.example.webnest.bannerdemo.activities.suvichar_setting;
import comer.example.webnest.bannerdemo.uni.adapter.monthPVA;
import comer.example.webnest.bannerdemo.uni.singleDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: the selected year's months in a pager, and a menu of the other screens and of the
 * year. It also schedules the daily thought's notification.
 */
public class Main2Activity extends AppCompatActivity {
    // Calendar order; "march" is spelled in lower case in the assets.
    static final String[] MONTHS = {"January", "February", "march", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    // The options menu's screens, each beside its item.
    static final int[] MENU_ITEMS = {R.id.menu_panchag, R.id.menu_suvichar, R.id.menu_suvichar_click,
            R.id.menu_suvichar_setting, R.id.menu_grocery, R.id.menu_help, R.id.menu_about, R.id.menu_history};
    static final Class<?>[] SCREENS = {Panchag.class, Suvichar.class, suvicharClick.class,
            suvichar_setting.class, GroceryList.class, Help.class, AboutUS.class, Indian_History.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        dataDisplay();
        scheduleSuvichar();
    }

    /**
     * Reads the year asset the way singleDay does, so the months and the day pages agree.
     */
    private void dataDisplay() {
        try {
            String text = singleDay.loadJSONFromAssetmonthwise(this);
            if (text == null) throw new JSONException("the year file cannot be read");
            JSONObject json = new JSONObject(text);
            List<String> singleMonths = new ArrayList<>();
            for (String month : MONTHS) {
                singleMonths.add(json.getString(month));
            }
            ViewPager monthPager = (ViewPager) findViewById(R.id.monthPager);
            monthPager.setAdapter(new monthPVA(this, getSupportFragmentManager(), singleMonths));
        } catch (JSONException j) {
            j.printStackTrace();
            Toast.makeText(this, "exception", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * AlarmReceiver runs once a day from 8 in the morning.
     */
    private void scheduleSuvichar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (int i = 0; i < MENU_ITEMS.length; i++) {
            if (item.getItemId() == MENU_ITEMS[i]) {
                startActivity(new Intent(this, SCREENS[i]));
                return true;
            }
        }
        switch (item.getItemId()) {
            case R.id.menu_year2018:
                setYear(R.string.j2018);
                return true;
            case R.id.menu_year2019:
                setYear(R.string.j2019);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the year asset's name as "jname", which every list and day screen reads, and shows
     * that year's months.
     */
    private void setYear(int jname) {
        getSharedPreferences("yearPref", MODE_PRIVATE).edit().putString("jname", getString(jname)).commit();
        // Starts afresh: the pager's month fragments, kept even in saved state, hold the old year.
        finish();
        startActivity(new Intent(this, Main2Activity.class));
    }
}
