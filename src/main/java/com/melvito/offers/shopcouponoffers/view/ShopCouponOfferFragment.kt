/*
 * Shows shops with coupon offers loaded through CouponViewModel. onViewCreated wires retry and
 * swipe refresh, subscribes to the adapter's interactions, observes couponData and starts the
 * first load. Each Result decides which of the progress bar, list, empty view and retry view is
 * shown. A shop tap logs an analytics event and opens store details. Dependencies are injected in
 * onAttach, and the interaction subscription lasts until onDestroyView.
 */
package com.melvito.offers.shopcouponoffers.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHolder
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.navigation.launch.launchIntent
import app.navigation.stores.Details as StoreDetails
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import app.offer.ui.ShopCouponOfferBinding
import app.offers.links.OfferComponents
import app.coupons.offers.di.OffersComponent
import com.melvito.offers.shopcouponoffers.view.adapter.ShopCouponAdapter
import coupon.shop.viewmodel.CouponViewModel
import coupon.shop.viewmodel.ShopViewModelFactory
import coupon.shop.model.CouponShopUiModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ShopCouponOfferFragment : BaseFragment() {
    private val TAG = "ShopCouponOfferFragment"
    private lateinit var binding: ShopCouponOfferBinding
    @Inject
    lateinit var vmf: ShopViewModelFactory
    private val component: OffersComponent by lazy { OfferComponents.getShopCouponOfferComponent() }
    /**
     * The factory is read on first use of viewModel, so vmf must already be injected, which
     * onAttach does before any view callback.
     */
    private val viewModel: CouponViewModel by viewModels { vmf }
    private val adapter: ShopCouponAdapter by lazy { ShopCouponAdapter() }
    private var disposable: Disposable? = null

    /**
     * The first load passes false, while retry, swipe refresh and the reload interaction pass
     * true.
     */
    private fun loadCoupons(isRefresh: Boolean = false) {
        viewModel.refresh(isRefresh)
    }

    private fun setupList() {
        binding.rvStoreCouponOffer.adapter = adapter
        // 56 asks for a reload, 89 opens the tapped shop
        disposable = adapter.interactions.subscribe { interaction ->
            when (interaction.type) {
                56 -> loadCoupons(true)
                89 -> {
                    // Type 89 assumes the entity is a CouponShopUiModel, and any other entity
                    // makes this cast throw.
                    val store = interaction.entity as CouponShopUiModel
                    val args = mapOf(
                            "Page" to "Shop_Coupon_Offer",
                            "Shop Name" to store.storeName
                    )
                    AnalyticsHolder.instance.trackEvent("LL_Shop", args)
                    launchIntent(StoreDetails(store.storeId, store.storeName, store.isOnHomeDelivery, false), fragmentContext())
                }
            }
        }

    }

    private fun observeState() {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again on
        // the next onViewCreated.
        viewModel.couponData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    // While loading, the progress bar follows it.loading and the retry view, list
                    // and empty view are all hidden.
                    binding.pbStoreCouponOffer.visibility = if (it.loading) View.VISIBLE else View.GONE
                    binding.incRetry.root.gone()
                    binding.srfStoreCouponOfer.gone()
                    binding.ecvStoreCouponOffer.gone()
                }
                is Result.Success -> {
                    adapter.updateUiModels(it.data)
                    binding.pbStoreCouponOffer.gone()
                    binding.srfStoreCouponOfer.isRefreshing = false
                    binding.incRetry.root.gone()
                    // An empty result hides the list and shows the empty view, and a non-empty one
                    // does the reverse.
                    binding.srfStoreCouponOfer.visibility = if (it.data.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.ecvStoreCouponOffer.visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
                }
                is Result.Failure -> {
                    binding.srfStoreCouponOfer.isRefreshing = false
                    binding.pbStoreCouponOffer.gone()
                    // On failure only the retry view stays visible, and its button reloads with
                    // isRefresh true.
                    showError(it.error)
                    binding.incRetry.root.visible()
                    binding.srfStoreCouponOfer.gone()
                    binding.ecvStoreCouponOffer.gone()
                }
            }
        })
    }

    override val screenName: String get() = TAG

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmf is set before anything reads viewModel.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ShopCouponOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // setupList subscribes again for each new view, so the old subscription is disposed here
        // along with the old view.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners, the interaction subscription and the observer are all set before loadCoupons,
        // so the first result is rendered.
        setupListeners()
        setupList()
        observeState()
        loadCoupons()
    }

    private fun setupListeners() {
        binding.incRetry.btnRetry.setOnClickListener { loadCoupons(true) }
        binding.srfStoreCouponOfer.setOnRefreshListener { loadCoupons(true) }
    }

    companion object {
        fun newInstance(): ShopCouponOfferFragment {
            return ShopCouponOfferFragment()
        }
    }
}
