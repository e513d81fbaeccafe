/*
 * Shows the scratch card list. A FeedbackViewModel emits Result values that switch between a
 * loading animation, the list, the swipe-refresh spinner and an error block, and successful data
 * is handed to a ScratchCardAdapter. Card clicks arriving on the adapter's interaction stream are
 * tracked and open the scratch card screen for a result, while adapter size events reset the view
 * model. The first load calls refresh() with no argument, whereas swipe and retry call
 * refresh(true). Rx subscriptions are held in one CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package com.melvito.coupons.scratchcard.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHolder
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.coupons.di.CouponComponents
import app.deeplink.order.ScratchCard
import app.extensions.addTo as addToComposite
import app.feedback.viewmodel.FeedbackViewModel
import app.feedback.viewmodel.FeedbackViewModelFactory
import app.network.Result
import app.navigation.launch.launchForResult
import app.scratchcard.model2.ScratchCardListUiModel
import app.ui.base.BaseFragment
import app.ui.binding.FragmentScratchCardHomeBinding
import app.ui.util.gone
import app.ui.util.visible
import com.melvito.coupons.home.view.CouponHomeFragment
import com.melvito.coupons.scratchcard.view.adapter.ScratchCardAdapter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scratchcard.di.ScratchCardComponent

class ScratchCardHomeFragment : BaseFragment() {

    private lateinit var binding: FragmentScratchCardHomeBinding

    override val screenName: String = "ScratchCardHomeFragment"

    companion object {
        fun newInstance() = ScratchCardHomeFragment()
    }

    @Inject
    lateinit var vmf: FeedbackViewModelFactory

    private val viewModel: FeedbackViewModel by viewModels {
        vmf
    }

    private val adapter: ScratchCardAdapter by lazy { ScratchCardAdapter() }

    /**
     * clear() rather than dispose() is used in onDestroyView, so this same instance keeps
     * accepting subscriptions when the view is created again.
     */
    private val disposables by lazy { CompositeDisposable() }

    private val component: ScratchCardComponent by lazy {
        CouponComponents.getScratchCardHomeComponent()
    }

    override fun onAttach(context: Context) {
        // Must run before viewModel is first read, because its factory lambda returns vmf, a
        // lateinit that throws if it is still unset.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentScratchCardHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the adapter are wired before observing, and observing starts before
        // refresh, so the first Result already finds the list attached.
        setupListeners()
        setupRecycler()
        observeViewModel()
        loadInitialData()
    }


    private fun loadInitialData() {
        viewModel.refresh()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so the observer stops once the view is destroyed and never
        // touches a stale binding.
        viewModel.getFeedbackResults().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    // With isLoading true, the animation shows and the list hides; with false, the
                    // reverse. The error block is hidden in both cases.
                    binding.lottieAnimParent.isVisible = result.isLoading
                    binding.rvScratchCardHome.isVisible = !result.isLoading
                    binding.srlScratchCardHome.isRefreshing = false
                    binding.incErrorHolder.root.gone()
                }
                is Result.Success -> {
                    binding.lottieAnimParent.gone()
                    binding.srlScratchCardHome.isRefreshing = false
                    adapter.setItems(result.data)
                }
                is Result.Failure -> {
                    binding.lottieAnimParent.gone()
                    binding.srlScratchCardHome.isRefreshing = false
                    // The error block holds the retry button wired in setupListeners.
                    binding.incErrorHolder.root.visible()
                    handleError(result.error)
                }
            }
        }
    }

    private fun setupRecycler() {
        adapter.attachToRecyclerView(binding.rvScratchCardHome)

        // Only type 3010 is handled, and any other interaction type is ignored. The cast assumes a
        // 3010 entity is always a ScratchCardListUiModel.
        adapter.interactions.subscribe { interaction ->

            when (interaction.type) {
                // click on a scratch card
                3010 -> {
                    val model =
                        interaction.entity as ScratchCardListUiModel
                    AnalyticsHolder.wrapper.trackEvent(
                        "scratch_card_clicked",
                        mapOf(
                            "scratch card title" to model.scratchCardTitle,
                            "scratch card offer id" to model.id,
                        )
                    )
                    // Uses the request code defined on CouponHomeFragment.
                    ScratchCard(scratchCardId = model.id).launchForResult(
                        this,
                        CouponHomeFragment.REQUEST_SCRATCH_CARD_CHECK_OUT
                    )
                }
            }
        }.addToComposite(disposables)


        // Every size event resets the view model, whatever value it carries.
        adapter.sizeEvents.subscribe {
            viewModel.reset()
        }.addToComposite(disposables)
    }

    private fun setupListeners() {
        binding.srlScratchCardHome.setOnRefreshListener {
            // Passes true, unlike the first load in loadInitialData, which uses the default
            // argument.
            viewModel.refresh(true)
        }
        binding.incErrorHolder.btnRetry.setOnClickListener {
            viewModel.refresh(true)
        }
        // The animation URL is read from the view model once, during setup, not on each result.
        binding.lottieAnimParent.setAnimationFromUrl(viewModel.getCurrentAction())
    }
}
