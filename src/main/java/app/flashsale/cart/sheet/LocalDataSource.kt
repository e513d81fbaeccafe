/*
 * Abstracts a local check that a member and an address are both stored.
 */
package app.flashsale.cart.sheet

interface LocalDataSource {
    fun hasMemberAndAddress(): Boolean
}
