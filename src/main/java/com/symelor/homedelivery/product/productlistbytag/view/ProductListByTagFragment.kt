/*
 * Shows the products for one tag in a list, with cart and notification badges in the menu, all
 * driven by one BadgesViewModel. newInstance puts the tag and title into the arguments, and
 * onAttach injects the view model factory. onViewCreated then wires the adapter streams into a
 * shared CompositeDisposable, observes cartItems and asks the view model to load the tag. Each
 * Result from cartItems decides which of the shimmer, error holder, empty view or list is visible.
 * Adapter interactions either redraw one row or, when delivery is available, change a cart item;
 * otherwise they open Auth.
 */
package com.symelor.homedelivery.product.productlistbytag.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.network.Result
import app.core.homedelivery.R
import homedelivery.productlist.di.ProductListComponent
import app.homedelivery.badges.viewmodel.BadgesViewModel
import app.homedelivery.badges.viewmodel.BadgesViewModelFactory
import app.deeplink.ComponentRegistry
import app.nav.auth.Auth
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import app.home.Home as HomeDestination
import app.navigation.launch.launch
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import app.scratchcard.model2.SpaceEntity
import com.facebook.shimmer.ShimmerFrameLayout
import com.symelor.data.productlist.DeliveryStoreUiModel
import com.symelor.homedelivery.product.listing.view.adapter.ProductListingAdapter
import com.symelor.sharedui.views.EmptyContentView
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import javax.inject.Inject

class ProductListByTagFragment : BaseFragment() {

    private val fragmentTag = "ProductListByTagFragment"
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * each new RecyclerView in setupViews.
     */
    private val productListAdapter: ProductListingAdapter by lazy {
        ProductListingAdapter()
    }
    /**
     * Holds the adapter subscriptions made in setupViews; onDestroyView calls clear rather than
     * dispose, so the same container accepts new subscriptions when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read lazily from the arguments and throws if the fragment was built without newInstance; the
     * first read happens in onViewCreated.
     */
    private val productListTag: String by lazy {
        arguments?.getString(KEY_PRODUCT_LIST_TAG)
            ?: throw RuntimeException("product list key not found")
    }

    /**
     * Throws the same message as the tag when the title argument is missing; setupViews reads it
     * first through setToolbarTitle.
     */
    private val productListTitle: String by lazy {
        arguments?.getString(KEY_PRODUCT_LIST_TAG_TITLE)
            ?: throw RuntimeException("product list key not found")
    }

    private val layoutId: Int = R.layout.fragment_product_list

    override val menuId: Int = R.menu.explore_tab_menu

    override val layoutResId: Int get() = layoutId


    /**
     * Set by injector.inject in onAttach and read only through the factoryProducer of viewModel.
     */
    @Inject
    lateinit var vmf: BadgesViewModelFactory
    private val injector: ProductListComponent by lazy {
        ComponentRegistry.getProductListByTagComponent()
    }
    /**
     * Scoped to this fragment's own viewModelStore, so the activity does not share it; vmf is used
     * only when viewModel is first accessed.
     */
    private val viewModel: BadgesViewModel by createViewModelLazy(
        BadgesViewModel::class,
        { viewModelStore },
        factoryProducer = { vmf })

