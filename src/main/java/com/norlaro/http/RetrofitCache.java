/*
 * Puts a Hawk-backed cache in front of a network Observable: reads may be answered from the value
 * stored under the key, and network results may be written back under that key.
 */
package com.norlaro.http;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RetrofitCache {

    public static <T>  Observable<T> load(final String cacheKey, Observable<T> network, boolean isSaveCache, boolean isReadCache) {
        //读取缓存
        Observable cache = Observable.create((ObservableOnSubscribe<T>) emitter -> {
            T data = (T) Hawk.get(cacheKey);
            // Emitting without completing is enough, because firstElement takes this value and
            // disposes before the network stream is subscribed; on a miss, completion lets concat
            // move on to the network.
            if (data != null) {
                emitter.onNext(data);
            } else {
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        //保存到磁盘
        if (isSaveCache) {
            network = network.map((Function<T, T>) o -> {
                Hawk.put(cacheKey,o);
                return o;
            });
        }
        // When isReadCache is true the stored value is not consulted and only the network stream
        // is returned.
        if (isReadCache) {
            return network;
        }
        return Observable.concat(cache, network).firstElement().toObservable();
    }

}
