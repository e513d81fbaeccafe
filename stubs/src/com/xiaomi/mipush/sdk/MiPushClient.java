// Stand-in for Xiaomi's push client (not served by Maven Central): records the region and app.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import com.xiaomi.channel.commonutils.android.Region;

public final class MiPushClient {
  public static Region region;
  public static String appId;

  public static void setRegion(Region r) {
    region = r;
  }

  public static void registerPush(Context context, String id, String key) {
    appId = id;
  }
}
