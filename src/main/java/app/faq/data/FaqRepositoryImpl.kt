/*
 * Fetches FAQ categories from the remote source and publishes them as UI items through a
 * PublishSubject. loadCategories calls postLoading first, then unwraps the envelope's results and
 * pairs each category with a spacer. On success it refills the categories list and posts it; on
 * error it calls the subject's failed handler. Callers must subscribe to getCategoriesSubject
 * before calling loadCategories, because a PublishSubject does not replay earlier emissions to
 * late subscribers.
 */
package app.faq.data

import com.symelor.data.faq.model.FaqCategoryNetworkModel
import com.symelor.data.faq.model2.FaqCategoryUiModel
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.network.model.ResultEnvelope
import app.scratchcard.model2.SpaceEntity
import io.reactivex.functions.Function
class FaqRepositoryImpl(
    private val remote: FaqRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : FaqRepository {

    private val categoriesSubject = io.reactivex.subjects.PublishSubject.create<Result<MutableList<Any>>>()
    /**
     * Kept for the repository's lifetime. Each load refills it, and this same instance is
     * posted.
     */
    private val categories: MutableList<Any> = mutableListOf()

    override fun getCategoriesSubject(): io.reactivex.subjects.PublishSubject<Result<MutableList<Any>>> {
        return categoriesSubject
    }

    /**
     * Each call starts a separate request, and its subscription is added to the composite
     * disposable. Overlapping calls are not cancelled, so whichever finishes last decides the
     * posted contents.
     */
    override fun loadCategories() {
        categoriesSubject.postLoading()
        remote.getFaqCategory()
          .map(FaqCategoryExtractor)
          .map({
              // each category is followed by a spacer item
              val loaded = mutableListOf<Any>()
              // Categories A, B and C become six items: A, spacer, B, spacer, C, spacer.
              it.forEach {
                  loaded.add(FaqCategoryUiModel(it))
                  loaded.add(SpaceEntity())
              }
              loaded
          })
          .subscribeOnBackObserveOnMainSingle(scheduler)
          .subscribe(
            { categories.clear(); categories.addAll(it); categoriesSubject.postSuccess(categories) },
            categoriesSubject::failed)
          .addToComposite(compositeDisposable)
    }

    /**
     * Keeps only the envelope's results list and drops its other fields.
     */
    private object FaqCategoryExtractor : Function<ResultEnvelope<FaqCategoryNetworkModel>, List<FaqCategoryNetworkModel>> {
        override fun apply(envelope: ResultEnvelope<FaqCategoryNetworkModel>) = envelope.results
    }
}
