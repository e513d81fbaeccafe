/*
 * Declares a read-only set of two integer codes, visible within the module.
 */
package com.sendbird.android

internal val errorCodes: Set<Int> = setOf(
  900020,
  900500
)
