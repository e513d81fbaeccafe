/*
 * Holds the dispute form's fields, forwards submission to the repository, and exposes the
 * repository's results as LiveData.
 */
package app.delivery.dispute.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import app.deeplink.ComponentRegistry
import app.delivery.dispute.data.DisputeRepository
import io.reactivex.disposables.CompositeDisposable

internal class DisputeViewModel(
    private val repo: DisputeRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built on the first getLiveData call, so every observer shares one bridge from the
     * repository's subject.
     */
    private val lazyLiveData: LiveData<Result<Unit>> by lazy {
        repo.getDisputeResults().toLiveData(compositeDisposable)
    }

    var reason: String = getEmptyString()
    var comment: String = getEmptyString()
    var isDelivery: Boolean = false

    fun getLiveData(): LiveData<Result<Unit>> = lazyLiveData

    override fun onCleared() {
        super.onCleared()
        // A disposed CompositeDisposable disposes anything added to it later, so a request started
        // after this point ends at once if it shares this composite.
        compositeDisposable.dispose()
        ComponentRegistry.clearDeliveryDisputeComponent()
    }

    fun submit() {
        repo.raiseDispute(reason, isDelivery)
    }
}
