/*
 * Single callback invoked when a progress display is cancelled.
 */
package com.norlaro.http;

public interface ProgressCancelListener {
    void onCancelProgress();
}
