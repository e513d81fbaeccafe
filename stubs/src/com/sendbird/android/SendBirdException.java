// Stand-in for the SendBird chat SDK's error type (not served by a public registry).
package com.sendbird.android;

public class SendBirdException extends Exception {
    public SendBirdException(String message) {
        super(message);
    }
}
