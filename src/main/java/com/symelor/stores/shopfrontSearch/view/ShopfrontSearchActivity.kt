/*
 * Shows a bottom cart bar and a strip of cart offers on top of a hosted search fragment, and keeps
 * both in step with the cart state published by the view model. onCreate injects dependencies,
 * wires the cart click, asks the view model to load the cart and then observes its cart summary.
 * Each summary updates the shared free-delivery fields on the view model, fills the totals, and
 * passes the offer bundle to renderValueStrip. renderValueStrip picks a layout by offer count, may
 * start background animations, and always ends by scheduling a delayed callback that hides those
 * animations again.
 */
package com.symelor.stores.shopfrontSearch.view

import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.sharedui.activities.base.BaseFragmentHostActivity
import com.symelor.stores.R
import java.util.Locale
import javax.inject.Inject
import unnamed.ActivityShopfrontSearchBinding
import unnamed.Analytics
import unnamed.CartItem
import unnamed.CartSheet
import unnamed.GuestCartSheet
import unnamed.OfferAdapter
import unnamed.OfferBundle
import unnamed.PriceFormatter
import unnamed.ShopfrontSearchArgs
import unnamed.ShopfrontSearchViewModel
import unnamed.StoresInjector
import unnamed.ViewModelFactory
import unnamed.hide
import unnamed.makeInvisible
import unnamed.offerIconRes
import unnamed.offerStatusIconRes
import unnamed.shouldPlayUnlockAnimation
import unnamed.show
import unnamed.showSheet

class ShopfrontSearchActivity : BaseFragmentHostActivity() {

    override val screenName: String = "ShopfrontSearchActivity"

    /**
     * Must be set by component.inject before viewModel is first read, because the viewModels
     * factory lambda returns this field and a lateinit read before injection throws.
     */
    @Inject
    lateinit var vmf: ViewModelFactory
    private val component by lazy { StoresInjector.storesComponent() }

    private val binding by lazy { ActivityShopfrontSearchBinding.inflate(layoutInflater) }

    /**
     * Bound to the main looper, so the delayed hide in scheduleLottieAnimations runs on the UI
     * thread where the views may be touched.
     */
    private val lottieHandler = Handler(Looper.getMainLooper())

    /**
     * Built lazily from the launching intent's extras on first access, which here is
     * createFragment.
     */
    private val args: ShopfrontSearchArgs by lazy { ShopfrontSearchArgs(intent.extras) }

    private val viewModel by viewModels<ShopfrontSearchViewModel> { vmf }

    /**
     * Holds the per-offer flags read in the multi-offer branch, and is passed to
     * shouldPlayUnlockAnimation for the one and two offer layouts.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The hosted fragment gets the search id, name and source taken from the intent arguments.
     */
    override fun createFragment(bundle: Bundle?): BaseFragment =
        ShopfrontSearchFragment.newInstance(args.id, args.name, args.source)

    /**
     * bgType 1 targets the first ray view and 2 the second; any other value, such as the 0 passed
     * for three or more offers, leaves both ray views untouched and only restarts the
     * free-delivery animation.
     */
    private fun playBgRaysAnimation(bgType: Int) {
        if (bgType == 1) {

            binding.layoutValueUnlockingStrip.lottieBgRaysOne.show()
            binding.layoutValueUnlockingStrip.lottieBgRaysOne.v()


        } else if (bgType == 2) {

            binding.layoutValueUnlockingStrip.lottieBgRaysTwo.show()
            binding.layoutValueUnlockingStrip.lottieBgRaysTwo.v()
        }
        if (binding.lottieFreeDelivery.q()) {
            binding.lottieFreeDelivery.j()
        }
        // Progress is reset to the start so the free-delivery animation plays from the beginning
        // on every call, not from where an earlier run stopped.
        binding.lottieFreeDelivery.setProgress(0f)
        binding.lottieFreeDelivery.show()
        binding.lottieFreeDelivery.v()
    }

