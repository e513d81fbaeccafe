/*
 * Loads product categories by first zipping the member's cart id with the selected address, then
 * calling the categories endpoint with the auth token, that location and either a store id or a
 * store type id. Failures from any of these steps pass through CategoryErrorMapper, which always
 * wraps them in a CompositeException before they reach the subscriber.
 */
package app.home.category

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.delivery.model.DeliveryStoreCategory
import com.symelor.data.downtime.HomeAddressUiModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * The product categories of one store, or of every store of a store type, at the selected
 * address and for the member's cart.
 */
class StoreCategoryRepository(
    private val locationProvider: AddressRepository,
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : RemoteDataSource {

    /**
     * Read on first use and then kept for the life of this instance, so a token saved to
     * preferences later is not seen here.
     */
    private val authToken by lazy { preferences.getStringOrEmpty("authentication_token") }

    /** Pairs the cart id (first) with the address's location (second). */
    private val cartAndLocation = BiFunction<String, HomeAddressUiModel, Pair<String, String>> { cartId, address ->
        Pair(cartId, address.location.format())
    }

    /**
     * zip waits for both the cart id and the addresses; if either fails, the request is skipped
     * and the mapper receives that error.
     */
    override fun getProductsByCategory(categoryId: String): Single<List<DeliveryStoreCategory>> =
        Single.zip(preferences.getCartID(webService), locationProvider.getAddresses(), cartAndLocation)
            .flatMap { webService.getProductCategories(authToken, it.second, cartId = it.first, storeTypeId = categoryId) }
            .map { it.results }
            .onErrorResumeNext(CategoryErrorMapper(gson))

    override fun getProductsByStore(storeId: String): Single<List<DeliveryStoreCategory>> =
        Single.zip(preferences.getCartID(webService), locationProvider.getAddresses(), cartAndLocation)
            .flatMap { webService.getProductCategories(authToken, it.second, cartId = it.first, storeId = storeId) }
            .map { it.results }
            .onErrorResumeNext(CategoryErrorMapper(gson))

    // Turns 4xx responses into parsed API errors; any other failure is passed on as is.
    private class CategoryErrorMapper(private val gson: Gson) :
        Function<Throwable, SingleSource<out List<DeliveryStoreCategory>>> {

        override fun apply(throwable: Throwable): SingleSource<out List<DeliveryStoreCategory>> {
            val errors = mutableListOf<Throwable>()
            // Only codes 400 to 499 inclusive are parsed; for example a 404 yields the parsed API
            // errors, while a 500 or a network failure skips parsing.
            if (throwable is HttpException && throwable.code() in 400..499) {
                NetworkErrorParser.parseErrors(throwable, gson, errors)
            }
            // If parsing added nothing, the original failure is kept, so the composite never
            // arrives empty.
            if (errors.isEmpty()) errors.add(throwable)
            return Single.error(CompositeException(errors))
        }
    }
}
