/*
 * Hosts the offers tab as a Compose screen backed by OfferNewViewModel, and turns the taps on that
 * screen into navigation, clipboard copies, analytics events or view-model refreshes. The view
 * model is built in onAttach right after injection. onViewCreated triggers the first fetch, and
 * the ComposeView hands the screen a set of callback lambdas held as fields. Two local broadcast
 * receivers feed back into the view model. One is registered from onCreate to onDestroy and
 * refetches offers after an address change; the other is registered between onStart and onStop and
 * updates a cart line. SharedPreferences carries a saved scroll section and section details into
 * the screen, and stores coupon details before a store front opens.
 */
package com.symelor.offernew

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.symelor.common.models.offers.ModelClassBank
import com.symelor.common.models.offers.ModelClassCoupons
import com.symelor.common.models.offers.ModelClassProduct
import com.symelor.offernew.data.network.model.OfferBrandResponse
import com.symelor.sharedui.activities.base.BaseFragment

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.joda.time.LocalDate

import unnamed.AnalyticsHelper
import unnamed.AppTheme
import unnamed.BrandProductsDeeplink
import unnamed.CartDeeplink
import unnamed.CartUpdateReceiver
import unnamed.ClearCartDeeplink
import unnamed.FestiveOffersSection
import unnamed.FreeSampleDeeplink
import unnamed.FullBrandPageDeeplink
import unnamed.NetworkError
import unnamed.OfferListDeeplink
import unnamed.OfferNewComponentProvider
import unnamed.OfferNewScreen
import unnamed.OfferNewViewModel
import unnamed.OfferNewViewModelFactory
import unnamed.OfferSectionType
import unnamed.ProductDetailDeeplink
import unnamed.ProductStockException
import unnamed.R
import unnamed.ScratchCardDeeplink
import unnamed.SearchDeeplink
import unnamed.ShareDeeplink
import unnamed.StoreFrontDeeplink
import unnamed.TopBannerResponse
import unnamed.VideoDeeplink
import unnamed.VideoLinkParser
import unnamed.WalletDeeplink
import com.symelor.core.utils.copyToClipboard
import app.extensions.getEmptyString as emptyString
import unnamed.isPromoShareEnabled
import unnamed.navigate
import unnamed.navigateForResult
import unnamed.orEmptyValue
import unnamed.orZeroValue
import unnamed.showToast
import unnamed.toDate
import unnamed.toDateString

class OfferNewFragment : BaseFragment() {

    companion object {
        /**
         * Returns a fresh fragment with no arguments; everything the screen shows comes from the
         * injected view model and preferences.
         */
        fun newInstance(): BaseFragment {
            return OfferNewFragment()
        }
    }

