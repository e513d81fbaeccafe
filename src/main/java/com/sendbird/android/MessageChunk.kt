/*
 * Tracks one contiguous, inclusive span of message creation timestamps, plus a flag for whether
 * messages before the span's start have been synced. fromMessages builds a chunk from a list. Each
 * chunk answers point and list containment checks. mergeWith absorbs an overlapping chunk by
 * widening to the union and keeping the flag of whichever chunk starts earlier.
 */
package com.sendbird.android

import com.sendbird.android.LogCategory
import com.sendbird.android.Logger
import kotlin.math.max
import kotlin.math.min

internal class MessageChunk(rangeStart: Long, rangeEnd: Long, prevSyncDone: Boolean) {
    var rangeStart = rangeStart
        private set
    var rangeEnd = rangeEnd
        private set
    var prevSyncDone = prevSyncDone

    companion object Factory {
        /**
         * Reads only the first and last messages, so the list must be ordered by createdAt,
         * ascending or descending; an empty list yields null.
         */
        fun fromMessages(messages: List<BaseMessage>, nextSyncDone: Boolean = true): MessageChunk? {
            return if (messages.isEmpty()) {
                null
            } else {
                MessageChunk(
                    min(messages.first().createdAt, messages.last().createdAt),
                    max(messages.first().createdAt, messages.last().createdAt),
                    !nextSyncDone
                )
            }
        }
    }


    /**
     * Both ends are inclusive, so touching ranges count: [10-20] and [20-30] intersect, but
     * [10-20] and [21-30] do not.
     */
    private fun intersects(target: MessageChunk): Boolean {
        return if (rangeStart <= target.rangeStart) rangeEnd >= target.rangeStart
        else rangeStart <= target.rangeEnd
    }

    fun contains(key: Long): Boolean {
        return rangeStart <= key && rangeEnd >= key
    }

    /**
     * An empty list is never covered, and only the list's endpoints are checked against the range.
     */
    fun coversMessages(list: List<BaseMessage>): Boolean {
        if (list.isEmpty()) return false
        val minKey = min(
            list.first().createdAt,
            list.last().createdAt
        )
        val maxKey = max(
            list.first().createdAt,
            list.last().createdAt
        )
        return rangeStart <= minKey && rangeEnd >= maxKey
    }

    fun mergeWith(target: MessageChunk): Boolean {
        Logger.d(LogCategory.MESSAGE_SYNC, "merge $this with target $target, intersects : ${intersects(target)}")
        if (intersects(target)) {
            // The flag describes what lies before rangeStart, so the chunk that starts earlier
            // supplies it; for example this [10-20, false] merged with target [5-15, true] becomes
            // [5-20, true].
            prevSyncDone = when {
                target.rangeStart < rangeStart -> target.prevSyncDone
                target.rangeStart > rangeStart -> prevSyncDone
                else -> prevSyncDone || target.prevSyncDone

            }
            rangeStart = min(rangeStart, target.rangeStart)
            rangeEnd = max(rangeEnd, target.rangeEnd)
            return true
        }
        // A disjoint target leaves this chunk unchanged.
        return false
    }

    override fun toString(): String {
        return "MessageChunk(range=${describeRange()}, prevSyncDone=$prevSyncDone)"
    }

    fun describeRange() = "[$rangeStart-$rangeEnd]"
}
