/*
 * Implements the remote contract on top of HomeDeliveryApi. Tokens and the member uid are read
 * from SharedPreferences on every call and are not cached. The chat and order calls first check
 * that their token is not blank, and fail with AuthTokenException without a request if it is. The
 * banner call instead zips a cart id with the current address and sends the coordinates. Every
 * request ends in an onErrorResumeNext handler that emits a CompositeException holding either the
 * parsed errors or the original throwable.
 */
package app.home.data

import android.content.SharedPreferences
import app.api.envelope.PaginationDataEnvelope
import app.api.errors.AuthTokenException
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors as parseBadRequestErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.tryAgain as retryAfterDelay
import app.network.model.DataEnvelope
import com.google.gson.Gson
import com.symelor.core.utils.LatLng
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.chat.ChatGroup
import com.symelor.data.chat.PreviousChat
import com.symelor.data.delivery.order.DeliveryOrderNetworkModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.exceptions.CompositeException

/**
 * gson is used only by the nested error handlers, which pass it to the parsers.
 */
class HomeDeliveryRemoteImpl(
    private val webService: HomeDeliveryApi,
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val gson: Gson,
) : HomeDeliveryRemote {


    /**
     * Used by the banner call and by both order calls. It is stored under a different key from
     * authentication_token, so the order calls and the chat calls are gated independently.
     */
    private fun getAccessToken(): String {
        return preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    /**
     * Gates and authorises the two chat calls.
     */
    private fun getAuthToken(): String {
        return preferences.getStringOrEmpty("authentication_token")
    }

    /**
     * Sent as customerId on the banner and chat requests.
     */
    private fun getMemberUid(): String {
        return preferences.getStringOrEmpty("member_uid")
    }
    /**
     * Wraps CartAddressZipper.combine as the BiFunction that Single.zip requires.
     */
    private fun createCartAddressZip(): BiFunction<String, HomeAddressUiModel, Pair<String, LatLng>> {
        return BiFunction(CartAddressZipper::combine)
    }

    /**
     * A failed cart-id lookup becomes an empty string, so it cannot fail the zip, but an error
     * from getAddresses does. There is no token guard here. Coordinates are sent in
     * Double.toString form, so 12.5 is sent as "12.5".
     */
    override fun getCart(): Single<DataEnvelope<BannerSpacesNetworkModel>> {
        return Single.zip(
            preferences.getCartID(webService).onErrorReturnItem(getEmptyString()),
            deliveryLocationProvider.getAddresses(),
            createCartAddressZip()
        ).flatMap { data: Pair<String, LatLng> ->
            if (data.first.isNotBlank()) {
                val cartId = data.first
            }
            webService.getBrandBanners(
                accessToken = getAccessToken(),
                customerId = getMemberUid(),
                latitude = data.second.latitude.toString(),
                longitude = data.second.longitude.toString()
            )
        }.onErrorResumeNext(DefaultErrorResume(gson))
    }

    /**
     * A blank auth token fails immediately. Otherwise the request goes through retryAfterDelay(2),
     * and any error that remains is wrapped by DeliveryErrorResume.
     */
    override fun getStore(storeId: String): Single<ChatGroup> {
        return if (getAuthToken().isBlank()) Single.error(AuthTokenException())
        else {
            webService.getChatGroup(
                authToken = getAuthToken(),
                storeId = storeId,
                customerId = getMemberUid()
            ).retryAfterDelay(2)
                .onErrorResumeNext(DeliveryErrorResume(gson))
        }
    }

    /**
     * Has the same guard, retry and wrapping as getStore. chatCustomerId goes out as userId, and
     * customerId is still the stored member uid.
     */
    override fun getChatChannel(channelUrl: String, chatCustomerId: String): Single<PreviousChat> {
        return if (getAuthToken().isBlank()) Single.error(AuthTokenException())
        else {
            webService.getChannelMetadata(
                authToken = getAuthToken(),
                userId = chatCustomerId,
                channelUrl = channelUrl,
                customerId = getMemberUid(),
            ).retryAfterDelay(2)
                .onErrorResumeNext(
                    ChatErrorResume(gson)
                )
        }
    }

    override fun searchOrders(orderQuery: String): Single<PaginationDataEnvelope<DeliveryOrderNetworkModel>> {
        // The guard and the request both use the access token. No retry is
        // applied.
        return if (getAccessToken().isBlank()) Single.error(AuthTokenException())
        else {
            // orderQuery is passed whole as the request URL.
            webService.fetchOrdersByUrl(authToken = getAccessToken(), url = orderQuery)
                .onErrorResumeNext(OrderQueryErrorResume(gson))
        }
    }

    /**
     * Has no retry. Errors go to PagedOrderErrorResume.
     */
    override fun getOrderPage(
        cursor: Int,
        size: Int,
    ): Single<PaginationDataEnvelope<DeliveryOrderNetworkModel>> {
        return if (getAccessToken().isBlank()) Single.error(AuthTokenException())
        else {
            webService.getAllCustomerOrders(
                authToken = getAccessToken(),
                limit = size,
                page = cursor
            ).onErrorResumeNext(
                PagedOrderErrorResume(gson)
            )
        }
    }



    /**
     * The function is JvmStatic so it can be bound by method reference. It keeps only the
     * address's location.
     */
    object CartAddressZipper{
        @JvmStatic
        fun combine(
            cartId: String,
            currentAddress: HomeAddressUiModel
        ): Pair<String, LatLng> {
            return Pair(cartId, currentAddress.location)
        }
    }

    /**
     * Any HttpException is handed to parseValidationErrors, whatever its status. If the parser
     * adds nothing, or the error is not HTTP, the original throwable becomes the only entry. This
     * matters because RxJava's CompositeException rejects an empty list.
     */
    class DefaultErrorResume<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors: MutableList<Throwable> = ArrayList()
            if (e is HttpException){
                if (e.code() in 400..401){
                    parseValidationErrors(e, gson, errors)
                }else{
                    parseValidationErrors(e, gson, errors)
                }
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()){
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }

    }
    /**
     * Only 4xx HttpExceptions go to parseBadRequestErrors. A 503, or a non-HTTP error, ends up
     * alone in the CompositeException.
     */
    class DeliveryErrorResume<T>(private val gson: Gson): Function<Throwable, SingleSource<out T>>{
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors: MutableList<Throwable> = ArrayList()
            if (e is HttpException){
                if (e.code() in 400..499){
                    parseBadRequestErrors(e, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()){
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }
    /**
     * This handler behaves exactly like DeliveryErrorResume.
     */
    class ChatErrorResume<T>(private val gson: Gson): Function<Throwable, SingleSource<out T>>{
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors: MutableList<Throwable> = ArrayList()
            if (e is HttpException){
                if (e.code() in 400..499){
                    parseBadRequestErrors(e, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()){
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }
    /**
     * This handler behaves exactly like DeliveryErrorResume.
     */
    class OrderQueryErrorResume<T>(private val gson: Gson): Function<Throwable, SingleSource<out T>>{
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors: MutableList<Throwable> = ArrayList()
            if (e is HttpException){
                if (e.code() in 400..499){
                    parseBadRequestErrors(e, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()){
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }
    /**
     * This handler behaves exactly like DeliveryErrorResume.
     */
    class PagedOrderErrorResume<T>(private val gson: Gson): Function<Throwable, SingleSource<out T>>{
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors: MutableList<Throwable> = ArrayList()
            if (e is HttpException){
                if (e.code() in 400..499){
                    parseBadRequestErrors(e, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()){
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }
}
