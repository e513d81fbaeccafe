/*
 * Shows a store's story screen. The store id and name from the fragment arguments are written into
 * StoreViewModel, and storeResults then drives the progress bar, the list and the retry button,
 * with successful data going into StoryAdapter. Clicks come back through the adapter's
 * interactions stream and either share the shop or open its image and video covers. The toolbar
 * cart badge follows cartSummary. Injection happens in onAttach, before the view model is first
 * touched, and onViewCreated runs setupViews before loadStory.
 */
package com.symelor.stores.shopStory.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import app.network.Result
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.launch.launchIntent
import app.deeplink.order.SocialMediaChooser
import app.navigation.stores.StoreSearch
import app.navigation.stores.VideoImageScreen
import app.menu.MenuIds
import app.resource.StringResources
import app.resource.ViewIds
import app.store.binding.ShopStoryBinding
import app.routing2.StoresComponents
import store.di.StoreStoryBinder
import app.shop.entity.ShopNameAndRatingEntity
import app.shop.entity.ShopStoryImageAndVideoCarouselEntity
import app.store.viewmodel.StoreViewModel
import app.store.viewmodel.StoreViewModelFactory
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.stores.shopStory.view.adapter.StoryAdapter
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import javax.inject.Inject

class ShopStoryFragment : BaseFragment() {
    companion object {
        /**
         * These two keys must match the ones setupViews reads, or the fragment throws when its
         * view is created.
         */
        fun newInstance(storeId: String, storeName : String): BaseFragment {
            return ShopStoryFragment().apply {
                arguments = bundleOf(
                    "arg-store-id" to storeId,
                    "arg-store-name" to storeName
                )
            }
        }
    }

    private lateinit var binding: ShopStoryBinding
    private val component: StoreStoryBinder by lazy {
        StoresComponents.getShopStoryComponent()
    }
    override val menuId: Int get() = menuRes
    private val menuRes = MenuIds.only_cart_menu
    override val screenName: String = "ShopStoryFragment"
    override fun onAttach(context: Context) {
        // Injected before super.onAttach so vmf is set before anything reads viewModel, whose
        // factory lambda reads vmf on first access.
        component.bind(this)
        super.onAttach(context)
    }
    private val shopStoryAdapter: StoryAdapter by lazy {
        StoryAdapter()
    }

    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    @Inject
    lateinit var vmf: StoreViewModelFactory

    private val viewModel: StoreViewModel by viewModels {
        vmf
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val cartMenu = menu.findItem(ViewIds.menuCart)
        val menuItem = cartMenu.actionView
        menuItem.setOnClickListener {
            openCart()
        }
        // Observed with the fragment itself as owner. A count of 0 hides the badge; any other
        // count shows it padded to two digits, so 5 becomes "05", 12 stays "12" and 123 stays
        // "123".
        viewModel.cartSummary.observe(this, Observer<CartUpdateModel> { update ->
            if (update.cartCount == 0.toLong()) {
                menuItem.findViewById<View>(ViewIds.tvCartCount)?.apply {
                    gone()
                }
            } else {
                menuItem.findViewById<View>(ViewIds.tvCartCount)?.apply {
                    visible()
                }
                menuItem.findViewById<TextView>(ViewIds.tvCartCount)?.apply {
                    val num = update.cartCount
                    val formatter = DecimalFormat("00")
                    text = formatter.format(num)
                }
            }
        })

        // Runs each time the options menu is created, not when the view is created.
        viewModel.refreshStores()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ShopStoryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Using clear rather than dispose keeps the composite usable, so the click subscription
        // made again in the next onViewCreated can be added. Without this, a recreated view would
        // keep the old subscription alive alongside the new one.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
        observeClicks()
        // setupViews has already set selectedId and searchQuery by the time saveSelection is
        // called.
        loadStory()
    }

    private fun loadStory() {
        // Nothing comes back here; the screen reacts only through the storeResults observer set up
        // in observeState.
        viewModel.saveSelection()
    }

