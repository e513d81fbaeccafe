// Stand-in for the Freshchat support-chat SDK's exception for calls made in the wrong state.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends RuntimeException {
  public MethodNotAllowedException(String message) {
    super(message);
  }
}
