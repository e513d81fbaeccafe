/*
 * Displays a product list from a view model, switching between shimmer, empty, list and error
 * views as results arrive, and sends adapter taps back to the view model. Dependencies are
 * injected in onAttach before the view-model delegate is first read. Views are bound and the state
 * observer attached before loading starts, so the first result finds its views ready. The adapter
 * subscription is disposed together with the view.
 */
package com.symelor.homedelivery.popularproducts.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.network.Result
import app.extensions.toast
import app.ui.bindings.FragmentProductListBinding
import app.deeplink.ComponentRegistry
import homedelivery.viewmodel.PreviouslyOrderedViewModel
import homedelivery.viewmodel.PreviouslyOrderedViewModelFactory
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.data.productlist.DeliveryProductUiModel
import com.symelor.homedelivery.popularproducts.view.adapter.PopularProductsAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PopularProductFragment: BaseFragment() {
    override val screenName = "PopularProductFragment"

    companion object {
        fun newInstance(): PopularProductFragment = PopularProductFragment()
    }

    private val adapter by lazy { PopularProductsAdapter() }
    /**
     * Resolved lazily on first access, in onViewCreated, after onAttach has set vmf.
     */
    private val viewModel: PreviouslyOrderedViewModel by viewModels {
        vmf
    }

    @Inject
    lateinit var vmf: PreviouslyOrderedViewModelFactory

    private var disposable: Disposable? = null
    private lateinit var binding: FragmentProductListBinding

    override fun onAttach(context: Context) {
        // Injection comes first, so vmf is set before the view-model delegate can read it.
        ComponentRegistry.getPopularProductComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeUiState()
        viewModel.loadStores()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    private fun observeUiState() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops once the
        // binding's views are destroyed.
        viewModel.state.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Progress -> {
                    binding.emptyView.gone()
                    binding.errorHolder.root.gone()
                    binding.shimmerLayout.apply {
                        // A Progress with isLoading false only hides the shimmer and leaves the
                        // list's visibility unchanged.
                        visibility = if (result.isLoading) View.VISIBLE else View.GONE
                    }
                }
                is Result.Success -> {
                    binding.shimmerLayout.gone()
                    binding.emptyView.apply {
                        // Zero items shows the empty view and hides the list; any items do the
                        // reverse.
                        visibility = if (result.data.isEmpty()) View.VISIBLE else View.GONE
                    }
                    binding.productList.apply {
                        visibility = if (result.data.isEmpty()) View.GONE else View.VISIBLE
                    }

                    binding.errorHolder.root.gone()
                    adapter.setItems(result.data)
                    adapter.notifyDataSetChanged()
                }
                is Result.Failure -> {
                    binding.shimmerLayout.gone()
                    binding.emptyView.gone()
                    binding.productList.gone()
                    binding.errorHolder.root.visible()
                    handleError(result.error)
                }
            }
        })
    }

    private fun setupViews() {
        binding.errorHolder.btnRetry.setOnClickListener {
            // Retry asks for a refreshed load, and its results come back through the same state
            // observer.
            viewModel.loadStores(refresh = true)
        }

        // Interactions are dispatched on their type value, and the entity is cast to the type that
        // branch needs.
        disposable = adapter.interactions.subscribe(
            {
                when (it.type) {
                    // Both add-to-cart codes pass the interaction type through unchanged as the
                    // second argument.
                    375 -> viewModel.addToCart(it.entity as DeliveryProductUiModel, 375)
                    376 -> viewModel.addToCart(it.entity as DeliveryProductUiModel, 376)
                    382 -> viewModel.selectStore(it.entity as Int)
                    else -> "interaction.type".toast(context)
                }
            },
            ThrowableIgnorer
        )

        binding.productList.adapter = adapter
    }

    // Errors from the interaction stream are ignored.
    private object ThrowableIgnorer : Consumer<Throwable> {
        /**
         * With an error consumer given, RxJava does not report stream errors as unhandled, though
         * an error still ends the subscription.
         */
        override fun accept(e: Throwable) {
        }
    }
}
