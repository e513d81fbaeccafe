/*
 * Sends cart writes and product lookups to HomeDeliveryApi as RxJava Singles. Each call first
 * reads a token from SharedPreferences and fails with AuthTokenException when that token is
 * absent. Add and update requests resolve the cart ID, call the API through a Function flow class,
 * copy the returned cart totals into preferences, and then pass failures through two chained error
 * handlers. Every handler ends in Single.error with a CompositeException, so the second handler
 * receives the first one's output and must unwrap it to find an HttpException. Product lookups zip
 * the cart ID with the current address before calling getExclusiveOffer.
 */
package app.cart.data2

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.putDouble
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.api.errors.MaxProductException
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.downtime.HomeAddressUiModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.net.HttpURLConnection

/**
 * The nested flow and handler classes reach the private webService, sharedPreferences and gson
 * through the instance they are given.
 */
internal class CartServiceImpl(
    private val deliveryLocationProvider: AddressRepository,
    private val sharedPreferences: SharedPreferences,
    private val webService: HomeDeliveryApi,
    private val gson: Gson
) : CartService {

    /**
     * quantity reaches the API only on the update path: statusCode 200 with quantity 3 sends 3
     * through updateItem, while 201 drops it. storedId is passed on as the store ID.
     */
    override fun saveCartItem(storedId: String, productId: String, quantity: Int, statusCode: Int): Single<CartItemsDataWrapper> {
        // A 201 status adds the item with a quantity of one, any other status updates it
        val cartItemWrapper = if (statusCode == HttpURLConnection.HTTP_CREATED) addItem(productId, quantity, storedId)
        else updateItem(productId, quantity, storedId)
        return cartItemWrapper
    }

    override fun fetchProduct(productId: String, storeId: String): Single<ProductNetworkModel> {
        // Reads the authentication_token key, not the key fetchAccessToken reads for cart writes;
        // a missing token fails before any network or preference call is made.
        val authToken = fetchAuthToken()
        return if (authToken != null) {
            // zip emits only when both sources succeed. A cart-ID failure is replaced by
            // getEmptyString() so it cannot fail the zip, but an address failure still fails the
            // whole Single.
            Single.zip(
                sharedPreferences.getCartID(webService).onErrorReturnItem(getEmptyString()),
                deliveryLocationProvider.getAddresses(), addressZipper)
                .flatMap(ProductFetchFlow(authToken, this, productId, storeId))
        } else Single.error(AuthTokenException())
    }

    /**
     * Runs once the zip emits; it holds cartService to reach that instance's private webService
     * and gson.
     */
    private class ProductFetchFlow(private val accessToken: String, private val cartService: CartServiceImpl, val productId: String, val storeId: String) :
        Function<Pair<String, String>, SingleSource<out ProductNetworkModel>> {
        override fun apply(it: Pair<String, String>): SingleSource<out ProductNetworkModel> {
            // A blank cart ID is sent as null, so an empty or whitespace-only ID never reaches the
            // API; the pair's second member becomes latitude_longitude.
            return cartService.webService.getExclusiveOffer(
                    accessToken, productId,
                    latitude_longitude = it.second,
                    cartId = if (it.first.isBlank()) null else it.first,
                    storeId = storeId
            ).onErrorResumeNext(ProductFetchErrorHandler<ProductNetworkModel>(cartService.gson))
        }
    }

    /**
     * Never recovers: every error, HTTP or not, comes out as Single.error of a CompositeException.
     */
    private class ProductFetchErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            // Only a HttpException whose code() lies in 400..499 is parsed. Whatever parseErrors appends to
            // errors is kept.
            if (error is HttpException && error.code() in 400..499) {
                parseErrors(error, gson, errors)
                errors.addAll(emptyList())
            }
            // Falls back to the original error when nothing was parsed, for example a 500 or an
            // IOException, so the CompositeException is never built from an empty list.
            if (errors.isEmpty()) {
                errors.add(error)
            }
            return Single.error<T>(CompositeException(errors))
        }
    }

    /**
     * Unlike fetchProduct, a failed getCartID is not recovered here; it fails the update directly
     * and skips the flow's handlers.
     */
    private fun updateItem(productId: String, quantity: Int, storeId: String): Single<CartItemsDataWrapper> {
        val authToken = fetchAccessToken()
        return if (authToken != null) {
            sharedPreferences.getCartID(webService)
                .flatMap(UpdateCartItemFlow(authToken, this, productId, quantity, storeId))
        } else Single.error(AuthTokenException())
    }

    /**
     * Uses the same token and cart-ID steps as updateItem; the quantity argument is not forwarded
     * to AddCartItemFlow.
     */
    private fun addItem(productId: String, quantity: Int, storeId: String): Single<CartItemsDataWrapper> {
        val authToken = fetchAccessToken()
        return if (authToken != null) {
            sharedPreferences.getCartID(webService)
                .flatMap(AddCartItemFlow(authToken, this, productId, storeId))
        } else Single.error(AuthTokenException())
    }

    /**
     * productId must parse as an Int. Otherwise toInt() throws inside flatMap and the error
     * bypasses both handlers, which are attached to the API call's Single. The first handler
     * always re-emits a CompositeException. The second handler then sees the original
     * HttpException inside it when there was no 2001 match. When there were matches it sees only
     * ClearCartExceptions, finds no HttpException and wraps the composite again.
     */
    private class UpdateCartItemFlow(private val accessToken: String, val cartService: CartServiceImpl, val productId: String, val quantity: Int, val storeId: String) :
        Function<String, SingleSource<out CartItemsDataWrapper>> {
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> = cartService.webService.updateCartProduct(accessToken, cartID, AddToCartRequest(productId.toInt(), quantity))
            .doOnEachSingle {
                // All writes share one editor; apply() makes them visible in memory at once and
                // saves them to disk in the background.
                val editor = cartService.sharedPreferences.edit()
                // For example, 3 regular and 2 custom products store a cart-count of 5.
                editor.putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                editor.putLong("cart-amount", it.cartData.totalBill.toLong())
                editor.putDouble("total-saving-amount", it.cartData.totalSaving)
                editor.putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                // A response without deliveryCharges stores 0.0, so an earlier fee does not
                // linger.
                editor.putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                editor.apply()
            }.onErrorResumeNext(UpdateCartItemErrorHandler<CartItemsDataWrapper>(cartService.gson, this))
            .onErrorResumeNext(UpdateCartItemErrorMapper<CartItemsDataWrapper>(cartService.gson, this))
    }

    /**
     * Mirrors UpdateCartItemFlow with the quantity fixed at 1, and chains the 2001 handler before
     * the 435 handler. Once a 2001 match yields ClearCartExceptions, the 435 handler finds no
     * HttpException and does not parse.
     */
    private class AddCartItemFlow(private val accessToken: String, val cartService: CartServiceImpl, val productId: String, val storeId: String) : Function<String, SingleSource<out CartItemsDataWrapper>> {
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> = cartService.webService.addCartProduct(accessToken, cartID, AddToCartRequest(productId.toInt(), 1))
            .doOnEachSingle {
                // Makes the same preference writes as the update path, so both paths keep these
                // keys in step.
                val editor = cartService.sharedPreferences.edit()
                editor.putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                editor.putLong("cart-amount", it.cartData.totalBill.toLong())
                editor.putDouble("total-saving-amount", it.cartData.totalSaving)
                editor.putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                editor.putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                editor.apply()
            }.onErrorResumeNext(AddCartItemErrorHandler<CartItemsDataWrapper>(cartService.gson, this))
            .onErrorResumeNext(AddCartItemLimitErrorHandler<CartItemsDataWrapper>(cartService.gson, this))
    }

    /**
     * Either code() range leads to the same mapping: each parsed entry whose first error has code
     * 2001 becomes a ClearCartException for this product and store.
     */
    private class AddCartItemErrorHandler<T>(private val gson: Gson, private val flow: AddCartItemFlow) : Function<Throwable, SingleSource<out T>> {
        override fun apply(exception: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            // Any throwable that is not an HttpException skips parsing. parseValidationErrors
            // receives errors and may add to it itself. Each parsed entry needs a non-null,
            // non-empty errors list, or the !! and [0] throw.
            if (exception is HttpException && ((exception as HttpException).code() !in 400..401)) {
                val networkErrors = parseValidationErrors(exception, gson, errors)
                // Only the first error of each entry is checked; for example, an entry whose
                // errors are [435, 2001] yields nothing.
                errors.addAll(networkErrors.filter { it.errors!![0].errorCode == 2001 }
                    .map {
                        ClearCartException(it.errors!![0].displayText.orEmpty(), flow.productId, flow.storeId)

                    })
            } else if (exception is HttpException && exception.code() in 400..401) {
                val networkErrors = parseValidationErrors(exception, gson, errors)
                errors.addAll(networkErrors.filter { it.errors!![0].errorCode == 2001 }
                    .map {
                        ClearCartException(it.errors!![0].displayText.orEmpty(), flow.productId, flow.storeId)
                    })
            }
            // With no match, the caller gets the original exception back inside the composite, so
            // the next handler can still find it.
            if (errors.isEmpty()) {
                errors.add(exception)
            }
            return Single.error<T>(CompositeException(errors))
        }
    }

    /**
     * Unlike the 2001 handler, this one checks every error of the first parsed entry only and uses
     * message rather than displayText. For example, entries [[435, 435], [435]] yield two
     * ClearCartExceptions. Both code() branches run the same code.
     */
    private class AddCartItemLimitErrorHandler<T>(private val gson: Gson, private val flow: AddCartItemFlow) : Function<Throwable, SingleSource<out T>> {
        override fun apply(exception: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            // If the composite holds only ClearCartExceptions, no HttpException is found. The
            // composite itself is then used, parsing is skipped and it is wrapped again below.
            val httpError = if (exception is CompositeException) exception.exceptions.firstOrNull { it is HttpException } ?: exception else exception
            if (httpError is HttpException && httpError.code() !in 400..401) {
                val networkErrors = parseValidationErrors(httpError, gson, errors)
                // networkErrors must be non-empty and its first entry's errors non-null, or this
                // line throws.
                errors.addAll(networkErrors[0].errors!!.filter { it.errorCode == 435 }
                    .map {
                        ClearCartException(it.message.orEmpty(), flow.productId, flow.storeId)

                    })
            } else if (httpError is HttpException && httpError.code() in 400..401) {
                val networkErrors = parseValidationErrors(httpError, gson, errors)
                errors.addAll(networkErrors[0].errors!!.filter { it.errorCode == 435 }
                    .map {
                        ClearCartException(it.message.orEmpty(), flow.productId, flow.storeId)
                    })
            }
            if (errors.isEmpty()) {
                errors.add(exception)
            }
            return Single.error<T>(CompositeException(errors))
        }
    }

    /**
     * Applies the same 2001 mapping as AddCartItemErrorHandler, with product and store taken from
     * the update flow; either code() branch runs the same code.
     */
    private class UpdateCartItemErrorHandler<T>(private val gson: Gson, private val flow: UpdateCartItemFlow) : Function<Throwable, SingleSource<out T>> {
        override fun apply(exception: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            if (exception is HttpException && ((exception as HttpException).code() !in 400..401)) {
                val networkErrors = parseValidationErrors(exception, gson, errors)
                errors.addAll(networkErrors.filter { it.errors!![0].errorCode == 2001 }
                    .map {
                        ClearCartException(it.errors!![0].displayText.orEmpty(), flow.productId, flow.storeId)

                    })
            } else if (exception is HttpException && exception.code() in 400..401) {
                val networkErrors = parseValidationErrors(exception, gson, errors)
                errors.addAll(networkErrors.filter { it.errors!![0].errorCode == 2001 }
                    .map {
                        ClearCartException(it.errors!![0].displayText.orEmpty(), flow.productId, flow.storeId)
                    })
            }
            if (errors.isEmpty()) {
                errors.add(exception)
            }
            return Single.error<T>(CompositeException(errors))
        }
    }

    /**
     * Uses parseErrors for a HttpException with code() in 400..499. Code 435 maps to ClearCartException and
     * code 1000 to MaxProductException with the field. Other codes are dropped.
     */
    private class UpdateCartItemErrorMapper<T>(private val gson: Gson, private val flow: UpdateCartItemFlow) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            // Unwraps the previous handler's composite. When that composite held only
            // ClearCartExceptions, error is the composite itself and the codes are not parsed
            // again.
            val error = if (throwable is CompositeException) throwable.exceptions.firstOrNull { it is HttpException } ?: throwable else throwable
            if (error is HttpException) {
                val httpException = error as HttpException
                // A 5xx passes through unparsed and is returned wrapped.
                if (httpException.code() in 400..499) {
                    val networkErrors = parseErrors(httpException, gson, errors)
                    errors.addAll(networkErrors.mapNotNull {
                        // For example, parsed codes [435, 1000, 7] give one ClearCartException and
                        // one MaxProductException, while mapNotNull drops 7.
                        when (it.code) {
                            435 -> ClearCartException(it.clientMessage.orEmpty(), flow.productId, flow.storeId)
                            1000 -> MaxProductException(it.field.orEmpty(), it.clientMessage.orEmpty())
                            else -> null
                        }
                    })
                }
            }
            // When parseErrors added nothing and no code matched, the incoming throwable is
            // returned, wrapped again.
            if (errors.isEmpty()) {
                errors.add(throwable)
            }
            return Single.error<T>(CompositeException(errors))
        }

    }

    /**
     * Cart writes read this key and fetchProduct reads the other one. A null result from either is
     * turned into AuthTokenException by the callers.
     */
    private fun fetchAccessToken(): String? = sharedPreferences.getString("Access_Aauthentication_token", null)
    private fun fetchAuthToken(): String? = sharedPreferences.getString("authentication_token", null)
    /**
     * Builds the pair that ProductFetchFlow consumes: first becomes cartId and second, the
     * formatted location, becomes latitude_longitude.
     */
    private val addressZipper = object : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            return Pair(cartId, currentAddress.location.format())

        }
    }
}
