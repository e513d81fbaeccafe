/*
 * Shows one scratch card. Once the view is created, it sets up listeners, observes the view
 * model's card LiveData and asks the view model to load the card whose id comes from the
 * arguments. The Progress, Success and Failure states switch the loader, the retry button and the
 * card views on and off, and a successful load also copies the scratched state and coupon
 * availability into view-model flags. When scratching finishes, the view model is asked to record
 * it, and those flags decide whether the refer button or the tap hint is shown. A back press and a
 * tap on the parent layout both go through openReferral.
 */
package com.melvito.scrachCardOffers.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.extensions.orFalse
import app.network.Result
import app.navigation.destinations.ReferAndEarnHome
import app.navigation.launch.launchIntent
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import app.feature.coupons.R
import app.ui.binding.FragmentScratchCardBinding
import app.coupons.di.CouponComponents
import app.scratchcard.model.ScratchCardDetailsUiModel
import app.scratchcard.viewmodel.ScratchCardViewModel
import app.scratchcard.viewmodel.ScratchCardViewModelFactory
import dev.skymansandy.scratchcardlayout.listener.ScratchListener
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import javax.inject.Inject

class ScratchCardFragment : BaseFragment(), ScratchListener {
    override val screenName = "ScratchCardFragment"
    private lateinit var binding: FragmentScratchCardBinding
    @Inject
    lateinit var viewModelFactory: ScratchCardViewModelFactory

    /**
     * A missing argument or bundle gives an empty id, which is still passed to the view model.
     */
    private val scratchCardIdDelegate by lazy {
        arguments?.getString(SCRATCH_CARD_ID) ?: ""
    }
    private val fromCheckoutDelegate by lazy {
        arguments?.getBoolean(KEY_FROM_CHECKOUT).orFalse()
    }

    private val analyticsDelegate by lazy {
        CouponComponents.getScratchCardComponent()
    }
    /**
     * Created lazily by viewModels on first access, so viewModelFactory must already be set by
     * then.
     */
    private val viewModelDelegate: ScratchCardViewModel by viewModels { viewModelFactory }
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onScratchStarted() {}

    // Scratch listener callback: reports the scratch and updates the follow-up views
    override fun onScratchComplete() {
        // The visibility checks read resultShown right after requestScratch returns. resultShown
        // was set to !isCouponAvailable on the last successful load, so the tap hint shows when a
        // coupon is available and the refer button shows otherwise.
        viewModelDelegate.requestScratch(scratchCardIdDelegate)
        binding.btnRefer.visibility = if (viewModelDelegate.resultShown) View.VISIBLE else View.GONE
        binding.tvTapText.visibility = if (!viewModelDelegate.resultShown) View.VISIBLE else View.GONE
    }

    override fun onScratchProgress(scratchCardLayout: ScratchCardLayout, progress: Int) {}

    override fun onAttach(context: Context) {
        // onCardBound is called on the component before super.onAttach, ahead of any access to the
        // view model.
        analyticsDelegate.onCardBound(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is set here and used by every later view callback; because it is lateinit,
        // reading it before onCreateView throws.
        binding = FragmentScratchCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners and the LiveData observer are set up before the load is requested, so the
        // observer is already in place when results arrive.
        setupListeners()
        observeState()
        loadScratchCard()
    }

    /**
     * Goes back when a scratch has been requested; otherwise finishes with RESULT_CANCELED.
     */
    fun openReferral() {
        if (viewModelDelegate.requested) {
            navigateBack()
        } else {
            setResultAndFinish(Activity.RESULT_CANCELED)
        }
    }

    /**
     * Used both for the first load and for retry, always with the same id from the arguments.
     */
    private fun loadScratchCard() {
        viewModelDelegate.scratch(scratchCardIdDelegate)
    }

    /**
     * The coupon area and the empty area are never shown together, because isCouponAvailable picks
     * one of them. When canScratch is false, the not-yet-available label is shown and the scratch
     * gesture is turned off.
     */
    private fun renderCard(card: ScratchCardDetailsUiModel) {
        binding.tvDiscountAmount.text = card.description
        binding.tvValidity.text = getString(
            R.string.scratch_card_valid_upto,
            card.offerValidFrom,
            card.offerValidTill
        )
        binding.tvMinOrderValue.text =
            getString(R.string.min_order_value, card.minSpendAmount)
        binding.tvUnableToScratchLabel.text =
            getString(R.string.available_on_date, card.scratchAllowFrom)
        binding.scratchCard.visible()
        binding.clScratchCard.visibility = if (card.isCouponAvailable) View.VISIBLE else View.GONE
        binding.clEmptyScratchCard.visibility = if (card.isCouponAvailable) View.GONE else View.VISIBLE
        binding.cvUnableToScratchLabel.visibility = if (card.canScratch) View.GONE else View.VISIBLE
        binding.scratchCard.setScratchEnabled(card.canScratch)
        // revealScratch() runs only for cards already scratched.
        if (card.isScratched) binding.scratchCard.revealScratch()
    }

    private fun observeState() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and a new
        // observer is added when the view is created again.
        viewModelDelegate.scratchCardLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    // Progress hides everything except the loader, including a refer button or tap
                    // hint left over from an earlier scratch.
                    binding.pbScratchCard.visible()
                    binding.btnRetry.gone()
                    binding.scratchCard.gone()
                    binding.cvUnableToScratchLabel.gone()
                    binding.btnRefer.gone()
                    binding.tvTapText.gone()
                }

                is Result.Success -> {
                    result.data.apply {
                        // For example, a card with isScratched true and isCouponAvailable false
                        // sets loaded to true and resultShown to true, so a later scratch
                        // completion shows the refer button.
                        viewModelDelegate.loaded = isScratched
                        viewModelDelegate.resultShown = !isCouponAvailable
                        binding.pbScratchCard.gone()
                        binding.btnRetry.gone()
                        renderCard(this)
                    }
                }

                is Result.Failure -> {
                    showError(result.error)
                    binding.btnRetry.visible()
                    binding.pbScratchCard.gone()
                    binding.scratchCard.gone()
                    binding.cvUnableToScratchLabel.gone()
                    binding.btnRefer.gone()
                    binding.tvTapText.gone()
                }
            }
        }
    }

    private fun setupListeners() {
        binding.scratchCard.setScratchListener(this)
        binding.btnRetry.setOnClickListener { loadScratchCard() }
        // A tap anywhere on the parent layout acts like back: it goes back if a scratch was
        // requested and otherwise finishes as cancelled.
        binding.parentLayout.setOnClickListener { openReferral() }
        binding.btnRefer.setOnClickListener { ReferAndEarnHome().launchIntent(fragmentContext) }
    }

    companion object Factory {
        private const val KEY_FROM_CHECKOUT = "key-from-checkout"
        private const val SCRATCH_CARD_ID = "key-scratch-card-id"

        /**
         * Both values go into the arguments bundle, so they survive when the fragment is created
         * again and are read back by the lazy fields.
         */
        fun newInstance(fromCheckout: Boolean, scratchCardId: String) =
            ScratchCardFragment().apply {
                arguments = bundleOf(
                    KEY_FROM_CHECKOUT to fromCheckout,
                    SCRATCH_CARD_ID to scratchCardId,
                )
            }
    }
}
