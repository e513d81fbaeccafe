/*
 * Converts a Date to epoch milliseconds and back for storage, and passes null through unchanged in
 * both directions.
 */
package com.symelor.data.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toDate(time: Long?): Date? {
        return time?.let { Date(it) }
    }
}
