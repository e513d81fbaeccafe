/*
 * Reads only the search-string extra of each incoming intent, substituting an empty string when it
 * is absent, and passes it to the callback; null intents are dropped.
 */
package com.symelor.data.search.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Same as [SearchBroadcastReceiver] but has not op for `searchType`
 */
class SearchChangeReceiver(private val block: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(c: Context?, i: Intent?) {
        val data = i ?: return
        val searchStr = data.getStringExtra("search-string-change").orEmpty()
        block(searchStr)
    }
}
