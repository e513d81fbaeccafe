/*
 * Room entity recording, for each view tag, whether its pop-up has been shown and when; the tag is
 * a caller-supplied primary key rather than a generated one.
 */
package com.symelor.data.showcase

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "showCase")
data class ShowCaseViewState(
    @PrimaryKey(autoGenerate = false)
    val viewTag: String,
    val isPopUpShown: Boolean,
    var popUpShownDate: Date?
) {

    companion object ShowCaseViewStateFactory {
        /**
         * Seeds three checkout tags as not yet shown, with no date, in a form ready to pass to
         * insertAll.
         */
        fun defaultStates(): List<ShowCaseViewState>
                = listOf(
                ShowCaseViewState(viewTag = "checkout-store-non-touch-pick-up", isPopUpShown = false, popUpShownDate = null),
                ShowCaseViewState(viewTag = "checkout-store-coupon-view", isPopUpShown = false, popUpShownDate = null),
                ShowCaseViewState(viewTag = "checkout-scratch-card-available", isPopUpShown = false, popUpShownDate = null))
    }
}
