/*
 * Supplies fragments and tab titles to a ViewPager from two parallel lists that addFragments
 * fills. getCount always reports 4 pages, so exactly four fragments and titles must be added
 * before the pager asks for pages. Otherwise getItem and getPageTitle index past the lists.
 */
package garvidor.company.dollachang.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Item_ViewPager_File extends FragmentPagerAdapter {
    public List<String> titles;
    public List<Fragment> fragments;

    public Item_ViewPager_File(FragmentManager fm) {
        super(fm);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return 4;
    }


    /**
     * Appends to both lists in the same call, so a fragment and its title share an index.
     */
    public void addFragments(Fragment fragment, String read_file) {
        fragments.add(fragment);
        titles.add(read_file);
    }
}
