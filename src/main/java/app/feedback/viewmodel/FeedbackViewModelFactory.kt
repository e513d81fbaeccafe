/*
 * create builds a FeedbackViewModel whatever modelClass is requested and casts it to T, handing
 * over this factory's repository and CompositeDisposable.
 */
package app.feedback.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import scratchcard.data.ScratchCardRepository

class FeedbackViewModelFactory(
    private val repository: ScratchCardRepository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeedbackViewModel(repository, compositeDisposable) as T
    }
}
