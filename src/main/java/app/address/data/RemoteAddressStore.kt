/*
 * Talks to the location and home delivery APIs for addresses, reading credentials from
 * SharedPreferences. createAddress posts the address; when the address is the default, it also
 * resets the cart and clears the stored cart totals before emitting the created address.
 * getAddresses fetches the list with a retry step. Both methods turn failures into
 * CompositeException errors through the error handler classes, and creation errors pass through
 * CreateAddressErrorHandler first.
 */
package app.address.data

import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.extensions.tryAgain as retryAfterDelay
import app.api.errors.AuthTokenException
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.getCartID
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

internal class RemoteAddressStore(
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val addressWebService: LocationApi,
    private val gson: Gson
) : AddressRemoteStore {

    /**
     * Each value is read from preferences on first use and then kept for this instance's lifetime,
     * so later changes to the stored uid or tokens are not seen.
     */
    private val memberUid by lazy { preferences.getStringOrEmpty("member_uid") }
    private val authToken by lazy { preferences.getStringOrEmpty("authentication_token") }
    private val accessToken by lazy { preferences.getStringOrEmpty("Access_Aauthentication_token") }

    private val cartId by lazy { preferences.getStringOrEmpty("cart-iD") }

    override fun createAddress(address: FullAddress, isDefault: Boolean): Single<FullAddressRemote> {
        // A blank token fails at once with AuthTokenException, before any network call is made.
        return if (authToken.isBlank()) Single.error(AuthTokenException())
        else addressWebService.addCustomerLocation(authToken, memberUid, FullAddressRemote(address, isDefault))
            .flatMap { fullAddress ->
                if (isDefault) {
                    // If the cart reset fails, the whole Single fails even though the address was
                    // already added remotely. On success, the cart response is replaced by the
                    // created address.
                    preferences.getCartID(webService).flatMap { cartIdValue ->
                        webService.resetCart(accessToken, cartIdValue).doOnEachSingle()
                            { cartItems ->
                                preferences.edit {
                                    // The reset response supplies the new cart id, and the counts
                                    // and amounts are zeroed to match the emptied cart. edit()
                                    // without commit writes asynchronously.
                                    putString("cart-iD", cartItems.cartData.cartId.toString())
                                    putLong("cart-count", 0)
                                    putLong("cart-amount", 0)
                                    putDouble("total-saving-amount", 0.0)
                                    putDouble("mov-amount", 0.0)
                                    putDouble("distance-charge", 0.0)
                                }

                            }
                    }.map(ConstantAddressMapper(fullAddress))
                } else Single.just(fullAddress)
            }
            .onErrorResumeNext(CreateAddressErrorHandler(gson))
            .onErrorResumeNext(UpdateAddressErrorHandler(gson))
    }


    /**
     * The stored token is sent as it is, and errors still emitted after the retry step are
     * converted by AddressListErrorHandler.
     */
    override fun getAddresses(): Single<ResultEnvelope<FullAddressRemote>> {
        return addressWebService.getCustomerLocations(authToken, memberUid)
            .retryAfterDelay(2L)
            .onErrorResumeNext(AddressListErrorHandler(gson))
    }
}
