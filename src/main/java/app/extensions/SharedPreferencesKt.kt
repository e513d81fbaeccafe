/*
 * Adds SharedPreferences helpers; doubles are stored as their raw 64-bit pattern in a long entry,
 * so getDouble and putDouble must be used together.
 */
package app.extensions

import android.content.SharedPreferences

fun SharedPreferences.getStringOrEmpty(key: String) =
    getString(key, getEmptyString()) ?: getEmptyString()

fun SharedPreferences.getDouble(key: String, defaultValue: Double) = Double.fromBits(
    getLong(
        key,
        defaultValue.toBits()
    )
)

fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor = putLong(
    key,
    value.toBits()
)
