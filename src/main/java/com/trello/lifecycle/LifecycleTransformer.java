/*
 * Cuts an Observable or a Single off as soon as the held lifecycle Observable emits any item. An
 * Observable upstream gets takeUntil on the lifecycle directly. A Single upstream gets takeUntil
 * on the lifecycle's first item or error. Equality, hashing and toString depend only on the held
 * observable, so two transformers over the same lifecycle stream compare equal.
 */
package com.trello.lifecycle;

import com.trello.lifecycle.util.Preconditions;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Transformer that ties the upstream to the given lifecycle {@code observable}.
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {
    final Observable<?> observable;

    LifecycleTransformer(Observable<?> observable) {
        Preconditions.checkNotNull(observable, "observable == null");
        this.observable = observable;
    }

    @Override public ObservableSource<T> apply( Observable<T> upstream) {
        return upstream.takeUntil(observable);
    }

    @Override public SingleSource<T> apply(Single<T> upstream) {
        // firstOrError turns the lifecycle into a Single; if that first item arrives before the
        // upstream succeeds, the Single ends with CancellationException and not a value.
        return upstream.takeUntil(observable.firstOrError());
    }

    @Override public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LifecycleTransformer<?> that = (LifecycleTransformer<?>) o;

        return observable.equals(that.observable);
    }

    @Override public int hashCode() {
        return observable.hashCode();
    }

    @Override public String toString() {
        return "LifecycleTransformer{" + "observable=" + observable + '}';
    }
}
