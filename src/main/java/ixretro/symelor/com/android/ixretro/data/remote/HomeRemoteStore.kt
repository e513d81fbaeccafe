package ixretro.symelor.com.android.ixretro.data.remote

import app.network.model.ResultEnvelope
import com.symelor.data.delivery.order.AllAttentionOrderParentModel
import com.symelor.data.remote.model2.RefreshedTokensRemote
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.offer2.OfferCountWrapper
import io.reactivex.Single

interface HomeRemoteStore {
    fun fetchHighlightedOffers(): Single<ResultEnvelope<HighLightedOfferNetworkModel>>
    /**
     * Sends the member's rating together with the comment written for it.
     */
    fun postFeedback(
        rating: Float,
        comment: String
    ): Single<Unit>

    fun fetchAuthTokens(): Single<RefreshedTokensRemote>

    fun fetchOfferCount(): Single<OfferCountWrapper>

    fun fetchActiveOrders(): Single<AllAttentionOrderParentModel>

    /**
     * Logs a referral code with the device's hardware id; the Unit result only signals success or
     * failure.
     */
    fun logReferralCode(deviceHardwareId: String, referralCode: String): Single<Unit>
}
