/*
 * Sends cart changes and filtered product lookups to HomeDeliveryApi and returns RxJava Singles.
 * Each cart call first gets a cart id through preferences.getCartID and sends an AddToCartRequest.
 * On success it writes the returned cart totals back into the same SharedPreferences under fixed
 * keys. Failures pass through two error stages that each emit a CompositeException, and recognised
 * HTTP error bodies become ClearCartException values that carry the product and stored ids.
 * updateCartItem is the public entry for cart changes and chooses between the add path and the
 * update path.
 */
package app.cart4

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.envelope.PaginationEnvelope
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

/**
 * Implements ProductWebDataSource. Its only state is the three injected collaborators and the
 * preference strings read lazily below, so one instance serves many calls.
 */
class CartRepository2(
    private val preferences: SharedPreferences,
    private val webService: HomeDeliveryApi,
    private val gson: Gson
) : ProductWebDataSource {

    /**
     * Read at first access and then fixed for this instance, so a token saved or cleared later is
     * not seen until a new repository is built. Only fetchProductsByFilter uses this value.
     */
    private val authToken by lazy { preferences.getStringOrEmpty("authentication_token") }
    /**
     * Both cart calls send this value as their authToken, so cart requests use this key rather
     * than the one above.
     */
    private val accessToken by lazy { preferences.getStringOrEmpty("Access_Aauthentication_token") }
    private val memberUid by lazy { preferences.getStringOrEmpty("member_uid") }

    // Adding always sends a quantity of one
    private fun addItem(productId: String, quantity: Int, storedId: String): Single<CartItemsDataWrapper> {
        // productId.toInt() runs inside this flatMap, so a non-numeric id fails the Single with
        // NumberFormatException before any request is sent. That error is raised outside the inner
        // chain, so the two error stages below never wrap it.
        return preferences.getCartID(webService)
            .flatMap { cartId ->
                webService.addCartProduct(
                    authToken = accessToken,
                    cartId = cartId,
                    tag = AddToCartRequest(productId.toInt(), 1)
                )
                    .doOnEachSingle {
                        // Runs with each response and writes the five keys in one edit, so readers
                        // see the new totals together. For example, 3 products and 2 custom
                        // products store a cart-count of 5.
                        preferences.edit {
                            putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                            putLong("cart-amount", it.cartData.totalBill.toLong())
                            putDouble("total-saving-amount", it.cartData.totalSaving)
                            putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                            // A missing deliveryCharges stores 0.0, so this key is always
                            // overwritten rather than left over from an earlier cart.
                            putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
                        }
                    }
                    .onErrorResumeNext {
                        // For a HttpException error, parsed validation errors whose first entry has code
                        // 2001 become a ClearCartException carrying productId and storedId.
                        // Anything the parser adds to errorList stays ahead of those.
                        val errorList = ArrayList<Throwable>()

                        // An error that is not an HttpException is never parsed and is wrapped as
                        // it is further down.
                        if (it is HttpException) {
                            when (it.code()) {
                                in 400..401 -> {
                                    // The filter reads only the first entry of each parsed error's
                                    // errors list, so that entry's code alone decides whether it
                                    // matches.
                                    NetworkErrorParser.parseValidationErrors(
                                        it,
                                        gson,
                                        errorList
                                    ).filter { error -> error.errors!![0].errorCode == 2001 }
                                        .map { validationErrorData ->
                                            ClearCartException(
                                                validationErrorData.errors!![0].displayText.orEmpty(),
                                                productId,
                                                storedId
                                            )
                                        }
                                }

                                else -> {
                                    NetworkErrorParser.parseValidationErrors(
                                        it,
                                        gson,
                                        errorList
                                    ).filter { error -> error.errors!![0].errorCode == 2001 }
                                        .map { validationErrorData ->
                                            ClearCartException(
                                                validationErrorData.errors!![0].displayText.orEmpty(),
                                                productId,
                                                storedId
                                            )
                                        }
                                }
                            }.apply {
                                // The mapped ClearCartException values go after whatever the
                                // parser has already put into errorList.
                                errorList.addAll(this)
                            }
                        }

                        // RxJava's CompositeException rejects an empty list, and this line keeps
                        // the raw error when nothing was recognised. For example, a timeout
                        // becomes CompositeException([timeout]).
                        if (errorList.isEmpty()) errorList.add(it)
                        Single.error(CompositeException(errorList))
                    }
                    .onErrorResumeNext {
                        // This stage receives what the stage above emits, which is always a
                        // CompositeException.
                        val errorList = ArrayList<Throwable>()
                        // Only a code() value in 400..499 is parsed here.
                        val httpError = ((it as? CompositeException)?.exceptions?.firstOrNull { e -> e is HttpException } ?: it) as? HttpException
                        if (httpError != null && httpError.code() in 400..499) {
                            // Each parsed error with code 435 becomes a ClearCartException built
                            // from its clientMessage, placed after anything the parser put into
                            // errorList.
                            errorList.addAll(
                                NetworkErrorParser.parseErrors(
                                    httpError,
                                    gson,
                                    errorList
                                ).filter { error -> error.code == 435 }
                                    .map { error ->
                                        ClearCartException(
                                            error.clientMessage.orEmpty(),
                                            productId,
                                            storedId
                                        )
                                    })
                        }
                        // When nothing matches, the incoming composite is wrapped again, so
                        // callers can receive a CompositeException nested inside another.
                        if (errorList.isEmpty()) errorList.add(it)
                        Single.error(CompositeException(errorList))
                    }
            }
    }

    /**
     * Follows the same flow as addItem, except that it sends the caller's quantity instead of a
     * fixed one and calls updateCartProduct.
     */
    private fun updateItem(
        productId: String,
        quantity: Int,
        storedId: String
    ): Single<CartItemsDataWrapper> {
        return preferences.getCartID(webService)
            .flatMap { cartId ->
                webService.updateCartProduct(
                    authToken = accessToken,
                    cartId = cartId,
                    tag = AddToCartRequest(productId.toInt(), quantity)
                )
                    .doOnEachSingle {
                        // Stores the same five totals as addItem, so both paths leave preferences
                        // in the same shape.
                        preferences.edit {
                            putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                            putLong("cart-amount", it.cartData.totalBill.toLong())
                            putDouble("total-saving-amount", it.cartData.totalSaving)
                            putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                            putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
                        }
                    }
                    .onErrorResumeNext {
                        val errorList = ArrayList<Throwable>()

                        if (it is HttpException) {
                            when (it.code()) {
                                in 400..401 -> {
                                    NetworkErrorParser.parseValidationErrors(
                                        it,
                                        gson,
                                        errorList
                                    ).filter { error -> error.errors!![0].errorCode == 2001 }
                                        .map { validationErrorData ->
                                            ClearCartException(
                                                validationErrorData.errors!![0].displayText.orEmpty(),
                                                productId,
                                                storedId
                                            )
                                        }
                                }

                                else -> {
                                    NetworkErrorParser.parseValidationErrors(
                                        it,
                                        gson,
                                        errorList
                                    ).filter { error -> error.errors!![0].errorCode == 2001 }
                                        .map { validationErrorData ->
                                            ClearCartException(
                                                validationErrorData.errors!![0].displayText.orEmpty(),
                                                productId,
                                                storedId
                                            )
                                        }
                                }
                            }.apply {
                                errorList.addAll(this)
                            }
                        }

                        if (errorList.isEmpty()) errorList.add(it)
                        Single.error(CompositeException(errorList))
                    }
                    .onErrorResumeNext {
                        val errorList = ArrayList<Throwable>()
                        // Uses the same unwrapping as addItem, so only a 4xx HttpException that
                        // the first stage kept in the composite reaches the 435 check.
                        val httpError = ((it as? CompositeException)?.exceptions?.firstOrNull { e -> e is HttpException } ?: it) as? HttpException
                        if (httpError != null && httpError.code() in 400..499) {
                            errorList.addAll(
                                NetworkErrorParser.parseErrors(
                                    httpError,
                                    gson,
                                    errorList
                                ).filter { error -> error.code == 435 }
                                    .map { error ->
                                        ClearCartException(
                                            error.clientMessage.orEmpty(),
                                            productId,
                                            storedId
                                        )
                                    })
                        }
                        if (errorList.isEmpty()) errorList.add(it)
                        Single.error(CompositeException(errorList))
                    }
            }
    }

    override fun fetchProductsByFilter(tag: Map<String, String>): Single<PaginationEnvelope<ProductNetworkModel>> {
        // isBlank treats an empty or whitespace-only token as missing, so no request is made and
        // the Single fails at once with AuthTokenException.
        return when (authToken.isBlank()) {
            true -> Single.error(AuthTokenException())
            else -> webService.getOnlineOrderStoreProducts(
                authToken,
                tag
            )
                .onErrorResumeNext {
                    // For a HttpException error with code() in 400..499, only what the parser itself puts into
                    // errorList is kept.
                    val errorList = ArrayList<Throwable>()
                    // Only a 4xx HttpException is passed to the parser; a 5xx response or a
                    // non-HTTP error goes straight to the fallback below.
                    if (it is HttpException) {
                        when (it.code()) {
                            in 400..499 -> {
                                NetworkErrorParser.parseErrors(
                                    it,
                                    gson,
                                    errorList
                                )
                                errorList.addAll(emptyList())
                            }
                        }
                    }

                    // When the parser added nothing, the original error becomes the only entry of
                    // the composite.
                    if (errorList.isEmpty()) errorList.add(it)
                    Single.error(CompositeException(errorList))
                }
        }
    }

    /**
     * storedId is the first parameter here but is passed last to the helpers, and both helpers
     * hand it only to ClearCartException.
     */
    override fun updateCartItem(
        storedId: String, productId: String, quantity: Int,
        actionCode: Int
    ): Single<CartItemsDataWrapper> {
        // The path depends only on actionCode, not on whether the product is already in the cart.
        return when (actionCode) {
            // 514 adds the product, any other code updates its quantity
            514 -> {
                addItem(productId, quantity, storedId)
            }
            else -> {
                updateItem(productId, quantity, storedId)
            }
        }
    }
}
