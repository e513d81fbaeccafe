/*
 * Sends a store referral to the server as a multipart form, optionally with a card image, using
 * the access token read from shared preferences. Both calls return a failed Single with
 * AuthTokenException when no token is stored, and then make no network call. Otherwise the
 * request's four fields become form parts. Any failure from the web service is rewrapped as a
 * CompositeException that holds the parsed API errors for 4xx responses, or else the original
 * throwable.
 */
package com.app.stores.refer.data

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model4.CustomReferralStoreRequest
import com.symelor.data.store.model4.ReferStoreNetworkModel
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import okhttp3.MultipartBody
import okhttp3.RequestBody

class StoreReferRemoteImpl(
    private val preferences: SharedPreferences,
    locationProvider: AddressRepository,
    private val storesWebService: StoreApi,
    private val gson: Gson
) : StoreReferRemote {

    /**
     * Yields an empty string when no token is saved under this key, which both submit methods
     * treat as signed out.
     */
    private fun getAuthToken() = preferences.getStringOrEmpty("Access_Aauthentication_token")


    override fun addCustomReferral(request: CustomReferralStoreRequest): Single<ReferStoreNetworkModel> {


        return if (getAuthToken().isEmpty()) {
            Single.error(AuthTokenException())
        } else {

            val authToken = getAuthToken()
            // Each field is sent as a plain form-data text part.
            val storeName = RequestBody.create(MultipartBody.FORM, request.storeName)
            val ownerContact = RequestBody.create(MultipartBody.FORM, request.ownerContact)
            val pincode = RequestBody.create(MultipartBody.FORM, request.pinCode)
            val area = RequestBody.create(MultipartBody.FORM, request.area)


            storesWebService.submitStoreReferralForm(

                authToken,
                storeName,
                ownerContact,
                pincode,
                area

            ).onErrorResumeNext {
                // 4xx responses are turned into the parsed API errors
                val errors = mutableListOf<Throwable>()
                // Only client errors are parsed; a 503 response or a non-HTTP error skips this
                // block and is kept as is below.
                if (it is HttpException && it.code() in 400..499) {
                    parseErrors(it, gson, errors)
                    errors.addAll(emptyList())
                }
                // Keeps the composite from being empty when parsing added nothing or the error was
                // not a 4xx, so callers always receive at least one cause.
                if (errors.isEmpty()) errors.add(it)
                Single.error(CompositeException(errors))

            }
        }
    }


    override fun  addCustomReferralWithCard(
        request: CustomReferralStoreRequest,
        cardImage: MultipartBody.Part
    ): Single<ReferStoreNetworkModel> {


        return if (getAuthToken().isEmpty()) {
            Single.error(AuthTokenException())
        } else {

            val authToken = getAuthToken()
            val storeName = RequestBody.create(MultipartBody.FORM, request.storeName)
            val ownerContact = RequestBody.create(MultipartBody.FORM, request.ownerContact)
            val pincode = RequestBody.create(MultipartBody.FORM, request.pinCode)
            val area = RequestBody.create(MultipartBody.FORM, request.area)
            val referImage = cardImage

            // Same form fields as submitStoreReferralForm plus the image part, sent through a
            // separate endpoint method.
            storesWebService.submitStoreReferral(

                    authToken,
                    storeName,
                    ownerContact,
                    pincode,
                    area,
                    referImage

            ).onErrorResumeNext {
                // 4xx responses are turned into the parsed API errors
                val errors = mutableListOf<Throwable>()
                if (it is HttpException && it.code() in 400..499) {
                    parseErrors(it, gson, errors)
                    errors.addAll(emptyList())
                }
                if (errors.isEmpty()) errors.add(it)
                Single.error(CompositeException(errors))

            }
        }
    }


}
