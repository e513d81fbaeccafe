/*
 * Sends address updates and deletions to the location API, using the auth and access tokens and
 * member id stored in SharedPreferences. An update marks the address as selected before sending it
 * and reduces the reply to its uid. A deletion, once the server accepts it, resets the cart
 * through the delivery API and writes the new cart id and zeroed cart totals back to preferences.
 * Both calls turn failures into a CompositeException that holds the server's parsed error details
 * where they exist, or else the original exception.
 */
package address.data

import android.accounts.AuthenticatorException
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.getCartID
import com.symelor.data.remote.model2.FullAddressRemote
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.api.errors.AuthTokenException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class AddressRemoteSource(
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val gson: Gson,
    private val addressWebService: LocationApi
) : AddressWriter {

    /**
     * Lazy, so the token is read on first use and then kept for the life of this object; later
     * changes to preferences are not seen.
     */
    private val authToken: String by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }

    private val accessToken: String  by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    private val cartId: String by lazy {
        preferences.getStringOrEmpty("cart-iD")
    }

    /**
     * Unlike the lazy tokens, this is read once, when the object is built.
     */
    private val memberId: String = preferences.getStringOrEmpty("member_uid")

    override fun updateAddress(address: FullAddressRemote): Single<String> {

        // A blank member id fails at once, without any network call.
        if (memberId.isBlank())
            return Single.error(AuthenticatorException("memberId not found"))

        // The copy with isSelected = true is what the server receives; the caller's object is left
        // unchanged.
        return addressWebService.updateCustomerLocation(authToken, address.uid, address.copy(isSelected = true))
                .map(AddressUidMapper)
                .onErrorResumeNext(UpdateErrorHandler(gson))

    }

    override fun deleteAddress(addressId: String): Single<Unit> {

        // A blank auth token fails at once, before any network request.
        if (authToken.isBlank())
            return Single.error(AuthTokenException())

        // The cart reset runs inside flatMap, so it happens only after the delete succeeds; the
        // delete's own response is discarded.
        return addressWebService.deleteCustomerLocation(authToken, addressId)
                .flatMap {
                    preferences.getCartID(webService).flatMap { webService.resetCart(accessToken, it) }
                            .doOnEachSingle {
                        val content = it.cartData

                        // The stored cart id is replaced with the one from the reset response, and
                        // the count, amount, saving, mov and distance values are zeroed so that
                        // local cart state matches an empty cart.
                        preferences.edit {
                            putString("cart-iD", content.cartId.toString())
                            putLong("cart-count", 0L)
                            putLong("cart-amount", 0)
                            putDouble("total-saving-amount", 0.00)
                            putDouble("mov-amount", 0.00)
                            putDouble("distance-charge", 0.00)
                        }
                    }
                }
                .map(UnitResultMapper)
                .onErrorResumeNext(DeleteErrorHandler(gson))
                .onErrorResumeNext(DeleteFallbackErrorHandler(gson))

    }

    private object UnitResultMapper : Function<CartItemsDataWrapper, Unit> {
        override fun apply(it: CartItemsDataWrapper) = Unit
    }

    private object AddressUidMapper : Function<FullAddressRemote, String> {
        override fun apply(it: FullAddressRemote): String = it.uid
    }

    /**
     * For a 4xx HttpException, NetworkErrorParser fills the list from the response. For example, a
     * 422 reply yields a composite of the parsed errors, while a 500 reply or an IOException
     * yields a composite that wraps only that exception.
     */
    private class UpdateErrorHandler<T>(
        private val gson: Gson
    ) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }

            // RxJava 2 rejects a CompositeException built from an empty list, so the original
            // error is added whenever parsing found nothing.
            if (errors.isEmpty()) {
                errors.add(e)
            }

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Uses the same rule as the update handler: only 4xx responses are parsed, and any other
     * failure is wrapped as it is.
     */
    private class DeleteErrorHandler<T>(
        private val gson: Gson
    ) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }

            if (errors.isEmpty()) {
                errors.add(e)
            }

            return Single.error(CompositeException(errors))
        }
    }

    private class DeleteFallbackErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            // Unlike the other handlers, every HTTP status code is passed to the parser, not just
            // 400 to 499.
            if (e is HttpException) {
                when (e.code()) {
                    in 400..401 -> {
                        NetworkErrorParser.parseErrors(e, gson, errors)
                    }
                    else -> {
                        NetworkErrorParser.parseErrors(e, gson, errors)
                    }
                }
                errors.addAll(emptyList())
            }

            // Keeps the composite non-empty when the error is not an HttpException or the parser
            // added nothing.
            if (errors.isEmpty()) {
                errors.add(e)
            }

            return Single.error(CompositeException(errors))

        }
    }

}
