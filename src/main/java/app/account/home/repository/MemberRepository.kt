package app.account.home.repository

import app.message.Message
import app.network.Result
import h.a.g0.b

/**
 * The load, refresh and clear methods return nothing, so their outcome can only surface through
 * the observe streams.
 */
interface MemberRepository {
    fun observeDataList(): b<Result<List<Any>>>
    fun clearCache()
    fun refreshCache()
    fun observeCartCountStream(): b<Long>
    fun observeUnreadCountStream(): b<Int>
    fun loadOffers()
    fun observeLoading(): b<Result<Unit>>
    fun loadSelectedLocation()
    fun loadMemberDetails()
    fun observeMemberDetails(): b<Result<Message>>
    fun clearSession()
}
