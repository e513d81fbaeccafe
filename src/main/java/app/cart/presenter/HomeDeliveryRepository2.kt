/*
 * Sends cart and order-history requests to the home delivery API and turns their HTTP failures
 * into RxJava errors that callers can inspect. Each request first resolves the cart ID through the
 * getCartID extension on SharedPreferences. For add and update, a Function then calls the API,
 * writes the returned cart totals back to the same SharedPreferences and runs two error mappers in
 * turn. The first mapper turns validation code 2001 into ClearCartException and otherwise passes
 * the HttpException on, so that the second can turn client code 435 into ClearCartException. The
 * second mapper always emits a CompositeException. fetchOrderPage instead zips the address with
 * the cart ID before a blocking listing call.
 */
package app.cart.presenter

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.delivery.model.PreviouslyOrderedItemNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.downtime.HomeAddressUiModel
import app.api.envelope.PaginationEnvelope
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class HomeDeliveryRepository2(private val homeDeliveryWebService: HomeDeliveryApi,
                              private val deliveryLocationProvider: AddressRepository,
                              private val sharedPreferences: SharedPreferences,
                              private val gson: Gson) : HomeDeliveryRemoteSource {

    /**
     * The value is read from preferences on first access and then kept for the life of this
     * instance, so a value saved to preferences later is not seen here.
     */
    private val memberUid: String by lazy {
        sharedPreferences.getStringOrEmpty("member_uid")
    }

    /**
     * The same lazy caching applies here. fetchOrderPage checks and sends this token, while cart
     * add and update send accessAuthToken instead.
     */
    private val authToken: String by lazy {
        sharedPreferences.getStringOrEmpty("authentication_token")
    }

    /**
     * This is resolved when addItemInternal or updateItemInternal first builds its Function, which
     * then holds that string.
     */
    private val accessAuthToken: String by lazy {
        sharedPreferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    /**
     * The add request runs only after getCartID emits a cart ID. The token is fixed when this
     * method runs, not when the request is sent.
     */
    private fun addItemInternal(productId: String, quantity: Int, storeId: String): Single<Unit> {
        return sharedPreferences.getCartID(homeDeliveryWebService)
                .flatMap<Unit>(AddItemFunction(accessAuthToken, this, productId, storeId))
    }


    /**
     * This builds the same chain as addItemInternal, but quantity is forwarded to
     * UpdateItemFunction.
     */
    private fun updateItemInternal(productId: String, quantity: Int, storeId: String): Single<Unit> {
        return sharedPreferences.getCartID(homeDeliveryWebService)
                .flatMap<Unit>(UpdateItemFunction(accessAuthToken, this, productId,
                        quantity, storeId))
    }


    /**
     * A blank authToken fails at once with AuthTokenException, and neither getAddresses nor the
     * listing request is called.
     */
    override fun fetchOrderPage(storeId: String, limit: Long, offset: Long): Single<PaginationEnvelope<PreviouslyOrderedItemNetworkModel>> {
        if (authToken.isBlank()) {
            return Single.error(AuthTokenException())
        } else {
            // zip waits for both the address and the cart ID. If either fails, zip fails and
            // CartErrorMapper maps that failure. When both succeed, apply runs on the thread that
            // delivered the later of the two values and blocks there until the listing request
            // finishes.
            return Single.zip(deliveryLocationProvider.getAddresses(), sharedPreferences.getCartID(homeDeliveryWebService),
                    object: BiFunction<HomeAddressUiModel, String, PaginationEnvelope<PreviouslyOrderedItemNetworkModel>> {
                        override fun apply(location: HomeAddressUiModel, cartId: String): PaginationEnvelope<PreviouslyOrderedItemNetworkModel> {
                            // A failed listing call is first turned into a CompositeException by
                            // CartSummaryErrorMapper. blockingGet rethrows it and zip fails with
                            // it. CartErrorMapper then sees no HttpException and wraps it once
                            // more.
                            return homeDeliveryWebService.getPreviousOrderProductListing(authToken, memberUid,
                                    location.location.format(), cartId, storeId, limit, offset)
                                    .onErrorResumeNext(CartSummaryErrorMapper(gson)).blockingGet() as
                                    PaginationEnvelope<PreviouslyOrderedItemNetworkModel>
                        }
                    }).onErrorResumeNext(CartErrorMapper(gson))
        }
    }

    // Wraps the parsed client errors, or the original throwable, in a CompositeException
    private class CartSummaryErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        @Throws(Throwable::class)
        override fun apply(throwable: Throwable): SingleSource<out T> {
            // parseErrors is handed this list. Whatever it leaves here decides whether the parsed
            // errors or the throwable itself get wrapped.
            val errors = ArrayList<Throwable>()
            if (throwable is HttpException) {
                val http = throwable as HttpException
                // Only a code() value in 400..499 is parsed. Any other throwable goes into the
                // composite unchanged.
                if (http.code() in 400..499) {
                    NetworkErrorParser.parseErrors(http, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            // Falling back to the throwable keeps the composite from being built on an empty list,
            // so a 500 or an IOException arrives as a CompositeException holding just that error.
            if (errors.isEmpty()) {
                errors.add(throwable)
            }
            return Single.error<T>(CompositeException(errors))
        }
    }

    // Wraps the parsed client errors, or the original throwable, in a CompositeException
    private class CartErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        @Throws(Throwable::class)
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = ArrayList<Throwable>()
            // Here the failures come from getAddresses, from getCartID, and from the listing
            // errors that were already wrapped. The wrapped ones are not HttpException, so they
            // land in the composite as they are.
            if (throwable is HttpException) {
                val http = throwable as HttpException
                if (http.code() in 400..499) {
                    NetworkErrorParser.parseErrors(http, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()) {
                errors.add(throwable)
            }
            return Single.error<T>(CompositeException(errors))
        }
    }

    override fun addOrUpdateCartItem(storeId: String, productId: String, quantity: Int,
                             isUpdate: Boolean): Single<Unit> {

        // isUpdate picks the path: true sends the caller's quantity through updateCartProduct, and
        // false uses addCartProduct.
        return if (isUpdate)
            updateItemInternal(productId, quantity, storeId)
        else
            addItemInternal(productId, quantity, storeId)
    }

    /**
     * Given a cart ID, it posts the product to the cart, stores the returned totals and maps
     * failures through its two mappers. productId and storeId are internal so those mappers can
     * put them into ClearCartException.
     */
    private class AddItemFunction(private val accessToken: String,
                                  private val repo: HomeDeliveryRepository2,
                                  internal val productId: String,
                                  internal val storeId: String) :
            Function<String, SingleSource<Unit>> {

        @Throws(Throwable::class)
        override fun apply(cartID: String): SingleSource<Unit> {
            // productId.toInt() runs before the chain exists. A non-numeric ID therefore makes
            // apply throw NumberFormatException, and flatMap emits that as the error without
            // passing it through either mapper.
            return repo.homeDeliveryWebService.addCartProduct(accessToken, cartID, AddToCartRequest(productId.toInt(), 1))
                    .map(object : Function<CartItemsDataWrapper, Unit> {
                        // This runs only on a successful response. The emitted value is Unit, so
                        // the new totals are passed on only through these preference keys.
                        override fun apply(it: CartItemsDataWrapper) {
                            // The apply() call below resolves to the Editor's apply, because with
                            // makes the editor the receiver. It saves all five keys together and
                            // does not wait for the disk write.
                            with(repo.sharedPreferences.edit()) {
                                // The stored count adds products and custom products. For example,
                                // 3 products plus 1 custom product stores 4.
                                putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                                putLong("cart-amount", it.cartData.totalBill.toLong())
                                putDouble("total-saving-amount", it.cartData.totalSaving)
                                putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                                val charges = it.cartData.deliveryCharges

                                // A null deliveryCharges stores 0.0, so a distance charge saved
                                // from an earlier response is overwritten rather than left in
                                // place.
                                putDouble("distance-charge", charges?.total ?: 0.0)
                                apply()
                            }
                        }
                    })
                    .onErrorResumeNext(AddItemErrorMapper(repo.gson, this))
                    .onErrorResumeNext(AddItemClientErrorMapper(repo.gson, this))
        }

        // Turns validation errors with code 2001 into ClearCartException
        private class AddItemErrorMapper<T>
        internal constructor(private val gson: Gson,
                             private val item: AddItemFunction
        )
            : Function<Throwable, SingleSource<out T>> {

            @Throws(Throwable::class)
            override fun apply(throwable: Throwable): SingleSource<out T> {
                val errors = ArrayList<Throwable>()
                // Only an HttpException is parsed here. A non-HTTP error, such as an IOException,
                // goes straight to the pass-through below.
                if (throwable is HttpException) {
                    val http = throwable
                    if (http.code() in 400..401) {
                        // A parsed entry is kept only if its first error has errorCode 2001. It
                        // becomes a ClearCartException with that error's displayText (empty when
                        // null) plus this item's productId and storeId. For example, a 400 body
                        // with one entry whose first error is 2001 adds one ClearCartException.
                        errors.addAll(NetworkErrorParser.parseValidationErrors(http, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .map { ClearCartException(it.errors!![0].displayText.orEmpty(), item.productId, item.storeId) })
                    } else {
                        errors.addAll(NetworkErrorParser.parseValidationErrors(http, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .map { ClearCartException(it.errors!![0].displayText.orEmpty(), item.productId, item.storeId) })
                    }
                }
                // If no entry matched, the original throwable is passed on unwrapped, so the
                // client error mapper after this one still sees the HttpException.
                if (errors.isEmpty()) {
                    return Single.error<T>(throwable)
                }
                // This composite is not an HttpException, so AddItemClientErrorMapper puts it into
                // a new composite without parsing it again.
                return Single.error<T>(CompositeException(errors))

            }
        }

        // Turns client errors with code 435 into ClearCartException
        private class AddItemClientErrorMapper<T>
        internal constructor(private val gson: Gson,
                             private val item: AddItemFunction)
            : Function<Throwable, SingleSource<out T>> {

            @Throws(Throwable::class)
            override fun apply(throwable: Throwable): SingleSource<out T> {
                val errors = ArrayList<Throwable>()
                if (throwable is HttpException) {
                    val http = throwable
                    // Any 4xx response is parsed with parseErrors. Entries with code 435 become
                    // ClearCartException using clientMessage, which is empty when null.
                    if (http.code() in 400..499) {
                        errors.addAll(NetworkErrorParser.parseErrors(http, gson, errors)
                                .filter { it.code == 435 }
                                .map { ClearCartException(it.clientMessage.orEmpty(), item.productId, item.storeId) })
                    }
                }
                // This mapper is last in the chain, so a failure of the request or of the map step
                // leaves AddItemFunction as a CompositeException. When nothing matched, the
                // throwable it received is what gets wrapped.
                if (errors.isEmpty())
                    errors.add(throwable)
                return Single.error<T>(CompositeException(errors))
            }
        }
    }

    /**
     * Follows the same flow as AddItemFunction but calls updateCartProduct with the caller's
     * quantity. For example, a quantity of 3 sends AddToCartRequest with 3. It writes the same
     * preference keys as AddItemFunction, so whichever request succeeded last decides the stored
     * totals.
     */
    private class UpdateItemFunction(private val accessToken: String,
                                     private val repo: HomeDeliveryRepository2,
                                     internal val productId: String,
                                     internal val quantity: Int,
                                     internal val storeId: String) :
            Function<String, SingleSource<Unit>> {
        @Throws(Throwable::class)
        override fun apply(cartId: String): SingleSource<Unit> {
            // As in AddItemFunction, productId.toInt() is evaluated before the chain exists. A
            // non-numeric ID fails the flatMap without reaching either mapper.
            return repo.homeDeliveryWebService.updateCartProduct(accessToken, cartId, AddToCartRequest(productId.toInt(), quantity))
                    .map(object : Function<CartItemsDataWrapper, Unit> {
                        override fun apply(it: CartItemsDataWrapper) {
                            // The same five keys are written as in AddItemFunction, and they are
                            // saved together by the Editor's apply.
                            with(repo.sharedPreferences.edit()) {
                                putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                                putLong("cart-amount", it.cartData.totalBill.toLong())
                                putDouble("total-saving-amount", it.cartData.totalSaving)
                                putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                                val charges = it.cartData.deliveryCharges

                                putDouble("distance-charge", charges?.total ?: 0.0)
                                apply()
                            }
                        }
                    })
                    .onErrorResumeNext(UpdateItemErrorMapper(repo.gson, this))
                    .onErrorResumeNext(UpdateItemClientErrorMapper(repo.gson, this))
        }

        // Turns validation errors with code 2001 into ClearCartException
        private class UpdateItemErrorMapper<T>
        internal constructor(private val gson: Gson,
                             private val item: UpdateItemFunction
        )
            : Function<Throwable, SingleSource<out T>> {

            @Throws(Throwable::class)
            override fun apply(throwable: Throwable): SingleSource<out T> {
                val errors = ArrayList<Throwable>()
                if (throwable is HttpException) {
                    val http = throwable
                    if (http.code() in 400..401) {
                        // Only the first error of each entry is checked for 2001. A match becomes
                        // a ClearCartException that carries this update's productId and storeId.
                        errors.addAll(NetworkErrorParser.parseValidationErrors(http, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .map { ClearCartException(it.errors!![0].displayText.orEmpty(), item.productId, item.storeId) })
                    } else {
                        errors.addAll(NetworkErrorParser.parseValidationErrors(http, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .map { ClearCartException(it.errors!![0].displayText.orEmpty(), item.productId, item.storeId) })
                    }
                }
                // If no entry matched, the original throwable is passed on unwrapped, so the
                // client error mapper after this one still sees the HttpException.
                if (errors.isEmpty()) {
                    return Single.error<T>(throwable)
                }
                // UpdateItemClientErrorMapper receives this composite as a non-HTTP error and
                // wraps it once more.
                return Single.error<T>(CompositeException(errors))

            }
        }

        // Turns client errors with code 435 into ClearCartException
        private class UpdateItemClientErrorMapper<T>
        internal constructor(private val gson: Gson,
                             private val item: UpdateItemFunction)
            : Function<Throwable, SingleSource<out T>> {

            @Throws(Throwable::class)
            override fun apply(throwable: Throwable): SingleSource<out T> {
                val errors = ArrayList<Throwable>()
                if (throwable is HttpException) {
                    val http = throwable
                    // Any 4xx response is parsed, and entries with code 435 are mapped using
                    // clientMessage.
                    if (http.code() in 400..499) {
                        errors.addAll(NetworkErrorParser.parseErrors(http, gson, errors)
                                .filter { it.code == 435 }
                                .map { ClearCartException(it.clientMessage.orEmpty(), item.productId, item.storeId) })
                    }
                }
                // As the last mapper, this wraps any unmatched failure, so every error from the
                // update request reaches the caller as a CompositeException.
                if (errors.isEmpty())
                    errors.add(throwable)
                return Single.error<T>(CompositeException(errors))
            }
        }
    }

}
