package app.flashsale.cart.sheet

import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import com.google.gson.Gson
import com.symelor.data.delivery.remote.HomeDeliveryWebService
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.delivery.repository.getCartId
import com.symelor.data.downtime.HomeAddressUiModel
import e.f.b.a.a.c_2
import h.a.a0.b
import h.a.s

internal class CartRemoteDataSource(
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val webService: HomeDeliveryWebService,
    private val gson: Gson
) : RemoteDataSource {

    // Pairs the cart id with the id of the currently selected address
    private object CartIdAddressCombiner : b<String, HomeAddressUiModel, Pair<String, String>> {
        override fun a(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            return Pair(cartId, currentAddress.location.id)
        }
    }

    /**
     * Read once on first access and kept for this object's life; later changes to the preference
     * are not seen.
     */
    private val accessToken: String by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    /**
     * Fails with AuthTokenException before any request when "authentication_token" is absent,
     * though the request itself sends accessToken.
     */
    override fun fetchDeliveryEstimate(productId: String): s<ProductNetworkModel> = getAuthToken()?.let { accessToken ->
        s.P(
            getCartId(preferences = preferences, webService = webService).y(getEmptyString()),
            deliveryLocationProvider.addresses,
            CartIdAddressCombiner
        ).p { pair ->
            // blank ids are sent as null
            webService.getProductDetails(
                access = accessToken,
                storeId = productId,
                addressId = pair.second.takeUnless { it.isBlank() },
                cartId = pair.first.takeUnless { it.isBlank() }
            ).w { productIssue ->
                val errors = mutableListOf<Throwable>()
                // Only c_2 failures whose a() code is in 400..499 are parsed; other failures pass
                // through as they are.
                if (productIssue is c_2) {
                    when (productIssue.a()) {
                        in 400..499 -> {
                            NetworkErrorParser.parseClientErrors(productIssue, gson, errors)
                            errors.addAll(emptyList())
                        }
                        else -> Unit
                    }
                }
                // Falling back to the original failure keeps the emitted error list non-empty.
                if (errors.isEmpty()) {
                    errors.add(productIssue)
                }
                s.m(h.a.z.a(errors))
            }
        }
    } ?: s.m(AuthTokenException())

    override fun addItemToCart(
        storedId: String,
        productId: String,
        quantity: Int,
        requestType: Int
    ): s<CartItemsDataWrapper> {
        return when (requestType) {
            // request type 101 goes through the legacy add-to-cart endpoint
            101 -> {
                addToCartLegacy(productId, quantity, storedId)
            }
            else -> {
                // Every other value, including unknown ones, goes to addToCart with the requested
                // quantity.
                addToCart(productId, quantity, storedId)
            }
        }
    }

    private fun addToCartLegacy(
        productId: String,
        quantity: Int,
        storeId: String
    ): s<CartItemsDataWrapper> {
        // Reading the token here resolves the lazy value before the cart id request runs.
        val token = accessToken
        // productId must be numeric, since toInt below throws NumberFormatException otherwise.
        return getCartId(preferences, webService).p { cartId ->
            webService.addCartProduct(
                accessToken = token, cartId = cartId,
                addToCartRequest = AddToCartRequest(
                    id = productId.toInt(),
                    // the legacy endpoint always adds a single unit
                    quantity = 1
                )
            ).doOnEachSingle {
                // Cached totals come from the response in one edit. cart-count includes extra
                // items, e.g. itemCount 3 plus extraItemCount 2 stores 5. A missing distance
                // charge is stored as 0.0.
                preferences.edit {
                    putLong("cart-count", it.cartData.itemCount.toLong() + it.cartData.extraItemCount)
                    putLong("cart-amount", it.cartData.cartAmount.toLong())
                    putDouble("total-saving-amount", it.cartData.totalSavingAmount)
                    putDouble("mov-amount", it.cartData.minimumOrderValue)
                    putDouble("distance-charge", it.cartData.distanceCharge?.total ?: 0.0)
                }
            }.w { cartIssue ->
                // errors with code 2001 are turned into ClearCartException
                val errors = mutableListOf<Throwable>()
                // Both status branches apply the same 2001 filter. Each parsed response must carry
                // at least one entry, since errors[0] is read.
                if (cartIssue is c_2) {
                    when (cartIssue.a()) {
                        in 400..401 -> errors.addAll(
                            NetworkErrorParser.parseErrorResponses(
                                cartIssue,
                                gson,
                                errors
                            )
                                .filter { it.errors[0].errorCode == 2001 }
                                .map { ClearCartException(it.errors[0].displayText, productId, storeId) }
                        )
                        else -> errors.addAll(
                            NetworkErrorParser.parseErrorResponses(
                                cartIssue,
                                gson,
                                errors
                            )
                                .filter { it.errors[0].errorCode == 2001 }
                                .map { ClearCartException(it.errors[0].displayText, productId, storeId) }
                        )
                    }
                }
                // Without a 2001 match the original failure is kept, so the list is never empty.
                if (errors.isEmpty()) {
                    errors.add(cartIssue)
                }
                s.m(h.a.z.a(errors))
            }.w { cartIssue ->
                // client errors with code 435 are turned into ClearCartException
                val errors = mutableListOf<Throwable>()
                // Only 4xx codes are parsed here; anything else passes through unchanged.
                if (cartIssue is c_2) {
                    when (cartIssue.a()) {
                        in 400..499 -> errors.addAll(
                            NetworkErrorParser.parseClientErrors(cartIssue, gson, errors)
                                .filter { it.code == 435 }
                                .map { ClearCartException(it.clientMessage, productId, storeId) }
                        )
                        else -> Unit
                    }
                }
                if (errors.isEmpty()) {
                    errors.add(cartIssue)
                }
                s.m(h.a.z.a(errors))
            }
        }
    }

    /**
     * Sends the requested quantity through updateCartProduct; error handling and cached totals
     * follow addToCartLegacy.
     */
    private fun addToCart(productId: String, quantity: Int, storeId: String):
        s<CartItemsDataWrapper> {
        val token = accessToken
        return getCartId(preferences, webService).p { cartId ->
            webService.updateCartProduct(
                accessToken = token, cartId = cartId,
                addToCartRequest = AddToCartRequest(
                    id = productId.toInt(),
                    quantity = quantity
                )
            ).doOnEachSingle {
                // Same keys and arithmetic as the legacy path; keep the two in step.
                preferences.edit {
                    putLong("cart-count", it.cartData.itemCount.toLong() + it.cartData.extraItemCount)
                    putLong("cart-amount", it.cartData.cartAmount.toLong())
                    putDouble("total-saving-amount", it.cartData.totalSavingAmount)
                    putDouble("mov-amount", it.cartData.minimumOrderValue)
                    putDouble("distance-charge", it.cartData.distanceCharge?.total ?: 0.0)
                }
            }.w { cartIssue ->
                val errors = mutableListOf<Throwable>()
                // As in the legacy path, 2001 responses become ClearCartException, and errors[0]
                // must exist.
                if (cartIssue is c_2) {
                    when (cartIssue.a()) {
                        in 400..401 -> errors.addAll(
                            NetworkErrorParser.parseErrorResponses(
                                cartIssue,
                                gson,
                                errors
                            )
                                .filter { it.errors[0].errorCode == 2001 }
                                .map { ClearCartException(it.errors[0].displayText, productId, storeId) }
                        )
                        else -> errors.addAll(
                            NetworkErrorParser.parseErrorResponses(
                                cartIssue,
                                gson,
                                errors
                            )
                                .filter { it.errors[0].errorCode == 2001 }
                                .map { ClearCartException(it.errors[0].displayText, productId, storeId) }
                        )
                    }
                }
                if (errors.isEmpty()) {
                    errors.add(cartIssue)
                }
                s.m(h.a.z.a(errors))
            }.w { cartIssue ->
                val errors = mutableListOf<Throwable>()
                // Client errors with code 435 become ClearCartException; other 4xx failures keep
                // the original error.
                if (cartIssue is c_2) {
                    when (cartIssue.a()) {
                        in 400..499 -> errors.addAll(
                            NetworkErrorParser.parseClientErrors(cartIssue, gson, errors)
                                .filter { it.code == 435 }
                                .map { ClearCartException(it.clientMessage, productId, storeId) }
                        )
                        else -> Unit
                    }
                }
                if (errors.isEmpty()) {
                    errors.add(cartIssue)
                }
                s.m(h.a.z.a(errors))
            }
        }
    }

    /**
     * Null when the key is absent; here it serves only as a presence check for
     * fetchDeliveryEstimate.
     */
    private fun getAuthToken(): String? {
        return preferences.getString("authentication_token", null)
    }
}
