/*
 * Builds store-details data from a StoreDetails record. Address and website default to empty
 * strings, today's timing entry is picked by weekday name and passed with the caller's time into
 * StoreTimingUiModel, payment modes are joined into one string, and home delivery is taken from
 * the service titles. The companion helpers run only inside the secondary constructor.
 */
package com.symelor.data.store.model2

import com.symelor.data.store.model.StoreDetails
import com.symelor.data.store.model.StoreService
import com.symelor.data.store.model.StoreTiming
import org.joda.time.DateTime
import org.joda.time.LocalTime

data class DetailsEntity(
    val address: String,
    private val website: String,
    private val timings: StoreTimingUiModel,
    val payModes: String?,
    private val homeDeliveryAvailable: Boolean
) {
    companion object DetailsFactory {
        /**
         * Reads the device clock, not the currentTime argument, and returns the first entry whose
         * weekDay exactly equals the lowercase English day name, or null when none matches.
         */
        private fun findCategoryForDay(list: List<StoreTiming>): StoreTiming? {
            val dayOfWeek = DateTime.now().dayOfWeek
            return list.find {
                // Joda-Time numbers the days ISO style, Monday = 1 to Sunday = 7
                it.weekDay == when (dayOfWeek) {
                    1 -> "monday"
                    2 -> "tuesday"
                    3 -> "wednesday"
                    4 -> "thursday"
                    5 -> "friday"
                    6 -> "saturday"
                    7 -> "sunday"
                    else -> throw IllegalStateException("Invalid day: $dayOfWeek")
                }
            }
        }

        private fun containsHomeDelivery(list: List<StoreService>?): Boolean {
            // A null list, or one without an exact, case-sensitive "Home Delivery" title, gives
            // false.
            return list?.let { storeServices ->
                val titles = storeServices.map {
                    it.title
                }
                titles.contains("Home Delivery")
            } ?: false
        }
    }

    constructor(storeDetails: StoreDetails, currentTime: LocalTime) : this(
        storeDetails.completeAddress.orEmpty(),
        storeDetails.websiteUrl.orEmpty(),
        StoreTimingUiModel(findCategoryForDay(storeDetails.timings.orEmpty()), currentTime),
        storeDetails.paymentModes?.joinToString(
            transform = { it.displayName.orEmpty() }
        ),
        containsHomeDelivery(storeDetails.supportedServices)
    )
}
