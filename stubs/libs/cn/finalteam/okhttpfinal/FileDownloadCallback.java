// Stand-in replacement of the OkHttpFinal library's download callback, written for this project.
package cn.finalteam.okhttpfinal;

/** Called on the main thread; override what you need. progress is 0..100, networkSpeed in bytes/s. */
public class FileDownloadCallback {
    public void onStart() {
    }

    public void onProgress(int progress, long networkSpeed) {
    }

    public void onFailure() {
    }

    public void onDone() {
    }
}
