/*
 * Carries a search string and search type from one component to another through
 * LocalBroadcastManager. send packs both into an intent with the global-search action, and the
 * receiver unpacks them and hands them to the callback it was built with.
 */
package com.symelor.data.search.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SearchBroadcastReceiver(private val block: (String, Int) -> Unit) : BroadcastReceiver() {

    override fun onReceive(c: Context?, i: Intent?) {
        // A null intent is dropped. Otherwise a missing string becomes empty and a missing type
        // becomes 0.
        val data = i ?: return

        val searchStr = data.getStringExtra("search-string-change").orEmpty()
        val searchType = data.getIntExtra("search-type-ui", 0)
        block(searchStr, searchType)
    }

    companion object SearchSender {
        fun send(context: Context, searchStr: String, searchType: Int) {
            val intent = Intent("global-search-edit-text")
                .putExtra("search-string-change", searchStr)
                .putExtra("search-type-ui", searchType)

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
