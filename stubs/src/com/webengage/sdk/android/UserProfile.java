// Stand-in for WebEngage's UserProfile (not served by Maven Central).
package com.webengage.sdk.android;

import com.webengage.sdk.android.utils.Gender;

public final class UserProfile {
  public final String phone, firstName, lastName, email, birthDate;
  public final Gender gender;

  UserProfile(Builder b) {
    phone = b.phone; firstName = b.firstName; lastName = b.lastName; email = b.email; birthDate = b.birthDate; gender = b.gender;
  }

  public static final class Builder {
    String phone, firstName, lastName, email, birthDate;
    Gender gender;

    public Builder setPhoneNumber(String v) { phone = v; return this; }
    public Builder setFirstName(String v) { firstName = v; return this; }
    public Builder setLastName(String v) { lastName = v; return this; }
    public Builder setEmail(String v) { email = v; return this; }
    public Builder setGender(Gender v) { gender = v; return this; }
    public Builder setBirthDate(String v) { birthDate = v; return this; }
    public UserProfile build() { return new UserProfile(this); }
  }
}
