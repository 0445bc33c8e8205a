/*
 * Shows a list of the days carrying the chaturthi label from a year-wise calendar asset, beneath a
 * banner ad and a year heading. The asset name is the "jname" entry in the "yearPref" preferences,
 * or a default picked from the current calendar year. dataDisplay reads that asset as one JSON
 * object keyed by month name, whose values are strings holding JSON arrays. fetchAllinside parses
 * each month in turn and appends matching entries to the shared singlePages list, which then backs
 * the list adapter.
 */
package comer.example.webnest.bannerdemo.activities;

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

public class SankashtiData2 extends AppCompatActivity {

    /**
     * Replaced by a new empty list at the start of dataDisplay, then filled by fetchAllinside in
     * month order and handed to the adapter.
     */
    List<singlePage> singlePages;
    List<sanpojo> sanpojos;
    ListView listData;

    /**
     * The list is loaded before the heading is worked out, so the heading is still set when the
     * list load fails and only a toast appears. The heading resolves the asset name the same way
     * loadJSONFromAssetmonthwise does: a stored jname wins, otherwise the year-based default is
     * used.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sankashti_data2);

        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        adView.loadAd(adRequest);

        listData = (ListView) findViewById(R.id.LV);

        dataDisplay();

        String jname=null;

        // The default stays the j2019 string unless the current year equals one of the two checked
        // values, so any other year keeps that default.
        int y = Calendar.getInstance().get(Calendar.YEAR);
        String yearname = getString(R.string.j2019);

        if (y==2018)
            yearname = getString(R.string.j2018);

        if (y==2019)
            yearname = getString(R.string.j2019);

        SharedPreferences sh1 = getSharedPreferences("yearPref", MODE_PRIVATE);
        jname = sh1.getString("jname", yearname);

        String year=getString(R.string.year_title18);

        // Only an exact match with the j2018 string selects year_title18; any other stored name
        // shows year_title19.
        if (jname.equals(getString(R.string.j2018)))
            year=getString(R.string.year_title18);
        else
            year=getString(R.string.year_title19);


        TextView label2 = findViewById(R.id.year);
        label2.setText(year);

    }

    private void dataDisplay() {

        try{
            singlePages = new ArrayList<>();

            String json = loadJSONFromAssetmonthwise();
            // A missing or unreadable asset is turned into a JSONException so the catch below
            // shows the toast and the list gets no adapter.
            if (json == null) throw new JSONException("the year file cannot be read");
            JSONObject obj = new JSONObject(json);

            // Keys are case-sensitive, so the asset must use lowercase "march". All twelve keys
            // must exist: one missing key throws before any month is parsed, and nothing is
            // listed.
            String jan=obj.getString("January");
            String feb=obj.getString("February");
            String march=obj.getString("march");
            String april=obj.getString("April");
            String may=obj.getString("May");
            String june=obj.getString("June");
            String july=obj.getString("July");
            String august=obj.getString("August");
            String sep=obj.getString("September");
            String oct=obj.getString("October");
            String nov=obj.getString("November");
            String dec=obj.getString("December");

            // Called in calendar order, so the list runs January to December and keeps each
            // month's array order.
            fetchAllinside(jan);

            fetchAllinside(feb);

            fetchAllinside(march);

            fetchAllinside(april);

            fetchAllinside(may);

            fetchAllinside(june);

            fetchAllinside(july);

            fetchAllinside(august);

            fetchAllinside(sep);

            fetchAllinside(oct);

            fetchAllinside(nov);

            fetchAllinside(dec);

            sanutsavadapter adapter= new sanutsavadapter(getApplicationContext(),singlePages);

            listData.setAdapter(adapter);



        }catch (JSONException e){
            e.printStackTrace();
            Toast.makeText(this, "exception", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Parses one month's value as a JSON array and keeps only entries whose chaturthi_ekadashi
     * field equals the fixed Devanagari label, copying day, date, month and the description into a
     * new singlePage.
     */
    void fetchAllinside(String var){

        // Errors are swallowed per month: bad array text or a missing key stops this month only.
        // Entries already added for it stay, and later months are still read.
        try{
            JSONArray arr = new JSONArray(var);

            for (int i = 0; i < arr.length(); i++) {

                JSONObject obj1 = arr.getJSONObject(i);
                singlePage sp= new singlePage();

                String chaturthiEkadashi=obj1.getString("chaturthi_ekadashi");

                if (chaturthiEkadashi.equals("चतुर्थी")){

                    sp.day=obj1.getString("day");
                    sp.date=obj1.getString("date");
                    sp.month=obj1.getString("month");
                    sp.fetival_event_one=obj1.getString("chaturthi_ekadashi_description");
                    singlePages.add(sp);
                }
            }
        }catch (JSONException e){

        }
    }

    public String loadJSONFromAssetmonthwise() {
        String json = null;
        try {
            int y = Calendar.getInstance().get(Calendar.YEAR);
            String yearname = getString(R.string.j2019);

            if (y==2018)
                yearname = getString(R.string.j2018);

            if (y==2019)
                yearname = getString(R.string.j2019);

            SharedPreferences sh1 = getSharedPreferences("yearPref", MODE_PRIVATE);
            String jname = sh1.getString("jname", yearname);


            // Reads the whole asset at once into a buffer sized by available() and decodes it as
            // UTF-8. Any IOException, for example a stored name with no matching asset, makes the
            // method return null.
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
