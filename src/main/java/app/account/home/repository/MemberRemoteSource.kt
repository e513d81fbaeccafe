/*
 * Declares the two network calls for the account home, member details and banner offers, each
 * returned as a Single.
 */
package app.account.home.repository

import app.network.model.DataEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single
interface MemberRemoteSource {
    fun fetchOffers(): Single<DataEnvelope<BannerSpacesNetworkModel>>

    fun fetchMember(): Single<MemberResponse>
}
