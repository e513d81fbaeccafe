/*
 * Top-level checks of the running device's API level against fixed Android releases.
 */
package com.symelor.core.utils

import android.os.Build

fun isAtLeastLollipop() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

fun isAtLeastNougat() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun isAtLeastOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * Exact equality, so this is true only on API 26 and false on 27 and later.
 */
fun isOreo() = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
