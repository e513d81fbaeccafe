/*
 * Turns a server JSON payload about poll votes into a PollVoteEvent holding a poll id, per-option
 * vote counts and a timestamp. PollVoteEvent.fromJson reads poll_id and ts as longs and walks the
 * updated_vote_counts array, handing each entry to UpdatedVoteCount.fromJson. That method returns
 * null for entries lacking a readable option_id or vote_count. Read failures are caught and logged
 * through Logger, then replaced by -1, an empty array or a dropped entry. UpdatedVoteCount has
 * value equality, so counts can be compared or used as hash keys.
 */
package com.sendbird.android

import com.sendbird.android.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

/**
 * pollId and timestamp hold -1 when the payload had no readable value, and updatedVoteCounts may
 * be empty.
 */
internal class PollVoteEvent(
    val pollId: Long,
    val updatedVoteCounts: List<UpdatedVoteCount>,
    val timestamp: Long
) {
    class UpdatedVoteCount(
        val optionId: Long,
        val voteCount: Long,
    ) {
        /**
         * Two counts are equal only when both optionId and voteCount match, and hashCode mixes the
         * same two fields so that equal instances hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return this === other ||
                (other is UpdatedVoteCount &&
                    optionId == other.optionId &&
                    voteCount == other.voteCount)
        }

        override fun hashCode(): Int {
            return 31 * optionId.hashCode() + voteCount.hashCode()
        }

        override fun toString(): String {
            return "UpdatedVoteCount(optionId=$optionId, voteCount=$voteCount)"
        }

        companion object {
            /**
             * Returns null, after logging, for a null object or when either field is absent or
             * unreadable, so the caller drops that entry instead of keeping a partial count.
             */
            fun fromJson(jsonObject: JsonObject?): UpdatedVoteCount? {
                if (jsonObject == null) {
                    Logger.log("jsonObject is null")
                    return null
                }

                // Unreadable primitives give null silently; objects and arrays fail the cast and are logged.
                val optionId = try {
                    if (jsonObject.has("option_id")){
                        when (val element = jsonObject["option_id"]) {
                            is JsonPrimitive -> try { element.asLong } catch (e: Exception) { null }
                            is JsonObject, is JsonArray -> element as Long
                            else -> null
                        }
                    }else null
                } catch (e: Exception) {
                    Logger.logException(e)
                    null
                } ?: run {
                    Logger.log("optionId is null. jsonObject=$jsonObject")
                    return null
                }

                val voteCount = try {
                    if (jsonObject.has("vote_count")){
                        when (val element = jsonObject["vote_count"]) {
                            is JsonPrimitive -> try { element.asLong } catch (e: Exception) { null }
                            is JsonObject, is JsonArray -> element as Long
                            else -> null
                        }
                    }else null
                } catch (e: Exception) {
                    Logger.logException(e)
                    null
                } ?: run {
                    Logger.log("voteCount is null. jsonObject=$jsonObject")
                    return null
                }
                return UpdatedVoteCount(optionId, voteCount)
            }
        }
    }

    override fun toString(): String {
        return "PollVoteEvent(pollId=$pollId, updatedVoteCounts=$updatedVoteCounts, ts=$timestamp)"
    }

    companion object {
        @JvmStatic
        fun fromJson(obj: JsonObject): PollVoteEvent{
            val pollId = try{
                if (obj.has("poll_id")){
                    when (val element = obj["poll_id"]) {
                        is JsonPrimitive -> try { element.asLong } catch (e: Exception) { null }
                        is JsonObject, is JsonArray -> element as Long
                        else -> null
                    }
                }else null
            }catch (e: Exception){
                Logger.logException(e)
                null
            } ?: -1L
            // Only a JSON array gets through here: a primitive fails asJsonArray and an object
            // fails the cast, and both end as an empty array.
            val updatedVoteCountsJson: JsonArray = try{
                if (obj.has("updated_vote_counts")){
                    when (val element = obj["updated_vote_counts"]) {
                        is JsonPrimitive -> try { element.asJsonArray } catch (e: Exception) { null }
                        is JsonObject, is JsonArray -> element as JsonArray
                        else -> null
                    }
                }else null
            }catch (e: Exception){
                Logger.logException(e)
                null
            } ?: JsonArray(0)
            val updatedVoteCounts = mutableListOf<UpdatedVoteCount>()
            for (voteCountJson in updatedVoteCountsJson){
                // Entries that are not objects become null through the safe cast and are skipped,
                // as are entries that UpdatedVoteCount.fromJson rejects; for example,
                // [{"option_id":1,"vote_count":3}, 5] yields one count.
                UpdatedVoteCount.fromJson(voteCountJson as? JsonObject)?.let {
                    updatedVoteCounts.add(it)
                }
            }

            val ts = try{
                if (obj.has("ts")){
                    when (val element = obj["ts"]) {
                        is JsonPrimitive -> try { element.asLong } catch (e: Exception) { null }
                        is JsonObject, is JsonArray -> element as Long
                        else -> null
                    }
                }else null
            }catch (e: Exception){
                Logger.logException(e)
                null
            } ?: -1L

            // A -1 that the server actually sent cannot be told apart from a missing value and is
            // reported here too.
            if (pollId == -1L || updatedVoteCounts.isEmpty() || ts == -1L){
                Logger.log("malformed data from server:$obj")
            }

            return PollVoteEvent(pollId = pollId, updatedVoteCounts = updatedVoteCounts, timestamp = ts)
        }
    }
}
