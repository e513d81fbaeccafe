/*
 * Supplies NotificationHomeViewModel with its repository and disposable container.
 */
package app.notification.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import e.h.j.notification.data.NotificationRepository
import io.reactivex.disposables.CompositeDisposable

class HomeViewModelFactory(private val repo: NotificationRepository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so only NotificationHomeViewModel
        // requests may use this factory.
        return NotificationHomeViewModel(repo, compositeDisposable) as T
    }

}
