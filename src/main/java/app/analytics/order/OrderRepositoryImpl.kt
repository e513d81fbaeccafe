/*
 * Implements RemoteDataSource by forwarding each request to HomeDeliveryApi, RazorpayApi or
 * OffersApi, with credentials read from SharedPreferences. The tokens and member uid are read once
 * when the object is built and are shared by all methods; fetchOrderDetails alone rereads the
 * access token. Nine of the twelve methods check a token first and, when it is blank, return a
 * bare AuthTokenException without any network call. Network failures pass through one of the
 * private ErrorFallback functions, which turns an HTTP error body into a list of throwables and
 * emits them inside a CompositeException. Four calls are retried through retryAfterDelay before
 * that conversion runs.
 */
package app.analytics.order

import android.content.SharedPreferences
import app.api.errors.AuthTokenException
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.tryAgain as retryAfterDelay
import app.network.model.DataEnvelope
import app.network.model.DataResponseEnvelope
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.core.utils.LatLng as SimpleLatLng
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.cart.remote.model.CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderWrapper
import com.symelor.data.chat.ChatGroup
import com.symelor.data.chat.PreviousChat
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.delivery.order.OrderActions
import com.symelor.data.delivery.order.OrderPaymentRequest
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.downtime.model.DowntimeRezorpayData as DowntimeData
import com.symelor.data.offer2.SOAOrderScratchCardGenerateRemote
import com.symelor.data.offers.OffersApi
import com.symelor.data.order.remote.OrderDetailsRemote
import com.symelor.data.payment.api.RazorpayApi
import com.symelor.data.store.api.StoreApi
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Holds no mutable state after construction; the only deferred value is cartIdSource, so one
 * instance can serve concurrent calls that share the same captured credentials.
 */
