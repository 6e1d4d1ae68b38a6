// Stand-in replacement of the ImageWatcher library's helper, written for this project.
package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;

/** Puts an ImageWatcher over the activity's content when show is called. */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher watcher;
    private int statusBarHeight;
    private int errorImageRes;
    private ImageWatcher.OnStateChangedListener stateListener;
    private ImageWatcher.LoadingUIProvider loadingUIProvider;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        stateListener = listener;
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider provider) {
        loadingUIProvider = provider;
        return this;
    }

    public void show(List<Uri> urlList, int initPos) {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            watcher.setLoader(loader);
            watcher.setPadding(0, statusBarHeight, 0, 0);
            watcher.setErrorImageRes(errorImageRes);
            watcher.setOnStateChangedListener(stateListener);
            watcher.setLoadingUIProvider(loadingUIProvider);
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.addView(watcher, new ViewGroup.LayoutParams(-1, -1));
        }
        watcher.show(urlList, initPos);
    }
}
