/*
 * Shows the home tab as one RecyclerView list whose rows are drawn by a set of adapter delegates,
 * and reacts to taps on those rows. The view model's store list drives the loading, list, empty
 * and error states in showStores; two more streams open a payment-pending dialog and an
 * order-review dialog on each success. Each delegate given clickInteractions pushes taps into that
 * one subject, and onInteraction reads it to launch a destination chosen by the tap's numeric
 * type. The view model factory must be injected in onAttach before the lazily made view model is
 * first read in onViewCreated.
 */
package app.initialtab.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsHolder
import app.deeplink.ComponentRegistry
import app.deeplink.order.CouponOffer
import app.deeplink.order.GlobalSearch
import app.deeplink.order.OfferHome
import app.deeplink.order.PreviouslyOrderedStore
import app.deeplink.order.SpecialOffer
import app.feature.topshop.carousel.FeatureStoreCarouselAdapter
import app.feature.topshop.carousel.FeatureStoreCarouselDelegate
import app.home.initialtab.storecards.CounterItemDelegate
import app.home.initialtab.storecards.PerksCarouselDelegate
import app.home.initialtab.storecards.StoreCarouselAdapter
import app.home.initialtab.viewmodel.InitialTabViewModel
import app.home.initialtab.viewmodel.StoreViewModelFactory
import app.home.tabs.InitialTabAllStoreCardEntity
import app.home.tabs.InitialTabAllStoreCarouselEntity
import app.interaction.Interaction
import app.list.adapters.CenterOptionDelegate
import app.list.adapters.ImageDelegate
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import app.navigation.launch.launch
import app.midenex.carousel.ShopCardUiModel
import app.navigation.destinations.FaqsCategory
import app.navigation.destinations.ReferAndEarnHome
import app.navigation.stores.Details
import app.navigation.stores.SeeAllBestRatedShop
import app.navigation.stores.StoreCategory
import app.network.Result
import app.scratchcard.ScratchCardHome
import app.webview.WebViewContainer
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.offer2.Offer
import e.h.m.m.e.category.SingleProductCategoryUiModel
import app.shop.category.adapters.CategoryCarouselDelegate
import brand.banner.carousel.BrandBannerAdapter
import brand.banner.carousel.BrandBannerListAdapter
import brand.banner.carousel.BrandBannerPagerAdapter
import app.ui.base.BaseFragment
import app.ui.bindings.FragmentInitialTabBinding
import app.ui.util.gone
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.exceptions.CompositeException
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The home tab (tab 0 of HomeActivity): the store cards, carousels and banners that HomePresenter
 * builds, and the pending payment and pending review prompts.
 */
class InitialTabFragment : BaseFragment() {

    override val screenName: String = "InitialTabFragment"

    /**
     * Set by the ComponentRegistry call in onAttach; the factoryProducer lambda below reads it
     * only when viewModel is first used, so that first use must come after onAttach.
     */
    @Inject
    lateinit var viewModelFactory: StoreViewModelFactory

    private val viewModel: InitialTabViewModel by createViewModelLazy(
        InitialTabViewModel::class,
        ViewModelStoreProvider(FragmentHolder(this)),
        factoryProducer = { viewModelFactory }
    )

    private lateinit var binding: FragmentInitialTabBinding

    /**
     * Holds the click subscription; it is emptied in onDestroyView so each created view has just
     * one subscription.
     */
    private val disposables by lazy(DisposableBagProvider)

    /**
     * One subject shared by the delegates and by onInteraction; a PublishSubject does not replay,
     * so a tap sent before onViewCreated subscribes is lost.
     */
    private val clickInteractions = PublishSubject.create<Interaction>()

    /**
     * Lazy, so one adapter and its items outlive a destroyed view and are attached again to the
     * new RecyclerView. The library asks the delegates in this order whether they draw an item,
     * and the first that accepts it wins.
     */
    private val listAdapter by lazy {
        ListDelegationAdapter<List<Any>>(
            StoreCarouselAdapter(clickInteractions),
            PerksCarouselDelegate(),
            CounterItemDelegate(clickInteractions),
            SpaceAdapter(),
            ViewAllWithTitleBindingAdapter(),
            CenterOptionDelegate(clickInteractions),
            ImageDelegate(clickInteractions),
            BrandBannerAdapter(clickInteractions, "Home_Tab"),
            BrandBannerPagerAdapter(clickInteractions, "Home_Tab"),
            BrandBannerListAdapter(clickInteractions, "Home_Tab"),
            FeatureStoreCarouselDelegate(clickInteractions),
            FeatureStoreCarouselAdapter(clickInteractions),
            CategoryCarouselDelegate(clickInteractions)
        )
    }

