/*
 * Wraps a single offer count result in a one-element list, which gives it the same type as the
 * EmptyListOnError fallback.
 */
package app.store.details.presenter

import com.symelor.data.offer2.OfferCountWrapper
import io.reactivex.functions.Function

object WrapperToList : Function<OfferCountWrapper, List<OfferCountWrapper>> {
    override fun apply(wrapper: OfferCountWrapper): List<OfferCountWrapper> {
        return listOf(wrapper)
    }

}
