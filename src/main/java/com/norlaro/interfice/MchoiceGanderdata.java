/*
 * Callback handing the implementer one chosen String through choucetext.
 */
package com.norlaro.interfice;

public interface MchoiceGanderdata {
    void choucetext(String choice);
}
