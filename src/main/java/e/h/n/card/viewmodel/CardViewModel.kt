/*
 * Sends store referral requests to StoreReferRepository, either alone or with an image part. It
 * exposes the repository's outcome stream as LiveData. Requests return nothing, so every result
 * reaches the screen through cards. onCleared disposes the CompositeDisposable and clears the
 * store-refer component.
 */
package e.h.n.card.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.routing2.StoresComponents
import com.app.stores.refer.data.StoreReferRepository
import com.symelor.data.store.model4.CustomReferralStoreRequest
import com.symelor.data.store.model4.ReferStoreNetworkModel
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody

class CardViewModel(private val repo: StoreReferRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Because this is lazy, the outcome stream is not subscribed until cards is first read, and
     * the subscription is added to compositeDisposable.
     */
    val cards: LiveData<Result<ReferStoreNetworkModel>> by lazy {
        repo.outcome.toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // A disposed CompositeDisposable disposes anything added later at once, so cards must not
        // be first read after this point.
        compositeDisposable.dispose()
        StoresComponents.clearStoreReferComponent()
    }

    fun requestCard(request: CustomReferralStoreRequest) {
        repo.submitReferral(request)
    }

    fun uploadCardImage(request: CustomReferralStoreRequest, cardImage: MultipartBody.Part) {
        repo.submitReferralWithCard(request, cardImage)
    }
}
