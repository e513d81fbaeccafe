/*
 * Runs a store's category product screen, with a floating button that opens a four-column category
 * sheet, a bottom cart bar and an offer strip showing progress toward cart offers. onCreate
 * inflates the binding, reads store and category ids from the intent through StoreArgs, wires the
 * views, asks the view model to fetch data and then starts observing it. Each cart summary the
 * view model emits drives the bar's texts, the streak and zero-value flags kept in the view model,
 * the offer strip and its animations. Picking a category in the sheet logs analytics events and,
 * when the store has that category, changes the view model's selected category and reloads
 * products.
 */
package com.symelor.stores.shopfrontcategory.view

import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelor.sharedui.activities.base.BaseActivity
import com.symelor.sharedui.activities.base.BaseFragment
import org.json.JSONObject
import unnamed.Analytics
import unnamed.CartItem
import unnamed.CartSheet
import unnamed.CartSheet2
import unnamed.CartStringResIds
import unnamed.CategoryAdapter
import unnamed.ColorResIds
import unnamed.DrawableResIds
import unnamed.FontResIds
import unnamed.OfferAdapter
import unnamed.OfferBundle
import unnamed.PriceFormatter
import unnamed.ShopfrontCategoryBinding
import unnamed.ShopfrontCategoryViewModel
import unnamed.ShopfrontCategoryViewModelFactory
import unnamed.ShopfrontSearchCategoryUiModel
import unnamed.StoreArgs
import unnamed.StringResIds
import unnamed.TrackerProvider
import unnamed.c2c
import unnamed.defaultString
import unnamed.fm2
import unnamed.hide
import unnamed.i
import unnamed.isDisplayed
import unnamed.loadImage
import unnamed.makeInvisible
import unnamed.offerIconRes
import unnamed.offerStatusIconRes
import unnamed.shouldAnimateOffer
import unnamed.show
import unnamed.showToast
import unnamed.startScreen
import unnamed.vc2
import unnamed.zx

class ShopfrontCategoryActivity : BaseActivity() {

    override val screenName: String get() = "ShopfrontSearchActivity"

    private val sessionHelper by lazy { TrackerProvider.component() }
    private lateinit var binding: ShopfrontCategoryBinding
    /**
     * Starts as defaultString() and is replaced from the intent in onCreate. The category click
     * handler reads it for its analytics maps, so events carry the real id only after onCreate has
     * run.
     */
    private var storeId: String = defaultString()

