package app.cart.data6

import com.symelor.data.offer.model.OfferWrapper
import io.reactivex.functions.Function

// Wraps a single item into a one-element list
private object WrapperListMapper : Function<OfferWrapper, List<OfferWrapper>> {
    /**
     * The result size is always 1, so callers get a list for a single offer.
     */
    override fun apply(wrapper: OfferWrapper): List<OfferWrapper> = listOf(wrapper)
}
