/*
 * Returns a FaqCategoryViewModel built from the given repository and disposable for any requested
 * modelClass, cast to the requested type.
 */
package faqcategory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.faq.data.FaqRepository
import io.reactivex.disposables.CompositeDisposable

class FaqCategoryViewModelFactory(private val repo: FaqRepository,
                                  private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = FaqCategoryViewModel(repo, compositeDisposable) as T
}
