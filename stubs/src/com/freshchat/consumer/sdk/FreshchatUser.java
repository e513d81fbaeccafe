// Stand-in for Freshchat's FreshchatUser (not served by Maven Central).
package com.freshchat.consumer.sdk;

public final class FreshchatUser {
  public String firstName, lastName, email, phoneCountryCode, phone;

  public FreshchatUser setFirstName(String v) { firstName = v; return this; }
  public FreshchatUser setLastName(String v) { lastName = v; return this; }
  public FreshchatUser setEmail(String v) { email = v; return this; }
  public FreshchatUser setPhone(String countryCode, String v) { phoneCountryCode = countryCode; phone = v; return this; }
}
