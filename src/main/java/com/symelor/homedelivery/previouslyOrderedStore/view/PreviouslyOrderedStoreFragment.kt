/*
 * Shows a list of stores the user has ordered from before, with a toolbar cart badge, a back
 * button and a retry view. onViewCreated wires the click listeners and the adapter's Rx streams,
 * starts observing categoriesLiveData, and then asks the view model to load. Each Result state
 * shows exactly one of the progress bar, the list or the retry layout. The adapter's subscriptions
 * are collected in one CompositeDisposable that is cleared when the view is destroyed. Tapping a
 * store card logs an analytics event and launches a RepeatOrder component for that store.
 */
package com.symelor.homedelivery.previouslyOrderedStore.view

import analytics.AnalyticsHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.category.viewmodel.CategoryViewModel
import app.category.viewmodel.RepoViewModelFactory
import app.deeplink.ComponentRegistry
import app.deeplink.order.RepeatOrder
import app.extensions.addTo as addToComposite
import app.interaction.Interaction
import app.menu.MenuIds
import app.menu.ViewIds
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launchIntent
import app.network.Result
import app.pagination.PaginationRequest
import app.store.uimodel.StoreListUiModel
import app.ui.base.BaseFragment
import app.ui.bindings.PreviouslyOrderedStoreBinding as FragmentPreviouslyOrderedStoreBinding
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.homedelivery.previouslyOrderedStore.view.adapter.PreviouslyOrderedAdapter
import homedelivery.di.PreviouslyOrderedNavigator
import java.text.DecimalFormat
import javax.inject.Inject

class PreviouslyOrderedStoreFragment : BaseFragment() {


    /**
     * Set by injector.navigateTo in onAttach; viewModel reads it lazily through factoryProducer,
     * so it must be injected before viewModel is first used.
     */
    @Inject
    lateinit var vmf: RepoViewModelFactory

    override val menuId = MenuIds.only_cart_menu


    private lateinit var binding: FragmentPreviouslyOrderedStoreBinding


