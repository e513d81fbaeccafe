/*
 * Function wrapper that passes a MemberResponse to presenter.persistMember and returns its String
 * result.
 */
package app.cart.data6

import com.symelor.data.remote.model2.MemberResponse

private class PersistMemberReference(private val presenter: HomePresenter) :
    (MemberResponse) -> String {
    override fun invoke(p1: MemberResponse) = presenter.persistMember(p1)
}