    /**
     * Parsed from the intent extras on first access and then cached. setupViews, the click
     * handlers and createFragment all read their ids through it.
     */
    private val args: StoreArgs by lazy {
        StoreArgs(intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any view work. vmf and sharedPreferences are
        // lateinit and are not assigned in this class, so both must hold values before viewModel
        // is first touched in setupViews and before updateValueStrip reads the preferences.
        // Reading either one unassigned throws UninitializedPropertyAccessException.
        sessionHelper.inject(this)
        super.onCreate(savedInstanceState)
        binding = ShopfrontCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before observeViewModel subscribes to clicks, because the click handler logs
        // it.
        storeId = args.storeId()
        setupViews()
        // Data is requested after setupViews, which already reads categories and the icon URL from
        // the view model, and before the observers attach.
        viewModel.fetchData()
        observeViewModel()
    }

    /**
     * The viewModels delegate reads this factory through its lambda the first time viewModel is
     * accessed, not at declaration, so it only needs a value by then.
     */
    lateinit var vmf: ShopfrontCategoryViewModelFactory

    private val viewModel by viewModels<ShopfrontCategoryViewModel> {
        vmf
    }

    /**
     * Starts with an empty list. setupViews fills it with the parent category's children, and
     * observeViewModel listens to its click stream.
     */
    private val adapter: CategoryAdapter by lazy { CategoryAdapter(mutableListOf()) }
    private val disposables by lazy { vc2() }

    /**
     * Sizes the category sheet for the list it will show. With more than 12 categories (over three
     * rows at four columns, e.g. 13 gives four rows), the container and the grid both get height 0
     * and vertical weight 1, so ConstraintLayout splits the space between them by weight. With 12
     * or fewer, both wrap their content and drop the weight. The layout params are assigned back
     * so the views apply the edited values. A non-empty list also shows the floating button.
     */
    fun updateGridLayout(categories: List<ShopfrontSearchCategoryUiModel>) {
        if (categories.isNotEmpty()) {
            binding.flFab.show()
        }
        val categoryBinding = binding.layoutCategorySheet

        val firstRowParams =
            categoryBinding.clCategoryContainer.layoutParams as ConstraintLayout.LayoutParams
        val secondRowParams =
            categoryBinding.rvCategories.layoutParams as ConstraintLayout.LayoutParams

        if (categories.size > 12) {
            firstRowParams.height = 0
            secondRowParams.height = 0
            firstRowParams.verticalWeight = 1.0f
            secondRowParams.verticalWeight = 1.0f
        } else {
            val height = (ViewGroup.LayoutParams.WRAP_CONTENT)
            firstRowParams.height = height
            secondRowParams.height = height
            firstRowParams.verticalWeight = 0.0f
            secondRowParams.verticalWeight = 0.0f
        }
        categoryBinding.clCategoryContainer.layoutParams = firstRowParams
        categoryBinding.rvCategories.layoutParams = secondRowParams
    }

    /**
     * Wires the cart bar, the category grid, the floating button and the sheet's dismiss actions.
     * The offer strip and the cart bar start hidden and appear only once a cart summary with items
     * arrives.
     */
    fun setupViews() {
        binding.clBottomCartLabel.setOnClickListener {
            Analytics.tracker()
                .logEvent("BottomCartButton_Clicked", mapOf("Page" to "HomeActivity_AllTab"))
            openCart();
        }
        binding.layoutValueUnlocking.cvValueUnlockingStrip.hide()
        binding.clBottomCartLabel.hide()

        // Four columns, so updateGridLayout's threshold of 12 equals three full rows.
        binding.layoutCategorySheet.rvCategories.layoutManager = GridLayoutManager(this@ShopfrontCategoryActivity, 4)
        binding.layoutCategorySheet.rvCategories.adapter = adapter
        // The category list is fetched twice for the same parent id: once to size the sheet and
        // once to fill the adapter.
        updateGridLayout(viewModel.getCategories(args.parentCategoryId()))
        adapter.setItems(viewModel.getCategories(args.parentCategoryId()))
        // Made invisible right after updateGridLayout may have shown it. The button therefore
        // stays invisible until the first cart summary calls updateFabVisibility(true).
        binding.flFab.makeInvisible()
        // Logs the click with the store id, then toggles the sheet: each tap hides it if it is
        // displayed and shows it otherwise.
        binding.fabCategory.setOnClickListener {
            Analytics.tracker()
                .logEvent("FeatureCategoryBrowse_Clicked", mapOf("Page" to "Store_Category_Product_List", "Store id" to args.storeId()))
            if (binding.layoutCategorySheet.root.isDisplayed()) {
                binding.layoutCategorySheet.root.hide()
            } else {
                binding.layoutCategorySheet.root.show()
            }
        }
        binding.fabCategory.loadImage(viewModel.getCategoryIconUrl())
        binding.layoutCategorySheet.ivClose.setOnClickListener {
            binding.layoutCategorySheet.root.hide()
        }
        // Tapping the sheet's root dismisses it in the same way as the close icon.
        binding.layoutCategorySheet.root.setOnClickListener {
            binding.layoutCategorySheet.root.hide()
        }

    }

    /**
     * Shows the floating button only when show is true and the parent category has at least one
     * child. An empty category list keeps it invisible even when show is true.
     */
    private fun updateFabVisibility(show: Boolean) {
        if (show && !viewModel.getCategories(args.parentCategoryId()).isEmpty()) {
            binding.flFab.show()
        } else {
            binding.flFab.makeInvisible()
        }
    }

    /**
     * Logs the cart event, then opens CartSheet when the view model reports the cart sheet enabled
     * and CartSheet2 otherwise.
     */
    fun openCart() {
        Analytics.tracker().logStandardEvent("Explore_cart")
        if (viewModel.isCartSheetEnabled()) {
            CartSheet().startScreen(this@ShopfrontCategoryActivity)
        } else {
            CartSheet2().startScreen(activityContext())
        }
    }

    /**
     * Subscribes to two sources. Cart summaries redraw the cart bar, the view model's flags and
     * the offer strip. Adapter click events handle category picks.
     */
    fun observeViewModel() {
        viewModel.getCartSummary().observe(this) {
            // itemCount is a Long, hence 0L. An empty cart hides both the offer strip container
            // and the cart bar.
            if (it.itemCount() == 0L) {
                binding.layoutValueUnlocking.root.hide()
                binding.clBottomCartLabel.hide()
            } else {
                binding.layoutValueUnlocking.root.show()
                binding.clBottomCartLabel.show()
            }
            viewModel.setOfferSavings(it.offerSavings())
            // A zero-value cart means zero delivery charge, at least one item and no offer
            // savings. For example, delivery 0.0, 2 items and savings 0.0 give true; any savings
            // makes it false.
            viewModel.setZeroValueCart(it.deliveryCharge() == 0.0 && it.itemCount() > 0 && it.offerSavings() == 0.0)

            // Hidden on every summary; only playRaysAnimation shows it again.
            binding.lottieFreeDelivery.hide()
            // The streak resets to 0 and is set inactive when the cart has items that earn
            // savings, or is empty with no savings. Otherwise it grows by one per summary,
            // including for an empty cart that still reports savings. For example, 3 items with
            // 0.0 savings moves a streak of 2 to 3, while 3 items with 15.0 savings resets it to
            // 0.
            if (((it.offerSavings() > 0 && it.itemCount() > 0) || (it.itemCount() == 0L && it.offerSavings() == 0.0))) {
                viewModel.setUpdateStreak(0)
                viewModel.setStreakActive(false)
            } else {
                viewModel.setUpdateStreak((viewModel.getUpdateStreak() + 1))
            }

            binding.tvCartTotal.text = activityContext().getString(
                CartStringResIds.cart_total,
                PriceFormatter.format(it.totalAmount())
            )
            binding.tvItemCount.text =
                activityContext().getString(CartStringResIds.cart_item_count, PriceFormatter.format(it.itemCount()))
            binding.tvAmountSaved.text =
                activityContext().getString(CartStringResIds.cart_amount_saved, PriceFormatter.format(it.savedAmount()))
            // Only a saved amount of exactly 0.0 hides the row. GONE also removes the space the
            // row would take.
            binding.relTotalAmtSaved.visibility = if (it.savedAmount() == 0.0) View.GONE else View.VISIBLE
            // offerSavings is a Double truncated toward zero by toLong, so 49.99 reaches the
            // unlocked message as 49.
            updateValueStrip(it.offerBundle(), it.offerSavings().toLong())
            // Re-evaluated on every summary. This is what first reveals the floating button after
            // setupViews made it invisible.
            updateFabVisibility(true)
        }
        adapter.clickEvents().v {
            // Only event type 98 is handled; any other type matches no branch and does nothing.
            when (it.type()) {
                // A category was picked in the browse sheet
                98 -> {
                    // Cast with as, so a type-98 event whose payload is not a
                    // ShopfrontSearchCategoryUiModel throws ClassCastException here.
                    val category = it.payload() as ShopfrontSearchCategoryUiModel
                    // Six tracker calls follow for the same pick. Each uses its own event name and
                    // key spelling, e.g. "Category-id" versus "Category Id" and "Store id" versus
                    // "store_id".
                    Analytics.tracker().logEvent(
                        "Category Clicked",
                        mapOf(
                            "Page" to "Store_Category_Product_List",
                            "Category Type" to "Product",
                            "Section" to "Browse category",
                            "Category Name" to category.categoryName(),
                            "Category-id" to category.categoryId(),
                            "Store id" to storeId,
                        )
                    )
                    Analytics.tracker().logEvent(
                        "View Content",
                        mapOf(
                            "Category Name" to category.categoryName(),
                            "Category Type" to "Product",
                            "Category-id" to category.categoryId(),
                            "Store id" to storeId
                        )
                    )

                    Analytics.tracker().logAdEvent(
                        "FB_View_Content",
                        mapOf(
                            "Category Name" to category.categoryName() as Any,
                            "Section" to "Browse category" as Any,
                            "Category-id" to category.categoryId() as Any,
                            "Store id" to storeId as Any
                        )
                    )
                    val jo = JSONObject().also {
                        it.put("Category Name", category.categoryName())
                        it.put("Category-id", category.categoryId())
                        it.put("Store id", storeId)
                    }
                    Analytics.tracker().logJsonEvent("View Content", jo)
                    Analytics.tracker().logStandardEvent(
                        "View_Content",
                        mapOf(
                            "Category_Name" to category.categoryName() as Any,
                            "Category-id" to category.categoryId() as Any,
                            "store_id" to storeId as Any
                        )
                    )
                    Analytics.tracker().logEvent(
                        "LL_Category_Viewed",
                        mapOf(
                            "Page" to "Store_Category_Product_List",
                            "Category Type" to "Product",
                            "Category Name" to category.categoryName() as Any,
                            "Category Id" to category.categoryId() as Any,
                            "Item Count" to defaultString() as Any
                        )
                    )


                    // The sheet closes on every pick, whether or not the category exists.
                    binding.layoutCategorySheet.root.hide()
                    // An unknown id only produces a toast. For a known id, picking the already
                    // selected category does nothing more. A different category updates the
                    // selection, reloads products and sets the changed flag, in that order.
                    if (viewModel.hasCategory(category.categoryId())) {
                        if (viewModel.getSelectedCategoryId() != category.categoryId()) {
                            viewModel.setSelectedCategoryId(category.categoryId())
                            viewModel.reloadProducts()
                            viewModel.setCategoryChanged(true)
                        }
                    } else {
                        "${category.categoryName()} Not available".showToast(this@ShopfrontCategoryActivity)
                    }
                }
            }
        }.i(disposables)
    }

    /**
     * Redraws the offer strip from the bundle by offer count. No offers hide the strip, one offer
     * uses the single layout in an unlocked or locked form, two use the side-by-side layout, and
     * any other count uses a recycler of offers. savings is shown only in the single unlocked
     * case. Every path ends by scheduling the animation reset.
     */
    private fun updateValueStrip(offerBundle: OfferBundle, savings: Long) {

        if (offerBundle.count() == 0) {
            binding.layoutValueUnlocking.cvValueUnlockingStrip.hide()

        } else if (offerBundle.count() == 1 && offerBundle.offers()[0].isUnlocked()) {
            binding.layoutValueUnlocking.cvValueUnlockingStrip.show()
            binding.layoutValueUnlocking.valueStrip.hide()
            binding.layoutValueUnlocking.frameLayoutRecyclerView.hide()
            binding.layoutValueUnlocking.addItems.show()
            // On API 23 and lower, backgrounds are set with setBackgroundDrawable and drawables
            // from zx.b. Later versions assign background with drawables from fm2.e. The same
            // split repeats in each branch below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                binding.layoutValueUnlocking.cvValueUnlockingStrip.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        DrawableResIds.bg_value_strip_unlocked
                    )
                )

            } else {
                binding.layoutValueUnlocking.cvValueUnlockingStrip.background =
                    fm2.e(activityContext(), DrawableResIds.bg_value_strip_unlocked)

            }

