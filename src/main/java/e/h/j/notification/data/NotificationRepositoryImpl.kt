/*
 * Loads notifications page by page from the remote source and publishes the accumulated list
 * through a PublishSubject. The pagination state decides whether another page exists. Each fetched
 * envelope overwrites that state before its items are appended to the in-memory cache. Fetch
 * subscriptions go into the injected CompositeDisposable, so disposing it cancels a fetch in
 * flight. Observers that subscribe after an emission do not receive it, because a PublishSubject
 * does not replay.
 */
package e.h.j.notification.data

import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeBase
import com.symelor.data.notification.model.NotificationPayload
import e.h.j.notification.model.NotificationEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class NotificationRepositoryImpl(
    local: NotificationLocalSource,
    private val remote: NotificationRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : NotificationRepository {

    /**
     * Grows with every fetched page and is cleared only when a reload is requested.
     */
    private val cachedNotifications = ArrayList<NotificationEntity>()
    private val pagination = PaginationEnvelopeBase()

    private val subject = PublishSubject.create<Result<List<NotificationEntity>>>()

    override fun getNotificationsSubject() = subject

    /**
     * The offset is passed through unchanged, so callers track it themselves. With reload, the
     * cache and pagination reset first, so the next fetch starts a fresh list. When no next page
     * remains, only a loading value of false is posted.
     */
    override fun loadNotifications(offset: Long, reload: Boolean) {
        if (reload) {
            cachedNotifications.clear()
            pagination.reset()
        }
        when {
            pagination.hasNextPage -> fetchNotifications(offset)
            else -> subject.postLoading(false)
        }
    }

    /**
     * After each page the whole cache is emitted as a fresh copy made by toList, so subscribers
     * never hold the mutable list itself.
     */
    private fun fetchNotifications(offset: Long) {
        subject.postLoading(true)

        // Pages hold 200 items. The cache holds every page, and subscribers receive the whole
        // list so far, as the paginated list expects.
        remote
            .getNotifications(200L, offset)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .doOnEachSingle { pagination.copyFrom(it) } // pagination is updated before the results are mapped
            .map(NotificationItemMapper)
            .map(EntityMapper)
            .map { cachedNotifications.addAll(it); cachedNotifications.toList() }
            .subscribe(
                subject::success,
                subject::failed
            )
            .addToComposite(compositeDisposable)
    }

    /**
     * Keeps only the page's items and drops the envelope's pagination fields, which were already
     * copied earlier in the chain.
     */
    private object NotificationItemMapper : Function<PaginationEnvelope<NotificationPayload>, List<NotificationPayload>> {
        override fun apply(it: PaginationEnvelope<NotificationPayload>): List<NotificationPayload> = it.results
    }

    private object EntityMapper : Function<List<NotificationPayload>, List<NotificationEntity>> {
        override fun apply(it: List<NotificationPayload>): List<NotificationEntity> = it.map(::NotificationEntity)
    }
}
