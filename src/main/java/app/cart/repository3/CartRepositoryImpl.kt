/*
 * Builds the RxJava Single behind each cart and checkout operation of CheckoutRemoteDataSource.
 * Most operations first read a token from SharedPreferences and fail at once with
 * AuthTokenException when it is blank. Otherwise they resolve the cart id through getCartID,
 * sometimes zipped with the current address, then call one of four remote APIs. Several steps
 * write cart totals into, or clear them from, the same preferences. Errors pass through a private
 * mapper that wraps them in a CompositeException, and some operations chain a second mapper after
 * the first.
 */
package app.cart.repository3

import android.content.Context
import android.content.SharedPreferences
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.putDouble
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import com.app.common.network.errors.OfferApplyException
import com.app.common.network.errors.ReferralCodeException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.cart.resetCart
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.AutoApplyValueOfferRequest
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.remote.model.CreateOrderDataWrapper as CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderDataWrapper as VerificationOrderWrapper
import com.symelor.data.offer.ApplyCouponRequest
import com.symelor.data.offer.ApplyOfferRequest
import com.symelor.data.delivery.order.OrderRequest
import com.symelor.data.delivery.order.PrescriptionIdRequest
import com.symelor.data.delivery.model.request.ChangeDeliveryPrefRequest
import com.symelor.data.delivery.model.request.ChangePaymentPrefRequest
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.remote.model2.UpdateProfileAddByRetailerRequest
import com.symelor.data.offers.OffersApi
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.payment.api.RazorpayApi
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Holds no cart state of its own: tokens, ids and cart totals are read from and written to the
 * injected SharedPreferences. Network calls are split across webService, memberWebService,
 * offersWebService and paymentsWebService.
 */
