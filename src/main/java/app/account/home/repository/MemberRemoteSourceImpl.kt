/*
 * Fetches the member record and banner offers over the network, reading tokens, the member uid and
 * a location on each call. Both calls end with the same error shaping. The failure becomes a
 * CompositeException holding whatever the NetworkErrorParser helpers extracted, or the original
 * throwable when they extracted nothing.
 */
package app.account.home.repository

import app.extensions.NetworkErrorParser
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.api.errors.AuthTokenException
import app.network.model.DataEnvelope
import com.google.gson.Gson
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.AddressRepository as LocationProvider
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.offers.OffersApi
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
class MemberRemoteSourceImpl(
    private val memberWebService: RemoteApi,
    private val gson: Gson,
    private val preferences: SharedPreferences,
    private val locationProvider: LocationProvider,
    private val offersWebService: OffersApi,

):MemberRemoteSource {


    override fun fetchMember(): Single<MemberResponse> =
        if (readAuthToken().isEmpty()) {
            Single.error(AuthTokenException())
        } else {
            memberWebService.fetchSynced(readAuthToken(), readMemberUid())
                .onErrorResumeNext { throwable ->
                    val errors = ArrayList<Throwable>()
                    // Only a HttpException error with a code in 400..499 has its body parsed into validation
                    // errors; any other failure is passed on unchanged.
                    if (throwable is HttpException) {
                        val code = throwable.code()
                        if (code in 400..499) {
                            parseValidationErrors(throwable, gson, errors)
                            errors.addAll(emptyList())
                        }

                    }
                    // CompositeException rejects an empty list, and this line also keeps the
                    // cause: a 500 response, for instance, skips parsing and ends as a
                    // CompositeException wrapping only that HttpException.
                    if (errors.isEmpty()) errors.add(throwable)
                    Single.error(io.reactivex.exceptions.CompositeException(errors))
                }
        }


    private fun readAccessToken(): String {

        return preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    private fun readAuthToken(): String {
        return preferences.getStringOrEmpty("authentication_token")
    }

    private fun readMemberUid(): String {
        return preferences.getStringOrEmpty("member_uid")
    }
    override fun fetchOffers(): Single<DataEnvelope<BannerSpacesNetworkModel>>  {
        // The address Single runs first, and its location's latitude and longitude are passed as
        // strings. A failure to get an address also reaches the error handler below, because that
        // handler wraps the whole chain. Unlike fetchMember, there is no empty-token check here,
        // and the token comes from a different preference key.
        return locationProvider.getAddresses().flatMap{address->
            offersWebService.getBanners(readAccessToken(),readMemberUid(),address.location.latitude.toString(),address.location.longitude.toString())
        }.onErrorResumeNext{throwable->
            val errors = ArrayList<Throwable>()
            // Every HttpException error runs through parseErrors, whatever its code.
            if (throwable is HttpException) {
                val code = throwable.code()
                if (code in 400..401) {
                    parseErrors(throwable,gson, errors)
                }else {
                    parseErrors(throwable,gson, errors)
                }
                errors.addAll(emptyList())

            }
            if (errors.isEmpty()) errors.add(throwable)
            Single.error(io.reactivex.exceptions.CompositeException(errors))
        }

    }

}
