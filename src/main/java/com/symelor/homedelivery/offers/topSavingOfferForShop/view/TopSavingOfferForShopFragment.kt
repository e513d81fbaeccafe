package com.symelor.homedelivery.offers.topSavingOfferForShop.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.freshchat.consumer.sdk.Freshchat
import analytics.AnalyticsHolder
import app.interaction.Interaction
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import app.network.Result
import com.symelor.homedelivery.R
import app.deeplink.ComponentRegistry
import app.homedelivery.offers.di.TopSavingOfferListener
import app.home.viewmodel2.HomeViewModel
import app.home.viewmodel2.HomeViewModelFactory
import com.symelor.homedelivery.offers.topSavingOfferForShop.view.adapter.TopSavingOfferAdapter
import app.nav.auth.Auth
import app.navigation.home.HomeDestination
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import com.symelor.sharedui.adapter.entities.topSavingProductEntities.TopSavingProductUiModel
import app.ui.util.gone
import app.ui.util.visible
import app.ui.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.fragment_offer_home.*

class TopSavingOfferForShopFragment :
    BaseFragment() {
    override val screenName: String get() = "TopSavingOfferForShopFragment"

    override val layoutResId: Int get() = R.layout.fragment_offer_home

    private val offerAdapter: TopSavingOfferAdapter by lazy {
        TopSavingOfferAdapter()
    }

    private val offerRepository: TopSavingOfferListener by lazy {
        ComponentRegistry.getTopSavingForShopComponent()
    }

    lateinit var viewModelFactory: HomeViewModelFactory

    private val viewModel by viewModels<HomeViewModel> { viewModelFactory }

    override val menuId: Int get() = R.menu.explore_tab_menu

    private val menuInflationFlag: Boolean by lazy {
        // Falls back to false when the fragment was created without arguments.
        arguments?.getBoolean("isMenuToBeInflated", false) ?: false
    }

    companion object Factory {
        /**
         * These bundle keys must match the ones read in menuInflationFlag and setupStoreHeader.
         */
        fun newInstance(
            storeId: String,
            storeName: String,
            isMenuToBeInflated: Boolean
        ): TopSavingOfferForShopFragment {
            return TopSavingOfferForShopFragment().apply {
                arguments = bundleOf(
                    "isMenuToBeInflated" to isMenuToBeInflated,
                    "store-id" to storeId,
                    "store-name" to storeName
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStoreHeader()
        setupRecyclerView()
        observeOffers()
        // Filters are reset before the first load so that load uses default filters.
        viewModel.resetFilters()
        reloadOffers()
    }

    override fun onAttach(context: Context) {
        // Inject before super.onAttach so viewModelFactory is set before viewModel is first read
        // in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
        offerRepository.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateOptionsMenu, and with it the chat, cart and notification bindings, only runs
        // when the flag is true.
        setHasOptionsMenu(menuInflationFlag)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // singleOrNull yields null when no item or more than one item has this id, and the chat
        // binding is then skipped.
        bindChatButton(menu.children.singleOrNull { it.itemId == R.id.menuChat }?.actionView)
        bindCartButton(menu.findItem(R.id.menuCart)?.actionView)
        bindNotificationButton(menu.findItem(R.id.menuNotification)?.actionView)
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    private fun setupStoreHeader() {
        // A missing bundle or key both end up as an empty id.
        val storeId = arguments?.getString("store-id", getEmptyString()).orEmpty()
        viewModel.setRequestId(storeId)
        val storeName = arguments?.getString("store-name", getEmptyString()).orEmpty()
        viewModel.setNextPageToken(storeName)
        // The list is cleared before reloading so the refreshed page does not sit under the old
        // items.
        srlOffer.setOnRefreshListener {
            offerAdapter.clearItems()
            reloadOffers()
        }
        inc_error_holder.findViewById<View>(R.id.btnRetry)?.setOnClickListener {
            offerAdapter.clearItems()
            reloadOffers()
        }
        ccStore.visible()
        ccStore.text = viewModel.getStoreName()
        ccStore.isCloseIconVisible = false
        viewModel.reloadOrders()
    }

    private fun reloadOffers() {
        viewModel.setLoadingState(true)
    }

    private fun bindCartButton(view: View?) {
        view ?: return
        view.setOnClickListener {
            AnalyticsHolder.getInstance().logEvent("Explore_cart")
            if (viewModel.isCartEmpty()) {
                CartMenuBottomSheet().launchIntent(getFragmentContext())
            } else {
                Auth().launchIntent(getFragmentContext())
            }
        }
        viewModel.getCountLiveData().observe(this) {
            if (it == 0L) {
                view.findViewById<View>(R.id.tvCartCount)?.gone()
            } else {
                view.findViewById<View>(R.id.tvCartCount)?.visible()
                view.findViewById<TextView>(R.id.tvCartCount)?.text =
                    DecimalFormat("00").format(it)
            }
        }
        viewModel.refreshSummary()
    }

    private val disposables = CompositeDisposable()

    private fun bindChatButton(view: View?) {
        view ?: return
        view.setOnClickListener {
            openSupportChat()
        }
        viewModel.getQuantityLiveData().observe(this, {
            // The value is truncated to Int before the zero check.
            val count = it.toInt()
            if (count == 0) {
                view.findViewById<View>(R.id.tvChatCount)?.gone()
            } else {
                view.findViewById<View>(R.id.tvChatCount)?.visible()
                view.findViewById<TextView>(R.id.tvChatCount)?.text =
                    DecimalFormat("00").format(count)
            }
        })
        viewModel.loadMore()
    }

    private fun bindNotificationButton(view: View?) {
        view ?: return
        view.setOnClickListener {
            if (viewModel.isCartEmpty()) {
                HomeDestination().launchIntent(getFragmentContext())
            } else {
                Auth().launchIntent(getFragmentContext())
            }
        }
        viewModel.getStatusLiveData().observe(this, {
            val status = it.toInt()
            // Any exception while toggling the badge hides it and is logged instead of
            // propagating.
            try {
                view.findViewById<View>(R.id.tvNotification)?.isVisible = status != 0
            } catch (ex: Exception) {
                view.findViewById<View>(R.id.tvNotification)?.gone()
                AnalyticsHolder.getInstance().logException(ex)
            }
        })
        viewModel.setupRequest()
    }

    private fun setupRecyclerView() {
        offerAdapter.attachToRecyclerView(rvOfferHome)
    }

    private fun openSupportChat() {
        if (viewModel.isCartEmpty()) {
            Freshchat.showConversations(getFragmentContext().applicationContext)
        } else {
            Auth().launchIntent(getFragmentContext())
        }
    }

    private fun observeOffers() {
        viewModel.getOrders().observe(this, {
            when (it) {
                is Result.Progress -> {
                    // A Progress with isLoading false leaves every view as it was.
                    if (it.isLoading) {
                        // The pull-to-refresh spinner is stopped because the shimmer takes over as
                        // the loading indicator.
                        srlOffer.isRefreshing = false
                        progressShimmer.visible()
                        inc_error_holder.gone()
                        emptyContent.gone()
                        rvOfferHome.gone()
                    }
                }
                is Result.Success -> {
                    srlOffer.isRefreshing = false
                    progressShimmer.gone()
                    inc_error_holder.gone()
                    // An empty result shows the empty state without replacing the adapter's items.
                    if (it.data.isEmpty()) {
                        emptyContent.visible()
                        rvOfferHome.gone()
                    } else {
                        rvOfferHome.visible()
                        emptyContent.gone()
                        offerAdapter.replaceItems(it.data)
                    }
                }
                is Result.Failure -> {
                    emptyContent.gone()
                    rvOfferHome.gone()
                    srlOffer.isRefreshing = false
                    progressShimmer.gone()
                    // Tapping the error image reloads; the generic error image is set first so
                    // handleError can swap it for the no-internet one.
                    inc_error_holder.findViewById<ImageView>(R.id.ivErrorPlaceHolder)?.let {
                        it.setImageResource(R.drawable.dog_error_holder)
                        it.setOnClickListener {
                            reloadOffers()
                        }
                    }
                    // handleError is called twice with the same error, once for the no-internet
                    // callback and once for the clear-cart callback.
                    handleError(it.error, {
                        inc_error_holder.findViewById<ImageView>(R.id.ivErrorPlaceHolder)
                            ?.setImageResource(R.drawable.no_internet_placeholder)
                        inc_error_holder.findViewById<TextView>(R.id.tvErrorText)
                            ?.setText(R.string.no_internet)
                    })
                    handleError(it.error, onClearCartId = { storeId, productId, clearString ->
                        ClearCartBottomSheet(storeId, productId, clearString).launchIntent(getFragmentContext())
                    })
                    inc_error_holder.visible()
                }
            }
        })
        // Each emission of the adapter's item count requests the next page.
        offerAdapter.getItemCountSubject().subscribe {
            viewModel.loadNextPage()
        }.addToComposite(disposables)
        offerAdapter.getInteractionSubject()
            .subscribe(Consumer<Interaction> { t ->
                when {
                    // Both types go to updateItemQuantity, which receives the type itself; every
                    // other interaction type is ignored.
                    t.type == 3026 || t.type == 3027 -> {
                        // Unchecked cast: an entity of another class throws ClassCastException
                        // here.
                        val product = t.entity as TopSavingProductUiModel
                        if (viewModel.isCartEmpty()) {
                            viewModel.updateItemQuantity(product, t.type)
                        } else {
                            Auth().launchIntent(getFragmentContext())
                        }
                    }
                    else -> {

                    }
                }
            }).addToComposite(disposables)
    }
}
