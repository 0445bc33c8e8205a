/*
 * Opens the "userdata" SQLite database at version 1. SQLiteOpenHelper calls onCreate on the first
 * open and onUpgrade when DATABASE_VERSION is raised.
 */
package comer.example.webnest.bannerdemo.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the shopping list in the "user" table: id, fname and lname.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "userdata";
    private static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user(id INTEGER PRIMARY KEY AUTOINCREMENT, fname TEXT, lname TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and rebuilds it empty, so raising the version loses every
        // stored item.
        db.execSQL("DROP TABLE IF EXISTS user");
        onCreate(db);
    }
}
