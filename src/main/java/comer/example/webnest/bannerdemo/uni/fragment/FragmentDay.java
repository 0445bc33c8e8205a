/*
 * Draws one calendar day from a JSON object string passed in the "day" argument. onCreateView
 * parses that string into a singlePage through singleDay, then copies its fields into the layout's
 * text views. It colours the day header for holidays and for the R.string.mon day, and picks the
 * tithi and rashi images. getImage runs during parsing and, for a pornima value, starts the cloud
 * animation in the same layout. Pages must be made with newInstance so the argument exists.
 */
package comer.example.webnest.bannerdemo.uni.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import comer.example.webnest.bannerdemo.R;
import comer.example.webnest.bannerdemo.uni.pojo.singlePage;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDay extends Fragment {
    /**
     * Rebuilt on each onCreateView from the arguments, so it always matches the current view.
     */
    singlePage singlePage;
    Context context = getActivity();
    int i;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the pager adds the returned view itself.
        View layout = inflater.inflate(R.layout.fragment_day, container, false);


        // The layout is passed in because parsing can start the cloud animation inside it, and
        // getArguments is null unless newInstance made this fragment.
        singlePage = singleDay(getArguments().getString("day"), layout);

        TextView day = (TextView) layout.findViewById(R.id.day);
        TextView month = (TextView) layout.findViewById(R.id.txtmonth);
        TextView changalaDivas = (TextView) layout.findViewById(R.id.shubhdiwas);
        TextView fetivalEventOne = (TextView) layout.findViewById(R.id.data1);
        TextView fetivalEventTwo = (TextView) layout.findViewById(R.id.data2);
        TextView fetivalEventThree = (TextView) layout.findViewById(R.id.data3);
        TextView chaturthiEkadashiDescription = (TextView) layout.findViewById(R.id.data5);
        TextView amavashyPournimaDescription = (TextView) layout.findViewById(R.id.data7);

        TextView fulldate = (TextView) layout.findViewById(R.id.date);
        TextView sunRise = (TextView) layout.findViewById(R.id.sunrise);
        TextView sunSet = (TextView) layout.findViewById(R.id.sunset);
        TextView moonRise = (TextView) layout.findViewById(R.id.moonrise);
        TextView moonSet = (TextView) layout.findViewById(R.id.moonset);
        TextView rashi = (TextView) layout.findViewById(R.id.rashi);
        TextView marathiMonth = (TextView) layout.findViewById(R.id.fulldate);
        TextView tithi = (TextView) layout.findViewById(R.id.tithi);
        TextView nakshatra = (TextView) layout.findViewById(R.id.nakshatra);
        TextView yog = (TextView) layout.findViewById(R.id.yog);
        TextView karan = (TextView) layout.findViewById(R.id.karan);
        TextView vikramSavant = (TextView) layout.findViewById(R.id.vikram_savant);
        TextView shake = (TextView) layout.findViewById(R.id.shake);
        ImageView imgChaturthiEkadashi = (ImageView) layout.findViewById(R.id.chaturthi_ekadashi_img);
        ImageView imgAmavashyPournima = (ImageView) layout.findViewById(R.id.amavashy_pournima_img);
        ImageView imgRashi = (ImageView) layout.findViewById(R.id.imgrashi);


        day.setText(singlePage.day);
        // This call needs holiday to be set: if parsing stopped before the "holiday" key, the
        // field is null and equals throws.
        if (singlePage.holiday.equals(getString(R.string.holiday))) {
            day.setBackgroundColor(getResources().getColor(R.color.sunBack));
            fulldate.setTextColor(getResources().getColor(R.color.redday));
        } else {
            day.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            fulldate.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // This check runs after the holiday branch, so a day equal to R.string.mon always gets the
        // holiday colours, whatever the holiday flag says.
        if (singlePage.day.equals(getString(R.string.mon))) {
            day.setBackgroundColor(getResources().getColor(R.color.sunBack));
            fulldate.setTextColor(getResources().getColor(R.color.redday));
        }

        month.setText(singlePage.month);
        changalaDivas.setText(singlePage.changala_divas);
        fetivalEventOne.setText(singlePage.fetival_event_one);
        fetivalEventTwo.setText(singlePage.fetival_event_two);
        fetivalEventThree.setText(singlePage.fetival_event_three);
        chaturthiEkadashiDescription.setText(singlePage.chaturthi_ekadashi_description);
        amavashyPournimaDescription.setText(singlePage.amavashy_pournima_description);

        fulldate.setText(singlePage.date);
        sunRise.setText(singlePage.sun_rise);
        sunSet.setText(singlePage.sun_set);
        moonRise.setText(singlePage.moon_rise);
        moonSet.setText(singlePage.moon_set);
        rashi.setText(singlePage.rashi);
        marathiMonth.setText(singlePage.marathi_month);
        tithi.setText(singlePage.tithi);
        nakshatra.setText(singlePage.nakshtra);
        yog.setText(singlePage.yog);
        karan.setText(singlePage.karan);
        vikramSavant.setText(singlePage.vikram_savant);
        shake.setText(singlePage.shake);

        // A value of 0 means getImage matched nothing, so the image view keeps whatever the layout
        // gives it.
        if (singlePage.chaturthi_ekadashi_img != 0)
            imgChaturthiEkadashi.setImageResource(singlePage.chaturthi_ekadashi_img);
        if (singlePage.amavashy_pournima_img != 0)
            imgAmavashyPournima.setImageResource(singlePage.amavashy_pournima_img);

        setImageRashi();
        // The rashi text is compared with twelve string resources, and if none match, imgRashi is
        // left as the layout set it.
        if (singlePage.rashi.equals(getString(R.string.tul)))
            imgRashi.setImageResource(R.drawable.ic_tul);
        else if (singlePage.rashi.equals(getString(R.string.vrush)))
            imgRashi.setImageResource(R.drawable.ic_vrushichik);
        else if (singlePage.rashi.equals(getString(R.string.dhnu)))
            imgRashi.setImageResource(R.drawable.ic_dhanu);
        else if (singlePage.rashi.equals(getString(R.string.makar)))
            imgRashi.setImageResource(R.drawable.ic_makar);
        else if (singlePage.rashi.equals(getString(R.string.kumbh)))
            imgRashi.setImageResource(R.drawable.ic_kumbh);
        else if (singlePage.rashi.equals(getString(R.string.min)))
            imgRashi.setImageResource(R.drawable.ic_min);
        else if (singlePage.rashi.equals(getString(R.string.mesh)))
            imgRashi.setImageResource(R.drawable.ic_mesh);
        else if (singlePage.rashi.equals(getString(R.string.vrushbh)))
            imgRashi.setImageResource(R.drawable.ic_vrushabh);
        else if (singlePage.rashi.equals(getString(R.string.mithun)))
            imgRashi.setImageResource(R.drawable.ic_mithun);
        else if (singlePage.rashi.equals(getString(R.string.kark)))
            imgRashi.setImageResource(R.drawable.ic_karka);
        else if (singlePage.rashi.equals(getString(R.string.sinh)))
            imgRashi.setImageResource(R.drawable.ic_sinha);
        else if (singlePage.rashi.equals(getString(R.string.kanya)))
            imgRashi.setImageResource(R.drawable.ic_kanya);

        return layout;
    }

    /**
     * Every key is read with getString, which throws if the key is missing. The catch then returns
     * the same object, partly filled: fields after the failing key stay null and both image ids
     * stay at their default. For example, a missing "yog" leaves yog, the sun and moon times,
     * rashi, vikram_savant, changala_divas and both images unset.
     */
    singlePage singleDay(String data, View v) {
        singlePage singlepage = new singlePage();
        try {
            JSONObject object = new JSONObject(data);
            singlepage.day = object.getString("day");
            singlepage.date = object.getString("date");
            singlepage.month = object.getString("month");
            singlepage.shake = object.getString("shake");
            singlepage.marathi_month = object.getString("marathi_month");
            singlepage.tithi = object.getString("tithi");
            singlepage.amavashy_pournima = object.getString("amavashy_pournima");
            singlepage.amavashy_pournima_description = object.getString("amavashy_pournima_description");
            singlepage.chaturthi_ekadashi = object.getString("chaturthi_ekadashi");
            singlepage.chaturthi_ekadashi_description = object.getString("chaturthi_ekadashi_description");
            singlepage.holiday = object.getString("holiday");
            singlepage.fetival_event_one = object.getString("fetival_event_one");
            singlepage.fetival_event_two = object.getString("fetival_event_two");
            singlepage.fetival_event_three = object.getString("fetival_event_three");
            singlepage.nakshtra = object.getString("nakshtra");
            singlepage.karan = object.getString("karan");
            singlepage.yog = object.getString("yog");
            singlepage.sun_rise = object.getString("sun_rise");
            singlepage.sun_set = object.getString("sun_set");
            singlepage.moon_rise = object.getString("moon_rise");
            singlepage.rashi = object.getString("rashi");
            singlepage.vikram_savant = object.getString("vikram_savant");
            singlepage.moon_set = object.getString("moon_set");
            singlepage.changala_divas = object.getString("changala_divas");
            // The image ids are worked out last, so any pornima animation only starts once every
            // text field has parsed.
            singlepage.chaturthi_ekadashi_img = getImage(object.getString("chaturthi_ekadashi"), v);
            singlepage.amavashy_pournima_img = getImage(object.getString("amavashy_pournima"), v);
            return singlepage;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return singlepage;
    }

    /**
     * Maps a tithi label to a drawable id by checking Ekadashi, pornima, amavasya and Chaturthi in
     * that order, and returns 0 for any other text, the empty string included. The pornima branch
     * also animates the cloud in v as a side effect, so a day whose two fields are both pornima
     * starts it twice.
     */
    int getImage(String s, View v) {
        if (s.equals(getString(R.string.Ekadashi)))
            return R.drawable.ic_flag;
        else if (s.equals(getString(R.string.pornima))) {
            pornima(v);
            return R.drawable.ic_pornima;
        } else if (s.equals(getString(R.string.amavasya)))
            return R.drawable.ic_amavasya;
        else if (s.equals(getString(R.string.Chaturthi)))
            return R.drawable.ic_chaturthi2019;
        else
            return 0;

    }

    void setImageRashi() {
    }

    /**
     * Needs v to contain R.id.cloud, and it is called during onCreateView while getActivity is
     * available for loading the animation.
     */
    void pornima(View v) {
        ImageView cloud = (ImageView) v.findViewById(R.id.cloud);
        Animation animMoveLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.cloud);
        cloud.setImageResource(R.drawable.ic_cloud);
        // The cloud only becomes visible here, so it stays as the layout set it on days without
        // pornima.
        cloud.setVisibility(View.VISIBLE);
        cloud.startAnimation(animMoveLeft);
    }

    /**
     * Stores the JSON under "day", the same key onCreateView reads back, so the string comes back
     * when the system recreates the fragment.
     */
    public static FragmentDay newInstance(String day) {
        FragmentDay f = new FragmentDay();
        Bundle b = new Bundle();
        b.putString("day", day);
        f.setArguments(b);
        return f;
    }
}
