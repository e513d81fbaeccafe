// Stand-in for the Freshchat support-chat SDK's user record (see Freshchat).
package com.freshchat.consumer.sdk;

public final class FreshchatUser {
  private String firstName = "";
  private String lastName = "";
  private String email = "";
  private String phoneCountryCode = "";
  private String phone = "";

  public FreshchatUser setFirstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public FreshchatUser setLastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public FreshchatUser setEmail(String email) {
    this.email = email;
    return this;
  }

  public FreshchatUser setPhone(String countryCode, String phone) {
    this.phoneCountryCode = countryCode;
    this.phone = phone;
    return this;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getEmail() {
    return email;
  }

  public String getPhone() {
    return phone;
  }

  public String getPhoneCountryCode() {
    return phoneCountryCode;
  }
}
