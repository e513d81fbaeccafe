/*
 * String and Joda-Time helpers for parsing, formatting and checking dates and times. ISO strings
 * go through toDateTime or toTime to become Joda values, and the toReadable functions then format
 * those with fixed patterns. validateDateOfBirth combines a shape regex with a parse and a
 * comparison against the current time.
 */
package app.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

fun LocalTime.isBetween(startTime: LocalTime, endTime: LocalTime) = this >= startTime && this <= endTime
/**
 * Uses the device locale, and unparsable text throws ParseException. The default pattern reads a
 * two-digit year.
 */
fun String.parseToDate(format: String = "dd/MM/yy") = SimpleDateFormat(format, Locale.getDefault()).parse(this)!!
/**
 * Parses an ISO-8601 string and drops the offset, keeping the wall-clock fields as written.
 */
fun String.toDateTime() = DateTime.parse(this).toLocalDateTime()
fun Date.toLocalDate() = LocalDate.fromDateFields(this)
/** The time of day as the order timeline shows it, e.g. "04:05 PM". */
fun LocalTime.formatTime(): String = toString("hh:mm a")
fun Date.toLocalDateTime() = LocalDateTime.fromDateFields(this)

fun String.toReadableDate() = this
        .toDateTime()
        .toReadableString()

fun String.toReadableDateTime() = this
        .toDateTime()
        .toReadableDateTime()

fun LocalDateTime.toReadableDateTime() = this
        .toString("h:mm a | dd/MM/yy")

fun LocalDate.toReadableString(format: String) = this.toString(format)

fun LocalDateTime.toReadableString(format: String = "dd/MM/yy") = this
        .toString(format)

fun LocalTime.toReadableString() = this
        .toString("h:mm a")

fun String.toReadableTime() = this
        .toTime()
        .toReadableString()

fun String.toTime() = LocalTime.parse(this)
/**
 * The default regex accepts a one or two digit day and month and a four digit year separated by
 * slashes, e.g. 5/3/1990. It checks the shape only, not whether the numbers are in range.
 */
fun String.validateDate(regex: Regex = Regex("\\d{1,2}\\/\\d{1,2}\\/\\d{4}")) = this.matches(regex)
fun String.validateDateOfBirth() : Boolean {
    val isValidFormat = this.validateDate()
    if (!isValidFormat)
        return false

    try {
        // SimpleDateFormat is lenient by default, so 31/02/1990 rolls over into March instead of
        // failing.
        val parsedDate = this.parseToDate(format = "dd/MM/yyyy")
        // Only a date strictly before now passes. Today's date parses to midnight, so it counts as
        // past, while any future date returns false.
        return parsedDate.before(Date())
    } catch (ignored: Exception) {

    }

    return false
}

/** The date in the given Joda pattern, e.g. "05 Mar" for "dd MMM". */
fun formatLocalDate(date: LocalDate, pattern: String): String = date.toString(pattern)

/** The date and time in the given Joda pattern. */
fun formatLocalDateTime(dateTime: LocalDateTime, pattern: String): String = dateTime.toString(pattern)
