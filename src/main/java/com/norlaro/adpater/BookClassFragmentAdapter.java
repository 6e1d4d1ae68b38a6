/*
 * Feeds a ViewPager from a ready-made list of fragments, with tab titles from a second list
 * matched by index.
 */
package com.norlaro.adpater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norlaro.base.BaseFragment;
import com.norlaro.interfice.UpdateFlage;

import java.util.List;

/**
 * 书籍和分类的 fragment 的 adapter
 */
public class BookClassFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> bookClassBeans;
    private UpdateFlage.Type type;

    public BookClassFragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments =fragments;
        this.bookClassBeans = titles;
    }

    public void setType(UpdateFlage.Type type){
        this.type = type;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so no page or title is requested.
        return fragments != null ? fragments.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read at the same index as the fragments, so the title list must have at least
        // as many entries as the fragment list.
        return bookClassBeans.get(position);
    }
}
