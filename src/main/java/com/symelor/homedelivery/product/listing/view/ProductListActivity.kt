/*
 * Shows a store's product list in a single hosted fragment, with a category chip that opens a
 * category tree sheet, a bottom cart bar and an offer bar above it. The launch arguments, read
 * from the intent, set the title, the fragment's starting store, category and search, and the
 * categories the chip offers. A choice made in the sheet comes back through onCategorySelected and
 * goes to the fragment found by its tag. Two view-model streams drive the screen. productLiveData
 * updates the cart totals and sets amount, isSelected and pageIndex on the view model, and
 * productsLiveData reads those fields to choose which offer bar to show.
 */
package com.symelor.homedelivery.product.listing.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.main.homedelivery.R
import app.ui.bindings.ProductListBinding
import app.deeplink.ComponentRegistry
import app.category.sheet.CategorySelectListener
import app.category.sheet.CategoryTreeSheet
import app.product.viewmodel2.ProductViewModel
import app.product.viewmodel2.ProductViewModelFactory
import app.deeplink.order.ProductList
import app.nav.auth.Auth
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.home.Home as HomeDestination
import app.navigation.launch.launch
import analytics.AnalyticsHolder
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import java.text.DecimalFormat
import javax.inject.Inject

class ProductListActivity : SingleFragmentActivity(), CategorySelectListener {

    /**
     * Set by component.inject in onCreate, so reading viewModel before that throws, because the
     * lateinit is still unset.
     */
    @Inject
    lateinit var vmf: ProductViewModelFactory

    override val screenName: String = "ProductListActivity"

    private val component by lazy { ComponentRegistry.getProductListActivityComponent() }
    private val binding by lazy { ProductListBinding.inflate(layoutInflater) }

    private val menuResId: Int = R.menu.explore_tab_menu

    private val viewModel by viewModels<ProductViewModel> { vmf }
    /**
     * Built once from the intent extras on first use, then shared by the title, the fragment
     * arguments and the category lookups.
     */
    private val screenArgs by lazy { ProductList(intent.extras) }

    /**
     * This is worked out again on every read. A child that is not a List gives an empty list, and
     * elements of other types are dropped, so a child holding [catA, "x"] gives [catA].
     */
    val categories: List<DeliveryStoreCategoryUiModel>
        get() = (screenArgs.child as? List<*>)?.filterIsInstance<DeliveryStoreCategoryUiModel>() ?: emptyList()

    override fun createFragment(extras: Bundle?): BaseFragment {
        return ProductListFragment.newInstance(screenArgs.storeTypeId, screenArgs.categoryId, screenArgs.storeId,screenArgs.isSearchTermExist,screenArgs.searchTerm)
    }

    /**
     * With at least one category the chip follows the caller's flag. With none it stays hidden
     * whatever the flag is.
     */
    fun setChipVisible(visible:Boolean){
        if(categories.isEmpty().not()){
            binding.llChip.isVisible = visible
        } else {
            binding.llChip.gone()
        }

    }

    /**
     * The title changes even when no ProductListFragment is found under the tag. Only the category
     * id is passed on, so the fragment keeps its current store.
     */
    override fun onCategorySelected(storeCategory: DeliveryStoreCategoryUiModel) {
        val fragment = supportFragmentManager.findFragmentByTag("fragment_tag") as? ProductListFragment
        title = storeCategory.displayName
        fragment?.updateStoreAndCategory(categoryId = storeCategory.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so vmf is set before anything during creation can ask for the
        // view model.
        component.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Observers are registered before loadProducts triggers the refresh.
        observeViewModel()
        binding.totalAmountSavedLabel.clBottomCartLabel.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                eventName = "BottomCartButton_Clicked",
                details = mapOf("Page" to "Product_List")
            )
            // The bottom bar opens the cart sheet directly, without the isReady check that the
            // toolbar cart icon makes.
            CartMenuBottomSheet().launch(context)
        }

        // Title from the store type, or the generic label when blank
        if (screenArgs.storeTypeName.isBlank()) {
            setTitle(R.string.product)
        } else {
            title = screenArgs.storeTypeName
        }

