// Stand-in for Xiaomi push's command result (not served by Maven Central): a command ("register", ...),
// its result code (0 is success) and its arguments.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
  private final String command;
  private final long resultCode;
  private final List<String> commandArguments;

  public MiPushCommandMessage(String command, long resultCode, String... arguments) {
    this.command = command;
    this.resultCode = resultCode;
    this.commandArguments = Arrays.asList(arguments);
  }

  public String getCommand() {
    return command;
  }

  public long getResultCode() {
    return resultCode;
  }

  public List<String> getCommandArguments() {
    return commandArguments;
  }
}
