/*
 * Supplies the book detail tabs. Only the first page is offered until both user info and book data
 * are present and the user may see a VIP book. Then three pages are offered. Each setter calls
 * notifyDataSetChanged so the pager recounts its pages. Created fragments receive the book under
 * "intent_data", and the third fragment also gets the back-to-top runnable.
 */
package com.norlaro.adpater;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.fragment.BookdetailFragment_2;
import com.norlaro.fragment.BookdetailFragment_3;
import com.norlaro.fragment.BooksdetailFragment_1;

/**
 * 书籍详情的 tab 适配器
 */

public class BooksDetailPagerAdpater extends FragmentPagerAdapter {


    private BookDetailBean beandata; //书籍详情数据
    private LoginUserBean userInfo; //登录用户数据

    public BooksDetailPagerAdpater(FragmentManager fm) {
        super(fm);
    }

    public BooksDetailPagerAdpater(FragmentManager fm, BookDetailBean beandata, LoginUserBean userInfo) {
        super(fm);
        this.beandata = beandata;
        this.userInfo = userInfo;
    }

    public BooksDetailPagerAdpater(FragmentManager fm, LoginUserBean userInfo) {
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

    /**
     * The runnable is handed over only when the third fragment is created, so it must be set
     * before that page is first built; a later call does not reach a fragment that already exists.
     */
    private Runnable backToTop;

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new BooksdetailFragment_1();
                break;
            case 1:
                fragment = new BookdetailFragment_2();
                break;
            case 2:
                fragment = new BookdetailFragment_3();
                ((BookdetailFragment_3) fragment).setBackTopRunnable(backToTop);
                break;
        }
        // Without book data no arguments are attached, which only happens while getCount limits
        // the pager to page 0.
        if (beandata != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", beandata);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The null checks come before the VIP check, so getIsVip is never called on a null object.
        // Example: a book with isVip 1 and a user with isVip 0 gives 1 page; a user with isVip 1
        // gives 3.
        int count = 3;
        if (userInfo == null) {  //说明当前用户没有登录
            count = 1;
        } else if (beandata == null) {  //说明书的数据还没请求回来
            count = 1;
        }else if(beandata.getIsVip() == 1 && userInfo.getIsVip() == 0){ //不是vip 查看vip书籍
            count = 1;
        }
        return count;
    }

    public void setBackToTop(Runnable run) {
        this.backToTop = run;
    }

}
