/*
 * Shows offers in a RecyclerView backed by OffersViewModel, and turns each adapter click into a
 * screen launch, a clipboard copy or analytics events. onViewCreated wires the views and
 * subscribes to the adapter's click stream. It then observes the view model's offers LiveData and
 * requests a non-forced load. Each Result switches which of the progress bar, swipe-refresh list,
 * empty view and retry panel is visible. Pull-to-refresh, the retry button and an OK scratch card
 * result all force a reload.
 */
package melvito.offer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.coupons.offers.ui.OffersAdapter
import app.coupons.offers.viewmodel.OffersViewModel
import app.coupons.offers.viewmodel.OffersViewModelFactory
import app.deeplink.order.CouponOffer
import app.deeplink.order.ScratchCard
import app.extensions.getEmptyString
import app.nav.auth.Auth
import app.navigation.destinations.ReferAndEarnHome
import app.navigation.launch.launchForResult
import app.navigation.launch.launchIntent
import app.scratchcard.ScratchCardHome
import app.network.Result
import app.offer.ui.MelviToOfferBinding
import app.offers.di2.ClickListener
import app.offers.links.OfferComponents
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import analytics.AnalyticsHolder
import com.symelor.core.utils.copyToClipboard
import app.scratchcard.model2.ScratchCardListUiModel
import e.h.m.m.e.coupon.CouponOfferListUiModel
import javax.inject.Inject

class MelviToOfferFragment : BaseFragment() {
    @Inject
    lateinit var vmf: OffersViewModelFactory
    /**
     * Holds the adapter click subscription. observeActions overwrites it each time the view is
     * created, and onDestroyView disposes it so an older subscription does not keep running.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    private lateinit var binding: MelviToOfferBinding
    private val tracker: ClickListener by lazy {
         OfferComponents.getPlatformOfferComponent()
    }
    private val adapter: OffersAdapter by lazy { OffersAdapter() }
    /**
     * The view model is scoped to this fragment and built by vmf, so vmf must already be assigned
     * when viewModel is first read; otherwise the lateinit access throws.
     */
    private val viewModel: OffersViewModel by viewModels({ this }, factoryProducer = { vmf })
    override val screenName = "MelviToOfferFragment"
    /**
     * reload is passed straight to refreshOffers. It is true for swipe, retry and scratch card
     * results, and false only for the first load in onViewCreated.
     */
    private fun loadOffers(reload:Boolean) {
        viewModel.refreshOffers(reload)
    }

    private fun observeActions() {
        // Each emission carries a type code and an entity. The entity is cast to the model
        // matching the code, so a mismatched pair throws ClassCastException. Codes not listed here
        // are ignored.
        disposable = adapter.clickSubject.subscribe {
            when (it.type) {
                // open the coupon's deep link
                3007 -> {
                    val item = (it.entity as CouponOfferListUiModel)
                    val intent = Intent(Intent.ACTION_VIEW)
                   // An empty deep link skips the launch; the intent is built but never started.
                   if(item.deepLink.isNotEmpty()){
                       intent.data = Uri.parse(item.deepLink)
                       startActivity(intent)
                   }
                }
                // open a scratch card
                3010 -> {
                    val item = (it.entity as ScratchCardListUiModel)
                    AnalyticsHolder.wrapper.trackEvent("Offer clicked", mapOf("Page" to "MelviTo_Coupon_Tab",
                        "Offer Id" to item.id,"Offer Name" to item.scratchCardTitle,"Offer Type" to "Scratch Card Offer",
                        "scratch Card isScratched" to item.isScratched
                    ))
                    AnalyticsHolder.wrapper.trackEvent("scratch_card_clicked", mapOf("scratch card title" to item.scratchCardTitle,
                        "scratch card offer id" to item.id))
                    // Request code 1005 is matched in onActivityResult, where RESULT_OK triggers a
                    // forced reload.
                    ScratchCard(scratchCardId = item.id).launchForResult(this, 1005)
                }
                // see all coupons
                28 -> launchIntent(CouponOffer(fromCheckout = false), requireContext())
                // see all scratch cards
                29 -> {
                    AnalyticsHolder.wrapper.trackEvent("See All Clicked", mapOf("Page" to "MelviTo_Coupon_Tab","see all type" to "Scratch Card Offer"))
                    launchIntent(ScratchCardHome(),requireContext())
                }
                // copy the coupon code
                30 -> {
                    val couponOffer = it.entity as CouponOfferListUiModel
                    AnalyticsHolder.wrapper.trackEvent("Coupon_Code_Copied", mapOf("Page" to "MelviTo_Coupon_Tab","Coupon_Id" to couponOffer.couponId,"Coupon_Code" to couponOffer.couponCode))
                    copyToClipboard(
                        requireContext(),
                        couponOffer.couponCode,
                        "Copied"
                    )
                }
                // refer banner
                31 -> {
                    AnalyticsHolder.wrapper.trackEvent("Refer clicked", mapOf("Page" to "MelviTo_Coupon_Tab" ,"Banner Placement" to "Refer Banner", "Refer Type" to "Customer App Refer"))
                    AnalyticsHolder.wrapper.trackEvent("LL_Banner_Clicked", mapOf("Page" to "MelviTo_Coupon_Tab", "Banner Name" to "Customer App Refer", "Banner Category" to "Refer Banner", "Offer" to getEmptyString()))
                    // Users with a delivery address go to the refer screen; everyone else is sent
                    // to Auth instead.
                    if (viewModel.hasDeliveryAddress()){
                        launchIntent(ReferAndEarnHome(), requireContext())
                    } else {
                        launchIntent(Auth(), requireContext())
                    }
                }
            }
        }
    }

