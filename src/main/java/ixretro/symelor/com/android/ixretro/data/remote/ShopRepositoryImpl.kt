/*
 * Implements the home remote store by calling several web APIs with credentials read from
 * SharedPreferences. Most methods copy the token and member uid into locals and fail fast with
 * AuthTokenException when a required value is null or blank; otherwise they run the request. Each
 * request's errors pass through its own ApiErrorFallback, so callers see a CompositeException.
 * Credentials are read again on every call, so a newly stored token is used without rebuilding the
 * repository.
 */
package ixretro.symelor.com.android.ixretro.data.remote

import android.content.SharedPreferences
import app.api.errors.AuthTokenException
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.symelor.data.remote.model2.RefreshedTokensRemote
import com.symelor.data.feedback.api.FeedbackApi
import com.symelor.data.feedback.model.FeedbackPostRequest
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.order.AllAttentionOrderParentModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.offers.OffersApi
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.remote.ReferralApi
import com.symelor.data.remote.model.ReferralRequest
import com.symelor.data.store.api.StoreApi
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ShopRepositoryImpl(
    private val webService: ReferralApi,
    private val homeDeliveryWebService: HomeDeliveryApi,
    private val feedbackWebService: FeedbackApi,
    storeWebService: StoreApi,
    private val offersWebService: OffersApi,
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : HomeRemoteStore {

    /**
     * This is read from preferences on every access, so each method copies it into a local and
     * checks and sends that one value.
     */
    private val authToken: String?
        get() = preferences.getString("authentication_token", null)

    private val memberUid: String?
        get() = preferences.getString("member_uid", null)

    /**
     * Only the token is required here. The cart id comes from getCartID first and is then sent
     * with the token in the highlighted-offers request.
     */
    override fun fetchHighlightedOffers(): Single<ResultEnvelope<HighLightedOfferNetworkModel>> {
        val authToken = authToken
        return if (authToken == null || authToken.isBlank())
            // This is returned without a fallback, so the caller gets the bare AuthTokenException
            // rather than a CompositeException.
            Single.error(AuthTokenException())
        else
            preferences.getCartID(homeDeliveryWebService)
                .flatMap { homeDeliveryWebService.getHighlightValueOffers(authToken, it) }
                .onErrorResumeNext(ApiErrorFallbackFive(gson))
    }

    /**
     * Both the token and the member uid must be non-blank. The request body pairs the comment with
     * the rating.
     */
    override fun postFeedback(rating: Float, comment: String): Single<Unit> {
        val authToken = authToken
        val memberUid = memberUid
        return if (authToken == null || authToken.isBlank() || memberUid == null || memberUid.isBlank())
            Single.error(AuthTokenException())
        else
            feedbackWebService.postFeedback(authToken, memberUid, FeedbackPostRequest(comment, rating))
                .onErrorResumeNext(ApiErrorFallbackSeven(gson))
    }

    override fun fetchAuthTokens(): Single<RefreshedTokensRemote> {
        val authToken = authToken
        val memberUid = memberUid
        if ((authToken == null || authToken.isBlank()) || (memberUid == null || memberUid.isBlank())) {
            return Single.error(AuthTokenException())
        }
        // The guard above has already returned on null, so these assertions hold.
        return homeDeliveryWebService.getAuthTokens(authToken!!, memberUid!!)
            .onErrorResumeNext(ApiErrorFallbackOne(gson))
    }

    override fun fetchOfferCount(): Single<OfferCountWrapper> {
        val authToken = authToken
        val memberUid = memberUid
        // Unlike the other guards, this credential error passes through ApiErrorFallbackTwo;
        // AuthTokenException is not an HttpException, so the composite holds just that exception.
        // Otherwise the cart id and the addresses are fetched together, and the zip function
        // blocks on the offer-count request, sending the formatted location and the cart id.
        return (if (authToken == null || authToken.isBlank() || memberUid == null || memberUid.isBlank())
            Single.error<OfferCountWrapper>(AuthTokenException())
                .onErrorResumeNext(ApiErrorFallbackTwo(gson))
        else
            Single.zip<String, HomeAddressUiModel, OfferCountWrapper>(
                preferences.getCartID(homeDeliveryWebService),
                deliveryLocationProvider.getAddresses(),
                BiFunction { cartId, location ->
                    offersWebService.getOfferCountWrapper(authToken, memberUid, location.location.format(),
                        cartId, true).blockingGet()
                })
            ).onErrorResumeNext(ApiErrorFallbackThree(gson))
    }

    override fun fetchActiveOrders(): Single<AllAttentionOrderParentModel> {
        val authToken = authToken
        val memberUid = memberUid
        return if (authToken == null || authToken.isBlank() || memberUid == null || memberUid.isBlank())
            Single.error(AuthTokenException())
        else
            homeDeliveryWebService.getActiveOrderByCategory(authToken, memberUid)
                .onErrorResumeNext(ApiErrorFallbackFour(gson))
    }

    /**
     * There is no credential check here, so a missing token or uid is sent as an empty string.
     * Errors are first logged through ErrorLogger and then wrapped by ApiErrorFallbackSix.
     */
    override fun logReferralCode(deviceHardwareId: String, referralCode: String): Single<Unit> {

        return webService.logReferralCode(
            authToken.orEmpty(),
            memberUid.orEmpty(),
            ReferralRequest(referralCode, deviceHardwareId)
        ).doOnError(ErrorLogger.instance)
            .onErrorResumeNext(ApiErrorFallbackSix(gson))
    }

}
