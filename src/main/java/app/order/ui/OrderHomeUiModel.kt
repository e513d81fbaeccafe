package app.order.ui

import com.symelor.data.chat.ChatGroup
import com.symelor.data.delivery.order.DeliveryOrderNetworkModel
import com.symelor.data.orderui.OrderStatusUiModel
import app.extensions.formatLocalDateTime
import app.extensions.formatTime
import app.extensions.getEmptyString
import app.extensions.toDateTime

/**
 * Only unreadChatCount is mutable. Because this is a data class, setting it changes equals and
 * hashCode of an existing instance.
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
     * Unread count starts at 0 and is set later through setUnreadChatCount. Chat is off, reorder
     * is on and storeType is left empty. totalItems counts the retailer product entries. Both the
     * date and the time come from orderCreateDate.
     */
    constructor(order: DeliveryOrderNetworkModel) : this(
        orderId = order.orderId, status = order.status.text,
        chatMeta = order.chatDetails?.meta, unreadChatCount = 0,
        deliveryState = OrderStatusUiModel.getDeliveryStatus(order.status.type),
        pendingStatus = OrderStatusUiModel.getPaymentStatus(order.payment.status),
        orderTime = order.orderCreateDate.toDateTime().toLocalTime().formatTime(),
        storeName = order.store.name, storeId = order.store.id,
        orderDate = order.orderCreateDate.toDateTime()
            .formatLocalDateTime("dd MMM yyyy,"),
        storeType = getEmptyString(), payableAmount = order.payment.getAmountInInRupees(),
        canReOrder = true, canChat = false, totalItems = order.retailerProducts.size.toLong(),
        pickupInfo = order.productTransferMode,
        products = order.retailerProducts.map { RetailerProductUiModel(it) }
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

    fun setUnreadChatCount(unreadChatCount: Int) {
        this.unreadChatCount = unreadChatCount
    }
}
