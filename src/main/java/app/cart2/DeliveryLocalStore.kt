package app.cart2

/**
 * Local streams for the unread notification count, the cart count and the selected address id.
 */
interface DeliveryLocalStore {
    fun observeUnreadNotificationCount(): h.a.o_2<Int>
    fun observeCartCount(): h.a.o_2<Long>
    fun observeSelectedAddressId(): h.a.o_2<String>
}
