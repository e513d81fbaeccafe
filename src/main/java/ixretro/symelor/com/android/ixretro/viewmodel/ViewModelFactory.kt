/*
 * Returns a new MainViewModel for any requested class, each built with the same repository and the
 * same CompositeDisposable, which any one of them disposes in onCleared.
 */
package ixretro.symelor.com.android.ixretro.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ixretro.symelor.com.android.ixretro.data.remote.HomeView
import io.reactivex.disposables.CompositeDisposable

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    private val repo: HomeView,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainViewModel(repo, compositeDisposable) as T
    }
}
