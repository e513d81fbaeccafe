/*
 * Maps any Throwable to an empty OffersRemoteResponse list, so a failure yields no offers.
 */
package app.cart.repository3

import com.symelor.data.offer.remote.OffersRemoteResponse
import io.reactivex.functions.Function

private object EmptyMemberListOnError : Function<Throwable, List<OffersRemoteResponse>> {
  override fun apply(error: Throwable): List<OffersRemoteResponse> =
    emptyList()
}
