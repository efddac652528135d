package com.trello.lifecycle;

import java.util.concurrent.CancellationException;

import u2bb.u2bb.u2be.u2c6;
import u2bb.u2bb.u2be.u2c9;

/**
 * Common {@link u2c6} and {@link u2c9} for the Lifecycle library.
 */
final class LifecycleFunctions {

    /**
     * Returns true for an OutsideScopeException, subclasses included. Any other throwable goes to
     * u2bb.u2bb.u2bd.u2bc_2.propagate, and false is returned only if that call returns.
     */
    static final u2c6<Throwable, Boolean> outsideScopeHandler = new u2c6<Throwable, Boolean>() {
        @Override public Boolean apply(Throwable lifecycle) throws Exception {
            return checkOutsideScope(lifecycle);
        }

        public Boolean checkOutsideScope(Throwable lifecycle) throws Exception {
            if (lifecycle instanceof OutsideScopeException) {
                return true;
            }
            u2bb.u2bb.u2bd.u2bc_2.propagate(lifecycle);
            return false;
        }
    };

    /**
     * Unboxes the value, so a null Boolean throws NullPointerException instead of testing false.
     */
    static final u2c9<Boolean> isTrue = new u2c9<Boolean>() {
        @Override public boolean test(Boolean value) throws Exception {
            return isTrueValue(value);
        }

        public boolean isTrueValue(Boolean value) throws Exception {
            return value;
        }
    };

    /**
     * The input is ignored, and each call builds a new CancellationException.
     */
    static final u2c6<Object, u2bb.u2bb.u2bc_2> cancelledSignal = new u2c6<Object, u2bb.u2bb.u2bc_2>() {
        @Override public u2bb.u2bb.u2bc_2 apply(Object ignored) throws Exception {
            return createCancelledSignal(ignored);
        }

        public u2bb.u2bb.u2bc_2 createCancelledSignal(Object ignored) throws Exception {
            return u2bb.u2bb.u2bc_2.ﹶ(new CancellationException());
        }
    };
}
