package app.util

/**
 * Marker interface.
 */
interface Marker
