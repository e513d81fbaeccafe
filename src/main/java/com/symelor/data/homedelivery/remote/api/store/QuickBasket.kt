/*
 * Immutable value for one store's quick basket and its products; isBasketAdded is false unless the
 * caller passes it.
 */
package com.symelor.data.homedelivery.remote.api.store

import androidx.annotation.Keep

@Keep
data class QuickBasket(
        val imageUrl: String,
        val key: String,
        val products: List<Product>,
        val count: Int,
        val color_code: String,
        val savings: Double,
        val isBasketAdded: Boolean = false,
        val storeId: String


)
