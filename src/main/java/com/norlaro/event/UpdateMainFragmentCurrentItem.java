/*
 * Carries one integer item index as a serializable event payload, supplied at construction.
 */
package com.norlaro.event;

import java.io.Serializable;

/**
 * 切换主界面FragmentItem
 */
public class UpdateMainFragmentCurrentItem implements Serializable {

    /**
     * The -1 default is always overwritten by the only constructor, so readers see the passed
     * index unless the setter changes it.
     */
    private int mFragmentCurrentItem = -1;
    public UpdateMainFragmentCurrentItem(int item){
        this.mFragmentCurrentItem = item;
    }

    public int getmFragmentCurrentItem() {
        return mFragmentCurrentItem;
    }

    public void setmFragmentCurrentItem(int mFragmentCurrentItem) {
        this.mFragmentCurrentItem = mFragmentCurrentItem;
    }
}
