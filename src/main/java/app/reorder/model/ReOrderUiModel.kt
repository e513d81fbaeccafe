/*
 * Bundles a past order's address, store, product lines and eligibility flag.
 */
package app.reorder.model

import app.checkout.model.AddressModel

class ReOrderUiModel(
    val orderId: String,
    val orderAddress: AddressModel,
    val storeName: String,
    val items: List<ReOrderProductUiModel>,
    val isEligible: Boolean
)
