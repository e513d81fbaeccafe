// Stand-in for Xiaomi push's receiver base (not served by Maven Central): the push service's
// broadcast carries either a command result or a pass-through message, which it hands to the
// app's subclass. A successful "register" result stores the registration id first (getRegId).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
  public static final String EXTRA_COMMAND = "key_command";
  public static final String EXTRA_MESSAGE = "key_message";

  @Override
  public final void onReceive(Context context, Intent intent) {
    MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND);
    MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
    if (command != null) {
      if ("register".equals(command.getCommand()) && command.getResultCode() == 0
          && !command.getCommandArguments().isEmpty()) {
        MiPushClient.regId = command.getCommandArguments().get(0);
      }
      onCommandResult(context, command);
    }
    if (message != null) onReceivePassThroughMessage(context, message);
  }

  public void onCommandResult(Context context, MiPushCommandMessage message) {
  }

  public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
  }
}
