/*
 * Throws NullPointerException with the given message for a null reference and otherwise returns
 * the reference unchanged.
 */
package com.trello.lifecycle.util;

public final class Preconditions {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference==null){
            throw new NullPointerException(message);
        }
        return reference;
    }
}
