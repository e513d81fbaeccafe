package core.contract

/**
 * Marker Interface
 */
interface Marker
