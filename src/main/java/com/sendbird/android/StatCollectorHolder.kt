/*
 * Holds one late-initialized statCollector; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.sendbird.android

object StatCollectorHolder {

  internal lateinit var statCollector: y3
}
