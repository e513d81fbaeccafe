package com.app.common.network.errors

/**
 * A referral code the backend refused (error code 420); reason is the message to show.
 */
data class ReferralCodeException(val reason: String) : Throwable(reason)
