/*
 * Shows a brand's full page as a list of items fetched by BrandFullPageViewModel and rendered by
 * BrandAdapter, which also owns the video player controller. When the view is created, the brand
 * id is stored in the view model before the first fetch, then the list is attached and its
 * LiveData and adapter clicks are observed. Loading, success and error results toggle the progress
 * bar and retry button. Adapter clicks are told apart by integer type: they log analytics events
 * and navigate to product or brand screens. Player volume follows resume and pause, and the
 * player's watch time is reported and the player released when the fragment is destroyed.
 */
package com.symelor.homedelivery.brandFullPage.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.symelor.data.brandSpace.MustTryBrandUiModel
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.sharedui.adapter.entities.monthlySaamanEntity.MonthlySamaanProductUiModel
import javax.inject.Inject
import unnamed.Analytics
import unnamed.BrandAdapter
import unnamed.BrandFullPageBinding
import unnamed.BrandFullPageViewModel
import unnamed.BrandNavArgs
import unnamed.BrandViewModelFactory
import unnamed.CompositeDisposable
import unnamed.ProductNavArgs
import unnamed.Resource
import unnamed.ServiceLocator
import unnamed.StoreDefaults
import app.extensions.addTo
import app.ui.util.gone
import unnamed.navigate
import unnamed.showToast
import app.ui.util.visible

class BrandFullPageFragment : BaseFragment() {

    /**
     * One adapter lives for the whole fragment, so its player controller outlives view recreation
     * until onDestroy.
     */
    private val adapter by lazy { BrandAdapter() }
    /**
     * Holds the click subscription; cleared in onDestroyView so a recreated view does not stack a
     * second subscriber.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Component used only to inject this fragment's fields.
     */
    private val playerObserver by lazy { ServiceLocator.brandFullPageComponent() }
    /**
     * The factory is read on the first access of viewModel, so injection in onAttach must have run
     * before then.
     */
    private val viewModel: BrandFullPageViewModel by viewModels { viewModelFactory }

    private lateinit var binding: BrandFullPageBinding

    // ------------------------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------------------------

    @Inject
    lateinit var viewModelFactory: BrandViewModelFactory

    // ------------------------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------------------------

    override val screenName = "BrandProductsFragment"

