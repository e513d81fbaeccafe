package com.app.common.network.errors

/**
 * An offer the backend refused to apply (error code 421); reason is the message to show.
 */
data class OfferApplyException(val reason: String) : Throwable(reason)
