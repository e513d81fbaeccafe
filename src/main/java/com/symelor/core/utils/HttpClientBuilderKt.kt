package com.symelor.core.utils

import app.core.inject.MainApplication
import okhttp3.OkHttpClient

// Returns the builder unchanged.
fun configureBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    return builder
}

// Nothing to set up here.
fun onAppCreated(app: MainApplication) {

}
