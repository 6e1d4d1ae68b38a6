/*
 * Listener for upload progress as a percentage, for failure and for completion.
 */
package com.norlaro.http;

public interface UploadCallbacks {
    void onProgressUpdate(int percentage);

    void onError();

    void onFinish();
}
