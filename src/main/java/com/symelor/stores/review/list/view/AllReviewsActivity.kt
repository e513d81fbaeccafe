/*
 * Shows one retailer's reviews as a paged list. onCreate injects the view model factory, starts
 * observing results and asks for the first page at offset 0. A failure shows an indefinite
 * snackbar whose retry asks again from the current item count. A progress result toggles the
 * progress bar, and a success hands the list to the adapter. Later pages are requested whenever
 * the adapter emits a pagination request, whose offset goes straight to selectRetailer.
 */
package com.symelor.stores.review.list.view

import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import app.extensions.addTo as addToComposite
import app.network.Result
import app.navigation.stores.AllReviews
import app.resource.LayoutIds
import app.resource.StringResources
import app.resource.ViewIds
import app.routing2.StoresComponents
import app.review.di.AllReviewsInjector
import retailer.ui.viewmodel.RetailerViewModel
import retailer.ui.viewmodel.RetailerViewModelFactory
import app.ui.base.BaseActivity
import app.ui.util.gone
import app.ui.util.visible
import com.google.android.material.snackbar.Snackbar
import com.symelor.stores.review.list.view.adapter.ReviewAllAdapter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AllReviewsActivity : BaseActivity() {

    /**
     * Set by reviewComponent.inject in onCreate, which must run before viewModel is first read,
     * because viewModels uses this factory.
     */
    @Inject
    lateinit var viewModelFactory: RetailerViewModelFactory

    override val layoutResId: Int = LayoutIds.activity_review_all

    override val screenName: String = "AllReviewsActivity"

    private val reviewComponent: AllReviewsInjector by lazy {
        StoresComponents.allReviewsComponent
    }
    private val disposables by lazy { CompositeDisposable() }

    /**
     * The first read creates the adapter and attaches it to rvReviews. That first read happens in
     * observeViewModel, after the layout exists.
     */
    private val reviewAllAdp: ReviewAllAdapter by lazy {
        ReviewAllAdapter.attach(findViewById(ViewIds.rvReviews))
    }

    private val viewModel: RetailerViewModel by viewModels { viewModelFactory }

    /**
     * Read from the launching intent's extras through AllReviews.
     */
    private val retailerId by lazy { AllReviews(intent.extras).retailerId }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new screen gets a graph of its own: the kept one may belong to a reviews screen still
        // open, whose repository has paged to its end (so it asks for nothing) and whose view
        // model disposes the shared subscriptions when it is cleared.
        if (savedInstanceState == null) StoresComponents.clearAllReviewsComponent()
        // Must come before loadReviews, since the view model cannot be built without the injected
        // factory.
        reviewComponent.inject(this)
        setupToolbar()
        loadReviews()
    }

    private fun loadReviews() {
        // Subscribing first means the results observer and the page-request subscription are both
        // in place before the first page is asked for. A PublishSubject would drop requests made
        // with no subscriber.
        observeViewModel()
        // Offset 0 asks for the first page.
        viewModel.selectRetailer(retailerId, 0)
    }

    private fun observeViewModel() {
        viewModel.results.observe(this, { result ->
            when (result) {
                is Result.Failure -> {
                    val errorSnackbar = Snackbar.make(
                        findViewById(ViewIds.rvReviews),
                        StringResources.error_occurred,
                        Snackbar.LENGTH_INDEFINITE
                    )
                    errorSnackbar.setAction(StringResources.retry) {
                        viewModel.selectRetailer(
                            retailerId,
                            reviewAllAdp.items.size.toLong()
                        )
                    }
                    errorSnackbar.show()
                    handleError(result.error)
                }
                is Result.Progress -> {
                    val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
                    if (result.isLoading) progressBar.visible() else progressBar.gone()
                }
                is Result.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    reviewAllAdp.submitData(result.data as List<Any>)
                }
            }
        })


        reviewAllAdp.dataRequest.subscribe({
            // The offset is the adapter's item count at the moment it asked for more.
            viewModel.selectRetailer(retailerId, it.offset)
        }).addToComposite(disposables)
    }

    private fun setupToolbar() {
        setToolbarTitleRes(StringResources.all_reviews_title)
    }
}
