/*
 * Cart and offer calls against the home-delivery API, wrapped in RxJava Singles. Offer fetches
 * optionally attach the cart id and the selected delivery location. Cart changes resolve the cart
 * id first, then send an add or update request through a Function class that writes the returned
 * totals into SharedPreferences. Failures pass through handler classes that turn specific server
 * error codes into ClearCartException values carrying the product and store ids, bundled in a
 * CompositeException. Tokens and the member id come from the same SharedPreferences that the cart
 * totals are written to.
 */
package app.cart2

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.envelope.PaginationEnvelope
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.offer2.Offer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * The nested action classes reach back into this instance's webService, preferences and gson, so
 * every request made through one repository shares those constructor values.
 */
class CartRepository(
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val deliveryLocationProvider: AddressRepository,
    private val gson: Gson
) : DeliveryRemoteService {

    /**
     * Read once on first use through lazy, so a token stored later is not seen by this instance. A
     * missing value becomes an empty string, and offer calls still go out with it.
     */
    private val authToken: String by lazy { preferences.getString("authentication_token", null).orEmpty() }
    /**
     * Kept nullable, unlike authToken. When the value is missing, the cart methods fail with
     * AuthTokenException and never reach the server.
     */
    private val accessToken: String? by lazy { preferences.getString("Access_Aauthentication_token", null) }
    private val memberUid: String by lazy { preferences.getString("member_uid", null).orEmpty() }

    override fun fetchOffers(
        limit: Long,
        offset: Long,
        storeID: String?,
        offerType: String
    ): Single<PaginationEnvelope<Offer>> {
        // An empty id selects the branch that sends neither a location nor a cart id.
        val currentAddressId = deliveryLocationProvider.selectedAddressId

        val offersObservable: Single<PaginationEnvelope<Offer>> =
            if (currentAddressId.isEmpty()) {
                // Location and cart id are passed as null, so no cart id lookup or address fetch
                // runs before this request.
                webService.getSpecialSpendAndValueOffer(
                    authToken,
                    memberUid,
                    null,
                    offerType,
                    null,
                    storeID,
                    limit,
                    offset
                )
            } else {
                // The location sent here comes from the first addresses emission, not from
                // currentAddressId.
                Single.zip(preferences.getCartID(webService),
                        deliveryLocationProvider.getAddresses(),
                        CartAddressZipper
                    )
                    .flatMap { (cartId, location) ->
                        webService.getSpecialSpendAndValueOffer(
                            authToken,
                            memberUid,
                            location,
                            offerType,
                            cartId,
                            storeID,
                            limit,
                            offset
                        )
                    }
            }

        // Failures from either branch go through CartErrorFallback, including a failed cart id or
        // address lookup inside the zip. Subscribers therefore receive a CompositeException rather
        // than the raw error.
        return offersObservable.onErrorResumeNext(CartErrorFallback(gson))
    }

    override fun updateCartItem(
        storeId: String,
        productId: String,
        quantity: Int,
        type: Int
    ): Single<Unit> {
        // Type 3008 adds a single unit; any other type sets the given quantity
        if (type == 3008) {
            return addToCartInternal(productId, quantity, storeId)
        } else {
            // Goes through updateCartProduct with the caller's quantity, which is sent unchanged,
            // zero included.
            return removeFromCartInternal(productId, quantity, storeId)
        }
    }

    /**
     * Used as a flatMap mapper, so apply receives the cart id once getCartID emits. productId must
     * parse as an Int. If toInt throws, the Single fails without passing through the handlers
     * below, because they are attached to the returned request.
     */
    class AddToCartAction(
        private val accessToken: String,
        private val repository: CartRepository,
        private val productId: String,
        private val storedId: String
    ) : Function<String, SingleSource<Unit>> {
        class AddToCartErrorHandler<T>(
            private val gson: Gson,
            private val action: AddToCartAction
        ) : Function<Throwable, SingleSource<T>> {
            /**
             * Keeps only parsed entries whose first error has code 2001 and turns each into a
             * ClearCartException. The errors list is handed to the parser as well as collecting
             * the mapped results. When nothing is collected, the original throwable is re-emitted,
             * so the next handler still sees an HttpException.
             */
            override fun apply(throwable: Throwable): SingleSource<T> {
                val errors = mutableListOf<Throwable>()
                if (throwable is HttpException) {
                    // Both branches run the same filter. Errors that are not HTTP errors skip
                    // parsing and are re-emitted as they came.
                    when (throwable.code()) {
                        in 400..401 -> {
                            errors.addAll(parseValidationErrors(throwable, gson, errors).filter {
                                // Reads only the first error of each entry and asserts the list is
                                // non-null. A null list throws NullPointerException inside the
                                // handler, and an empty list throws IndexOutOfBoundsException.
                                it.errors!![0].errorCode == 2001
                            }.map {
                                ClearCartException(
                                    it.errors!![0].displayText.orEmpty(),
                                    action.productId,
                                    action.storedId
                                )
                            })
                        }

                        else -> {
                            errors.addAll(parseValidationErrors(throwable, gson, errors).filter {
                                it.errors!![0].errorCode == 2001
                            }.map {
                                ClearCartException(
                                    it.errors!![0].displayText.orEmpty(), action.productId, action.storedId
                                )
                            })
                        }
                    }
                }

                if (errors.isEmpty()) {
                    return Single.error(throwable)
                }

                // A match ends up wrapped here. The conflict handler chained after this one then
                // receives a CompositeException, which is not an HttpException, and wraps it
                // again.
                return Single.error(CompositeException(errors))
            }
        }

        class AddToCartConflictHandler<T>(
            private val gson: Gson,
            private val action: AddToCartAction
        ) : Function<Throwable, SingleSource<T>> {

            /**
             * Second stage of the chain: only an error that is still an HttpException with a 4xx
             * status is parsed, and entries with code 435 become ClearCartException. For example,
             * a 409 whose body parses to one entry with code 435 yields a CompositeException
             * holding one ClearCartException. A 500 yields a CompositeException holding the 500
             * itself.
             */
            override fun apply(throwable: Throwable): SingleSource<T> {
                val errors = mutableListOf<Throwable>()

                if (throwable is HttpException) {
                    when (throwable.code()) {
                        in 400..499 -> {
                            errors.addAll(parseErrors(throwable, gson, errors).filter {
                                it.code == 435
                            }.map {
                                ClearCartException(
                                    it.clientMessage.orEmpty(), action.productId, action.storedId
                                )
                            })
                        }
                    }
                }

                // Unlike the first handler, every path here ends in a CompositeException, so a
                // failed add request reaches subscribers as that type.
                if (errors.isEmpty()) {
                    errors.add(throwable)
                }

                return Single.error(CompositeException(errors))
            }
        }

        /**
         * The 2001 handler runs before the 435 handler. Each handler only sees what the previous
         * stage emitted, so swapping them changes which errors are still HttpException when
         * parsed.
         */
        override fun apply(t: String): SingleSource<Unit> {
            return repository.webService.addCartProduct(
                accessToken, t, AddToCartRequest(productId.toInt(), 1)
            )
                .map {
                    // edit from androidx.core applies asynchronously by default. Its Unit result
                    // is what map emits, which gives Single<Unit>.
                    repository.preferences.edit {
                        // Sum of regular and custom products: for example, 3 products and 2 custom
                        // products store 5.
                        putLong(
                            "cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount
                        )
                        putLong("cart-amount", it.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", it.cartData.totalSaving)
                        putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                        // Stored as 0.0 when the response has no delivery charges.
                        putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                    }
                }
                .onErrorResumeNext(AddToCartErrorHandler(repository.gson, this))
                .onErrorResumeNext(AddToCartConflictHandler(repository.gson, this))
        }
    }

    /**
     * Pair order is (cartId, location), which the destructuring in fetchOffers depends
     * on.
     */
    object CartAddressZipper : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            // Only the formatted location is kept; the rest of the address model is dropped.
            return Pair(cartId, currentAddress.location.format())
        }
    }

    class CartErrorFallback<T>(
        private val gson: Gson
    ) : Function<Throwable, SingleSource<T>> {
        /**
         * Handles offer fetches. For 4xx responses the errors list is handed to parseErrors, and
         * whatever it holds afterwards is wrapped. If the list is still empty, the original
         * throwable is wrapped instead, so the result is a CompositeException in every case.
         */
        override fun apply(throwable: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            if (throwable is HttpException) {
                when (throwable.code()) {
                    in 400..499 -> {
                        parseErrors(throwable, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
            }

            if (errors.isEmpty()) {
                errors.add(throwable)
            }

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Same shape as AddToCartAction, but it carries the quantity into the request. Its handlers
     * follow the same order: 2001 first, then 435.
     */
    class RemoveFromCartAction(
        private val accessToken: String,
        private val repository: CartRepository,
        private val productId: String,
        private val quantity: Int,
        private val storedId: String
    ) : Function<String, SingleSource<Unit>> {

        class RemoveFromCartErrorHandler<T>(
            private val gson: Gson,
            private val action: RemoveFromCartAction
        ) : Function<Throwable, SingleSource<T>> {
            /**
             * Same filtering as AddToCartErrorHandler. Code 2001 on an entry's first error becomes
             * ClearCartException; otherwise the incoming error passes on unchanged.
             */
            override fun apply(throwable: Throwable): SingleSource<T> {
                val errors = mutableListOf<Throwable>()
                if (throwable is HttpException) {
                    when (throwable.code()) {
                        in 400..401 -> {
                            errors.addAll(parseValidationErrors(throwable, gson, errors).filter { it.errors!![0].errorCode == 2001 }
                                .map {
                                    ClearCartException(
                                        it.errors!![0].displayText.orEmpty(),
                                        action.productId,
                                        action.storedId
                                    )
                                }
                            )
                        }

                        else -> {
                            errors.addAll(parseValidationErrors(throwable, gson, errors).filter { it.errors!![0].errorCode == 2001 }
                                .map {
                                    ClearCartException(
                                        it.errors!![0].displayText.orEmpty(),
                                        action.productId,
                                        action.storedId
                                    )
                                }
                            )
                        }
                    }
                }

                if (errors.isEmpty()) {
                    return Single.error(throwable)
                }

                return Single.error(CompositeException(errors))
            }

        }

        class RemoveFromCartConflictHandler<T>(
            private val gson: Gson,
            private val action: RemoveFromCartAction
        ) : Function<Throwable, SingleSource<T>> {
            /**
             * Matches code 435 on 4xx responses. Every outcome is a CompositeException, and when
             * nothing matched, the incoming error is its only member.
             */
            override fun apply(throwable: Throwable): SingleSource<T> {
                val errors = mutableListOf<Throwable>()

                if (throwable is HttpException) {
                    when (throwable.code()) {
                        in 400..499 -> {
                            errors.addAll(parseErrors(throwable, gson, errors).filter {
                                it.code == 435
                            }.map {
                                ClearCartException(
                                    it.clientMessage.orEmpty(), action.productId, action.storedId
                                )
                            })
                        }
                    }
                }

                if (errors.isEmpty()) {
                    errors.add(throwable)
                }

                return Single.error(CompositeException(errors))
            }

        }

        /**
         * Sends the caller's quantity for the product in cart t. On success it writes the same
         * five preference keys as the add path, so both paths leave the stored totals in the same
         * form.
         */
        override fun apply(t: String): SingleSource<Unit> {
            return repository.webService.updateCartProduct(
                accessToken, t, AddToCartRequest(productId.toInt(), quantity)
            )
                .map {
                    repository.preferences.edit {
                        putLong(
                            "cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount
                        )
                        putLong("cart-amount", it.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", it.cartData.totalSaving)
                        putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                        putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                    }
                }
                .onErrorResumeNext(RemoveFromCartErrorHandler(repository.gson, this))
                .onErrorResumeNext(RemoveFromCartConflictHandler(repository.gson, this))
        }

    }

    /**
     * Fails at once with AuthTokenException when no access token is stored. Otherwise the cart id
     * lookup runs first, and if it fails, neither the add request nor its error handlers run.
     */
    private fun addToCartInternal(
        productId: String, quantity: Int, storedId: String
    ): Single<Unit> {
        return accessToken?.let { token ->
            preferences.getCartID(webService)
                .flatMap(
                    AddToCartAction(
                        token, this, productId, storedId
                    )
                )
        } ?: Single.error(AuthTokenException())
    }

    /**
     * Same token check and call order as addToCartInternal, with the quantity passed on to
     * RemoveFromCartAction.
     */
    private fun removeFromCartInternal(
        productId: String, quantity: Int, storedId: String
    ): Single<Unit> {
        return accessToken?.let { token ->
            preferences.getCartID(webService)
                .flatMap(
                    RemoveFromCartAction(
                        token, this, productId, quantity, storedId
                    )
                )
        } ?: Single.error(AuthTokenException())
    }
}
