/*
 * Returns the given activity's ViewModelStore on each call, reading it from the activity every
 * time rather than keeping its own reference.
 */
package com.symelor.homedelivery.checkout.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