    private val injector: PreviouslyOrderedNavigator by lazy { ComponentRegistry.getPreviouslyOrderedStoreComponent() }
    /**
     * Scoped to this fragment (ownerProducer is this), so the instance is not shared with the host
     * activity.
     */
    private val viewModel: CategoryViewModel by viewModels(ownerProducer = { this }, factoryProducer = { vmf })
    /**
     * One container is reused across view recreations; onDestroyView calls clear(), which disposes
     * the current subscriptions but still accepts new ones.
     */
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }
    private val rvAdapter by lazy { PreviouslyOrderedAdapter() }


    companion object {
        fun newInstance(): BaseFragment = PreviouslyOrderedStoreFragment()
    }

    override val screenName: String get() = "PreviouslyOrderedStoreFragment"


    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that vmf is already filled in when lifecycle code first
        // touches viewModel.
        injector.navigateTo(this)
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPreviouslyOrderedStoreBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // setupRecyclerView subscribes again on every onViewCreated, so without this clear the old
        // handlers would pile up and fire once per earlier view.
        disposables.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found on the root view by id rather than through the binding.
        requireView().findViewById<AppCompatTextView>(ViewIds.txtTitle)
            .text = "Shops you’ve ordered previously"
        setupClickListeners()
        setupRecyclerView()
        observeStoreState()
        viewModel.reloadHome()
        observeCartCount()
    }

    private fun observeCartCount() {
        viewModel.storeLiveData.observe(viewLifecycleOwner, object : Observer<CartUpdateModel> {
            override fun onChanged(cartUpdate: CartUpdateModel) {
                // cartCount is a Long, so it is compared with 0L; a count of zero hides the badge.
                if (cartUpdate.cartCount == 0L) {
                    requireView().findViewById<TextView>(ViewIds.tvCartCount).gone()
                } else {
                    requireView().findViewById<TextView>(ViewIds.tvCartCount)
                        .visible()
                    requireView().findViewById<TextView>(ViewIds.tvCartCount)
                        .text = DecimalFormat("00").format(cartUpdate.cartCount)
                }

            }

        })
        // These loads are started only after the observer is registered.
        viewModel.loadStoreIfEmpty()
        viewModel.refreshCategories()
    }


    private fun observeStoreState() {

        viewModel.categoriesLiveData.observe(viewLifecycleOwner, object : Observer<Result<List<Any>>> {
            override fun onChanged(state: Result<List<Any>>) {

                when (state) {
                    is Result.Progress -> {
                        binding.pbPreviouslyOrderedStore.visible()
                        binding.rvPreviouslyOrderedStore.gone()
                        binding.incRetry.root.gone()
                    }

                    is Result.Success -> {
                        binding.pbPreviouslyOrderedStore.gone()
                        binding.incRetry.root.gone()
                        binding.rvPreviouslyOrderedStore.visible()
                        // The success payload is treated as a list of StoreListUiModel before it
                        // is handed to the adapter.
                        val storeResult = state.data as List<StoreListUiModel>

                        rvAdapter.replaceItems(storeResult)
                    }

                    is Result.Failure -> {
                        binding.pbPreviouslyOrderedStore.gone()
                        binding.rvPreviouslyOrderedStore.gone()
                        binding.incRetry.root.visible()
                        // The retry layout stays visible while handleError runs; the block
                        // receives storeId, productId and clearString and opens a
                        // ClearCartBottomSheet with them.
                        handleError(state.error, unloggableErrorBlock = { storeId, productId, clearString ->
                            launchIntent(
                                ClearCartBottomSheet(storeId, productId, clearString),
                                fragmentContext
                            )
                        })
                    }


                }

            }

        })


    }


    private fun setupRecyclerView() {
        // Every pagination request from the adapter only calls clearSelection; the request's
        // contents are not used.
        rvAdapter.scrollEvents.subscribe(object : io.reactivex.functions.Consumer<PaginationRequest> {
            override fun accept(paginationRequest: PaginationRequest) {
                viewModel.clearSelection()
            }

        }).addToComposite(disposables)

        rvAdapter.interactions.subscribe(object : io.reactivex.functions.Consumer<Interaction> {
            override fun accept(interaction: Interaction) {

                when (interaction.type) {

                    // previously ordered store card click
                    6004 -> {

                        // The interaction's entity is read as the clicked store model.
                        val store = interaction.entity as StoreListUiModel

                        AnalyticsHolder.instance
                            .trackEvent(
                                "Previously ordered card Clicked",
                                mapOf(
                                    "Page" to "Home_Tab",
                                    "see all type" to "Repeat Order Product"
                                )
                            )
                        // Rating is converted to Float. isPickupOnly is true exactly when
                        // expectedDeliveryTime is empty: "" gives true, "30 min" gives false.
                        val component = RepeatOrder(
                            storeId = store.storeId,
                            storeName = store.storeName,
                            rating = store.rating.toFloat(),
                            deliveryTime = store.expectedDeliveryTime,
                            distance = store.distance,
                            isPickupOnly = store.expectedDeliveryTime.isEmpty()
                        )
                        launchIntent(component, fragmentContext)


                    }


                }

            }

        }).addToComposite(disposables)

        // The adapter is attached only after its event streams have subscribers.
        binding.rvPreviouslyOrderedStore.adapter = rvAdapter


    }


    private fun setupClickListeners() {


        with(binding) {

            // Retry calls the same refreshCategories that observeCartCount calls on first load.
            incRetry.btnRetry.setOnClickListener {
                viewModel.refreshCategories()
            }

            requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener {
                // Back navigation is passed to the host activity rather than handled in this
                // fragment.
                requireActivity().onBackPressed()
            }
            requireView().findViewById<ConstraintLayout>(ViewIds.clCart).setOnClickListener {
                launchIntent(CartMenuBottomSheet(), fragmentContext)
            }
        }
    }
}
