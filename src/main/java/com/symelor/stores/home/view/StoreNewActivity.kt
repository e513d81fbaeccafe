/*
 * Hosts a store screen whose fragment is chosen from the launch extras, and keeps a bottom cart
 * bar and an offer value strip in step with the cart summary published by the store view model.
 * onCreate injects dependencies, registers the summary observer and the click listener, then asks
 * the view model to fetch. Each emission caches the summary and count, and redraws the bar unless
 * the store fragment has flagged a refresh. While that flag is set, the fragment's loading
 * callback hides the bar; when loading ends, it replays the cached summary through the same steps.
 * renderValueStrip picks a layout by offer count and schedules the unlock animations to be hidden.
 */
package com.symelor.stores.home.view

import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelor.StoreNewFragment
import com.symelor.homedelivery.syviRia.view.SyviRiaFragment
import com.symelor.sharedui.activities.base.BaseActivity
import com.symelor.sharedui.activities.base.BaseFragment
import javax.inject.Inject
import unnamed.ActivityStoreNewBinding
import unnamed.Analytics
import unnamed.BottomSheetNavigator
import unnamed.CartItem
import unnamed.CartSheet
import unnamed.CartSummary
import unnamed.CartUpdateSharedViewModel
import unnamed.ColorResIds
import unnamed.DrawableResIds
import unnamed.FontCompat
import unnamed.FontResIds
import com.symelor.stores.home.view.InjectorProvider
import unnamed.LegacyDrawables
import unnamed.OfferAdapter
import unnamed.OfferBundle
import unnamed.PluralStringResIds
import unnamed.PriceFormatter
import unnamed.ResourceCompat
import unnamed.ShopfrontStripUtils
import unnamed.StoreNewArgs
import unnamed.StoreNewInjector
import unnamed.StoreNewViewModel
import unnamed.StoreNewViewModelFactory
import unnamed.StringResIds
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.visible

public class StoreNewActivity : BaseActivity() {
    private val TAG: String = "StoreNewActivity"

    /**
     * Resolved lazily on first access, which is the inject call at the start of onCreate.
     */
    private val injector: StoreNewInjector by lazy {
        InjectorProvider.storeNewInjector()
    }

    /**
     * Parsed lazily from the launching intent's extras; createFragment and the cart bar click
     * listener both read ids from it.
     */
    private val storeArgs: StoreNewArgs by lazy {
        StoreNewArgs(intent.extras)
    }

    public override fun getTag(): String {
        return TAG
    }

    /**
     * Set by injector.inject in onCreate; storeViewModel's delegate reads it on first access, so
     * touching storeViewModel before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: StoreNewViewModelFactory

    /**
     * Created on first access through the injected factory and kept in the activity's
     * ViewModelStore across configuration changes.
     */
    private val storeViewModel: StoreNewViewModel by viewModels { viewModelFactory }

