/*
 * Supplies a ViewPager with one page per string in the given list, and each page is made by
 * FragmentMonth.newInstance from the string at its position.
 */
package comer.example.webnest.bannerdemo.uni.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import comer.example.webnest.bannerdemo.uni.fragment.FragmentMonth;

import java.util.List;

public class monthPVA extends FragmentPagerAdapter {
    /**
     * Holds the caller's list by reference, so the page count is its current size.
     */
    List<String> singleMonths;
    FragmentMonth f;
    Context context;


    public monthPVA(Context c, FragmentManager fm, List<String> singleMonth) {
        super(fm);
        this.singleMonths = singleMonth;
        context = c;
    }


    @Override
    public Fragment getItem(int position) {
        f = new FragmentMonth();
        return FragmentMonth.newInstance(singleMonths.get(position));
    }

    @Override
    public int getCount() {
        return singleMonths.size();
    }
}
