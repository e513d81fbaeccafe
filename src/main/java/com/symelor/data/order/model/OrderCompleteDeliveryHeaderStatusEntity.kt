/*
 * Identifies the store behind an order and whether it is offline, for a delivery header.
 */
package com.symelor.data.order.model

data class OrderCompleteDeliveryHeaderStatusEntity(
    val storeId: String,
    val storeName: String,
    val isStoreOffline: Boolean
)
