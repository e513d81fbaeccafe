// Stand-in for Firebase's FirebaseApp (firebase-common is not served by Maven Central).
package com.google.firebase;

import android.content.Context;

/**
 * initializeApp always succeeds here, reading no options; Firebase's returns null without them.
 */
public final class FirebaseApp {
  private static FirebaseApp instance;
  private final Context context;

  private FirebaseApp(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseApp initializeApp(Context context) {
    if (instance == null) instance = new FirebaseApp(context.getApplicationContext());
    return instance;
  }

  public static synchronized FirebaseApp getInstance() {
    if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
    return instance;
  }

  public Context getApplicationContext() {
    return context;
  }
}
