/*
 * Flattens an attention order from the network layer into a UI model. Missing text fields become
 * empty strings. The caller supplies the display-only icon, background colour and dispute flag.
 */
package com.symelor.data.orderui

import com.symelor.data.delivery.order.AttentionOrderNetworkModel

data class AttentionOrderUiModel(val orderId: String,
                                 val storeName: String,
                                 val itemQuantity: Long,
                                 val payableAmount: Double,
                                 val statusText: String,
                                 val deliveryTime: String,
                                 val isDisputeOrder: Boolean = false,
                                 val bgColour: Int,
                                 val icon: Int){

    /**
     * Quantity and amount are copied as they come, while text fields go through orEmpty. The
     * caller passes icon before bgColour, and this call swaps them back into the primary
     * constructor's order.
     */
    constructor(remoteModel: AttentionOrderNetworkModel,
                icon: Int,
                bgColour: Int,
                isDisputeOrder: Boolean = false): this(remoteModel.orderId.orEmpty(),
                        remoteModel.storeName.orEmpty(),
                        remoteModel.itemQuantity,
                        remoteModel.payableAmount,
                        remoteModel.statusText.orEmpty(),
                        remoteModel.deliveryTime.orEmpty(),
                        isDisputeOrder,
                        bgColour, icon)

}
