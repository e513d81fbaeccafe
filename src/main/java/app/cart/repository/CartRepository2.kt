/*
 * Implements the remote cart data source over HomeDeliveryApi with RxJava Singles, and copies cart
 * totals into SharedPreferences after the cart fetch and after each cart change. Most public
 * methods first look up a cart id through getCartID, sometimes zipped with the current address,
 * and then flatMap into one request. Cart changes go through inner Function classes. Each one
 * builds the request, writes the returned counts and amounts to preferences, and passes failures
 * through two chained mappers that can turn parsed server errors into ClearCartException values.
 * The fetch methods use generic handlers instead, which wrap what they find in a
 * CompositeException.
 */
package app.cart.repository

import android.content.SharedPreferences
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.cart.model.CartCustomProductEntity
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.network.model.DataEnvelope
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.delivery.model.request.RemoveFromCartCustomItemRequest
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.offer2.CombinedOfferNetworkModel
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Takes its collaborators through the constructor. Preferences are both read, for tokens, the
 * member uid and the cart id lookup, and written, for the totals that later responses overwrite.
 */
internal class CartRepository2(private val webService: HomeDeliveryApi, private val deliveryLocationProvider: AddressRepository,
                               private val preferences: SharedPreferences, private val gson: Gson) : RemoteCartDataSource {

    /**
     * Returns an AuthTokenException at once when the stored token is blank, so no cart id lookup
     * or network call is made.
     */
    override fun fetchCart(): Single<CartItemsDataWrapper> {
        if (readAuthToken().isBlank())
            return Single.error(AuthTokenException())

        // The zip subscribes to the cart id lookup and the address load together, and getCart runs
        // only after both succeed. If either fails, that error skips the flatMap. Because
        // doOnError and onErrorResumeNext are attached inside the flatMap, such a failure reaches
        // the caller without logging or mapping.
        return Single.zip<String, HomeAddressUiModel, Pair<String, String>>(
                preferences.getCartID(webService),
                deliveryLocationProvider.getAddresses(),
                CartAddressPairZipper)
                .flatMap { (first) ->
                    webService.getCart(preferences.getStringOrEmpty("Access_Aauthentication_token"))
                            .doOnEachSingle {
                                // One editor collects every key and applies them together. apply()
                                // updates the in-memory preferences at once and writes to disk in
                                // the background.
                                with(preferences.edit()) {
                                    putString("cart-iD", it.cartData.cartId.toString())
                                    // The stored count includes both kinds of line. For example, 3
                                    // regular products plus 2 custom products stores 5.
                                    putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                                    // This key is only written when regular products exist. A cart
                                    // that holds only custom products keeps whatever store-id was
                                    // stored before.
                                    if (it.cartData.cartProductsCount > 0) putString("store-id", it.cartData.store.id.toString())
                                    // The amount is stored as a Long, so if totalBill has a
                                    // fraction, toLong drops it: 249.9 is stored as 249.
                                    putLong("cart-amount", it.cartData.totalBill.toLong())
                                    putDouble("total-saving-amount", it.cartData.totalSaving)
                                    putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                                    // A missing deliveryCharges object is stored as a fee of 0.0
                                    // rather than leaving the old value.
                                    putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                                }.apply()
                            }
                            .doOnError(StackTraceLogger)
                            .onErrorResumeNext(CartTotalsErrorHandler(gson))
                }
    }

    /**
     * Has the same token guard as fetchCart. The request receives the cart id, the token read by
     * readAuthToken, and the address location formatted by CartAddressZipper.
     */
    override fun fetchCombinedOffers(): Single<ResultEnvelope<CombinedOfferNetworkModel>> {
        if (readAuthToken().isBlank())
            return Single.error(AuthTokenException())

        // Only getCartAvailableOffers failures go through CartClientErrorHandler. Failures of the
        // cart id lookup or the address load pass through unchanged.
        return Single.zip<String, HomeAddressUiModel, Pair<String, String>>(
                preferences.getCartID(webService),
                deliveryLocationProvider.getAddresses(),
                CartAddressZipper)
                .flatMap { (cartId, currentAddress) ->
                    webService.getCartAvailableOffers(cartId, readAuthToken(), currentAddress)
                            .onErrorResumeNext(CartClientErrorHandler(gson))
                }
    }

    /**
     * Has no token guard, so it does not fail early when the token is blank.
     */
    override fun fetchBanners(): Single<DataEnvelope<BannerSpacesNetworkModel>> {
        val addresses = deliveryLocationProvider.getAddresses()
        // Here the error handler sits outside the flatMap, so an address-load failure also ends up
        // wrapped in a CompositeException by CartErrorHandler.
        return addresses.flatMap {
            // Coordinates are sent as the plain toString() of each number, with no rounding or
            // fixed format.
            val lat: String = it.location.latitude.toString()
            val lon: String = it.location.longitude.toString()
            webService.getBrandBanners(preferences.getStringOrEmpty("Access_Aauthentication_token"), readMemberUid(), lat, lon)}
            .onErrorResumeNext(CartErrorHandler(gson))
    }

    /**
     * Needs only the cart id, not the address. The handler is attached after the flatMap, so it
     * wraps both lookup failures and request failures.
     */
    override fun fetchCategories(): Single<ResultEnvelope<HighLightedOfferNetworkModel>> {
        if (readAuthToken().isBlank())
            return Single.error(AuthTokenException())

        return preferences.getCartID(webService)
                .flatMap { cartId ->
                    webService.getHighlightValueOffers(readAuthToken(), cartId)}
                .onErrorResumeNext(CartItemErrorHandler(gson))
    }

    /**
     * The token is read once, when this method is called, and not when the Single is subscribed. A
     * token saved between those two moments is not seen by this request.
     */
    override fun applyCoupon(storeId: String, productId: String): Single<CartItemsDataWrapper> {
        val token = preferences.getStringOrEmpty("Access_Aauthentication_token")
        return preferences.getCartID(webService)
                .flatMap(CartItemSetter(token, productId, storeId))
    }

    /**
     * Uses the same cart id lookup and CartItemAdder path as other product additions.
     */
    override fun addToCart(storeId: String, productId: String, quantity: Int): Single<CartItemsDataWrapper> =
            addProductToCart(productId, 1, storeId)

    /**
     * Delegates to updateProductQuantity with the quantity given by the caller (the line's new quantity).
     */
    override fun updateCartQuantity(storeId: String, productId: String, quantity: Int): Single<CartItemsDataWrapper> =
            updateProductQuantity(productId, quantity, storeId)

    /**
     * Goes through the same updateCartProduct path as updateCartQuantity. The quantity given here
     * is sent as the line's value.
     */
    override fun removeFromCart(storeId: String, productId: String, quantity: Int): Single<CartItemsDataWrapper> =
            updateProductQuantity(productId, quantity, storeId)

    /**
     * The custom-product request returns a cart wrapper, but callers only learn whether it
     * succeeded, because CartItemRemover maps the result to Unit.
     */
    override fun placeOrder(storedId: String, customProductId: String, quantity: Int, item: CartCustomProductEntity): Single<Unit> =
            removeItemFromCart(storedId, customProductId, quantity, item)

    // region internal

    private fun readAuthToken(): String = preferences.getStringOrEmpty("authentication_token")

    /**
     * Returns an empty string when no member uid is stored, and fetchBanners sends that value
     * unchanged.
     */
    private fun readMemberUid(): String = preferences.getStringOrEmpty("member_uid")

    /**
     * The cart id lookup runs first. CartItemAdder then receives the id and sends the product with
     * the given quantity.
     */
    private fun addProductToCart(productId: String, quantity: Int, storeId: String): Single<CartItemsDataWrapper> =
            preferences.getCartID(webService)
                    .flatMap(CartItemAdder(productId, quantity, storeId))

    /**
     * Declared inner so apply can reach the repository's webService and preferences. The error
     * mappers keep a reference to it so they can read productId and storeId.
     */
    private inner class CartItemAdder(val productId: String, val quantity: Int, val storeId: String)
        : Function<String, SingleSource<out CartItemsDataWrapper>> {

        // productId.toInt() runs while the flatMap builds the request. A non-numeric id throws
        // NumberFormatException there, and that exception reaches the subscriber without passing
        // through either error mapper.
        override fun apply(cartId: String) =
                webService.addCartProduct(preferences.getStringOrEmpty("Access_Aauthentication_token"), cartId,
                        AddToCartRequest(productId.toInt(), quantity))
                        .doOnEachSingle {
                            // Writes the same totals as fetchCart except cart-iD and store-id, so
                            // those two keep their values from the last full fetch.
                            with(preferences.edit()) {
                                putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                                putLong("cart-amount", it.cartData.totalBill.toLong())
                                putDouble("total-saving-amount", it.cartData.totalSaving)
                                putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                                putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                            }.apply()
                        }
                        .onErrorResumeNext(ItemErrorMapper(gson, this))
                        .onErrorResumeNext(ClientErrorMapper(gson, this))
    }

    /**
     * Works like CartItemAdder but calls updateCartProduct. The quantity it receives is sent as
     * the line's new value, not added to the current one.
     */
    private inner class CartItemQuantityUpdater(val productId: String, val quantity: Int, val storeId: String)
        : Function<String, SingleSource<out CartItemsDataWrapper>> {

        /**
         * The access token is read each time apply runs, which means once per subscription to the
         * flatMap.
         */
        override fun apply(cartId: String) =
                webService.updateCartProduct(preferences.getStringOrEmpty("Access_Aauthentication_token"), cartId,
                        AddToCartRequest(productId.toInt(), quantity))
                        .doOnEachSingle {
                            // Keeps the same preference keys as the adder, so screens that read
                            // these totals see the update whichever path changed the cart.
                            with(preferences.edit()) {
                                putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                                putLong("cart-amount", it.cartData.totalBill.toLong())
                                putDouble("total-saving-amount", it.cartData.totalSaving)
                                putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                                putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                            }.apply()
                        }
                        .onErrorResumeNext(QuantityItemErrorMapper(gson, this))
                        .onErrorResumeNext(QuantityServerErrorMapper(gson, this))
    }

    /**
     * Takes a token captured by applyCoupon instead of reading preferences, and always sends a
     * quantity of 1 through addCartProduct.
     */
    private inner class CartItemSetter(val token: String, val productId: String, val storeId: String)
        : Function<String, SingleSource<out CartItemsDataWrapper>> {

        override fun apply(cartId: String) =
                webService.addCartProduct(token, cartId, AddToCartRequest(productId.toInt(), 1))
                        .doOnEachSingle {
                            // The totals written here are the same keys written by the adder and
                            // updater.
                            with(preferences.edit()) {
                                putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                                putLong("cart-amount", it.cartData.totalBill.toLong())
                                putDouble("total-saving-amount", it.cartData.totalSaving)
                                putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                                putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                            }.apply()
                        }
                        .onErrorResumeNext(SetterItemErrorMapper(gson, this))
                        .onErrorResumeNext(SetterClientErrorMapper(gson, this))
    }

    /**
     * Sends custom-product details taken from the entity, but takes the quantity from the
     * constructor argument. customProductId and storedId are kept only for the error mappers.
     */
    private inner class CartItemRemover(val item: CartCustomProductEntity, val quantity: Int,
                                        val customProductId: String, val storedId: String) : Function<String, SingleSource<out Unit>> {

        /**
         * The request body is built from item's productId, name, unit and image, so a
         * customProductId that differs from item.productId is not sent to the server.
         */
        override fun apply(cartId: String) =
                webService.updateCustomProduct(preferences.getStringOrEmpty("Access_Aauthentication_token"), cartId,
                        RemoveFromCartCustomItemRequest(
                                item.productId, item.productName, item.productUnit,
                                quantity, item.productImage))
                        .doOnEachSingle {
                            // Preferences are written before the map to Unit, so the totals are
                            // saved even though the caller never receives the wrapper.
                            with(preferences.edit()) {
                                putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                                putLong("cart-amount", it.cartData.totalBill.toLong())
                                putDouble("total-saving-amount", it.cartData.totalSaving)
                                putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                                putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                            }.apply()
                        }
                        .map(RemoverResultMapper)
                        .onErrorResumeNext(RemoverItemErrorMapper(gson, this))
                        .onErrorResumeNext(RemoverClientErrorMapper(gson, this))
    }

    /**
     * Looks up the cart id, then passes it to a new CartItemQuantityUpdater for this product,
     * quantity and store.
     */
    private fun updateProductQuantity(productId: String, quantity: Int, storeId: String) =
            preferences.getCartID(webService)
                    .flatMap(CartItemQuantityUpdater(productId, quantity, storeId))

    /**
     * Keeps the argument order of the public method, then reorders the arguments for the
     * CartItemRemover constructor.
     */
    private fun removeItemFromCart(storedId: String, customProductId: String, quantity: Int, item: CartCustomProductEntity) =
            preferences.getCartID(webService)
                    .flatMap(CartItemRemover(item, quantity, customProductId, storedId))

    /**
     * Used by fetchBanners. Every failure comes out as a CompositeException, so callers must
     * inspect its exceptions list rather than check the type of the error itself.
     */
    private class CartErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        // For an HttpException of any status, parseValidationErrors is given the error list to
        // fill. A non-HTTP failure, such as a timeout, skips parsing.
        override fun apply(error: Throwable): Single<T> {
            val errors = arrayListOf<Throwable>()

            if (error is HttpException) {
                // Both status ranges are parsed as validation errors
                if (error.code() in 400..401) {
                    NetworkErrorParser.parseValidationErrors(error, gson, errors)
                } else {
                    NetworkErrorParser.parseValidationErrors(error, gson, errors)
                }

                errors += emptyList<Throwable>()
            }

            if (errors.isEmpty())
                // When nothing was parsed, the original throwable is kept as the only entry,
                // because a CompositeException needs at least one exception.
                errors += error

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Used by fetchCombinedOffers. Only 4xx responses are parsed. A 503, for example, matches no
     * branch and is wrapped on its own.
     */
    private class CartClientErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        /**
         * The result is always an error Single. This handler reports failures in a new form and
         * never recovers with a value.
         */
        override fun apply(error: Throwable): Single<T> {
            val errors = arrayListOf<Throwable>()

            if (error is HttpException)
                when (error.code()) {
                    in 400..499 -> {
                        NetworkErrorParser.parseErrors(error, gson, errors)
                        errors += emptyList<Throwable>()
                    }
                }

            if (errors.isEmpty())
                errors += error

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Applied to fetchCategories with the same rules: parse 4xx responses into the list, otherwise
     * keep the original throwable.
     */
    private class CartItemErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(error: Throwable): Single<T> {
            val errors = arrayListOf<Throwable>()

            if (error is HttpException)
                when (error.code()) {
                    in 400..499 -> {
                        NetworkErrorParser.parseErrors(error, gson, errors)
                        errors += emptyList<Throwable>()
                    }
                }

            if (errors.isEmpty())
                errors += error

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Applied only to getCart failures inside fetchCart, after StackTraceLogger has already
     * printed them.
     */
    private class CartTotalsErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(error: Throwable): Single<T> {
            val errors = arrayListOf<Throwable>()

            if (error is HttpException)
                when (error.code()) {
                    in 400..499 -> {
                        NetworkErrorParser.parseErrors(error, gson, errors)
                        errors += emptyList<Throwable>()
                    }
                }

            if (errors.isEmpty())
                errors += error

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * The first mapper on the add path. It emits a CompositeException only when a parsed entry's
     * first error has errorCode 2001. Otherwise it returns the original error unchanged, so the
     * next mapper can still parse it.
     */
    private class ItemErrorMapper(private val gson: Gson, private val adder: CartItemAdder)
        : Function<Throwable, Single<CartItemsDataWrapper>> {

        override fun apply(error: Throwable): Single<CartItemsDataWrapper> {
            val errors = mutableListOf<Throwable>()
            // Both status branches, for example a 400 and a 500, run the same parse and filter.
            // Non-HTTP failures go straight to the pass-through at the end.
            if (error is HttpException) {
                when (error.code()) {
                    in 400..401 -> {
                        NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .forEach { errors += ClearCartException(it.errors!![0].displayText.orEmpty(), adder.productId, adder.storeId) }
                    }
                    else -> {
                        NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .forEach { errors += ClearCartException(it.errors!![0].displayText.orEmpty(), adder.productId, adder.storeId) }
                    }
                }
            }

            // Returning the bare error here, instead of a single-entry composite, is what lets
            // ClientErrorMapper recognise it as an HttpException.
            if (errors.isEmpty()) return Single.error(error)

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * The second mapper on the add path. It parses only 4xx responses and turns entries with code
     * 435 into ClearCartException using their clientMessage.
     */
    private class ClientErrorMapper(private val gson: Gson, private val adder: CartItemAdder)
        : Function<Throwable, Single<CartItemsDataWrapper>> {

        override fun apply(error: Throwable): Single<CartItemsDataWrapper> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException) {
                when (error.code()) {
                    in 400..499 ->
                        NetworkErrorParser.parseErrors(error, gson, errors)
                                .filter { it.code == 435 }
                                .forEach { errors += ClearCartException(it.clientMessage.orEmpty(), adder.productId, adder.storeId) }
                }
            }

            // Unlike the first mapper, this one always wraps the result, so the add path always
            // ends in a CompositeException.
            if (errors.isEmpty()) errors += error

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Mirrors ItemErrorMapper for the quantity update, and takes the product and store ids from
     * the updater.
     */
    private class QuantityItemErrorMapper(private val gson: Gson, private val updater: CartItemQuantityUpdater)
        : Function<Throwable, Single<CartItemsDataWrapper>> {

        override fun apply(error: Throwable): Single<CartItemsDataWrapper> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException) {
                when (error.code()) {
                    in 400..401 -> {
                        NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .forEach { errors += ClearCartException(it.errors!![0].displayText.orEmpty(), updater.productId, updater.storeId) }
                    }
                    else -> {
                        NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .forEach { errors += ClearCartException(it.errors!![0].displayText.orEmpty(), updater.productId, updater.storeId) }
                    }
                }
            }

            // Passes the original error through when no errorCode 2001 entry was found, so
            // QuantityServerErrorMapper can examine it.
            if (errors.isEmpty()) return Single.error(error)

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * The last step on the update path. It wraps every failure that reaches it, with code-435
     * entries turned into ClearCartException.
     */
    private class QuantityServerErrorMapper(private val gson: Gson, private val updater: CartItemQuantityUpdater)
        : Function<Throwable, Single<CartItemsDataWrapper>> {

        override fun apply(error: Throwable): Single<CartItemsDataWrapper> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException) {
                when (error.code()) {
                    in 400..499 ->
                        NetworkErrorParser.parseErrors(error, gson, errors)
                                .filter { it.code == 435 }
                                .forEach { errors += ClearCartException(it.clientMessage.orEmpty(), updater.productId, updater.storeId) }
                }
            }

            if (errors.isEmpty()) errors += error

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Mirrors ItemErrorMapper for CartItemSetter, and reads the ids from the setter it was built
     * with.
     */
    private class SetterItemErrorMapper(private val gson: Gson, private val setter: CartItemSetter)
        : Function<Throwable, Single<CartItemsDataWrapper>> {

        override fun apply(error: Throwable): Single<CartItemsDataWrapper> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException) {
                when (error.code()) {
                    in 400..401 -> {
                        NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .forEach { errors += ClearCartException(it.errors!![0].displayText.orEmpty(), setter.productId, setter.storeId) }
                    }
                    else -> {
                        NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .forEach { errors += ClearCartException(it.errors!![0].displayText.orEmpty(), setter.productId, setter.storeId) }
                    }
                }
            }

            // An unmatched error is returned unchanged so the chained SetterClientErrorMapper
            // still receives the HttpException.
            if (errors.isEmpty()) return Single.error(error)

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Final mapper for the setter path. A 4xx response with code-435 entries yields
     * ClearCartException values, and anything else becomes a one-entry composite.
     */
    private class SetterClientErrorMapper(private val gson: Gson, private val setter: CartItemSetter)
        : Function<Throwable, Single<CartItemsDataWrapper>> {

        override fun apply(error: Throwable): Single<CartItemsDataWrapper> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException) {
                when (error.code()) {
                    in 400..499 ->
                        NetworkErrorParser.parseErrors(error, gson, errors)
                                .filter { it.code == 435 }
                                .forEach { errors += ClearCartException(it.clientMessage.orEmpty(), setter.productId, setter.storeId) }
                }
            }

            if (errors.isEmpty()) errors += error

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Mirrors ItemErrorMapper for custom-product removal. Its ClearCartException values carry the
     * remover's customProductId and storedId, not item.productId.
     */
    private class RemoverItemErrorMapper(private val gson: Gson, private val remover: CartItemRemover)
        : Function<Throwable, Single<Unit>> {

        override fun apply(error: Throwable): Single<Unit> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException) {
                when (error.code()) {
                    in 400..401 -> {
                        NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .forEach { errors += ClearCartException(it.errors!![0].displayText.orEmpty(), remover.customProductId, remover.storedId) }
                    }
                    else -> {
                        NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { it.errors!![0].errorCode == 2001 }
                                .forEach { errors += ClearCartException(it.errors!![0].displayText.orEmpty(), remover.customProductId, remover.storedId) }
                    }
                }
            }

            // Passing the original error on lets RemoverClientErrorMapper parse the HttpException
            // next.
            if (errors.isEmpty()) return Single.error(error)

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Last mapper on the removal path. Its type is Single<Unit> because the success value was
     * already mapped to Unit.
     */
    private class RemoverClientErrorMapper(private val gson: Gson, private val remover: CartItemRemover)
        : Function<Throwable, Single<Unit>> {

        override fun apply(error: Throwable): Single<Unit> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException) {
                when (error.code()) {
                    in 400..499 ->
                        NetworkErrorParser.parseErrors(error, gson, errors)
                                .filter { it.code == 435 }
                                .forEach { errors += ClearCartException(it.clientMessage.orEmpty(), remover.customProductId, remover.storedId) }
                }
            }

            // Any error that is not a matched 4xx, including a composite from the previous mapper,
            // is wrapped as the only entry.
            if (errors.isEmpty()) errors += error

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Pairs the cart id with the address's coordinates, the location the offers request takes.
     */
    private object CartAddressZipper : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        /**
         * The result goes into fetchCombinedOffers' flatMap, which passes both values as request
         * arguments.
         */
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String>
                = cartId to currentAddress.location.format()
    }

    /**
     * Used only by fetchCart's zip. It pairs the cart id with the address's fullAddress string.
     */
    private object CartAddressPairZipper : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String>
                = cartId to currentAddress.fullAddress
    }

    /**
     * Throwable.printStackTrace writes to standard error. It only logs and does not change the
     * error that flows on.
     */
    private object StackTraceLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = t.printStackTrace()
    }

    /**
     * Drops the cart wrapper so the removal path emits Unit, after the preference totals have
     * already been written.
     */
    private object RemoverResultMapper : Function<CartItemsDataWrapper, Unit> {
        override fun apply(t: CartItemsDataWrapper) = Unit
    }
}
