/*
 * Shows the notification inbox as a swipe-to-refresh list that loads through
 * NotificationHomeViewModel and switches between the list, empty and error views. The view model's
 * factory is injected in onAttach, so it is ready before onViewCreated first reads the view model.
 * onViewCreated sets up refresh and retry, adapter paging and item clicks, then observes the
 * result stream and requests the first load. Rx subscriptions live in a CompositeDisposable that
 * is cleared with each view.
 */
package com.symelor.notification.home.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsHolder
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.extensions.addTo
import app.network.ErrorHandler
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.notification.R
import app.network2.ComponentHolder
import e.h.j.notification.di.NotificationViewListener
import e.h.j.notification.model.NotificationEntity
import com.symelor.notification.home.view.list.NotificationListAdapter
import app.notification.home.viewmodel.HomeViewModelFactory
import app.notification.home.viewmodel.NotificationHomeViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class NotificationHomeFragment : BaseFragment() {
    override val screenName: String = "NotificationFragment"

    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory
    /**
     * Resolved on first access using the injected factory, so reading it before onAttach runs its
     * injection would hit an uninitialized lateinit.
     */
    private val viewModel: NotificationHomeViewModel by viewModels {
        viewModelFactory
    }
    override val layoutResId: Int = R.layout.fragment_notification_home

    private val notificationAdapter: NotificationListAdapter by lazy { NotificationListAdapter() }
    private val appComponent: NotificationViewListener by lazy { ComponentHolder.getHomeComponent() }
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * These getters find the view again on every access through requireView, so they throw if used
     * before onViewCreated or after onDestroyView.
     */
    private val srlNotifications: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlNotifications)
    private val rvItems: RecyclerView get() = requireView().findViewById(R.id.rvItems)
    private val ecvNotifications: View get() = requireView().findViewById(R.id.ecvNotifications)
    private val inc_error_holder: View get() = requireView().findViewById(R.id.inc_error_holder)

    override fun onAttach(context: Context) {
        // Injects this fragment's fields, including viewModelFactory, before the superclass attach
        // runs.
        appComponent.bindView(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable, so the subscriptions made again in
        // the next onViewCreated are kept.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackInboxClick()
        setupRefreshAndRetry()
        setupAdapterClicks()
        observeNotifications()
        // The first load is not forced, while swipe and retry pass true.
        fetchNotifications()
    }

    private fun fetchNotifications(isRefresh: Boolean = false) = viewModel.refresh(force = isRefresh)
    private fun trackInboxClick() = AnalyticsHolder.instance.logEvent("Notification Inbox clicked")

    private fun setupRefreshAndRetry() {
        srlNotifications.setOnRefreshListener {
            fetchNotifications(true)
        }

        // The retry button is optional in the error layout, and the placeholder image also retries
        // on failure.
        inc_error_holder.findViewById<View>(R.id.btnRetry)?.setOnClickListener {
            fetchNotifications(true)
        }
    }

    private fun setupAdapterClicks() {
        // The adapter is lazy and outlives the view, so it is attached again to each new
        // RecyclerView here.
        notificationAdapter.setupRecyclerView(rvItems)
        // Each adapter event passes its offset to refresh, which requests a further page rather
        // than a forced reload.
        notificationAdapter.events.subscribe { viewModel.refresh(it.offset) }.addTo(disposables)
        notificationAdapter.interactions.subscribe {
            when (it.type) {
                // Notification item clicked: open its deep link if it has one
                301 -> {
                    val item = it.entity as NotificationEntity
                    // Items with a blank deep link are ignored, and any interaction type other
                    // than 301 does nothing.
                    if (item.deepLink.isNotBlank()) {
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        browserIntent.data = Uri.parse(item.deepLink)
                        startActivity(browserIntent)
                    }
                }
            }
        }.addTo(disposables)
    }

    private fun observeNotifications() {
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so
        // the view getters below are not reached without a view.
        viewModel.getNotifications().observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    // A Progress with isLoading false (no further page) changes no views; it ends
                    // the adapter's page request, so a later refresh replaces the rows. The spinner
                    // is cleared only by Success or Failure.
                    if (it.isLoading) {
                        srlNotifications.isRefreshing = it.isLoading
                        inc_error_holder.gone()
                        rvItems.gone()
                        ecvNotifications.gone()
                    } else {
                        notificationAdapter.finishLoading()
                    }
                }
                is Result.Success -> {
                    srlNotifications.isRefreshing = false
                    // An empty list shows the empty view instead: 0 items gives rvItems GONE and
                    // ecvNotifications VISIBLE, and 5 items gives the reverse.
                    rvItems.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                    ecvNotifications.visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
                    // The rows are replaced, not appended, with the list the view model emits.
                    notificationAdapter.replaceItems(it.data)
                }
                is Result.Failure -> {
                    srlNotifications.isRefreshing = false
                    rvItems.gone()
                    ecvNotifications.gone()
                    inc_error_holder.visible()

                    // The default image is set again on each failure because an earlier
                    // no-internet failure may have swapped it, and tapping it forces a refresh.
                    inc_error_holder.findViewById<ImageView>(R.id.ivErrorPlaceHolder)?.apply {
                        setImageResource(R.drawable.dog_error_holder)
                        setOnClickListener {
                            fetchNotifications(true)
                        }
                    }

                    // The lambda passed to handleApiError swaps the default image and text for the
                    // no-internet placeholder.
                    ErrorHandler.handleApiError(context, it.error,
                            {
                                inc_error_holder.findViewById<ImageView>(R.id.ivErrorPlaceHolder)
                                        .setImageResource(R.drawable.no_internet_placeholder)
                                inc_error_holder.findViewById<TextView>(R.id.tvErrorText)?.setText(R.string.no_internet)
                                Unit
                            }
                    )
                    inc_error_holder.visible()
                }
            }
        })
    }

    companion object {
        /**
         * Takes no arguments, and the fragment carries no Bundle state.
         */
        fun newInstance() = NotificationHomeFragment()
    }
}
