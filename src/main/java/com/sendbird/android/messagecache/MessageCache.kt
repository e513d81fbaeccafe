/*
 * Store of Poll objects that can be cleared, saved to, and searched by Long id.
 */
package com.sendbird.android.messagecache

import com.sendbird.android.Poll

internal interface MessageCache {
    fun clear(): Int
    fun save(poll: Poll): Poll?
    fun findById(id: Long): Poll?
}
