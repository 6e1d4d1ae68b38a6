/*
 * Callback reporting a clicked list item as its view and position.
 */
package com.norlaro.interfice;

import android.view.View;

public interface ListOnClickLister {
    void ItemOnclick(View v, int position);
}
