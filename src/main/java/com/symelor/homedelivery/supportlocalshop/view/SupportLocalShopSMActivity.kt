/*
 * Shows an order-confirmation share screen. On creation it injects dependencies, binds views,
 * subscribes to two view-model streams and asks the view model to refresh. Tapping the share
 * button or the batch image records analytics and calls selectStore. The view model's answer on
 * uriLiveData swaps the progress bar and share button, then opens a social-media chooser with or
 * without a link. productsLiveData decides whether the brand banner or the referral group is
 * shown. It also stores the banner list that the banner click handler later reads.
 */
package com.symelor.homedelivery.supportlocalshop.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import app.extensions.toastDebug
import app.network.Result
import app.menu.DrawableRes
import app.menu.StringResources
import app.ui.bindings.SupportLocalShopActivityBinding
import app.deeplink.ComponentRegistry
import home.viewmodel.HomeDeliveryViewModel
import home.viewmodel.HomeDeliveryViewModelFactory
import app.navigation.launch.launchIntent
import app.deeplink.order.SocialMediaChooser
import app.deeplink.order.SupportLocalShopSM
import app.webview.WebViewContainer
import app.ui.base.BaseActivity
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import javax.inject.Inject

class SupportLocalShopSMActivity : BaseActivity() {
    private val screenTag = "SupportLocalShopSM"
    /**
     * Assigned only when productsLiveData delivers a non-empty success. The banner is made visible
     * only in that same branch, and every read of brandList takes its first item.
     */
    private lateinit var brandList: List<BannerSpacesUiModel>
    private val activityComponent by lazy {
        ComponentRegistry
            .getSupportMelviToShopComponent()
    }

    @Inject
    lateinit var vmf: HomeDeliveryViewModelFactory
    private val viewModel: HomeDeliveryViewModel by viewModels { vmf }

