/*
 * Pairs an app link with a web link; either may be absent.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep

@Keep
data class DeepLink(
    val app: String?,
    val web: String?
)
