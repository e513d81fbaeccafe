/*
 * Describes one change in a message's sending state by pairing an earlier copy, which may be null,
 * with the upserted copy and a change type. Equality and hashing cover all three fields, so two
 * changes match only when both messages and the type match.
 */
package com.sendbird.android

class MessageChange internal constructor(
    val previous: BaseMessage?,
    val upserted: BaseMessage,
    val type: ChangeType
) {

    enum class ChangeType {
        PENDING_CREATED,
        PENDING_TO_FAILED,
        PENDING_TO_SUCCEEDED,
        FAILED_TO_SUCCEEDED,
        FAILED_TO_PENDING,
        NOTHING
    }

    override fun toString(): String {
        // Builds text like [TYPE] prevRequestId[prevStatus] -> requestId[status], printing null
        // for both previous parts when there is no previous message.
        return StringBuilder().apply {
            append('[')
            append(type)
            append("] ")
            append(previous?.requestId)
            append('[')
            append(previous?.sendingStatus)
            append(']')
            append(" -> ")
            append(upserted.requestId)
            append('[')
            append(upserted.sendingStatus)
            append(']')
        }.toString()
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is MessageChange &&
                previous == other.previous && upserted == other.upserted && type == other.type)

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a missing previous message
        // never throws here.
        var result = previous.hashCode()
        result = 31 * result + upserted.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
