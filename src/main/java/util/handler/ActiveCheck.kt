/*
 * Single-query contract reporting whether something is currently active.
 */
package util.handler

interface ActiveCheck {

    fun isActive(): Boolean
}
