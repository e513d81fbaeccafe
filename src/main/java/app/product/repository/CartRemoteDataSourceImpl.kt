/*
 * Sends custom-product cart changes and image uploads to HomeDeliveryApi. Each cart call first
 * requires a non-blank stored access token. It then zips the cart id with the delivery addresses
 * and calls the API. Next it copies the returned cart totals into SharedPreferences and maps the
 * result to Unit. API errors pass through handlers that wrap the errors parsed from 4xx responses,
 * or else the original throwable, in a CompositeException.
 */
package app.product.repository

import android.content.SharedPreferences
import android.net.Uri
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.putDouble
import app.extensions.toMultipartBody
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.image.ImageUrlResponse
import com.symelor.data.delivery.model.request.AddToCartCustomItemRequest
import com.symelor.data.delivery.model.request.RemoveFromCartCustomItemRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.downtime.HomeAddressUiModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Remote data source to make network calls
 */
class CartRemoteDataSourceImpl(
    private val webService: HomeDeliveryApi,
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val gson: Gson
) :
    CartRemoteDataSource {

    /**
     * Read from preferences on first access and then cached for the life of the instance, so a
     * token saved later is not seen.
     */
    private val authToken: String by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }

    /**
     * Gates both cart calls and is sent as the authToken argument of the API requests. It is
     * cached on first access, like authToken.
     */
    private val accessToken: String by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    private val memberUid: String by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    /**
     * This is a getter, not a cached value: each access calls getCartID again and yields a new
     * Single.
     */
    private val cartId: Single<String>
        get() = preferences.getCartID(webService)


    /**
     * Combines the cart id with the id of the HomeAddressUiModel into the Pair that the flatMap
     * destructures.
     */
    private object AddToCartZipper : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        override fun apply(t1: String, t2: HomeAddressUiModel): Pair<String, String> {
            return t1 to t2.id
        }
    }


    /**
     * Same pairing as AddToCartZipper, used by removeFromCart.
     */
    private object RemoveFromCartZipper : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        override fun apply(t1: String, t2: HomeAddressUiModel): Pair<String, String> {
            return t1 to t2.id
        }
    }


    /**
     * For an HttpException with a status of 400 to 499, parseErrors receives the exception, gson
     * and the list, and can add the errors it reads from the response to that list. Any other
     * failure skips parsing. For example, a 422 that yields two parsed errors becomes a
     * CompositeException of those two. A 500 or a non-HTTP error becomes a CompositeException
     * holding only the original throwable.
     */
    private class AddToCartErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(t: Throwable): SingleSource<out T> {
            val exceptions = mutableListOf<Throwable>()
            if (t is HttpException) {
                val statusCode = t.code()
                if (statusCode in 400..499) {
                    parseErrors(t, gson, exceptions)
                    // no request specific errors are added here
                    exceptions.addAll(emptyList())
                }
            }

            // The fallback keeps the list non-empty, which RxJava's CompositeException requires
            // because it rejects an empty collection.
            if (exceptions.isEmpty()) {
                exceptions.add(t)
            }
            return Single.error(CompositeException(exceptions))
        }
    }


    /**
     * Same error mapping as AddToCartErrorHandler, applied to removeFromCart.
     */
    private class RemoveFromCartErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(t: Throwable): SingleSource<out T> {
            val exceptions = mutableListOf<Throwable>()
            if (t is HttpException) {
                val statusCode = t.code()
                if (statusCode in 400..499) {
                    parseErrors(t, gson, exceptions)
                    // no request specific errors are added here
                    exceptions.addAll(emptyList())
                }
            }

            if (exceptions.isEmpty()) {
                exceptions.add(t)
            }
            return Single.error(CompositeException(exceptions))
        }
    }


    /**
     * Sends updateCustomProduct with a RemoveFromCartCustomItemRequest carrying the given product
     * id, name, unit, quantity and image URL. On success it stores the new cart totals and emits
     * Unit.
     */
    override fun removeFromCart(
        storeId: String,
        productId: String,
        productName: String,
        productImage: String,
        productUnit: String,
        quantity: Int
    ): Single<Unit> {
        // A blank token, whether empty or all whitespace, fails at once, before the cart id is
        // fetched or any request is made.
        if (accessToken.isBlank()) {
            return Single.error(AuthTokenException())
        }

        // zip fails as soon as either source fails. The error handler sits inside the flatMap and
        // so covers only the API call. Failures from getCartID or getAddresses therefore reach the
        // subscriber unwrapped.
        return Single
            .zip(cartId, deliveryLocationProvider.getAddresses(), RemoveFromCartZipper)
            .flatMap { (cartId, deliveryLocation) ->
                webService.updateCustomProduct(
                    authToken = accessToken,
                    cartId = cartId,
                    tag = RemoveFromCartCustomItemRequest(
                        customProductId = productId,
                        productName = productName,
                        unitString = productUnit,
                        quantity = quantity,
                        imageUrl = productImage
                    )
                )
                    .doOnEachSingle { cartResponse ->
                        val editor = preferences.edit()
                        // Stores the sum of regular and custom item counts; for example, 3
                        // products plus 2 custom products stores 5.
                        editor.putLong(
                            "cart-count",
                            (cartResponse.cartData.cartProductsCount + cartResponse.cartData.cartCustomProductsCount).toLong()
                        )
                        // If totalBill is fractional, toLong drops the fraction, so 249.9 is
                        // stored as 249.
                        editor.putLong(
                            "cart-amount",
                            cartResponse.cartData.totalBill.toLong()
                        )

                        editor.putDouble(
                            "total-saving-amount",
                            cartResponse.cartData.totalSaving
                        )

                        editor.putDouble(
                            "mov-amount",
                            cartResponse.cartData.homeDeliveryRemainingMOV
                        )

                        // When the response has no deliveryCharges, 0.0 is stored, so a stale
                        // charge does not linger.
                        editor.putDouble(
                            "distance-charge",
                            cartResponse.cartData.deliveryCharges?.total ?: 0.0
                        )

                        // apply writes all five values as a single edit and persists them to disk
                        // asynchronously.
                        editor.apply()
                    }
                    .map { Unit }
                    .onErrorResumeNext(RemoveFromCartErrorHandler(gson))
            }
    }

    /**
     * Same flow as removeFromCart, but calls addCustomProduct with an AddToCartCustomItemRequest,
     * which carries no product id.
     */
    override fun addCustomProductToCart(
        storeId: String,
        productName: String,
        productImage: String,
        productUnit: String,
        quantity: Int
    ): Single<Unit> {
        // Fails the same way as removeFromCart when the access token is blank.
        if (accessToken.isBlank()) {
            return Single.error(AuthTokenException())
        }

        // As in removeFromCart, only API errors pass through AddToCartErrorHandler.
        return Single
            .zip(cartId, deliveryLocationProvider.getAddresses(), AddToCartZipper)
            .flatMap { (cartId, deliveryLocation) ->
                webService.addCustomProduct(
                    authToken = accessToken,
                    cartId = cartId,
                    tag = AddToCartCustomItemRequest(
                        productName = productName,
                        unitString = productUnit,
                        quantity = quantity,
                        imageUrl = productImage
                    )
                )
                    .doOnEachSingle { cartResponse ->
                        val editor = preferences.edit()
                        // Writes the same five preference keys as removeFromCart, so both calls
                        // leave the stored totals in the same shape.
                        editor.putLong(
                            "cart-count",
                            (cartResponse.cartData.cartProductsCount + cartResponse.cartData.cartCustomProductsCount).toLong()
                        )
                        editor.putLong(
                            "cart-amount",
                            cartResponse.cartData.totalBill.toLong()
                        )

                        editor.putDouble(
                            "total-saving-amount",
                            cartResponse.cartData.totalSaving
                        )

                        editor.putDouble(
                            "mov-amount",
                            cartResponse.cartData.homeDeliveryRemainingMOV
                        )

                        editor.putDouble(
                            "distance-charge",
                            cartResponse.cartData.deliveryCharges?.total ?: 0.0
                        )

                        editor.apply()
                    }
                    .map { Unit }
                    .onErrorResumeNext(AddToCartErrorHandler(gson))
            }
    }

    /**
     * Sends the Uri as a multipart part named "img". Unlike the cart calls, it does not check the
     * access token.
     */
    override fun uploadProductImage(productImage: Uri): Single<ImageUrlResponse> {
        return webService.uploadImage(productImage.toMultipartBody("img"))
            .onErrorResumeNext(ImageUploadErrorHandler(gson))
    }

    /**
     * Same 4xx parsing and fallback wrapping as the cart error handlers.
     */
    private class ImageUploadErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(t: Throwable): SingleSource<out T> {
            val exceptions = mutableListOf<Throwable>()
            if (t is HttpException) {
                val statusCode = t.code()
                if (statusCode in 400..499) {
                    parseErrors(t, gson, exceptions)
                    // no request specific errors are added here
                    exceptions.addAll(emptyList())
                }
            }

            if (exceptions.isEmpty()) {
                exceptions.add(t)
            }
            return Single.error(CompositeException(exceptions))
        }
    }

}
