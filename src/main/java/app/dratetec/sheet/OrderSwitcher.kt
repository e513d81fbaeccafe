/*
 * Implemented by the parent fragment to receive the order id picked in the sheet.
 */
package app.dratetec.sheet

interface OrderSwitcher {

    fun selectOrder(orderId: String)

}
