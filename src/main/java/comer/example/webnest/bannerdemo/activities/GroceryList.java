/*
 * Activity that lists rows of the "user" table and lets the user add, edit and delete them.
 * displayData copies the id, fname and lname columns into three parallel lists and hands those
 * lists to a DisplayAdapter, so a list position indexes all three lists. The add button and row
 * taps open AddActivity, with "update" set to false for a new entry and true, plus the row's names
 * and id, for an edit. A long press asks for confirmation, deletes the row by id and reloads.
 * onResume reloads the list, so changes made in AddActivity appear on return.
 */
package comer.example.webnest.bannerdemo.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import comer.example.webnest.bannerdemo.R;
import comer.example.webnest.bannerdemo.adapter.DbHelper;
import comer.example.webnest.bannerdemo.adapter.DisplayAdapter;

import java.util.ArrayList;

public class GroceryList extends AppCompatActivity {
    private ListView userList;
    private DbHelper mHelper;
    /**
     * Set by displayData and reused by the delete handler, so it refers to the database opened by
     * the most recent reload.
     */
    private SQLiteDatabase dataBase;
    /**
     * userId, user_fName and user_lName are parallel: the same index describes one row, in query
     * order.
     */
    private ArrayList<String> userId = new ArrayList<String>();
    private ArrayList<String> user_fName = new ArrayList<String>();
    private ArrayList<String> user_lName = new ArrayList<String>();
    private AlertDialog.Builder build;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grocery_list);

        this.userList = (ListView) findViewById(R.id.List);
        // A single helper is kept for the activity's life; each reload asks it for a writable
        // database.
        this.mHelper = new DbHelper(this);
        this.findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(GroceryList.this.getApplicationContext(), AddActivity.class);
                // "update" false tells AddActivity to insert a new entry rather than edit one.
                myIntent.putExtra("update", false);
                GroceryList.this.startActivity(myIntent);
            }
        });

        this.userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                Intent myIntent = new Intent(GroceryList.this.getApplicationContext(), AddActivity.class);
                // Position indexes the parallel lists directly; this works because the adapter was
                // built from these same lists.
                myIntent.putExtra("Fname", GroceryList.this.user_fName.get(position));
                myIntent.putExtra("Lname", GroceryList.this.user_lName.get(position));
                myIntent.putExtra("ID", GroceryList.this.userId.get(position));
                myIntent.putExtra("update", true);
                GroceryList.this.startActivity(myIntent);
            }
        });

        this.userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // position is final so the dialog's button handler can read it after this method
            // returns.
            public boolean onItemLongClick(AdapterView<?> adapter, View v, final int position, long id) {

                build = new AlertDialog.Builder(GroceryList.this);
                build.setTitle(user_fName.get(position) + " " + user_lName.get(position) + " " + getString(R.string.delete));

                build.setMessage(getString(R.string.doyouwanttodel));

                build.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), user_fName.get(position) + " " + user_lName.get(position) + " " + getString(R.string.isdel), Toast.LENGTH_LONG).show();
                        // Deletes by the row's id string as a bound argument; onResume always runs
                        // displayData before the list can be touched, so dataBase is already set.
                        dataBase.delete("user", "id=?", new String[]{userId.get(position)});
                        // Reloading rebuilds the lists and the adapter, so positions stay in step
                        // with the table after the delete.
                        displayData();
                        dialog.cancel();
                    }
                });

                build.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = build.create();
                alert.show();
                // Returning true consumes the long press, so the ordinary item click does not also
                // open AddActivity.
                return true;
            }
        });

    }

    /**
     * Runs after onCreate and each time the screen returns to the front, such as when AddActivity
     * finishes.
     */
    protected void onResume() {

        displayData();
        super.onResume();
    }

    private void displayData() {
        this.dataBase = this.mHelper.getWritableDatabase();
        Cursor cursor = this.dataBase.rawQuery("SELECT * FROM user", null);
        // Cleared before refilling; otherwise every reload would append duplicate rows.
        this.userId.clear();
        this.user_fName.clear();
        this.user_lName.clear();
        // On an empty table moveToFirst is false, the lists stay empty and the adapter shows
        // nothing.
        if (cursor.moveToFirst()) {
            do {
                this.userId.add(cursor.getString(cursor.getColumnIndex("id")));
                this.user_fName.add(cursor.getString(cursor.getColumnIndex("fname")));
                this.user_lName.add(cursor.getString(cursor.getColumnIndex("lname")));
            } while (cursor.moveToNext());
        }
        // A new adapter is built on each reload instead of notifying the old one.
        DisplayAdapter da = new DisplayAdapter(this, this.userId, this.user_fName, this.user_lName);
        this.userList.setAdapter(da);
        // Closed only after every value has been copied into the lists, since the lists keep no
        // reference to the cursor.
        cursor.close();
    }
}
