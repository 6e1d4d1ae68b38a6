/*
 * Callback passing a view and an int position through its single Onclick method.
 */
package com.norlaro.interfice;

import android.view.View;

public interface ListOnLongClick {
    void Onclick(View v, int position);
}
