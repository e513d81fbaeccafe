/*
 * Wraps a list of delivery store category models in one value.
 */
package com.symelor.data.store.model2

import com.symelor.data.downtime.DeliveryStoreCategoryUiModel

data class StoreDetailCategory(val catList: List<DeliveryStoreCategoryUiModel>)
