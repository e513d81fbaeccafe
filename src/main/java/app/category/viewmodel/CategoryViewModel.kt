/*
 * Exposes the repository's state and cart streams as LiveData and forwards the screen's commands
 * to the repository.
 */
package app.category.viewmodel

import androidx.lifecycle.ViewModel
import app.cart.ui.PreviouslyOrderedRepository
import app.deeplink.ComponentRegistry
import app.extensions.getEmptyString
import app.extensions.toLiveData
import io.reactivex.disposables.CompositeDisposable

class CategoryViewModel(
    private val repo: PreviouslyOrderedRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    private var localeTag = getEmptyString()

    /**
     * Built on first access with the shared CompositeDisposable, which onCleared disposes.
     */
    val categoriesLiveData by lazy {
        repo.observeState().toLiveData(compositeDisposable)
    }

    val storeLiveData by lazy {
        repo.observeCart().toLiveData(compositeDisposable)
    }

    /**
     * Refreshes the repository and clears the component registry before disposing the streams.
     */
    override fun onCleared() {
        super.onCleared()
        repo.refresh()
        ComponentRegistry.clearMideNexProductComponent()
        compositeDisposable.dispose()
    }

    fun loadStoreIfEmpty() {
        // Calls stop only when the cart stream has not produced a value yet.
        if (storeLiveData.value == null) {
            repo.stop()
        }
    }

    fun refreshCategories() {
        repo.start()
    }

    fun clearSelection() {
        repo.dispose()
    }

    fun reloadHome() {
        repo.reload()
    }
}