        // Setup category chip click listener
        binding.llChip.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                eventName = "CategoryFilter_Clicked",
                details = mapOf("Page" to "Product_List")
            )
            // Categories are read again at click time and not captured when the listener is
            // created.
            showCategoryTree(categories)
        }

        // Hide chip if no categories
        if (categories.isEmpty()) {
            binding.llChip.gone()
        }

        loadProducts()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menu?.let { menuInflater.inflate(menuResId, it) }
        // singleOrNull yields null when there are zero or several matching items, and then nothing
        // is hidden.
        menu?.children?.singleOrNull { it.itemId == R.id.menuChat }?.isVisible = false
        val notificationActionView = menu?.findItem(R.id.menuNotification)?.actionView
        notificationActionView?.setOnClickListener {
            HomeDestination().launch(context)
        }

        val cartActionView = menu?.findItem(R.id.menuCart)?.actionView
        cartActionView?.setOnClickListener {
            AnalyticsHolder.instance.logEvent("Explore_cart")

            // When isReady is false the user is sent to Auth instead of the cart sheet.
            if (viewModel.isReady()) {
                CartMenuBottomSheet().launch(context)
            } else {
                Auth().launch(context)
            }
        }


        // A count of 0 hides the badge. Otherwise DecimalFormat("00") pads to at least two digits,
        // so 5 shows as "05" and 120 stays "120".
        viewModel.productLiveData.observe(this) { cart ->
            if (cart.cartCount == 0L) {
                cartActionView?.findViewById<View>(R.id.tvCartCount)?.gone()
            } else {
                cartActionView?.findViewById<View>(R.id.tvCartCount)?.visible()
                cartActionView?.findViewById<TextView>(R.id.tvCartCount)?.text =
                    DecimalFormat("00").format(cart.cartCount)
            }

        }


        return true
    }

    private fun showCategoryTree(categories: List<DeliveryStoreCategoryUiModel>) {
        val currentFragment =
            supportFragmentManager.findFragmentByTag("fragment_tag") as? ProductListFragment
        // Prefers the category the fragment currently shows, so a pick made earlier in the sheet
        // stays marked, and falls back to the launch argument.
        val selectedCategoryId = currentFragment?.categoryId ?: screenArgs.categoryId

        // The flags are written onto the category objects themselves, and map returns those same
        // objects.
        val preparedCategories = categories.map { parent ->
            parent.isSelected = parent.id == selectedCategoryId
            parent.childCategories.forEach { child ->
                // A child only counts as selected while its parent isn't the selection itself
                child.isSelected = child.id == selectedCategoryId && !parent.isSelected
            }
            // Example: with selection 7, a parent 3 holding child 7 gets child selected and
            // isChildSelected true. A parent 7 holding child 7 is selected itself, and its child
            // is not.
            parent.isChildSelected = parent.childCategories.any { it.isSelected }
            parent
        }

        CategoryTreeSheet
            .newInstance(preparedCategories)
            .show(supportFragmentManager, "BottomSheetCategoryTree")
    }


    private fun loadProducts() {
        viewModel.refresh()
    }

    private fun observeViewModel() {
        viewModel.productLiveData.observe(this) {
            viewModel.amount = it.movAmount
            // True only when there is no distance charge, the cart has items and movAmount is 0.
            // productsLiveData later reads this to show the no-delivery-charge message.
            viewModel.isSelected =
                it.distanceCharge == 0.0 && it.cartCount > 0 && it.movAmount == 0.0
            // Hidden on every update. showFreeDeliveryAnimation is the only place that shows it
            // again.
            binding.lottieFreeDelivery.gone()
            // The counter resets when a minimum is still due on a non-empty cart, or when the cart
            // is empty with no minimum. Otherwise it increments, so the first update of a
            // non-empty cart with movAmount 0 moves pageIndex from 0 to 1, the value
            // showFreeDeliveryAnimation requires.
            if ((it.movAmount > 0.0 && it.cartCount > 0) || (it.cartCount == 0L && it.movAmount == 0.0)) {
                viewModel.pageIndex = 0
                viewModel.setOfflineMode(false)
            } else {
                viewModel.pageIndex += 1
            }
            binding.totalAmountSavedLabel.tvBottomCartAmount.text =
                getString(R.string.rupees) + NumberFormatter.format(it.cartAmount)
            binding.totalAmountSavedLabel.tvBottomCartCount.text =
                getString(R.string.num_of_items, it.cartCount.toInt())
            // The whole cart bar hides for an empty cart.
            binding.totalAmountSavedLabel.clBottomCartLabel.isGone = it.cartCount == 0L
            binding.totalAmountSavedLabel.tvBottomCartTotalSavingAmt.text =
                context.getString(R.string.total_amt_saved, NumberFormatter.format(it.totalSavingAmount))
            binding.totalAmountSavedLabel.relTotalAmtSaved.isGone =
                it.totalSavingAmount == 0.0
            // Calls viewModel.reload after every cart update.
            resetCartState()
        }

        viewModel.productsLiveData.observe(this) { products ->
            when (products) {
                is Result.Progress -> {}
                is Result.Success -> {
                    // Only the first offer is shown. An empty list falls through to the run
                    // branch.
                    val highlightedOffer = products.data.firstOrNull()
                    highlightedOffer?.let {
                        binding.cvAnchoredValueOfferBar.visible()
                        binding.clMovNotMet.gone()

                        // An unlocked offer shows the applied label. A locked one shows the
                        // add-more label with its fulfilment percentage on the progress bar.
                        if (it.unlockStatus) {
                            binding.clValueAppliedLabel.visible()
                            binding.clAddMoreValue.gone()
                            binding.tvValueAppliedTitle.text = it.offerText

                        } else {
                            binding.clValueAppliedLabel.gone()
                            binding.clAddMoreValue.visible()
                            binding.tvAddForValue.text = it.offerText
                            binding.pbValuePercentage.progress = it.offerFulfillmentPercentage
                        }
                    } ?: run {
                        // amount and isSelected here are the values the last productLiveData
                        // update stored. A positive amount asks the user to add that much more.
                        if (viewModel.amount > 0.0) {
                            binding.cvAnchoredValueOfferBar.visible()
                            binding.clValueAppliedLabel.gone()
                            binding.clAddMoreValue.gone()
                            binding.clMovNotMet.visible()
                            binding.tvMovTitle.text = context.getString(
                                R.string.add_more_for_home_delivery,
                                NumberFormatter.format(viewModel.amount)
                            )
                        } else {
                            if (viewModel.isSelected) {
                                binding.cvAnchoredValueOfferBar.visible()
                                binding.clValueAppliedLabel.gone()
                                binding.clAddMoreValue.gone()
                                binding.clMovNotMet.visible()
                                binding.tvMovTitle.text =
                                    context.getString(R.string.no_delivery_charge_for_home_delivery)
                                showFreeDeliveryAnimation()
                            } else {
                                binding.cvAnchoredValueOfferBar.gone()
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    // A failure uses the same fallback as a successful empty offer list.
                    if (viewModel.amount > 0.0) {
                        binding.cvAnchoredValueOfferBar.visible()
                        binding.clValueAppliedLabel.gone()
                        binding.clAddMoreValue.gone()
                        binding.clMovNotMet.visible()
                        binding.tvMovTitle.text = context.getString(
                            R.string.add_more_for_home_delivery,
                            NumberFormatter.format(viewModel.amount)
                        )
                    } else {
                        if (viewModel.isSelected) {
                            binding.cvAnchoredValueOfferBar.visible()
                            binding.clValueAppliedLabel.gone()
                            binding.clAddMoreValue.gone()
                            binding.clMovNotMet.visible()
                            binding.tvMovTitle.text =
                                context.getString(R.string.no_delivery_charge_for_home_delivery)
                            showFreeDeliveryAnimation()
                        } else {
                            binding.cvAnchoredValueOfferBar.gone()
                        }
                    }
                }
            }
        }
    }

    private fun showFreeDeliveryAnimation() {
        // Plays only when pageIndex is exactly 1 and there is no cached data. It also turns
        // offline mode on, which the next reset in observeViewModel turns off again.
        if (viewModel.pageIndex == 1 && !viewModel.hasCachedData()) {
            binding.lottieFreeDelivery.isVisible = viewModel.pageIndex == 1
            viewModel.setOfflineMode(true)

            // Posted to the main looper so the view changes run on the UI thread 3000 ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                // Moves pageIndex from 1 to 2 so later calls hide the animation instead of
                // replaying it, until an update resets pageIndex to 0. If an update changed the
                // value in the meantime, it is left alone.
                if (viewModel.pageIndex == 1) {
                    viewModel.pageIndex += 1
                }
                binding.lottieFreeDelivery.gone()
            }, 3000)
        } else {
            binding.lottieFreeDelivery.gone()
        }
    }

    private fun resetCartState() {
        // Delegates to viewModel.reload. This runs on each productLiveData emission.
        viewModel.reload()
    }
}
