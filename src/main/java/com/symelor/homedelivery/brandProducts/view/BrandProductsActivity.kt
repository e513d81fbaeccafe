/*
 * Hosts a brand's product fragment under a toolbar with a search field, and restyles the toolbar,
 * status bar and poster when brand data arrives. onCreate inflates the binding and wires the
 * search. Each non-blank text change is forwarded to the search navigator. applyBrandData stores
 * the brand colours and poster URL in fields, and applyStatusBarColor reads those fields later, so
 * calls made before brand data arrives fall back to resource colours.
 */
package com.symelor.homedelivery.brandProducts.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.symelor.sharedui.activities.base.BaseActivity
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.BrandData
import unnamed.BrandProductsArgs
import unnamed.BrandProductsBinding
import unnamed.BrandStyleCallbacks
import unnamed.ColorResIds
import unnamed.DrawableResIds
import unnamed.PluralStringResIds
import unnamed.ResourceCompat
import unnamed.ScreenNameProvider
import unnamed.SearchCallbacks
import unnamed.SearchNavigator
import unnamed.StoreDefaults
import unnamed.WindowUtils
import unnamed.hideSoftInput
import unnamed.loadImage
import unnamed.onImeDone
import unnamed.onTextChanged
import unnamed.showSoftInput
import unnamed.tintDrawable

