package com.trello.lifecycle;

/**
 * Error that the lifecycle handler maps to a terminating signal instead of propagating it.
 */
public class OutsideScopeException extends IllegalStateException {
    /**
     * As an IllegalStateException this is unchecked. outsideScopeHandler recognises it with
     * instanceof, so subclasses are mapped too.
     */
    public OutsideScopeException(String message) {
        super(message);
    }
}
