/*
 * Exposes CheckoutLocalDataSource.saveMember as a function type, returning the Single<Unit> it
 * gives for a MemberResponse.
 */
package app.cart.repository3

import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

private class MemberSaver(private val local: CheckoutLocalDataSource) :
  (MemberResponse) -> Single<Unit> {
  override fun invoke(memberResponse: MemberResponse): Single<Unit> =
    local.saveMember(memberResponse)
}
