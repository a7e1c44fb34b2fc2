/*
 * Feeds a ViewPager the fragments added through addFragments, in insertion order, with the page
 * count following the list size.
 */
package garvidor.company.dollachang.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager_Single extends FragmentPagerAdapter {
    public List<android.support.v4.app.Fragment> fragments;

    public ViewPager_Single(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Appending after the pager is attached is not reported to it from here.
     */
    public void addFragments(android.support.v4.app.Fragment fragment) {
        fragments.add(fragment);
    }

}
