/*
 * Abstracts a single readiness check over stored session data.
 */
package app.cart.data4

interface SessionStore {
    fun isSessionReady(): Boolean
}
