/*
 * Holds five flags that choose which optional parts of a message payload to request, and writes
 * each true one into a request parameter map as "true". Instances come from the Builder or
 * allEnabled and can be copied with clone. After creation, only the reactions flag can change,
 * through a package-private setter.
 */
package com.sendbird.android;

import java.util.Map;

public final class MessagePayloadFilter {
  private boolean includeMetaArray;
  private boolean includeReactions;
  private boolean includeParentMessageInfo;
  private boolean includeThreadInfo;
  private boolean includePollDetails;

  private MessagePayloadFilter(
      boolean includeMetaArray, boolean includeReactions,
      boolean includeParentMessageInfo, boolean includeThreadInfo,
      boolean includePollDetails
  ) {
    this.includeMetaArray = includeMetaArray;
    this.includeReactions = includeReactions;
    this.includeParentMessageInfo = includeParentMessageInfo;
    this.includeThreadInfo = includeThreadInfo;
    this.includePollDetails = includePollDetails;
  }

  /**
   * Turns on all five flags, including meta array and poll details, which the Builder cannot set.
   */
  static MessagePayloadFilter allEnabled() {
    return new MessagePayloadFilter(true, true, true, true, true);
  }

  /**
   * Only adds keys: a false flag writes nothing rather than "false", so a key already in the map
   * stays. With only reactions and thread info on, exactly include_reactions and
   * include_thread_info are put.
   */
  void putParams(Map<String, String> params) {
    if (this.includeMetaArray)
      params.put("with_sorted_meta_array", String.valueOf(true));

    if (this.includeReactions)
      params.put("include_reactions", String.valueOf(true));

    if (this.includeThreadInfo)
      params.put("include_thread_info", String.valueOf(true));

    if (this.includeParentMessageInfo)
      params.put("include_parent_message_info", String.valueOf(true));

    if (this.includePollDetails)
      params.put("include_poll_details", String.valueOf(true));
  }

  /**
   * Builds a new instance with the same five flags, so a later setIncludeReactions on the copy
   * leaves the original unchanged.
   */
  @Override
  public MessagePayloadFilter clone() {
    return new MessagePayloadFilter(
        this.includeMetaArray, this.includeReactions, this.includeParentMessageInfo,
        this.includeThreadInfo, this.includePollDetails
    );
  }

  void setIncludeReactions(boolean includeReactions) {
    this.includeReactions = includeReactions;
  }

  public boolean getIncludeMetaArray() {
    return includeMetaArray;
  }

  public boolean getIncludeParentMessageInfo() {
    return includeParentMessageInfo;
  }

  public boolean getIncludePollDetails() {
    return includePollDetails;
  }

  public boolean getIncludeReactions() {
    return includeReactions;
  }

  public boolean getIncludeThreadInfo() {
    return includeThreadInfo;
  }

  @Override
  public String toString() {
    return "MessagePayloadFilter{" +
        "includeMetaArray=" + includeMetaArray +
        ", includeReactions=" + includeReactions +
        ", includeParentMessageInfo=" + includeParentMessageInfo +
        ", includeThreadInfo=" + includeThreadInfo +
        ", includePollDetails=" + includePollDetails + "}";
  }

  /**
   * Every flag starts false and only three have setters, so a built filter always has meta array
   * and poll details off.
   */
  public static final class Builder {
    private boolean includeMetaArray = false;
    private boolean includeReactions = false;
    private boolean includeThreadInfo = false;
    private boolean includePollDetails = false;
    private boolean includeParentMessageInfo = false;

    public MessagePayloadFilter build() {
      // Arguments follow the constructor's order, with parent message info third, not the order in
      // which these fields are declared.
      return new MessagePayloadFilter(
          includeMetaArray, includeReactions, includeParentMessageInfo, includeThreadInfo,
          includePollDetails
      );
    }

    public Builder setIncludeParentMessageInfo(boolean includeParentMessageInfo) {
      this.includeParentMessageInfo = includeParentMessageInfo;
      return this;
    }

    public Builder setIncludeReactions(boolean includeReactions) {
      this.includeReactions = includeReactions;
      return this;
    }

    public Builder setIncludeThreadInfo(boolean includeThreadInfo) {
      this.includeThreadInfo = includeThreadInfo;
      return this;
    }
  }
}
