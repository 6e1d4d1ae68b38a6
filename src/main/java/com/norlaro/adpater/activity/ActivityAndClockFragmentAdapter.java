/*
 * Pages a ViewPager through a caller-supplied list of BaseFragment instances, giving
 * FragmentPagerAdapter the fragment at each index; the list is kept by reference, not copied.
 */
package com.norlaro.adpater.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norlaro.base.BaseFragment;
import com.norlaro.interfice.UpdateFlage;

import java.util.List;

public class ActivityAndClockFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private UpdateFlage.Type type;

    public ActivityAndClockFragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentLists) {
        super(fm);
        this.fragments = fragmentLists;
    }

    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for an index into it.
        return fragments != null ? fragments.size() : 0;
    }
}
