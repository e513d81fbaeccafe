package home.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.deeplink.ComponentRegistry
import app.support.data.SupportRepository
import io.reactivex.disposables.CompositeDisposable

class HomeDeliveryViewModel(
    private val repo: SupportRepository,
    private val compositeDisposable: b
) : ViewModel() {

    private val uriData by lazy { repo.getShareImageSubject().toLiveData(compositeDisposable) }
    private val productsData by lazy { repo.getBannersSubject().toLiveData(compositeDisposable) }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.d()
        ComponentRegistry.clearSupportMelviToShopComponent()
    }

    private val storeId = getAddress().referralShareImageUrl

    fun refresh() = repo.refresh()
    fun getAddress() = repo.getShareData()
    fun selectStore() = repo.loadShareImage(storeId)

    fun getMemberUid() = repo.getShareImageUrl()
    fun getProductsLiveData() = productsData
    fun getUriLiveData() = uriData
}
