// Stand-in for CleverTap push templates' Utils (not served by Maven Central).
package com.clevertap.pushtemplates;

import android.os.Bundle;

public final class Utils {
  /** A push-template payload names its template under "pt_id". */
  public static boolean isPNFromCleverTap(Bundle extras) {
    return extras != null && extras.containsKey("pt_id");
  }
}
