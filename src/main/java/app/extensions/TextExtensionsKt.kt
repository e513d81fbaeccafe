/*
 * Provides string checks and number formatting helpers.
 */
package app.extensions

import android.text.TextUtils
import android.util.Patterns
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun String.getTokenForMember() = "Token $this"

fun String.isEmail() =
    Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Requires exactly ten digits; a leading + or spaces fail.
 */
fun String.isPhoneNumber() =
    length == 10 && TextUtils.isDigitsOnly(this)

fun String.isValidPassword() =
    length in 4..50

fun String.isValidPinCode() =
    length == 6



fun notEquals(first: Any?, second: Any?) =
    first != second

fun Boolean?.orTrue() = this ?: true

fun Boolean?.orFalse() = this ?: false

fun formatGrouped(myValue: Long): String =
    DecimalFormat("##,##,##,###").format(myValue).toString()

fun String.removeDecimals() =
    if (contains('.'))
        /**
         * Truncates and does not round: "12.75" gives "12" and "1.2.3" gives "1".
         */
        substring(0, indexOf('.'))
    else this

fun formatIndianCurrency(value: Double): String =
    NumberFormat.getCurrencyInstance(Locale("en", "IN")).format(value)

fun formatIndianCurrency(value: Long): String =
    NumberFormat.getCurrencyInstance(Locale("en", "IN")).format(value)

/**
 * Uses the default locale and rounds half up, so 2.46 gives "2.5".
 */
fun formatOneDecimal(value: Float): String =
    String.format("%.1f", value)
