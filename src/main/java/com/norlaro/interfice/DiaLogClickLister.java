/*
 * Callback with one method, Onclick, that takes no arguments.
 */
package com.norlaro.interfice;

public interface DiaLogClickLister {
    void Onclick();
}
