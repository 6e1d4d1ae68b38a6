/*
 * Supplies a ViewPager with a caller-owned list of InvitationImageFragment pages, returning the
 * fragment stored at each index. The list is kept by reference, not copied, and a null list gives
 * zero pages.
 */
package com.norlaro.adpater.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norlaro.fragment.InvitationImageFragment;

import java.util.List;

public class InvitationImageAdapter extends FragmentPagerAdapter {

    List<InvitationImageFragment> fragments;

    public InvitationImageAdapter(@NonNull FragmentManager fm, List<InvitationImageFragment> list) {
        super(fm);
        this.fragments = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
