/*
 * Sends cart add and update requests and fetches the offer, coupon, banner and store lists behind
 * the OffersRemoteSource interface. It uses the tokens, member uid and cart summary values kept in
 * SharedPreferences. postEvent routes to addToCart or removeFromCart. Each of those reads the
 * access token, resolves a cart id through getCartID, calls the cart endpoint and writes the
 * returned totals back to preferences. On failure, two chained mappers turn code 2001 and code 435
 * entries into ClearCartException. Four listing calls send a null location and cart id when no
 * address is selected, and otherwise zip the cart id with the address source first; most chains
 * end in a fallback that re-emits failures as CompositeException.
 */
package app.cart.offers

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import app.api.envelope.PaginationDataEnvelope
import app.api.envelope.PaginationEnvelope
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.network.model.DataEnvelope
import com.google.gson.Gson
import com.symelor.core.utils.LatLng as SimpleLatLng
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.remote2.HomeDeliveryStore
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.offers.OffersApi
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.product.TopSavingProduct
import com.symelor.data.store.api.StoreApi
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * All state lives in sharedPreferences. Tokens and the member uid are read from it on each call
 * rather than kept in fields, so the next request sees a changed token.
 */
internal class CartRepository(
    private val webservice: HomeDeliveryApi,
    private val sharedPreferences: SharedPreferences,
    storesWebService: StoreApi,
    private val locationProvider: AddressRepository,
    private val gson: Gson, private val offersWebService: OffersApi) : OffersRemoteSource {


    /**
     * Only action 3008 adds. Every other action value, including unknown ones, goes to
     * removeFromCart with the given quantity. storedId is passed on as the store id put into any
     * ClearCartException.
     */
    override fun postEvent(
        storedId: String, quantity: Int, productId: String, action: Int
    ): Single<Unit> = if (action == 3008)
        addToCart(productId, quantity, storedId)
    else
        removeFromCart(productId, quantity, storedId)


    /**
     * get cart Id = cartId
     * update cart using cart Id
     * update cart summary
     */
    private fun addToCart(
        productId: String, quantity: Int, storeId: String
    ): Single<Unit> {
        // An empty token fails at once with AuthTokenException, before getCartID or any network
        // call, so no error mapper runs for it.
        val addToCartAccessToken: String = readAccessToken() ?: ""
        if (addToCartAccessToken.isEmpty())
            return Single.error(AuthTokenException())
        // The cart id must be resolved before AddToCartFunction can build the request. A getCartID
        // failure skips the request and reaches the caller without passing through the add-to-cart
        // mappers, since those are attached inside the inner Single.
        return sharedPreferences.getCartID(webservice)
            .flatMap(AddToCartFunction(addToCartAccessToken, productId, storeId))
    }

    /**
     * readAccessToken and readCartAccessToken read the same key, so both return the same value.
     */
    private fun readAccessToken() = sharedPreferences.getStringOrEmpty("Access_Aauthentication_token")
    private fun readCartAccessToken() = sharedPreferences.getStringOrEmpty("Access_Aauthentication_token")
    /**
     * readAuthToken feeds the offer-list and store-list endpoints, while readAccessToken feeds the
     * cart, coupon and scratch card calls.
     */
    private fun readAuthToken() = sharedPreferences.getStringOrEmpty("authentication_token")
    /**
     * An empty member uid selects the guest paths in getCouponOffers and getScratchCard.
     */
    private fun readMemberUid() = sharedPreferences.getStringOrEmpty("member_uid")

    /**
     * Built once per add call so that the mappers created in apply can read productId and
     * addToCartStoreId through parent and put them into each ClearCartException.
     */
    private inner class AddToCartFunction(
        private val addToCartAccessToken: String, private val productId: String,
        private val addToCartStoreId: String) :
        Function<String, SingleSource<out Unit>> {
        // Order matters here. The success map runs only on a response, the fallback mapper sees
        // the raw failure first, and the error mapper sees whatever the fallback mapper re-emits.
        // Worked case: a 400 whose validation body has code 2001 becomes
        // CompositeException[ClearCartException]. The error mapper then gets a non-HttpException
        // and wraps it again, giving CompositeException[CompositeException[ClearCartException]].
        override fun apply(cartId: String): SingleSource<out Unit> {
            // productId.toInt() runs before the request Single exists. A non-numeric id therefore
            // throws here, and flatMap turns that into an error that bypasses both mappers.
            return webservice.addCartProduct(
                addToCartAccessToken, cartId,
                AddToCartRequest(productId.toInt(), 1)
            ).map(AddToCartSuccessConsumer())
                .onErrorResumeNext(AddToCartFallbackMapper(
                    gson = gson,
                    parent = this
                ))
                .onErrorResumeNext(AddToCartErrorMapper(
                    gson = gson,
                    parent = this
                ))
        }


        /**
         * error mappers of validation code 2001 and error code 435
         */
        inner class AddToCartFallbackMapper(private val gson: Gson,
                                            private val parent: AddToCartFunction
        ) : Function<Throwable, SingleSource<out Unit>> {
            /**
             * Never recovers: every path ends in Single.error, so this only reshapes the failure.
             * A failure that is not a HttpException is wrapped alone in a CompositeException.
             */
            override fun apply(t: Throwable): SingleSource<out Unit> {
                val errorList = mutableListOf<Throwable>()
                if (t !is HttpException) {
                    errorList.add(t)
                    return Single.error(CompositeException(errorList))
                }

                // Both ranges of t.code() take the same path, so the value only matters after the HttpException
                // check has passed.
                when (t.code()) {
                    in 400..401 -> {
                        // Only the first item of each parsed entry's errors list is checked.
                        // Entries with errorCode 2001 become a ClearCartException whose reason is
                        // that item's displayText, or an empty reason when displayText is null.
                        errorList.addAll(
                            NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                                .filter {
                                    it.errors!![0].errorCode == 2001
                                }
                                .map {
                                    ClearCartException(
                                        reason = it.errors!![0].displayText.orEmpty(),
                                        productId = parent.productId,
                                        storeId = parent.addToCartStoreId
                                    )
                                }
                        )
                    }
                    else -> {
                        errorList.addAll(NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                            .filter {
                                it.errors!![0].errorCode == 2001
                            }
                            .map {
                                ClearCartException(
                                    reason = it.errors!![0].displayText.orEmpty(),
                                    productId = parent.productId,
                                    storeId = parent.addToCartStoreId
                                )
                            })
                    }
                }

                // When no entry had code 2001, the original error is passed on unwrapped, so
                // AddToCartErrorMapper after this one still sees the HttpException.
                if (errorList.isEmpty()) {
                    return Single.error(t)
                }
                // Reached only when at least one 2001 entry was found. errorList, which the parser
                // also receives, becomes the cause list.
                return Single.error(CompositeException(errorList))
            }
        }

        // Second mapper in the add chain. It receives either the untouched HttpException or the
        // CompositeException that the fallback mapper built.
        inner class AddToCartErrorMapper(private val gson: Gson,
                                         private val parent: AddToCartFunction
        ) : Function<Throwable, SingleSource<out Unit>> {
            /**
             * Matches code 435 only when t.code() is in 400..499; any other value keeps the original
             * error.
             */
            override fun apply(t: Throwable): SingleSource<out Unit> {
                val errorList = mutableListOf<Throwable>()
                if (t !is HttpException) {
                    errorList.add(t)
                    return Single.error(CompositeException(errorList))
                }
                when (t.code()) {
                    in 400..499 -> {
                        // Entries with code 435 become ClearCartException with clientMessage as
                        // the reason. Parsed entries with any other code are dropped from the
                        // result.
                        errorList.addAll(
                            NetworkErrorParser.parseErrors(t, gson, errorList)
                                .filter {
                                    it.code == 435
                                }
                                .map {
                                    ClearCartException(
                                        reason = it.clientMessage.orEmpty(),
                                        productId = parent.productId,
                                        storeId = parent.addToCartStoreId
                                    )
                                }
                        )
                    }
                    else -> {
                        /* no-op */
                    }
                }

                // No 435 match, or a code outside 400..499 such as 500, leaves the list empty, so
                // the original HttpException becomes the single cause.
                if (errorList.isEmpty()) {
                    errorList.add(t)
                }
                return Single.error(CompositeException(errorList))
            }
        }


        // Maps the cart response to Unit after storing its totals. Subscribers to postEvent only
        // learn of success, and the totals are read from preferences.
        inner class AddToCartSuccessConsumer : Function<CartItemsDataWrapper, Unit> {
            override fun apply(t: CartItemsDataWrapper) = recordCartSummary(t)

            private fun recordCartSummary(cartListWrapper: CartItemsDataWrapper) {
                // The apply() call inside this block is the Editor's own apply, not the scope
                // function. The five puts are staged first and then written asynchronously
                // together.
                sharedPreferences.edit().apply {

                    // Worked number: 3 products and 2 custom products store a cart-count of 5.
                    putLong("cart-count", cartListWrapper.cartData.cartProductsCount.toLong() +
                            cartListWrapper.cartData.cartCustomProductsCount)
                    putLong("cart-amount", cartListWrapper.cartData.totalBill.toLong())
                    putDouble("total-saving-amount", cartListWrapper.cartData.totalSaving)
                    putDouble("mov-amount", cartListWrapper.cartData.homeDeliveryRemainingMOV)
                    // A missing deliveryCharges stores 0.0 rather than keeping the previous
                    // distance-charge value.
                    putDouble("distance-charge", cartListWrapper.cartData.deliveryCharges?.distanceFee ?: 0.0)

                    apply()
                }
            }
        }
    }

    /**
     * Same token gate as addToCart: an empty token gives AuthTokenException without any network
     * call.
     */
    private fun removeFromCart(
        productId: String, qty: Int, storeId: String): Single<Unit> {
        val updateAccessToken: String = readAccessToken() ?: ""
        if (updateAccessToken.isEmpty())
            return Single.error(AuthTokenException())
        return sharedPreferences.getCartID(webservice)
            .flatMap(RemoveFromCartFunction(updateAccessToken, productId, qty, storeId))
    }

    /**
     * Mirrors AddToCartFunction, but sends qty unchanged through updateCartProduct, so the server
     * receives the quantity that came from postEvent.
     */
    private inner class RemoveFromCartFunction(
        private val updateAccessToken: String,
        private val productId: String,
        private val qty: Int,
        private val updateStoreId: String) :
        Function<String, SingleSource<out Unit>> {
        /**
         * Same mapper order as the add chain: validation entries with 2001 are checked before
         * entries with 435, and the success path records the returned totals.
         */
        override fun apply(cartId: String): SingleSource<out Unit> {
            // productId.toInt() throws for non-numeric ids before the request is built, so that
            // error skips both remove-from-cart mappers.
            return webservice.updateCartProduct(
                updateAccessToken, cartId,
                AddToCartRequest(productId.toInt(), qty)
            )
                .map(RemoveFromCartSuccessConsumer())
                .onErrorResumeNext(RemoveFromCartFallbackMapper(
                    gson = gson,
                    parent = this
                ))
                .onErrorResumeNext(RemoveFromCartErrorMapper(
                    gson = gson,
                    parent = this
                ))
        }


        /**
         * error mappers of validation code 2001 and error code 435
         */
        inner class RemoveFromCartFallbackMapper(private val gson: Gson,
                                                 private val parent: RemoveFromCartFunction
        ) : Function<Throwable, SingleSource<out Unit>> {
            /**
             * Same rules as AddToCartFallbackMapper, except that each ClearCartException carries
             * updateStoreId. Only when no 2001 entry exists is t passed on unchanged.
             */
            override fun apply(t: Throwable): SingleSource<out Unit> {
                val errorList = mutableListOf<Throwable>()
                if (t !is HttpException) {
                    errorList.add(t)
                    return Single.error(CompositeException(errorList))
                }

                when (t.code()) {
                    in 400..401 -> {
                        errorList.addAll(
                            NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                                .filter {
                                    it.errors!![0].errorCode == 2001
                                }
                                .map {
                                    ClearCartException(
                                        reason = it.errors!![0].displayText.orEmpty(),
                                        productId = parent.productId,
                                        storeId = parent.updateStoreId
                                    )
                                }
                        )
                    }
                    else -> {
                        errorList.addAll(NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                            .filter {
                                it.errors!![0].errorCode == 2001
                            }
                            .map {
                                ClearCartException(
                                    reason = it.errors!![0].displayText.orEmpty(),
                                    productId = parent.productId,
                                    storeId = parent.updateStoreId
                                )
                            })
                    }
                }

                // When no entry had code 2001, the original error is passed on unwrapped, so
                // RemoveFromCartErrorMapper after this one still sees the HttpException.
                if (errorList.isEmpty()) {
                    return Single.error(t)
                }
                return Single.error(CompositeException(errorList))
            }
        }

        inner class RemoveFromCartErrorMapper(private val gson: Gson,
                                              private val parent: RemoveFromCartFunction
        ) : Function<Throwable, SingleSource<out Unit>> {
            /**
             * Mirrors AddToCartErrorMapper: code 435 is mapped only when t.code() is in 400..499.
             */
            override fun apply(t: Throwable): SingleSource<out Unit> {
                val errorList = mutableListOf<Throwable>()
                if (t !is HttpException) {
                    errorList.add(t)
                    return Single.error(CompositeException(errorList))
                }
                when (t.code()) {
                    in 400..499 -> {
                        errorList.addAll(
                            NetworkErrorParser.parseErrors(t, gson, errorList)
                                .filter {
                                    it.code == 435
                                }
                                .map {
                                    ClearCartException(
                                        reason = it.clientMessage.orEmpty(),
                                        productId = parent.productId,
                                        storeId = parent.updateStoreId
                                    )
                                }
                        )
                    }
                    else -> {
                        /* no-op */
                    }
                }

                // Example: a 409 without any 435 entry ends as a CompositeException holding only
                // that HttpException.
                if (errorList.isEmpty()) {
                    errorList.add(t)
                }
                return Single.error(CompositeException(errorList))
            }
        }


        /**
         * Writes the same five preference keys as the add chain, so both paths leave a cart
         * summary of the same shape.
         */
        inner class RemoveFromCartSuccessConsumer : Function<CartItemsDataWrapper, Unit> {
            override fun apply(t: CartItemsDataWrapper) =
                recordRemoveCartSummary(t)
            private fun recordRemoveCartSummary(cartListWrapper: CartItemsDataWrapper) {
                sharedPreferences.edit().apply {

                    putLong("cart-count", cartListWrapper.cartData.cartProductsCount.toLong() +
                            cartListWrapper.cartData.cartCustomProductsCount)
                    putLong("cart-amount", cartListWrapper.cartData.totalBill.toLong())
                    putDouble("total-saving-amount", cartListWrapper.cartData.totalSaving)
                    putDouble("mov-amount", cartListWrapper.cartData.homeDeliveryRemainingMOV)
                    putDouble("distance-charge", cartListWrapper.cartData.deliveryCharges?.distanceFee ?: 0.0)

                    apply()
                }
            }
        }
    }


    /**
     * A non-empty member uid makes the coupon request wait on getCartID. The cart id itself is not
     * passed on; only its success lets the call go ahead, and a failure of either step goes to
     * HomeErrorFallback.
     */
    override fun getCouponOffers(pageNumber: Int, pageSize: Int):  Single<PaginationDataEnvelope<CouponRemoteResponse>> {
      return  if (readMemberUid().isNotEmpty()) {
             sharedPreferences.getCartID(webservice)
                .flatMap {
                    webservice.getSeeAllGlobalCouponOffer(readAccessToken(), readMemberUid(), pageNumber, pageSize).map(CategoryItemIdentity())
                }
              .onErrorResumeNext(HomeErrorFallback(gson))
        } else {
            // The guest path calls the endpoint directly with the member uid found empty above,
            // and handles errors with SeeAllErrorFallback.
            webservice.getSeeAllGlobalCouponOffer(readAccessToken(), readMemberUid(), pageNumber, pageSize).map(SeeAllItemIdentity())
                .onErrorResumeNext(SeeAllErrorFallback(gson))
        }
    }

    override fun getCouponHeader(): Single<PaginationEnvelope<ExclusiveProductNetworkModel>> {

       // With no selected address, a null location and a null cart id are sent. Otherwise the cart
       // id and addresses are zipped, and a failure of either fails the zip. The parentheses put
       // both branches under FeedErrorFallback.
       return (if (locationProvider.selectedAddressId.isEmpty())
                    webservice.getExclusiveOfferList(readAuthToken(), null, null)
        else
            Single.zip(sharedPreferences.getCartID(webservice),
                locationProvider.getAddresses(),
                CartIdWithAddressPair()
            ).flatMap {
                // Location is sent as the string from format(), and the cart id is the zip's first
                // value.
                webservice.getExclusiveOfferList(readAuthToken(), it.second.location.format(), it.first)
            }).onErrorResumeNext(FeedErrorFallback(gson))
    }

    // region zipper functions used above in different flows
    private fun getCartIdWithAddressKeyFunction(): BiFunction<String, HomeAddressUiModel,
            Pair<String, String>> {
        // Returns a new zipper on each call; the zipper holds no state.
        return CartIdWithAddressKeyZipper()
    }

    /**
     * Pairs the cart id with the address location already formatted, for endpoints that take
     * location as text.
     */
    private class CartIdWithAddressKeyZipper  :
        BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            return Pair(cartId, currentAddress.location.format())
        }
    }

    /**
     * Keeps the whole address so that the caller chooses what to read from it. CartIdWithUserPair
     * builds the same pair.
     */
    private class CartIdWithAddressPair :
        BiFunction<String, HomeAddressUiModel, Pair<String, HomeAddressUiModel>> {
        override fun apply(cartId: String, address: HomeAddressUiModel): Pair<String, HomeAddressUiModel> {
            return Pair(cartId, address)
        }
    }

    private class CartIdWithUserPair :
        BiFunction<String, HomeAddressUiModel, Pair<String, HomeAddressUiModel>> {
        override fun apply(cartId: String, address: HomeAddressUiModel): Pair<String, HomeAddressUiModel> {
            return Pair(cartId, address)
        }
    }

    private fun getCartIdWithAddressFunction(): BiFunction<String, HomeAddressUiModel, Pair<String, SimpleLatLng>> {
        return CartIdWithAddressZipper()
    }

    /**
     * Keeps the location as a SimpleLatLng so that getStores can send latitude and longitude
     * separately.
     */
    class CartIdWithAddressZipper :
        BiFunction<String, HomeAddressUiModel, Pair<String, SimpleLatLng>> {
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, SimpleLatLng> {
            return Pair(cartId, currentAddress.location)
        }
    }

    override fun getTopSavingProducts(pageNumber: Long,
                                      pageSize: Long): Single<PaginationEnvelope<TopSavingProduct>> {
           // Without a selected address, both the location and the cart id are sent as null. With
           // one, the key zipper supplies the formatted location as it.second and the cart id as
           // it.first.
           return  if (locationProvider.selectedAddressId.isEmpty()) {
            webservice.getTopSavingOfferProducts(readAuthToken(), null, null, limit = pageSize, offset = pageNumber)
            } else {
            Single.zip(sharedPreferences.getCartID(webservice),
                locationProvider.getAddresses(),
                getCartIdWithAddressKeyFunction()
            ).flatMap {
                webservice.getTopSavingOfferProducts(readAuthToken(), it.second, it.first, limit = pageSize, offset = pageNumber)
            }
        }.onErrorResumeNext(CartOffersErrorFallback(gson))
    }

    override fun getSpecialBogoOffer(pageNumber: Long,
                                     pageSize: Long): Single<PaginationEnvelope<ProductOffer>> {
        // No onErrorResumeNext is attached here, so failures reach the caller as raised, not
        // wrapped in a CompositeException. storeId is null on both paths.
        return  if (locationProvider.selectedAddressId.isEmpty()) {
                webservice.getSpecialBogoOffer(readAuthToken(), readMemberUid(), null,
                    cartId = null, storeId = null,
                    limit = pageNumber, offset = pageSize)
        } else
            Single.zip(sharedPreferences.getCartID(webservice), locationProvider.getAddresses(),
                CartIdWithUserPair()
            ).flatMap {
                // Location comes from the full address in CartIdWithUserPair and is formatted here
                // rather than in the zipper.
                webservice.getSpecialBogoOffer(readAuthToken(), readMemberUid(), it.second.location.format(),
                    cartId = it.first, storeId = null,
                    limit = pageNumber, offset = pageSize)
            }
    }

    override fun getSpecialSpendOffers(pageNumber: Long,
                                       pageSize: Long): Single<PaginationEnvelope<Offer>> {
        // The parentheses make CategoryErrorFallback cover both the no-address request and the
        // zipped one.
        return  (if (locationProvider.selectedAddressId.isEmpty())
                    webservice.getSpecialSpendAndValueOffer(readAuthToken(), readMemberUid(), null,
                        cartID = null,
                        limit = pageNumber, offset = pageSize)
        else
            Single.zip(
                sharedPreferences.getCartID(webservice),
                locationProvider.getAddresses(),
                getCartIdWithAddressKeyFunction()).flatMap {
                webservice.getSpecialSpendAndValueOffer(readAuthToken(), readMemberUid(), it.second,
                    cartID = it.first,
                    limit = pageNumber, offset = pageSize)
            }).onErrorResumeNext(CategoryErrorFallback(gson))
    }


    override fun getScratchCard(pageNumber: Long, pageSize: Long): Single<PaginationDataEnvelope<ScratchCardRemoteResponse>> {
        // A non-empty member uid queries offersWebService. Otherwise no request is made, and a
        // fixed envelope built from false, 0L, two getEmptyString() values and emptyList() is
        // returned.
        return if (readMemberUid().isNotEmpty()) {
                    offersWebService.getSeeAllSOAGlobalScratchCard(readAccessToken(), readMemberUid(), 1, 5)
        } else {
            Single.just(
                PaginationDataEnvelope(false, 0L, getEmptyString(),
                    getEmptyString(), emptyList())
            )
        }.onErrorResumeNext(CartDetailsErrorFallback(gson))
    }



    // endregion

    override fun getStores(): Single<DataEnvelope<BannerSpacesNetworkModel>> {
        // onErrorReturnItem keeps a cart-id failure from failing the zip, so the banner request
        // depends only on getAddresses succeeding.
        return Single.zip(sharedPreferences.getCartID(webservice).onErrorReturnItem(getEmptyString()),
            locationProvider.getAddresses(),
            getCartIdWithAddressFunction()).flatMap {
            val cartId = if(it.first.isBlank()){
            } else {
                it.first
            }
            // Coordinates are sent as latitude.toString() and longitude.toString() of the
            // SimpleLatLng. The token comes from readCartAccessToken.
            offersWebService.getBanners(readCartAccessToken(), readMemberUid(), it.second.latitude.toString(),
                it.second.longitude.toString())
        }.onErrorResumeNext(ProductsErrorFallback(gson))
    }


    override fun getCouponApplicableStoreList(pageNumber: Long,
                                              pageSize: Long): Single<List<HomeDeliveryStore>> {
       // Chain order: the address comes first, then the store request with the formatted location,
       // then ItemsExtractor picks out results. onErrorReturn turns any failure above it into an
       // empty list.
       return  locationProvider.getAddresses()
                .flatMap {
                    webservice.getCouponApplicableStoreList(readAuthToken(), it.location.format(), pageNumber, pageSize)
                }
            .map(ItemsExtractor())
            .onErrorReturn(EmptyListFallback())
            .onErrorResumeNext(NearbyStoresErrorFallback(gson))
    }

    /**
     * Keeps only results, so the paging data in the envelope is not passed to callers.
     */
    class ItemsExtractor : Function<PaginationEnvelope<HomeDeliveryStore>, List<HomeDeliveryStore>> {
        override fun apply(it: PaginationEnvelope<HomeDeliveryStore>): List<HomeDeliveryStore> {
            return it.results
        }

    }

    /**
     * Ignores the throwable, so callers get the same empty list for a failed request as for a
     * location with no stores.
     */
    class EmptyListFallback : Function<Throwable, List<HomeDeliveryStore>> {
        override fun apply(it: Throwable): List<HomeDeliveryStore> {
            return emptyList()
        }

    }

    // region Fallback and parser classes

    class NearbyStoresErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        /**
         * Generic in T because it only ever emits errors, so one instance type fits any Single.
         * Errors that are not HttpException are wrapped alone in a CompositeException.
         */
        override fun apply(t: Throwable): SingleSource<out T> {
            val errorList = mutableListOf<Throwable>()
            if (t !is HttpException) {
                errorList.add(t)
                return Single.error(CompositeException(errorList))
            }
            // Only codes in 400..499 reach parseErrors; any other code leaves the list empty.
            when (t.code()) {
                in 400..499 -> {
                    // parsed errors are not kept, only what the parser adds to the list
                    NetworkErrorParser.parseErrors(t, gson, errorList)
                    errorList.addAll(emptyList())
                }
                else -> {
                    /* no-op */
                }
            }

            // Example: a 503 is outside 400..499, so nothing is parsed and the result is a
            // CompositeException holding just the 503 HttpException.
            if (errorList.isEmpty()) {
                errorList.add(t)
            }
            return Single.error(CompositeException(errorList))
        }
    }


    /**
     * Used by getScratchCard. A HttpException of any code goes through parseValidationErrors.
     */
    class CartDetailsErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        /**
         * Both ranges of t.code() parse the same way; the value does not change the outcome.
         */
        override fun apply(t: Throwable): SingleSource<out T> {
            val errorList = mutableListOf<Throwable>()
            if (t !is HttpException) {
                errorList.add(t)
                return Single.error(CompositeException(errorList))
            }

            when (t.code()) {
                in 400..401 -> {
                    NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                }
                else -> {
                    NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                }
            }
            // parsed errors are not kept, only what the parser adds to the list
            errorList.addAll(emptyList())

            // If the parser added nothing, t itself becomes the only cause, so the list handed to
            // CompositeException is never empty; CompositeException rejects an empty list.
            if (errorList.isEmpty()) {
                errorList.add(t)
            }
            return Single.error(CompositeException(errorList))
        }
    }


    /**
     * Used by getTopSavingProducts. It parses with parseErrors, not the validation parser.
     */
    class CartOffersErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        /**
         * Only values of t.code() in 400..499 are passed to the parser; others keep just the original
         * error.
         */
        override fun apply(t: Throwable): SingleSource<out T> {
            val errorList = mutableListOf<Throwable>()
            if (t !is HttpException) {
                errorList.add(t)
                return Single.error(CompositeException(errorList))
            }
            when (t.code()) {
                in 400..499 -> {
                    // parsed errors are not kept, only what the parser adds to the list
                    NetworkErrorParser.parseErrors(t, gson, errorList)
                    errorList.addAll(emptyList())
                }
                else -> {
                    /* no-op */
                }
            }

            if (errorList.isEmpty()) {
                errorList.add(t)
            }
            return Single.error(CompositeException(errorList))
        }

    }

    /**
     * Used by getCouponHeader. A 4xx failure goes to parseErrors; a HttpException with any other
     * code keeps only t as the cause.
     */
    class FeedErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {
            val errorList = mutableListOf<Throwable>()
            if (t !is HttpException) {
                errorList.add(t)
                return Single.error(CompositeException(errorList))
            }
            when (t.code()) {
                in 400..499 -> {
                    // parsed errors are not kept, only what the parser adds to the list
                    NetworkErrorParser.parseErrors(t, gson, errorList)
                    errorList.addAll(emptyList())
                }
                else -> {
                    /* no-op */
                }
            }

            // Example: a 500 skips parsing, so the caller gets a CompositeException whose only
            // cause is that HttpException.
            if (errorList.isEmpty()) {
                errorList.add(t)
            }
            return Single.error(CompositeException(errorList))
        }
    }

    /**
     * Used on the member path of getCouponOffers, where it also receives getCartID failures,
     * because it is attached after the flatMap.
     */
    class HomeErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        /**
         * Always ends in an error. Callers see a CompositeException whether or not t is a HttpException.
         */
        override fun apply(t: Throwable): SingleSource<out T> {
            val errorList = mutableListOf<Throwable>()
            if (t !is HttpException) {
                errorList.add(t)
                return Single.error(CompositeException(errorList))
            }

            when (t.code()) {
                in 400..401 -> {
                    NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                }
                else -> {
                    NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                }
            }
            // parsed errors are not kept, only what the parser adds to the list
            errorList.addAll(emptyList())

            if (errorList.isEmpty()) {
                errorList.add(t)
            }
            return Single.error(CompositeException(errorList))
        }
    }


    /**
     * Used by getStores. It receives failures from getAddresses, from the zip and from the banner
     * request, but not cart-id failures, which onErrorReturnItem has already replaced.
     */
    class ProductsErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        /**
         * Both branches call the same parser, so t.code() only separates HttpException failures from others.
         */
        override fun apply(t: Throwable): SingleSource<out T> {
            val errorList = mutableListOf<Throwable>()
            if (t !is HttpException) {
                errorList.add(t)
                return Single.error(CompositeException(errorList))
            }

            when (t.code()) {
                in 400..401 -> {
                    NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                }
                else -> {
                    NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                }
            }
            // parsed errors are not kept, only what the parser adds to the list
            errorList.addAll(emptyList())

            if (errorList.isEmpty()) {
                errorList.add(t)
            }
            return Single.error(CompositeException(errorList))
        }
    }


    /**
     * Used by getSpecialSpendOffers for both the no-address request and the zipped request.
     */
    class CategoryErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        /**
         * Parses only when t.code() is in 400..499; every path ends in a CompositeException with at
         * least one cause.
         */
        override fun apply(t: Throwable): SingleSource<out T> {
            val errorList = mutableListOf<Throwable>()
            if (t !is HttpException) {
                errorList.add(t)
                return Single.error(CompositeException(errorList))
            }
            when (t.code()) {
                in 400..499 -> {
                    // parsed errors are not kept, only what the parser adds to the list
                    NetworkErrorParser.parseErrors(t, gson, errorList)
                    errorList.addAll(emptyList())
                }
                else -> {
                    /* no-op */
                }
            }

            if (errorList.isEmpty()) {
                errorList.add(t)
            }
            return Single.error(CompositeException(errorList))
        }

    }


    /**
     * Used on the guest path of getCouponOffers. Any HttpException code goes through
     * parseValidationErrors, and t is the fallback cause.
     */
    class SeeAllErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {
            val errorList = mutableListOf<Throwable>()
            if (t !is HttpException) {
                errorList.add(t)
                return Single.error(CompositeException(errorList))
            }

            when (t.code()) {
                in 400..401 -> {
                    NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                }
                else -> {
                    NetworkErrorParser.parseValidationErrors(t, gson, errorList)
                }
            }
            // parsed errors are not kept, only what the parser adds to the list
            errorList.addAll(emptyList())

            if (errorList.isEmpty()) {
                errorList.add(t)
            }
            return Single.error(CompositeException(errorList))
        }
    }

    /**
     * Returns the envelope it receives, so the member path emits the endpoint's envelope as it is.
     */
    class CategoryItemIdentity :
        Function<PaginationDataEnvelope<CouponRemoteResponse>, PaginationDataEnvelope<CouponRemoteResponse>> {
        override fun apply( it : PaginationDataEnvelope<CouponRemoteResponse>) =
            it

    }

    /**
     * Returns the envelope it receives, so the guest path emits the endpoint's envelope as it is,
     * just like the member path.
     */
    class SeeAllItemIdentity :
        Function<PaginationDataEnvelope<CouponRemoteResponse>, PaginationDataEnvelope<CouponRemoteResponse>> {
        override fun apply( it : PaginationDataEnvelope<CouponRemoteResponse>) =
            it

    }
    // endregion
}
