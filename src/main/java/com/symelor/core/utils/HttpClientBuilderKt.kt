package com.symelor.core.utils

import app.core.inject.MainApplication
import com.symelor.data.cart.AddressRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

// When the system property "backend.url" is set, every request, whatever its host, goes to that
// origin with its path and query kept.
fun OkHttpClient.Builder.configureBuilder(): OkHttpClient.Builder {
    return addInterceptor { chain ->
        val request = chain.request()
        val backend = System.getProperty("backend.url")?.toHttpUrl()
        if (backend == null) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }
}

// The selected-address store reads the app's preferences and database.
fun onAppCreated(app: MainApplication) {
    AddressRepository.init(app.sharedPreferences, app)
}
