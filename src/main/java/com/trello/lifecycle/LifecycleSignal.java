/*
 * Contract for building a LifecycleTransformer for any element type.
 */
package com.trello.lifecycle;

public interface LifecycleSignal<E> {
    <T> LifecycleTransformer<T> createTransformer();
}
