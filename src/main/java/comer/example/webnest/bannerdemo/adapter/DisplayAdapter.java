package comer.example.webnest.bannerdemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row a "user" table row, showing its fname and lname. The three lists run in parallel, as
 * GroceryList fills them.
 */
public class DisplayAdapter extends ArrayAdapter<String> {
    private ArrayList<String> fnames;
    private ArrayList<String> lnames;

    public DisplayAdapter(Context context, ArrayList<String> ids, ArrayList<String> fnames, ArrayList<String> lnames) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, ids);
        this.fnames = fnames;
        this.lnames = lnames;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text1)).setText(fnames.get(position));
        ((TextView) row.findViewById(android.R.id.text2)).setText(lnames.get(position));
        return row;
    }
}
