// Stand-in for Xiaomi push's message (not served by Maven Central): the content of a pass-through
// message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
  private final String content;

  public MiPushMessage(String content) {
    this.content = content;
  }

  public String getContent() {
    return content;
  }
}
