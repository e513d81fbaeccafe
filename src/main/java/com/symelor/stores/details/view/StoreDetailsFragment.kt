/*
 * Runs a store front screen: a collapsing header with a cover pager, a RecyclerView of store
 * sections from StoreDetailsAdapter, an offer bar and a bottom cart label. CartViewModel's
 * LiveData streams feed observeViewModel, which switches between loading, error and content views
 * and fills both adapters; taps come back through the adapters' clickSubject streams into
 * observeClicks, which logs analytics and then opens screens or calls the view model.
 * onViewCreated fixes the order: views and adapters, then observers and the first load, then click
 * subscriptions. While the fragment is resumed, a main-thread handler reruns refreshDetails every
 * second.
 */
package com.symelor.stores.details.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString as emptyString
import app.extensions.orFalse
import app.extensions.toastDebug
import util.handler.HandlerTask
import util.handler.ActiveCheck as TimerItem
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.core.utils.NumberFormatter
import com.symelor.core.utils.copyToClipboard
import com.symelor.core.utils.dialPhoneNumber
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import com.symelor.data.downtime.InitialTabScratchCardInfo
import com.symelor.data.offer2.Offer
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import com.symelor.data.store.model2.StoreDetailCategory
import com.symelor.data.store.model4.Review
import app.nav.auth.Auth
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet as ClearCartDialog
import app.feedback.FeedBackBottomSheet as FeedbackBottomSheet
import app.home.Home as HomeScreen
import app.navigation.launch.launchIntent
import app.home.Home
import app.deeplink.order.OfferHome
import app.deeplink.order.PopularProductList
import app.deeplink.order.ProductVariant as ProductDetails
import app.deeplink.order.SyviRia
import app.deeplink.order.ProductList
import app.deeplink.order.RepeatOrder
import app.deeplink.order.SocialMediaChooser
import app.deeplink.order.SpecialOffer
import app.deeplink.order.TopSavingOfferForSHop
import app.navigation.destinations.ReferAndEarnHome
import app.navigation.stores.AllReviews
import app.navigation.stores.ShopStory
import app.navigation.stores.StoreSearch
import app.navigation.stores.VideoImageScreen
import app.webview.WebViewContainer
import app.scratchcard.model2.LoadMoreEntity
import e.h.m.m.e.coupon.CouponOfferListUiModel
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel
import app.initialtab.popular.InitialTabPopularProductUiModel
import home.section.previousorder.PreviousOrderProductUiModel
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.hasData
import app.ui.util.changeColor as tintDrawable
import app.ui.util.changeColor as tintImageView
import app.ui.util.visible
import com.symelor.stores.R
import app.store.binding.FragmentStoreDetailsBinding
import app.store.detail.HeaderEntity
import app.di.location.StoreDetailsInjector
import com.symelor.stores.details.view.adapters.ImageVideoAdapter
import com.symelor.stores.details.view.adapters.StoreDetailsAdapter
import com.symelor.stores.details.view.dialog.CouponViewBottomSheet
import com.symelor.stores.details.view.dialog.PickupOnlyAllowedDialog
import com.symelor.stores.details.view.dialog.RequestAddressChangeDialog
import com.symelor.stores.details.view.dialog.RequestAddressChangeDialogInteractions
import com.symelor.stores.details.view.dialog.SpendOfferViewBottomSheet
import e.h.n.n.viewmodel.CartViewModel
import e.h.n.n.viewmodel.CartViewModelFactory
import app.routing2.StoreOffersNavigator
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import javax.inject.Inject

class StoreDetailsFragment : BaseFragment(), RequestAddressChangeDialogInteractions, HandlerTask {

    /**
     * True while the header shows its collapsed look; setupAppBarListener reads it so
     * applyCollapsedState runs only when the state flips, not on every offset change.
     */
    private var collapsed: Boolean = false
    /**
     * Set in onCreateOptionsMenu; until then the tint helpers skip the cart icon, because their
     * lookups go through this nullable menu.
     */
    private var menu: Menu? = null

    companion object {

        /**
         * Bundle keys shared by newInstance and the lazy argument readers below; a key renamed in
         * one place must be renamed in the other.
         */
        private const val STORE_ID_ARG = "key-store-id"
        private const val STOR_NAME_ARG = "key-store-name"
        private const val STOR_IS_ON_ARG = "key-store-is-on"
        private const val STORE_FROM_NOTIFICATION_ARG = "key-store-from-notification"

        /**
         * Packs the four values into arguments, which Android keeps across fragment recreation;
         * isFromNotification throws if the fragment was built without them.
         */
        fun newInstance(
            storeId: String,
            storeName: String,
            isStoreOn: Boolean,
            fromNotification: Boolean
        ) = StoreDetailsFragment().apply {
            arguments = bundleOf(
                STORE_ID_ARG to storeId,
                STOR_NAME_ARG to storeName,
                STORE_FROM_NOTIFICATION_ARG to fromNotification,
                STOR_IS_ON_ARG to isStoreOn
            )
        }
    }

    override val screenName: String = "StoreDetailsFragment"

    @Inject
    lateinit var viewModelFactory: CartViewModelFactory

    @Inject
    lateinit var scheduler: SchedulerProvider

    private val injector: StoreDetailsInjector by lazy { StoreDetailsInjector.create() }

    /**
     * The viewModels delegate reads viewModelFactory on first access, so viewModel must not be
     * touched before onAttach has run the injector.
     */
    private val viewModel: CartViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentStoreDetailsBinding
    private lateinit var detailsAdapter: StoreDetailsAdapter

    /**
     * Falls back to an empty string when the arguments or the key are missing; setupData rejects a
     * blank id.
     */
    private val storeId: String by lazy { arguments?.getString(STORE_ID_ARG, emptyString()).orEmpty() }
    private val storeName: String by lazy { arguments?.getString(STOR_NAME_ARG, emptyString()).orEmpty() }
    private val isStoreOn: Boolean by lazy { (arguments?.getBoolean(STOR_IS_ON_ARG, false)).orFalse() }
    /**
     * getBoolean already returns false for an absent key, so the exception fires only when
     * arguments itself is null.
     */
    private val isFromNotification: Boolean by lazy {
        arguments?.getBoolean(STORE_FROM_NOTIFICATION_ARG) ?: throw RuntimeException("newInstance method not invoked")
    }
    /**
     * Created on first use with the YouTube API key string; its item count also picks the toolbar
     * tint colours in tintToolbarByCart.
     */
    private val coverAdp: ImageVideoAdapter by lazy { ImageVideoAdapter(getString(R.string.youtube_api_key)) }

    /**
     * Holds the click subscriptions and is also handed to StoreDetailsAdapter; onDestroyView only
     * clears it, and a cleared CompositeDisposable still accepts the subscriptions added by the
     * next onViewCreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Bound to the main looper, so refreshDetails always runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Expose the handler and runnable through the HandlerTask interface; onResume and onPause pass
     * this fragment to HandlerTask.HandlerTasks start and stop.
     */
    override fun getHandler(): Handler = handler

    override fun getRunnable(): Runnable = runnable

