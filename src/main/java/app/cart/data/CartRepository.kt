/*
 * Fetches coupon lists and scratch cards, and applies a coupon to the cart, through two remote
 * APIs. The access token, store id and member uid are read from SharedPreferences on every access.
 * Each request chains one or two error mappers with onErrorResumeNext. Each mapper parses an
 * HttpException into a list of errors and emits them wrapped in a CompositeException, or falls
 * back to the original throwable when nothing was parsed. A second mapper receives whatever the
 * first emitted, so it only sees the HttpException when the first passes it on unwrapped, as
 * CouponErrorMapper does. fetchCouponDetail and fetchUserCoupons fail at once with
 * AuthTokenException when the token is blank.
 */
package app.cart.data

import android.content.SharedPreferences
import app.api.envelope.PaginationDataEnvelope
import app.api.errors.AuthTokenException
import app.api.errors.NotFoundException
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.network.model.DataEnvelope
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.offer.ApplyCouponRequest
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import com.symelor.data.offers.OffersApi
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException

/**
 * Credentials come from getters at the end of the class rather than from constructor fields, so a
 * token saved after construction is picked up by the next call.
 */
class CartRepository(
    deliveryLocationProvider: AddressRepository,
    private val webService: HomeDeliveryApi,
    private val offersWebService: OffersApi,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : CouponRemoteDataSource {
    override fun fetchCoupons(page: Long, pageSize: Long, isStoreCoupons: Boolean):
            Single<PaginationDataEnvelope<CouponRemoteResponse>> {

        // When false, the global offer endpoint is called with the member's token and uid.
        // Otherwise the store endpoint is called with only storeId and gets a different pair of
        // mappers.
        return when (isStoreCoupons) {

            // CartItemsErrorMapper always emits a CompositeException, so ClientErrorFallbackMapper
            // never gets an HttpException here and only wraps that composite once more.
            false -> webService.getSeeAllGlobalCouponOffer(accessToken, memberUid)
                .onErrorResumeNext(CartItemsErrorMapper(gson))
                .onErrorResumeNext(ClientErrorFallbackMapper(gson))

            else -> webService.getSOACouponOffer(storeId)
                .onErrorResumeNext(AuthErrorMapper(gson))
                .onErrorResumeNext(ClientErrorMapper(gson))
        }



    }

    /**
     * When true, one scratch card is requested for the current storeId. Otherwise every scratch
     * card for the member is requested without a store.
     */
    override fun fetchStores(page: Long, pageSize: Long, isStoreCoupons: Boolean):
            Single<DataEnvelope<ScratchCardRemoteResponse>> {

        return when (isStoreCoupons) {

            true -> offersWebService.getStoreScratchCard(accessToken , memberUid , storeId)
                .onErrorResumeNext(CartErrorMapper(gson))
            else -> offersWebService.getStoreScratchCards(accessToken, memberUid)
                .onErrorResumeNext(OffersErrorMapper(gson))
        }

    }


    /**
     * The token is checked before any request is built, so a blank token never reaches the cart id
     * lookup or the coupon call.
     */
    override fun fetchCouponDetail(couponCode: String, couponType: String): Single<CartItemsDataWrapper> {
        val aToken = accessToken
        return if (aToken.isNullOrBlank()) {
            Single.error(AuthTokenException())
        } else {
            // flatMap makes the coupon request wait for the cart id. On failure, CouponErrorMapper
            // runs first and CouponValidationErrorMapper then receives its output.
            preferences.getCartID(webService).flatMap {
                webService.addCartCoupon(accessToken, it, ApplyCouponRequest(couponCode , couponType))
            }
                .onErrorResumeNext(CouponErrorMapper(gson))
                .onErrorResumeNext(CouponValidationErrorMapper(gson))
        }
    }



    /**
     * Both branches of the when call parseValidationErrors, so every HTTP status, for example 401
     * or 500, is parsed the same way.
     */
    class AuthErrorMapper<T>(private val gson: Gson) : io.reactivex.functions.Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable>()

            if (throwable is HttpException) {

                when (throwable.code()) {
                    in 400..401 ->NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                    else -> NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                }

                throwables.addAll(listOf())
            }
            // A non-HTTP failure such as an IOException adds nothing above, so it is kept as the
            // only entry. This way the CompositeException always carries at least one cause.
            if (throwables.isEmpty()) {
                throwables.add(throwable)
            }

            return Single.error(CompositeException(throwables))
        }
    }
    /**
     * Only statuses 400 to 499 are parsed, with parseErrors. A 503, for example, falls through and
     * is wrapped alone.
     */
    class ClientErrorMapper<T>(private val gson: Gson) : io.reactivex.functions.Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable>()

            if (throwable is HttpException) {

                when (throwable.code()) {
                    in 400..499 -> {

                        NetworkErrorParser.parseErrors(throwable, gson, throwables)
                    }
                }

                throwables.addAll(listOf())
            }
            // Covers both non-HTTP errors and HTTP statuses outside 400 to 499.
            if (throwables.isEmpty()) {
                throwables.add(throwable)
            }

            return Single.error(CompositeException(throwables))
        }
    }
    /**
     * Applies the same status range and parsing as ClientErrorMapper; fetchCoupons uses it after
     * CartItemsErrorMapper.
     */
    class ClientErrorFallbackMapper<T>(private val gson: Gson) : io.reactivex.functions.Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable>()

            if (throwable is HttpException) {

                when (throwable.code()) {
                    in 400..499 -> {

                        NetworkErrorParser.parseErrors(throwable, gson, throwables)
                    }
                }

                throwables.addAll(listOf())
            }
            if (throwables.isEmpty()) {
                throwables.add(throwable)
            }

            return Single.error(CompositeException(throwables))
        }
    }

    /**
     * Every HTTP status goes to parseValidationErrors, because both branches of the when call it.
     */
    class CartItemsErrorMapper<T>(private val gson: Gson) : io.reactivex.functions.Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable>()

            if (throwable is HttpException) {

                when (throwable.code()) {
                    in 400..401 ->NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                    else -> NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                }

                throwables.addAll(listOf())
            }
            if (throwables.isEmpty()) {
                throwables.add(throwable)
            }

            return Single.error(CompositeException(throwables))
        }
    }
    /**
     * Used for the store scratch card request. Every HTTP status is parsed with
     * parseValidationErrors.
     */
    class CartErrorMapper<T>(private val gson: Gson) : io.reactivex.functions.Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable>()

            if (throwable is HttpException) {

                when (throwable.code()) {
                    in 400..401 ->NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                    else -> NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                }

                throwables.addAll(listOf())
            }
            if (throwables.isEmpty()) {
                throwables.add(throwable)
            }

            return Single.error(CompositeException(throwables))
        }
    }
    /**
     * Used for the member-wide scratch card request. Every HTTP status is parsed with
     * parseValidationErrors.
     */
    class OffersErrorMapper<T>(private val gson: Gson) : io.reactivex.functions.Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable>()

            if (throwable is HttpException) {

                when (throwable.code()) {
                    in 400..401 ->NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                    else -> NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                }

                throwables.addAll(listOf())
            }
            if (throwables.isEmpty()) {
                throwables.add(throwable)
            }

            return Single.error(CompositeException(throwables))
        }
    }


    /**
     * Every HTTP status is parsed the same way. The only difference from the other validation
     * mappers is the empty case below.
     */
    class CouponErrorMapper<T>(private val gson: Gson) : io.reactivex.functions.Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable>()

            if (throwable is HttpException) {

                when (throwable.code()) {
                    in 400..401 ->NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                    else -> NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                }

                throwables.addAll(listOf())
            }
            // When nothing was parsed, the original error is passed on unwrapped, so
            // CouponValidationErrorMapper after this one still sees the HttpException.
            if (throwables.isEmpty()) {
                return Single.error(throwable)
            }

            return Single.error(CompositeException(throwables))
        }
    }


    /**
     * Receives the raw HttpException only when CouponErrorMapper parsed nothing. Otherwise it
     * receives a CompositeException, which it wraps once more as a single cause.
     */
    class CouponValidationErrorMapper<T>(
        private val gson: Gson
    ) : io.reactivex.functions.Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable>()

            if (throwable is HttpException) {

                when (throwable.code()) {
                    in 400..499 -> {
                        // The returned list exposes code and clientMessage per error, and it is
                        // what gets remapped and appended below.
                        val networkErrors = NetworkErrorParser.parseErrors(throwable, gson, throwables)

                        // Errors with code 420 or 422 become a NotFoundException, with each '|' turned into a line break
                        val newThrowables = networkErrors.map {

                            if (it.code == 420 || it.code == 422) {
                                // A clientMessage of "Expired|Try another" becomes two lines of
                                // text. A null message gives an empty NotFoundException message.
                                NotFoundException(it.clientMessage.orEmpty().replace("|", "\n"))
                            } else {
                                it
                            }
                        }

                        throwables += newThrowables
                    }
                }
            }
            // Non-HTTP errors, and statuses outside 400 to 499, end up as the only cause of the
            // composite.
            if (throwables.isEmpty()) {
                throwables.add(throwable)
            }
            return Single.error(CompositeException(throwables))
        }
    }

    /**
     * Used for user coupon queries. Every HTTP status is parsed with parseValidationErrors.
     */
    class QueryErrorMapper<T>(private val gson: Gson) : io.reactivex.functions.Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable>()

            if (throwable is HttpException) {

                when (throwable.code()) {
                    in 400..401 ->NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                    else -> NetworkErrorParser.parseValidationErrors(throwable, gson, throwables)
                }

                throwables.addAll(listOf())
            }
            if (throwables.isEmpty()) {
                throwables.add(throwable)
            }

            return Single.error(CompositeException(throwables))
        }
    }


    /**
     * queryString is passed through unchanged to fetchCouponsByUrl. Any paging or filters must
     * already be encoded in it.
     */
    override fun fetchUserCoupons(queryString: String):
            Single<PaginationDataEnvelope<CouponRemoteResponse>> {
        val aToken = accessToken
        return if (aToken.isNullOrBlank()) {
            Single.error(AuthTokenException())
        } else {
            webService.fetchCouponsByUrl(aToken, queryString)
                .onErrorResumeNext(QueryErrorMapper(gson))
        }
    }


    /**
     * Each getter reads preferences on every access, so the three values can differ between two
     * calls in one request chain.
     */
    private val accessToken get() = preferences.getStringOrEmpty("Access_Aauthentication_token")
    private val storeId get() = preferences.getStringOrEmpty("store-id")
    private val memberUid get() = preferences.getStringOrEmpty("member_uid")


}
