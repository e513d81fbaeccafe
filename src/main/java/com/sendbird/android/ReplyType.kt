/*
 * Maps reply-type strings to constants; unknown strings fall back to NONE.
 */
package com.sendbird.android

enum class ReplyType(val value: String) {
    NONE("none"),
    ALL("all"),
    ONLY_REPLY_TO_CHANNEL("only_reply_to_channel");

    companion object {
        @JvmStatic
        fun from(value: String): ReplyType = values().find { it.value == value } ?: NONE
    }
}
