/*
 * Shows a Compose list of stores for a category screen and turns taps on that list into analytics
 * events, store navigation or a share action. onAttach must run first: it fills the injected
 * fields and builds the view model that onCreateView hands to Content. onViewCreated and onRefresh
 * then load either recently ordered stores or the stores for the store type and filter, depending
 * on the fromRepeatOrders argument. Content reports taps back through three lambdas: onPageAction
 * routes through handleStoreClick by a type string, and onStoreClick builds share text and, when a
 * bitmap is available, a cached JPEG to share with it.
 */
package com.symelor.homenew

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symelor.sharedui.activities.base.BaseFragment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.Analytics
import unnamed.Content
import unnamed.LBTheme
import unnamed.OpenRepeatOrderStoreAction
import unnamed.OpenStoreAction
import unnamed.PluralStringResIds
import unnamed.ShareStoreAction
import unnamed.ShopfrontStripUtils
import unnamed.Store
import unnamed.StoreDefaults
import unnamed.StoreListingComponent
import unnamed.StoreListingComponentFactory
import unnamed.StoreListingViewModel
import unnamed.StoreListingViewModelFactory
import unnamed.StoreShare

class HomeStoreListingFragment : BaseFragment() {
    companion object {
        /**
         * Builds the fragment with its options stored in the arguments Bundle; each key written
         * here must match the key its lazy property reads back, so renaming one side silently
         * yields null or false.
         */
        fun newInstance(
            categoryId: String? = null,
            filterId: String? =null,
            showHeader: Boolean = false,
            fromRepeatOrders: Boolean = false,
            storeTypeId: String? = null
        ): BaseFragment = HomeStoreListingFragment().apply {
            arguments = Bundle().apply {
                putString("categoryId", categoryId)
                putString("filter_id", filterId)
                putString("store_type_id", storeTypeId)
                putBoolean("show_header", showHeader)
                putBoolean("from_repeat_orders", fromRepeatOrders)
            }
        }
    }

    /**
     * Both lateinit fields are public so the injector can set them in onAttach; reading either
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var vmf: StoreListingViewModelFactory
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Set in onAttach, so it is only usable from onAttach onward, which covers onCreateView,
     * onViewCreated and every click lambda.
     */
    private lateinit var viewModel: StoreListingViewModel
    override val screenName: String = "HomeStoreListingFragment"
    /**
     * The component is created on first access, which happens at the inject call in onAttach.
     */
    private val component: StoreListingComponent by lazy {
        StoreListingComponentFactory.create()
    }
    // Lazy property for categoryId
    private val categoryId: String? by lazy {
        arguments?.getString("categoryId")
    }

    // Lazy property for showHeader flag
    private val showHeader: Boolean by lazy {
        // A missing Bundle yields false through the elvis, and a missing key also reads as false
        // from getBoolean, so the default is false either way.
        arguments?.getBoolean("show_header") ?: false
    }


