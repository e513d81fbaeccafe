/*
 * Holds the string keys under which checkout showcase states are stored and fetched.
 */
package app.cart.repository3

enum class ShowCaseKey(val key: String) {

    NON_TOUCH_PICK_UP("checkout-store-non-touch-pick-up"),
    COUPON_VIEW("checkout-store-coupon-view"),
    SCRATCH_CARD_AVAILABLE("checkout-scratch-card-available");

}
