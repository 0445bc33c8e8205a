/*
 * Lets the user turn the daily quote notification on or off and stores the choice as 1 or 0 under
 * "switch_count" in "MyPrefsFile".
 */
package comer.example.webnest.bannerdemo.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Toast;

import comer.example.webnest.bannerdemo.R;

public class suvichar_setting extends AppCompatActivity {
    SwitchCompat reminderSwitch;
    /**
     * Holds the last value written by the click listener. onCreate reads into a local of the same
     * name, not into this field.
     */
    int switch_count=1;
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suvichar_setting);
        reminderSwitch = (SwitchCompat) findViewById(R.id.timerSwitch);
        reminderSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exactly one branch runs per click, and commit then saves the value
                // synchronously.
                if (reminderSwitch.isChecked()) {
                    switch_count=1;
                    Toast.makeText(getApplicationContext(), "आपण आजचा सुविचार चे नोटिफिकेशन सुरु केले आहे.", Toast.LENGTH_SHORT).show();
                }
                if (!reminderSwitch.isChecked()){
                    switch_count=0;
                    Toast.makeText(getApplicationContext(), "आपण आजचा सुविचार चे नोटिफिकेशन बंद केले आहे.", Toast.LENGTH_SHORT).show();
                }
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putInt("switch_count", switch_count);
                editor.commit();


            }});
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

        // With nothing saved this is 1, so the switch starts checked. Other values leave the
        // layout's initial state, and setChecked does not trigger the click listener.
        int switch_count = prefs.getInt("switch_count", 1); // 1 is Default value
        if(switch_count==0)
        {
            reminderSwitch.setChecked(false);
        }
        else if(switch_count==1)
        {
            reminderSwitch.setChecked(true);
        }
    }
}