    private val filterId:String? by lazy {
        arguments?.getString("filter_id")
    }
    private val storeTypeId:String? by lazy {
        arguments?.getString("store_type_id")
    }
    // Lazy property for fromRepeatOrders flag
    private val fromRepeatOrders: Boolean by lazy {
        arguments?.getBoolean("from_repeat_orders") ?: false
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before the ViewModelProvider call below, because that call reads
        // vmf.
        component.inject(this)
        super.onAttach(context)
        // The view model is scoped to this fragment, so the provider returns the same instance
        // across configuration changes instead of reloading everything.
        viewModel = ViewModelProvider(this, vmf)
            .get(StoreListingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerMessageReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends rather than on
            // window detach, so a fragment kept on the back stack without a view does not keep a
            // live composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                LBTheme {
                    Content(
                        viewModel = viewModel,
                        onPageAction = onPageAction,
                        onStoreClick = onStoreClick,
                        showHeader = showHeader,
                        fromRepeatOrders = fromRepeatOrders,
                        onRefresh = onRefresh,
                    )
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Load stores based on the fromRepeatOrders flag
        viewModel.getUserProfile()
        // The same branch is repeated in onRefresh, so a change to how stores load here should be
        // mirrored there.
        if (fromRepeatOrders) {
            // Load recently ordered stores
            viewModel.getStoresRecentlyOrdered()
        } else {
            // Load stores for the store type and filter
            viewModel.getStoresWithCategories(storeTypeId ?: "",1,filterId=filterId?:"") // Pass empty string if storeTypeId is null
        }

    }

    /**
     * Despite its name this lambda builds a share action for the tapped store rather than opening
     * it; Content receives it as onStoreClick. It runs in the view lifecycle scope, so the work is
     * cancelled if the view is destroyed mid-way.
     */
    private val onStoreClick: (Store) -> Unit = { store ->
        viewLifecycleOwner.lifecycleScope.launch {
            // Takes the current value once instead of collecting, so the share uses whatever data
            // the view model holds at tap time.
            val shareData = viewModel.getShareAndEarnDataFlow().value
            val shopName = shareData.shopName

            val bitmap = viewModel.getBitmapFromDrawableJava(shopName, requireContext())
            if (bitmap != null) {
                // The file name is fixed, so each share overwrites the previous image; the
                // external cache is preferred and the internal cache is used when it is
                // unavailable.
                val cachePath = File(context?.externalCacheDir ?: context?.cacheDir, "referAndSave.jpg")
                val stream = FileOutputStream(cachePath)
                // JPEG at quality 90; the stream must be closed before the URI is handed on so the
                // file is fully written.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                stream.close()
                // Uri.fromFile gives a file-scheme URI, which is passed as a string alongside the
                // text.
                val getImageUri = Uri.fromFile(cachePath)
                val storeName = buildShareText(store, shareData)
                ShareStoreAction(storeName, getImageUri.toString()).show(
                    fragmentContext,
                )
            } else {
                // Without a bitmap, only the text is shared.
                val shareText = buildShareText(store, shareData)
                ShareStoreAction(shareText).show(
                    fragmentContext,
                )
            }
        }
    }
    private val onPageAction: (Store, String) -> Unit = { store, category ->
        handleStoreClick(store, category)
    }
    /**
     * Refreshing repeats the same load order as onViewCreated: profile first, then the list chosen
     * by fromRepeatOrders.
     */
    private val onRefresh: () -> Unit = {
        viewModel.getUserProfile()
        // Refresh based on current state
        if (fromRepeatOrders) {
            viewModel.getStoresRecentlyOrdered()
        } else {
            viewModel.getStoresWithCategories(storeTypeId ?: "",1,filterId=filterId?:"")
        }
    }
    private fun buildShareText(
        store: Store,
        shareData: StoreShare,
    ): String {
        // Fills three placeholders in the template from the view model. For example, "Try #1! #2
        // Use code #3" with storeName "Fresh Mart" and storeId "42" becomes "Try Fresh Mart!
        // <offer text> Use code 42". The #2 text comes from the formatted resource when an offer
        // is available and from StoreDefaults otherwise.
        var shareText = viewModel.shareAndEarnDescription
            .replace("#1", store.storeName)
            .replace(
                "#2",
                if (ShopfrontStripUtils.isOfferAvailable(fragmentContext)) {
                    resources.getString(
                        PluralStringResIds.share_offer_text,
                        shareData.rewardAmount,
                        viewModel.getMinimumOrderAmount(),
                    )
                } else {
                    StoreDefaults.defaultOfferText()
                },
            )
            .replace("#3", store.storeId)

        // Handle newline characters
        shareText = shareText.replace("\\n", System.lineSeparator())

        return shareText
    }

    // Only builds the message-count filter; no receiver is registered with it
    fun registerMessageReceiver() {
        IntentFilter().addAction("com.freshchat.consumer.sdk.MessageCountChanged")
    }

    /**
     * Dispatches on the type string sent by Content. The three known types log their analytics
     * events before opening a store, and any other value opens the store directly with no events.
     */
    private fun handleStoreClick(
        store: Store,
        type: String,
    ) {
        when (type) {
            "total_stores" -> {
                // This local shadows the storeTypeId property within the branch.
                val storeTypeId = store.storeType?.id
                // The store tag is derived from the store's flags by ShopfrontStripUtils, so this
                // event reflects the store's badges at tap time.
                Analytics.tracker().logEvent(
                    "Shop card clicked",
                    mapOf(
                        "Page" to "ShopCategory_Page",
                        "Store Card Type" to "Category Shop",
                        "Store id" to store.storeId,
                        "Store Name" to store.storeName,
                        "Shop Category Type" to store.storeType.toString(),
                        "Page Section" to store.storeType?.id.toString(),
                        "Section" to store.storeType?.id.toString(),
                        "Store_Position" to 2,
                        "Store Tag" to
                            ShopfrontStripUtils.getStoreTag(
                                isPremiumStore = store.isPremiumStore,
                                isTopSellerStore = store.isTopSellerStore,
                                hasBestOffer = store.hasBestOffer,
                                freeDelivery = store.freeDelivery,
                                flashSale = store.flashSale,
                                minimumOrder = store.minimumOrder,
                                featured = store.featured,
                            ),
                    ),
                )
                Analytics.tracker().logJsonEvent(
                    "Shop Launch",
                    JSONObject().apply {
                        put("Page Name", "ShopCategory_Page")
                        put("Section Name", "Shop Category Card")
                        put("Store Id", store.storeId)
                        put("Store Name", store.storeName)
                    },
                )
                Analytics.tracker().logEvent(
                    "LL_Shop",
                    mapOf(
                        "Page" to "ShopCategory_Page",
                        "Shop Name" to store.storeName,
                    ),
                )
                OpenStoreAction(store.storeId).show(
                    fragmentContext,
                )
                return
            }

            "repeat_order_products" -> {
                val shopApiCategory = if (store.isPremiumStore) "Premium Store" else "Repeat Order"
                Analytics.tracker().logEvent(
                    if (store.isPremiumStore) "Premium store products visit shop clicked" else "Previous order products visit shop clicked",
                    mapOf(
                        "Section" to shopApiCategory,
                        "Page" to "Home_Tab",
                        "Store Card Type" to "All Shop Near you",
                        "Store Name" to store.storeName,
                        "Store id" to store.storeId,
                    ),
                )
                Analytics.tracker().logEvent(
                    "Launch_ShopFront",
                    mapOf(
                        "Page" to "Home_Tab",
                        "Store id" to store.storeId,
                        "Store Name" to store.storeName,
                    ),
                )
                Analytics.tracker().logJsonEvent(
                    "Shop Launch",
                    JSONObject().apply {
                        put("Page Name", "Home_Tab")
                        put("Section Name", "All Shop")
                        put("Store Id", store.storeId)
                        put("Store Name", store.storeName)
                    },
                )
                Analytics.tracker().logEvent(
                    "LL_Shop",
                    mapOf(
                        "Page" to "Home_Tab",
                        "Section" to shopApiCategory,
                        "Shop Name" to store.storeName,
                    ),
                )
                // The flag is written before navigating. apply updates the in-memory preferences
                // immediately and writes to disk in the background, so the opened store can read
                // it at once.
                val editor = sharedPreferences.edit()
                editor.putBoolean("scroll-to-repeat-section", true)
                editor.apply()
                OpenStoreAction(store.storeId).show(
                    fragmentContext,
                )
                return
            }

            "repeat_order_stores" -> {
                // A store with previous orders opens the repeat-order screen; any other store
                // takes the normal shopfront path with its own analytics.
                if (store.hasPreviousOrders) {
                    Analytics.tracker().logEvent(
                        "Previously ordered card Clicked",
                        mapOf(
                            "Page" to "Home_Tab",
                            "see all type" to "Repeat Order Product",
                            "Store_Position" to "2",
                        ),
                    )
                    // The comparison with true maps a null isTopSeller to false.
                    OpenRepeatOrderStoreAction(
                        storeId = store.storeId,
                        storeName = store.storeName,
                        storeImage = store.storeImage,
                        storeLogo = store.storeLogo,
                        isTopSeller = store.badge.isTopSeller == true,
                        minimumOrderAmount = store.minimumOrderAmount,
                        fromHome = true,
                    ).show(
                        fragmentContext,
                    )
                } else {
                    Analytics.tracker().logEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "Home_Tab",
                            "Store Card Type" to "Repeat Order Product",
                            "Section Name" to "Your_Favorite_Store",
                            "Store Name" to store.storeName,
                            "Store id" to store.storeId,
                            "Store type" to store.storeType.toString(),
                            "Store_Position" to "1",
                        ),
                    )
                    Analytics.tracker().logEvent(
                        "Launch_ShopFront",
                        mapOf(
                            "Page" to "Home_Tab",
                            "Store id" to store.storeId,
                            "Store Name" to store.storeName,
                            "Store type" to store.storeType.toString(),
                            "Store_Position" to "1",
                        ),
                    )
                    Analytics.tracker().logJsonEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Home_Tab")
                            put("Section Name", "Your_Favorite_Store")
                            put("Store Id", store.storeId)
                            put("Store Name", store.storeName)
                        },
                    )
                    Analytics.tracker().logEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Home_Tab",
                            "Shop Name" to store.storeName,
                        ),
                    )
                    OpenStoreAction(store.storeId).show(
                        fragmentContext,
                    )
                }
                return
            }
            else -> {
                // Fallback for unrecognised types: navigation still happens, but no analytics are
                // logged.
                OpenStoreAction(store.storeId).show(
                    fragmentContext,
                )
            }
        }
    }

}
