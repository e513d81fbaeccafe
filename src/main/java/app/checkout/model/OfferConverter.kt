/*
 * Groups two stateless helpers in the companion of an otherwise empty interface, so they are
 * called through OfferConverter without an instance. One rounds a seconds value down to whole
 * minutes and caps it. The other maps domain offers to UI offer models by their runtime type.
 */
package app.checkout.model

import com.symelor.data.offer.ui.OfferModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.offer2.SpendDiscountOffer

interface OfferConverter {

    companion object Helpers {

        /**
         * Returns the smaller of [totalSeconds] and the whole minutes in [currentSeconds], multiplied by 60;
         * 0 when [currentSeconds] is under 600 or [totalSeconds] is under 10.
         */
        fun clampMinutes(currentSeconds: Long, totalSeconds: Long): Long {
            var clampedMin = 0L
            if (currentSeconds >= 10 * 60 && totalSeconds >= 10) {
                // Integer division drops leftover seconds, so 750 becomes 12.
                clampedMin = currentSeconds / 60
                // totalSeconds is compared with a minute count. For example, current 900 and total
                // 11 give 15 minutes, then 11 < 15, so the result is 660. With total 20 the result
                // is 900.
                if (totalSeconds < clampedMin) {
                    clampedMin = totalSeconds * 60
                } else {
                    clampedMin *= 60
                }
            }

            return clampedMin
        }

        /**
         * The first matching branch wins, so a type matching several checks is treated as the
         * earliest one. Any other Offer subtype throws, which stops the whole mapping.
         */
        fun toCheckoutItems(dataSet: List<Offer>): List<OfferModel> =
                dataSet.map { item ->
                    when (item) {
                        is ProductOffer -> {
                            SpecialBogoOfferUiModel(item, canAddProduct = false)
                        }
                        is SpendDiscountOffer -> {
                            ValueOfferUiModel(item)
                        }
                        is ApplicableOffer -> {
                            SpendOfferUiModel(item)
                        }
                        else -> {
                            throw IllegalArgumentException("Unknown Special Offer type")
                        }
                    }
                }
    }
}
