/*
 * Holds one order's status timeline and its cancellation countdown, built from either of two
 * remote order shapes. The first five history entries become formatted times, and an entry or
 * timestamp that is missing shows as "--:--". The deadline is fixed when the object is built, as
 * now plus the seconds left. After that, getRemainingTime checks the clock against the deadline on
 * every call. Callers switch the timer and cancel-in-progress flags through setters, and isActive
 * reports the timer flag.
 */
package com.symelor.data.order.model

import app.extensions.formatTime
import app.extensions.getEmptyString
import app.extensions.toDateTime
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.order.remote.OrderDetailsRemoteData
import com.symelor.data.orderui.OrderStatusUiModel
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatterBuilder
import util.handler.ActiveCheck

data class OrderCompleteTimeEntity(
    val status: OrderStatusUiModel.DeliveryState,
    val pendingTime: String,
    val readyToShipTime: String,
    val outForDeliveryTime: String,
    val deliveredTime: String,
    val orderModifiedTime: String,
    val isTakeAway: Boolean,
    val isStoreOffline: Boolean,
    private var cancelInProgress: Boolean = false,
    val orderId: String,
    val maxTimeForCancellation: Int,
    val cancellationTime: LocalDateTime,
    val enableForCancellation: Boolean,
    private var isTimerOn: Boolean = true
) : ActiveCheck {
    /**
     * History positions 0 to 4 map in order to pending, ready to ship, out for delivery, delivered
     * and modified. A null history counts as empty, so every time shows "--:--".
     */
    constructor(
        remote: DeliveryOrderDetail,
        isStoreOffline: Boolean
    ) : this(
        status = OrderStatusUiModel.parseDeliveryState(remote.deliveryStatus.orEmpty()),
        pendingTime = remote.orderStatusHistory.orEmpty().getOrNull(0)?.timeStamp.toTime() ?: "--:--",
        readyToShipTime = remote.orderStatusHistory.orEmpty().getOrNull(1)?.timeStamp.toTime() ?: "--:--",
        outForDeliveryTime = remote.orderStatusHistory.orEmpty().getOrNull(2)?.timeStamp.toTime() ?: "--:--",
        deliveredTime = remote.orderStatusHistory.orEmpty().getOrNull(3)?.timeStamp.toTime() ?: "--:--",
        orderModifiedTime = remote.orderStatusHistory.orEmpty().getOrNull(4)?.timeStamp.toTime() ?: "--:--",
        isTakeAway = remote.takeAway,
        isStoreOffline = isStoreOffline,
        orderId = remote.orderId.orEmpty(),
        maxTimeForCancellation = remote.maxTimeForCancellation,
        cancellationTime = LocalDateTime.now().plusSeconds(remote.timeLeftForCancellation),
        enableForCancellation = remote.enableForCancellation
    )

    /**
     * statusTimeline is asserted non-null and throws if it is null. isTakeAway is true for any
     * transfer mode other than exactly "HOME DELIVERY", null included. The cancellation window has
     * zero length here, so getRemainingTime returns the empty result.
     */
    constructor(
        remote: OrderDetailsRemoteData,
        isStoreOffline: Boolean
    ) : this(
        status = OrderStatusUiModel.parseDeliveryState(remote.status.orEmpty()),
        pendingTime = remote.statusTimeline!!.getOrNull(0)?.statusCreatedAt.toTime() ?: "--:--",
        readyToShipTime = remote.statusTimeline!!.getOrNull(1)?.statusCreatedAt.toTime() ?: "--:--",
        outForDeliveryTime = remote.statusTimeline!!.getOrNull(2)?.statusCreatedAt.toTime() ?: "--:--",
        deliveredTime = remote.statusTimeline!!.getOrNull(3)?.statusCreatedAt.toTime() ?: "--:--",
        orderModifiedTime = remote.statusTimeline!!.getOrNull(4)?.statusCreatedAt.toTime() ?: "--:--",
        isTakeAway = remote.productTransferMode != "HOME DELIVERY",
        isStoreOffline = isStoreOffline,
        orderId = remote.orderId.toString(),
        maxTimeForCancellation = 0,
        cancellationTime = LocalDateTime.now().plusSeconds(0),
        enableForCancellation = remote.eligibleForCancellation
    )

    override fun isActive(): Boolean {
        return isTimerOn
    }

    fun isCancelInProgress(): Boolean {
        return cancelInProgress
    }

    fun setCancelInProgress(inProgressValue: Boolean) {
        cancelInProgress = inProgressValue
    }

    fun setTimerOn(value: Boolean) {
        isTimerOn = value
    }

    /**
     * Returns the time left as "HH:MM Mins" together with the percentage of the window that
     * remains. For example, 90 seconds left with maxTimeForCancellation 180 prints "00:01 Mins",
     * because seconds are not shown, and the percentage is 90*100/180 = 50. Integer division
     * truncates the percentage.
     */
    fun getRemainingTime(): Pair<String, Int> {
        val now = LocalDateTime.now()
        return if (now.isBefore(cancellationTime)) {
            val period = PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendHours()
                .appendSeparator(":")
                .appendMinutes()
                .toFormatter()
                .print(Period(now, cancellationTime)) + " Mins"
            val remainingTimePercentage =
                Period(now, cancellationTime, PeriodType.seconds()).seconds * 100 /
                        maxTimeForCancellation
            Pair(period, remainingTimePercentage)
        } else {
            Pair(getEmptyString(), 0)
        }
    }

}

/**
 * Parses a timestamp string and keeps only its time of day, formatted. Null input gives null, and
 * callers then substitute "--:--".
 */
private fun String?.toTime() = this?.toDateTime()?.toLocalTime()?.formatTime()
