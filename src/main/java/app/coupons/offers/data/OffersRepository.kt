/*
 * Contract for a paged offers source that emits results on a shared subject and can be reloaded or
 * stopped.
 */
package app.coupons.offers.data

import app.network.Result
import io.reactivex.subjects.PublishSubject

interface OffersRepository {

    fun refresh()

    fun stop()

    val offersSubject: PublishSubject<Result<List<Any>>>
}
