/*
 * Holds a banner response: a success flag, the banner items and a count.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep

@Keep
data class Banner (
    val success : Boolean,
    val data: List<BannerItem>,
    val count: Int
)
