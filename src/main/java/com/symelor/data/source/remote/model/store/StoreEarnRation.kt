/*
 * Gson-mapped pair of earn ratios, one for home delivery and one for in-store purchases.
 */
package com.symelor.data.source.remote.model.store

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote.EarnRatio

data class StoreEarnRation(
    @SerializedName("homeDelivery")
    var homeDeliveryRatio: EarnRatio?,
    @SerializedName("store")
    var storeRatio: EarnRatio?,
)
