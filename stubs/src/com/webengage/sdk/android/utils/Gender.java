// Stand-in for WebEngage's Gender (not served by Maven Central).
package com.webengage.sdk.android.utils;

public enum Gender { MALE, FEMALE, OTHER }
