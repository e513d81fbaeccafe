package faqcategory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import faqcategory.data.FaqCategoryRepository
import io.reactivex.disposables.CompositeDisposable

class FaqCategoryViewModelFactory(private val repo: FaqCategoryRepository,
                                  private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = FaqCategoryViewModel(repo, compositeDisposable) as T
}
