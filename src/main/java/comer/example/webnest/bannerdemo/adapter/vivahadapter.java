/*
 * Lists vivahpojo entries in the platform's two-line row layout. ArrayAdapter builds or recycles
 * each row and fills text1 from the item. getView then overwrites both lines with the entry's own
 * fields.
 */
package comer.example.webnest.bannerdemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import comer.example.webnest.bannerdemo.pojo.vivahpojo;

import java.util.List;

/**
 * One row a muhurta: its day and time, and under them its nakshatra and tithi.
 */
public class vivahadapter extends ArrayAdapter<vivahpojo> {

    public vivahadapter(Context context, List<vivahpojo> vivahpojos) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, vivahpojos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Letting super inflate or reuse convertView keeps row recycling. Both texts are set
        // afterwards, so no old text stays on a reused row.
        View row = super.getView(position, convertView, parent);
        vivahpojo muhurta = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(muhurta.day + " " + muhurta.time);
        ((TextView) row.findViewById(android.R.id.text2)).setText(muhurta.nakshtra + " " + muhurta.tithi);
        return row;
    }
}
