/*
 * OkHttp interceptor that adds fixed client headers, the app's language, the last known
 * coordinates and the stored member id to each request before passing it down the chain.
 * NetworkModule adds it to createOkHttpClient's client but not to the no-auth client.
 */
package app.core.deps

import android.content.Context
import android.content.SharedPreferences
import app.language.LocaleHelper
import com.symelor.core.utils.LocationProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class HeaderInterceptor(private val context: Context, private val locationProvider: LocationProvider,
                        private val preferences: SharedPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
        // header() replaces any earlier value of the same name instead of appending a second one.
        requestBuilder.header("Content-Type", "application/json")
        requestBuilder.header("Client-Code", "charmander")
        requestBuilder.header("client-code", "charmander")

        requestBuilder.header("Client-Version", "510")

        requestBuilder.header("Accept-Language", LocaleHelper.getLanguageCode(context))
        // A Geo-Coordinates header the caller already set is kept as is. Otherwise the last
        // location is formatted, and null or blank output leaves the header off rather than
        // sending an empty value.
        if (!originalRequest.headers.names().contains("Geo-Coordinates")) {
            val coordinates = locationProvider.getLastLocation().format()
            if (!coordinates.isNullOrBlank()) {
                requestBuilder.header("Geo-Coordinates", coordinates)
            }
        }
        // member_uid is read again on every request, so a stored or removed id affects the next
        // call. With no stored id, no customer header is sent.
        val customerId = preferences.getString("member_uid", null)
        customerId?.let {
            requestBuilder.header("Customer-Id", it)

        }
        preferences.getString("member_uid", null)?.let {
            requestBuilder.header("customer-id", it)

        }

        // Carries the original method and body over to the rebuilt request.
        requestBuilder.method(originalRequest.method,originalRequest.body)
        // The builder is passed to OkHttp3Instrumentation.build, and the resulting request
        // continues down the chain.
        val request = if(requestBuilder !is Request.Builder)requestBuilder.build() else OkHttp3Instrumentation.build(requestBuilder)
        return chain.proceed(request)
    }

}
