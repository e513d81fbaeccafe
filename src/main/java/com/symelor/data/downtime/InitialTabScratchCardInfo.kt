/*
 * Builds the state of the scratch-card banner on the initial tab from an offer count response. It
 * also exposes a per-second countdown to the card expiry. The countdown, the one-shot first-view
 * flag and the unused card count live outside the primary constructor. Because of that, copy() and
 * equality ignore them, and a copy starts with the flag set to true and a count of 0.
 */
package com.symelor.data.downtime

import app.extensions.getEmptyString
import app.extensions.toLocalDateTime
import com.symelor.data.ColorRes
import com.symelor.data.offer2.OfferCountWrapper
import io.reactivex.Flowable
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DurationFieldType
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

data class InitialTabScratchCardInfo (
    val bgColor: Int,
    val expiryTime: Date,
    val scratchCardDiscountValue: Double,
    val totalDiscountEarned: Int,
    val isTotalDiscountEarnedVisible: Boolean
) {

    /**
     * A class-body property, so equals, hashCode and copy do not see it.
     */
    private var isFirstView = true
    /**
     * Returns true on the first call only; each later call returns false.
     */
    fun consumeFirstView(): Boolean {
        return isFirstView.also { isFirstView = false }
    }


    // Emits the time left until expiry as HH:mm:ss every second while it is less than a day away, else an empty string.
    val countdown: Flowable<String> =  Flowable.interval(1L,TimeUnit.SECONDS).map {
        // The time is recomputed on every tick, so the text tracks the real clock rather than a
        // stored start time.
        val now = LocalDateTime.now()
        val localDateTime = expiryTime.toLocalDateTime()
        // The window is strict on both ends: an expiry 25 hours away or already past falls through
        // to an empty string.
        if(now.isBefore(localDateTime) && now.withFieldAdded(DurationFieldType.days(), 1).isAfter(localDateTime)) {
            // With two-digit zero-padded fields, 1 h 5 min 9 s left prints as 01:05:09.
            PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendHours()
                .appendSeparator(":")
                .appendMinutes()
                .appendSeparator(":")
                .appendSeconds()
                .toFormatter()
                .print(Period(now, localDateTime))
        } else {
            getEmptyString()
        }
    }

    var discountCount = 0
        private set

    /**
     * oneDayStat must be non-null. A missing expiry becomes three days ahead, which stays outside
     * the countdown window until the last day. The total is shown only when the flag is set and
     * the amount exceeds 100, so 100 hides it and 101 shows it.
     */
    constructor(remoteModel: OfferCountWrapper,setTotalDiscountVisible:Boolean) : this(
        bgColor = if(remoteModel.unusedScratchCard == 0) ColorRes.white else ColorRes.home_scratch_card_info_bg_one,
        expiryTime = (remoteModel.oneDayStat!!.expiryTime) ?: LocalDateTime.now().withFieldAdded(DurationFieldType.days(), 3).toDate(),
        scratchCardDiscountValue = remoteModel.oneDayStat.discountValue,
        totalDiscountEarned = remoteModel.totalSavedAmount,
        isTotalDiscountEarnedVisible = setTotalDiscountVisible && (remoteModel.totalSavedAmount) > 100
    ){
        this.isFirstView = true
        // The unused card count also picks the background: 0 gives white.
        this.discountCount = remoteModel.unusedScratchCard
    }
}
