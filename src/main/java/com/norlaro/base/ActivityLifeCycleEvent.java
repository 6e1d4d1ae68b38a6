/*
 * Lists the activity lifecycle stages; BaseActivity's lifecycle subject carries these values.
 */
package com.norlaro.base;

/**
 * <p>描述：生命周期状态</p>
 */

public enum ActivityLifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
