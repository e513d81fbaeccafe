/*
 * Declares the member repository behind the view model. Its outputs are PublishSubjects, which
 * replay nothing, so subscribe before calling the load or refresh methods or their results are
 * missed.
 */
package app.account.home.repository

import app.message.Message
import app.network.Result
import io.reactivex.subjects.PublishSubject
interface MemberRepository {
    fun observeDataList(): PublishSubject<Result<List<Any>>>
    fun clearCache()
    fun refreshCache()
    fun observeCartCountStream(): PublishSubject<Long>
    fun observeUnreadCountStream(): PublishSubject<Int>
    fun loadOffers()
    fun observeLoading(): PublishSubject<Result<Unit>>
    fun loadSelectedLocation()
    fun loadMemberDetails()
    fun observeMemberDetails(): PublishSubject<Result<Message>>
    fun clearSession()
}
