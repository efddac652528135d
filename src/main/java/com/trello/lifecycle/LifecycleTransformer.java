package com.trello.lifecycle;

import com.trello.lifecycle.util.Preconditions;

import u2bb.u2bb.u1d35;
import u2bb.u2bb.u1d54;
import u2bb.u2bb.u1d62;
import u2bb.u2bb.u2d1;
import u2bb.u2bb.u5d9;
import u2bb.u2bb.u640;

/**
 * Transformer that ties the upstream to the given lifecycle {@code observable}.
 */
public final class LifecycleTransformer<T> implements u640<T, T>, u1d62<T, T> {
    /**
     * Equality and hashCode depend only on this field, so two transformers over the same
     * observable compare equal.
     */
    final u2d1<?> observable;

    LifecycleTransformer(u2d1<?> observable) {
        // A null observable is rejected at construction, so the methods below never see null.
        Preconditions.checkNotNull(observable, "observable == null");
        this.observable = observable;
    }

    @Override public u5d9<T> ʻ( u2d1<T> upstream) {
        return upstream.ʽ(observable);
    }

    @Override public u1d54<T> apply(u1d35<T> upstream) {
        return upstream.ʼ(observable.ᵢˆ());
    }

    @Override public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        // The class is final, so this exact-class test matches the same instances that instanceof
        // would.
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
