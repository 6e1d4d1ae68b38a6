/*
 * Callback with a single method that passes an int choice and a String content to the implementer.
 */
package com.norlaro.interfice;

public interface AddNoteLister {
    void onclickdata(int choice, String content);
}
