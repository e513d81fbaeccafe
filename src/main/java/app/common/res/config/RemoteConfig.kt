/*
 * Declares typed config lookups by key and asynchronous registration of defaults from an XML
 * resource.
 */
package app.common.res.config

import com.google.android.gms.tasks.Task

interface RemoteConfig {
    companion object InstanceHolder

    fun getBoolean(key: String): Boolean

    fun getLong(key: String): Long

    fun setDefaultsAsync(xmlRes: Int): Task<Void>

    fun getString(key: String): String
}
