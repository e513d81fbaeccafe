/*
 * Lists the three delivery choices the checkout can hold, including NONE.
 */
package app.checkout.model

enum class DeliveryMode {
    SHOP_PICK_UP,
    HOME_DELIVERY,
    NONE
}
