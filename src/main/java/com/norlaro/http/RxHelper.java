package com.norlaro.http;

import com.norlaro.base.ActivityLifeCycleEvent;
import com.norlaro.bean.StatusCode;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class RxHelper {

    /**
     * Raw on purpose: callers compose it onto any Api observable, with or without a type argument.
     */
    public static <T> ObservableTransformer getObservaleTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes replies with status 0, turns any other status into an ApiException, and ends the
     * stream when the lifecycle emits the given event.
     */
    public static ObservableTransformer handleResult(final ActivityLifeCycleEvent event,
                                                     final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        return upstream -> ((Observable<StatusCode>) upstream)
                .flatMap(code -> code.getStatus() == 0 ? Observable.just(code)
                        : Observable.<StatusCode>error(new ApiException(code.getStatus(), code)))
                .takeUntil(lifecycleSubject.filter(e -> e == event));
    }
}
