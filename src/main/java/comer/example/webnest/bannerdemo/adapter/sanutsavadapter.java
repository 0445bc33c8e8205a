package comer.example.webnest.bannerdemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import comer.example.webnest.bannerdemo.uni.pojo.singlePage;

import java.util.List;

/**
 * One row a day: its weekday, date and month, and under them fetival_event_one, which the list
 * screens fill with the day's event or description.
 */
public class sanutsavadapter extends ArrayAdapter<singlePage> {

    public sanutsavadapter(Context context, List<singlePage> singlePages) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, singlePages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        singlePage page = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(page.day + " " + page.date + " " + page.month);
        ((TextView) row.findViewById(android.R.id.text2)).setText(page.fetival_event_one);
        return row;
    }
}