    /**
     * Each run refreshes the list and then reposts itself 1000 ms later, so once posted it repeats
     * every second until it is removed from handler.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            refreshDetails()
            // Repeat this the same runnable code block again another time
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Full reload: loads the store with refreshPage set, then calls reload and refreshCart. It
     * runs on first setup, after a successful refresh, on retry and for request code 935.
     */
    private fun loadData() {
        viewModel.loadStore(
            storeId = storeId,
            shopOn = isStoreOn,
            fromNotification = isFromNotification,
            refreshPage = true
        )
        viewModel.reload()
        viewModel.refreshCart()
    }

    /**
     * Called after each customer update; it only resets view model state and changes no view.
     */
    private fun updateBottomCart() {
        viewModel.resetState()
    }

    /**
     * handleError gets a block that sets the no-internet image and text on the error placeholder;
     * the content card is then hidden and the error holder shown, where btnRetry calls loadData.
     */
    private fun showLoadError(throwable: Throwable) {
        handleError(throwable = throwable, errorBlock = {
            binding.incErrorHolder.ivErrorPlaceHolder.setImageResource(R.drawable.no_internet_placeholder)
            binding.incErrorHolder.tvErrorText.setText(R.string.no_internet)
        })
        hideLoading()
        binding.cvParent.gone()
        binding.incErrorHolder.root.visible()
    }

    /**
     * Precondition: storeId must be non-blank, or this throws before any observer is registered;
     * the observers go on before loadData starts the requests.
     */
    private fun setupData() {
        if (storeId.isBlank()) {
            throw IllegalStateException("store-id not in argument")
        }
        observeViewModel()
        loadData()
    }

