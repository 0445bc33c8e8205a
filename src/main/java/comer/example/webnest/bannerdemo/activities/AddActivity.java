/*
 * Edits the shopping list. onCreate reads the intent's "update" flag, and when it is set, also the
 * row's "ID" and both names, which it puts into the two fields. The Save button calls saveData,
 * which writes the fields back as one insert, or as one update of that id. It then closes the
 * database and finishes.
 */
package comer.example.webnest.bannerdemo.activities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import comer.example.webnest.bannerdemo.R;
import comer.example.webnest.bannerdemo.adapter.DbHelper;

/**
 * Adds a row to the "user" table, or, with "update" true, edits the row whose id is "ID".
 * GroceryList reloads when this finishes.
 */
public class AddActivity extends AppCompatActivity {
    private EditText edit_first;
    private EditText edit_last;
    /**
     * Set once in onCreate and read by saveData, so an edit always writes to the row it was opened
     * with.
     */
    private boolean isUpdate;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        edit_first = (EditText) findViewById(R.id.fname);
        edit_last = (EditText) findViewById(R.id.lname);

        isUpdate = getIntent().getBooleanExtra("update", false);
        if (isUpdate) {
            id = getIntent().getStringExtra("ID");
            edit_first.setText(getIntent().getStringExtra("Fname"));
            edit_last.setText(getIntent().getStringExtra("Lname"));
        }

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveData();
            }
        });
    }

    private void saveData() {
        SQLiteDatabase dataBase = new DbHelper(this).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fname", edit_first.getText().toString());
        values.put("lname", edit_last.getText().toString());
        if (isUpdate) {
            // The id is a bound argument for "id=?", not part of the SQL text. An id that matches
            // no row updates nothing and raises no error.
            dataBase.update("user", values, "id=?", new String[]{id});
        } else {
            dataBase.insert("user", null, values);
        }
        dataBase.close();
        finish();
    }
}
