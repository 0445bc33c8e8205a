/*
 * Shows the about screen by inflating the activity_about_us layout; there is no other behavior or
 * state.
 */
package comer.example.webnest.bannerdemo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import comer.example.webnest.bannerdemo.R;

public class AboutUS extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

    }

    }
