/*
 * Lets ViewModelProvider create BogoOfferViewModel with a repository and a CompositeDisposable.
 */
package offers.bogo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bogo.data.BogoRepository
import io.reactivex.disposables.CompositeDisposable

class BogoViewModelFactory(private val repo: BogoRepository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns BogoOfferViewModel.
        return BogoOfferViewModel(repo, compositeDisposable) as T
    }
}
