/*
 * Supplies a ViewPager with one FragmentDay page per string in the given list, and each page is
 * built from the string at its position.
 */
package comer.example.webnest.bannerdemo.uni.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import comer.example.webnest.bannerdemo.uni.fragment.FragmentDay;

import java.util.List;

public class dayPVA extends FragmentPagerAdapter {

    /**
     * Holds the caller's list by reference, so getCount follows its current size.
     */
    List<String> singleDays;
    FragmentDay f;
    Context context;


    public dayPVA(Context c, FragmentManager fm, List<String> singleDays) {
        super(fm);
        this.singleDays = singleDays;
        context = c;
    }


    @Override
    public Fragment getItem(int position) {
        f = new FragmentDay();
        // Each page gets its own day JSON string through the arguments bundle.
        return FragmentDay.newInstance(singleDays.get(position));
    }

    @Override
    public int getCount() {
        return singleDays.size();
    }
}
