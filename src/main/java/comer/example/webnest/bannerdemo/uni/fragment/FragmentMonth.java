package comer.example.webnest.bannerdemo.uni.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import comer.example.webnest.bannerdemo.adapter.sanutsavadapter;
import comer.example.webnest.bannerdemo.uni.pojo.singlePage;
import comer.example.webnest.bannerdemo.uni.singleDay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the days of one month, from the JSON array text stored in the "month" argument by
 * newInstance. Tapping a day opens it in singleDay.
 */
public class FragmentMonth extends Fragment {
    List<singlePage> singlePages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView monthList = new ListView(getActivity());
        singlePages = singleMonth(getArguments().getString("month"));
        monthList.setAdapter(new sanutsavadapter(getActivity(), singlePages));
        monthList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), singleDay.class);
                // sr_no is the day's 1-based place in the whole year, which singleDay opens.
                intent.putExtra("pos", singlePages.get(position).sr_no);
                startActivity(intent);
            }
        });
        return monthList;
    }

    /**
     * A parse failure is logged and ends the list at the failing day.
     */
    List<singlePage> singleMonth(String data) {
        List<singlePage> days = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                singlePage singlepage = new singlePage();
                singlepage.sr_no = object.getString("sr_no");
                singlepage.day = object.getString("day");
                singlepage.date = object.getString("date");
                singlepage.month = object.getString("month");
                singlepage.fetival_event_one = object.getString("fetival_event_one");
                days.add(singlepage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Passes the month through the arguments Bundle, like FragmentDay.newInstance.
     */
    public static FragmentMonth newInstance(String month) {
        FragmentMonth f = new FragmentMonth();
        Bundle b = new Bundle();
        b.putString("month", month);
        f.setArguments(b);
        return f;
    }
}
