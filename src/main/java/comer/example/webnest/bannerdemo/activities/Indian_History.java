/*
 * Shows the history screen: it inflates activity_indian_history and then makes the history view
 * visible, whatever visibility the layout gives it.
 */
package comer.example.webnest.bannerdemo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import comer.example.webnest.bannerdemo.R;

public class Indian_History extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indian_history);
        findViewById(R.id.history).setVisibility(View.VISIBLE);
    }


    }
