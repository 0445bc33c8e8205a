/*
 * Runs the grocery list through an add, an edit and a delete under Robolectric. GroceryList starts
 * AddActivity, and save fills and submits that screen from the recorded intent. Pausing and
 * resuming the controller then brings the changed "user" table into the list. Rows are read back
 * through the list adapter as "fname lname".
 */
package comer.example.webnest.bannerdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import comer.example.webnest.bannerdemo.activities.AddActivity;
import comer.example.webnest.bannerdemo.activities.GroceryList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GroceryListTest {

    /** Fills AddActivity, opened with the intent GroceryList sent, and saves. */
    static void save(Intent open, String fname, String lname) {
        assertEquals(AddActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the started intent. AddActivity is built from it here, so its
        // real onCreate reads the extras.
        AddActivity add = Robolectric.buildActivity(AddActivity.class, open).setup().get();
        ((EditText) add.findViewById(R.id.fname)).setText(fname);
        ((EditText) add.findViewById(R.id.lname)).setText(lname);
        add.findViewById(R.id.btnSave).performClick();
        // isFinishing shows saveData ran to its end, after the write and the close.
        assertTrue(add.isFinishing());
    }

    static String row(ListView list, int position) {
        // Builds a fresh row with no view to recycle, so the text comes straight from the
        // adapter's lists.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + " " + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    @Test
    public void addEditAndDeleteAnItem() {
        ActivityController<GroceryList> controller = Robolectric.buildActivity(GroceryList.class).setup();
        GroceryList groceries = controller.get();
        ListView list = groceries.findViewById(R.id.List);
        // Robolectric gives each test a fresh application, so the table starts empty.
        assertEquals(0, list.getAdapter().getCount());

        groceries.findViewById(R.id.btnAdd).performClick();
        Intent add = shadowOf(groceries).getNextStartedActivity();
        assertFalse(add.getBooleanExtra("update", true));
        save(add, "साखर", "१ किलो");
        // Pausing and resuming plays the return from AddActivity. Without it the list would still
        // show the old count.
        controller.pause().resume();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("साखर १ किलो", row(list, 0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent edit = shadowOf(groceries).getNextStartedActivity();
        // A row tap opens AddActivity in update mode with that row's names. Saving rewrites the
        // row in place, so the count stays 1.
        assertTrue(edit.getBooleanExtra("update", false));
        assertEquals("साखर", edit.getStringExtra("Fname"));
        save(edit, "साखर", "२ किलो");
        controller.pause().resume();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("साखर २ किलो", row(list, 0));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the dialog without deleting anything.
        assertEquals(1, list.getAdapter().getCount());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button deletes the row. After idling the looper the count is already 0.
        // Resuming shows it is still 0, so the row left the database, not only the adapter.
        assertEquals(0, list.getAdapter().getCount());
        controller.pause().resume();
        assertEquals(0, list.getAdapter().getCount());
    }
}
