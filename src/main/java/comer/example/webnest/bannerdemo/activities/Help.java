/*
 * Shows the help screen by inflating the activity_help layout, with no state or interaction of its
 * own.
 */
package comer.example.webnest.bannerdemo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import comer.example.webnest.bannerdemo.R;

public class Help extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }



}
