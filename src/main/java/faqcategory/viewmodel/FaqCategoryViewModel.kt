/*
 * Exposes a repository's category stream as LiveData and reloads it on demand. Clearing the model
 * disposes its subscriptions and drops the FAQ category component.
 */
package faqcategory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.account.deeplink.ComponentHolder
import app.extensions.toLiveData
import app.network.Result
import app.faq.data.FaqRepository
import io.reactivex.disposables.CompositeDisposable

class FaqCategoryViewModel(private val repo: FaqRepository,
                           private val compositeDisposable: CompositeDisposable): ViewModel() {

    /**
     * Created on first read, with its subscription held in compositeDisposable so that onCleared
     * ends it.
     */
    val questions: LiveData<Result<MutableList<Any>>> by lazy {
        repo.getCategoriesSubject().toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentHolder.clearFaqCategoryComponent()
    }

    fun reload() = repo.loadCategories()
}