    /**
     * Read only by renderValueStrip, both to decide whether unlock animations play and to pick the
     * flag passed to the offer adapter.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Inflated lazily, so observeCartSummary and setupListeners can touch views before
     * setContentView attaches the root.
     */
    private val binding by lazy {
        ActivityStoreNewBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Assigned in onCreate before super.onCreate; the store fragment's loading callback and the
     * summary observer both push the cart count into it.
     */
    private lateinit var cartUpdateSharedViewModel: CartUpdateSharedViewModel

    /**
     * A non-empty product id opens the product fragment, which gets no loading callback, so
     * isCartRefreshing stays false and the observer alone drives the bar. Otherwise the store
     * fragment is created with a callback that toggles the bar around its loading state.
     */
    override fun createFragment(savedInstanceState: Bundle?): BaseFragment {
        return if (storeArgs.productId().isNotEmpty()) {
            SyviRiaFragment.newInstance(storeArgs.storeId(), storeArgs.productId(), true)
        } else {
            // While loading is true, the bar and strip are hidden and observer redraws are
            // suppressed. When it turns false, the cached cartCount and cartSummary from the last
            // emission are replayed, so nothing is drawn if the cart is empty or no summary has
            // arrived yet.
            StoreNewFragment.newInstance(storeArgs.storeId()) { isLoading ->
                if (isLoading) {
                    binding.valueStrip.root.gone()
                    binding.clBottomCartLabel.gone()
                    binding.valueStrip.cvValueUnlockingStrip.gone()
                    isCartRefreshing = true
                } else {
                    // Pushed here because the observer held the count back while isCartRefreshing
                    // was set.
                    cartUpdateSharedViewModel.updateCartCount(cartCount)
                    if (cartCount > 0) {
                        binding.valueStrip.root.visible()
                        binding.clBottomCartLabel.visible()
                        binding.valueStrip.cvValueUnlockingStrip.visible()
                        binding.valueStrip.root.visible()
                        binding.valueStrip.cvValueUnlockingStrip.visible()
                        binding.clBottomCartLabel.visible()
                        // Mirrors the observer's drawing steps for the cached summary; the
                        // comments in observeCartSummary explain how each value is derived.
                        cartSummary?.let { cartSummary ->
                            storeViewModel.setAmountToUnlock(cartSummary.amountToUnlock())
                            storeViewModel
                                .setFreeDeliveryUnlocked(cartSummary.deliveryCharge() == 0.0 && cartSummary.itemCount() > 0 && cartSummary.amountToUnlock() == 0.0)
                            binding.lottieFreeDelivery.gone()
                            if ((cartSummary.amountToUnlock() > 0.0 && cartSummary.itemCount() > 0) || (cartSummary.itemCount() == 0L && cartSummary.amountToUnlock() == 0.0)) {
                                storeViewModel.setPendingUnlockCount(0)
                                storeViewModel.setUnlockPending(false)
                            } else {
                                storeViewModel.setPendingUnlockCount(storeViewModel.getPendingUnlockCount() + 1)
                            }

                            binding.tvItemCount.setText(getActivityContext().getString(PluralStringResIds.cartAmount, PriceFormatter.format(cartSummary.totalAmount())))
                            binding.tvCartTotal.setText(getActivityContext().getString(PluralStringResIds.cartItems, PriceFormatter.format(cartSummary.itemCount())))
                            binding.tvSavedAmount.setText(getActivityContext().getString(PluralStringResIds.totalSaved, PriceFormatter.format(cartSummary.totalSavings())))
                            binding.relTotalAmtSaved.visibility = if (cartSummary.totalSavings() == 0.0) View.GONE else View.VISIBLE

                            renderValueStrip(cartSummary.offerBundle(), cartSummary.amountToUnlock().toLong())

                        }
                    }
                    // Cleared after drawing, even when cartCount is 0, so later summary emissions
                    // update the bar directly again.
                    isCartRefreshing = false
                }
            }
        }
    }

    /**
     * Latest summary item count as Int; read by the loading callback, which has no summary
     * emission of its own.
     */
    private var cartCount: Int = 0

    // Set while the store fragment reports that the cart is being refreshed
    private var isCartRefreshing = false

    /**
     * Null until the first emission; the loading callback skips drawing while it is null.
     */
    private var cartSummary: CartSummary? = null

    /**
     * Injection comes first because the view model factory and preferences are lateinit. The
     * observer is registered before fetchCartSummary so the fetched result reaches it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        injector.inject(this)
        // ViewModelProvider(this) scopes the shared view model to this activity, so fragments that
        // request it with the activity as owner receive the same instance.
        cartUpdateSharedViewModel = ViewModelProvider(this).get(CartUpdateSharedViewModel::class.java)
        super.onCreate(savedInstanceState)

        observeCartSummary()
        setupListeners()

        // setupListeners has already inflated the binding, so this attaches the same views it
        // configured.
        setContentView(binding.getRoot())
        window.setStatusBarColor(ResourceCompat.getColor(this, ColorResIds.statusBar))
        window.setNavigationBarColor(ResourceCompat.getColor(this, ColorResIds.statusBar))
        getSupportActionBar()?.hide()
        storeViewModel.fetchCartSummary()
    }

    /**
     * Each emission caches the summary and count, then either fills and shows the bar and strip or
     * hides them. The bar is shown only for a non-empty cart while no refresh is in progress.
     * During a refresh the else branch hides it, and the loading callback redraws it afterwards.
     */
    private fun observeCartSummary() {
        storeViewModel.getCartSummary().observe(this) { cartSummary ->
            this.cartSummary = cartSummary
            cartCount = cartSummary.itemCount().toInt()

            if (!isCartRefreshing) {
                // The shared count is held back during a refresh; the loading callback sends it
                // once loading ends.
                cartUpdateSharedViewModel.updateCartCount(cartCount)
            }

            if (cartSummary.itemCount() != 0L && !isCartRefreshing) {
                binding.valueStrip.root.visible()
                binding.valueStrip.cvValueUnlockingStrip.visible()
                binding.clBottomCartLabel.visible()

                storeViewModel.setAmountToUnlock(cartSummary.amountToUnlock())
                // True only when delivery costs 0.0, the cart has items and nothing remains to
                // unlock. For example, charge 0.0 with 3 items and 0.0 left gives true, while
                // charge 0.0 with 20.0 left gives false.
                storeViewModel
                    .setFreeDeliveryUnlocked(cartSummary.deliveryCharge() == 0.0 && cartSummary.itemCount() > 0 && cartSummary.amountToUnlock() == 0.0)
                // The free-delivery animation is hidden on every redraw; only playRayAnimation
                // shows it again.
                binding.lottieFreeDelivery.gone()
                // Resets the pending count when an amount remains to be reached with items in the
                // cart, or when the cart is empty with nothing to reach; otherwise it adds one.
                // For example, 50.0 left with 2 items resets to 0, while 0.0 left with 2 items
                // increments the current count.
                if ((cartSummary.amountToUnlock() > 0.0 && cartSummary.itemCount() > 0) || (cartSummary.itemCount() == 0L && cartSummary.amountToUnlock() == 0.0)) {
                    storeViewModel.setPendingUnlockCount(0)
                    storeViewModel.setUnlockPending(false)
                } else {
                    storeViewModel.setPendingUnlockCount(storeViewModel.getPendingUnlockCount() + 1)
                }

                // Amount, item count and savings are each passed through PriceFormatter before
                // being inserted into their string resources.
                binding.tvItemCount.setText(getActivityContext().getString(PluralStringResIds.cartAmount, PriceFormatter.format(cartSummary.totalAmount())))
                binding.tvCartTotal.setText(getActivityContext().getString(PluralStringResIds.cartItems, PriceFormatter.format(cartSummary.itemCount())))
                binding.tvSavedAmount.setText(getActivityContext().getString(PluralStringResIds.totalSaved, PriceFormatter.format(cartSummary.totalSavings())))
                // The saved-amount row is hidden when savings are exactly 0.0 and shown for any
                // other value.
                binding.relTotalAmtSaved.visibility =
                    if (cartSummary.totalSavings() == 0.0) View.GONE else View.VISIBLE

                // amountToUnlock is converted with toLong, which truncates toward zero, so 49.99
                // is passed as 49.
                renderValueStrip(cartSummary.offerBundle(), cartSummary.amountToUnlock().toLong())

            } else {
                // Reached for an empty cart, or while the fragment reports a refresh.
                binding.valueStrip.root.gone()
                binding.valueStrip.cvValueUnlockingStrip.gone()
                binding.clBottomCartLabel.gone()
            }
        }
    }

    /**
     * A value of 1 or 2 chooses the ray view behind the first or second offer. Any other value,
     * such as the 0 passed for the list layout, shows no rays and only plays the free-delivery
     * animation.
     */
    private fun playRayAnimation(inAnim: Int) {
        if (inAnim == 1) {
            binding.valueStrip.lottieBgRaysOne.visible()
            binding.valueStrip.lottieBgRaysOne.playAnimation()
        } else if (inAnim == 2) {
            binding.valueStrip.lottieBgRaysTwo.visible()
            binding.valueStrip.lottieBgRaysTwo.playAnimation()
        }

        // Cancelling and resetting progress to 0 makes the free-delivery animation restart from
        // its first frame instead of continuing a run already in progress.
        if (binding.lottieFreeDelivery.isAnimating) {
            binding.lottieFreeDelivery.cancelAnimation()
        }
        binding.lottieFreeDelivery.setProgress(0F)
        binding.lottieFreeDelivery.visible()
        binding.lottieFreeDelivery.playAnimation()
    }

    private fun setupListeners() {
        // Tapping the cart bar logs an analytics event with the store id and the store's category
        // type, then opens the cart sheet.
        binding.clBottomCartLabel.setOnClickListener { view ->
            Analytics.getInstance().logEvent(
                "BottomCartButton_Clicked", mapOf(
                    "Page" to "Shop_Front",
                    "Store id" to storeArgs.storeId(),
                    "Shop Category Type" to storeViewModel.getStoreDetails().categoryType()
                )
            )

            BottomSheetNavigator.show(CartSheet(), this)
        }

        // Hidden at setup; the strip and bar stay hidden until the observer or the loading
        // callback finds items.
        binding.valueStrip.cvValueUnlockingStrip.gone()
        binding.clBottomCartLabel.gone()
    }

    /**
     * Posts to the main looper so the views are touched on the UI thread. After 4000 ms the
     * free-delivery animation is stopped and removed from layout, while both ray views become
     * invisible but keep their space. Each renderValueStrip call posts its own task.
     */
    private fun scheduleHideAnimations() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.lottieFreeDelivery.cancelAnimation()
            binding.lottieFreeDelivery.gone()
            binding.valueStrip.lottieBgRaysOne.invisible()
            binding.valueStrip.lottieBgRaysTwo.invisible()
        }, 4000)
    }

    /**
     * Chooses a layout from the offer count and lock state: no offers, one locked, one unlocked,
     * two, or a list for any other count. amount is the truncated amount still to reach, used only
     * in the locked single-offer message. Every path ends by scheduling the animations to hide.
     */
    private fun renderValueStrip(offerBundle: OfferBundle, amount: Long) {
        // With no offers only the strip card is hidden; its inner views keep whatever state the
        // previous render left.
        if (offerBundle.offerCount() == 0) binding.valueStrip.cvValueUnlockingStrip.gone()
        else if (offerBundle.offerCount() == 1 && offerBundle.offers().get(0).isLocked()) {
            binding.valueStrip.cvValueUnlockingStrip.visible()
            binding.valueStrip.valueStrip.gone()
            binding.valueStrip.frameLayoutRecyclerView.gone()
            binding.valueStrip.addItems.visible()
            // On API 23 and below the drawable is fetched through LegacyDrawables and applied with
            // setBackgroundDrawable; newer levels use setBackground with ResourceCompat.
            if (Build.VERSION.SDK_INT <= 23) {
                binding.valueStrip.cvValueUnlockingStrip.setBackgroundDrawable(
                    LegacyDrawables.getDrawable(
                        getActivityContext(),
                        DrawableResIds.valueStripLockedBg
                    )
                )
            } else {
                binding.valueStrip.cvValueUnlockingStrip.setBackground(
                    ResourceCompat.getDrawable(
                        getActivityContext(),
                        DrawableResIds.valueStripLockedBg
                    )
                )
            }
            // The message combines the formatted remaining amount with the offer name in upper
            // case.
            binding.valueStrip.tvUnlockMessage
                .setText(
                    getString(
                        StringResIds.addMoreToUnlock,
                        PriceFormatter.format(amount),
                        offerBundle.offers()[0].name().uppercase()
                    )
                )
        } else if (offerBundle.offerCount() == 1 && !offerBundle.offers()[0].isLocked()) {
            // A single unlocked offer uses the first slot of the fixed strip; the divider and the
            // second slot are hidden.
            binding.valueStrip.valueStrip.visible()
            binding.valueStrip.verticalLine.gone()
            binding.valueStrip.valueStripItemTwo.gone()
            binding.valueStrip.frameLayoutRecyclerView.gone()
            binding.valueStrip.addItems.gone()
            binding.valueStrip.cvValueUnlockingStrip.visible()

            if (Build.VERSION.SDK_INT <= 23) {
                binding.valueStrip.cvValueUnlockingStrip.setBackgroundDrawable(
                    LegacyDrawables.getDrawable(
                        getActivityContext(),
                        DrawableResIds.valueStripBg
                    )
                )
                // On older API levels the offer and lock icons are set as view backgrounds, while
                // newer levels set them as image drawables.
                binding.valueStrip.ivOfferOne.setBackgroundDrawable(
                    LegacyDrawables.getDrawable(
                        getActivityContext(),
                        ShopfrontStripUtils.offerIconRes(
                            offerBundle.offers()[0].type(),
                            offerBundle.offers()[0].isLocked()
                        )
                    )
                )
                binding.valueStrip.ivOfferOneStatus.setBackgroundDrawable(
                    LegacyDrawables.getDrawable(
                        getActivityContext(),
                        ShopfrontStripUtils.lockStateIconRes(offerBundle.offers()[0].isLocked())
                    )
                )
            } else {
                binding.valueStrip.cvValueUnlockingStrip.setBackground(
                    ResourceCompat.getDrawable(
                        getActivityContext(),
                        DrawableResIds.valueStripBg
                    )
                )
                binding.valueStrip.ivOfferOne.setImageDrawable(
                    ResourceCompat.getDrawable(
                        getActivityContext(), ShopfrontStripUtils
                            .offerIconRes(offerBundle.offers()[0].type(), offerBundle.offers()[0].isLocked())
                    )
                )
                binding.valueStrip.ivOfferOneStatus.setImageDrawable(
                    ResourceCompat.getDrawable(
                        getActivityContext(), ShopfrontStripUtils
                            .lockStateIconRes(offerBundle.offers()[0].isLocked())
                    )
                )
            }
            binding.valueStrip.tvOfferOneTitle.setText(getString(StringResIds.offerUnlocked))
            binding.valueStrip.tvOfferOneTitle.setTextColor(
                ResourceCompat.getColor(
                    getActivityContext(),
                    ColorResIds.offerUnlockedText
                )
            )
            binding.valueStrip.tvOfferOneName.setTextColor(
                ResourceCompat.getColor(
                    getActivityContext(),
                    ColorResIds.offerUnlockedText
                )
            )
            // If loading the font throws, the exception is logged and the name keeps its previous
            // typeface; the text below is set either way.
            try {
                val typeface: Typeface = Typeface.create(
                    FontCompat.getFont(
                        getActivityContext(),
                        FontResIds.unlockedOffer
                    ), Typeface.NORMAL
                )
                binding.valueStrip.tvOfferOneName.setTypeface(typeface)
            } catch (e: Exception) {
                Analytics.getInstance().logException(e)
            }
            binding.valueStrip.tvOfferOneName
                .setText(
                    offerBundle
                        .offers()[0]
                        .name()
                        .uppercase()
                )
            // Rays play only when shouldAnimateUnlock approves this offer against the stored
            // preferences; otherwise the first ray view is hidden.
            if (ShopfrontStripUtils.shouldAnimateUnlock(sharedPreferences, offerBundle.offers()[0])) {
                playRayAnimation(1)
            } else binding.valueStrip.lottieBgRaysOne.invisible()
        } else if (offerBundle.offerCount() == 2) {
            // Two offers fill both slots of the fixed strip, divider included, and hide the list
            // and add-items views.
            binding.valueStrip.frameLayoutRecyclerView.gone()
            binding.valueStrip.addItems.gone()
            binding.valueStrip.verticalLine.visible()
            binding.valueStrip.valueStripItemTwo.visible()
            binding.valueStrip.valueStrip.visible()
            binding.valueStrip.cvValueUnlockingStrip.visible()
            if (Build.VERSION.SDK_INT <= 23) {
                binding.valueStrip.cvValueUnlockingStrip.setBackgroundDrawable(
                    LegacyDrawables.getDrawable(
                        getActivityContext(),
                        DrawableResIds.valueStripBg
                    )
                )
                binding.valueStrip.ivOfferOne.setBackgroundDrawable(
                    LegacyDrawables.getDrawable(
                        getActivityContext(),
                        ShopfrontStripUtils.offerIconRes(
                            offerBundle.offers()[0].type(),
                            offerBundle.offers()[0].isLocked()
                        )
                    )
                )
                binding.valueStrip.ivOfferOneStatus.setBackgroundDrawable(
                    LegacyDrawables.getDrawable(
                        getActivityContext(), ShopfrontStripUtils
                            .lockStateIconRes(offerBundle.offers()[0].isLocked())
                    )
                )
                binding.valueStrip.ivOfferTwo.setBackgroundDrawable(
                    LegacyDrawables.getDrawable(
                        getActivityContext(),
                        ShopfrontStripUtils.offerIconRes(
                            offerBundle.offers()[1].type(),
                            offerBundle.offers()[1].isLocked()
                        )
                    )
                )
                binding.valueStrip.ivOfferTwoStatus.setBackgroundDrawable(
                    LegacyDrawables.getDrawable(
                        getActivityContext(), ShopfrontStripUtils
                            .lockStateIconRes(offerBundle.offers()[1].isLocked())
                    )
                )
            } else {
                binding.valueStrip.cvValueUnlockingStrip.setBackground(
                    ResourceCompat.getDrawable(
                        getActivityContext(),
                        DrawableResIds.valueStripBg
                    )
                )
                binding.valueStrip.ivOfferOne.setImageDrawable(
                    ResourceCompat.getDrawable(
                        getActivityContext(), ShopfrontStripUtils
                            .offerIconRes(offerBundle.offers()[0].type(), offerBundle.offers()[0].isLocked())
                    )
                )
                binding.valueStrip.ivOfferOneStatus.setImageDrawable(
                    ResourceCompat.getDrawable(
                        getActivityContext(), ShopfrontStripUtils
                            .lockStateIconRes(offerBundle.offers()[0].isLocked())
                    )
                )
                binding.valueStrip.ivOfferTwo.setImageDrawable(
                    ResourceCompat.getDrawable(
                        getActivityContext(), ShopfrontStripUtils
                            .offerIconRes(offerBundle.offers()[1].type(), offerBundle.offers()[1].isLocked())
                    )
                )
                binding.valueStrip.ivOfferTwoStatus.setImageDrawable(
                    ResourceCompat.getDrawable(
                        getActivityContext(), ShopfrontStripUtils
                            .lockStateIconRes(offerBundle.offers()[1].isLocked())
                    )
                )
            }

            // Titles show each offer's value through toString, and names go through the offerName
            // format; unlike the single-offer case, names are not upper-cased.
            binding.valueStrip.tvOfferOneTitle.setText(
                getString(
                    StringResIds.offerValue,
                    offerBundle.offers()[0].value().toString()
                )
            )
            binding.valueStrip.tvOfferOneName.setText(
                getString(
                    StringResIds.offerName,
                    offerBundle.offers()[0].name()
                )
            )
            // Only the first name gets this font; failures are logged and leave the typeface
            // unchanged.
            try {
                val typeface: Typeface = Typeface.create(
                    FontCompat.getFont(
                        getActivityContext(),
                        FontResIds.offerTitle
                    ), Typeface.NORMAL
                )
                binding.valueStrip.tvOfferOneName.setTypeface(typeface)
            } catch (e: Exception) {
                Analytics.getInstance().logException(e)
            }
            binding.valueStrip.tvOfferTwoTitle.setText(
                getString(
                    StringResIds.offerValue,
                    offerBundle.offers()[1].value().toString()
                )
            )
            binding.valueStrip.tvOfferTwoName
                .setText(
                    getString(
                        StringResIds.offerName,
                        offerBundle.offers()[1].name()
                    )
                )
            // A locked first offer gets the locked title and subtitle colors and no rays.
            if (offerBundle.offers()[0].isLocked()) {
                binding.valueStrip.lottieBgRaysOne.invisible()
                binding.valueStrip.tvOfferOneTitle.setTextColor(
                    ResourceCompat.getColor(
                        getActivityContext(),
                        ColorResIds.offerLockedTitle
                    )
                )
                binding.valueStrip.tvOfferOneName.setTextColor(
                    ResourceCompat.getColor(
                        getActivityContext(),
                        ColorResIds.offerLockedSubtitle
                    )
                )
            } else {
                binding.valueStrip.tvOfferOneTitle.setTextColor(
                    ResourceCompat.getColor(
                        getActivityContext(),
                        ColorResIds.offerUnlockedText
                    )
                )
                binding.valueStrip.tvOfferOneName.setTextColor(
                    ResourceCompat.getColor(
                        getActivityContext(),
                        ColorResIds.offerUnlockedText
                    )
                )
                // Rays behind the first offer play only when it is unlocked, the second is still
                // locked and shouldAnimateUnlock agrees. With both unlocked, the first ray view is
                // hidden and only the second offer can animate.
                if (offerBundle.offers()[1].isLocked()) {
                    if (ShopfrontStripUtils.shouldAnimateUnlock(sharedPreferences, offerBundle.offers()[0])) {
                        playRayAnimation(1)
                    } else binding.valueStrip.lottieBgRaysOne.invisible()
                } else binding.valueStrip.lottieBgRaysOne.invisible()
            }
            // The second offer is handled independently of the first. Locked means locked colors
            // and hidden rays; unlocked means unlocked colors, with rays when shouldAnimateUnlock
            // agrees.
            if (offerBundle.offers()[1].isLocked()) {
                binding.valueStrip.lottieBgRaysTwo.invisible()
                binding.valueStrip.tvOfferTwoTitle.setTextColor(
                    ResourceCompat.getColor(
                        getActivityContext(),
                        ColorResIds.offerLockedTitle
                    )
                )
                binding.valueStrip.tvOfferTwoName.setTextColor(
                    ResourceCompat.getColor(
                        getActivityContext(),
                        ColorResIds.offerLockedSubtitle
                    )
                )
            } else {
                binding.valueStrip.tvOfferTwoTitle.setTextColor(
                    ResourceCompat.getColor(
                        getActivityContext(),
                        ColorResIds.offerUnlockedText
                    )
                )
                binding.valueStrip.tvOfferTwoName.setTextColor(
                    ResourceCompat.getColor(
                        getActivityContext(),
                        ColorResIds.offerUnlockedText
                    )
                )
                if (ShopfrontStripUtils.shouldAnimateUnlock(sharedPreferences, offerBundle.offers()[1])) {
                    playRayAnimation(2)
                } else binding.valueStrip.lottieBgRaysTwo.invisible()
            }
        } else {
            // The last unlocked offer decides the adapter state and the animation
            var unlockedItem = CartItem.empty()
            // The any check guards last, which throws NoSuchElementException when no element
            // matches; with every offer locked, the empty item is kept.
            if (offerBundle.offers().any { !it.isLocked() }) {
                unlockedItem = offerBundle.offers().last { it -> !it.isLocked() }
            }
            // The adapter's flag is read from preferences and defaults to true when the key is
            // absent. Value offers use "VALUE_OFFER" plus the item id, so id 7 gives
            // "VALUE_OFFER7"; other offers use their type as the key.
            val adapter = OfferAdapter(
                offerBundle.offers(), if (unlockedItem.type() == "VALUE_OFFER"){
                    sharedPreferences.getBoolean("VALUE_OFFER" + unlockedItem.id(),true)
                } else {
                    sharedPreferences.getBoolean(unlockedItem.type(),true)
                }
            )
            binding.valueStrip.rvOffers.setAdapter(adapter)
            // Fewer than five offers are laid out as a vertical grid with one column per offer, so
            // three offers give a single row of three. Five or more scroll horizontally in one
            // row.
            binding.valueStrip.rvOffers.setLayoutManager(
                if (offerBundle.offerCount() < 5) GridLayoutManager(
                    getActivityContext(),
                    offerBundle.offerCount(),
                    RecyclerView.VERTICAL,
                    false
                ) else LinearLayoutManager(
                    getActivityContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
            if (Build.VERSION.SDK_INT <= 23) binding.valueStrip.cvValueUnlockingStrip
                .setBackgroundDrawable(
                    LegacyDrawables.getDrawable(getActivityContext(), DrawableResIds.valueStripBg)
                ) else binding.valueStrip.cvValueUnlockingStrip.setBackground(
                ResourceCompat.getDrawable(
                    getActivityContext(),
                    DrawableResIds.valueStripBg
                )
            )
            // The list replaces the fixed strip slots and the add-items view.
            binding.valueStrip.valueStrip.gone()
            binding.valueStrip.addItems.gone()
            binding.valueStrip.frameLayoutRecyclerView.visible()
            binding.valueStrip.cvValueUnlockingStrip.visible()
            // For the list layout, the animation decision uses the last unlocked offer, or the
            // empty item when all are locked.
            if (ShopfrontStripUtils.shouldAnimateUnlock(sharedPreferences, unlockedItem)) {
                playRayAnimation(0)
            }
        }
        // Scheduled after every branch, including the no-offer case, so any animation started
        // above is hidden 4000 ms later.
        scheduleHideAnimations()
    }
}
