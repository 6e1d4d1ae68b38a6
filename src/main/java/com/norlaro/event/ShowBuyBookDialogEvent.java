/*
 * Has no fields, so only the instance's type conveys anything.
 */
package com.norlaro.event;

public class ShowBuyBookDialogEvent{

    public ShowBuyBookDialogEvent() {
    }
}
