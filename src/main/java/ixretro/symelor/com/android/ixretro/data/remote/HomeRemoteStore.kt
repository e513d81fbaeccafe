package ixretro.symelor.com.android.ixretro.data.remote

import app.network.model.ResultEnvelope
import com.symelor.data.delivery.order.AllAttentionOrderParentModel
import com.symelor.data.remote.model2.RefreshedTokensRemote
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.offer2.OfferCountWrapper
import io.reactivex.Single

interface HomeRemoteStore {
    fun fetchConfig(): Single<ResultEnvelope<HighLightedOfferNetworkModel>>
    /**
     * The distance is sent together with the address it was measured against, so the two must
     * match.
     */
    fun saveDeliveryDistance(
        distanceFromShop: Float,
        selectedAddress: String
    ): Single<Unit>

    fun fetchHomeData(): Single<RefreshedTokensRemote>

    fun fetchBanners(): Single<OfferCountWrapper>

    fun fetchRatings(): Single<AllAttentionOrderParentModel>

    /**
     * Coordinates are passed as strings, so callers format them first; the Unit result only
     * signals success or failure.
     */
    fun updateLocation(latitude: String, longitude: String): Single<Unit>
}
