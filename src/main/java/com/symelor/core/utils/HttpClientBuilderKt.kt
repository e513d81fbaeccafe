package com.symelor.core.utils

import app.core.inject.MainApplication
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

// When the system property "backend.url" is set, every request goes to that origin instead of its
// own host (path and query kept). Otherwise the builder is returned unchanged.
fun OkHttpClient.Builder.configureBuilder(): OkHttpClient.Builder {
    val backend = System.getProperty("backend.url")?.takeIf { it.isNotBlank() }?.toHttpUrl() ?: return this
    return addInterceptor { chain ->
        val url = chain.request().url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }
}

// Nothing to set up here.
fun onAppCreated(app: MainApplication) {

}