    /**
     * Binds each view model stream to the views with viewLifecycleOwner, so the observers stop
     * when the view is destroyed and are added afresh on the next onViewCreated.
     */
    @SuppressLint("StringFormatMatches")
    private fun observeViewModel() {
        // Progress shows the loader and hides the error holder while loading; Failure shows the
        // load error.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    showLoading()
                    if (it.isLoading) {
                        binding.incErrorHolder.root.gone()
                    }
                }
                is Result.Success -> {
                    hideLoading()
                    // A successful refresh starts a full load again through loadData.
                    loadData()
                    binding.cvParent.visible()
                    "new address successfully".toastDebug(context)
                }
                is Result.Failure -> {
                    showLoadError(it.error)
                    "address switch failed".toastDebug(context)
                }
            }
        }
        viewModel.storeLiveData.observe(viewLifecycleOwner) { }
        // Progress shows the loader, Success fills the header, covers and sections, and Failure
        // goes to handleError, whose extra block opens ClearCartDialog with the retailer id,
        // product id and clear flag it receives.
        viewModel.cartLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    showLoading()
                    if (it.isLoading) {
                        binding.incErrorHolder.root.gone()
                    }
                }
                is Result.Success -> {
                    // Header values come from viewModel.cartSummary, while the section list below
                    // comes from the emitted data.
                    val store = viewModel.cartSummary

                    binding.ctlStoreDetail.title = store.storeName

                    // No covers hides the pager; one cover shows the pager but hides both
                    // indicators; two or more show all three. Example: with 1 cover, size <= 1
                    // holds, so indicator and indicatorView are GONE.
                    binding.vpStoreCover.visibility =
                        if (store.storeCovers.isEmpty()) View.GONE else View.VISIBLE
                    coverAdp.replaceItems(store.storeCovers)
                    binding.indicator.visibility =
                        if (store.storeCovers.size <= 1) View.GONE else View.VISIBLE
                    binding.indicatorView.visibility =
                        if (store.storeCovers.size <= 1) View.GONE else View.VISIBLE
                    // With no covers the header switches at once to its collapsed look, since
                    // there is no image to scroll past, and the toolbar gets the primary colour.
                    applyCollapsedState(store.storeCovers.isEmpty())
                    if (store.storeCovers.isEmpty()) {
                        binding.tbStoreDetail.setBackgroundColor(
                            ContextCompat.getColor(
                                hostContext,
                                R.color.colorPrimary
                            )
                        )
                    }

                    // The emitted list replaces every section; setupRecyclerScroll, the browse
                    // button and refreshDetails all search this list by item type.
                    detailsAdapter.replaceData(it.data)

                    hideLoading()
                    binding.cvParent.visible()
                    binding.rvStoreDetails.visible()
                }
                is Result.Failure -> handleError(throwable = it.error, unloggableErrorBlock = { retailerId, productId, clear ->
                    ClearCartDialog(retailerId, productId, clear).launchIntent(hostContext)
                })
            }
        }
        // Drives the anchored offer bar from the first emitted item only. Unlocked shows the
        // applied label with offerText; locked shows the add-more label with offerText and a
        // progress bar at offerFulfillmentPercentage. With no item, the fallback below uses amount
        // and isFreeDelivery from the last customer update.
        viewModel.productsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    val dataList = it.data.firstOrNull()
                    if (dataList != null) {
                        binding.cvAnchoredValueOfferBar.visible()
                        binding.clMovNotMet.gone()
                        if (dataList.unlockStatus) {
                            binding.clValueAppliedLabel.visible()
                            binding.clAddMoreValueLabel.gone()
                            binding.tvValueAppliedTitle.text = dataList.offerText
                        } else {
                            binding.clValueAppliedLabel.gone()
                            binding.clAddMoreValueLabel.visible()
                            binding.tvAddForValue.text = dataList.offerText
                            binding.pbValuePercentage.progress = dataList.offerFulfillmentPercentage
                        }
                    } else {
                        // A remaining minimum amount wins over free delivery. Example: amount 50.0
                        // shows add_more_for_home_delivery with 50 formatted; amount 0.0 with
                        // isFreeDelivery true shows the no-charge text and may play the animation;
                        // otherwise the bar hides.
                        if (viewModel.amount > 0.0) {
                            binding.cvAnchoredValueOfferBar.visible()
                            binding.clValueAppliedLabel.gone()
                            binding.clAddMoreValueLabel.gone()
                            binding.clMovNotMet.visible()
                            binding.tvMovTitle.text = hostContext.getString(
                                R.string.add_more_for_home_delivery,
                                NumberFormatter.format(viewModel.amount)
                            )
                        } else if (viewModel.isFreeDelivery) {
                            binding.cvAnchoredValueOfferBar.visible()
                            binding.clValueAppliedLabel.gone()
                            binding.clAddMoreValueLabel.gone()
                            binding.clMovNotMet.visible()
                            binding.tvMovTitle.text =
                                hostContext.getString(R.string.no_delivery_charge_for_home_delivery)
                            showFreeDeliveryAnimation()
                        } else {
                            binding.cvAnchoredValueOfferBar.gone()
                        }
                    }
                }
                is Result.Progress -> { }
                is Result.Failure -> {
                    // Failure falls back the same way as an empty result, so the bar still
                    // reflects the last customer update.
                    if (viewModel.amount > 0.0) {
                        binding.cvAnchoredValueOfferBar.visible()
                        binding.clValueAppliedLabel.gone()
                        binding.clAddMoreValueLabel.gone()
                        binding.clMovNotMet.visible()
                        binding.tvMovTitle.text = hostContext.getString(
                            R.string.add_more_for_home_delivery,
                            NumberFormatter.format(viewModel.amount)
                        )
                    } else if (viewModel.isFreeDelivery) {
                        binding.cvAnchoredValueOfferBar.visible()
                        binding.clValueAppliedLabel.gone()
                        binding.clAddMoreValueLabel.gone()
                        binding.clMovNotMet.visible()
                        binding.tvMovTitle.text =
                            hostContext.getString(R.string.no_delivery_charge_for_home_delivery)
                        showFreeDeliveryAnimation()
                    } else {
                        binding.cvAnchoredValueOfferBar.gone()
                    }
                }
            }
        }
        // Each customer update sets amount and isFreeDelivery, which the offer bar reads, and
        // moves count, which gates the free delivery animation.
        viewModel.customerLiveData.observe(viewLifecycleOwner) {
            viewModel.amount = it.movAmount
            binding.totalAmtSavedLabel.tvBottomCartAmount.text =
                getString(R.string.rupees) + NumberFormatter.format(it.cartAmount)
            // Free delivery needs no distance charge, a non-empty cart and no amount left to reach
            // the minimum: 0.0, 3 and 0.0 give true, while any distance charge gives false.
            viewModel.isFreeDelivery =
                it.distanceCharge == 0.0 && it.cartCount > 0L && it.movAmount == 0.0

            // Hidden on every update; only showFreeDeliveryAnimation turns it back on.
            binding.lottieFreeDelivery.gone()
            // count restarts at 0 and the animation is armed again when the cart has items but
            // still needs amount, or when the cart is empty with nothing needed; any other update
            // adds 1. Example: cart 2 with movAmount 30, then cart 3 with movAmount 0, give count
            // 0 then 1, so the animation can play once.
            if ((it.movAmount > 0.0 && it.cartCount > 0L)
                || (it.cartCount == 0L && it.movAmount == 0.0)
            ) {
                viewModel.count = 0
                viewModel.freeDeliveryAnimShown = false
            } else {
                viewModel.count++
            }

            // cartCount is a Long and is converted to Int for the num_of_items format.
            binding.totalAmtSavedLabel.tvBottomCartCount.text =
                getString(R.string.num_of_items, it.cartCount.toInt())
            binding.totalAmtSavedLabel.tvBottomCartTotalSavingAmt.text =
                getString(R.string.total_amt_saved, NumberFormatter.format(it.totalSavingAmount))
            // The savings row hides only when total savings are exactly 0.0; the cart label hides
            // when cartCount is 0.
            binding.totalAmtSavedLabel.relTotalAmtSaved.visibility =
                if (it.totalSavingAmount == 0.0) View.GONE else View.VISIBLE
            binding.totalAmtSavedLabel.clBottomCartLabel.visibility =
                if (it.cartCount == 0L) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            updateBottomCart()
        }
        // A successful result stores variantId, which later fills the shop share message.
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    viewModel.variantId = it.data
                }
                is Result.Failure -> showError(it.error)
                is Result.Progress -> { }
            }
        }
        // Either way a share chooser opens with the shop_share_message text; a success adds the
        // image path from the result, while a failure shares the text alone.
        viewModel.imageLiveData.observe(viewLifecycleOwner) { outCome ->
            when (outCome) {
                is Result.Success -> {
                    val shareMessage = getString(
                        R.string.shop_share_message, storeName,
                        viewModel.store.subtitle, viewModel.variantId,
                        storeId, viewModel.store.title
                    )
                    val path = outCome.data.toString()
                    SocialMediaChooser(
                        shareText = shareMessage,
                        imagePathInString = path
                    ).launchIntent(hostContext)
                }
                is Result.Progress -> { }
                is Result.Failure -> {
                    val shareMessage = getString(
                        R.string.shop_share_message, storeName,
                        viewModel.store.subtitle, viewModel.variantId,
                        storeId, viewModel.store.title
                    )
                    SocialMediaChooser(shareText = shareMessage).launchIntent(hostContext)
                }
            }
        }
    }

    /**
     * Switches the header look: collapsed clears the translucent status bar, shows the store name
     * and tints the icons white; expanded makes the status bar translucent, clears the title and
     * tints by whether covers exist.
     */
    private fun applyCollapsedState(collapsed: Boolean) {
        this.collapsed = collapsed
        setStatusBarTransparent(collapsed)
        if (this.collapsed) {
            binding.tbStoreDetail.title = viewModel.cartSummary.storeName
            tintToolbarWhite()
        } else {
            binding.tbStoreDetail.title = emptyString()
            tintToolbarByCart()
        }
    }

    /**
     * While expanded the window status bar is translucent so content can sit beneath it;
     * collapsing clears the flag.
     */
    private fun setStatusBarTransparent(collapsed: Boolean) {
        requireActivity().window.let {
            if (collapsed) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            } else {
                it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    /**
     * White back arrow and white cart icon, with ivImgBack hidden; the menu lookups do nothing
     * while menu is null.
     */
    private fun tintToolbarWhite() {
        val drawable = ContextCompat.getDrawable(hostContext, R.drawable.ic_back_arrow)
        drawable?.let {
            it.tintDrawable(hostContext, R.color.white)
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(it)
        }
        menu?.findItem(R.id.menuCart)?.actionView?.findViewById<AppCompatImageView>(R.id.ivImg)
            ?.let {
                it.tintImageView(R.color.white)
            }
        menu?.findItem(R.id.menuCart)?.actionView?.findViewById<View>(R.id.ivImgBack)
            ?.let {
                it.gone()
            }
    }

    /**
     * With no cover items the back arrow and cart icon turn black and ivImgBack shows; with at
     * least one cover they turn white and ivImgBack hides.
     */
    private fun tintToolbarByCart() {
        val drawable = ContextCompat.getDrawable(hostContext, R.drawable.ic_back_arrow)
        drawable?.let {
            val color = if (coverAdp.itemCount == 0) {
                R.color.black
            } else {
                R.color.white
            }
            it.tintDrawable(hostContext, color)
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(it)
        }
        menu?.findItem(R.id.menuCart)?.actionView?.findViewById<AppCompatImageView>(R.id.ivImg)
            ?.let {
                val color = if (coverAdp.itemCount == 0) {
                    R.color.black
                } else {
                    R.color.white
                }
                it.tintImageView(color)
            }
        menu?.findItem(R.id.menuCart)?.actionView?.findViewById<View>(R.id.ivImgBack)
            ?.let {
                it.isVisible = coverAdp.itemCount == 0
            }
    }

    /**
     * AppBarLayout reports an offset from 0 when fully expanded down to -totalScrollRange when
     * collapsed, so maxOffset is the part of the range still showing.
     */
    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, offset: Int ->
            val totalScrollRange = appBarLayout?.totalScrollRange ?: 0
            val maxOffset: Int = (totalScrollRange + offset)
            when {
                // Half the range is the switch point, and the first branch wins at exactly half.
                // Example: range 400 and offset -250 give 150, not above 200, so collapsed; offset
                // -100 gives 300, so expanded. The collapsed flag stops repeat calls while the
                // header keeps moving.
                maxOffset <= (totalScrollRange / 2) -> {
                    if (!collapsed) {
                        applyCollapsedState(true)
                    }
                }
                maxOffset >= (totalScrollRange / 2) -> {
                    if (collapsed) {
                        applyCollapsedState(false)
                    }
                }
            }
        })
    }

    /**
     * A null action view means the cart item has no custom view, so no listener is set.
     */
    private fun setupCartButton(actionView: View?) {
        if (actionView == null) {
            return
        }
        // Logs the tap, then opens CartMenuBottomSheet when viewModel.hasItems() is true and Auth
        // otherwise.
        actionView.setOnClickListener {
            // analytics
            AnalyticsHolder.instance.logFirebaseEvent("Explore_cart", Bundle())
            AnalyticsHolder.instance.logCleverTapEvent(
                "Cart clicked",
                mapOf(
                    "Page" to "Shop_Front",
                    "Click Area" to "Top Toolbar",
                    "Store id" to storeId,
                    "Shop Category Type" to viewModel.cartSummary.storeType
                )
            )
            if (viewModel.hasItems()) {
                CartMenuBottomSheet().launchIntent(hostContext)
            } else {
                Auth().launchIntent(hostContext)
            }
        }
        viewModel.customerLiveData.observe(this) { }
    }

    /**
     * The toolbar becomes the activity's action bar here, so the setHomeAsUpIndicator calls
     * elsewhere act on it; the collapsing layout's own title is off, and applyCollapsedState sets
     * titles on the toolbar instead.
     */
    private fun setupToolbar() {
        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(binding.tbStoreDetail)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
        binding.ctlStoreDetail.isTitleEnabled = false
        binding.ctlStoreDetail.setContentScrimColor(
            ContextCompat.getColor(
                hostContext,
                R.color.colorPrimary
            )
        )
    }

    /**
     * Runs only when scrolling stops. The browse button stays visible while the first
     * StoreDetailCategory row is still below the last visible row: category at 5 with last visible
     * 3 shows it, last visible 6 hides it. With no category row the visibility is left as it is.
     */
    private fun setupRecyclerScroll() {
        binding.rvStoreDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var browseCategoryPosition = -1
                    if (detailsAdapter.hasData()) {
                        browseCategoryPosition = detailsAdapter.items!!
                            .indexOfFirst { it is StoreDetailCategory }
                    }

                    val layoutManager = binding.rvStoreDetails.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    if (browseCategoryPosition != -1) {
                        binding.btnBrowse.visibility =
                            if (lastVisibleItemPosition < browseCategoryPosition) View.VISIBLE else View.GONE
                    }
                }
            }
        })
    }

    /**
     * Creates detailsAdapter, which every later step in onViewCreated relies on, and wires the
     * fixed click listeners.
     */
    private fun setupViews() {
        detailsAdapter = StoreDetailsAdapter(scheduler, disposables)
        binding.rvStoreDetails.adapter = detailsAdapter
        binding.btnBrowse.setOnClickListener {
            // analytics
            AnalyticsHolder.instance.logCleverTapEvent(
                "ShopFrontBrowse_Clicked",
                mapOf(
                    "Page" to "Shop_Front",
                    "Store id" to storeId,
                    "Shop Category Type" to viewModel.cartSummary.storeType
                )
            )

            // Scrolls to the first StoreDetailCategory row, and SNAP_TO_START lands it at the top
            // of the list; nothing happens if the list has no such row.
            var browseCategoryPosition = -1
            if (detailsAdapter.hasData()) {
                browseCategoryPosition = detailsAdapter.items!!
                    .indexOfFirst { it is StoreDetailCategory }
            }
            if (browseCategoryPosition != -1) {
                val smoothScroller: RecyclerView.SmoothScroller =
                    object : LinearSmoothScroller(context) {
                        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                    }
                smoothScroller.targetPosition = browseCategoryPosition
                binding.rvStoreDetails.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }

        binding.cvSearch.setOnClickListener {
            // analytics
            AnalyticsHolder.instance.logCleverTapEvent(
                "Search clicked",
                mapOf(
                    "Page" to "Shop_Front",
                    "Search Type" to "Product",
                    "Store id" to storeId,
                    "Shop Category Type" to viewModel.cartSummary.storeType
                )
            )

            StoreSearch(storeId, storeName).launchIntent(hostContext)
        }
        binding.totalAmtSavedLabel.clBottomCartLabel.setOnClickListener {
            // analytics
            AnalyticsHolder.instance.logCleverTapEvent(
                "BottomCartButton_Clicked", mapOf(
                    "Page" to "Shop_Front",
                    "Store id" to storeId,
                    "Shop Category Type" to viewModel.cartSummary.storeType
                )
            )
            CartMenuBottomSheet().launchIntent(hostContext)
        }

        // Retry repeats the full loadData.
        binding.incErrorHolder.btnRetry.setOnClickListener {
            loadData()
        }
        viewModel.retryLoad()

        // The indicator follows the pager and re-reads its page count through the data observer
        // whenever coverAdp changes; onDestroyView removes that observer.
        binding.vpStoreCover.adapter = coverAdp
        binding.indicator.setViewPager(binding.vpStoreCover)
        coverAdp.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        // lottieAnim is the loader that showLoading and hideLoading toggle.
        binding.lottieAnim.setAnimationFromUrl(viewModel.animationUrl)
    }

    /**
     * The fragment implements RequestAddressChangeDialogInteractions, whose onOkayClicked and
     * onCancelClicked are defined further down.
     */
    private fun showBottomSheet() {
        val bottomSheetAddressChange = RequestAddressChangeDialog()
        bottomSheetAddressChange.show(
            childFragmentManager,
            bottomSheetAddressChange.screenName
        )
    }

    /**
     * Plays only when count is 1 and it hasn't played since the last reset. After 3000 ms count
     * moves from 1 to 2 if unchanged, so later updates skip it, and the view hides. Example: count
     * 1 shows it; count 2, or freeDeliveryAnimShown already set, goes straight to hiding.
     */
    private fun showFreeDeliveryAnimation() {
        if (viewModel.count == 1 && !viewModel.freeDeliveryAnimShown) {
            binding.lottieFreeDelivery.visibility =
                if (viewModel.count == 1) View.VISIBLE else View.GONE
            viewModel.freeDeliveryAnimShown = true
            Handler(Looper.getMainLooper()).postDelayed({
                if (viewModel.count == 1) {
                    viewModel.count++
                }
                binding.lottieFreeDelivery.gone()
            }, 3000)
        } else {
            binding.lottieFreeDelivery.gone()
        }
    }

    /**
     * Hides every piece of content, including the browse button and the list; hideLoading brings
     * back only the button, while the card and list return on a successful cart result.
     */
    private fun showLoading() {
        binding.lottieAnim.visible()
        binding.cvParent.gone()
        binding.btnBrowse.gone()
        binding.rvStoreDetails.gone()
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Subscribes to both adapters' click streams, keeping the subscriptions in disposables. Each
     * event carries a numeric type and an entity whose class depends on that type, so every cast
     * below must match what the adapter sends or a ClassCastException is thrown. Many branches
     * check viewModel.hasItems(), opening Auth when it is false, and several also check
     * couponApplied, showing the address change sheet when it isn't true.
     */
    @Suppress("ComplexMethod")
    private fun observeClicks() {
        // Only type 342 is acted on; its entity is the tapped position, which indexes the whole
        // storeCovers list passed to VideoImageScreen.
        coverAdp.clickSubject
            .subscribe { e ->
                // video cover clicked
                if (e.type == 342) {
                    // analytics
                    val analytics = AnalyticsHolder.instance
                    analytics.logFirebaseEvent("store_detail_video_click", Bundle())
                    analytics.logFBEvent("store_detail_video_click")
                    analytics.logEvent("store_detail_video_click")
                    val position = e.entity as Int
                    VideoImageScreen(
                        position = position,
                        coverList = viewModel.cartSummary.storeCovers
                    ).launchIntent(hostContext)
                }
            }
            .addToComposite(disposables)

        // An unlisted event type throws UnsupportedOperationException inside the subscriber, so
        // every type the adapter emits needs a branch here.
        detailsAdapter.clickSubject
            .subscribe { e ->
                when (e.type) {
                    // load more
                    301 -> {
                        // Three outcomes: without hasItems, Auth opens; with hasItems and a coupon
                        // applied, the store offers open with the LoadMoreEntity data cast to
                        // String; with hasItems and no coupon, the address change sheet shows.
                        if (viewModel.hasItems()) {
                            if (viewModel.couponApplied.orFalse()) {
                                val entity = e.entity as LoadMoreEntity
                                StoreOffersNavigator.openStoreOffers(storeId, entity.data as String, hostContext)
                            } else {
                                showBottomSheet()
                            }
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // pickup only
                    302 -> {
                        PickupOnlyAllowedDialog.create()
                            .show(childFragmentManager, "DialogPickupOnlyAllowed")
                    }
                    // all reviews
                    303 -> {
                        // Needs hasItems; isReviewed tells AllReviews whether detailsAdapter has a
                        // carousel item.
                        if (viewModel.hasItems()) {
                            AllReviews(
                                retailerId = storeId,
                                isReviewed = detailsAdapter.hasCarouselItem()
                            ).launchIntent(hostContext)
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // offers home
                    305 -> {
                        // The address sheet shows only with hasItems and no coupon; every other
                        // case, including no hasItems, opens OfferHome with the id and name taken
                        // from the Pair entity.
                        if (viewModel.hasItems() && !viewModel.couponApplied.orFalse()) {
                            showBottomSheet()
                        } else {
                            val pair = e.entity as Pair<*, *>
                            OfferHome(
                                storeId = pair.first as String,
                                storeName = pair.second as String
                            ).launchIntent(hostContext)
                        }
                    }
                    // rating
                    309 -> {
                        val header = e.entity as HeaderEntity
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "Rating button tapped",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Store id" to header.storeId,
                                "Shop Category Type" to header.storeType
                            )
                        )
                        // The tap is logged first; a home delivery minimum of exactly 0.0 then
                        // ends handling of this event only, since return@subscribe leaves the
                        // subscription running.
                        if (header.homeDeliveryMinAmount == 0.0) {
                            return@subscribe
                        }
                        viewModel.rateStore()
                    }
                    // store category
                    310 -> {
                        val category = e.entity as DeliveryStoreCategoryUiModel
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "Category Clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Category Name" to category.displayName,
                                "Category-id" to category.id,
                                "Shop Category Type" to viewModel.cartSummary.storeType,
                                "Store id" to storeId
                            )
                        )

                        AnalyticsHolder.instance.logCleverTapEvent(
                            "LL_Category_Viewed",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Category Name" to category.displayName,
                                "Category Id" to category.id,
                                "Item Count" to emptyString()
                            )
                        )

                        val eCommFBItemValue = mapOf(
                            "Page" to "Shop_Front",
                            "Category_Id" to category.id,
                            "Store_Id" to storeId
                        )
                        AnalyticsHolder.instance.logFBEvent(
                            details = eCommFBItemValue,
                            facebookEvent = FacebookEvent.VIEW_CONTENT
                        )

                        // Same guard as offers home: the sheet only with hasItems and no coupon,
                        // and the category's product list otherwise.
                        if (viewModel.hasItems() && !viewModel.couponApplied.orFalse()) {
                            showBottomSheet()
                        } else {
                            // storeTypeId is passed empty; the id, display name and child
                            // categories come from the tapped category.
                            ProductList(
                                categoryId = category.id,
                                storeTypeId = emptyString(),
                                storeId = storeId,
                                storeTypeName = category.displayName,
                                child = category.childCategories as Serializable
                            ).launchIntent(hostContext)
                        }
                    }
                    // bogo offers see all
                    312, 320 -> {
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "See All Clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "see all type" to "Bogo Offer"
                            )
                        )
                        // Analytics is logged before the guard; SpecialOffer opens with the fixed
                        // SPECIAL_BOGO_OFFER type.
                        if (viewModel.hasItems() && !viewModel.couponApplied.orFalse()) {
                            showBottomSheet()
                        } else {
                            SpecialOffer(
                                storeId = storeId,
                                storeName = viewModel.cartSummary.storeName,
                                offerType = "SPECIAL_BOGO_OFFER"
                            ).launchIntent(hostContext)
                        }
                    }
                    // call store
                    314 -> {
                        val header = e.entity as HeaderEntity
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "LL_Call_To_order",
                            mapOf(
                                "Page" to "Shop_Front"
                            )
                        )
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "Support Call",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Store id" to header.storeId,
                                "Shop Category Type" to header.storeType
                            )
                        )
                        // Dials viewModel.storePhoneNumber; the header entity only feeds the
                        // analytics events.
                        dialPhoneNumber(hostContext, viewModel.storePhoneNumber)
                    }
                    // share store
                    315 -> {
                        // shareShopUrl runs before the entity cast and the logging.
                        viewModel.shareShopUrl()
                        val header = e.entity as HeaderEntity
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "Share clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Store id" to header.storeId,
                                "Shop Category Type" to header.storeType
                            )
                        )
                    }
                    // shop story
                    316 -> {
                        val headerEntity = e.entity as HeaderEntity
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "ShopStory_ButtonClicked", mapOf(
                                "Page" to "Shop_Front",
                                "Store id" to headerEntity.storeId,
                                "Shop Category Type" to headerEntity.storeType
                            )
                        )

                        // Uses this screen's own storeId and storeName; the header entity only
                        // feeds analytics.
                        ShopStory(
                            storeId = storeId, storeName = storeName
                        ).launchIntent(hostContext)
                    }
                    // popular product add
                    462 -> {
                        if (viewModel.hasItems()) {
                            val pairData = e.entity as InitialTabPopularProductUiModel
                            // The add branch passes the event type and 4001, the reduce branch
                            // 4002, and the entity's quantity goes along unchanged.
                            viewModel.updateProductQuantity(
                                pairData.storeId,
                                pairData.primaryProductId,
                                pairData.quantity,
                                e.type, 4001
                            )
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // popular product reduce
                    463 -> {
                        if (viewModel.hasItems()) {
                            val pairData = e.entity as InitialTabPopularProductUiModel
                            viewModel.updateProductQuantity(
                                pairData.storeId,
                                pairData.primaryProductId,
                                pairData.quantity,
                                e.type, 4002
                            )
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // popular products see all
                    464 -> {
                        if (viewModel.hasItems()) {
                            PopularProductList().launchIntent(hostContext)
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // popular product clicked
                    465 -> {
                        // Opens SyviRia with the product's own store id and primary product id.
                        if (viewModel.hasItems()) {
                            val item = e.entity as InitialTabPopularProductUiModel
                            SyviRia(
                                storeId = item.storeId,
                                productId = item.primaryProductId
                            ).launchIntent(hostContext)
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // scratch card info refresh
                    573 -> {
                        // Rebinds only the first InitialTabScratchCardInfo row, and does nothing
                        // if the list has none.
                        val position =
                            detailsAdapter.items!!.indexOfFirst { it is InitialTabScratchCardInfo }
                        if (position != -1) {
                            detailsAdapter.notifyItemChanged(position)
                        }
                    }
                    // scratch card info clicked
                    574 -> {
                        if (viewModel.hasItems()) {
                            val infoItem = e.entity as InitialTabScratchCardInfo
                            AnalyticsHolder.instance.logCleverTapEvent(
                                "initial_tab_sc_info_click", mapOf(
                                    "Page" to "Shop_Front",
                                    "Store id" to storeId,
                                    "Shop Category Type" to viewModel.cartSummary.storeType,
                                    "Avialable Scratch Cards" to infoItem.discountCount
                                )
                            )
                            // A countdown of 0 leads to ReferAndEarnHome; any other value opens
                            // Home on page 2, tab 1.
                            if (infoItem.discountCount == 0) {
                                ReferAndEarnHome().launchIntent(hostContext)
                            } else {
                                Home(
                                    pageNo = 2,
                                    tabIndex = 1
                                ).launchIntent(hostContext)
                            }
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // bogo offer add to cart
                    3008, 3009 -> {
                        // Both types log BogoOffer_AddToCart before the hasItems check, so the
                        // event is logged even when Auth opens; addProduct receives the raw event
                        // type.
                        val pairData = e.entity as SpecialBogoOfferUiModel
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "BogoOffer_AddToCart",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Store_id" to pairData.storeId,
                                "Store_Name" to pairData.storeName,
                                "Shop Category Type" to viewModel.cartSummary.storeType,
                                "Offer Id" to pairData.id,
                                "Offer_Name" to pairData.offerName,
                                "saved_amount" to pairData.discountPrice,
                                "total_amount" to pairData.offPrice
                            )
                        )
                        if (viewModel.hasItems()) {
                            viewModel.addProduct(pairData, e.type)
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // value offer clicked
                    3014 -> {
                        // Value and spend offers both open SpendOfferViewBottomSheet with the
                        // primary image and offer name, after sending the same params to three
                        // analytics calls.
                        val item = e.entity as ValueOfferUiModel
                        // analytics
                        val analyticsParams = mapOf<String, Any>(
                            "Page" to "Shop_Front",
                            "Store_id" to storeId,
                            "Store_Name" to item.storeName,
                            "Shop Category Type" to viewModel.cartSummary.storeType,
                            "Offer Id" to item.id,
                            "Offer_Name" to item.offerName
                        )
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "RetailerPage_OfferClicked",
                            analyticsParams
                        )
                        AnalyticsHolder.instance.logFBEvent(
                            "RetailerPage_OfferClicked",
                            analyticsParams
                        )
                        AnalyticsHolder.instance.logEvent(
                            "RetailerPage_OfferClicked",
                            analyticsParams
                        )
                        SpendOfferViewBottomSheet.newInstance(
                            item.primaryProductImage,
                            item.offerName
                        ).show(childFragmentManager, "SpendOfferViewBottomSheet")
                    }
                    // bogo offer clicked
                    3015 -> {
                        // Only logs analytics; no screen opens for this type.
                        val pairData = e.entity as SpecialBogoOfferUiModel
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "Offer clicked", mapOf(
                                "Page" to "Shop_Front",
                                "Offer Id" to pairData.primaryProductId,
                                "Offer Name" to pairData.offerName,
                                "Offer Type" to pairData.offerType,
                                "Store id" to pairData.storeId,
                                "Store Name" to pairData.storeName
                            )
                        )
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "bogo offer clicked", mapOf(
                                "Page" to "Shop_Offer_Tab",
                                "Shop Name" to pairData.storeName
                            )
                        )
                    }
                    // spend offer clicked
                    3018 -> {
                        val item = e.entity as SpendOfferUiModel
                        // analytics
                        val analyticsParams = mapOf<String, Any>(
                            "Page" to "Shop_Front",
                            "Store_id" to storeId,
                            "Shop Category Type" to viewModel.cartSummary.storeType,
                            "Offer Id" to item.id,
                            "Store_Name" to item.storeName,
                            "Offer_Name" to item.offerName
                        )
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "RetailerPage_OfferClicked",
                            analyticsParams
                        )
                        AnalyticsHolder.instance.logFBEvent(
                            "RetailerPage_OfferClicked",
                            analyticsParams
                        )
                        AnalyticsHolder.instance.logEvent(
                            "RetailerPage_OfferClicked",
                            analyticsParams
                        )

                        AnalyticsHolder.instance.logCleverTapEvent(
                            "Offer clicked", mapOf(
                                "Page" to "Shop_Front",
                                "Offer Id" to item.id,
                                "Offer Name" to item.offerName,
                                "Offer Type" to item.offerType,
                                "Store id" to item.storeId,
                                "Store Name" to item.storeName
                            )
                        )
                        SpendOfferViewBottomSheet.newInstance(
                            item.primaryProductImage,
                            item.offerName
                        ).show(childFragmentManager, "SpendOfferViewBottomSheet")
                    }
                    // flash sale add or reduce
                    3023 -> {
                        val pairData = e.entity as ExclusiveOfferSingleUiModel
                        // The quantity picks both trailing arguments: above 0 gives 0 and 4002,
                        // otherwise 1 and 4001. Example: quantity 2 gives 0 and 4002; quantity 0
                        // gives 1 and 4001.
                        if (pairData.quantity > 0) {
                            AnalyticsHolder.instance.logCleverTapEvent(
                                "FlashSale_Add",
                                mapOf(
                                    "Page" to "Shop_Front",
                                    "Store id" to storeId,
                                    "Shop Category Type" to viewModel.cartSummary.storeType,
                                    "Store Name" to storeName,
                                    "Product_Name" to pairData.primaryProductName,
                                    "Product_id" to pairData.primaryProductId,
                                    "Product Price" to pairData.offerPrice,
                                    "Product Mrp" to pairData.primaryProductMRP,
                                    "Product Discount" to pairData.expiryTime
                                )
                            )
                            viewModel.addItem(
                                pairData,
                                storeId,
                                storeName,
                                if (pairData.quantity < 1) 1 else 0,
                                4002
                            )
                        } else {
                            AnalyticsHolder.instance.logCleverTapEvent(
                                "FlashSale_Add", mapOf(
                                    "Page" to "Shop_Front",
                                    "Store id" to storeId,
                                    "Shop Category Type" to viewModel.cartSummary.storeType,
                                    "Store Name" to storeName,
                                    "Product_Name" to pairData.primaryProductName,
                                    "Product_id" to pairData.primaryProductId,
                                    "Product Price" to pairData.offerPrice,
                                    "Product Mrp" to pairData.primaryProductMRP,
                                    "Product Discount" to pairData.expiryTime
                                )
                            )
                            viewModel.addItem(
                                pairData,
                                storeId,
                                storeName,
                                if (pairData.quantity < 1) 1 else 0,
                                4001
                            )
                        }
                    }
                    // top saving offers see all
                    3024 -> {
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "See All Clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "see all type" to "Top Saving Offer",
                                "Store id" to storeId,
                                "Shop Category Type" to viewModel.cartSummary.storeType
                            )
                        )
                        // Follows the load-more pattern: Auth without hasItems, the offers screen
                        // with a coupon applied, the address sheet without one.
                        if (viewModel.hasItems()) {
                            if (viewModel.couponApplied.orFalse()) {
                                TopSavingOfferForSHop(
                                    storeId = storeId,
                                    storeName = storeName
                                ).launchIntent(hostContext)
                            } else {
                                showBottomSheet()
                            }
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // refer and earn
                    3025 -> {
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "Refer clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Banner Placement" to "Refer Banner",
                                "Refer Type" to "Customer App Refer",
                                "Store id" to storeId,
                                "Shop Category Type" to viewModel.cartSummary.storeType
                            )
                        )
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "LL_Banner_Clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Banner Name" to "Customer App Refer",
                                "Banner Category" to "Refer Banner",
                                "Offer" to emptyString()
                            )
                        )
                        if (viewModel.hasItems()) {
                            ReferAndEarnHome().launchIntent(hostContext)
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // top saving product add
                    3026 -> {
                        // Add and reduce log the same event name and differ only in passing 4001
                        // or 4002 to updateVariant.
                        if (viewModel.hasItems()) {
                            if (viewModel.couponApplied.orFalse()) {
                                val pairData = e.entity as TopSavingProductUiModel
                                // analytics
                                AnalyticsHolder.instance.logCleverTapEvent(
                                    "TopSavingProduct_AddToCart",
                                    mapOf(
                                        "Page" to "Shop_Front",
                                        "Store id" to storeId,
                                        "Shop Category Type" to viewModel.cartSummary.storeType,
                                        "Store Name" to storeName,
                                        "Product_Name" to pairData.primaryProductName,
                                        "Product_id" to pairData.primaryProductId,
                                        "Product Price" to pairData.primaryProductSP,
                                        "Product Mrp" to pairData.primaryProductMRP,
                                        "Product Discount" to pairData.displayTag
                                    )
                                )
                                viewModel.updateVariant(storeId, pairData, e.type, 4001)
                            } else {
                                showBottomSheet()
                            }
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // top saving product reduce
                    3027 -> {
                        if (viewModel.hasItems()) {
                            if (viewModel.couponApplied.orFalse()) {
                                val pairData = e.entity as TopSavingProductUiModel
                                AnalyticsHolder.instance.logCleverTapEvent(
                                    "TopSavingProduct_AddToCart",
                                    mapOf(
                                        "Page" to "Shop_Front",
                                        "Store id" to storeId,
                                        "Shop Category Type" to viewModel.cartSummary.storeType,
                                        "Store Name" to storeName,
                                        "Product_Name" to pairData.primaryProductName,
                                        "Product_id" to pairData.primaryProductId,
                                        "Product Price" to pairData.primaryProductSP,
                                        "Product Mrp" to pairData.primaryProductMRP,
                                        "Product Discount" to pairData.displayTag
                                    )
                                )
                                viewModel.updateVariant(storeId, pairData, e.type, 4002)
                            } else {
                                showBottomSheet()
                            }
                        } else {
                            Auth().launchIntent(hostContext)
                        }
                    }
                    // top saving product clicked
                    3034 -> {
                        val pairData = e.entity as TopSavingProductUiModel
                        val item = e.entity as TopSavingProductUiModel
                        // Firebase select_content payload: one item bundle inside an items list,
                        // with fixed category, brand and currency strings and index 1.
                        val eCommItemValue = Bundle().apply {

                            putString("item_id", item.primaryProductId)
                            putString("item_name", item.primaryProductName)
                            putString("item_category", "unKnown Category")
                            putString("item_variant", item.unitString)
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", item.primaryProductSP.toDouble())
                            putString("currency", "INR")
                            putLong("index", 1) //the index of the item in a list
                        }
                        val items = ArrayList<Bundle>()
                        items.add(eCommItemValue)
                        val bundle = Bundle().apply {
                            putParcelableArrayList("items", items)
                            putString("item_list_name", "Product_List")
                        }
                        AnalyticsHolder.instance.logFirebaseEvent("select_content", bundle)

                        AnalyticsHolder.instance.logCleverTapEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "Product_List",
                                "Product Id" to item.primaryProductId,
                                "Product Name" to item.primaryProductName,
                                "Retail Price" to item.primaryProductSP,
                                "Discount" to item.displayTag,
                                "Price" to item.primaryProductMRP,
                                "Currency" to "INR",
                                "Quantity" to item.unitString,
                                "Image" to item.primaryProductImage
                            )
                        )
                        // Opens product details with this screen's storeId and the product's
                        // primary id.
                        ProductDetails(storeId, pairData.primaryProductId).launchIntent(hostContext)
                    }
                    // previous order products see all
                    3329 -> {
                        // analytics
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "See All Clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "see all type" to "Repeat Order Product",
                                "Store id" to storeId,
                                "Shop Category Type" to viewModel.cartSummary.storeType
                            )
                        )
                        RepeatOrder(storeId = storeId).launchIntent(hostContext)
                    }
                    // previous order product add
                    5003 -> {
                        val pairData = e.entity as PreviousOrderProductUiModel
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "PreviousProduct_AddToCart",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Store id" to pairData.storeId,
                                "Shop Category Type" to viewModel.cartSummary.storeType,
                                "Store Name" to pairData.storeName,
                                "Product_Name" to pairData.productName,
                                "Product_id" to pairData.productId,
                                "Product Price" to pairData.productSP,
                                "Product Mrp" to pairData.mrp,
                                "Product Discount" to pairData.libraryProductId
                            )
                        )
                        // Previous order add and reduce skip the hasItems check and call
                        // updateItem directly with 4001 or 4002.
                        viewModel.updateItem(pairData, e.type, 4001)
                    }
                    // previous order product reduce
                    5004 -> {
                        val pairData = e.entity as PreviousOrderProductUiModel
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "PreviousProduct_AddToCart",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Store id" to pairData.storeId,
                                "Shop Category Type" to viewModel.cartSummary.storeType,
                                "Store Name" to pairData.storeName,
                                "Product_Name" to pairData.productName,
                                "Product_id" to pairData.productId,
                                "Product Price" to pairData.productSP,
                                "Product Mrp" to pairData.mrp,
                                "Product Discount" to pairData.libraryProductId
                            )
                        )
                        viewModel.updateItem(pairData, e.type, 4002)
                    }
                    // repeat order
                    5005 -> {
                        // Repeat order goes through viewModel.selectStore with this store's id.
                        viewModel.selectStore(storeId)
                    }
                    // previous order product clicked
                    5007 -> {
                        val pairData = e.entity as PreviousOrderProductUiModel
                        val item = e.entity as PreviousOrderProductUiModel

                        val eCommItemValue = Bundle().apply {
                            putString("item_id", item.productId)
                            putString(
                                "item_name",
                                item.productName
                            )
                            putString(
                                "item_category",
                                "unKnown Category"
                            )
                            putString(
                                "item_variant",
                                item.unitString
                            )
                            putString("item_brand", "unKnown Brand")
                            putDouble(
                                "price",
                                item.productSP.toDouble()
                            )
                            putString("currency", "INR")
                            putLong("index", 1)
                        }
                        val items = ArrayList<Bundle>()
                        items.add(eCommItemValue)

                        val bundle = Bundle().apply {
                            putParcelableArrayList("items", items)
                            putString(
                                "item_list_name",
                                "Product_List"
                            )
                        }
                        AnalyticsHolder.instance.logFirebaseEvent(
                            "select_content",
                            bundle
                        )

                        AnalyticsHolder.instance.logCleverTapEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "Product_List",
                                "Product Id" to item.productId,
                                "Product Name" to item.productName,
                                "Retail Price" to item.productSP,
                                "Discount" to item.libraryProductId,
                                "Price" to item.mrp,
                                "Currency" to "INR",
                                "Quantity" to item.unitString,
                                "Image" to item.productImage
                            )
                        )
                        // Unlike top saving products, this opens details with the store id carried
                        // by the product.
                        ProductDetails(pairData.storeId, pairData.productId).launchIntent(hostContext)
                    }
                    // top banner
                    7004 -> {
                        val bannerDetail = e.entity as BannerSpacesUiModel
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "LL_Banner_Clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Location" to "Top Banner",
                                "banner_id" to bannerDetail.bannerId,
                                "Banner Name" to bannerDetail.title,
                                "Banner Type" to bannerDetail.type
                            )
                        )

                        // Links beginning with https open in the in-app WebViewContainer; anything
                        // else goes to the system as ACTION_VIEW, and when no app can handle it
                        // the ActivityNotFoundException is caught and logged.
                        if (bannerDetail.deepLinkUrl.startsWith("https")) {
                            WebViewContainer(
                                url = bannerDetail.deepLinkUrl,
                                title = emptyString()
                            ).launchIntent(hostContext)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(bannerDetail.deepLinkUrl)
                            try {
                                hostContext.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                "not a release build".toastDebug(hostContext)
                                AnalyticsHolder.instance.logException(e)
                            }
                        }
                    }
                    // bottom banner
                    7006 -> {
                        val bannerDetail = e.entity as BannerSpacesUiModel
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "LL_Banner_Clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "Location" to "Bottom Banner",
                                "banner_id" to bannerDetail.bannerId,
                                "Banner Name" to bannerDetail.title,
                                "Banner Type" to bannerDetail.type
                            )
                        )
                        // Same routing as the top banner; only the Location analytics value
                        // differs.
                        if (bannerDetail.deepLinkUrl.startsWith("https")) {
                            WebViewContainer(
                                url = bannerDetail.deepLinkUrl,
                                title = emptyString()
                            ).launchIntent(hostContext)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(bannerDetail.deepLinkUrl)
                            try {
                                hostContext.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                "not a release build".toastDebug(hostContext)
                                AnalyticsHolder.instance.logException(e)
                            }
                        }
                    }
                    // coupon offer clicked
                    3007 -> {
                        val item = e.entity as CouponOfferListUiModel
                        // analytics
                        val analyticsParams = mapOf<String, Any>(
                            "Page" to "Shop_Front",
                            "Store_id" to storeId,
                            "Shop Category Type" to viewModel.cartSummary.storeType,
                            "Store_Name" to storeName,
                            "Offer_Name" to item.offerName,
                            "Offer Id" to item.couponId
                        )
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "Offer clicked", mapOf(
                                "Page" to "Shop_Front",
                                "Offer Id" to item.couponId,
                                "Offer Name" to item.offerName,
                                "Offer Type" to "Coupon Offer",
                                "Store id" to storeId,
                                "Store Name" to storeName
                            )
                        )

                        AnalyticsHolder.instance.logFBEvent(
                            "Coupon_OfferClicked",
                            analyticsParams
                        )
                        AnalyticsHolder.instance.logEvent(
                            "Coupon_OfferClicked",
                            analyticsParams
                        )

                        // Opens the coupon sheet with the coupon plus this screen's store id and
                        // name.
                        CouponViewBottomSheet.newInstance(
                            item,
                            storeId,
                            storeName
                        ).show(childFragmentManager, "CouponViewBottomSheet")
                    }
                    // coupon code copied
                    3031 -> {
                        val item = e.entity as CouponOfferListUiModel
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "Coupon_Code_Copied",
                            mapOf("Page" to "Shop_Front", "Coupon_Id" to item.couponId, "Coupon_Code" to item.couponCode)
                        )
                        copyToClipboard(hostContext, item.couponCode, "Copied")
                    }
                    // value offers see all
                    33321 -> {
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "See All Clicked",
                            mapOf(
                                "Page" to "Shop_Front",
                                "see all type" to "Value Offer"
                            )
                        )
                        // Unlike the bogo see all, this has no hasItems or coupon guard and passes
                        // Offer.getSpecialOfferTypes() as the offer type.
                        SpecialOffer(
                            storeId = storeId,
                            storeName = viewModel.cartSummary.storeName,
                            offerType = Offer.getSpecialOfferTypes()
                        ).launchIntent(hostContext)
                    }
                    else -> throw UnsupportedOperationException("${e.type} is not handled")
                }
            }
            .addToComposite(disposables)
    }

    /**
     * Leaves cvParent and the list as they are; the cart success path shows them itself.
     */
    private fun hideLoading() {
        binding.lottieAnim.gone()
        binding.incErrorHolder.root.gone()
        binding.btnBrowse.visible()
    }

    /**
     * Accepting the address change dialog resets the cart.
     */
    override fun onOkayClicked() {
        viewModel.resetCart()
    }

    override fun onCancelClicked() {
        "addressChangeCancelled".toastDebug(context)
    }

    /**
     * Code 935 reloads regardless of result. Code 2103 acts only on RESULT_OK with a Review in
     * key_rating: the review is submitted, and a high rating with viewModel.hasPendingChanges()
     * also opens the feedback sheet. Other codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            935 -> {
                loadData()
            }
            2103 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val key = data?.getSerializableExtra("key_rating")
                    val rating = key as? Review
                    rating?.let {
                        viewModel.submitReview(it)
                        if (it.isHighRating && viewModel.hasPendingChanges()) {
                            FeedbackBottomSheet().launchIntent(hostContext)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the @Inject fields are set before any later lifecycle
        // step reads them.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the cart button never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.store_detail_menu, menu)
        // The cart listener is attached on each inflation, and storing menu lets later tint calls
        // reach the cart icon.
        setupCartButton(menu.findItem(R.id.menuCart)?.actionView)
        this.menu = menu
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStoreDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The observer and the subscriptions belong to this view, while coverAdp and disposables
        // live as long as the fragment and are bound again in the next onViewCreated.
        coverAdp.unregisterAdapterDataObserver(binding.indicator.adapterDataObserver)
        clearDisposables()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the repeating refresh is tied to the resumed state.
        HandlerTask.HandlerTasks.stop(this)
    }

    override fun onResume() {
        super.onResume()
        HandlerTask.HandlerTasks.start(this)
    }

    /**
     * setupViews must come first because it creates detailsAdapter, which setupRecyclerScroll,
     * setupData and observeClicks use; the screen starts expanded with a translucent status bar
     * before the app bar listener can change that.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRecyclerScroll()
        setupToolbar()
        setStatusBarTransparent(false)
        setupAppBarListener()
        setupData()
        observeClicks()
    }

    /**
     * Called each second by runnable: if any item of type TimerItem is in the list, the whole list
     * rebinds; otherwise nothing changes.
     */
    fun refreshDetails() {
        var timerItemPosition = -1
        if (detailsAdapter.hasData()) {
            timerItemPosition = detailsAdapter.items!!
                .indexOfFirst { it is TimerItem }
        }
        if (timerItemPosition != -1) {
            detailsAdapter.notifyDataSetChanged()
        }
    }
}