    /**
     * Parsed from the intent extras on first use. It supplies storeId, storeName and referCode for
     * both the analytics properties and the share text.
     */
    private val args by lazy { SupportLocalShopSM(intent.extras) }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before anything reads viewModel, because the viewModels delegate
        // reads the lateinit vmf on first access, and setupViews already reads viewModel.memberUid.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        loadInitialData()
    }

    override val screenName: String get() {
        return screenTag
    }

    /**
     * Both events carry the same page and store properties. The share itself starts only through
     * viewModel.selectStore(), and its outcome comes back through uriLiveData.
     */
    private fun trackOrderEvents() {
        AnalyticsHolder.instance.trackEvent(
            "Order Social Share Tapped", mapOf(
                "Page" to "Order Confirmation",
                "Store id" to args.storeId,
                "Store Name" to args.storeName,
            )
        )
        AnalyticsHolder.instance.trackEvent(
            "LL_Banner_Clicked", mapOf(
                "Page" to "Order Confirmation",
                "Store id" to args.storeId,
                "Store Name" to args.storeName,
            )
        )
        viewModel.selectStore()
    }

    private fun loadInitialData() {
        viewModel.refresh()
    }

    private fun observeViewModel() {
        viewModel.uriLiveData.observe(this) { it ->
            when (it) {
                is Result.Progress -> {
                    // While loading, the bar shows and the button becomes INVISIBLE, so it keeps
                    // its space in the layout. When loading ends, the bar is GONE and the button
                    // is VISIBLE again.
                    binding.shareProgressBar.visibility =
                        if (it.isLoading) View.VISIBLE else View.GONE
                    binding.shareButton.visibility =
                        if (!it.isLoading) View.VISIBLE else View.INVISIBLE
                }
                is Result.Success -> {
                    // The store name, refer code and store id are passed as positional format
                    // arguments in this order.
                    val fallbackText = getString(
                        StringResources.share_message,
                        args.storeName,
                        args.referCode,
                        args.storeId
                    )
                    // On success the chooser gets the same text plus the result data turned into a
                    // string with toString().
                    SocialMediaChooser(
                        fallbackText,
                        it.data.toString()
                    ).launchIntent(context)
                    binding.shareProgressBar.gone()
                    binding.shareButton.visible()
                }
                is Result.Failure -> {
                    // Share the message without a link when none could be created
                    val fallbackText = getString(
                        StringResources.share_message,
                        args.storeName,
                        args.referCode,
                        args.storeId
                    )
                    SocialMediaChooser(fallbackText).launchIntent(context)
                    binding.shareProgressBar.gone()
                    binding.shareButton.visible()

                }
            }
        }

        viewModel.productsLiveData.observe(this) {
            when (it) {
                is Result.Progress -> {
                    // This stream reuses the share progress views for its own Progress state, so
                    // loading products also hides the share button.
                    binding.shareProgressBar.visibility =
                        if (it.isLoading) View.VISIBLE else View.GONE
                    binding.shareButton.visibility =
                        if (!it.isLoading) View.VISIBLE else View.INVISIBLE
                }
                is Result.Success -> {
                    val list = it.data
                    // A non-empty list shows the banner and hides the referral group. An empty
                    // list or a failure shows the referral group instead.
                    if (list.isNotEmpty()) {
                        binding.brandBannerImage.visible()
                        binding.referralSubmitGroup.gone()

                        brandList = list
                        binding.brandBannerImage.setRemoteImage(
                            placeholderResId = DrawableRes.brand_banner_img,
                            resId = DrawableRes.brand_banner_img
                        )
                        // The impression reports only the first banner's id, title and type,
                        // matching the single banner image shown.
                        AnalyticsHolder.instance.trackEvent(
                            "Banner_Impression", mapOf(
                                "Location" to "Order Confirmation",
                                "banner_id" to list.first().bannerId,
                                "banner_title" to list.first().title,
                                "Banner Type" to list.first().type,
                            )
                        )


                    } else {
                        binding.referralSubmitGroup.visible()
                    }
                }
                is Result.Failure -> {
                    binding.referralSubmitGroup.visible()
                    // Unlike the empty-list branch, a failure also resets the share controls, so a
                    // pending Progress state cannot leave the bar spinning.
                    binding.shareProgressBar.visibility = View.GONE
                    binding.shareButton.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupViews() {
        binding.shareButton.setOnClickListener {
           trackOrderEvents()
        }
        binding.melviToBatchImage.setOnClickListener {
            trackOrderEvents()
        }
        binding.brandBannerImage.setOnClickListener {
            AnalyticsHolder.instance.trackEvent(
                "LL_Banner_Clicked", mapOf(
                    "Page" to "Order Confirmation",
                    "Location" to "Top Banner",
                    "banner_id" to brandList.first().bannerId,
                    "Banner Name" to brandList.first().title,
                    "Banner Type" to brandList.first().type,
                )
            )
            // Web links open in the in-app web view, anything else goes to the system
            if (brandList.first().deepLinkUrl.startsWith("https")) {
                WebViewContainer(
                    brandList.first().deepLinkUrl,
                    getEmptyString()
                ).launchIntent(context)
            } else {

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(brandList.first().deepLinkUrl)
                // If no installed app handles the URI, startActivity throws. The exception is
                // caught, shown as a debug toast and logged, and the screen stays open.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    "not a release build".toastDebug(context)
                    AnalyticsHolder.instance.logException(e)
                }
            }
        }
        binding.reviewButton.setOnClickListener {
            finish()
        }
        // Static texts and images are set here, once, after the click listeners.
        binding.offText.text = getString(StringResources.next_order_discount)
        // The member uid is the first argument to setRemoteImage. Here viewModel is first read,
        // which is why injection has to come before this method.
        binding.melviToBatchImage.setRemoteImage(
            viewModel.memberUid,
            placeholderResId = DrawableRes.transparent_box,
            resId = DrawableRes.rectangle
        )
    }


    /**
     * Inflated on first access, which is the setContentView call in onCreate. The lazy delegate
     * lets this declaration sit after the code that uses it.
     */
    private val binding by lazy { SupportLocalShopActivityBinding.inflate(layoutInflater) }

}
