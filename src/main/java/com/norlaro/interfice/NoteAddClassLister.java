/*
 * Callback returning a position, a name and a colour string through returndata.
 */
package com.norlaro.interfice;

public interface NoteAddClassLister {
    void returndata(int position, String name, String colour);
}
