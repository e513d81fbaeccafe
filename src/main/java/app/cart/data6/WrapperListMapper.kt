package app.cart.data6

import com.symelor.data.offer.model.OfferWrapper
import h.a.a0.i_2

// Wraps a single item into a one-element list
private object WrapperListMapper : i_2<OfferWrapper, List<OfferWrapper>> {
    /**
     * The result size is always 1, so callers get a list for a single offer.
     */
    override fun apply(wrapper: OfferWrapper): List<OfferWrapper> = listOf(wrapper)
}
