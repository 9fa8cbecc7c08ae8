/*
 * Supplies the transformer that API calls chain through. It checks the response code in each
 * BaseResult, passes successful results on, turns failures into ApiException, and delivers results
 * on the Android main thread. Subscription and the code check run on IO threads, so only the
 * observer callbacks run on the main thread.
 */
package com.ralvivik.fbdstore.config;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.ralvivik.fbdstore.entity.BaseResult;

public class RxHelper {

    public static <T extends BaseResult> ObservableTransformer<T, T> resultTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .observeOn(Schedulers.io())
                        .flatMap(new Function<T, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(T result) throws Exception {
                                // A missing code counts as failure with the fixed code 9999;
                                // comparing it with equals below would otherwise throw a
                                // NullPointerException.
                                if (result.getResponseStatus().getCode() == null) {
                                    return Observable.error(new ApiException("9999", "未知异常"));
                                }
                                // Only 0000 counts as success. Any other code, say 1001, becomes
                                // an ApiException carrying that code and the server message, which
                                // BaseObserver then passes to onErrorMessage and broadcasts.
                                return result.getResponseStatus().getCode().equals("0000") ?
                                        wrapData(result) :
                                        Observable.error(new ApiException(result.getResponseStatus().getCode(), result.getResponseStatus().getMessage()));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same as resultTransformer: IO to the main thread, with the code check its callers rely on
     * (their onSuccess reads data that only a 0000 reply carries).
     */
    public static <T extends BaseResult> ObservableTransformer<T, T> observableIO2Main() {
        return resultTransformer();
    }

    /**
     * Wraps a value in an Observable so flatMap can return it; it emits at most one item and then
     * completes.
     */
    public static <T> Observable<T> wrapData(final T data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                // Null data gets only the onComplete() call and no onNext(...) call, so no null is
                // passed on.
                if (data != null) {
                    e.onNext(data);
                    e.onComplete();
                } else {
                    e.onComplete();
                }
            }
        });
    }
}
