/*
 * Contract for any object that exposes an optional name.
 */
package com.sendbird.android.callbacks

internal interface NamedProvider {
    val name: String?
}
