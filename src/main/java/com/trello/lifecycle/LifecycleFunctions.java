/*
 * Holds shared, stateless RxJava callbacks for the lifecycle classes.
 * LifecycleBinder.shouldTerminate applies outsideScopeHandler and then isTrue, so an
 * OutsideScopeException becomes a true "end now" signal and false values are dropped.
 * cancelledSignal ignores its input and yields a failing Completable.
 */
package com.trello.lifecycle;

import java.util.concurrent.CancellationException;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Common {@link Function} and {@link Predicate} for the Lifecycle library.
 */
final class LifecycleFunctions {

    /**
     * Returns true for an OutsideScopeException, subclasses included. Any other throwable goes to
     * io.reactivex.exceptions.Exceptions.propagate, and false is returned only if that call returns.
     */
    static final Function<Throwable, Boolean> outsideScopeHandler = new Function<Throwable, Boolean>() {
        @Override public Boolean apply(Throwable throwable) throws Exception {
            return checkOutsideScope(throwable);
        }

        public Boolean checkOutsideScope(Throwable throwable) throws Exception {
            if (throwable instanceof OutsideScopeException) {
                return true;
            }
            io.reactivex.exceptions.Exceptions.propagate(throwable);
            return false;
        }
    };

    /**
     * Returns the unboxed value, so a null Boolean throws NullPointerException inside filter and
     * reaches the stream as an error.
     */
    static final Predicate<Boolean> isTrue = new Predicate<Boolean>() {
        @Override public boolean test(Boolean value) throws Exception {
            return isTrueValue(value);
        }

        public boolean isTrueValue(Boolean value) throws Exception {
            return value;
        }
    };

    /**
     * Each apply call ignores its argument and builds a new CancellationException inside a fresh
     * Completable.error, so subscribers get that error and never complete.
     */
    static final Function<Object, io.reactivex.Completable> cancelledSignal = new Function<Object, io.reactivex.Completable>() {
        @Override public io.reactivex.Completable apply(Object ignored) throws Exception {
            return createCancelledSignal(ignored);
        }

        public io.reactivex.Completable createCancelledSignal(Object ignored) throws Exception {
            return io.reactivex.Completable.error(new CancellationException());
        }
    };
}
