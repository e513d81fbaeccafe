/*
 * Maps rider information from either remote order payload into one entity and derives a live
 * countdown to the delivery time. Each constructor fills in empty strings where rider data is
 * missing, parses the status through parseState and falls back to a delivery time three days out.
 * timeRemaining is recomputed from the current clock on every read, so its value changes between
 * reads.
 */
package com.symelor.data.order.model

import app.extensions.getEmptyString
import app.extensions.toLocalDateTime
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.order.remote.OrderDetailsRemoteData
import java.util.Date
import org.joda.time.DurationFieldType
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

data class RiderDetailsEntity(val showRiderToCustomer: Boolean,
                              val riderName: String,
                              val riderNumber: String,
                              val trackUrl: String,
                              val riderState: RiderState,
                              val deliveryTime: Date) {
    enum class RiderState(private val label: String) {
        RIDER_SUCCESSFUL("SUCCESS"),
        RIDER_FAILED("FAILED");

        fun isSuccessful(): Boolean = this == RIDER_SUCCESSFUL
    }

    companion object {
        /**
         * Only the exact label "SUCCESS" counts as successful; any other text, including an empty
         * string, counts as failed.
         */
        private fun parseState(label: String): RiderState {
            return when (label) {
                "SUCCESS" -> RiderState.RIDER_SUCCESSFUL
                else -> RiderState.RIDER_FAILED
            }
        }
    }

    // hh:mm:ss countdown to the delivery time while it is less than a day away, empty otherwise
    val timeRemaining: String
        get() {

            val present = LocalDateTime.now()
            val future = deliveryTime.toLocalDateTime()
            // The delivery time must lie strictly between now and one day from now. For example,
            // with now at 10:00 and delivery at 15:30 the same day, the result is "05:30:00". A
            // delivery time in the past, or a full day or more ahead, gives the empty result.
            return if (present.isBefore(future) && present.withFieldAdded(DurationFieldType.days(), 1).isAfter(future)) {
                PeriodFormatterBuilder().run {
                    // A two-digit minimum together with printZeroAlways makes zero fields print as
                    // "00" instead of being dropped.
                    minimumPrintedDigits(2)
                    printZeroAlways()
                    appendHours()
                    appendLiteral(":")
                    appendMinutes()
                    appendLiteral(":")
                    appendSeconds()
                    toFormatter()
                }.print(Period(present, future))
            } else {
                getEmptyString()
            }
        }

    // Without a known ETA the delivery time defaults to three days from now
    constructor(remote: DeliveryOrderDetail) : this(
            showRiderToCustomer = remote.deliveryPartnerDetails!!.isTrackAbleByCustomer,
            riderName = remote.deliveryPartnerDetails!!.response?.riderName.orEmpty(),
            riderNumber = remote.deliveryPartnerDetails!!.response?.riderPhoneNumber.orEmpty(),
            trackUrl = remote.deliveryPartnerDetails!!.response?.trackURL.orEmpty(),
            riderState = parseState(remote.deliveryPartnerDetails!!.status.orEmpty()),
            deliveryTime = remote.deliveryPartnerDetails!!.response?.riderETA?.customerETA
                    ?: LocalDateTime.now().withFieldAdded(DurationFieldType.days(), 3).toDate()
    )

    /**
     * The other constructor requires deliveryPartnerDetails to be non-null and maps a null status
     * to failed. Here a missing partner block yields not trackable, empty strings and a successful
     * state, because a null status defaults to "SUCCESS". The three-day fallback lies outside the
     * one-day window, so timeRemaining is then empty.
     */
    constructor(remote: OrderDetailsRemoteData) : this(
            showRiderToCustomer = remote.deliveryDetails?.deliveryPartnerDetails?.isTrackAbleByCustomer
                    ?: false,
            riderName = remote.deliveryDetails?.deliveryPartnerDetails?.riderName ?: getEmptyString(),
            riderNumber = remote.deliveryDetails?.deliveryPartnerDetails?.riderPhoneNumber
                    ?: getEmptyString(),
            trackUrl = remote.deliveryDetails?.deliveryPartnerDetails?.trackURL ?: getEmptyString(),
            riderState = parseState(
                    remote.deliveryDetails?.deliveryPartnerDetails?.status
                            ?: "SUCCESS"
            ),
            deliveryTime = remote.deliveryDetails?.deliveryPartnerDetails?.riderETA?.customerETA
                    ?: LocalDateTime.now().withFieldAdded(DurationFieldType.days(), 3).toDate()
    )

    override fun toString(): String {
        return "OrderCompleteRiderDetailsEntity(showRiderToCustomer=$showRiderToCustomer, riderName=$riderName, riderNumber=$riderNumber, trackUrl=$trackUrl, riderState=$riderState, deliveryTime=$deliveryTime)"
    }


}
