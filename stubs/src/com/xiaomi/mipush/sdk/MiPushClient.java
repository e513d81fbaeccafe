// Stand-in for Xiaomi's push client (not served by Maven Central): records the region and app, and
// the registration id that the push service hands back (through PushMessageReceiver) once registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import com.xiaomi.channel.commonutils.android.Region;

public final class MiPushClient {
  public static Region region;
  public static String appId;
  static String regId;

  public static void setRegion(Region r) {
    region = r;
  }

  public static void registerPush(Context context, String id, String key) {
    appId = id;
  }

  /** The id the push service registered this app under; null until it has answered the registration. */
  public static String getRegId(Context context) {
    return regId;
  }
}
