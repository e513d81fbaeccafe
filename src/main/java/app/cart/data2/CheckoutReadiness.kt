/*
 * Declares a single yes-or-no check of whether checkout may proceed.
 */
package app.cart.data2

interface CheckoutReadiness {
    fun isReady(): Boolean
}
