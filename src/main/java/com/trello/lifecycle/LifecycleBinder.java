package com.trello.lifecycle;

import com.trello.lifecycle.util.Preconditions;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Static helpers that bind streams to a lifecycle.
 */
public class LifecycleBinder {

    /**
     * Binds the given source to a lifecycle.
     */
    public static <T, R> LifecycleTransformer<T> bindToLifecycle(Observable<R> lifecycle) {
        // There is no null check here; the LifecycleTransformer constructor rejects a null
        // lifecycle.
        return new LifecycleTransformer<T>(lifecycle);
    }

    /**
     * Binds the given source to a lifecycle, using correspondingEvents to pick the event
     * that ends it.
     * @throws NullPointerException if lifecycle or correspondingEvents is null.
     */
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, Function<R, R> correspondingEvents) {
        // Both arguments are checked before any stream is built, so a null fails at this call.
        Preconditions.checkNotNull(lifecycle, "lifecycle == null");
        Preconditions.checkNotNull(correspondingEvents, "correspondingEvents == null");
        return bindToLifecycle(shouldTerminate(lifecycle.share(), correspondingEvents));
    }


    /*<R> 生命周期类型*/
    private static <R> Observable<Boolean> shouldTerminate(Observable<R> lifecycle, Function<R, R> correspondingEvents) {
        Observable<Boolean> activityLifecycle = Observable.combineLatest(
                lifecycle.take(1L).map(correspondingEvents),
                lifecycle.skip(1L),
                new io.reactivex.functions.BiFunction<R, R, Boolean>() {
                    // Yields true when the lifecycle event equals the event chosen through
                    // correspondingEvents.
                    @Override public Boolean apply(R correspondingEvent, R lifecycleEvent) throws Exception {
                        return isSameEvent(correspondingEvent, lifecycleEvent);
                    }

                    public Boolean isSameEvent(R correspondingEvent, R lifecycleEvent) throws Exception {
                        // equals is called on lifecycleEvent, so a null lifecycle event throws
                        // NullPointerException; a null corresponding event just gives false.
                        return lifecycleEvent.equals(correspondingEvent);
                    }
                });
        // An OutsideScopeException becomes true through outsideScopeHandler, and isTrue is the
        // test applied after it.
        return activityLifecycle
                .onErrorReturn(LifecycleFunctions.outsideScopeHandler)
                .filter(LifecycleFunctions.isTrue);
    }
}
