/*
 * Wraps a FaqRepository for a screen. It exposes the repository's questions stream as LiveData and
 * forwards status updates and category loads. When cleared, it disposes its subscriptions and
 * releases the FAQ questions component.
 */
package app.favourites.viewmodel

import androidx.lifecycle.ViewModel
import app.account.deeplink.ComponentHolder
import faq.data.FaqRepository
import com.symelor.data.faq.model.FaqQuestionStatus
import app.extensions.toLiveData
import io.reactivex.disposables.CompositeDisposable

internal class FavouritesViewModel(private val repo: FaqRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * The LiveData is built on first access, not when the view model is constructed.
     */
    val favouritesLiveData by lazy {repo.getQuestionsStream().toLiveData(compositeDisposable)}

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentHolder.clearFaqQuestionsComponent()
    }

    fun updateQuestionStatus(questionId: String, status: FaqQuestionStatus) {
        repo.addressQuestion(questionId, status)
    }

    fun clearCategory(categoryId: String) {
        repo.loadFaqQuestions(categoryId)
    }

}
