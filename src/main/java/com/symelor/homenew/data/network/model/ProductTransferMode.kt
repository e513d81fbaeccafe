/*
 * Says whether a product offers home delivery or store pickup; both default to false.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep

@Keep
data class ProductTransferMode(
    val homeDelivery: Boolean? = false,
    val storePickup:  Boolean? = false
)