    private fun openCart() {
        launchIntent(
            CartMenuBottomSheet(), requireContext(), extras = null, newTask = false
        )
    }

    /**
     * The lint suppression covers the share message, whose format call passes five arguments.
     */
    @SuppressLint("StringFormatMatches")
    private fun observeClicks() {
        // Type 503 shares the shop and 502 opens the media screen; any other type throws, which
        // ends this subscription.
        shopStoryAdapter.interactions.subscribe { click ->
            when (click.type) {
                503 -> {
                    val nameAndRating = click.entity as ShopNameAndRatingEntity
                    AnalyticsHolder.instance.trackEvent(
                        "Share clicked", mapOf(
                            "Page" to "Shop_Story",
                            "Store id" to nameAndRating.storeId,
                            "Shop Category Type" to nameAndRating.storeType
                        )
                    )
                    // The third argument comes from getEmptyString(). The store subtitle and title
                    // come from the view model's current store, not from the clicked entity.
                    val shopMessage = getString(
                        StringResources.shop_share_message,
                        nameAndRating.storeName,
                        viewModel.getCurrentStore().subtitle,
                        getEmptyString(),
                        nameAndRating.storeId,
                        viewModel.getCurrentStore().title
                    )
                    launchIntent(
                        SocialMediaChooser(shopMessage),
                        requireContext(),
                        null,
                        false
                    )
                }
                502 -> {
                    val data = click.entity as ShopStoryImageAndVideoCarouselEntity
                    val coverList = data.coverList
                    // Opens the media screen with 0 and the carousel's whole cover list.
                    launchIntent(
                        VideoImageScreen(
                            0,
                            coverList
                        ),
                        requireContext(),
                        null,
                        false
                    )
                }
                else -> throw NotImplementedError("un-known click interaction")
            }
        }.addToComposite(disposables)
    }

    private fun observeState() {
        viewModel.storeResults.observe(
            viewLifecycleOwner,
            Observer { res ->
                when (res) {
                    is Result.Progress -> {
                        // While loading, the list is hidden and the bar shown; a Progress with
                        // isLoading false reverses that. Retry stays hidden either way.
                        binding.rvShopStory.visibility =
                            if (res.isLoading) View.GONE else View.VISIBLE
                        binding.pbShopStory.visibility =
                            if (res.isLoading) View.VISIBLE else View.GONE
                        binding.btnRetry.gone()
                    }
                    is Result.Success -> {
                        binding.pbShopStory.gone()
                        binding.rvShopStory.visible()
                        shopStoryAdapter.setItems(res.data)
                        binding.btnRetry.gone()
                    }
                    is Result.Failure -> {
                        // All three views are set before handleError runs, so a failed load leaves
                        // only the retry button visible.
                        binding.pbShopStory.gone()
                        binding.rvShopStory.gone()
                        binding.btnRetry.visible()
                        handleError(res.error)
                    }
                }
            }
        )
    }

    private fun setupViews() {
        // Missing arguments throw here, so the fragment must be built through newInstance or with
        // the same keys.
        viewModel.selectedId = arguments?.getString("arg-store-id")
            ?: throw RuntimeException("storeId not invoked")
        viewModel.searchQuery = arguments?.getString("arg-store-name")
            ?: throw RuntimeException("storeName not invoked")
        binding.cvSearch.setOnClickListener {
            // The event and the search screen both use the id and name just stored on the view
            // model.
            AnalyticsHolder.instance.trackEvent(
                "Search clicked", mapOf(
                    "Page" to "Shop_Story",
                    "Search Type" to "Product",
                    "Store id" to viewModel.selectedId,
                    "Store Name" to viewModel.searchQuery
                )
            )
            launchIntent(
                StoreSearch(
                    viewModel.selectedId,
                    viewModel.searchQuery
                ),
                requireContext(),
                null,
                false
            )
        }

        binding.btnRetry.setOnClickListener {
            // Retry repeats the same saveSelection call as the first load.
            loadStory()
        }

        shopStoryAdapter.attachTo(binding.rvShopStory)
    }

}
