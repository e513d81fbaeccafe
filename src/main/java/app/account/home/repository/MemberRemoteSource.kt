package app.account.home.repository

import app.network.model.DataEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.remote.model2.MemberResponse
import h.a.s

/**
 * Failures are delivered as errors on the returned streams.
 */
interface MemberRemoteSource {
    fun fetchOffers(): s<DataEnvelope<BannerSpacesNetworkModel>>

    fun fetchMember(): s<MemberResponse>
}
