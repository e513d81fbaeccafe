package faq.data

import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.network.model.ResultEnvelope
import app.scratchcard.model2.SpaceEntity
import com.symelor.data.faq.model.FaqQuestionStatus
import com.symelor.data.faq.model.FaqQuestionsNetworkModel
import com.symelor.data.faq.model2.FaqQuestionUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class FaqRepositoryImpl(private val remote: FaqRemote,
                        private val scheduler: SchedulerProvider,
                        private val compositeDisposable: CompositeDisposable): FaqRepository {

    /**
     * Each load refills it with its questions plus a trailing SpaceEntity.
     */
    private val cachedQuestions = mutableListOf<Any>()
    private val questionsSubject = PublishSubject.create<Result<List<Any>>>()

    override fun loadFaqQuestions(categoryId: String) {

        // Loading is posted before the request starts, so observers can show progress first.
        questionsSubject.postLoading()

        remote.getFaqQuestions(categoryId)

            .map(CategoryQuestionsMapper)

            .map {

                // Convert the network model to a UI model so that we can add the running status flag to it
                val questions = mutableListOf<Any>()
                questions.addAll(it.map { FaqQuestionUiModel(it) })

                // Space after each set of questions
                questions += SpaceEntity()

                // The subscriber refills cachedQuestions with these on the main thread and posts it.
                questions
            }

            .subscribeOnBackObserveOnMainSingle(scheduler)

            .subscribe({ cachedQuestions.clear(); cachedQuestions.addAll(it); questionsSubject.postSuccess(cachedQuestions) }, questionsSubject::failed)

            .addToComposite(compositeDisposable)
    }

    override fun addressQuestion(questionId: String, status: FaqQuestionStatus) {

        // Set the addressing status to true, update UI
        cachedQuestions.filterIsInstance<FaqQuestionUiModel>().map { if (it.id == questionId) it.progress = true }
        // Posts the same mutable list, so observers receive in-place flag changes rather than a
        // new list.
        questionsSubject.postSuccess(cachedQuestions)

        remote.addressQuestion(questionId, status)
            .doOnEachSingle {

                // Here we set the addressing status back to false so that we can address the question again
                cachedQuestions.filterIsInstance<FaqQuestionUiModel>().map { question ->

                    if (question.id == questionId) {

                        question.progress = false
                        question.status = status
                    }
                }
            }
            .doOnError {

                // If there's an error, also set the addressing status back to false
                cachedQuestions.filterIsInstance<FaqQuestionUiModel>().map { if (it.id == questionId) it.progress = false }
            }

            .subscribeOnBackObserveOnMainSingle(scheduler)

            .subscribe({ questionsSubject.postSuccess(cachedQuestions) }, {

                // Post the error so that we can show an error message
                questionsSubject.failed(it)

                // Post the success again after the failure, so that we can continue to show the list of questions
                questionsSubject.postSuccess(cachedQuestions)

            })

            .addToComposite(compositeDisposable)
    }

    override fun getQuestionsStream() = questionsSubject

    /**
     * Drops the envelope and keeps only its results list.
     */
    private object CategoryQuestionsMapper : Function<ResultEnvelope<FaqQuestionsNetworkModel>, List<FaqQuestionsNetworkModel>> {
        override fun apply(it: ResultEnvelope<FaqQuestionsNetworkModel>) = it.results
    }
}