    private fun observeState() {
        viewModel.offers.observe(viewLifecycleOwner, {
            when (it) {
                is app.network.Result.Progress -> {
                    // The list, empty view and retry panel are hidden whatever isLoading is, so a
                    // Progress with isLoading false leaves none of these four views visible.
                    binding.pbMelviToOffer.visibility =
                        if (it.isLoading) View.VISIBLE else View.GONE
                    binding.incRetry.root.gone()
                    binding.srlMelviToOffer.gone()
                    binding.ecvMelviToOffer.gone()
                }
                is app.network.Result.Success -> {
                    adapter.updateOffers(it.data)
                    binding.srlMelviToOffer.isRefreshing = false
                    binding.pbMelviToOffer.gone()
                    binding.incRetry.root.gone()
                    // Empty data shows the empty view instead of the list. For example, zero items
                    // give the list GONE and the empty view VISIBLE, while three items give the
                    // reverse.
                    binding.srlMelviToOffer.visibility =
                        if (it.data.isEmpty()) View.GONE else View.VISIBLE
                    binding.ecvMelviToOffer.visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
                }
                is app.network.Result.Failure -> {
                    // The error goes to the base class handler first. Then only the retry panel is
                    // left visible, and the swipe spinner is cleared in case a pull started this
                    // load.
                    handleError(it.error)
                    binding.srlMelviToOffer.isRefreshing = false
                    binding.pbMelviToOffer.gone()
                    binding.incRetry.root.visible()
                    binding.srlMelviToOffer.gone()
                    binding.ecvMelviToOffer.gone()
                }
            }
        })
    }

    private fun setupViews() {
        binding.rvMelviToOffer.adapter = adapter
        // Swipe and retry share the same forced reload path. The swipe spinner is cleared only
        // when the resulting Success or Failure reaches observeState.
        binding.srlMelviToOffer.setOnRefreshListener {
            loadOffers(true)
        }
        binding.incRetry.btnRetry.setOnClickListener {
            loadOffers(true)
        }
    }

    companion object {
        fun newInstance(): MelviToOfferFragment {
            return MelviToOfferFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the scratch card request reloads. Every call, matching or not,
        // still reaches super.
        if(requestCode == 1005 && resultCode == Activity.RESULT_OK){
            loadOffers(true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        // This runs before super.onAttach and passes this fragment to the component returned by
        // OfferComponents.
        tracker.onClick(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MelviToOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The click subscription is disposed here and recreated by observeActions in the next
        // onViewCreated.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first so the adapter is attached to the RecyclerView and the listeners
        // are set before any state arrives. The first load is requested last, after both observers
        // are in place.
        setupViews()
        viewModel.onRetry()
        observeActions()
        observeState()
        loadOffers(false)
    }
}
