/*
 * Turns a DeliveryOrderNetworkModel into a flat row for an order list, with display strings
 * formatted once at construction. The network constructor reads each required field with !!, so a
 * missing order id, status, payment, store or create date throws instead of producing a partial
 * row. Only the unread chat count can change after construction, through its setter. The setter is
 * meant to run once counts are fetched separately.
 */
package app.order.ui

import com.symelor.data.chat.ChatGroup
import com.symelor.data.delivery.order.DeliveryOrderNetworkModel
import com.symelor.data.orderui.OrderStatusUiModel
import app.extensions.toReadableString
import app.extensions.getEmptyString
import app.extensions.toDateTime

/**
 * As a data class, equals, hashCode and copy cover every constructor property, unreadChatCount
 * included. Updating that count therefore changes equality between otherwise identical rows.
 */
data class OrderHomeUiModel(
    private val orderId: String, private val status: String,
    private val chatMeta: ChatGroup? = null, private var unreadChatCount: Int = 0,
    private val deliveryState: OrderStatusUiModel.DeliveryState,
    private val pendingStatus: OrderStatusUiModel.PaymentState, private val orderTime: String,
    private val storeName: String, private val storeId: String, private val orderDate: String,
    private val storeType: String, private val payableAmount: Double,
    private val canReOrder: Boolean = false, private val canChat: Boolean,
    private val totalItems: Long, private val pickupInfo: String,
    private val products: List<RetailerProductUiModel>
) {

    /**
     * Fixes several values instead of reading them: storeType is empty, canReOrder is true,
     * canChat is false and the unread count starts at 0. orderTime and orderDate both come from
     * orderCreateDate. The date pattern keeps its trailing comma in the output text. totalItems
     * counts product entries rather than quantities, so a null product list gives 0 and an empty
     * products list.
     */
    constructor(order: DeliveryOrderNetworkModel) : this(
        orderId = order.orderId!!, status = order.deliveryStatus!!.displayText!!,
        chatMeta = order.chatMeta?.chatData, unreadChatCount = 0,
        deliveryState = OrderStatusUiModel.parseDeliveryState(order.deliveryStatus.identifier!!),
        pendingStatus = OrderStatusUiModel.parsePaymentState(order.payment!!.status!!),
        orderTime = order.orderCreateDate!!.toDateTime().toLocalTime().toReadableString(),
        storeName = order.store!!.storeName!!, storeId = order.store.storeId!!,
        orderDate = order.orderCreateDate.toDateTime()
            .toReadableString("dd MMM yyyy,"),
        storeType = getEmptyString(), payableAmount = order.payment.totalBill,
        canReOrder = true, canChat = false, totalItems = order.retailerProducts.orEmpty().size.toLong(),
        pickupInfo = order.productTransferMode.orEmpty(),
        products = order.retailerProducts.orEmpty().map { RetailerProductUiModel(it) }
    )

    fun getCanChat(): Boolean = canChat

    fun getCanReOrder(): Boolean = canReOrder

    fun getChatMeta(): ChatGroup? = chatMeta
    fun getOrderDate(): String = orderDate


    fun getOrderId(): String = orderId

    fun getOrderTime(): String = orderTime

    fun getPayableAmount(): Double = payableAmount

    fun getPickupInfo(): String = pickupInfo

    fun getProducts(): List<RetailerProductUiModel> = products

    fun getStatus(): String = status

    fun getStoreId(): String = storeId

    fun getStoreName(): String = storeName

    fun getTotalItems(): Long = totalItems

    fun getUnreadChatCount(): Int = unreadChatCount

    /**
     * The only mutation; callers holding this row in a hashed collection should remove and re-add
     * it around the change.
     */
    fun setUnreadChatCount(unreadChatCount: Int) {
        this.unreadChatCount = unreadChatCount
    }
}
