// Stand-in for CleverTap push templates' TemplateRenderer (not served by Maven Central): hands the
// payload to the CleverTap stand-in's notification rendering.
package com.clevertap.pushtemplates;

import android.content.Context;
import android.os.Bundle;
import com.clevertap.android.sdk.CleverTapAPI;

public final class TemplateRenderer {
  public static void createNotification(Context context, Bundle extras) {
    CleverTapAPI.createNotification(context, extras);
  }
}
