package app.initialtab.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.ComponentRegistry
import app.deeplink.order.GlobalSearch
import app.deeplink.order.OfferHome
import app.feature.topshop.carousel.FeatureStoreCarouselAdapter
import app.feature.topshop.carousel.FeatureStoreCarouselDelegate
import app.home.initialtab.storecards.CounterItemDelegate
import app.home.initialtab.storecards.PerksCarouselDelegate
import app.home.initialtab.storecards.StoreCarouselAdapter
import app.home.initialtab.viewmodel.InitialTabViewModel
import app.home.initialtab.viewmodel.StoreViewModelFactory
import app.home.tabs.InitialTabAllStoreCardEntity
import app.interaction.Interaction
import app.list.adapters.CenterOptionDelegate
import app.list.adapters.ImageDelegate
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import app.navigation.launch.launch
import app.navigation.stores.Details
import app.network.Result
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

    @Inject
    lateinit var viewModelFactory: StoreViewModelFactory

    private val viewModel: InitialTabViewModel by createViewModelLazy(
        InitialTabViewModel::class,
        ViewModelStoreProvider(FragmentHolder(this)),
        factoryProducer = { viewModelFactory }
    )

    private lateinit var binding: FragmentInitialTabBinding

    private val disposables by lazy(DisposableBagProvider)

    private val clickInteractions = PublishSubject.create<Interaction>()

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
        binding.srlInitialTab.setOnRefreshListener { viewModel.refreshStoreList(true) }
        binding.incErrorHolder.btnRetry.setOnClickListener { viewModel.refreshStoreList(true) }
        binding.ivSearch.setOnClickListener { GlobalSearch().launch(requireContext()) }
        binding.svHome.setOnClickListener { GlobalSearch().launch(requireContext()) }
        disposables.add(clickInteractions.subscribe(::onInteraction))

        viewModel.storeList.observe(viewLifecycleOwner) { showStores(it) }
        viewModel.storeListLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                val order = result.data
                PaymentPendingDialog.newInstance(order.storeName, order.orderId, order.isPending)
                    .show(childFragmentManager, "InitialTabPaymentPendingDialog")
            }
        }
        viewModel.productLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                val order = result.data
                PendingOrderReviewDialog.newInstance(order.storeData?.name.orEmpty(), order.orderId.orEmpty(), order.storeData?.id.orEmpty(), order.transferMode != "HOME_DELIVERY")
                    .show(childFragmentManager, "PendingOrderReviewDialog")
            }
        }
        viewModel.refreshStoreList(false)
    }

    override fun onStart() {
        super.onStart()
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
                listAdapter.items = result.data.toList()
                listAdapter.notifyDataSetChanged()
                if (result.data.isEmpty()) binding.emptyContent.visible() else binding.emptyContent.gone()
            }
            is Result.Failure -> {
                binding.srlInitialTab.isRefreshing = false
                binding.progressShimmerInitialTab.gone()
                // Missing data shows the empty state; any other failure offers a retry.
                val error = result.e
                if (error is CompositeException && RetryableErrorFilter(error)) {
                    binding.emptyContent.visible()
                } else {
                    binding.incErrorHolder.root.visible()
                }
            }
            null -> Unit
        }
    }

    private fun onInteraction(interaction: Interaction) {
        val store = interaction.entity as? InitialTabAllStoreCardEntity ?: return
        when (interaction.type) {
            305 -> Details(store.storeId, store.storeNameForNavigation, store.isOnHomeDelivery, false).launch(requireContext())
            323 -> OfferHome(store.storeId, store.storeName).launch(requireContext())
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
