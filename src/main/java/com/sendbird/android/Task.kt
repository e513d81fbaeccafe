/*
 * Base for units of work that subclasses perform in execute().
 */
package com.sendbird.android

internal abstract class Task {
    abstract fun execute()
}
