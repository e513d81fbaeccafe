/*
 * Sends member and address updates to the remote APIs, authenticating with a token read from
 * SharedPreferences. Both methods return an AuthTokenException error without any network call when
 * the token is empty. Address responses pass through AddressUpdateMapper, which logs analytics for
 * the selected address and converts to FullAddress. Failures on either path go through an error
 * mapper that parses 4xx bodies and always wraps the result in a CompositeException.
 */
package address.edit.data

import app.extensions.NetworkErrorParser
import app.extensions.NetworkErrorParser.parseErrors
import android.content.SharedPreferences
import app.api.errors.AuthTokenException
import app.extensions.getStringOrEmpty
import analytics.AnalyticsHolder
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.location.api.LocationApi
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.remote.model2.UpdateProfileAddByRetailerRequest
import com.symelor.data.repository.model.FullAddress
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.exceptions.CompositeException
import java.net.HttpURLConnection

internal class EditAddressRemoteDataSourceImpl
    constructor(
        private val prefs: SharedPreferences,
        private val memberWebService: RemoteApi,
        private val gson: Gson,
        private val webService: LocationApi
    ) : EditAddressRemoteDataSource {

    // Each of these three values is read from preferences at most once per instance, on first use,
    // so a token, selected id or member uid written to preferences later is not seen by this
    // object.
    private val authToken by lazy { prefs.getStringOrEmpty("authentication_token") }
    private val selectedAddressId by lazy { prefs.getStringOrEmpty("selected_address_id") }
    private val memberUid by lazy { prefs.getStringOrEmpty("member_uid") }

    override fun updateMember(name: String, lastName: String, email: String?): Single<MemberResponse> {
        return if (authToken.isNotEmpty()) {
            memberWebService.putSyncedMember(authToken, memberUid, UpdateProfileAddByRetailerRequest(name, lastName, email))
                .onErrorResumeNext(MemberErrorMapper(gson))
        } else {
            // Subscribers get onError immediately; no request is made.
            Single.error(AuthTokenException())
        }
    }

    override fun updateAddress(address: FullAddress): Single<FullAddress> {
        return if (authToken.isNotEmpty()) {
            // The remote form is flagged selected only when this address's uid equals the selected
            // id cached from preferences.
            val addressRemote = FullAddressRemote(
                address,
                address.uid == selectedAddressId
            )
            // onErrorResumeNext sits after map, so an exception thrown while mapping the response
            // is also routed through AddressErrorMapper.
            webService.updateCustomerLocation(authToken, address.uid, addressRemote)
                .map(AddressUpdateMapper)
                .onErrorResumeNext(AddressErrorMapper(gson))
        } else {
            Single.error(AuthTokenException())
        }
    }

    // Turns any member-update failure into a CompositeException holding parsed server errors or,
    // failing that, the original throwable.
    private class MemberErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()

            // Only client errors, codes 400 through 499, get their body parsed; a 422 adds
            // whatever parseErrors extracts, while a 500 or a timeout skips parsing entirely.
            if (throwable is HttpException && throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..499) {
                parseErrors(throwable, gson, errors)
                errors.addAll(emptyList())
            }

            // Falling back to the original throwable keeps the list non-empty, so
            // CompositeException always gets at least one cause.
            if (errors.isEmpty()) {
                errors.add(throwable)
            }

            // Downstream always sees a CompositeException, never the raw HttpException, so callers
            // must inspect its exceptions list.
            return Single.error(CompositeException(errors))
        }
    }

    private object AddressUpdateMapper : Function<FullAddressRemote, FullAddress>{
        override fun apply(address: FullAddressRemote): FullAddress {
            // Analytics fire only for addresses the server reports as selected, and both events
            // carry googleAddress; conversion to FullAddress happens either way.
            if(address.isSelected){
                AnalyticsHolder.instance.trackEvent("LL_Location_Access", mapOf("Page" to "Edit_Address",
                    "Address" to address.googleAddress
                ))

                AnalyticsHolder.instance.trackEvent("Location Switch", mapOf("Address set" to address.googleAddress))

            }
            return address.toAddressEntity()
        }
    }

    // Applies the same rules as MemberErrorMapper to the address update stream.
    private class AddressErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()

            if (throwable is HttpException && throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..499) {
                parseErrors(throwable, gson, errors)
                errors.addAll(emptyList())
            }

            if (errors.isEmpty()) {
                errors.add(throwable)
            }

            return Single.error(CompositeException(errors))
        }
    }
}