    // ------------------------------------------------------------------------------------------
    // Interface methods
    // ------------------------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        // Fills viewModelFactory before any lifecycle step touches viewModel.
        playerObserver.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before retry, which fetches with the brand id that setupArguments stores; it
        // also needs binding, set in onCreateView.
        setupArguments()
        retry()
        setupRecycler()
        observeProducts()
        subscribeClicks()
    }

    override fun onResume() {
        super.onResume()

        // Volume is restored only when the user has not muted, so a muted video stays silent after
        // resuming.
        if (!adapter.playerController().isMuted()) {
            adapter.playerController().player()?.volume = adapter.playerController().volume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Silences the player rather than stopping it, so playback continues quietly while paused.
        adapter.playerController().player()?.volume = 0.0f
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        binding = BrandFullPageBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.playerController().player()?.let {
            // Integer milliseconds to whole seconds, e.g. 45500 ms gives 45; anything under 1000
            // ms gives 0 and skips the event.
            val totalVideoDurationInSeconds = (it.duration / 1000)
            if (totalVideoDurationInSeconds > 0) {
                Analytics.tracker().trackEvent(
                    eventName = "Brand_Banner_Video",
                    params = mapOf(
                        "Page" to "brand_full_page",
                        "video_duration_in_seconds" to totalVideoDurationInSeconds,
                        "video_played_duration_in_seconds" to (it.currentPosition / 1000L).toLong()
                    )
                )
            }
            // Released whether or not the event was sent.
            it.release()
        }
    }

    // ------------------------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------------------------

    private fun observeProducts() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed even though the
        // fragment lives on.
        viewModel.brandItems().observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // Progress bar and retry button are shown inversely while loading; when
                    // loading ends without data, retry becomes visible.
                    binding.progressBar.visibility = if (resource.isLoading) View.VISIBLE else View.GONE
                    binding.btnRetry.visibility = if (resource.isLoading) View.GONE else View.VISIBLE
                }
                is Resource.Success -> {
                    // An empty success list leaves all views as they are.
                    if (resource.data.isNotEmpty()) {
                        if (resource.data.isNotEmpty()) {
                            // Releases the current player before new items are bound, so a fresh
                            // list does not keep the previous video's player.
                            adapter.playerController().player()?.release()
                            adapter.submitItems(resource.data)
                            binding.btnRetry.gone()
                        } else {
                            binding.btnRetry.visible()
                        }
                    }
                }
                is Resource.Error -> {
                    // On error the message is shown, retry offered and the spinner hidden.
                    showError(resource.error)
                    binding.btnRetry.visible()
                    binding.progressBar.gone()
                }
            }
        }
    }

    private fun subscribeClicks() {
        // Each interaction carries an integer type and untyped data; every branch casts data to
        // the model it expects, and a mismatched type throws.
        adapter.clicks().subscribe { interaction ->
            // Click types emitted by the adapter
            when (interaction.type) {
                // Both types carry a MonthlySamaanProductUiModel and open that product within the
                // current brand.
                3035,
                22006 -> {
                    val model = interaction.data as MonthlySamaanProductUiModel
                    Analytics.tracker().trackEvent(
                        eventName = "BrandProduct_Clicked",
                        params = mapOf(
                            "Page" to "brand_full_page",
                            "Product_Name" to model.productName,
                            "Product_id" to model.productId
                        )
                    )
                    ProductNavArgs(
                        StoreDefaults.empty(), StoreDefaults.empty(), isExpanded = false, position = 0,
                        productId = model.productId, brandId = viewModel.getBrandId()
                    ).navigate(fragmentContext())
                }
                // Closes the screen through the host activity.
                22009 -> requireActivity().onBackPressed()
                // Opens the brand screen for the same brand id.
                22011 -> BrandNavArgs(brandId = viewModel.getBrandId(), numberOfProductsAdded = StoreDefaults.empty())
                    .navigate(fragmentContext())
                // Recommended-section banner: reported through both logEvent and trackEvent (the
                // latter adds Location), then opens the banner's product under its own brand.
                22002 -> {
                    val model = interaction.data as MustTryBrandUiModel
                    val tracker = Analytics.tracker()
                    tracker.logEvent(
                        eventName = "Brand_Banner_Clicked",
                        params = mapOf(
                            "Page" to "brand_full_page", "banner_id" to model.bannerId,
                            "Section" to "recommended", "banner_image" to model.bannerImage
                        )
                    )
                    tracker.trackEvent(
                        eventName = "Brand_Banner_Clicked",
                        params = mapOf(
                            "Page" to "brand_full_page", "Location" to "brand_full_page",
                            "Section" to "recommended", "banner_id" to model.bannerId,
                            "banner_image" to model.bannerImage
                        )
                    )
                    ProductNavArgs(
                        model.title, StoreDefaults.empty(), isExpanded = false, position = 0,
                        brandId = model.brandId, productId = model.productId
                    ).navigate(fragmentContext())
                }
                // Same as type 22002 except Section is explore_the_range.
                22010 -> {
                    val model = interaction.data as MustTryBrandUiModel
                    val tracker = Analytics.tracker()
                    tracker.logEvent(
                        eventName = "Brand_Banner_Clicked",
                        params = mapOf(
                            "Page" to "brand_full_page", "banner_id" to model.bannerId,
                            "Section" to "explore_the_range", "banner_image" to model.bannerImage
                        )
                    )
                    tracker.trackEvent(
                        eventName = "Brand_Banner_Clicked",
                        params = mapOf(
                            "Page" to "brand_full_page", "Location" to "brand_full_page",
                            "Section" to "explore_the_range", "banner_id" to model.bannerId,
                            "banner_image" to model.bannerImage
                        )
                    )
                    ProductNavArgs(
                        model.title, StoreDefaults.empty(), isExpanded = false, position = 0,
                        brandId = model.brandId, productId = model.productId
                    ).navigate(fragmentContext())
                }
                else -> "un-known click interaction".showToast(fragmentContext())
            }
        }.addTo(disposables)
    }

    /**
     * Reads the id written by newInstance under the same key; with no arguments,
     * StoreDefaults.empty() is stored instead.
     */
    private fun setupArguments() {
        viewModel.setBrandId(arguments?.getString("brand-id") ?: StoreDefaults.empty())
        // The retry button re-runs the same fetch that onViewCreated starts.
        binding.btnRetry.setOnClickListener {
            retry()
        }
    }

    private fun setupRecycler() {
        adapter.attachTo(binding.rvBrandHome)
    }

    private fun retry() {
        // Results arrive through brandItems, observed in observeProducts.
        viewModel.fetchBrandItems()
    }

    // ------------------------------------------------------------------------------------------
    // Companion
    // ------------------------------------------------------------------------------------------

    companion object Factory {

        /**
         * Stores the brand id under the key that setupArguments reads, so it survives fragment
         * recreation.
         */
        fun newInstance(brandId: String) = BrandFullPageFragment().apply {
            arguments = bundleOf(
                "brand-id" to brandId
            )
        }
    }

}
