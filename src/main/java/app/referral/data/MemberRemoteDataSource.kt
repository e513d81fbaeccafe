/*
 * Defines fetching the member from the server as one Single of MemberResponse.
 */
package app.referral.data

import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

interface MemberRemoteDataSource {
    fun fetchMember()
    : Single<MemberResponse> }
