/*
 * Observer of StatusCode replies that pairs a request with an optional loading dialog. Callers
 * call showProgressDialog themselves. The dialog closes on onNext, onError or onComplete, and
 * subclasses receive the reply through _onNext or an error message through _onError. Cancelling
 * the dialog disposes the subscription saved in onSubscribe.
 */
package com.norlaro.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.norlaro.bean.StatusCode;
import com.norlaro.until.LoadingDialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a loading dialog only for a live Activity context; a Service or Application context
 * shows none. Cancelling the dialog disposes the request.
 */
public abstract class ProgressSubscriber<T> implements Observer<StatusCode<T>>, ProgressCancelListener {

    private final Context context;
    private Dialog dialog;
    /**
     * Saved from onSubscribe so a cancelled dialog can stop the request.
     */
    private Disposable disposable;

    public ProgressSubscriber(Context context) {
        this.context = context;
    }

    public void showProgressDialog() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // The dialog is built once and reused while it lives; dismissProgressDialog nulls it so
        // the next show builds a new one.
        if (dialog == null) {
            dialog = LoadingDialogUtils.createLoadingDialog(context, "");
            // Back press or an outside touch cancels the dialog, which routes into
            // onCancelProgress and disposes the request.
            dialog.setOnCancelListener(d -> onCancelProgress());
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
        // dialog is non-null only if showProgressDialog created it, which needs an Activity
        // context, so this cast holds. A destroyed Activity is skipped because closing its dialog
        // then is not needed.
        if (dialog != null && !((Activity) context).isDestroyed()) {
            LoadingDialogUtils.closeDialog(dialog);
        }
        // Nulled either way, so onNext followed by onComplete closes only once and the second call
        // does nothing.
        dialog = null;
    }

    @Override
    public void onCancelProgress() {
        // disposable is still null if cancel comes before onSubscribe. After dispose no further
        // events arrive, so neither _onNext nor _onError runs for a cancelled request.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        dismissProgressDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(StatusCode<T> t) {
        // Dismissed before _onNext so the dialog is gone even if the subclass handler throws.
        dismissProgressDialog();
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        e.printStackTrace();
        if (e instanceof ApiException) {
            _onError(e.getMessage());
        } else {
            // Any other failure, such as an IOException from a dropped connection, is reported
            // with the message ApiException builds for code 5000.
            _onError(new ApiException(5000, null).getMessage());
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    protected abstract void _onNext(StatusCode<T> t);

    protected abstract void _onError(String message);
}