    companion object {
        private const val KEY_PRODUCT_LIST_TAG = "key_product_list_tag"
        private const val KEY_PRODUCT_LIST_TAG_TITLE = "key_product_list_tag_title"

        fun newInstance(productListTag: String, title: String): ProductListByTagFragment {
            val fragment = ProductListByTagFragment()
            // Capacity for the two keys below, which the lazy properties read back later.
            val bundle = Bundle(2)
            bundle.putString(KEY_PRODUCT_LIST_TAG, productListTag)
            bundle.putString(KEY_PRODUCT_LIST_TAG_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val screenName: String get() = fragmentTag

    /**
     * Injection must come first: viewModel's factory lambda returns vmf, and reading the
     * lateinit vmf before inject throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        injector.inject(this)
        super.onAttach(context)
    }

    /**
     * Either action view can be null, and the bind methods then return early without setting
     * listeners or observers.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val menuCart = menu.findItem(R.id.menuCart)
        bindCartIcon(menuCart?.actionView)

        val menuNotification = menu.findItem(R.id.menuNotification)
        bindNotificationIcon(menuNotification?.actionView)
    }

    /**
     * Clearing here stops the interaction and scroll subscriptions of the old view, so a recreated
     * view does not get a second set; the LiveData observers end with viewLifecycleOwner on their
     * own.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The adapter is attached and the cartItems observer registered before the load is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeProductState()
        fetchProducts()
    }

    private fun fetchProducts() {
        // The retry button calls the same method without the second argument.
        viewModel.updateTag(productListTag, true)
    }

    private fun bindCartIcon(actionButton: View?) {
        if (actionButton == null) return
        actionButton.setOnClickListener {
            AnalyticsHolder.instance.logEvent("Explore_cart")
            val cartMenuFragment = CartMenuBottomSheet()
            cartMenuFragment.launch(hostContext)
        }

        // A count of 0 hides the badge; otherwise the "00" pattern pads to two digits, so 5 shows
        // as "05" while 123 stays "123".
        viewModel.cartCount.observe(viewLifecycleOwner, Observer { count ->
            if (count == 0L) {
                actionButton.findViewById<View>(R.id.tvCartCount)?.gone()
            } else {
                actionButton.findViewById<View>(R.id.tvCartCount)?.visible()
                actionButton.findViewById<TextView>(R.id.tvCartCount)?.text =
                    DecimalFormat("00").format(count)
            }
        })
        // Called after the observer is registered, so the refreshed count reaches the badge.
        viewModel.refreshCart()
    }

    private fun bindNotificationIcon(actionButton: View?) {
        if (actionButton == null) return
        actionButton.setOnClickListener {
            HomeDestination().launch(hostContext)
        }
        // Unlike the cart badge, this one turns invisible rather than gone at zero, so it keeps
        // its space in the layout.
        viewModel.unreadCount.observe(viewLifecycleOwner, Observer {
            val count = it.toInt()
            try {
                actionButton.findViewById<View>(R.id.tvNotification)?.isInvisible =
                    count == 0
            } catch (e: Exception) {
                actionButton.findViewById<View>(R.id.tvNotification)?.gone()
                AnalyticsHolder.instance.logException(e)
            }
        })

        viewModel.reloadCart()
    }

    /**
     * Maps each Result to visible views. Progress acts only while isLoading is true, so a Progress
     * with isLoading false leaves the views as they were. On Failure, handleError receives a
     * callback that opens ClearCartBottomSheet with the store id, product id and message it
     * supplies.
     */
    private fun observeProductState() {
        viewModel.cartItems.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.isLoading) {
                        requireView().findViewById<View>(R.id.inc_error_holder)
                            .gone()
                        requireView().findViewById<ShimmerFrameLayout>(R.id.progressShimmer)
                            .visible()
                        requireView().findViewById<RecyclerView>(R.id.rvProductList)
                            .gone()
                    }
                }
                is Result.Failure -> {
                    requireView().findViewById<View>(R.id.inc_error_holder)
                        .visible()
                    requireView().findViewById<RecyclerView>(R.id.rvProductList)
                        .gone()
                    requireView().findViewById<ShimmerFrameLayout>(R.id.progressShimmer)
                        .gone()
                    handleError(it.error) { storeId, productId, clearString ->
                        val clearCartBottomSheet =
                            ClearCartBottomSheet(storeId, productId, clearString)
                        clearCartBottomSheet.launch(hostContext)
                    }
                }
                is Result.Success -> {
                    requireView().findViewById<View>(R.id.inc_error_holder)
                        .gone()
                    requireView().findViewById<ShimmerFrameLayout>(R.id.progressShimmer)
                        .gone()
                    if (it.data.isEmpty()) {
                        requireView().findViewById<EmptyContentView>(R.id.emptyView)
                            .visible()
                        requireView().findViewById<RecyclerView>(R.id.rvProductList)
                            .gone()
                    } else {
                        requireView().findViewById<EmptyContentView>(R.id.emptyView)
                            .gone()
                        requireView().findViewById<RecyclerView>(R.id.rvProductList)
                            .visible()
                        // Copied into an ArrayList<Any> so that a SpaceEntity can be appended
                        // without changing the list held by the LiveData.
                        val items = ArrayList<Any>(it.data)
                        // The trailing space is added only when this fragment is hosted by
                        // ProductListByTagActivity.
                        if (hostContext is ProductListByTagActivity) {
                            items.add(SpaceEntity(R.dimen.massive_space))
                        }
                        productListAdapter.refreshItems(items)
                    }
                }
            }
        })
    }

    private fun setupViews() {
        setToolbarTitle(productListTitle)

        val rvProductList = requireView().findViewById<RecyclerView>(R.id.rvProductList)
        productListAdapter.attachToRecyclerView(rvProductList)

        // Interaction type 97 refreshes a single row; 514 and 515 change the cart
        val clickDisposable = productListAdapter.interactions
            .subscribe {
                when (it.type) {
                    97 -> {
                        // For this type the entity carries the adapter position as an Int.
                        productListAdapter.notifyItemChanged(it.entity as Int)
                    }
                    514, 515 -> {
                        // When delivery is unavailable, Auth is launched and the cart is left
                        // unchanged.
                        val isDeliveryAvailable =
                            viewModel.isDeliveryAvailable()
                        if (!isDeliveryAvailable) {
                            val authFragment = Auth()
                            authFragment.launch(hostContext)
                        } else {
                            val item = it.entity as DeliveryStoreUiModel
                            // The interaction type is passed on so the view model can tell the two
                            // cart actions apart.
                            viewModel.updateCartItem(
                                item.storeDetails.id,
                                item.productID,
                                it.type
                            )
                        }
                    }
                }
            }
        clickDisposable.addToComposite(disposables)

        // Every scroll event calls deleteTag with the same tag.
        val requestDisposable = productListAdapter.scrollEvents
            .subscribe {
                viewModel.deleteTag(productListTag)
            }
        requestDisposable.addToComposite(disposables)

        val errorView = requireView().findViewById<View>(R.id.inc_error_holder)
        // If the error holder has no btnRetry, no retry listener is set.
        errorView.findViewById<View>(R.id.btnRetry)?.setOnClickListener {
            viewModel.updateTag(productListTag)
        }
    }
}
