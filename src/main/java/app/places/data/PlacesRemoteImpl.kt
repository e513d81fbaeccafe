/*
 * Fetches place predictions from the location web service and reshapes failures for the caller.
 * getPlaces sends the API key and components string from Android resources with the searched text.
 * Any error goes through ErrorResumeFunction, so subscribers always receive a CompositeException.
 * For client errors it carries whatever NetworkErrorParser extracted, and otherwise the original
 * throwable.
 */
package app.places.data

import android.content.Context
import app.R
import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.remote.model2.PlacesAddressRemote
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
class PlacesRemoteImpl(
    private val context: Context, private val addressWebService: LocationApi, private val gson : Gson
) : PlacesRemote {

    // Wraps the parsed details of a 4xx response, or else the original error, in a CompositeException
    class ErrorResumeFunction(private val gson : Gson): Function<Throwable, SingleSource<out PlacesAddressRemote>> {
        override fun apply(e: Throwable): SingleSource<out PlacesAddressRemote> {
            val errors = mutableListOf<Throwable?>()
            // The range is inclusive, so a 404 is parsed but a 500 is not.
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }

            // This covers non-4xx errors and 4xx responses the parser got nothing from, so the
            // CompositeException always has at least one cause.
            if (errors.isEmpty()) {
                errors.add(e)
            }

            return Single.error(io.reactivex.exceptions.CompositeException(errors))
        }
    }

    override fun getPlaces(searchedText : String) : Single<PlacesAddressRemote> {
        return addressWebService.searchPlaces(
            context.getString(R.string.places_api_key),
            context.getString(R.string.components),
            searchedText
        ).onErrorResumeNext(
            ErrorResumeFunction(gson)
        )
    }
}
