/*
 * Feeds a fixed list of fragments to a pager, with optional tab titles; the page count comes from
 * the fragment list alone.
 */
package com.normevia.lixaavidg.ixamgg.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.normevia.lixaavidg.ixamgg.base.BaseFragment;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    private ArrayList<String> titles;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        // A null list becomes empty, so getCount returns 0 instead of throwing.
        if (this.fragments == null) this.fragments = new ArrayList<>();

        // Titles are stored as given, even when null; getPageTitle checks them on each call.
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when their count matches the fragments; with 3 titles for 4 pages,
        // every page falls back to the superclass title.
        if (titles != null && titles.size() == fragments.size()) return titles.get(position);

        return super.getPageTitle(position);
    }
}
