/*
 * Persists polls in an SQLite table keyed by poll id, with the whole poll stored as a serialized
 * blob and rebuilt from that blob on read. save first tries an insert. If the insert throws an
 * SQLException, it falls back to updatePoll. updatePoll, inside one write transaction, loads the
 * stored row whether or not it is marked deleted. It merges that row with the incoming poll
 * through Poll.merge and writes the result, guarded by the updated_at column when a timestamp is
 * known.
 */
package com.sendbird.android

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.LogCategory
import com.sendbird.android.Logger
import com.sendbird.android.messagecache.MessageCache
import kotlin.math.max

internal class PollDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) : BaseDao<Poll>(writer, reader),
    MessageCache {
    override fun clear(): Int {
        Logger.d(LogCategory.DB, ">> PollDaoImpl::clear()")
        return delete("sendbird_poll_table", null, null)
    }

    override fun save(poll: Poll): Poll {
        Logger.d(LogCategory.DB, ">> PollDaoImpl::upsert(): $poll")
        return try {
            insert("sendbird_poll_table", toContentValues(poll))
            poll
        } catch (e: SQLException) {
            // Returns the merged poll from updatePoll rather than the argument.
            updatePoll(poll)
        }
    }

    override fun findById(messageId: Long): Poll? = findPoll(messageId, false)

    /**
     * When isDeleted is true the deleted filter is dropped, so deleted rows are found too; when
     * false only rows with deleted = 0 match. Only the first matching row is read.
     */
    private fun findPoll(messageId: Long, isDeleted: Boolean): Poll? {
        Logger.d(LogCategory.DB, ">> PollDaoImpl::get(). pollId: $messageId, includeDeleted: $isDeleted")
        val selection: String
        val selectionArgs: Array<String>
        if (isDeleted) {
            selection = "poll_id = ?"
            selectionArgs = arrayOf(messageId.toString())
        } else {
            selection = "poll_id = ? AND deleted = ?"
            selectionArgs = arrayOf(messageId.toString(), "0")
        }
        var cursor: Cursor? = null

        try {
            cursor = query(
                "sendbird_poll_table",
                summaryColumns,
                selection,
                selectionArgs,
                null
            )
            if (cursor == null || cursor.count == 0) {
                return null
            }
            cursor.moveToFirst()
            return fromCursor(cursor)
        } finally {
            // Closing in finally releases the cursor on the empty-result return and if fromCursor
            // throws.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    private fun updatePoll(newPoll: Poll): Poll {
        Logger.d(LogCategory.DB, ">> PollDaoImpl::update(): $newPoll")
        var mergedPoll: Poll
        try {
            writableDatabase.beginTransaction()
            val newDetails = newPoll.details
            // Uses the same formula as the updated_at column written by toContentValues. For
            // example, updatedAt 100 with option ids 7 and 120 gives 120, so a stored row with
            // updated_at 130 is left untouched. With no details the value is -1, which selects the
            // unconditional update.
            val lastOptUpdatedTs = if (newDetails != null) {
                max(newDetails.updatedAt, newDetails.options.maxOfOrNull { it.id } ?: -1L)
            } else {
                -1L
            }
            // If no row exists, newPoll is returned without a write; the finally block still ends
            // the transaction, which was never marked successful.
            val existingPoll = findPoll(newPoll.id, true) ?: return newPoll
            mergedPoll = Poll.merge(newPoll, existingPoll)
            val contentVal = toContentValues(mergedPoll)
            if (lastOptUpdatedTs > 0) { // only overwrite rows that are not newer than this poll
                update(
                    "sendbird_poll_table", contentVal,
                    "poll_id = ? AND updated_at <= ?",
                    arrayOf(newPoll.id.toString(), lastOptUpdatedTs.toString())
                )
            } else {
                update(
                    "sendbird_poll_table", contentVal, "poll_id = ?",
                    arrayOf(newPoll.id.toString())
                )
            }
            // The merged poll is returned even when the guarded update matched no row.
            writableDatabase.setTransactionSuccessful()
            Logger.d(LogCategory.DB, "mergedPoll: $mergedPoll")
        } finally {
            writableDatabase.endTransaction()
        }
        return mergedPoll
    }

    override fun fromCursor(cursor: Cursor): Poll? {
        // Only serialized_data is decoded, so any projection passed to query must include that
        // column.
        val rawPollData = cursor.getBlob(cursor.getColumnIndex("serialized_data"))
        return Poll.fromBytes(rawPollData)
    }

    override fun toContentValues(poll: Poll): ContentValues {
        return ContentValues().apply {
            put("poll_id", poll.id)
            put("title", poll.title)
            // Without details only poll_id and title are written, leaving the blob, created_at and
            // updated_at out of the values.
            poll.details?.let { pollDetails ->
                put("serialized_data", poll.toByteArray())
                put("created_at", pollDetails.createdAt)
                put(
                    "updated_at", max(
                        pollDetails.updatedAt, pollDetails.options.maxOfOrNull { it.id } ?: -1L
                    )
                )
            }
        }
    }

    companion object {
        private val allColumns = arrayOf(
            "poll_id",
            "title",
            "created_at",
            "updated_at",
            "deleted",
            "serialized_data"
        )
        private val summaryColumns =
            arrayOf("poll_id", "title", "serialized_data")
    }
}
