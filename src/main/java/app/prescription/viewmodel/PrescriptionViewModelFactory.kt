/*
 * Builds PrescriptionViewModel instances with the injected repository and disposable.
 */
package app.prescription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.prescription.data.PrescriptionRepository
import io.reactivex.disposables.CompositeDisposable

class PrescriptionViewModelFactory(
        private val repo: PrescriptionRepository,
        private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: every call returns a new PrescriptionViewModel, cast unchecked to
     * whatever type was requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PrescriptionViewModel(repo, compositeDisposable) as T
    }
}
