/*
 * Immutable snapshot bundling the order, store, rider and chat state with a mutable list of
 * display items.
 */
package app.order.details.model

import com.symelor.data.chat.ChatGroup
import com.symelor.data.order.model.RiderDetailsEntity

data class OrderDetailsFullUiModel(
    val isActiveOrder: Boolean,
    val storeId: String,
    val deliveryRiderState: RiderDetailsEntity,
    val chatMeta: ChatGroup,
    val dataAll: MutableList<Any>
)
