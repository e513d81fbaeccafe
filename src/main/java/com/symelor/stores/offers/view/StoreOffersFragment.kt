/*
 * Shows a retailer's offers page by page. The adapter's data requests and the initial load both
 * call the view model's submitReview with an offset. The view model's results LiveData drives the
 * progress bar and error display, and puts successful pages into the adapter. Subscriptions to the
 * adapter live in a composite that is cleared when the view goes away.
 */
package com.symelor.stores.offers.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.extensions.addTo as addToComposite
import app.network.Result
import app.resource.LayoutIds
import app.resource.ViewIds
import app.offers.di3.OffersListener
import stores.review.create.viewmodel.CreateReviewViewModel
import stores.review.create.viewmodel.CreateReviewViewModelFactory
import app.routing2.StoresComponents
import app.pagination.PaginationRequest
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.stores.offers.view.adapter.OffersAdapter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class StoreOffersFragment : BaseFragment() {

    override val screenName = "StoreOffersActivity"
    private val offersComponent: OffersListener by lazy { StoresComponents.getStoreOffersComponent() }
    private val disposables by lazy { CompositeDisposable() }

    @Inject
    lateinit var viewModelFactory: CreateReviewViewModelFactory

    private val viewModel: CreateReviewViewModel by viewModels { viewModelFactory }

    /**
     * Throws if arguments is null or lacks retailer_id. newInstance always supplies both values.
     */
    private val retailerId by lazy {
        arguments?.getString("retailer_id")
            ?: throw IllegalArgumentException("Must pass arguments via newInstance")
    }
    /**
     * Bundle.getBoolean returns false for a missing key, so this throws only when arguments itself
     * is null.
     */
    private val showFavorites: Boolean by lazy {
        arguments?.getBoolean("show_favorites")
            ?: throw IllegalArgumentException("Must pass arguments via newInstance")
    }
    private val adapter = OffersAdapter()
    private val layoutId = LayoutIds.activity_store_offers


    override val layoutResId: Int get() {
        return layoutId
    }


    companion object {

        fun newInstance(retailerId: String, showFavorites: Boolean): StoreOffersFragment {
            return StoreOffersFragment()
                .apply {
                    arguments = bundleOf(
                        "retailer_id" to retailerId,
                        "show_favorites" to showFavorites,
                    )
                }
        }

    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach and before anything touches viewModel. The viewModels
        // delegate reads the lateinit @Inject viewModelFactory on first access.
        offersComponent.onViewState(this)
        super.onAttach(context)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view must be inflated before this lookup, so the adapter is attached here rather
        // than in onAttach.
        adapter.attachTo(requireView().findViewById(ViewIds.rvStoreOffer))
        observeDataRequests()
        observeOffers()
        loadOffers()
    }

    override fun onDestroyView() {
        // clear, unlike dispose, keeps the composite usable, so a recreated view can add its new
        // subscription in onViewCreated.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Each page request from the adapter calls submitReview again with that request's offset. The
     * resulting page comes back through observeOffers.
     */
    private fun observeDataRequests() =
        adapter.dataRequests
            .subscribe { request: PaginationRequest ->
                viewModel.submitReview(retailerId, showFavorites, request.offset)
            }.addToComposite(disposables)

    private fun observeOffers() {

        // Bound to viewLifecycleOwner, so results stop reaching a destroyed view.
        viewModel.results.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    result.let {
                        val progressBar = requireView().findViewById<ProgressBar>(ViewIds.progressBar)
                        // The progress bar is shown only while the Progress result reports
                        // loading, and is hidden otherwise.
                        if (it.loading) progressBar.visible() else progressBar.gone()
                    }
                }

                is Result.Failure -> {
                    this@StoreOffersFragment.showError(result.error)
                }

                is Result.Success -> {
                    adapter.setOffers(result.data)
                }
            }
        }
    }

    private fun loadOffers() {
        // The first page starts at offset 0. Later offsets come from the adapter's item count.
        viewModel.submitReview(retailerId, showFavorites, 0)
    }
}
