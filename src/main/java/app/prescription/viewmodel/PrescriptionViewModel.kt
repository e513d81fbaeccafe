/*
 * Holds the chosen images, starts their upload through the repository and exposes the repository's
 * results as LiveData. Clearing the model disposes subscriptions and asks ComponentRegistry to
 * drop the prescription component.
 */
package app.prescription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.deeplink.ComponentRegistry
import app.extensions.toLiveData
import app.network.Result
import app.prescription.data.PrescriptionRepository
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody

class PrescriptionViewModel(
        private val repo: PrescriptionRepository,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {
    var selectedImages: MutableList<MultipartBody.Part> = mutableListOf()

    /**
     * Lazy, so the subject is subscribed only on the first read of results; anything emitted
     * before that is lost.
     */
    private val liveResults by lazy { repo.getResults().toLiveData(compositeDisposable) }

    val results: LiveData<Result<Any>> get() = liveResults

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentRegistry.clearMedicalPrescriptionComponent()

    }

    fun uploadPrescription() {
        repo.uploadPrescription(selectedImages)
    }
}
