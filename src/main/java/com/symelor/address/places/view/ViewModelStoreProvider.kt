/*
 * Gives ViewModelLazy the activity's viewModelStore, reading it each time it is invoked.
 */
package com.symelor.address.places.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

  override fun invoke(): ViewModelStore = activity.viewModelStore
}
