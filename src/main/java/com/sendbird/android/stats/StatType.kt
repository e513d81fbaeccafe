/*
 * Kinds of statistics; each value is the string written as stat_type.
 */
package com.sendbird.android.stats

internal enum class StatType(
    val value: String
) {
    API_RESULT("api:result"),

    WS_CONNECT("ws:connect");
}