    private fun observeCartState() {
        viewModel.cartSummary.observe(this@ShopfrontSearchActivity) { viewState ->
            if (viewState.subtotal == 0L) {
                binding.layoutValueUnlockingStrip.root.hide()
                binding.clBottomCartLabel.hide()
            } else {
                binding.layoutValueUnlockingStrip.root.show()
                binding.clBottomCartLabel.show()
            }

            // These view model fields are overwritten on every emission, so they always reflect
            // the latest summary rather than an accumulated value.
            viewModel.remainingForFreeDelivery = viewState.remainingForFreeDelivery
            viewModel.freeDeliveryEligible =
                viewState.deliveryCharge == 0.0 && viewState.subtotal > 0 && viewState.remainingForFreeDelivery == 0.0

            // The free-delivery animation is hidden on every update and only becomes visible again
            // if renderValueStrip below calls playBgRaysAnimation.
            binding.lottieFreeDelivery.hide()
            // The counter is reset when items are in the cart but free delivery is still short
            // (subtotal 500, remaining 40), or when the cart is empty with nothing remaining;
            // otherwise it grows each emission, e.g. subtotal 500 with remaining 0 adds one per
            // update.
            if ((viewState.remainingForFreeDelivery > 0 && viewState.subtotal > 0) || (viewState.subtotal == 0L && viewState.remainingForFreeDelivery == 0.0)) {
                viewModel.deliveryPromptCount = 0
                viewModel.promptShown = false
            } else {
                viewModel.deliveryPromptCount += 1
            }

            binding.apply {
                tvItemCount.text = activityContext().getString(
                    R.string.s_items_in_e6,
                    PriceFormatter.formatPrice(viewState.itemCount)
                )
                tvCartTotal.text = activityContext().getString(
                    R.string.s_d6,
                    PriceFormatter.formatPrice(viewState.subtotal)
                )
                tvTotalAmtSaved.text = activityContext().getString(
                    R.string.s_save_o2,
                    PriceFormatter.formatPrice(viewState.savings)
                )
                // Savings are compared exactly to 0.0, so any nonzero amount, even a fraction,
                // shows the savings row.
                relTotalAmtSaved.visibility =
                    if (viewState.savings == 0.0) View.GONE else View.VISIBLE
            }

            // remainingForFreeDelivery is a Double and toLong truncates it, so 49.9 is passed as
            // 49.
            renderValueStrip(
                offers = viewState.offerBundle,
                points = viewState.remainingForFreeDelivery.toLong()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before any use of viewModel or
        // sharedPreferences, since both depend on injected lateinit fields.
        component.inject(this@ShopfrontSearchActivity)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupClickListeners()
        // The load is requested before the observer is attached, and the bar and strip stay hidden
        // until the first summary arrives, because setupClickListeners hides them.
        viewModel.loadCart()
        observeCartState()
    }

    private fun setupClickListeners() {
        binding.clBottomCartLabel.setOnClickListener {
            val currentPage = "HomeActivity_AllTab"
            Analytics.tracker().trackEvent(
                "BottomCartButton_Clicked",
                mapOf("Page" to currentPage)
            )
            onCartClicked()
        }
        // Both views start hidden here; observeCartState and renderValueStrip show them once a
        // cart summary with a subtotal or offers arrives.
        binding.layoutValueUnlockingStrip.cvValueUnlockingStrip.hide()
        binding.clBottomCartLabel.hide()
    }

    /**
     * offers.count picks the layout and items is read by position, so items must hold at least
     * count entries; points is the remaining free-delivery amount shown in the single unlocked
     * offer text.
     */
    private fun renderValueStrip(offers: OfferBundle, points: Long) {
        when {
            offers.count == 0 -> {
                binding.layoutValueUnlockingStrip.cvValueUnlockingStrip.hide()
            }

            // With one unlocked offer the icon strip and list are replaced by the add-items view
            // on a green background, and the text combines points with the label upper-cased using
            // Locale.ROOT so the result does not change with the device language.
            offers.count == 1 && offers.items[0].isUnlocked -> {
                binding.layoutValueUnlockingStrip.apply {
                    cvValueUnlockingStrip.show()
                    valueStrip.hide()
                    frameLayoutRecyclerView.hide()
                    addItems.show()
                    // Devices on API 23 and below take the setBackgroundDrawable path with
                    // AppCompatResources; newer ones assign background directly with
                    // ContextCompat.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            AppCompatResources.getDrawable(activityContext(), R.drawable.bg_round_stroke_green_19)
                        )
                    } else {
                        cvValueUnlockingStrip.background =
                            ContextCompat.getDrawable(activityContext(), R.drawable.bg_round_stroke_green_19)
                    }
                    tvUnlockedOffer.text = getString(
                        R.string.s_spend_save_d7,
                        PriceFormatter.formatPrice(points),
                        offers.items[0].label.uppercase(Locale.ROOT)
                    )
                }
            }

            // One locked offer uses only the first slot of the strip; the divider and the second
            // slot are hidden.
            offers.count == 1 && !offers.items[0].isUnlocked -> {
                binding.layoutValueUnlockingStrip.apply {
                    valueStrip.show()
                    verticalLine.hide()
                    valueStripItemTwo.hide()

                    frameLayoutRecyclerView.hide()
                    addItems.hide()
                    cvValueUnlockingStrip.show()
                    // On API 23 and below the offer and status icons are set as view backgrounds,
                    // while newer devices set them as the image drawable.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            AppCompatResources.getDrawable(activityContext(), R.drawable.bg_round_stroke_green_toffee5)
                        )
                        ivItemOneIcon.setBackgroundDrawable(
                            AppCompatResources.getDrawable(
                                activityContext(),
                                offerIconRes(
                                    offers.items[0].type,
                                    offers.items[0].isUnlocked
                                )
                            )
                        )
                        ivItemOneStatus.setBackgroundDrawable(
                            AppCompatResources.getDrawable(activityContext(), offerStatusIconRes(offers.items[0].isUnlocked))
                        )
                    } else {
                        cvValueUnlockingStrip.background =
                            ContextCompat.getDrawable(activityContext(), R.drawable.bg_round_stroke_green_toffee5)

                        ivItemOneIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                activityContext(),
                                offerIconRes(
                                    offers.items[0].type,
                                    offers.items[0].isUnlocked
                                )
                            )
                        )
                        ivItemOneStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                activityContext(),
                                offerStatusIconRes(offers.items[0].isUnlocked)
                            )
                        )
                    }
                    tvItemOneHeading.text = getString(R.string.s_item_gift_o2)
                    tvItemOneHeading.setTextColor(ContextCompat.getColor(activityContext(), R.color.colorOrange))
                    tvItemOneTitle.setTextColor(
                        ContextCompat.getColor(
                            activityContext(),
                            R.color.colorOrange
                        )
                    ) // title
                    // ResourcesCompat.getFont can throw when the font cannot be loaded; the error
                    // is logged and the title keeps whatever typeface it already had.
                    try {
                        val typeface =
                            Typeface.create(
                                ResourcesCompat.getFont(activityContext(), R.font.gilroy_semibold),
                                Typeface.NORMAL
                            )
                        tvItemOneTitle.typeface = typeface // title
                    } catch (ex: Exception) {
                        Analytics.tracker().logError(ex)
                    }
                    tvItemOneTitle.text = offers.items[0].label.uppercase(Locale.ROOT) // title
                    // The first ray animation plays only when shouldPlayUnlockAnimation returns
                    // true for this offer; otherwise the ray view is made invisible so a ray left
                    // from an earlier render does not stay on screen.
                    if (shouldPlayUnlockAnimation(sharedPreferences, offers.items[0])) playBgRaysAnimation(1) else lottieBgRaysOne.makeInvisible()
                }
            }

            // Two offers fill both slots with their amount and label; an unlocked slot is drawn
            // grey and black with its rays hidden, and a locked slot is drawn orange.
            offers.count == 2 -> {
                binding.layoutValueUnlockingStrip.apply {
                    frameLayoutRecyclerView.hide()
                    addItems.hide()
                    verticalLine.show()
                    valueStripItemTwo.show()
                    valueStrip.show()
                    cvValueUnlockingStrip.show()
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            AppCompatResources.getDrawable(activityContext(), R.drawable.bg_round_stroke_green_toffee5)
                        )
                        ivItemOneIcon.setBackgroundDrawable(
                            AppCompatResources.getDrawable(
                                activityContext(),
                                offerIconRes(
                                    offers.items[0].type,
                                    offers.items[0].isUnlocked
                                )
                            )
                        )
                        ivItemOneStatus.setBackgroundDrawable(
                            AppCompatResources.getDrawable(activityContext(), offerStatusIconRes(offers.items[0].isUnlocked))
                        )
                        ivItemTwoIcon.setBackgroundDrawable(
                            AppCompatResources.getDrawable(
                                activityContext(),
                                offerIconRes(
                                    offers.items[1].type,
                                    offers.items[1].isUnlocked
                                )
                            )
                        )
                        ivItemTwoStatus.setBackgroundDrawable(
                            AppCompatResources.getDrawable(activityContext(), offerStatusIconRes(offers.items[1].isUnlocked))
                        )
                    } else {
                        cvValueUnlockingStrip.background =
                            ContextCompat.getDrawable(activityContext(), R.drawable.bg_round_stroke_green_toffee5)
                        ivItemOneIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                activityContext(),
                                offerIconRes(
                                    offers.items[0].type,
                                    offers.items[0].isUnlocked
                                )
                            )
                        )
                        ivItemOneStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                activityContext(),
                                offerStatusIconRes(offers.items[0].isUnlocked)
                            )
                        )
                        ivItemTwoIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                activityContext(),
                                offerIconRes(
                                    offers.items[1].type,
                                    offers.items[1].isUnlocked
                                )
                            )
                        )
                        ivItemTwoStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                activityContext(),
                                offerStatusIconRes(offers.items[1].isUnlocked)
                            )
                        )
                    }
                    tvItemOneHeading.text = getString(
                        R.string.s_make_e8_in_her,
                        offers.items[0].amount.toString()
                    )
                    tvItemOneTitle.text =
                        getString(R.string.s_to_cart_v6, offers.items[0].label)
                    try {
                        val typeface =
                            Typeface.create(
                                ResourcesCompat.getFont(activityContext(), R.font.nunito_semibold),
                                Typeface.NORMAL
                            )
                        tvItemOneTitle.typeface = typeface
                    } catch (ex: Exception) {
                        Analytics.tracker().logError(ex)
                    }

                    tvItemTwoHeading.text = getString(
                        R.string.s_make_e8_in_her,
                        offers.items[1].amount.toString()
                    )
                    tvItemTwoTitle.text = getString(R.string.s_to_cart_v6, offers.items[1].label)
                    // For a locked first offer, its rays are considered only when the second offer
                    // is already unlocked; if both are locked only the second slot can animate.
                    if (offers.items[0].isUnlocked) {
                        lottieBgRaysOne.makeInvisible()
                        tvItemOneHeading.setTextColor(ContextCompat.getColor(activityContext(), R.color.greyishBrown))
                        tvItemOneTitle.setTextColor(ContextCompat.getColor(activityContext(), R.color.black))
                    } else {
                        tvItemOneHeading.setTextColor(ContextCompat.getColor(activityContext(), R.color.colorOrange))
                        tvItemOneTitle.setTextColor(ContextCompat.getColor(activityContext(), R.color.colorOrange))
                        if (offers.items[1].isUnlocked) {
                            if (shouldPlayUnlockAnimation(
                                    sharedPreferences,
                                    offers.items[0]
                                )
                            ) playBgRaysAnimation(1) else lottieBgRaysOne.makeInvisible()
                        } else {
                            lottieBgRaysOne.makeInvisible()
                        }
                    }

                    if (offers.items[1].isUnlocked) {
                        lottieBgRaysTwo.makeInvisible()
                        tvItemTwoHeading.setTextColor(ContextCompat.getColor(activityContext(), R.color.greyishBrown))
                        tvItemTwoTitle.setTextColor(ContextCompat.getColor(activityContext(), R.color.black))
                    } else {
                        tvItemTwoHeading.setTextColor(ContextCompat.getColor(activityContext(), R.color.colorOrange))
                        tvItemTwoTitle.setTextColor(ContextCompat.getColor(activityContext(), R.color.colorOrange))
                        if (shouldPlayUnlockAnimation(
                                sharedPreferences,
                                offers.items[1]
                            )
                        ) playBgRaysAnimation(2) else lottieBgRaysTwo.makeInvisible()
                    }
                }
            }

            else -> {
                // The last locked item in list order drives the animation; when every offer is
                // unlocked, CartItem.empty() stands in so the code below still has an item to
                // read.
                val farthestLocked =
                    offers.items.lastOrNull { !it.isUnlocked } ?: CartItem.empty()
                // VALUE_OFFER items are keyed by type plus id, so an id of 7 reads the key
                // VALUE_OFFER7, while other types share one key per type; a missing key defaults
                // to true.
                val setAnimForAll = if (farthestLocked.type == "VALUE_OFFER")
                    sharedPreferences.getBoolean(
                        farthestLocked.type + farthestLocked.id,
                        true
                    )
                else sharedPreferences.getBoolean(farthestLocked.type, true)

                val adapter = OfferAdapter(
                    offers.items,
                    setAnimForAll
                )
                binding.layoutValueUnlockingStrip.apply {
                    rvValueStrip.adapter = adapter
                    // Fewer than five offers fit in one row of a vertical grid whose span count
                    // equals the offer count, e.g. 3 offers give 3 columns; five or more use a
                    // horizontal scrolling list.
                    rvValueStrip.layoutManager = if (offers.count < 5) {
                        GridLayoutManager(activityContext(), offers.count, 1, false)
                    } else {
                        LinearLayoutManager(activityContext(), 0, false)
                    }
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            AppCompatResources.getDrawable(activityContext(), R.drawable.bg_round_stroke_green_toffee5)
                        )
                    } else {
                        cvValueUnlockingStrip.background =
                            ContextCompat.getDrawable(activityContext(), R.drawable.bg_round_stroke_green_toffee5)
                    }
                    valueStrip.hide()
                    addItems.hide()
                    frameLayoutRecyclerView.show()
                    cvValueUnlockingStrip.show()
                }
                when {
                    // Only the free-delivery animation is started here, because bgType 0 matches
                    // neither ray branch in playBgRaysAnimation; when the check is false nothing
                    // is changed.
                    shouldPlayUnlockAnimation(
                        sharedPreferences,
                        farthestLocked
                    ) -> playBgRaysAnimation(0)
                }
            }
        }
        // Runs after every branch, including the empty one, so each render resets the delayed
        // hide.
        scheduleLottieAnimations()
    }

    private fun scheduleLottieAnimations() {
        // A new 4000 ms callback is posted after every render, replacing any still queued, so the
        // animations a render starts run their full 4 s before being hidden.
        lottieHandler.removeCallbacksAndMessages(null)
        // When the delay ends, the free-delivery animation is hidden and both ray views are made
        // invisible, whichever of them were started.
        lottieHandler.postDelayed({
            binding.apply {
                lottieFreeDelivery.j()
                lottieFreeDelivery.hide()
                layoutValueUnlockingStrip.lottieBgRaysOne.makeInvisible()
                layoutValueUnlockingStrip.lottieBgRaysTwo.makeInvisible()
            }
        }, 4000)
    }

    private fun onCartClicked() {
        Analytics.tracker().logEvent(
            "Explore_cart"
        )
        // Logged-in users get CartSheet shown from this activity; anyone else gets GuestCartSheet,
        // which is given activityContext() instead.
        if (viewModel.isLoggedIn) {
            CartSheet().showSheet(this@ShopfrontSearchActivity)
        } else GuestCartSheet().showSheet(activityContext())
    }
}
