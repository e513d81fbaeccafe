/*
 * Names the channel table's columns and turns a channel-list sort order into an ORDER BY fragment.
 * getChannelOrderBy hands off to buildOrderByClause, which picks a column for the sort order and
 * appends the name of the direction enum from sortOrder.channelSortOrder.
 */
package com.sendbird.android

import com.sendbird.android.ChannelListQuery.ChannelSortOrder

private val CHANNEL_COLUMNS = arrayOf(
    "channel_url",
    "created_at",
    "has_last_message",
    "is_frozen",
    "is_super",
    "is_broadcast",
    "is_public",
    "custom_type",
    "member_count",
    "member_state",
    "channel_name",
    "last_message_ts",
    "synced_range_oldest",
    "synced_range_latest",
    "synced_range_prev_done",
    "serialized_data"
)

/**
 * The subset of columns that holds a channel's synced range bounds, its prev-done flag and its
 * serialized data.
 */
internal val syncedRangeColumns: Array<String> = arrayOf(
    "synced_range_oldest",
    "synced_range_latest",
    "synced_range_prev_done",
    "serialized_data"
)

internal fun getChannelOrderBy(sortOrder: ChannelSortOrder): String {
    return buildOrderByClause(sortOrder)
}

private fun buildOrderByClause(sortOrder: ChannelSortOrder): String {
    val sortOrderValue = sortOrder.channelSortOrder
    return when (sortOrder) {
        ChannelSortOrder.LATEST_LAST_MESSAGE -> {
            val columnName: String = "last_message_ts"
            "$columnName ${sortOrderValue.name}"
        }
        ChannelSortOrder.CHRONOLOGICAL -> {
            val columnName: String = "created_at"
            "$columnName ${sortOrderValue.name}"
        }
        ChannelSortOrder.CHANNEL_NAME_ALPHABETICAL -> {
            val columnName: String = "channel_name"
            "$columnName ${sortOrderValue.name}"
        }
        else -> {
            // Any other sort order falls back to last-message ordering; for a direction whose name
            // is DESC the result is "last_message_ts DESC".
            val columnName: String = "last_message_ts"
            "$columnName ${sortOrderValue.name}"
        }
    }
}
