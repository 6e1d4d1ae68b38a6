/*
 * Holds one integer, zero until set, since no constructor assigns it.
 */
package com.norlaro.event;

import java.io.Serializable;

public class NavigationBarChangeEvent implements Serializable {
    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    int what;
}
