/*
 * Callback passing a clicked view plus any number of untyped extra values.
 */
package com.norlaro.interfice;

import android.view.View;

public interface ListenerCallBack {
    void onClicked(View v, Object... t);
}
