/*
 * Immutable snapshot of cart count, amounts, savings and distance charge.
 */
package com.symelor.data.downtime

data class CartUpdateModel(
    val cartCount: Long,
    val cartAmount: Long,
    val totalSavingAmount: Double,
    val movAmount: Double,
    val distanceCharge: Double
)
