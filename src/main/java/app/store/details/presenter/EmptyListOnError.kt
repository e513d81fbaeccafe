/*
 * Maps any error to an empty offer count list, so a stream can continue with no counts.
 */
package app.store.details.presenter

import com.symelor.data.offer2.OfferCountWrapper
import io.reactivex.functions.Function

object EmptyListOnError : Function<Throwable, List<OfferCountWrapper>> {
    override fun apply(t: Throwable): List<OfferCountWrapper> {
        return ArrayList()
    }

}
