package home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.support.data.SupportRepository
import io.reactivex.disposables.CompositeDisposable

class HomeDeliveryViewModelFactory(
    private val repo: SupportRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeDeliveryViewModel(repo, compositeDisposable) as T
    }
}
