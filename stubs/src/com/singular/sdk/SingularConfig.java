// Stand-in for Singular's SingularConfig (not served by Maven Central).
package com.singular.sdk;

public final class SingularConfig {
  public final String apiKey, secret;
  public String customUserId;

  public SingularConfig(String apiKey, String secret) {
    this.apiKey = apiKey;
    this.secret = secret;
  }

  public SingularConfig withCustomUserId(String id) {
    customUserId = id;
    return this;
  }
}