    override fun onAttach(context: android.content.Context) {
        // Injection comes before super.onAttach, so viewModelFactory is already set for anything
        // the base class runs on attach.
        ComponentRegistry.getInitialTabComponent().onInitialTabReady(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInitialTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvInitialTab.layoutManager = LinearLayoutManager(requireContext())
        binding.rvInitialTab.adapter = listAdapter
        // Pull to refresh and the error view's retry both pass true; the first load in
        // onViewCreated passes false.
        binding.srlInitialTab.setOnRefreshListener { viewModel.refreshStoreList(true) }
        binding.incErrorHolder.btnRetry.setOnClickListener { viewModel.refreshStoreList(true) }
        binding.ivSearch.setOnClickListener { GlobalSearch().launch(requireContext()) }
        binding.svHome.setOnClickListener { GlobalSearch().launch(requireContext()) }
        disposables.add(clickInteractions.subscribe(::onInteraction))

        viewModel.storeList.observe(viewLifecycleOwner) { showStores(it) }
        viewModel.storeListLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                val order = result.data
                // Each Success emitted shows a new dialog under the same tag; Progress and Failure
                // results are ignored here.
                PaymentPendingDialog.newInstance(order.storeName, order.orderId, order.isPending)
                    .show(childFragmentManager, "InitialTabPaymentPendingDialog")
            }
        }
        viewModel.productLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                val order = result.data
                // A missing store or order id becomes an empty string; the last flag is true for
                // any transferMode other than "HOME_DELIVERY", null included.
                PendingOrderReviewDialog.newInstance(order.storeData?.name.orEmpty(), order.orderId.orEmpty(), order.storeData?.id.orEmpty(), order.transferMode != "HOME_DELIVERY")
                    .show(childFragmentManager, "PendingOrderReviewDialog")
            }
        }
        // Runs on each view creation, so coming back from the back stack loads the list again.
        viewModel.refreshStoreList(false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so reloadCart runs again each time the tab comes back to the
        // foreground.
        viewModel.reloadCart()
    }

    private fun showStores(result: Result<List<Any>>?) {
        when (result) {
            is Result.Progress -> if (result.loading) {
                binding.progressShimmerInitialTab.visible()
                binding.incErrorHolder.root.gone()
            }
            is Result.Success -> {
                binding.srlInitialTab.isRefreshing = false
                binding.progressShimmerInitialTab.gone()
                binding.incErrorHolder.root.gone()
                // The adapter gets a copy of the data, and the whole list is redrawn because
                // nothing is diffed.
                listAdapter.items = result.data.toList()
                listAdapter.notifyDataSetChanged()
                // An empty success still hides the error view: zero stores gives emptyContent
                // shown over an empty list.
                if (result.data.isEmpty()) binding.emptyContent.visible() else binding.emptyContent.gone()
            }
            is Result.Failure -> {
                binding.srlInitialTab.isRefreshing = false
                binding.progressShimmerInitialTab.gone()
                // Missing data shows the empty state; any other failure offers a retry.
                val error = result.e
                // Only a CompositeException that RetryableErrorFilter accepts shows the empty
                // view; any other error, a single IOException for instance, shows the error holder
                // with its retry button.
                if (error is CompositeException && RetryableErrorFilter(error)) {
                    binding.emptyContent.visible()
                } else {
                    binding.incErrorHolder.root.visible()
                }
            }
            null -> Unit
        }
    }

    /** Opens what each of the home tab's rows asks for, by the code its delegate sends. */
    private fun onInteraction(interaction: Interaction) {
        val context = requireContext()
        val entity = interaction.entity
        // A type not listed matches no branch and does nothing; each branch casts entity to the
        // model its delegate sends, and a different model throws ClassCastException.
        when (interaction.type) {
            // a card of all shops: the store, or its offers
            305 -> (entity as InitialTabAllStoreCardEntity).let { Details(it.storeId, it.storeNameForNavigation, it.isOnHomeDelivery, false).launch(context) }
            323 -> (entity as InitialTabAllStoreCardEntity).let { OfferHome(it.storeId, it.storeName).launch(context) }
            // a card of the best-rated or previously ordered carousels
            6001, 6017, 6019 -> (entity as ShopCardUiModel).let { Details(it.storeId, it.storeNameForNavigation, it.isOnHomeDelivery, false).launch(context) }
            6020 -> (entity as ShopCardUiModel).let { OfferHome(it.storeId, it.storeName).launch(context) }
            // "view all" of all shops, best rated, previously ordered
            322 -> StoreCategory((entity as InitialTabAllStoreCarouselEntity).categoryId).launch(context)
            6015 -> SeeAllBestRatedShop().launch(context)
            6016 -> PreviouslyOrderedStore().launch(context)
            // a category tile
            4001 -> StoreCategory((entity as SingleProductCategoryUiModel).categoryId).launch(context)
            // the offer counters
            320 -> SpecialOffer(offerType = "SPECIAL_BOGO_OFFER").launch(context)
            8002 -> CouponOffer(fromCheckout = false).launch(context)
            33321 -> SpecialOffer(offerType = Offer.getSpecialOfferTypes()).launch(context)
            8003 -> ScratchCardHome().launch(context)
            // refer and earn (counter, refer card, refer image), the FAQ row
            314, 318 -> ReferAndEarnHome().launch(context)
            3330 -> FaqsCategory().launch(context)
            // a banner: https links in the web view, any other link to the app that handles it
            7004 -> (entity as BannerSpacesUiModel).deepLinkUrl.let { link ->
                if (link.startsWith("https")) WebViewContainer(link, "").launch(context)
                else try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: ActivityNotFoundException) {
                    // When no installed app can open the link, the exception is logged and nothing
                    // opens.
                    AnalyticsHolder.instance.logException(e)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the click subscription ends with the view; the fragment and its
        // subject remain for the next view.
        disposables.clear()
        super.onDestroyView()
    }
}