            binding.layoutValueUnlocking.tvUnlockedMessage.text = getString(
                StringResIds.offer_unlocked_message,
                PriceFormatter.format(savings),
                offerBundle.offers()[0].offerName().uppercase()
            )

        } else if (offerBundle.count() == 1 && !offerBundle.offers()[0].isUnlocked()) {
            binding.layoutValueUnlocking.valueStrip.show()
            binding.layoutValueUnlocking.verticalLine.hide()
            binding.layoutValueUnlocking.valueStripItemTwo.hide()
            binding.layoutValueUnlocking.frameLayoutRecyclerView.hide()
            binding.layoutValueUnlocking.addItems.hide()
            binding.layoutValueUnlocking.cvValueUnlockingStrip.show()
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                binding.layoutValueUnlocking.cvValueUnlockingStrip.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        DrawableResIds.bg_value_strip
                    )
                )

                // On older APIs the offer icons are set as view backgrounds. The newer branch sets
                // them as image content, so the two can render differently.
                binding.layoutValueUnlocking.ivOfferOne.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        offerBundle.offers()[0].offerType().offerIconRes(
                            offerBundle.offers()[0].isUnlocked()
                        )
                    )
                )

                binding.layoutValueUnlocking.ivOfferStatusOne.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        offerBundle.offers()[0].isUnlocked().offerStatusIconRes()
                    )
                )


            } else {
                binding.layoutValueUnlocking.cvValueUnlockingStrip.background =
                    fm2.e(activityContext(), DrawableResIds.bg_value_strip)

                binding.layoutValueUnlocking.ivOfferOne.setImageDrawable(
                    fm2.e(
                        activityContext(),
                        offerBundle.offers()[0].offerType().offerIconRes(
                            offerBundle.offers()[0].isUnlocked()
                        )
                    )
                )
                binding.layoutValueUnlocking.ivOfferStatusOne.setImageDrawable(
                    fm2.e(
                        activityContext(),
                        offerBundle.offers()[0].isUnlocked().offerStatusIconRes()
                    )
                )
            }

            binding.layoutValueUnlocking.tvOfferOneTitle.text = getString(StringResIds.offer_single_title)
            binding.layoutValueUnlocking.tvOfferOneTitle.setTextColor(
                fm2.c(
                    activityContext(), ColorResIds.offer_locked_text
                )
            )
            binding.layoutValueUnlocking.tvOfferOneName.setTextColor(
                fm2.c(
                    activityContext(), ColorResIds.offer_locked_text
                )
            )
            // If building the typeface throws, the exception is logged and the name keeps its
            // current typeface.
            try {
                val typeFace = Typeface.create(
                    c2c.g(activityContext(), FontResIds.offer_font_single),
                    Typeface.NORMAL
                )
                binding.layoutValueUnlocking.tvOfferOneName.typeface = typeFace
            } catch (ex: Exception) {
                Analytics.tracker().logException(ex)
            }
            binding.layoutValueUnlocking.tvOfferOneName.text = offerBundle.offers()[0].offerName().uppercase()
            // The rays behind the single offer play only when shouldAnimateOffer allows it for
            // that offer. Otherwise they are made invisible, so an earlier play does not linger.
            if (shouldAnimateOffer(
                    sharedPreferences,
                    offerBundle.offers()[0]
                )
            ) {
                playRaysAnimation(1)
            } else {
                binding.layoutValueUnlocking.lottieBgRaysOne.makeInvisible()
            }
        } else if (offerBundle.count() == 2) {
            binding.layoutValueUnlocking.frameLayoutRecyclerView.hide()
            binding.layoutValueUnlocking.addItems.hide()
            binding.layoutValueUnlocking.verticalLine.show()
            binding.layoutValueUnlocking.valueStripItemTwo.show()
            binding.layoutValueUnlocking.valueStrip.show()
            binding.layoutValueUnlocking.cvValueUnlockingStrip.show()
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                binding.layoutValueUnlocking.cvValueUnlockingStrip.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        DrawableResIds.bg_value_strip
                    )
                )

                binding.layoutValueUnlocking.ivOfferOne.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        offerBundle.offers()[0].offerType().offerIconRes(
                            offerBundle.offers()[0].isUnlocked()
                        )
                    )
                )

                binding.layoutValueUnlocking.ivOfferStatusOne.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        offerBundle.offers()[0].isUnlocked().offerStatusIconRes()
                    )
                )

                binding.layoutValueUnlocking.ivOfferTwo.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        offerBundle.offers()[1].offerType().offerIconRes(
                            offerBundle.offers()[1].isUnlocked()
                        )
                    )
                )

                binding.layoutValueUnlocking.ivOfferStatusTwo.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        offerBundle.offers()[1].isUnlocked().offerStatusIconRes()
                    )
                )
            } else {
                binding.layoutValueUnlocking.cvValueUnlockingStrip.background =
                    fm2.e(activityContext(), DrawableResIds.bg_value_strip)

                binding.layoutValueUnlocking.ivOfferOne.setImageDrawable(
                    fm2.e(
                        activityContext(),
                        offerBundle.offers()[0].offerType().offerIconRes(
                            offerBundle.offers()[0].isUnlocked()
                        )
                    )
                )

                binding.layoutValueUnlocking.ivOfferStatusOne.setImageDrawable(
                    fm2.e(
                        activityContext(),
                        offerBundle.offers()[0].isUnlocked().offerStatusIconRes()
                    )
                )

                binding.layoutValueUnlocking.ivOfferTwo.setImageDrawable(
                    fm2.e(
                        activityContext(),
                        offerBundle.offers()[1].offerType().offerIconRes(
                            offerBundle.offers()[1].isUnlocked()
                        )
                    )
                )
                binding.layoutValueUnlocking.ivOfferStatusTwo.setImageDrawable(
                    fm2.e(
                        activityContext(),
                        offerBundle.offers()[1].isUnlocked().offerStatusIconRes()
                    )
                )
            }
            // Titles show each offer's threshold through toString, and names use the offer_name
            // format. Only offer one's name gets the custom font.
            binding.layoutValueUnlocking.tvOfferOneTitle.text = getString(StringResIds.offer_threshold, offerBundle.offers()[0].threshold().toString())
            binding.layoutValueUnlocking.tvOfferOneName.text = getString(StringResIds.offer_name, offerBundle.offers()[0].offerName())

            try {
                val typeFace =
                    Typeface.create(c2c.g(activityContext(), FontResIds.offer_font_double), Typeface.NORMAL)
                binding.layoutValueUnlocking.tvOfferOneName.typeface = typeFace
            } catch (ex: Exception) {
                Analytics.tracker().logException(ex)
            }

            binding.layoutValueUnlocking.tvOfferTwoTitle.text = getString(StringResIds.offer_threshold, offerBundle.offers()[1].threshold().toString())
            binding.layoutValueUnlocking.tvOfferTwoName.text = getString(StringResIds.offer_name, offerBundle.offers()[1].offerName())
            // An unlocked offer one gets unlocked colours and no rays. A locked offer one gets
            // locked colours, and its rays play only when offer two is already unlocked and
            // shouldAnimateOffer allows it for offer one.
            if (offerBundle.offers()[0].isUnlocked()) {
                binding.layoutValueUnlocking.lottieBgRaysOne.makeInvisible()
                binding.layoutValueUnlocking.tvOfferOneTitle.setTextColor(
                    fm2.c(
                        activityContext(), ColorResIds.offer_unlocked_title
                    )
                )
                binding.layoutValueUnlocking.tvOfferOneName.setTextColor(
                    fm2.c(
                        activityContext(), ColorResIds.offer_unlocked_name
                    )
                )
            } else {
                binding.layoutValueUnlocking.tvOfferOneTitle.setTextColor(
                    fm2.c(
                        activityContext(), ColorResIds.offer_locked_text
                    )
                )
                binding.layoutValueUnlocking.tvOfferOneName.setTextColor(
                    fm2.c(
                        activityContext(), ColorResIds.offer_locked_text
                    )
                )
                if (offerBundle.offers()[1].isUnlocked()) {
                    if (shouldAnimateOffer(
                            sharedPreferences,
                            offerBundle.offers()[0]
                        )
                    ) {
                        playRaysAnimation(1)
                    } else {
                        binding.layoutValueUnlocking.lottieBgRaysOne.makeInvisible()
                    }
                } else binding.layoutValueUnlocking.lottieBgRaysOne.makeInvisible()
            }
            // Offer two's colours follow its own unlock state. Its rays can play whenever it is
            // still locked and shouldAnimateOffer allows it.
            if (offerBundle.offers()[1].isUnlocked()) {
                binding.layoutValueUnlocking.lottieBgRaysTwo.makeInvisible()
                binding.layoutValueUnlocking.tvOfferTwoTitle.setTextColor(
                    fm2.c(
                        activityContext(), ColorResIds.offer_unlocked_title
                    )
                )
                binding.layoutValueUnlocking.tvOfferTwoName.setTextColor(
                    fm2.c(
                        activityContext(), ColorResIds.offer_unlocked_name
                    )
                )
            } else {
                binding.layoutValueUnlocking.tvOfferTwoTitle.setTextColor(
                    fm2.c(
                        activityContext(), ColorResIds.offer_locked_text
                    )
                )
                binding.layoutValueUnlocking.tvOfferTwoName.setTextColor(
                    fm2.c(
                        activityContext(), ColorResIds.offer_locked_text
                    )
                )
                if (shouldAnimateOffer(
                        sharedPreferences,
                        offerBundle.offers()[1]
                    )
                ) {
                    playRaysAnimation(2)
                } else {
                    binding.layoutValueUnlocking.lottieBgRaysTwo.makeInvisible()
                }
            }

        } else {
            // Reached for three or more offers. coupon becomes the last locked offer; for example,
            // states unlocked, locked, locked, unlocked give index 2. When all offers are
            // unlocked, coupon stays CartItem.empty().
            var coupon = CartItem.empty()
            val isAllCouponsUsed = offerBundle.offers().all { it.isUnlocked() }
            if (!isAllCouponsUsed) {
                val activeCouponPos =
                    offerBundle.offers().indexOfLast { !it.isUnlocked() }
                if (activeCouponPos != -1) {
                    // indexOfLast is evaluated again with the same predicate, so it yields the
                    // same index as activeCouponPos.
                    coupon = offerBundle
                        .offers()[offerBundle.offers().indexOfLast { !it.isUnlocked() }]
                }
            }

            // The second OfferAdapter argument is a stored flag that defaults to true when the key
            // is absent. Value offers key it by "VALUE_OFFER" plus the offer id, so id 7 gives
            // "VALUE_OFFER7". Other types key it by the type string alone, so every offer of one
            // type shares a flag.
            val couponsAnimationPlayed = OfferAdapter(
                offerBundle.offers(),
                if (coupon.offerType() == "VALUE_OFFER")
                    sharedPreferences.getBoolean(
                        "VALUE_OFFER" + coupon.offerId(),
                        true
                    ) else sharedPreferences.getBoolean(coupon.offerType(), true)

            )

            binding.layoutValueUnlocking.rvOffers.adapter = couponsAnimationPlayed

            // Fewer than five offers fit one grid row with one column per offer (3 offers give 3
            // columns). Five or more scroll horizontally in a single line.
            binding.layoutValueUnlocking.rvOffers.layoutManager =
                if (offerBundle.count() < 5) {
                    GridLayoutManager(
                        activityContext(),
                        offerBundle.count(),
                        RecyclerView.VERTICAL, false
                    )
                } else {
                    LinearLayoutManager(activityContext(), RecyclerView.HORIZONTAL, false)
                }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                binding.layoutValueUnlocking.cvValueUnlockingStrip.setBackgroundDrawable(
                    zx.b(
                        activityContext(),
                        DrawableResIds.bg_value_strip
                    )
                )

            } else {
                binding.layoutValueUnlocking.cvValueUnlockingStrip.background =
                    fm2.e(activityContext(), DrawableResIds.bg_value_strip)

            }

            binding.layoutValueUnlocking.valueStrip.hide()
            binding.layoutValueUnlocking.addItems.hide()
            binding.layoutValueUnlocking.frameLayoutRecyclerView.show()
            binding.layoutValueUnlocking.cvValueUnlockingStrip.show()
            // Code 0 matches neither rays view in playRaysAnimation, so only the free-delivery
            // animation is shown.
            if (shouldAnimateOffer(sharedPreferences, coupon)) {
                playRaysAnimation(0)
            }
        }
        // Runs on every path, including the empty-bundle one.
        scheduleAnimationReset()
    }

    // Stops the free-delivery animation and hides the rays after four seconds
    fun scheduleAnimationReset() {
        // Every updateValueStrip call posts a new runnable and none are removed. A burst of
        // summaries therefore leaves several resets pending, each running on the main thread 4000
        // ms after its own post.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.lottieFreeDelivery.j()
            binding.lottieFreeDelivery.hide()
            binding.layoutValueUnlocking.lottieBgRaysOne.makeInvisible()
            binding.layoutValueUnlocking.lottieBgRaysTwo.makeInvisible()
        }, 4000L)
    }

    /**
     * Read for the offer animation flags in updateValueStrip. It is not assigned in this class, so
     * it must be set before a summary reaches a branch that reads it.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * couponId selects the rays view to show: 1 is the first, 2 is the second, and any other
     * value, such as 0, selects neither. In every case the free-delivery view is reset to progress
     * 0.0f and shown again.
     */
    fun playRaysAnimation(couponId: Int) {

        if (couponId == 1) {
            binding.layoutValueUnlocking.lottieBgRaysOne.show()
            binding.layoutValueUnlocking.lottieBgRaysOne.v()
        } else if (couponId == 2) {
            binding.layoutValueUnlocking.lottieBgRaysTwo.show()
            binding.layoutValueUnlocking.lottieBgRaysTwo.v()
        }

        if (binding.lottieFreeDelivery.q()) {
            binding.lottieFreeDelivery.j()
        }

        binding.lottieFreeDelivery.setProgress(0.0f)
        binding.lottieFreeDelivery.show()
        binding.lottieFreeDelivery.v()
    }

    /**
     * Builds the hosted fragment from the same intent arguments the activity reads: category id,
     * category name, parent category id, store id and store name, in that order.
     */
    override fun createFragment(savedInstanceState: Bundle?): BaseFragment =
        ShopfrontCategoryFragment.newInstance(
            args.categoryId(),
            args.categoryName(),
            args.parentCategoryId(),
            args.storeId(),
            args.storeName()
        )

}
