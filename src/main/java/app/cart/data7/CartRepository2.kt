/*
 * Reads, adds and updates cart products through HomeDeliveryApi, taking its tokens and member uid
 * from SharedPreferences. Each operation first resolves a cart id with getCartID and then flatMaps
 * that id into one web call. Listing also zips the id with the current address. Add and update
 * responses are written back into the same preferences (count, amount, saving, remaining MOV,
 * distance charge). Web-call failures pass through mapper chains that turn server error codes 2001
 * and 435 into ClearCartException and hand the caller a CompositeException.
 */
package app.cart.data7

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.product.ProductNetworkModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException

class CartRepository2(
    private val preferences: SharedPreferences,
    private val deliveryLocationProvider: AddressRepository,
    private val webService: HomeDeliveryApi,
    private val gson: Gson
) :
    CartRemoteSource {

    /**
     * Read on first access and cached for the life of this instance, so a token saved later is not
     * seen. fetchCartItems uses this token, while the add and update paths sign with accessToken.
     */
    private val authToken: String by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }
    private val accessToken: String by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }
    /**
     * Also cached by lazy, and sent only with getPreviousProducts.
     */
    private val memberUid: String by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    /**
     * A blank token fails at once with AuthTokenException and makes no network call. Otherwise the
     * cart id and the current address are fetched together, and if either source fails, zip fails
     * and no products request is made.
     */
    override fun fetchCartItems(): Single<ResultEnvelope<ProductNetworkModel>> = if (authToken.isBlank()) {
        Single.error(AuthTokenException())
    } else {
        Single.zip(
            preferences.getCartID(webService),
            deliveryLocationProvider.getAddresses(),
            cartAddressPairer()
        )
            .flatMap(object : Function<Pair<String, String>, SingleSource<ResultEnvelope<ProductNetworkModel>>> {
                override fun apply(it: Pair<String, String>): SingleSource<ResultEnvelope<ProductNetworkModel>> {
                    val cartId = it.first
                    val addressId = it.second
                    // addressId is the formatted location built by CartAddressPairer, not an id
                    // field of the address model.
                    return webService.getPreviousProducts(authToken, memberUid, addressId, cartId)
                        .onErrorResumeNext(ZipErrorFallback(gson))

                }

            })
    }

    @Suppress("UNCHECKED_CAST")
    override fun fetchItemStock(
        storedId: String,
        productId: String,
        quantity: Int,
        type: Int
    ): Single<CartItemsDataWrapper> {

        // Type 514 takes the add path, which sends a quantity of one whatever the caller passes.
        // Any other type goes to the update path with the caller's quantity.
        return if (type == 514)
            addItemSingleQuantity(productId, quantity, storedId)
        else
            addItemWithQuantity(productId, quantity, storedId)
    }


    private fun addItemSingleQuantity(
        productId: String,
        quantity: Int,
        storedId: String
    ): Single<CartItemsDataWrapper> {
        // The cart id resolved here is the argument that AddItemMapper.apply receives.
        return preferences.getCartID(webService).flatMap(
            AddItemMapper(
                accessToken,
                productId = productId,
                storedId = storedId,
                cartRepository = this
            )
        )
    }

    private fun addItemWithQuantity(
        productId: String,
        quantity: Int,
        storedId: String
    ): Single<CartItemsDataWrapper> {
        return preferences.getCartID(webService).flatMap(
            AddItemWithQuantityMapper(
                accessToken,
                productId = productId,
                quantity = quantity,
                storedId = storedId,
                cartRepository = this
            )
        )
    }


    private fun cartAddressPairer(): BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        return CartAddressPairer
    }

    /**
     * Stateless singleton reused by every fetchCartItems call. It pairs the cart id with
     * currentAddress.location.format(), in that order, and the flatMap reads them back as first
     * and second.
     */
    internal object CartAddressPairer :
        BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        override fun apply(
            cartId: String,
            currentAddress: HomeAddressUiModel
        ): Pair<String, String> {
            return Pair(cartId, currentAddress.location.format())
        }
    }


    /**
     * Attached to getPreviousProducts alone, so failures of getCartID or getAddresses reach the
     * caller as they are. For a 4xx HttpException it relies on NetworkErrorParser.parseErrors
     * filling defaultErrorList, and whatever is added there replaces the raw error.
     */
    private class ZipErrorFallback(private val gson: Gson) :
        Function<Throwable, SingleSource<ResultEnvelope<ProductNetworkModel>>> {
        override fun apply(t: Throwable): SingleSource<ResultEnvelope<ProductNetworkModel>> {
            val defaultErrorList = mutableListOf<Throwable>()
            if (t is HttpException && t.code() in 400..499) {
                NetworkErrorParser.parseErrors(t, gson, defaultErrorList)
                defaultErrorList.addAll(emptyList())
            }

            // When nothing was collected, the incoming error is wrapped alone. For example, a 500
            // or a timeout skips the parser and ends as a one-element CompositeException, so this
            // handler emits a CompositeException on every path.
            if (defaultErrorList.isEmpty()) {
                defaultErrorList.add(t)
            }
            return Single.error(CompositeException(defaultErrorList))
        }

    }


    // Adds the product to the cart with a quantity of one
    private class AddItemMapper(
        private val accessToken: String,
        private val productId: String,
        private val storedId: String,
        private val cartRepository: CartRepository2

    ) : Function<String, SingleSource<CartItemsDataWrapper>> {
        /**
         * productId.toInt() runs while the request is built, so a non-numeric id throws inside
         * flatMap, and that error reaches the caller without passing through the two error mappers
         * below.
         */
        override fun apply(cartID: String): SingleSource<CartItemsDataWrapper> {
            // ServerErrorMapper runs first and ClientErrorMapper sees its output. The 435 check
            // therefore applies only when the server mapper passed the original HttpException
            // through.
            return cartRepository.webService.addCartProduct(
                accessToken,
                cartID,
                AddToCartRequest(productId.toInt(), 1)
            )
                .doOnEachSingle {
                    // edit from androidx applies the batch rather than committing it, so the
                    // writes are asynchronous and the five keys are stored together.
                    cartRepository.preferences.edit {
                        // The stored count includes custom products, e.g. 3 products + 1 custom
                        // product is saved as 4.
                        putLong(
                            "cart-count",
                            it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount
                        )
                        putLong("cart-amount", it.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", it.cartData.totalSaving)
                        putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                        // A response without deliveryCharges stores 0.0 and so overwrites any
                        // earlier charge instead of keeping it.
                        putDouble(
                            "distance-charge",
                            it.cartData.deliveryCharges?.total ?: 0.toDouble()
                        )
                    }
                }.onErrorResumeNext(ServerErrorMapper(cartRepository.gson, this))
                .onErrorResumeNext(ClientErrorMapper(cartRepository.gson, this))
        }


        /**
         * Only the first entry of each parsed error's errors list is checked for code 2001.
         * defaultErrorList is also handed to the parser, so anything it adds there counts toward
         * the emptiness check below.
         */
        private class ServerErrorMapper(
            private val gson: Gson,
            private val mapper: AddItemMapper
        ) : Function<Throwable, SingleSource<CartItemsDataWrapper>> {
            override fun apply(t: Throwable): SingleSource<CartItemsDataWrapper> {
                val defaultErrorList = mutableListOf<Throwable>()

                // Unlike ClientErrorMapper, this mapper parses validation errors for every CompositeException()
                // value, not only 400..499.
                if (t is HttpException) {
                    // Both branches run the same steps. For example, a 401 whose validation errors
                    // include an entry with errorCode 2001 yields a CompositeException holding one
                    // ClearCartException with that displayText and this item's productId and
                    // storedId.
                    if (t.code() in 400..401) {
                        val errorList =
                            NetworkErrorParser.parseValidationErrors(t, gson, defaultErrorList)
                        defaultErrorList.addAll(errorList.filter {
                            it.errors!![0].errorCode == 2001
                        }.map {
                            ClearCartException(it.errors!![0].displayText.orEmpty(), mapper.productId, mapper.storedId)
                        })
                    } else {
                        val errorList =
                            NetworkErrorParser.parseValidationErrors(t, gson, defaultErrorList)
                        defaultErrorList.addAll(errorList.filter {
                            it.errors!![0].errorCode == 2001
                        }.map {
                            ClearCartException(it.errors!![0].displayText.orEmpty(), mapper.productId, mapper.storedId)
                        })
                    }
                }

                // Returning t itself, not a wrapper, keeps it an HttpException so that
                // ClientErrorMapper can still read its code.
                if (defaultErrorList.isEmpty()) {
                    return Single.error(t)
                }
                return Single.error(CompositeException(defaultErrorList))
            }

        }

        /**
         * Receives either the raw error passed through by ServerErrorMapper or a
         * CompositeException that mapper built. The latter is not an HttpException, so it is
         * simply wrapped in a CompositeException again. A raw 4xx yields one ClearCartException,
         * using clientMessage, for each parsed error with code 435. Errors of addCartProduct
         * therefore never reach the caller as a bare HttpException.
         */
        private class ClientErrorMapper(
            private val gson: Gson,
            private val mapper: AddItemMapper
        ) :
            Function<Throwable, SingleSource<CartItemsDataWrapper>> {
            override fun apply(t: Throwable): SingleSource<CartItemsDataWrapper> {
                val defaultErrorList = mutableListOf<Throwable>()
                if (t is HttpException && t.code() in 400..499) {
                    val errorList = NetworkErrorParser.parseErrors(t, gson, defaultErrorList)
                    defaultErrorList.addAll(errorList.filter {
                        it.code == 435 // custom error code
                    }.map {
                        ClearCartException(it.clientMessage.orEmpty(), mapper.productId, mapper.storedId)
                    })
                }

                // Covers a non-4xx error, a CompositeException, or a 4xx from which nothing was
                // collected: the incoming error is wrapped on its own.
                if (defaultErrorList.isEmpty()) {
                    defaultErrorList.add(t)
                }
                return Single.error(CompositeException(defaultErrorList))
            }

        }


    }


    // Updates the cart product with the given quantity
    private class AddItemWithQuantityMapper(
        private val accessToken: String,
        private val productId: String,
        private val storedId: String,
        private val quantity: Int,
        private val cartRepository: CartRepository2

    ) : Function<String, SingleSource<CartItemsDataWrapper>> {
        /**
         * Same flow as AddItemMapper.apply, except that it sends the caller's quantity through
         * updateCartProduct. A non-numeric productId likewise fails before the error mappers are
         * attached.
         */
        override fun apply(cartID: String): SingleSource<CartItemsDataWrapper> {
            return cartRepository.webService.updateCartProduct(
                accessToken,
                cartID,
                AddToCartRequest(productId.toInt(), quantity)
            )
                .doOnEachSingle {
                    // Same preference keys and conversions as AddItemMapper: the count includes
                    // custom products, the amount is truncated, and a missing distance charge is
                    // stored as 0.0.
                    cartRepository.preferences.edit {
                        putLong(
                            "cart-count",
                            it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount
                        )
                        putLong("cart-amount", it.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", it.cartData.totalSaving)
                        putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                        putDouble(
                            "distance-charge",
                            it.cartData.deliveryCharges?.total ?: 0.toDouble()
                        )
                    }
                }.onErrorResumeNext(QuantityServerErrorMapper(cartRepository.gson, this))
                .onErrorResumeNext(QuantityClientErrorMapper(cartRepository.gson, this))
        }


        /**
         * Works like ServerErrorMapper for this mapper. Returning the untouched error when no 2001
         * entry matched lets QuantityClientErrorMapper still read its HTTP code.
         */
        private class QuantityServerErrorMapper(
            private val gson: Gson,
            private val mapper: AddItemWithQuantityMapper
        ) : Function<Throwable, SingleSource<CartItemsDataWrapper>> {
            override fun apply(t: Throwable): SingleSource<CartItemsDataWrapper> {
                val defaultErrorList = mutableListOf<Throwable>()

                // The same 2001 rule as ServerErrorMapper applies, for every code() value. It keys
                // ClearCartException to this mapper's product and store ids.
                if (t is HttpException) {
                    if (t.code() in 400..401) {
                        val errorList =
                            NetworkErrorParser.parseValidationErrors(t, gson, defaultErrorList)
                        defaultErrorList.addAll(errorList.filter {
                            it.errors!![0].errorCode == 2001
                        }.map {
                            ClearCartException(it.errors!![0].displayText.orEmpty(), mapper.productId, mapper.storedId)
                        })
                    } else {
                        val errorList =
                            NetworkErrorParser.parseValidationErrors(t, gson, defaultErrorList)
                        defaultErrorList.addAll(errorList.filter {
                            it.errors!![0].errorCode == 2001 // custom status code
                        }.map {
                            ClearCartException(it.errors!![0].displayText.orEmpty(), mapper.productId, mapper.storedId)
                        })
                    }
                }

                if (defaultErrorList.isEmpty()) {
                    return Single.error(t)
                }
                return Single.error(CompositeException(defaultErrorList))
            }

        }

        /**
         * Works like ClientErrorMapper. A raw 4xx yields a ClearCartException for each parsed
         * error with code 435. Anything else, including a CompositeException from
         * QuantityServerErrorMapper, ends wrapped in a CompositeException.
         */
        private class QuantityClientErrorMapper(
            private val gson: Gson,
            private val mapper: AddItemWithQuantityMapper
        ) :
            Function<Throwable, SingleSource<CartItemsDataWrapper>> {
            override fun apply(t: Throwable): SingleSource<CartItemsDataWrapper> {
                val defaultErrorList = mutableListOf<Throwable>()
                if (t is HttpException && t.code() in 400..499) {
                    val errorList = NetworkErrorParser.parseErrors(t, gson, defaultErrorList)
                    defaultErrorList.addAll(errorList.filter {
                        it.code == 435 // custom error code
                    }.map {
                        ClearCartException(it.clientMessage.orEmpty(), mapper.productId, mapper.storedId)
                    })
                }

                if (defaultErrorList.isEmpty()) {
                    defaultErrorList.add(t)
                }
                return Single.error(CompositeException(defaultErrorList))
            }

        }


    }


}
