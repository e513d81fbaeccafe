/*
 * Maps two restriction names to constants; from returns null for any other string.
 */
package com.sendbird.android

internal enum class RestrictionType(val value: String) {
    MUTED("muted"),
    BANNED("banned");

    companion object {
        @JvmStatic
        fun from(value: String): RestrictionType? = values().find { it.value == value }
    }
}
