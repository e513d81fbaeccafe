/*
 * Decodes the JSON error body of a failed HTTP response into NetworkError or NetworkErrorResponse
 * objects and sorts them. parseErrors and parseValidationErrors turn recognised codes into typed
 * exceptions, which they append to a list the caller owns. They return the entries they did not
 * map, so the caller handles those itself. Any read or JSON failure while decoding yields an empty
 * list, so nothing is added and nothing is returned.
 */
package app.extensions

import app.api.errors.AuthTokenException
import app.api.errors.BackendException
import app.api.errors.EmptyFieldException
import app.api.errors.ForbiddenException
import app.api.errors.InvalidDataException
import app.api.errors.InvalidOtpException
import app.api.errors.MaxProductException
import app.api.errors.NotFoundException
import app.network.model.NetworkError
import app.network.model.NetworkErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import okhttp3.ResponseBody

/**
 * Reads the error bodies that the backend sends with a failed response.
 */
object NetworkErrorParser {

    /**
     * Expects a JSON array of NetworkError. Each entry with a known code adds one exception to
     * errors, in body order. For example, codes 2001 and 9999 add an EmptyFieldException and
     * return a list holding only the 9999 entry. A missing field or message becomes an empty
     * string.
     */
    fun parseErrors(e: HttpException,
                    gson: Gson,
                    errors: MutableList<in Throwable>): List<NetworkError> {
        val failedProducts = parseNetworkErrors(e.response().errorBody(), gson)
        val filteredProducts = mutableListOf<NetworkError>()
        for (product in failedProducts) {
            when (product.code) {
                1000 ->
                    errors.add(MaxProductException(product.field.orEmpty(), product.clientMessage.orEmpty()))
                2001,
                2021,
                2031 ->
                    errors.add(EmptyFieldException(product.field.orEmpty()))
                3000,
                3005 ->
                    errors.add(InvalidOtpException(product.clientMessage.orEmpty()))
                2011,
                2041,
                2051,
                2061,
                2071,
                3023 ->
                    errors.add(InvalidDataException(product.field.orEmpty(), product.clientMessage.orEmpty()))
                4002 ->
                    errors.add(AuthTokenException(product.clientMessage.orEmpty()))
                4004 ->
                    errors.add(ForbiddenException(product.clientMessage.orEmpty()))
                4005 ->
                    errors.add(NotFoundException(product.clientMessage.orEmpty()))
                else -> {
                    // Codes not listed above are returned to the caller instead of being turned
                    // into exceptions.
                    filteredProducts.add(product)
                }
            }
        }
        return filteredProducts
    }

    fun parseNetworkErrors(body: ResponseBody?, gson: Gson): List<NetworkError> {
        return try {
            // Read through a peek, so a later parse of the same failure still sees the body.
            val errorStr = body?.source()?.peek()?.readUtf8()
            // The TypeToken keeps the List element type at runtime, which Gson needs to build
            // NetworkError items.
            val listType = object : TypeToken<List<NetworkError>>() {}.type
            if (gson is Gson) GsonInstrumentation.fromJson<List<NetworkError>>(gson, errorStr, listType) else gson.fromJson<List<NetworkError>>(errorStr, listType)
        } catch (ignored: Exception) {
            // Read errors and malformed or non-array JSON all end here.
            emptyList()
        }

    }

    /**
     * Reads the body the same way as parseNetworkErrors, but as one JSON object, which is wrapped
     * in a one-element list so callers can loop over it.
     */
    fun parseErrorList(body: ResponseBody?, gson: Gson): List<NetworkErrorResponse> {
        return try {
            val errorStr = body?.source()?.peek()?.readUtf8()
            val type = object : TypeToken<NetworkErrorResponse>() {}.type
            val parsedError= if (gson is Gson) GsonInstrumentation.fromJson<NetworkErrorResponse>(gson, errorStr, type) else gson.fromJson<NetworkErrorResponse>(errorStr, type)
            listOf(parsedError)
        } catch (ignored: Exception) {
            emptyList()
        }

    }

    /**
     * Sorts each response by the code of its first inner error. Code 2001 is returned for the
     * caller to handle, and any other code becomes a BackendException carrying that first error's
     * message.
     */
    fun parseValidationErrors(e: HttpException,
                              gson: Gson,
                              errors: MutableList<in Throwable>): List<NetworkErrorResponse> {
        val errorResponseList = parseErrorList(e.response().errorBody(), gson)
        val filteredErrors = mutableListOf<NetworkErrorResponse>()
        for (error in errorResponseList) {
            when (error.errors!![0].errorCode) {
                2001 -> filteredErrors.add(error)
                else -> errors.add(BackendException(error.errors.first().message.orEmpty()))
            }
        }
        return filteredErrors
    }
}
