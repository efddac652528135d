// Stand-in for the Getui push SDK's notification message (a notification shown or clicked); this
// stand-in never produces one, the class exists for GTIntentService's callbacks.
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private final String content;

    public GTNotificationMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
