/*
 * Uploads prescription images by first resolving a cart ID through getCartID, then sending it as a
 * form field with the stored access token, member UID and image parts. The steps run as one Single
 * chain, and any failure along it goes through ErrorResponseMapper, which parses 4xx bodies with
 * Gson.
 */
package app.prescription.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PrescriptionRemoteSourceImpl(
        context: Context,
        private val webService: HomeDeliveryWebService,
        deliveryLocationProvider: AddressRepository,
        private val preferences: SharedPreferences,
        private val gson: Gson
) : PrescriptionRemoteSource{
    /**
     * The cart ID step must finish before the upload call, because its value becomes the multipart
     * form body. An error in that step skips the upload and goes straight to the mapper.
     */
    override fun uploadPrescription(listImages: List<MultipartBody.Part>): Single<Any> =
            preferences.getCartID(webService)
                    .flatMap {
                        webService
                        .uploadPrescriptions(getAccessToken()
                                , getMemberUid(), RequestBody.create(MultipartBody.FORM, it) , listImages)
                        .map { it!! }

                    }
            .onErrorResumeNext(ErrorResponseMapper(gson))

    private fun getAccessToken(): String = preferences.getStringOrEmpty("Access_Aauthentication_token")

    private fun getMemberUid(): String = preferences.getStringOrEmpty("member_uid")

    // Turns 4xx responses into their parsed errors; anything else is passed on as is
    private class ErrorResponseMapper(private val gson: Gson) : Function<Throwable, SingleSource<out Any>> {
        // Every outcome is a CompositeException. A 500 response leaves the list empty, so it holds
        // just the original HttpException. A 404 holds whatever parseErrors put in the list, or
        // the original error if it added nothing.
        override fun apply(error: Throwable): SingleSource<out Any> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException && error.code() in 400..499) {
                parseErrors(error, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty())
                errors.add(error)
            return Single.error(CompositeException(errors))
        }

    }

}
