/*
 * Fetches brand banners for the user's delivery location. The address stream supplies latitude and
 * longitude, the stored access token and member id are added, and then the HomeDeliveryApi call is
 * made. Any failure in that chain goes through ErrorResumer, which rethrows it as a
 * CompositeException of parsed errors.
 */
package app.support.data

import android.content.Context
import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.network.model.DataEnvelope
import com.google.gson.Gson
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class SupportRemoteImpl(
        context: Context,
        private val sharedPreferences: SharedPreferences,
        private val locationProvider: AddressRepository,
        private val homeDeliveryWebService: HomeDeliveryApi,
        private val gson: Gson
) : SupportRemoteSource {


    /**
     * Read from preferences once, on first use, and kept for the lifetime of this instance, so a
     * token saved later is not picked up.
     */
    private val accessToken: String by lazy {
        sharedPreferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    override fun getBrandBanners(): Single<DataEnvelope<BannerSpacesNetworkModel>> =
        locationProvider.getAddresses().flatMap {
            homeDeliveryWebService.getBrandBanners(
                accessToken,
                memberId,
                it.location.latitude.toString(),
                it.location.longitude.toString()
            )
        }.onErrorResumeNext(ErrorResumer(gson))



    /**
     * Unlike accessToken, this is re-read from preferences on every access.
     */
    private val memberId: String
        get() = sharedPreferences.getStringOrEmpty("member_uid")


    // Collects parsed HTTP errors (or the original error) into a CompositeException.
    class ErrorResumer<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors: MutableList<Throwable> = ArrayList()
            if (throwable is HttpException) {
                val errorCode = throwable.code()
                when (errorCode) {
                    in 400..401 -> {
                        NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                    }
                    else -> NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                }

                errors.addAll(emptyList())
            }
            // Non-HTTP errors, and HTTP errors where parsing added nothing, fall back to the
            // original throwable, so the composite always holds at least one error.
            if (errors.isEmpty()) {
                errors.add(throwable)
            }
            // Subscribers always receive a CompositeException, even when there is a single error,
            // and must unwrap it to reach the cause.
            return Single.error(CompositeException(errors))
        }
    }


}
