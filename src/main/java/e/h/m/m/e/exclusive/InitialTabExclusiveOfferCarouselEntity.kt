package e.h.m.m.e.exclusive

import util.handler.ActiveCheck
import com.symelor.data.product.ExclusiveProductNetworkModel

/**
 * List of exclusive offers together with whether their timer is on.
 * @param offerList - the list of exclusive offers
 * @param isTimerOn - whether the offer timer is on
 */
data class InitialTabExclusiveOfferCarouselEntity(
    val offerList: List<ExclusiveOfferSingleUiModel>,
    var isTimerOn: Boolean
) : ActiveCheck {
    override fun isActive() = isTimerOn

    companion object ExclusiveOfferCarouselFactory {
        /**
         * Maps each offer in order to its UI model and always starts with the timer on. Empty
         * input gives an empty list.
         */
        fun fromExclusiveOffers(exclusiveOfferList: List<ExclusiveProductNetworkModel>): InitialTabExclusiveOfferCarouselEntity {
            return InitialTabExclusiveOfferCarouselEntity(
                exclusiveOfferList.map { ExclusiveOfferSingleUiModel(it) },
                true
            )
        }
    }
}
