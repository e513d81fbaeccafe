/*
 * Shows the recently ordered products in a RecyclerView and links the toolbar badges for chat,
 * cart and notifications to a shared CartViewModel. The injection in onAttach supplies the factory
 * that the viewModels delegate needs, so the view model is only touched after that. onViewCreated
 * attaches the adapter and its interaction stream, then observes the items result to switch
 * between shimmer, error, empty and list views, then asks for data. Each menu action view gets a
 * click handler and a badge observer tied to the fragment's lifecycle. Adapter subscriptions are
 * held in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.symelor.homedelivery.product.recentlyOrderedProducts.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.iterator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import analytics.AnalyticsHolder
import app.network.Result
import app.extensions.addTo
import app.modules.homedelivery.R
import app.homedelivery.di2.RecentlyOrderedBinder
import app.cart.viewmodel4.CartViewModel
import app.cart.viewmodel4.ViewModelFactory
import app.deeplink.ComponentRegistry
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.home.Home as HomeDestination
import app.navigation.launch.launchIntent
import app.ui.base.BaseFragment
import app.scratchcard.model2.SpaceEntity
import app.ui.util.gone
import app.ui.util.visible
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.data.productlist.DeliveryStoreUiModel
import com.symelor.homedelivery.product.listing.view.adapter.ProductListingAdapter
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import javax.inject.Inject

class RecentlyOrderedProductsFragment : BaseFragment() {

    override val logTag = "RecentlyOrderedProductsFragment"
    override val layoutResId = R.layout.fragment_product_list
    override val menuId = R.menu.explore_tab_menu

    /**
     * Lazy and held by the fragment, so the same adapter instance outlives view recreation and is
     * reattached to each new RecyclerView in setupProductList.
     */
    private val productListingAdapter by lazy { ProductListingAdapter() }
    private val disposables = CompositeDisposable()


    private val injector: RecentlyOrderedBinder by lazy {
        ComponentRegistry.getRecentlyOrderedProductsComponent()
    }

    @Inject
    lateinit var vmf: ViewModelFactory
    /**
     * The factory is read lazily on first access, so vmf has to be injected in onAttach before
     * anything touches viewModel.
     */
    private val viewModel: CartViewModel by viewModels { vmf }

    companion object {
        fun newInstance() = RecentlyOrderedProductsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupProductList() //bind product list data
        observeProductState() //observe change in product state
        // setSyncEnabled is the same call the retry button makes, and it runs only after
        // observeProductState has registered its observer.
        refreshProducts()
    }

    private fun refreshProducts() {
        viewModel.setSyncEnabled()
    }


    override fun onAttach(context: Context) {
        // Binding runs before super.onAttach, ahead of every later callback that reads viewModel.
        injector.bind(this)
        super.onAttach(context)
    }

    private fun showFreshchatConversations() {
        Freshchat.showConversations(requireContext().applicationContext)
    }


    private fun bindCartButton(view: View?) {
        view ?: return
        view.setOnClickListener {
            AnalyticsHolder.instance.logEvent("Explore_cart")
            CartMenuBottomSheet().launchIntent(requireContext())
        }

        // onCreateOptionsMenu can run more than once, so old observers are removed first and each
        // LiveData keeps one badge observer, tied to the fragment rather than to its view
        // lifecycle.
        viewModel.latestId.removeObservers(this)
        // A count of 0 hides the badge. Any other count is padded to two digits by
        // DecimalFormat("00"), so 5 shows as 05 and 123 stays 123.
        viewModel.latestId.observe(this, Observer { count ->
            if (count == 0L) {
                view.findViewById<View?>(R.id.tvCartCount)?.gone()
            } else {
                view.findViewById<View?>(R.id.tvCartCount)?.visible()
                view.findViewById<TextView?>(R.id.tvCartCount)?.text = DecimalFormat("00").format(count)
            }
        })
        viewModel.refresh()
    }


    private fun bindChatButton(view: View?) {
        view ?: return
        view.setOnClickListener {
            showFreshchatConversations()
        }

        viewModel.itemCount.removeObservers(this)
        viewModel.itemCount.observe(this, Observer { itemCount ->
            if (itemCount == 0) {
                view.findViewById<View?>(R.id.tvChatCount)?.gone()
            } else {
                view.findViewById<View?>(R.id.tvChatCount)?.visible()
                view.findViewById<TextView?>(R.id.tvChatCount)?.text = DecimalFormat("00").format(itemCount)
            }
        })

        viewModel.retry()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // singleOrNull gives null when no item, or more than one item, has menuChat, and
        // bindChatButton then returns without binding anything.
        val menuChat = menu.iterator().asSequence().singleOrNull {
            it.itemId == R.id.menuChat
        }
        bindChatButton(menuChat?.actionView)

        val menuCart = menu.findItem(R.id.menuCart)
        bindCartButton(menuCart?.actionView)

        val menuNotification = menu.findItem(R.id.menuNotification)
        bindNotificationButton(menuNotification?.actionView)
    }


    private fun observeProductState() {
        viewModel.items.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // A Progress with isLoading false changes nothing and leaves the views as they
                    // were.
                    if (result.isLoading) {
                        requireView().findViewById<View>(R.id.inc_error_holder).gone()
                        requireView().findViewById<View>(R.id.progressShimmer).visible()
                        requireView().findViewById<View>(R.id.rvProductList).gone()
                    }
                }
                is Result.Failure -> {
                    requireView().findViewById<View>(R.id.inc_error_holder).visible()
                    requireView().findViewById<View>(R.id.rvProductList).gone()
                    requireView().findViewById<View>(R.id.progressShimmer).gone()
                    showError(result.error)
                }
                is Result.Success -> {
                    requireView().findViewById<View>(R.id.inc_error_holder).gone()
                    requireView().findViewById<View>(R.id.progressShimmer).gone()
                    val items = result.data
                    if (items.isEmpty()) {
                        requireView().findViewById<View>(R.id.emptyView).visible()
                        requireView().findViewById<View>(R.id.rvProductList).gone()
                    } else {
                        requireView().findViewById<View>(R.id.emptyView).gone()
                        requireView().findViewById<View>(R.id.rvProductList).visible()
                        // The items are copied into an ArrayList<Any> so a SpaceEntity can be
                        // added after the products. The spacer is only added when the host is
                        // RecentlyOrderedProductsActivity.
                        val list = ArrayList<Any>(items)
                        if (requireContext() is RecentlyOrderedProductsActivity) {
                            val massiveSpace = SpaceEntity(R.dimen.massive_space)
                            list.add(massiveSpace)
                        }
                        productListingAdapter.refreshItems(list)
                    }
                }
            }
        })
    }

    private fun setupProductList() {
        viewModel.signOut()
        setToolbarTitle(R.string.recently_ordered_products)
        productListingAdapter.run {
            attachToRecyclerView(requireView().findViewById(R.id.rvProductList))
            // Type 97 carries an adapter position as an Int, and that row is redrawn. Types 514
            // and 515 carry a DeliveryStoreUiModel, and the type itself is passed on to
            // addItemToCart. Other types are ignored.
            interactions.subscribe {
                when {
                    it.type == 97 -> {
                        productListingAdapter.notifyItemChanged(it.entity as Int)
                    }
                    it.type == 514 || it.type == 515 -> {
                        val deliveryStore = it.entity as DeliveryStoreUiModel
                        viewModel.addItemToCart(deliveryStore.storeDetails.id, deliveryStore.productID, it.type)
                    }
                }
            }.addTo(disposables)

            // The retry button is looked up as nullable, so a layout without it leaves retry
            // unbound.
            requireView().findViewById<View>(R.id.inc_error_holder).findViewById<View?>(R.id.btnRetry)?.setOnClickListener {
                viewModel.setSyncEnabled()
            }
        }
    }

    private fun bindNotificationButton(view: View?) {
        view ?: return
        view.setOnClickListener {
            HomeDestination().launchIntent(requireContext())
        }
        viewModel.total.removeObservers(this)
        viewModel.total.observe(this, Observer { total ->
            try {
                view.findViewById<View?>(R.id.tvNotification)?.run {
                    // isInvisible keeps the badge's space in the layout. The catch path uses gone
                    // instead, after logging the exception.
                    isInvisible = total == 0
                }
            } catch (ex: Exception) {
                view.findViewById<View?>(R.id.tvNotification)?.gone()
                AnalyticsHolder.instance.logException(ex)
            }
        })
        viewModel.fetchNotificationCount()
    }

    override fun onDestroyView() {
        // clear disposes the interaction subscription but leaves the CompositeDisposable usable,
        // so setupProductList can add a new one when the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }
}
