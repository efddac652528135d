/*
 * Carries one piece of text, stored as given, for posting as an event.
 */
package com.zenririx.jiankanghui.model.push;

public class TextEvent {
    private CharSequence text;

    public TextEvent(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
