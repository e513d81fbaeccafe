/*
 * Supplies the given activity's ViewModelStore as a function value, reading the activity's store
 * on each call.
 */
package ixretro.symelor.com.android.ixretro.home.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
