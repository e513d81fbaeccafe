/*
 * Store payload holding a non-null list of quick baskets.
 */
package com.symelor.data.homedelivery.remote.api.store

import androidx.annotation.Keep

@Keep
data class Data(
    val quickBaskets: List<QuickBasket>
)
