/*
 * Feeds a two-page pager, where position 0 builds a new HomeFragment and position 1 builds a new
 * UserFragment.
 */
package com.norlaro.adpater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norlaro.fragment.HomeFragment;
import com.norlaro.fragment.UserFragment;

public class MainPagerAdpater extends FragmentPagerAdapter {

    public MainPagerAdpater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new UserFragment();

        }
        // Reached only for positions other than 0 and 1, which getCount keeps the pager from
        // asking for.
        return null;

    }

    @Override
    public int getCount() {
        return 2;
    }
}
