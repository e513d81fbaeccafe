/*
 * Home-screen ViewModel exposing notifications as LiveData and passing refresh requests to the
 * repository.
 */
package app.notification.home.viewmodel

import androidx.lifecycle.ViewModel
import app.network2.ComponentHolder
import e.h.j.notification.data.NotificationRepository
import app.extensions.toLiveData
import io.reactivex.disposables.CompositeDisposable

class NotificationHomeViewModel(private val repo: NotificationRepository,
                                private val compositeDisposable: CompositeDisposable) : ViewModel() {

    private val screenName = "NotificationHomeViewModel"

    override fun onCleared() {
        super.onCleared()
        ComponentHolder.clearHomeComponent()
        // The container comes from outside, so disposing it also cancels anything else added to
        // it.
        compositeDisposable.dispose()
    }

    fun refresh(time: Long = 0, force: Boolean = false) {
        repo.loadNotifications(time, force)
    }

    /**
     * Created on the first getNotifications call; after that the same LiveData is returned to
     * every caller.
     */
    private val notificationsLiveData by lazy {
        val flow = repo.getNotificationsSubject().toLiveData(compositeDisposable)
        flow
    }

    fun getNotifications() = notificationsLiveData

}
