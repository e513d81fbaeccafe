/*
 * Holds the opening and closing times as display strings together with an open-now flag, all fixed
 * at construction. The secondary constructor derives all three from a StoreTiming and the current
 * time. equals, hashCode and toString all use these same three fields.
 */
package com.symelor.data.store.model2

import app.extensions.isBetween
import app.extensions.toReadableTime
import app.extensions.toTime
import com.symelor.data.store.model.StoreTiming
import org.joda.time.LocalTime

/**
 * Ui model for store timings.
 */
class StoreTimingUiModel(private val openingTime: String,
                         private val closingTime: String,
                         private val isOpen: Boolean) {

    /**
     * A null timing, or a missing opening or closing time, gives empty strings and isOpen = false.
     * Only when both times are present does isBetween decide the flag, comparing currentTime with
     * the parsed times.
     */
    constructor(timing: StoreTiming?, currentTime: LocalTime) : this(
        timing?.openingTime?.toReadableTime() ?: "",
        timing?.closingTime?.toReadableTime() ?: "",
        if (timing?.openingTime != null && timing.closingTime != null)
            currentTime.isBetween(timing.openingTime.toTime(), timing.closingTime.toTime()) else false
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is StoreTimingUiModel) {
            return openingTime == other.openingTime && closingTime == other.closingTime
                    && isOpen == other.isOpen
        }

        return false
    }

    /**
     * Combines the same three fields as equals with a factor of 31, so equal models hash equally;
     * isOpen adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = openingTime.hashCode()
        result = 31 * result + closingTime.hashCode()
        result = 31 * result + (if (isOpen) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TimingUiModel(openingTime=$openingTime, closingTime=$closingTime, isOpen=$isOpen)"
    }

}
