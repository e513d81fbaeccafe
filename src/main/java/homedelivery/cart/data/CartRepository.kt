/*
 * Declares the cart repository contract. Cart count updates and highlighted offer outcomes are
 * pushed through Subjects, and boolean checks cover checkout readiness and the free delivery
 * animation flag.
 */
package homedelivery.cart.data

import app.network.Result as Outcome
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import io.reactivex.subjects.Subject

interface CartRepository {

    fun observeCartCount(): Subject<CartUpdateModel>

    fun isCheckoutReady(): Boolean

    fun startCartCountSync()

    fun setFreeDeliveryAnimationShown(value: Boolean)

    fun observeHighlightedOffers(): Subject<Outcome<List<HighLightedOfferUiModel>>>

    fun isFreeDeliveryAnimationShown(): Boolean

    /**
     * Returns nothing; the loading, success or failure outcome is delivered through
     * observeHighlightedOffers.
     */
    fun loadHighlightedOffers()

}
