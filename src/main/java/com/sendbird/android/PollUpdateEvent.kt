/*
 * Turns a poll update payload into a Poll paired with its status. fromJson reads "status" as a
 * string and "id" as a long, and each becomes null when it is absent or unreadable. It logs the
 * payload when either value is bad, then builds the poll. A REMOVED update keeps only the id,
 * while any other status parses the full poll from the same object.
 */
package com.sendbird.android

import com.sendbird.android.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class PollUpdateEvent(val poll: Poll, val status: Poll.Status) {

    companion object {
        @JvmStatic
        fun fromJson(jsonObject: JsonObject): PollUpdateEvent {
            // Object or array values fail the cast and are logged; unreadable primitives become null
            val statusValue: String? = if (jsonObject.has("status")) {
                try {
                    when (val element = jsonObject.get("status")) {
                        is JsonPrimitive -> try { element.asString } catch (e: Exception) { null }
                        is JsonObject, is JsonArray -> element as String
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.logException(e)
                    null
                }
            } else null
            val status = Poll.Status.fromString(statusValue)
            val idValue: Long? = if (jsonObject.has("id")) {
                try {
                    when (val element = jsonObject.get("id")) {
                        is JsonPrimitive -> try { element.asLong } catch (e: Exception) { null }
                        is JsonObject, is JsonArray -> element as Long
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.logException(e)
                    null
                }
            } else null
            // A missing or unreadable id becomes -1, which the check below treats as malformed.
            val id = idValue ?: -1L

            // Malformed input is only logged, and parsing still goes on with the fallback values.
            if (!Poll.Status.isValid(statusValue) || -1L == id) {
                Logger.logMessage("malformed data from server:$jsonObject")
            }

            return when (status) {
                Poll.Status.REMOVED -> {
                    // Built from the id with an empty string and null, so a removed poll's payload
                    // needs no other poll fields.
                    PollUpdateEvent(Poll(id, "", null), status)
                }
                else -> {
                    PollUpdateEvent(Poll.fromJson(jsonObject), status)
                }
            }
        }
    }

    override fun toString(): String {
        return "PollUpdateEvent(poll=$poll, status=$status)"
    }
}
