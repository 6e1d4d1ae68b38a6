/*
 * Supplies ViewPager pages, one for each classify entry in the list passed in. Each page is a new
 * FragmentHomeBookList that receives its entry as a serializable argument. The tab title is the
 * entry's classify name.
 */
package com.norlaro.adpater;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.norlaro.bean.HomeClassifyBean;
import com.norlaro.fragment.FragmentHomeBookList;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdpater extends FragmentPagerAdapter {
    private List<HomeClassifyBean> titles = new ArrayList<>();

    public HomePagerAdpater(FragmentManager fm, List<HomeClassifyBean> intent_data) {
        super(fm);
        titles = intent_data;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment yet for that position,
        // so this argument is built once per page. The entry is stored under the key
        // "intent_data".
        Fragment fragment = new FragmentHomeBookList();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", titles.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty name gives an empty title instead of null.
        return StringUtils.isEmpty(titles.get(position).getClassifyName()) ? "" : titles.get(position).getClassifyName();
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