class BrandProductsActivity : BaseActivity(), ScreenNameProvider, SearchCallbacks,
    BrandStyleCallbacks {
    /**
     * Taken from the runtime class, so a subclass reports its own simple name.
     */
    override val screenName: String = this::class.java.simpleName
    private val binding by lazy {
        BrandProductsBinding.inflate(layoutInflater)
    }
    /**
     * Empty means "use the resource default" in both status-bar paths. A non-empty value goes
     * straight to Color.parseColor, so it must be a colour string such as "#1a2b3c".
     */
    private var primaryColor = StoreDefaults.EMPTY_STRING
    private var secondaryColor = StoreDefaults.EMPTY_STRING
    private var posterUrl = StoreDefaults.EMPTY_STRING

    /**
     * Built on first access from the intent extras; createFragment and setupSearch both read it.
     */
    private val args: BrandProductsArgs by lazy { BrandProductsArgs(intent.extras) }

    override fun createFragment(savedInstanceState: Bundle?): BaseFragment {
        return BrandProductsFragment.FACTORY.create(args.brandId, args.brandName)
    }

    /**
     * Called on every non-blank text change, so typing "abc" navigates three times.
     */
    private fun runSearch(query: String) {
        SearchNavigator.instance.navigate(activityContext, query)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupSearch()
    }

    /**
     * Setting empty text fires the onTextChanged handler with a blank query, which hides the clear
     * icon and skips the search.
     */
    override fun clearSearch() {
        binding.etSearch.setText(StoreDefaults.EMPTY_STRING)
        binding.etSearch.hideSoftInput()
        binding.etSearch.clearFocus()
        WindowUtils.hideKeyboard(this)
    }

    override fun onSearchEmptied() {
    }

    override fun applyDefaultStyle() {
        applyToolbarStyle(true)
        applyStatusBarColor(true)
    }

    override fun applyBrandData(brandData: BrandData, brandTheme: Boolean) {
        secondaryColor = brandData.secondaryColor
        primaryColor = brandData.primaryColor
        posterUrl = brandData.posterUrl
        // The match is case-sensitive on the substring, so "#FFFFFF" or a false brandTheme falls
        // to the default branch with the plain placeholder.
        if (brandTheme && secondaryColor.contains("#ffffff")) {
            binding.ivProductOfferPoster.loadImage(
                url = posterUrl,
                placeholderRes = DrawableResIds.brandPosterPlaceholder
            )
            // This branch colours the status bar with the secondary colour, whereas
            // applyStatusBarColor(true) would use the primary colour.
            window.statusBarColor = if (secondaryColor.isNotEmpty()) {
                Color.parseColor(secondaryColor)
            } else {
                ResourceCompat.getColor(activityContext, ColorResIds.defaultPrimary)
            }
            // brandTheme is always true inside this branch, so this applies the brand toolbar
            // style.
            applyToolbarStyle(brandTheme)
        } else {
            binding.ivProductOfferPoster.loadImage(
                url = posterUrl,
                placeholderRes = DrawableResIds.posterPlaceholder
            )
            // Uses the secondary colour, or defaultSecondary when it is empty.
            applyStatusBarColor(false)
            applyToolbarStyle(false)
        }
    }

    private fun setupSearch() {
        // Blank text, including whitespace like "  ", hides the clear icon and does not search.
        binding.etSearch.onTextChanged { query ->
            binding.ivClear.visibility = if (query.isBlank()) View.GONE else View.VISIBLE
            if (query.isNotBlank()) runSearch(query)
        }
        // Clearing fires the text handler with a blank query, then reopens the keyboard so the
        // user can type again.
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText(StoreDefaults.EMPTY_STRING)
            binding.etSearch.showSoftInput()
        }
        binding.etSearch.onImeDone { WindowUtils.hideKeyboard(this) }
        // A non-empty brand name is formatted into the titleWithBrand string; otherwise the fixed
        // default title is shown.
        binding.tvTitle.text = if (args.brandName.isNotEmpty()) {
            getString(PluralStringResIds.titleWithBrand,args.brandName)
        } else {
            getString(PluralStringResIds.defaultTitle)
        }
    }

    private fun applyToolbarStyle(isBrandProducts: Boolean) {
        // Rebinds the toolbar as the action bar on every styling call, so applyBrandData can
        // restyle it repeatedly.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (isBrandProducts) {
            applyTheme(this)
            // If the drawable lookup returns null, the previous up indicator stays unchanged.
            ResourceCompat.getDrawable(
                activityContext,
                DrawableResIds.backArrow
            )?.let { tintBack ->
                tintDrawable(tintBack, activityContext, ColorResIds.defaultSecondary)
                supportActionBar?.setHomeAsUpIndicator(tintBack)
            }
            binding.toolbar.setTitleTextColor(
                ResourceCompat.getColor(
                    activityContext,
                    ColorResIds.brandTitle
                )
            )
            binding.tvTitle.setTextColor(
                ResourceCompat.getColor(
                    activityContext,
                    ColorResIds.brandTitle
                )
            )
        } else {
            // The default style tints the arrow and both titles with defaultPrimary, while the
            // brand style uses defaultSecondary for the arrow and brandTitle for the text.
            ResourceCompat.getDrawable(
                activityContext,
                DrawableResIds.backArrow
            )?.let { tintBack ->
                tintDrawable(tintBack, activityContext, ColorResIds.defaultPrimary)
                supportActionBar?.setHomeAsUpIndicator(tintBack)
            }
            binding.toolbar.setTitleTextColor(
                ResourceCompat.getColor(
                    activityContext,
                    ColorResIds.defaultPrimary
                )
            )
            binding.tvTitle.setTextColor(
                ResourceCompat.getColor(
                    activityContext,
                    ColorResIds.defaultPrimary
                )
            )
        }
    }

    /**
     * true reads primaryColor, falling back to defaultPrimary; false reads secondaryColor, falling
     * back to defaultSecondary. For example, an empty primaryColor with true gives the
     * defaultPrimary resource colour.
     */
    private fun applyStatusBarColor(isBrandProducts: Boolean) {
        if (isBrandProducts) {
            window.statusBarColor = if (primaryColor.isNotEmpty()) {
                Color.parseColor(primaryColor)
            } else {
                ResourceCompat.getColor(activityContext, ColorResIds.defaultPrimary)
            }
        } else {
            window.statusBarColor = if (secondaryColor.isNotEmpty()) {
                Color.parseColor(secondaryColor)
            } else {
                ResourceCompat.getColor(activityContext, ColorResIds.defaultSecondary)
            }
        }
    }
}
