/*
 * Declares the home screen's local data access: live streams of the cart summary and unread count,
 * records of the member's feedback choice, token storage, and one-shot lookups of the selected
 * address and a member.
 */
package ixretro.symelor.com.android.ixretro.data.remote

import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.repository.model.Member
import io.reactivex.Observable
import io.reactivex.Single

interface HomeLocalStore {
    fun observeCartSummary(): Observable<CartUpdateModel>
    fun observeUnreadCount(): Observable<Int>

    fun markFeedbackPlayStore()
    fun markFeedbackDismissed()
    fun markFeedbackSubmitted()

    fun saveTokens(memberUid: String, refreshToken: String, accessToken: String)

    fun selectedAddress(): Single<HomeAddressUiModel>
    fun getMember(userId: String): Single<Member>
}
