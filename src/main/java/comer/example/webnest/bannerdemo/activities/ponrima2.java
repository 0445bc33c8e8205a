/*
 * Lists the days from a year's calendar asset whose amavashy_pournima field matches one fixed
 * value, under a banner ad and a year title. onCreate loads the ad, then dataDisplay reads the
 * asset through loadJSONFromAssetmonthwise and passes each month's text to fetchAllinside.
 * fetchAllinside appends matching rows to the shared singlePages list, which dataDisplay then
 * hands to the adapter. The asset name and the title are each worked out from the same "yearPref"
 * preference and current-year rule, in loadJSONFromAssetmonthwise and in onCreate, so the two
 * copies must change together.
 */
package comer.example.webnest.bannerdemo.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import comer.example.webnest.bannerdemo.R;
import comer.example.webnest.bannerdemo.adapter.sanutsavadapter;
import comer.example.webnest.bannerdemo.pojo.sanpojo;
import comer.example.webnest.bannerdemo.uni.pojo.singlePage;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ponrima2 extends AppCompatActivity {
    ListView listData;
    List<singlePage>singlePages;
    List<sanpojo>sanpojos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ponrima2);
        //Admob

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        listData=(ListView)findViewById(R.id.LV);
        dataDisplay();
        // Pick the calendar file for the current year unless the user chose one
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // The default asset is j2019. In 2018 it becomes j2018, and every other year, 2020
        // included, keeps j2019, so the 2019 branch changes nothing.
        String j2019=getString(R.string.j2019);
        if (year==2018)
        {
            j2019=getString(R.string.j2018);
        }
        if (year==2019)
        {
            j2019=getString(R.string.j2019);
        }
        SharedPreferences sharedPref = getSharedPreferences("yearPref", Context.MODE_PRIVATE);
        // A stored "jname" overrides the year rule, and the default is used only when nothing has
        // been saved.
        String jname = sharedPref.getString("jname",j2019);
        String year19=getString(R.string.year_title19);
        // The 2018 title is shown only when the chosen asset name equals j2018. Any other name
        // gets the 2019 title.
        if(jname.equals(getString(R.string.j2018))){
            year19=getString(R.string.year_title18);
        }
        ((TextView)findViewById(R.id.year)).setText(year19);

    }
    private void dataDisplay() {
        try {
            singlePages = new ArrayList<>();
            String obj = loadJSONFromAssetmonthwise();
            // A failed read goes down the same path as bad JSON, so the catch below shows the
            // toast and no adapter is set.
            if (obj == null) throw new JSONException("the year file cannot be read");
            JSONObject object = new JSONObject(obj);
            // Every month key must exist with exactly this spelling, including lowercase "march".
            // A missing key throws, which skips the later months and the adapter, so the list
            // stays empty.
            String January=object.getString("January");
            fetchAllinside(January);
            String February=object.getString("February");
            fetchAllinside(February);
            String march=object.getString("march");
            fetchAllinside(march);
            String April=object.getString("April");
            fetchAllinside(April);
            String May=object.getString("May");
            fetchAllinside(May);
            String June=object.getString("June");
            fetchAllinside(June);
            String July=object.getString("July");
            fetchAllinside(July);
            String August=object.getString("August");
            fetchAllinside(August);
            String September=object.getString("September");
            fetchAllinside(September);
            String October=object.getString("October");
            fetchAllinside(October);
            String November=object.getString("November");
            fetchAllinside(November);
            String December=object.getString("December");
            fetchAllinside(December);
            // The adapter is built only after all twelve months are read, so rows appear in
            // calendar order and in each month's file order.
            sanutsavadapter sanutsavadapter=new sanutsavadapter(getApplicationContext(),singlePages);
            listData.setAdapter(sanutsavadapter);

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "exception", Toast.LENGTH_SHORT).show();
        }}
    /**
     * Parses one month's array text and copies day, date, month and description for each entry
     * whose amavashy_pournima field equals the fixed Devanagari value. A JSON error ends this
     * month with no message. Rows already added stay, and dataDisplay goes on to the next month.
     */
    void fetchAllinside(String singlemonth)
    {
        JSONArray arr = null;
        try {
            arr = new JSONArray(singlemonth);
            for (int i = 0; i < arr.length(); i++)
            {
                JSONObject obj = arr.getJSONObject(i);
                singlePage singlePage1 = new singlePage();
                if (obj.getString("amavashy_pournima").equals("पौर्णिमा"))
                {
                    singlePage1.day=obj.getString("day");
                    singlePage1.date=obj.getString("date");
                    singlePage1.month=obj.getString("month");
                    singlePage1.fetival_event_one=obj.getString("amavashy_pournima_description");
                    singlePages.add(singlePage1);
                }
            }
        } catch (JSONException e)
        {

        }}
    /**
     * Returns the whole chosen asset decoded as UTF-8, or null when it cannot be opened or read.
     */
    public String loadJSONFromAssetmonthwise() {
        String json = null;
        try {
            // Pick the calendar file for the current year unless the user chose one
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            String j2019=getString(R.string.j2019);
            if (year==2018)
            {
                j2019=getString(R.string.j2018);
            }
            if (year==2019)
            {
                j2019=getString(R.string.j2019);
            }
            SharedPreferences sharedPref = getSharedPreferences("yearPref", Context.MODE_PRIVATE);
            String jname = sharedPref.getString("jname",j2019);

            InputStream is = getAssets().open(jname);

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
