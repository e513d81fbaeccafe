/*
 * Creates the sticker view model with the repository and disposable this factory was built with.
 */
package store.review.stickerviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import stores.review.create.data.ReviewRepository

class ReviewStickerViewModelFactory(
        private val repo: ReviewRepository,
        private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; every call returns a new ReviewStickerViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ReviewStickerViewModel(repo, compositeDisposable) as T
    }
}
