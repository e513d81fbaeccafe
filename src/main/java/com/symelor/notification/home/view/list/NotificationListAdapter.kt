/*
 * Shows notifications in a paginated RecyclerView list, with every row drawn by
 * NotificationDelegate. Row taps flow out through interactions and page requests through events.
 * Callers attach the adapter with setupRecyclerView, push pages with replaceItems, and answer each
 * event by loading from the given offset.
 */
package com.symelor.notification.home.view.list

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import e.h.j.notification.model.NotificationEntity
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import com.symelor.notification.home.view.list.item.NotificationDelegate
import io.reactivex.subjects.PublishSubject

class NotificationListAdapter : PaginatedAdapter<NotificationEntity>() {

    /** The next page to fetch, asked for when the list is scrolled near its end. */
    val events: PublishSubject<PaginationRequest> = PublishSubject.create()

    val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(NotificationDelegate(interactions))
    }

    override fun loadMore() {
        // The next page starts at the count of items already held, so with 20 items shown the
        // request carries 20.
        events.onNext(PaginationRequest(items.size.toLong()))
    }

    fun replaceItems(newList: List<NotificationEntity>) {
        submitItems(newList)
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.run {
            adapter = this@NotificationListAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }
}
