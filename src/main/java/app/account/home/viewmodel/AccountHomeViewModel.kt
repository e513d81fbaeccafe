/*
 * Exposes repository streams to the UI as LiveData and forwards user actions to the repository.
 * Each LiveData is built lazily on first read and is handed the shared composite disposable, so
 * its subscription ends when that disposable is disposed in onCleared. The action methods each
 * make one repository call and return nothing, so their effects reach the UI only through these
 * streams.
 */
package app.account.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.account.deeplink.ComponentHolder
import app.account.home.repository.MemberRepository
import app.extensions.toLiveData
import app.message.Message
import app.network.Result
import io.reactivex.disposables.CompositeDisposable

class AccountHomeViewModel(private val repo: MemberRepository,
                           private val compositeDisposable: CompositeDisposable) : ViewModel() {
    private val tag = "AccountHomeViewModel"

    /**
     * Nothing is observed until the UI first reads this property.
     */
    val timestampLiveData: LiveData<Long> by lazy {
        repo.observeCartCountStream().toLiveData(compositeDisposable)
    }

    val currentLanguageLiveData: LiveData<Result<Message>> by lazy {
        repo.observeMemberDetails().toLiveData(compositeDisposable)
    }

    val languagesLiveData: LiveData<Result<List<Any>>> by lazy {
        repo.observeDataList().toLiveData(compositeDisposable)
    }

    val countLiveData: LiveData<Int> by lazy {
        repo.observeUnreadCountStream().toLiveData(compositeDisposable)
    }

    private val loadingLiveData: LiveData<Result<Unit>> by lazy {
        repo.observeLoading().toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()

        repo.loadOffers()

        // A disposed CompositeDisposable also disposes anything added to it later, so streams
        // first read after this point never deliver values.
        compositeDisposable.dispose()
        ComponentHolder.clearAccountHomeComponent()
    }

    fun refreshLanguages() {
        repo.refreshCache()
    }

    fun loadLanguages(forceRefresh: Boolean) {
        // Reading languagesLiveData here creates it if needed, and its value stays null until the
        // first emission, so an early call clears the cache even when forceRefresh is false.
        if (languagesLiveData.value == null || forceRefresh) {
            repo.clearCache()
        }
    }

    fun refreshMember() {
        repo.loadMemberDetails()
    }

    fun clearMember() {
        repo.loadSelectedLocation()
    }

    fun clearLanguages() {
        repo.clearSession()
    }
}