    /**
     * Filled by component.inject in onAttach, so it must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var vmf: OfferNewViewModelFactory

    /**
     * Also injected in onAttach; onCreate reads the saved scroll state from it, and handleCoupon
     * and onClearPrefs write to it.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned in onAttach. Every receiver and callback below dereferences it, so none of them may
     * run before attach.
     */
    private lateinit var viewModel: OfferNewViewModel
    private val fragmentTag = "OfferNewFragment"
    /**
     * Lazy, so the component is first fetched at injection time in onAttach.
     */
    private val component by lazy { OfferNewComponentProvider.getComponent() }
    /**
     * Copied from preferences in onCreate and passed to the screen when the composition is built;
     * onClearPrefs resets it to null.
     */
    private var scrollSection: String? = null
    private var sectionDetails: String? = null
    /**
     * Registered in registerReceivers for two address actions, but onReceive acts only on
     * "address-change"; any other delivered action falls through with no effect.
     */
    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "address-change") {
                // The refetch is posted on the main looper 500 ms after the broadcast, not run
                // inside onReceive.
                Handler(Looper.getMainLooper()).postDelayed({ viewModel.fetchOffers() }, 500)
            }
        }
    }

    /**
     * Lazy, so the same instance is registered in onStart and unregistered in onStop and
     * onDestroyView.
     */
    private val cartUpdateReceiver by lazy {
        // Converts productID to Int before passing it on; storeID and quantity go to
        // updateCartItem as received.
        CartUpdateReceiver { productID, storeID, quantity ->
            viewModel.updateCartItem(productID.toInt(), storeID, quantity)
        }
    }


    /**
     * Sends the see-all events first, then maps the section type key to an offer-list section
     * name. For example, the Festive key opens "festive-offers" with the given title. Only the
     * category collection case also forwards collectionId. An unknown type yields null, so nothing
     * opens, but the analytics were already sent.
     */
    private val onSectionClick:(offerType: String, collectionId: String, sectionTitle: String)-> Unit = { offerType, collectionId, sectionTitle ->
        sendSeeAllEvents(sectionTitle)
        val deeplink: OfferListDeeplink? = when (offerType) {
            OfferSectionType.Festive.key -> OfferListDeeplink(section = "festive-offers", title = sectionTitle)
            OfferSectionType.Suggested.key -> OfferListDeeplink(section = "suggested-offers", title = sectionTitle)
            OfferSectionType.Combo.key -> OfferListDeeplink(section = "combo-offers", title = sectionTitle)
            OfferSectionType.CategoryCollection.key -> OfferListDeeplink(collectionId = collectionId, section = "category-collection", title = sectionTitle)
            OfferSectionType.LocalSpeciality.key -> OfferListDeeplink(section = "local-specialities", title = sectionTitle)
            OfferSectionType.FocusBrand.key -> OfferListDeeplink(section = "focus-brand", title = sectionTitle)
            OfferSectionType.SpecialSpend.key -> OfferListDeeplink(section = "SPECIAL_SPEND_OFFER", title = sectionTitle)
            else -> null
        }
        deeplink?.navigate(getSafeContext())
    }

    /**
     * Opens the product detail screen for storeID and productId; the product and pageName
     * arguments are not read here.
     */
    private val onAddToCart:(productId: String, storeID: String, product: ModelClassProduct.ProductOffer, pageName: String)-> Unit = { productId, storeID, product, pageName ->
        val action = ProductDetailDeeplink(
            storeID,
            productId
        )
        action.navigate(requireActivity())

    }

    // Store clicks need no handling on this tab
    private val onStoreClick:(Int, String, Int, Boolean)-> Unit={ _, _, _, _ ->

    }

    /**
     * Delegates to handleCoupon, which records analytics, stores the coupon in preferences and
     * opens the coupon's store front.
     */
    private val onCouponClick:(coupons: ModelClassCoupons.Coupon, sectionCode: String)-> Unit={coupons, sectionCode ->
        handleCoupon(coupons,sectionCode)
    }

    /**
     * Uses FestiveOffersSection.sectionKey both as the analytics section name and as the
     * offer-list section, with no title.
     */
    private val onFestiveClick:()-> Unit={
        val section = FestiveOffersSection.sectionKey
        sendSeeAllEvents(section)
        OfferListDeeplink(section = section).navigate(getSafeContext())
    }

    /**
     * Logs the budget range and opens search filtered only by the range id, with no query and sort
     * 0.
     */
    private val onBudgetRangeClick:( budget: ModelClassCoupons.BudgetRange, name:String)-> Unit = {budget, name->
        AnalyticsHelper.getTracker().trackEvent("Budget Friendly Shopping",
            mapOf("Page" to "Offers_Tab",
                "Section" to name,
                "Page Section" to name,
                "Name" to budget.name.orEmptyValue(),
                "Range Id" to budget.id.toString()))



        val action = SearchDeeplink(
            shoppingPattern = emptyString(),
            iscustomizedFilter = false,
            sort = 0,
            rangeId = budget.id.toString()
        )
        action.navigate(getSafeContext())

    }

    /**
     * After tracking the click, opens the category collection list narrowed to both the collection
     * and the sub-collection ids.
     */
    private val onSubCategoryClick:(parentCategoryName:String, categoryName:String, collectionId:String, subCollectionId:String)-> Unit = {parentCategoryName, categoryName, collectionId, subCollectionId ->
        AnalyticsHelper.getTracker().trackEvent("Sub Category clicked",
            mapOf("Page" to "Offers_Tab",
                "Section" to parentCategoryName,
                "Page Section" to parentCategoryName,
                "Card clicked" to categoryName,
                "Category Name" to parentCategoryName))


            OfferListDeeplink(
                collectionId = collectionId,
                subCollectionId = subCollectionId,
                section = "category-collection"
            ).navigate(getSafeContext())

    }

    /**
     * Opens a brand-filtered search with an empty query; the analytics event is sent after
     * navigation has been requested.
     */
    private val onMustTryClick:(mustTry: ModelClassProduct.MustTry)-> Unit = {mustTry ->
        val action = SearchDeeplink(
            searchQuery = emptyString(),
            shoppingPattern = emptyString(),
            iscustomizedFilter = false,
            sort = 0,
            brandId = mustTry.brandId.toString(),
            brandName = mustTry.brandName.toString()
        )
        action.navigate(getSafeContext())
        AnalyticsHelper.getTracker()
            .trackEvent("Brand_Banner_Clicked", mapOf(
                "Page" to "Offers_Tab",
                "Location" to "Home_Page",
                "Section" to "must_try",
                "Page Section" to "must_try",
                "banner_id" to mustTry.bannerId.toString().orEmptyValue(),
                "banner_image" to mustTry.bannerImage.orEmptyValue(),
                "full_brand_page" to mustTry.isFullBrandPage.toString()))
    }

    /**
     * The check is == true, so a null isFullBrandPage takes the brand products route, just as
     * false does.
     */
    private val onBrandSpotlightClick:(brandSpotlight: ModelClassProduct.BrandSpotlight)-> Unit = { brandSpotlight->
        if (brandSpotlight.isFullBrandPage == true) {
            FullBrandPageDeeplink(
                brandSpotlight.brandId.toString(),
                brandSpotlight.brandName.toString()
            ).navigate(getSafeContext())
        } else {
            BrandProductsDeeplink(
                brandSpotlight.brandId.toString(),
                brandSpotlight.brandName.toString()
            ).navigate(getSafeContext())
        }
        AnalyticsHelper.getTracker()
            .trackEvent("Brand_Banner_Clicked", mapOf(
                "Page" to "Offers_Tab",
                "Section" to "Brand Spotlight",
                "Page Section" to "Brand Spotlight",
                "Banner Name" to brandSpotlight.brandName.orEmptyValue(),
                "banner_id" to brandSpotlight.bannerId.toString().orEmptyValue(),
                "banner_image" to brandSpotlight.bannerImage.orEmptyValue()))

    }

    /**
     * Two routes. When the coupon has a store id, it records two store events and opens that store
     * front. Without a store id, it copies the coupon code to the clipboard and records a copy
     * event.
     */
    private val onBankCouponClick:(bankOffer: ModelClassBank.BankCoupon)-> Unit = {bankOffer->
        if (bankOffer.store?.storeId != null) {
            val tracker = AnalyticsHelper.getTracker()
            tracker.trackEvent("Launch_ShopFront",
                    mapOf("Page" to "Offers_Tab",
                        "Section" to "Bank Offers for you",
                        "Page Section" to "Bank Offers for you",
                        "Store id" to bankOffer.store?.storeId.toString().orEmptyValue(),
                        "Store Name" to bankOffer.store?.storeName.toString()

                    ))
            tracker.trackEvent("LL_Shop",
                    mapOf("Page" to "Offers_Tab",
                        "Section" to "Bank Offers for you",
                        "Page Section" to "Bank Offers for you",
                        "Shop Name" to bankOffer.store?.storeName.toString()
                    ))
            val action = StoreFrontDeeplink(bankOffer.store?.storeId.toString())
            action.navigate(getSafeContext())
        } else {
            // A null coupon code is copied as an empty string, and the event is still sent.
            copyToClipboard(
                getSafeContext(),
                bankOffer.couponCode ?: emptyString(),
                "Copied"
            )
            AnalyticsHelper.getTracker()
                .trackEvent("Coupon_Code_Copied",
                    mapOf("Page" to "Offers_Tab",
                        "Section" to "Coupons",
                        "Page Section" to "Coupons"))
        }
    }
    /**
     * The banner event is always sent first. A non-empty video URL then wins over any action URL.
     * Without one, the action URL decides what happens, tested in order: reload offers, open a web
     * URL, or open any other URI.
     */
    private val onSuperSavingsClick:(superSavings: ModelClassProduct.SuperSavings)-> Unit = {superSavings ->
        AnalyticsHelper.getTracker()
            .trackEvent("LL_Banner_Clicked",
                mapOf("Page" to "Offers_Tab",
                    "Section" to "Bottom Banner",
                    "Page Section" to "Bottom Banner",
                    "Location" to "offer_page_bottom",
                    "banner_id" to superSavings.bannerId.orEmptyValue(),
                    "Banner Name" to superSavings.bannerName.orEmptyValue(),
                    "Banner Type" to superSavings.bannerType.orEmptyValue()
                ))
        val videoId = superSavings.videoUrl
        if (!videoId.isNullOrEmpty()) {
            openVideo(videoId)
        } else {
            // An action URL containing "key_page_no=2" stays on this screen and only refetches
            // offers.
            if (superSavings.action?.url?.contains("key_page_no=2") == true) {
                viewModel.fetchOffers()
            } else if (superSavings.action?.url?.contains("https") == true) {
                // URLs containing "https" are started directly from the fragment; only the last
                // branch below catches ActivityNotFoundException.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(superSavings.action?.url))
                startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                // When action or its url is null, nothing is started and no error is shown.
                superSavings.action?.let { action ->
                    try {
                        action.url?.let { url ->
                            intent.data = Uri.parse(url)
                            getSafeContext().startActivity(intent)
                        }
                    } catch (e: ActivityNotFoundException) {
                        "not a release build".showToast(getSafeContext())
                        // A URI that no installed app can handle ends here, with a toast and the
                        // exception logged instead of a crash.
                        AnalyticsHelper.getTracker()
                            .logException(e)
                    }
                }
            }
        }
    }

    /**
     * Three outcomes. A scratched card with a reward copies the reward code. A scratched card
     * without a reward does nothing. An unscratched card records an offer event and opens the
     * scratch screen.
     */
    private val onScratchCardClick:(scratchCards: ModelClassProduct.ScratchCard)-> Unit={scratchCards ->
        if (scratchCards.isScratched) {
            if (scratchCards.isRewardAvailable == true) {
                copyToClipboard(
                    getSafeContext(),
                    scratchCards.reward?.couponCode ?: emptyString(),
                    "Copied"
                )
                AnalyticsHelper.getTracker()
                    .trackEvent("Coupon_Code_Copied",
                        mapOf("Page" to "Offers_Tab",
                            "Section" to "Scratch Cards",
                            "Page Section" to "Scratch Cards"))
            }
        } else {
            AnalyticsHelper.getTracker()
                .trackEvent("Offer clicked",
                    mapOf("Page" to "Offers_Tab",
                        "Section" to "Scratch Cards",
                        "Page Section" to "Scratch Cards",
                        "Offer Id" to scratchCards.offerId.toString(),
                        "Offer Name" to scratchCards.offerName.toString(),
                        "Offer Type" to "Scratch Card Offer",
                        "scratch Card isScratched" to scratchCards.isScratched
                    ))
            // The offer id is passed as the scratch screen's API endpoint; a null id becomes an
            // empty string.
            val deeplink = ScratchCardDeeplink(
                apiEndPoint = scratchCards.offerId ?: emptyString(),
                entryPoint = "Offers_Tab"
            )
            // Request code 1005 is matched in onActivityResult, which refreshes the scratch cards
            // when the result is OK.
            deeplink.navigateForResult(this, 1005)
        }
    }

    /**
     * Splits the errors by code. Code 2001 errors are gathered as stock problems for this product
     * and store; every other error is shown at once as a long toast. For example, errors with
     * codes 2001 and 500 give one toast and one stock entry. Stock entries are handled only after
     * the whole list has been scanned.
     */
    private val onNetworkError:(networkError: NetworkError, productOffer: ModelClassProduct.ProductOffer)-> Unit = {networkError, productOffer ->
        val multipleStockProductRequestList = ArrayList<ProductStockException>()
        networkError.errors.forEach {
            if (it.code == 2001) {
                multipleStockProductRequestList.add(
                    ProductStockException(
                        it.detail,
                        productOffer.productId.toString(),
                        productOffer.storeId.toString()
                    )
                )
            } else {
                // The toast is posted to the UI thread because this callback may be invoked off
                // the main thread.
                requireActivity().runOnUiThread {
                    Toast.makeText(
                        getSafeContext(),
                        it.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        multipleStockProductRequestList.forEach { multipleStockProductRequest ->
            handleApiError(multipleStockProductRequest) { storeId, stockUnit, _, clearString ->
                stockUnit?.let {
                    // Opens the clear-cart flow only when handleApiError supplies a stock unit;
                    // with a null unit, the error is dropped.
                    ClearCartDeeplink(
                        storeId,
                        stockUnit,
                        clearString,
                        "Offers_Tab"
                    ).navigate(getSafeContext())
                }
            }
        }
    }

    /**
     * Runs in the view lifecycle scope, so the bitmap download and the share are cancelled if the
     * view is destroyed first.
     */
    private val onProductShareClick:(product: ModelClassProduct.ProductOffer, section: String)-> Unit = {product, section ->
        viewLifecycleOwner.lifecycleScope.launch {
            // Prefers the dedicated share image and falls back to the product image.
            val imageUrl: String? = if (!product.shareImage.isNullOrEmpty()) {
                product.shareImage
            } else {
                product.productImage.orEmptyValue()
            }

            val sharedProductBitmap = imageUrl?.let {
                viewModel.getBitmapFromUrl(it, requireContext())
            }

            if (sharedProductBitmap != null) {
                // Uses external cache storage when available, otherwise internal cache.
                val cacheDir = getContext()?.externalCacheDir ?: getContext()?.cacheDir
                // The file name is fixed, so each share overwrites the previous image.
                val imageFile = File(cacheDir, "productShare.jpg")
                val fos = FileOutputStream(imageFile)
                // Writes the bitmap as a JPEG at quality 90; the stream is closed right after,
                // before the file's URI is built.
                sharedProductBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.close()
                val contentUri = Uri.fromFile(imageFile)

                val sharedProductText = buildProductShareText(product)

                // Shares the text together with the image file's URI as a string.
                ShareDeeplink(
                    sharedProductText,
                    contentUri.toString()
                ).navigate(getSafeContext())
            } else {

                // When no bitmap was obtained, the same text is shared without an image.
                val sharedProductText = buildProductShareText(product)
                ShareDeeplink(
                    sharedProductText
                ).navigate(getSafeContext())
            }

            // Sent in both branches, after the share has been requested.
            sendProductShareEvent(product, section)
        }
    }

    private val onCartClick:()-> Unit = {
        CartDeeplink().navigate(getSafeContext())
    }

    private val onWalletClick:()-> Unit = {
        WalletDeeplink().navigate(getSafeContext())
    }

    /**
     * Retries by running the same fetch as the initial load.
     */
    private val onRetryClick:()-> Unit = {
        viewModel.fetchOffers()

    }

    /**
     * A full brand page flag opens that page directly; otherwise the banner opens an offer list
     * and a brand banner event is sent.
     */
    private val onOfferBrandClick:(offerBrandBanner: OfferBrandResponse.Data.Banner)-> Unit = {offerBrandBanner ->
        if (offerBrandBanner.isFullBrandPage) {
            FullBrandPageDeeplink(
                offerBrandBanner.brandId.toString(),
                offerBrandBanner.brandName.toString()
            ).navigate(getSafeContext())
        } else {
            val focusBrand = OfferSectionType.FocusBrand
            // The subject is always FocusBrand's key, so the branch taken is the first one below
            // whose key equals it. Each branch opens the offer list for its own section name with
            // the banner title and sends the brand banner event with that same name.
            when (focusBrand.key) {
                OfferSectionType.Festive.key -> {
                    val action = OfferListDeeplink(
                        section = "festive-offers",
                        title = offerBrandBanner.title
                    )

                    action.navigate(getSafeContext())

                    sendBrandBannerEvent(offerBrandBanner, "festive-offers")
                }
                OfferSectionType.Suggested.key -> {
                    val action = OfferListDeeplink(
                        section = "suggested-offers",
                        title = offerBrandBanner.title
                    )

                    action.navigate(getSafeContext())

                    sendBrandBannerEvent(offerBrandBanner, "suggested-offers")
                }
                OfferSectionType.Combo.key -> {
                    val action = OfferListDeeplink(
                        section = "combo-offers",
                        title = offerBrandBanner.title
                    )

                    action.navigate(getSafeContext())

                    sendBrandBannerEvent(offerBrandBanner, "combo-offers")
                }
                OfferSectionType.CategoryCollection.key -> {
                    val action = OfferListDeeplink(
                        collectionId = emptyString(),
                        section = "category-collection",
                        title = offerBrandBanner.title
                    )

                    action.navigate(getSafeContext())

                    sendBrandBannerEvent(offerBrandBanner, "category-collection")
                }
                OfferSectionType.LocalSpeciality.key -> {
                    val action = OfferListDeeplink(
                        section = "local-specialities",
                        title = offerBrandBanner.title
                    )

                    action.navigate(getSafeContext())

                    sendBrandBannerEvent(offerBrandBanner, "local-specialities")
                }
                focusBrand.key -> {
                    val action = OfferListDeeplink(
                        section = "focus-brand",
                        title = offerBrandBanner.title
                    )

                    action.navigate(getSafeContext())

                    sendBrandBannerEvent(offerBrandBanner, "focus-brand")
                }
                OfferSectionType.SpecialSpend.key -> {
                    val action = OfferListDeeplink(
                        section = "SPECIAL_SPEND_OFFER",
                        title = offerBrandBanner.title
                    )

                    action.navigate(getSafeContext())

                    sendBrandBannerEvent(offerBrandBanner, "SPECIAL_SPEND_OFFER")
                }


            }
        }
    }

    /**
     * A video URL wins and skips analytics entirely; otherwise the banner event is sent and the
     * action URL is opened.
     */
    private val onTopBannerClick:(topBanner: TopBannerResponse.Banner)-> Unit = {topBanner ->
        val videoId = topBanner.videoUrl
        if (!videoId.isNullOrEmpty()) {
            openVideo(videoId)
        } else {
            AnalyticsHelper.getTracker()
                .trackEvent("LL_Banner_Clicked",
                    mapOf("Page" to "Offers_Tab",
                        "banner_id" to topBanner.bannerId,
                        "Banner Name" to topBanner.bannerName,
                        "Banner Type" to topBanner.bannerType
                    ))

            // An action URL containing "https" is started directly, outside any try; any other URI
            // goes through the guarded path below.
            if (topBanner.action.url.contains("https")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(topBanner.action.url))
                startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(topBanner.action.url)
                try {
                    // When the fragment has no context, the URI is silently not opened.
                    getContext()?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    "not a release build".showToast(getContext())
                    AnalyticsHelper.getTracker()
                        .logException(e)
                }
            }
        }
    }

    /**
     * Records the sample's name and type and then opens the free sample screen.
     */
    private val onFreeSampleClick:(freeSample: ModelClassProduct.FreeSample)-> Unit = {freeSample->
        AnalyticsHelper.getTracker()
            .trackEvent("Free Sample", mapOf(
                "Page" to "Offers_Tab",
                "Section" to "Free Sample",
                "Page Section" to
                    "Free Sample",
                "Name" to freeSample.name.orEmptyValue(),
                "Type" to freeSample.type.orEmptyValue()))
        FreeSampleDeeplink(0).navigate(getSafeContext())

    }

    /**
     * Clears both the stored keys and the in-memory copies, so the next onCreate reads the
     * empty-string defaults.
     */
    private val onClearPrefs:()-> Unit = {
        with (sharedPreferences.edit()){
            // Putting a null string in a SharedPreferences editor removes the key. apply() then
            // commits both removals together.
            putString("section_details", null)
            sectionDetails = null
            putString("offers_scroll_section", null)
            scrollSection = null
            apply()
        }
    }

    /**
     * Reports the same click twice: once through logEvent and once through trackEvent, which also
     * carries a Location. A null brand id is reported as 0, and a null name or image as an empty
     * string.
     */
    private fun sendBrandBannerEvent(offerBrandBanner: OfferBrandResponse.Data.Banner,section: String) {
        val tracker = AnalyticsHelper.getTracker()
        tracker.logEvent(
            "Brand_Banner_Clicked", mapOf(
                "Page" to "Offers_Tab",
                "banner_id" to (offerBrandBanner.brandId ?: 0),
                "Banner Name" to (offerBrandBanner.brandName ?: emptyString()),
                "Section" to section,
                "banner_image" to (offerBrandBanner.bannerImage ?: emptyString()),
                "full_brand_page" to offerBrandBanner.isFullBrandPage
            )
        )
        tracker.trackEvent("Brand_Banner_Clicked", mapOf(
                "Page" to "Offers_Tab",
                "Location" to "Offers_Tab",
                "Section" to section,
                "banner_id" to (offerBrandBanner.brandId ?: 0),
                "Banner Name" to (offerBrandBanner.brandName ?: emptyString()),
                "banner_image" to (offerBrandBanner.bannerImage ?: emptyString()),
                "full_brand_page" to offerBrandBanner.isFullBrandPage))
    }

    /**
     * Fills a template from the view model that depends on whether the product has an image. The
     * placeholders #1 to #4 become the name, the store id, the offer price and an optional promo
     * line. Each replace runs on the result of the one before.
     */
    private fun buildProductShareText(product: ModelClassProduct.ProductOffer): String {
        val hasProductImage = !product.productImage.isNullOrEmpty()
        // Read up front, but its name is only used when promo sharing is enabled.
        val promoNameJson =
            viewModel.promoDetails.value
        var sharedProductText = if (hasProductImage) {
            viewModel.shareTextWithImage
        } else {
            viewModel.shareTextWithoutImage
        }
        sharedProductText =
            sharedProductText.replace(
                "#1",
                product.name.orEmptyValue()
            )

        sharedProductText =
            sharedProductText.replace(
                "#2",
                product.storeId.orEmptyValue()
            )

        sharedProductText =
            sharedProductText.replace(
                "#3",
                product.offerPrice.toString()
            )

        // When promo sharing is off, "#4" is replaced with an empty string, so no promo text
        // remains.
        val promotionCode = if (isPromoShareEnabled(getSafeContext())) {
            getString(
                R.string.share_promo_code,
                viewModel.promoCode,
                promoNameJson.name
            )
        } else emptyString()

        sharedProductText =
            sharedProductText.replace(
                "#4",
                promotionCode
            )

        // "\\n" here is the two characters backslash and n, as the template stores them. Each one
        // becomes a real line separator. For example, "#1\\n#4" becomes the name, a newline, then
        // the promo line.
        sharedProductText = sharedProductText.replace(
            "\\n",
            System.lineSeparator()
        )


        return sharedProductText
    }

    /**
     * Null MRP or price is truncated to Int only when present; a missing value is reported through
     * orZeroValue.
     */
    private fun sendProductShareEvent(product: ModelClassProduct.ProductOffer, section: String) {
        AnalyticsHelper.getTracker()
            .trackEvent("Product Offer Share Clicked", mapOf(
                "Page" to "Offers_Tab",
                "Section" to section,
                "Page Section" to section,
                "Product_Name" to product.name.orEmptyValue(),
                "Product_id" to product.productId.orZeroValue(),
                "Product Mrp" to product.mrp?.toInt().orZeroValue(),
                "Product Price" to product.price?.toInt().orZeroValue(),
                "Product Discount" to product.discount.orEmptyValue(),
                "Store Name" to product.storeName.orEmptyValue(),
                "Store id" to product.storeId.orEmptyValue(),
                "Unit" to product.unit.orEmptyValue()

            ))
    }

    /**
     * Each see-all tap sends two events with different names: the first carries both section keys,
     * the second only "Section".
     */
    private fun sendSeeAllEvents(name:String){
        val tracker = AnalyticsHelper.getTracker()
        tracker.trackEvent(
            "See All button clicked",
            mapOf("Page" to "Offers_Tab",
                "Section" to name,
                "Page Section" to name)
        )
        tracker.trackEvent("See All Clicked", mapOf(
            "Page" to
                "Offers_Tab",
            "Section" to name))
    }

    /**
     * Records two store events, saves the coupon's type, image, expiry and discount, and then
     * opens the coupon's store front.
     */
    private fun handleCoupon(couponOffer: ModelClassCoupons.Coupon, sectionName: String) {
        AnalyticsHelper.getTracker()
            .trackEvent("Offer Shop Button", mapOf(
                "Page" to
                    "Offers_Tab", "Section" to sectionName,
                "Page Section" to sectionName,
                "Store id" to couponOffer.store?.storeId.toString(),
                "Store Name" to couponOffer.store?.storeName.toString()))

        AnalyticsHelper.getTracker()
            .trackEvent("Launch_ShopFront", mapOf("Page" to "Offers_Tab", "Section" to sectionName,
                "Page Section" to sectionName,
                "Store id" to couponOffer.store?.storeId.toString(),
                "Store Name" to couponOffer.store?.storeName.toString()))
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the values are readable when the store front opens.
        with(sharedPreferences.edit()) {
            putString(
                "offer-type",
                couponOffer.offerType.toString()
            )
            putString(
                "offer-image",
                couponOffer.offerImage.toString()
            )
            // Parses the timestamp with a microsecond and zone pattern and stores only its date as
            // yyyy-MM-dd. A null expiry or a failed parse stores null, which removes the key.
            putString(
                "offer-expires",
                couponOffer.expiresAt?.toDate("yyyy-MM-dd HH:mm:ss.SSSSSSZ")?.let { LocalDate.fromDateFields(it).toDateString("yyyy-MM-dd") }
            )
            putString(
                "offer-discount",
                couponOffer.discount.toString()
            )
            apply()
        }

        val action =
            StoreFrontDeeplink(
                couponOffer.store?.storeId.toString()
            )
        action.navigate(getSafeContext())
    }

    /**
     * The parser's "error" result means no ID could be extracted. In that case the raw value goes
     * to the in-app video screen; otherwise the extracted ID opens in YouTube.
     */
    private fun openVideo(videoId: String) {
        val hyperLink = VideoLinkParser.getVideoId(videoId)
        if (hyperLink == "error") {
            val action = VideoDeeplink(
                videoId
            )
            action.navigate(getSafeContext())
        } else {
            launchYoutube(hyperLink)
        }
    }
    /**
     * Tries the YouTube app scheme first. When no app handles it, the same ID is opened as a web
     * watch page.
     */
    private fun launchYoutube(id: String) {
        val videoID = "vnd.youtube:$id"
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse(videoID))
        val webIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.youtube.com/watch?v=$id")
        )
        try {
            startActivity(appIntent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(webIntent)
        }
    }

    /**
     * Only the first filter is registered: it listens for the two address actions with
     * networkChangeReceiver, which is unregistered in onDestroy.
     */
    private fun registerReceivers() {
        // The filter is copied with IntentFilter(this) at registration.
        IntentFilter().apply {
            addAction("address-edit")
            addAction("address-change")
            LocalBroadcastManager.getInstance(
                getSafeContext()
            )
                .registerReceiver(
                    networkChangeReceiver, IntentFilter(this)
                )
        }
        IntentFilter().apply { addAction("update-network-changes") }
        IntentFilter().apply {

            addAction("com.freshchat.consumer.sdk.MessageCountChanged")
        }
    }


    // cartUpdate Receiver logic
    private fun registerCartReceiver() {
        // Registered on the activity's LocalBroadcastManager for the cart update action; the
        // matching unregister runs in onStop and onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            cartUpdateReceiver, IntentFilter("cart-updated-action")
        )
    }

    private fun unregisterCartReceiver() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(cartUpdateReceiver)
    }

    /**
     * The analytics screen name is the fragment's tag string.
     */
    override val screenName: String get() {
        return fragmentTag
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the scratch card screen launched with 1005 refreshes the
        // cards; other results are passed to super unchanged.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK){
            viewModel.refreshScratchCards()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory and preferences exist before
        // anything in the base class or the view model uses them.
        component.inject(this)
        super.onAttach(context)
        // Scoped to this fragment, so the same view model survives view re-creation while the
        // fragment lives.
        viewModel = ViewModelProviders.of(
            this,
            vmf
        ).get(OfferNewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as empty strings, so the screen gets an empty string rather than null
        // until onClearPrefs sets null.
        scrollSection = sharedPreferences.getString("offers_scroll_section", emptyString()) ?: emptyString()
        sectionDetails = sharedPreferences.getString( "section_details", emptyString())?: emptyString()

        // Registered here and unregistered in onDestroy, so address changes refetch offers even
        // while the view is gone.
        registerReceivers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passes the current scrollSection and sectionDetails values together with every click
        // callback. The composition is disposed when the view tree's lifecycle is destroyed.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy( ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    OfferNewScreen(viewModel = viewModel,
                        onFreeSampleClick = onFreeSampleClick,
                        onSectionClick = onSectionClick,
                        onAddToCart = onAddToCart,
                        onStoreClick = onStoreClick,
                        onNetworkError = onNetworkError,
                        onCouponClick = onCouponClick,
                        onBudgetRangeClick = onBudgetRangeClick,
                        onSubCategoryClick = onSubCategoryClick,
                        onMustTryClick = onMustTryClick,
                        onBrandSpotlightClick = onBrandSpotlightClick,
                        onBankCouponClick = onBankCouponClick,
                        onSuperSavingsClick = onSuperSavingsClick,
                        onScratchCardClick = onScratchCardClick,
                        onFestiveClick = onFestiveClick,
                        onCartClick = onCartClick,
                        onWalletClick = onWalletClick,
                        onRetryClick = onRetryClick,
                        onProductShareClick = onProductShareClick,
                        onOfferBrandClick = onOfferBrandClick,
                        onTopBannerClick = onTopBannerClick,
                        scrollSection = scrollSection,
                        sectionDetails = sectionDetails,
                        onClearPrefs = onClearPrefs
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also unregisters the cart receiver here.
        unregisterCartReceiver()
    }

    override fun onDestroy() {
        // Unregisters the address receiver registered in onCreate, before the base class tears
        // down.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(networkChangeReceiver)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The cart receiver is registered on every start and removed on every stop.
        registerCartReceiver()
    }

    /**
     * Unregisters before super.onStop, matching the registration made in onStart.
     */
    override fun onStop() {
        unregisterCartReceiver()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches on every view creation, so returning to the tab reloads offers, and each load is
        // tracked.
        viewModel.fetchOffers()
        AnalyticsHelper.getTracker().trackEvent("Offers_Tab_Load",
            mapOf("Page" to "Offers_Tab"))
    }


}