class CartRepositoryImpl(
    context: Context,
    private val webService: HomeDeliveryApi,
    private val memberWebService: RemoteApi,
    private val offersWebService: OffersApi,
    private val paymentsWebService: RazorpayApi,
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val gson: Gson

) : CheckoutRemoteDataSource {

    // Pairs the cart id with the tag name of the current delivery address
    private val cartIdAndAddressZipper =
        BiFunction<String, HomeAddressUiModel, Pair<String, String>> { cartId, currentAddress ->
            (cartId to currentAddress.label)
        }

    /**
     * These getters read preferences again on every access, so a token saved after construction is
     * used by the next call. Operations check either accessToken or authToken, and the two come
     * from different keys.
     */
    private val accessToken: String
        get() = preferences.getStringOrEmpty("Access_Aauthentication_token")

    private val authToken: String
        get() = preferences.getStringOrEmpty("authentication_token")


    private val storeId: String
        get() = preferences.getStringOrEmpty("store-id")

    private val memberUid: String
        get() = preferences.getStringOrEmpty("member_uid")

    /**
     * Takes the address from getAddresses and passes its latitude and longitude to getBrandBanners
     * as strings. There is no token check here, so an empty token goes to the server and any HTTP
     * error goes to ValidationErrorMapper.
     */
    override fun fetchCartSummary()=
        deliveryLocationProvider.getAddresses()
            .flatMap {
                webService.getBrandBanners(
                    accessToken,
                    memberUid,
                    it.location.latitude.toString(),
                    it.location.longitude.toString()
                )
            }
            .onErrorResumeNext(ValidationErrorMapper(gson))

    /**
     * The cart id emitted by getCartID is not used in the request, but that Single must succeed
     * before the prescription is submitted for orderId.
     */
    override fun fetchOrderStatus(orderId: Int) = preferences.getCartID(webService).flatMap<Any> {

        webService.submitOrderPrescription(accessToken, memberUid, PrescriptionIdRequest(orderId))
    }.onErrorResumeNext(CartErrorMapper(gson))


    /**
     * Uses isEmpty where other operations use isBlank, so a whitespace-only authToken is not
     * rejected here and reaches fetchSynced.
     */
    override fun fetchDeliveryMember() =
        if (authToken.isEmpty()) Single.error<MemberResponse>(AuthTokenException())
        else memberWebService
            .fetchSynced(authToken, memberUid)
            .onErrorResumeNext(MemberErrorMapper(gson))


    /**
     * The second onErrorResumeNext receives the CompositeException built by OrderErrorMapper, not
     * the original HttpException.
     */
    override fun fetchStoreSummary() =
        if (accessToken.isBlank()) Single.error<CreateOrderResponse>(AuthTokenException())
        else preferences.getCartID(webService)
            .flatMap { webService.createOrder(preferences.getStringOrEmpty("Access_Aauthentication_token"), OrderRequest(it)) }
            .doOnEachSingle { preferences.resetCart() }
            .onErrorResumeNext(OrderErrorMapper(gson))
            .onErrorResumeNext(OrderFallbackErrorMapper(gson))

    /**
     * The cart id from getCartID becomes the path argument, and paymentMode is wrapped in
     * ChangePaymentPrefRequest.
     */
    override fun fetchAddressDetail(paymentMode: String) =
        if (accessToken.isBlank()) Single.error<CartItemsDataWrapper>(AuthTokenException())
        else preferences.getCartID(webService)
            .flatMap {
                webService.updateCartPayment(
                    preferences.getStringOrEmpty(
                        "Access_Aauthentication_token"
                    ), it, ChangePaymentPrefRequest(paymentMode)
                )
            }
            .onErrorResumeNext(PaymentErrorMapper(gson))

    /**
     * Confirms the payment id with paymentsWebService, and only reacts to the cart when the
     * response reports success.
     */
    override fun fetchMemberDetail(razorpayPaymentId: String) =
        if (accessToken.isBlank()) Single.error<VerificationOrderWrapper>(AuthTokenException())
        else paymentsWebService
            .confirmCustomer(preferences.getStringOrEmpty("Access_Aauthentication_token"), razorpayPaymentId)
            .doOnEachSingle { if (it.success) {
                // Clears the local cart and then subscribes to getCartID, discarding both its
                // result and its error. A failure to get a new cart id therefore never reaches the
                // caller of this Single.
                preferences.resetCart()
                preferences.getCartID(webService).subscribe({}, {})
            }
            }
            .onErrorResumeNext(PaymentRefundErrorMapper(gson))

    /**
     * The parentheses put CartErrorMapper after both branches, so here an AuthTokenException also
     * comes out wrapped in a CompositeException, unlike the unwrapped error the other guards emit.
     */
    override fun fetchOffers() =
        (if (authToken.isBlank()) Single
            .error<Any>(AuthTokenException())
        else preferences.getCartID(webService)
            .flatMap<Any> { webService.applyValueOffer(authToken, AutoApplyValueOfferRequest(it)) })
            .onErrorResumeNext(CartErrorMapper(gson))

    /**
     * No token check: authToken is passed as read, even when empty.
     */
    override fun fetchPaymentMethods() = paymentsWebService.getRazorpayDowntime(authToken).onErrorResumeNext(CartErrorMapper(gson))

    /**
     * The cart id and the address are zipped, so both Singles must succeed, but the pair is not
     * used inside flatMap and getCart receives only the token.
     */
    override fun fetchStoreConfig() =
        if (accessToken.isBlank()) Single.error<CartItemsDataWrapper>(AuthTokenException())
        else Single
            .zip(preferences.getCartID(webService),
                deliveryLocationProvider.getAddresses(),
            cartIdAndAddressZipper)
            .flatMap {
                // The callbacks run in order. clearCartPrefs first zeroes the totals, then the new
                // values are written, and only after that is the session id committed in map.
                webService.getCart(
                    preferences.getStringOrEmpty(
                        "Access_Aauthentication_token"
                    )
                )
                    .doOnEachSingle { clearCartPrefs() }
                    .doOnEachSingle {
                        preferences.edit().apply {
                            putString("cart-iD", it.cartData.cartId)
                            // The count adds regular and custom products, so 3 products plus 2
                            // custom products store 5. The delivery charge falls back to 0.0 when
                            // deliveryCharges is null.
                            putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                            putLong("cart-amount", it.cartData.totalBill.toLong())
                            putDouble("total-saving-amount", it.cartData.totalSaving)
                            putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                            putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
                        }.apply()
                    }
                    .map { wrapper ->
                        preferences.edit().apply {
                            // commit writes synchronously, unlike the apply calls above, so
                            // order-session-id is on disk before the wrapper is emitted. The
                            // Boolean that commit returns is ignored.
                            putString("order-session-id", wrapper.cartData.cartId)
                        }.commit()
                        wrapper
                    }
                    .onErrorResumeNext(DeliveryErrorMapper(gson))
                    .onErrorResumeNext(CartItemErrorMapper(gson))
            }

    /**
     * The zip combiner calls blockingGet, which blocks the thread the combiner runs on until the
     * offer count arrives. An error thrown there fails the zip and then goes through
     * CartErrorMapper.
     */
    override fun fetchDeliveryInfo() =
        if (authToken.isBlank()) Single.error<OfferCountWrapper>(AuthTokenException())
        else Single
            .zip(preferences.getCartID(webService),
                deliveryLocationProvider.getAddresses(),
                BiFunction<String, HomeAddressUiModel, OfferCountWrapper> { cartId, location ->
                    offersWebService.getOfferCountWrapper(
                        authToken, memberUid,
                        location.label, cartId, true
                    ).blockingGet()
                })
            .onErrorResumeNext(CartErrorMapper(gson))

    /**
     * No token check. The result is reduced to the data field of the offers response before errors
     * are mapped.
     */
    override fun fetchCouponList() =
        webService.getStoreOffers(preferences.getStringOrEmpty("Access_Aauthentication_token"),
            memberUid, storeId)
            .map { it.data }.onErrorResumeNext(CartErrorMapper(gson))

    /**
     * No token check and no outer error mapper, so a getCartID failure reaches the caller as it
     * is. Only errors from the cart update inside CartSummaryFetcher are mapped.
     */
    override fun fetchStoreDetail(storedId: String, productId: String) =
        preferences.getCartID(webService).flatMap(
            CartSummaryFetcher(productId, storedId))

    /**
     * Both mappers sit inside flatMap, so they apply only to the deleteCartOffer call and not to a
     * failure of getCartID. OfferFallbackErrorMapper receives the CompositeException produced by
     * CheckoutErrorMapper.
     */
    override fun fetchDeliverySlot(valueOfferId: String, offerType: String) =
        if (accessToken.isBlank()) Single.error<CartItemsDataWrapper>(AuthTokenException())
        else preferences.getCartID(webService).flatMap {
            webService.deleteCartOffer(
                preferences.getStringOrEmpty(
                    "Access_Aauthentication_token"
                ),
                it,
                ApplyOfferRequest(offerType, valueOfferId)
            )
                .onErrorResumeNext(CheckoutErrorMapper(gson))
                .onErrorResumeNext(OfferFallbackErrorMapper(gson))

        }


    /**
     * The request takes the last name before the email, in a different order from the parameters.
     * An empty memberMail is sent as null rather than as an empty string.
     */
    override fun fetchMemberAddress(memberName: String, memberMail: String, memberLastName: String) =
        if (authToken.isBlank()) Single.error<MemberResponse>(AuthTokenException())
        else memberWebService
            .putSyncedMember(
                authToken, memberUid,
                UpdateProfileAddByRetailerRequest(memberName, memberLastName, if (memberMail.isEmpty()) null else memberMail)
            )
            .onErrorResumeNext(MemberErrorMapper(gson))

    /**
     * Any failure of canReferAndEarn yields true. onErrorReturn is attached only to the else
     * branch, so a blank token still emits AuthTokenException.
     */
    override fun fetchPayAvailability() =
        if (authToken.isBlank()) Single.error<Boolean>(AuthTokenException())
        else
            webService.canReferAndEarn(authToken, memberUid)
                .map {
                    // An unregistered customer gives true, and a registered one gives false.
                    !it.checkIsCustomerRegistered
                }.onErrorReturn { true }


    /**
     * Removes the coupon from the cart named by getCartID. The same call in fetchCheckoutSummary
     * uses OrderErrorMapper instead of CouponErrorMapper.
     */
    override fun fetchStoreList() =
        if (accessToken.isBlank()) Single.error<CartItemsDataWrapper>(AuthTokenException())
        else preferences.getCartID(webService)
            .flatMap { webService.deleteCartCoupon(accessToken, it) }
            .onErrorResumeNext(CouponErrorMapper(gson))

    /**
     * The code is sent as a coupon with the type "REFERRAL". The second mapper sees the
     * CompositeException from ReferralErrorMapper.
     */
    override fun fetchStoreCharges(referralCode: String) =
        if (accessToken.isBlank()) Single.error<CartItemsDataWrapper>(AuthTokenException())
        else preferences.getCartID(webService)

            .flatMap {
                webService.addCartCoupon(accessToken, it, ApplyCouponRequest(referralCode,"REFERRAL"))
            }
            .onErrorResumeNext(ReferralErrorMapper(gson))
            .onErrorResumeNext(ReferralCodeErrorMapper(gson))

    override fun fetchCheckoutSummary() =
        if (accessToken.isBlank()) Single.error<CartItemsDataWrapper>(AuthTokenException())
        else preferences.getCartID(webService)
            .flatMap { webService.deleteCartCoupon(accessToken, it)
            }.onErrorResumeNext(OrderErrorMapper(gson))

    /**
     * Only the cart id (first) of the zipped pair is used. The address label is discarded, but
     * getAddresses must still succeed.
     */
    override fun fetchCustomerDetail(deliveryPreference: String, customerLocationId: String) =
        if (accessToken.isBlank()) Single.error<CartItemsDataWrapper>(AuthTokenException())
        else Single.zip(preferences.getCartID(webService), deliveryLocationProvider.getAddresses(), cartIdAndAddressZipper)
            .flatMap {
                webService.updateCartDelivery(
                    preferences.getStringOrEmpty(
                        "Access_Aauthentication_token"
                    ), it.first, ChangeDeliveryPrefRequest(deliveryPreference, customerLocationId)
                )
            }
            .onErrorResumeNext(WalletErrorMapper(gson))




    /**
     * Zeroes the five total keys but leaves cart-iD and order-session-id untouched, and apply
     * writes asynchronously.
     */
    private fun clearCartPrefs() = preferences.edit().apply {
        putLong("cart-count", 0L)
        putLong("cart-amount", 0L)
        putDouble("total-saving-amount", 0.0)
        putDouble("mov-amount", 0.0)
        putDouble("distance-charge", 0.0)

    }.apply()

    /**
     * Inner class because it reads accessToken, webService and preferences from the outer
     * instance. It keeps productId and storeId so StockErrorMapper can attach them to
     * ClearCartException.
     */
    private inner class CartSummaryFetcher(val productId: String, val storeId: String) : Function<String, SingleSource<CartItemsDataWrapper>> {
        // productId.toInt() runs while the chain is being built, so a non-numeric id fails this
        // flatMap with NumberFormatException before StockErrorMapper is attached. The second
        // AddToCartRequest argument is 0.
        override fun apply(cartID: String): SingleSource<CartItemsDataWrapper> =
            webService
                .updateCartProduct(accessToken, cartID, AddToCartRequest(productId.toInt(), 0))
                .doOnEachSingle(CartSummaryPrefsWriter())
                .onErrorResumeNext(StockErrorMapper(gson, this))

        // Writes the cart totals after the product update. The count here is only
        // cartProductsCount, while fetchStoreConfig adds cartCustomProductsCount.
        private inner class CartSummaryPrefsWriter : (CartItemsDataWrapper) -> Unit {
            override fun invoke(it: CartItemsDataWrapper) = preferences.edit().apply {
                putLong("cart-count", it.cartData.cartProductsCount.toLong())
                putLong("cart-amount", it.cartData.totalBill.toLong())
                putDouble("total-saving-amount", it.cartData.totalSaving)
                putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)

            }.apply()
        }
    }

    /**
     * parseErrors is used only for 4xx HttpExceptions; 5xx and non-HTTP errors skip parsing.
     */
    private inner class CartItemErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException && e.code() in 400..499)
                parseErrors(e, gson, errors)
            if (errors.isEmpty())
                // RxJava's CompositeException rejects an empty list, so the original error is
                // added when parsing put nothing into errors.
                errors += e
            return Single.error(CompositeException(errors))
        }
    }

    private inner class CartErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException && e.code() in 400..499)
                parseErrors(e, gson, errors)
            if (errors.isEmpty())
                errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Unlike the 4xx-only mappers, this runs parseValidationErrors for an HttpException of any
     * status.
     */
    private inner class CheckoutErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException)
                parseValidationErrors(e, gson, errors)
            if (errors.isEmpty())
                errors += e
            return Single.error(CompositeException(errors))
        }
    }

    // Keeps only code 435 errors, turned into ClearCartException for the fetched product
    private inner class StockErrorMapper<T>(private val gson: Gson, private val fetcher: CartSummaryFetcher) : Function<Throwable, SingleSource<T>> {
        /**
         * Entries from parseErrors with code 435 become ClearCartException carrying the message
         * and the fetcher's product and store ids, while other codes are dropped from the returned
         * list. For a response with 435 and 400 entries, one ClearCartException is added beside
         * whatever parseErrors put into errors itself.
         */
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException && e.code() in 400..499)
                errors += parseErrors(e, gson, errors)
                    .filter { it.code == 435 }
                    .map {
                        ClearCartException(
                            it.clientMessage.orEmpty(),
                            fetcher.productId, fetcher.storeId)
                    }

            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    // Code 421 errors become OfferApplyException with "|" turned into line breaks
    private inner class OfferFallbackErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        /**
         * Entries with code 421 become OfferApplyException, and other entries are added unchanged.
         * A message "A|B" becomes "A" and "B" on separate lines, and a null message becomes empty.
         */
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException && e.code() in 400..499)
                errors += parseErrors(e, gson, errors)
                    .map {
                        if (it.code == 421) OfferApplyException(it.clientMessage.orEmpty().replace("|", "\n"))
                        else it
                    }
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Runs parseValidationErrors for any HttpException status, then falls back to the original
     * error when nothing was collected.
     */
    private inner class DeliveryErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException) parseValidationErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Runs parseValidationErrors for any HttpException status and wraps the collected errors, or
     * the original one.
     */
    private inner class WalletErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException) parseValidationErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Runs parseValidationErrors for any HttpException status. Its output is what
     * ReferralCodeErrorMapper receives in fetchStoreCharges.
     */
    private inner class ReferralErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException) parseValidationErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    // Code 420 errors become ReferralCodeException with "|" turned into line breaks
    private inner class ReferralCodeErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        /**
         * Entries with code 420 become ReferralCodeException, with every "|" replaced by a line
         * break. Other entries pass through unchanged.
         */
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException && e.code() in 400..499)
                errors += parseErrors(e, gson, errors)
                    .map {
                        if (it.code == 420) ReferralCodeException(it.clientMessage.orEmpty().replace("|", "\n"))
                        else it
                    }
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Runs parseValidationErrors for any HttpException status and wraps the collected errors, or
     * the original one.
     */
    private inner class CouponErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException) parseValidationErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }


    /**
     * Runs parseValidationErrors for any HttpException status. It is used by fetchCartSummary.
     */
    private inner class ValidationErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException) parseValidationErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Runs parseValidationErrors for any HttpException status. It is used by fetchStoreSummary and
     * fetchCheckoutSummary.
     */
    private inner class OrderErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException) parseValidationErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Parses only 4xx HttpExceptions. In fetchStoreSummary its input is already a
     * CompositeException, so it wraps that exception again.
     */
    private inner class OrderFallbackErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException && e.code() in 400..499) parseErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Runs parseValidationErrors for any HttpException status. It is used by fetchMemberDetail.
     */
    private inner class PaymentRefundErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException) parseValidationErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Runs parseValidationErrors for any HttpException status. It is used by fetchAddressDetail.
     */
    private inner class PaymentErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException) parseValidationErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Parses only 4xx HttpExceptions. It is shared by fetchDeliveryMember and fetchMemberAddress.
     */
    private inner class MemberErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException && e.code() in 400..499) parseErrors(e, gson, errors)
            if (errors.isEmpty()) errors += e
            return Single.error(CompositeException(errors))
        }
    }


}