class OrderRepositoryImpl(
    private val orderService: HomeDeliveryApi,
    storeWebService: StoreApi,
    private val offerService: OffersApi,
    private val preferences: SharedPreferences,
    private val paymentsService: RazorpayApi,
    private val deliveryLocationProvider: AddressRepository,
    private val gson: Gson
) : RemoteDataSource {

    /**
     * Read once when the object is constructed. A token written to preferences later is not seen
     * by the methods that use this field, and getStringOrEmpty decides what a missing key yields.
     */
    private val authToken =
        preferences.getStringOrEmpty("authentication_token")

    /**
     * Also captured at construction. It is the credential sent by most payment and
     * order-modification calls, and it gates only fetchOffers.
     */
    private val accessToken =
        preferences.getStringOrEmpty("Access_Aauthentication_token")

    /**
     * Captured at construction and passed as the member identifier to the banner, chat,
     * order-detail and scratch-card requests.
     */
    private val memberUid = preferences.getStringOrEmpty("member_uid")

    /**
     * Created on first use by fetchCartByStore and reused after that. Each subscription to a
     * returned chain subscribes this Single again, so whether the cart id is fetched only once
     * depends on getCartID.
     */
    private val cartIdSource: Single<String> by lazy {
        preferences.getCartID(orderService)
    }

    /**
     * Resolves a cart id and the delivery address location together, then requests brand banners
     * for that latitude and longitude. It has no token gate, so a blank token is still sent and
     * any rejection reaches ErrorFallbackG.
     */
    override fun fetchOrderDetails(): Single<DataEnvelope<BannerSpacesNetworkModel>> {

        // Zip waits for both sources. A failed cart-id lookup becomes an empty string, so only an
        // address failure aborts the zip, and that failure is then converted by ErrorFallbackG
        // like a network error.
        val lastSelectedAddressLatLong =
            Single.zip<String, HomeAddressUiModel, Pair<String, SimpleLatLng>>(
                preferences.getCartID(orderService).onErrorReturnItem(getEmptyString()),
                deliveryLocationProvider.getAddresses(),
                CartAddressZipper)

        return lastSelectedAddressLatLong.flatMap {
            if (it.first.isNotBlank()) {
                val cartId = it.first
            }

            // The access token is read again on every call
            val accessToken = preferences.getStringOrEmpty("Access_Aauthentication_token")
            val longMemberUid = memberUid
            // The coordinates are sent in their toString form, so a latitude of 12.97 is sent as
            // "12.97".
            orderService.getBrandBanners(
                accessToken,
                longMemberUid,
                it.second.latitude.toString(),
                it.second.longitude.toString()
            )
        }
            .onErrorResumeNext(ErrorFallbackG(gson))

    }

    override fun fetchOrderStatus(
        orderID: String,
        orderVersionNumber: String
    ): Single<DataResponseEnvelope<OrderDetailsRemote>> {
        // The gate checks authToken while the request sends accessToken. The AuthTokenException
        // branch is not wrapped by ErrorFallbackA, because onErrorResumeNext is attached only to
        // the network branch, so callers see it unwrapped.
        return if (!authToken.isNullOrBlank())
            orderService.acceptOrderModifications(accessToken, orderID)
                .onErrorResumeNext(ErrorFallbackA(gson))
        else Single.error(AuthTokenException())
    }

    override fun fetchStore(storeId: String): Single<ChatGroup> {
        return if (!authToken.isNullOrBlank())
            // retryAfterDelay is applied before the fallback, so only an error that gets past the
            // retry is converted into a CompositeException by ErrorFallbackI.
            orderService.getChatGroup(authToken, storeId, memberUid!!)
                .retryAfterDelay(2L)
                .onErrorResumeNext(ErrorFallbackI(gson))
        else Single.error(AuthTokenException())
    }

    override fun fetchOrderItems(
        channelUrl: String,
        chatCustomerId: String
    ): Single<PreviousChat> {
        return if (!authToken.isNullOrBlank())
            // Sends the customer id before the channel URL, which is the reverse of this method's
            // parameter order. Swapping them here would change which value the API receives in
            // each slot.
            orderService.getChannelMetadata(
                authToken,
                chatCustomerId,
                channelUrl,
                memberUid!!
            )
                .retryAfterDelay(2L)
                .onErrorResumeNext(ErrorFallbackJ(gson))
        else Single.error(AuthTokenException())
    }

    /**
     * Confirms a Razorpay payment id through paymentsService, gated on authToken but authenticated
     * with accessToken.
     */
    override fun fetchDeliveryInfo(razorpayPaymentId: String): Single<VerificationOrderWrapper> {
        return if (!authToken.isNullOrBlank())
            paymentsService.confirmCustomer(accessToken, razorpayPaymentId)
                .onErrorResumeNext(ErrorFallbackP(gson))
        else Single.error(AuthTokenException())
    }

    /**
     * Not gated on any token: authToken is sent even when it is blank, and a rejection arrives
     * through ErrorFallbackL.
     */
    override fun fetchPaymentMethods(): Single<DowntimeData> {
        return paymentsService.getRazorpayDowntime(authToken)
            .onErrorResumeNext(ErrorFallbackL(gson))
    }

    /**
     * Sends updateOrder a cancellation update for orderID that carries the given reason, built by
     * OrderActions.createCancelledReasonUpdate.
     */
    override fun fetchCart(orderID: String, reason: String): Single<DeliveryOrderDetail> {
        return if (!authToken.isNullOrBlank())
            orderService.updateOrder(
                authToken,
                orderID,
                OrderActions.createCancelledReasonUpdate(reason)
            )
                .onErrorResumeNext(ErrorFallbackO(gson))
        else Single.error(AuthTokenException())
    }

    override fun fetchCartByStore(orderId: String): Single<DeliveryOrderDetail> {
        return if (!authToken.isNullOrBlank())
            // cartIdSource must emit before updateOrder runs. Its value is not used, but an error
            // from it skips the delivered-action update and reaches ErrorFallbackM in the same way
            // as an update failure.
            this.cartIdSource.flatMap {
                this.orderService.updateOrder(
                    this@OrderRepositoryImpl.authToken,
                    orderId,
                    OrderActions.createDeliveredAction()
                )
            }
                .onErrorResumeNext(ErrorFallbackM(gson))
        else Single.error(AuthTokenException())
    }

    override fun fetchOffers(
        orderId: String,
        updated: Boolean
    ): Single<DataResponseEnvelope<OrderDetailsRemote>> {
        // This is the only method gated on accessToken, the same token it sends. Its result is
        // retried before ErrorFallbackK converts it.
        return if (!accessToken.isNullOrBlank())
            orderService.getOrderDetails(accessToken, memberUid!!, orderId)
                .retryAfterDelay(2L)
                .onErrorResumeNext(ErrorFallbackK(gson))
        else Single.error(AuthTokenException())
    }

    override fun fetchCheckout(orderSessionId: String): Single<DataResponseEnvelope<SOAOrderScratchCardGenerateRemote>> {
        // Not gated on a token. Note that memberUid comes before accessToken in this call, which
        // is the opposite of the order used by the HomeDeliveryApi calls.
        return offerService.getOrderScratchCard(memberUid, accessToken, orderSessionId)
            .retryAfterDelay(2L)
            .onErrorResumeNext(ErrorFallbackF(gson))
    }

    override fun fetchStoreDetails(orderId: String): Single<CreateOrderResponse> {
        // Creates a payment order by sending OrderPaymentRequest(orderId) to createCustomer with
        // accessToken, after the authToken gate.
        return if (!authToken.isNullOrBlank())
            paymentsService.createCustomer(
                accessToken,
                OrderPaymentRequest(orderId)
            )
                .onErrorResumeNext(ErrorFallbackE(gson))
        else Single.error(AuthTokenException())
    }

    override fun fetchUserOffers(
        orderID: String,
        updated: Boolean
    ): Single<DataResponseEnvelope<OrderDetailsRemote>> {
        return if (!authToken.isNullOrBlank())
            // Follows the same gate and token use as fetchOrderStatus, but calls
            // rejectOrderModifications instead of accepting the changes.
            orderService.rejectOrderModifications(accessToken, orderID)
                .onErrorResumeNext(ErrorFallbackB(gson))
        else Single.error(AuthTokenException())
    }

    // Collects the errors parsed from an HTTP error body and emits them as one CompositeException
    private class ErrorFallbackA<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            // A list is used so that the parser can append any number of parsed errors from a
            // single response body.
            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                // The status code does not change the outcome: a 401 and a 500 are both handed to
                // parseValidationErrors, which fills throwableList from the body.
                when (t.code()) {
                    in 400..401 -> parseValidationErrors(t, gson, throwableList)
                    else -> parseValidationErrors(t, gson, throwableList)
                }
                throwableList.addAll(emptyList())
            }
            // In RxJava 2, CompositeException rejects an empty list. So when parsing yields
            // nothing, or t was not an HttpException (for example an IOException), the original
            // throwable becomes the only entry.
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            // Callers therefore receive a CompositeException and must read its exceptions list to
            // reach the parsed errors.
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Performs the same conversion as ErrorFallbackA, using parseValidationErrors for any HTTP
     * status; it serves fetchUserOffers.
     */
    private class ErrorFallbackB<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..401 -> parseValidationErrors(t, gson, throwableList)
                    else -> parseValidationErrors(t, gson, throwableList)
                }
                throwableList.addAll(emptyList())
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Performs the same conversion as ErrorFallbackA; it serves the createCustomer call in
     * fetchStoreDetails.
     */
    private class ErrorFallbackE<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..401 -> parseValidationErrors(t, gson, throwableList)
                    else -> parseValidationErrors(t, gson, throwableList)
                }
                throwableList.addAll(emptyList())
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    // Only 4xx responses are parsed; anything else is passed on as it is
    private class ErrorFallbackK<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        /**
         * Used by fetchOffers after the retry, so it sees only the error that ends the retries.
         */
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                // A 422 is parsed by parseErrors, while a 503 or a 302 adds nothing. In those
                // cases the list stays empty and the original exception is wrapped alone below.
                when (t.code()) {
                    in 400..499 -> {
                        parseErrors(t, gson, throwableList)
                        throwableList.addAll(emptyList())
                    }
                }
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Uses the 400..499 parseErrors rule of ErrorFallbackK for the cancellation update in
     * fetchCart.
     */
    private class ErrorFallbackO<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..499 -> {
                        parseErrors(t, gson, throwableList)
                        throwableList.addAll(emptyList())
                    }
                }
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Uses the 400..499 rule for fetchCartByStore, which includes failures of the cart-id lookup
     * that runs before the update.
     */
    private class ErrorFallbackM<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..499 -> {
                        parseErrors(t, gson, throwableList)
                        throwableList.addAll(emptyList())
                    }
                }
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Uses the 400..499 rule for the channel metadata request in fetchOrderItems, after its retry.
     */
    private class ErrorFallbackJ<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..499 -> {
                        parseErrors(t, gson, throwableList)
                        throwableList.addAll(emptyList())
                    }
                }
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Uses the 400..499 rule for the chat group request in fetchStore, after its retry.
     */
    private class ErrorFallbackI<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..499 -> {
                        parseErrors(
                            t,
                            gson,
                            throwableList
                        )
                        throwableList.addAll(emptyList())
                    }
                }
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Uses the 400..499 rule for the downtime request in fetchPaymentMethods.
     */
    private class ErrorFallbackL<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..499 -> {
                        parseErrors(t, gson, throwableList)
                        throwableList.addAll(emptyList())
                    }
                }
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Passes every HTTP status to parseValidationErrors, the same as ErrorFallbackA; it serves the
     * payment confirmation in fetchDeliveryInfo.
     */
    private class ErrorFallbackP<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..401 -> parseValidationErrors(t, gson, throwableList)
                    else -> parseValidationErrors(t, gson, throwableList)
                }
                throwableList.addAll(emptyList())
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Passes every HTTP status to parseValidationErrors for the scratch-card call in
     * fetchCheckout, after its retry.
     */
    private class ErrorFallbackF<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..401 -> parseValidationErrors(t, gson, throwableList)
                    else -> parseValidationErrors(t, gson, throwableList)
                }
                throwableList.addAll(emptyList())
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    /**
     * Serves fetchOrderDetails, so an address lookup failure that is not an HttpException ends up
     * as the only entry of the CompositeException.
     */
    private class ErrorFallbackG<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {

            val throwableList = mutableListOf<Throwable>()
            if (t is HttpException) {
                when (t.code()) {
                    in 400..401 -> parseValidationErrors(t, gson, throwableList)
                    else -> parseValidationErrors(t, gson, throwableList)
                }
                throwableList.addAll(emptyList())
            }
            if (throwableList.isEmpty()) {
                throwableList.add(t)
            }
            return Single.error(CompositeException(throwableList))
        }
    }

    // Pairs the cart id with the location of the current delivery address
    private object CartAddressZipper :
        BiFunction<String, HomeAddressUiModel, Pair<String, SimpleLatLng>> {
        /**
         * Acts as the zip combiner in fetchOrderDetails. The cart id may be the empty string
         * substituted on lookup failure, and only location is kept from the address model.
         */
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel) =
            Pair(
                cartId,
                currentAddress.location
            )
    }
}
