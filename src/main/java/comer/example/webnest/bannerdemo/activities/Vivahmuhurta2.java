/*
 * Lists entries holding a day, time, nakshtra and tithi, read from the "vivah" JSON asset, below a
 * banner ad. loadJSONFromAsset returns the raw asset text. fetchdata parses that text as a JSON
 * array, maps each object to a vivahpojo and hands the list to vivahadapter.
 */
package comer.example.webnest.bannerdemo.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import comer.example.webnest.bannerdemo.R;
import comer.example.webnest.bannerdemo.adapter.vivahadapter;
import comer.example.webnest.bannerdemo.pojo.vivahpojo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Vivahmuhurta2 extends AppCompatActivity {

    List<vivahpojo> vivahpojos;
    ListView listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vivahmuhurta2);

        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);

        listData = (ListView) findViewById(R.id.LV);

        fetchdata();

    }

    public String loadJSONFromAsset() {

        try {

            int y = Calendar.getInstance().get(Calendar.YEAR);
            String yearname = this.getString(R.string.j2019);

            if (y == 2018)
                yearname = this.getString(R.string.j2018);

            if (y == 2019)
                yearname = this.getString(R.string.j2019);

            SharedPreferences sh1 = this.getSharedPreferences("yearPref", MODE_PRIVATE);
            String jname = sh1.getString("jname", yearname);

            // Opens the fixed "vivah" asset, reads it whole into a buffer sized by available() and
            // decodes it as UTF-8. Any IOException returns null.
            InputStream is = getAssets().open("vivah");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");

            return json;

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private void fetchdata() {

        try {

            JSONArray arr = new JSONArray(loadJSONFromAsset());

            // Built fresh on each call and given to the adapter only after every entry has parsed.
            vivahpojos = new ArrayList<>();

            for (int i = 0; i < arr.length(); i++) {

                vivahpojo vivahpojobj = new vivahpojo();
                JSONObject obj1 = arr.getJSONObject(i);

                // Asset keys differ from the pojo fields: "var" fills day and "vel" fills time. If
                // any entry lacks one of the four keys, the catch skips the adapter, and the list
                // shows nothing, not even the entries already parsed.
                vivahpojobj.day = obj1.getString("var");
                vivahpojobj.time = obj1.getString("vel");
                vivahpojobj.nakshtra = obj1.getString("nakshtra");
                vivahpojobj.tithi = obj1.getString("tithi");

                vivahpojos.add(vivahpojobj);

            }

            vivahadapter adapter = new vivahadapter(getApplicationContext(), vivahpojos);

            listData.setAdapter(adapter);


        } catch (
                JSONException e1) {
            e1.printStackTrace();
        }

    }
}
