/*
 * Supplies the tabs of the book detail screen: a description page, a reader page and a third
 * detail page, created fresh in getItem. Only the first page is offered until both the user info
 * and the book data are set. Then all three are offered. Each setter calls notifyDataSetChanged so
 * the pager picks up the new page count. When book data exists, each created fragment receives it
 * under the "intent_data" key.
 */
package com.norlaro.adpater;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.fragment.BookDetailDescribeFragment;
import com.norlaro.fragment.BookDetailReaderFragment;
import com.norlaro.fragment.BookDetailSpotFragment;

/**
 * 改版后的书籍详情适配器
 */

public class BookDetailPagerAdpaterNew extends FragmentPagerAdapter {
    private BookDetailBean beandata; //书籍详情数据
    private LoginUserBean userInfo; //登录用户数据

    public BookDetailPagerAdpaterNew(FragmentManager fm) {
        super(fm);
    }

    public BookDetailPagerAdpaterNew(FragmentManager fm, BookDetailBean beandata, LoginUserBean userInfo) {
        super(fm);
        this.beandata = beandata;
        this.userInfo = userInfo;
    }

    public BookDetailPagerAdpaterNew(FragmentManager fm, LoginUserBean userInfo) {
        super(fm);
        this.userInfo = userInfo;
    }

    public void setUserInfo(LoginUserBean userInfo) {
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    public void setBeandata(BookDetailBean beandata) {
        this.beandata = beandata;
        notifyDataSetChanged();
    }

    private Runnable backToTop;

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new BookDetailDescribeFragment(); // 书籍详情
                break;
            case 1:
                fragment = new BookDetailReaderFragment(); //阅读页面
                break;
            case 2:
                fragment = new BookDetailSpotFragment();
                break;
        }
        // Without book data the fragment gets no arguments at all. This case only arises for page
        // 0, since getCount offers one page until the data is set.
        if (beandata != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", beandata);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Worked cases: user null gives 1 page; user set with book null gives 1; both set give 3.
        int count = 3;
        if (userInfo == null) {  //说明当前用户没有登录
            count = 1;
        }else if(beandata == null){
            count = 1;
        }
        return count;
    }

    public void setBackToTop(Runnable run) {
        this.backToTop = run;
    }
}
