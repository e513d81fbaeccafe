/*
 * Adapts CheckoutRepository2.persistMember to a function type, returning the String that call
 * produces for a MemberResponse.
 */
package app.cart.repository3

import com.symelor.data.remote.model2.MemberResponse

private class MemberPersister(private val repository: CheckoutRepository2) :
  (MemberResponse) -> String {
  override fun invoke(memberResponse: MemberResponse): String =
    repository.persistMember(memberResponse)
}
