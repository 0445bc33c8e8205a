/*
 * Shows the whole year as swipeable day pages. The asset file name comes from the "jname" entry in
 * the "yearPref" preferences, with R.string.j2019 as the default. The twelve month arrays are read
 * in calendar order into one flat list of day JSON strings, which dayPVA turns into pages. The
 * pager then opens at the 1-based "pos" extra. The activity also loads a banner ad and hides the
 * ss view after twenty seconds.
 */
package comer.example.webnest.bannerdemo.uni;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import comer.example.webnest.bannerdemo.R;
import comer.example.webnest.bannerdemo.uni.adapter.dayPVA;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class singleDay extends AppCompatActivity {
    /**
     * Filled in file order, January first, so list index equals day position in the file minus
     * one.
     */
    List<String> singleDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_day);

        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);


        Bundle bun = getIntent().getExtras();
        // The intent must carry extras with a numeric "pos" string: a missing extras bundle fails
        // here, and a non-numeric value makes parseInt throw outside the JSON catch.
        String pos = bun.getString("pos");
        dataDisplay(pos);


        // The task is posted to the main thread and hides ss after 20000 ms, which is 20 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.ss).setVisibility(View.GONE);
            }
        }, 20000);

    }


    private void dataDisplay(String pos) {
        try {
            singleDays = new ArrayList<>();
            String text = loadJSONFromAssetmonthwise(this);
            // A failed read is turned into a JSONException so that the same catch logs it and
            // shows the toast.
            if (text == null) throw new JSONException("the year file cannot be read");
            JSONObject json = new JSONObject(text);

            // Keys are case-sensitive, and "march" is lower case here. A missing month throws
            // before the adapter is set, so the pager stays empty.
            String json1 = json.getString("January");
            fetchAllinside(json1);

            json1 = json.getString("February");
            fetchAllinside(json1);

            json1 = json.getString("march");
            fetchAllinside(json1);

            json1 = json.getString("April");
            fetchAllinside(json1);

            json1 = json.getString("May");
            fetchAllinside(json1);

            json1 = json.getString("June");
            fetchAllinside(json1);

            json1 = json.getString("July");
            fetchAllinside(json1);

            json1 = json.getString("August");
            fetchAllinside(json1);

            json1 = json.getString("September");
            fetchAllinside(json1);

            json1 = json.getString("October");
            fetchAllinside(json1);

            json1 = json.getString("November");
            fetchAllinside(json1);

            json1 = json.getString("December");
            fetchAllinside(json1);

            ViewPager dayPager = (ViewPager) findViewById(R.id.dayPager);
            dayPVA dayPVA = new dayPVA(this, getSupportFragmentManager(), singleDays);
            dayPager.setAdapter(dayPVA);
            // Converts the 1-based pos to a page index: "1" opens the first January entry, and
            // "32" opens index 31, which is February 1 when January holds 31 entries.
            dayPager.setCurrentItem(Integer.parseInt(pos) - 1);


        } catch (JSONException j) {
            j.printStackTrace();

            Toast.makeText(this, "exception", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Appends each element's JSON text to singleDays. A bad array or element is only logged, so
     * the entries added before the failure stay in the list and the pages after it shift.
     */
    void fetchAllinside(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            int jsonLength = jsonArray.length();
            for (int i = 0; i < jsonLength; i++) {
                JSONObject jObject = jsonArray.getJSONObject(i);
                singleDays.add(jObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8, and any
     * IOException gives null.
     */
    public static String loadJSONFromAssetmonthwise(Context context) {
        try {
            String fname = context.getSharedPreferences("yearPref", MODE_PRIVATE).getString("jname", context.getString(R.string.j2019));
            InputStream is = context.getAssets().open(fname);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
