/*
 * Carries one boolean flag as a serializable event payload.
 */
package com.norlaro.event;

import java.io.Serializable;

public class UpdateJPushEvent implements Serializable {
    private boolean jpushtype = false;
    /**
     * The boxed argument is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public UpdateJPushEvent(Boolean b){
        jpushtype = b;
    }

    public boolean isJpushtype() {
        return jpushtype;
    }

    public void setJpushtype(boolean jpushtype) {
        this.jpushtype = jpushtype;
    }
}
