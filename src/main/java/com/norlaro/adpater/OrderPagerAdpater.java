/*
 * Drives a tabbed pager of order lists: the titles list given at construction alone sets how many
 * pages exist and what each tab is labelled, and getItem builds an OrderFragment for any requested
 * position.
 */
package com.norlaro.adpater;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norlaro.fragment.OrderFragment;

import java.util.List;

/**
 * One OrderFragment per order-state tab. The page index goes in as "intent_type".
 */
public class OrderPagerAdpater extends FragmentPagerAdapter {
    private final List<String> titles;

    public OrderPagerAdpater(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so a
        // new instance per call is expected; the arguments must be set before the fragment is
        // handed back.
        Fragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The list is kept by reference, not copied, so a caller changing it alters titles and
        // count; a position outside its range throws.
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
