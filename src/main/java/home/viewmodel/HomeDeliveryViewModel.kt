package home.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.deeplink.ComponentRegistry
import app.support.data.SupportRepository
import io.reactivex.disposables.CompositeDisposable

class HomeDeliveryViewModel(
    private val repo: SupportRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    private val uriData by lazy { repo.shareImageSubject.toLiveData(compositeDisposable) }
    private val productsData by lazy { repo.bannersSubject.toLiveData(compositeDisposable) }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentRegistry.clearSupportMelviToShopComponent()
    }

    private val storeId get() = address.referralShareImageUrl.orEmpty()

    fun refresh() = repo.refresh()
    val address get() = repo.shareData
    fun selectStore() = repo.loadShareImage(storeId)

    val memberUid get() = repo.shareImageUrl
    val productsLiveData get() = productsData
    val uriLiveData get() = uriData
}
