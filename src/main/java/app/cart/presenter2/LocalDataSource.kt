/*
 * Declares the check for whether a locally stored session is usable.
 */
package app.cart.presenter2

interface LocalDataSource {
    fun isSessionValid(): Boolean
}
