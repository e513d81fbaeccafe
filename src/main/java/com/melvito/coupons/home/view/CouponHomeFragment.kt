/*
 * Shows a screen of coupon offers and scratch cards, and returns a chosen coupon code to whoever
 * opened it. Two launch flags drive it: whether it was opened from checkout, and whether scratch
 * cards load as the initial set. Injection happens in onAttach, and the view model is first read
 * in onViewCreated. The view model's LiveData streams drive which of the shimmer, progress bar,
 * list, empty view and error holder is visible. Taps on adapter items arrive as an Rx stream of
 * type codes, held in a CompositeDisposable that is cleared with the view.
 */
package com.melvito.coupons.home.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.app.coupons.R
import app.coupons.di.CouponComponents
import app.ui.binding.FragmentCouponHomeBinding
import app.coupons.home.di.HomeComponent
import scratchcard.viewmodel.ScratchCardViewModel
import scratchcard.viewmodel.ScratchCardViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvito.coupons.home.view.adapter.OfferListAdapter
import analytics.AnalyticsHolder
import app.extensions.addTo
import app.extensions.orFalse
import app.network.Result
import app.api.errors.NotFoundException
import com.symelor.core.utils.copyToClipboard
import com.symelor.data.offer.ui.CouponOfferUiModel
import app.deeplink.order.ScratchCard
import app.navigation.launch.launchForResult
import app.navigation.launch.launchIntent
import app.scratchcard.ScratchCardHome
import app.scratchcard.model2.ScratchCardListUiModel
import app.ui.base.BaseFragment
import app.ui.util.getString as getTrimmedText
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.visible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import javax.inject.Inject

class CouponHomeFragment : BaseFragment() {

  private lateinit var binding: FragmentCouponHomeBinding

  private val screenTag : String = "CouponHomeFragment"

  @Inject
  internal lateinit var viewModelFactory: ScratchCardViewModelFactory

  /**
   * The component injects this fragment in onAttach, which fills viewModelFactory before the
   * viewModels delegate first needs it.
   */
  private val lifecycleObserver: HomeComponent by lazy { CouponComponents.getHomeComponent() }

  /**
   * If the arguments bundle or the key is missing, orFalse yields false, so the screen behaves as
   * if it was not opened from checkout.
   */
  private val fromCheckout: Boolean by lazy { arguments?.getBoolean(KEY_FROM_CHECKOUT).orFalse() }

  /**
   * This literal key must match the one newInstance writes.
   */
  private val showScratchCard: Boolean by lazy { arguments?.getBoolean("show-scratch-card").orFalse() }

  /**
   * Lazy creation means the adapter is built after the arguments are set, so it gets the right
   * checkout flag.
   */
  private val rvAdapter: OfferListAdapter by lazy { OfferListAdapter(fromCheckout) }

  override val screenName: String get() {
    return screenTag
  }

  /**
   * The delegate resolves lazily through viewModelFactory, so the first read of viewModel must
   * come after inject in onAttach.
   */
  private val viewModel: ScratchCardViewModel by viewModels { viewModelFactory }
  /**
   * clear() disposes the current subscriptions but keeps the container usable, so observeViewModel
   * can add new ones when the view is created again.
   */
  private val disposables = CompositeDisposable()

  override fun onAttach(context: Context) {
    lifecycleObserver.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentCouponHomeBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Stops the adapter subscriptions, which touch binding and viewModel, before the view goes
    // away; they are re-created in the next onViewCreated.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // setupListeners runs first so viewModel.setLoading gets the checkout flag before observers
    // attach and before the first load request.
    setupListeners()
    setupRecyclerView()
    observeViewModel()
    loadCoupons()
  }

  /**
   * Only refresh varies between calls; isInitial is always the show-scratch-card launch flag.
   */
  private fun loadCoupons(refresh: Boolean = false) {
    viewModel.loadScratchCards(force = refresh, isInitial = showScratchCard)
  }

  private fun observeViewModel() {


    // Any emission from completion triggers a forced reload, whatever value it carries.
    viewModel.completion.observe(
        viewLifecycleOwner,
        Observer {
          viewModel.loadScratchCards(force = true)
        }
    )


    viewModel.couponMessage.observe(
        viewLifecycleOwner,
        Observer { result ->
          when (result) {
            is Result.Progress -> {
              binding.pbCoupon.visible()
              binding.progressShimmer.gone()
              binding.incErrorHolder.root.gone()
              binding.emptyContent.gone()
              binding.rvOfferHome.gone()
              binding.cvSearchCoupon.gone()
            }

            is Result.Success -> {
              // The applied code goes back in an Intent under KEY_COUPON_CODE.
              setResultAndFinish(
                  data = Intent().putExtra(KEY_COUPON_CODE, result.data)
              )
            }

            is Result.Failure -> {
              binding.pbCoupon.gone()
              // Restores whichever of the empty view or the list matches the adapter. For example,
              // 0 items shows emptyContent and hides rvOfferHome, while 5 items does the reverse.
              binding.emptyContent.visibility =
                if (rvAdapter.itemCount == 0) View.VISIBLE else View.GONE
              binding.rvOfferHome.visibility =
                if (rvAdapter.itemCount != 0) View.VISIBLE else View.GONE
              binding.cvSearchCoupon.visible()

              // Each NotFoundException inside a CompositeException gets its own dialog showing its
              // reason, and OK puts focus back in the code field. If at least one is found,
              // handleError is skipped. Any other error type goes to handleError.
              var allErrorsHandled = false
              (result.error as? CompositeException)?.exceptions?.forEach {
                if (it is NotFoundException) {
                  MaterialAlertDialogBuilder(fragmentContext)
                      .setMessage(it.reason)
                      .setPositiveButton(R.string.text_okay) { _, _ ->
                        binding.edtCouponCode.requestFocus()
                      }
                      .show()

                  allErrorsHandled = true
                }
              }
              if (!allErrorsHandled) handleError(result.error)
            }
          }
        }
    )

    viewModel.scratchCards.observe(
        viewLifecycleOwner,
        Observer { result ->
          when (result) {
            is Result.Progress -> {
              // A Progress with isLoading false changes nothing. While loading, the
              // pull-to-refresh spinner is stopped because the shimmer takes its place.
              if (result.isLoading) {
                binding.incErrorHolder.root.gone()
                binding.emptyContent.gone()
                binding.rvOfferHome.gone()
                binding.srlOffer.isRefreshing = false
                binding.progressShimmer.visible()
              }
            }

            is Result.Success -> {
              binding.srlOffer.isRefreshing = false
              binding.progressShimmer.gone()
              binding.incErrorHolder.root.gone()
              // setItems is only called for a non-empty result; an empty one just switches to the
              // empty view.
              if (result.data.isEmpty()) {
                binding.emptyContent.visible()
                binding.rvOfferHome.gone()
              } else {
                binding.rvOfferHome.visible()
                binding.emptyContent.gone()
                rvAdapter.setItems(result.data)
              }
            }

            is Result.Failure -> {
              binding.progressShimmer.gone()
              binding.srlOffer.isRefreshing = false
              binding.emptyContent.gone()
              binding.rvOfferHome.gone()
              // The image is reset to the default placeholder on each failure, because
              // handleError's errorBlock may swap in the no-internet image and text. Tapping the
              // image forces a reload.
              binding.incErrorHolder.errorImage.setImageResource(R.drawable.dog_error_holder)
              binding.incErrorHolder.errorImage.setOnClickListener {
                loadCoupons(true)
              }
              handleError(
                  result.error,
                  errorBlock = {
                    binding.incErrorHolder.errorImage.setImageResource(R.drawable.no_internet_placeholder)
                    binding.incErrorHolder.errorText.setText(R.string.no_internet)
                  }
              )
              binding.incErrorHolder.root.visible()
            }
          }
        }
    )

    rvAdapter
        .dataRequests
        .subscribe { viewModel.retry() }
        .addTo(disposables)

    rvAdapter
        .interactions
        .subscribe { interaction ->
          // Interaction type codes emitted by the adapter
          when (interaction.type) {
            // Offer chosen: apply it at checkout, otherwise copy its code and return it
            3006 -> {

              // The cast throws ClassCastException if code 3006 ever carries another entity type.
              val offer = interaction.entity as CouponOfferUiModel
              AnalyticsHolder.instance.logEvent(
                  "Offer Tab - Offer Zone",
                  mapOf(
                      "Offer Name" to offer.offerName,
                      "Offer Value" to offer.maxDiscount
                  )
              )
              // At checkout the code is applied through the view model and comes back through
              // couponMessage's Success branch. Elsewhere the code is copied and returned straight
              // away.
              if (fromCheckout) {
                viewModel.applyCoupon(offer.couponCode)
              } else {
                copyToClipboard(
                    context = fragmentContext,
                    contentText = offer.couponCode,
                    labelText = "Copied"
                )
                setResultAndFinish(
                    data = Intent().putExtra(KEY_COUPON_CODE, offer.couponCode)
                )
                dismiss()
              }
            }

            // Offer link opened
            3007 -> {
              val offer = interaction.entity as CouponOfferUiModel

              val intent = Intent(Intent.ACTION_VIEW)
              // An empty deepLink leaves the tap with no effect.
              if (offer.deepLink.isNotEmpty()) {
                intent.data = Uri.parse(offer.deepLink)
                try {
                  view?.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                  // No installed activity handles this link; the tap does nothing.
                }
              }
            }


            // Scratch card opened
            3010 -> {

              val scratchCard = interaction.entity as ScratchCardListUiModel
              AnalyticsHolder.instance
                  .logEvent(
                      "scratch_card_clicked",
                      mapOf(
                          "scratch card title" to scratchCard.scratchCardTitle,
                          "scratch card offer id" to scratchCard.id
                      )
                  )

              // The request code 284 is matched in onActivityResult, which forces a reload when
              // the card screen returns RESULT_OK.
              ScratchCard(true, scratchCard.id).launchForResult(
                  this,
                  REQUEST_SCRATCH_CARD_CHECK_OUT
              )
            }

            // All scratch cards
            3011 -> {
              // This screen is launched without a result, so returning from it does not reload
              // this list.
              ScratchCardHome().launchIntent(
                  fragmentContext
              )
            }

            // Scratch card selected
            3012 -> {
              val scratchCard = interaction.entity as ScratchCardListUiModel
              viewModel.selectScratchCard(scratchCard)
            }

          }
        }
        .addTo(disposables)
  }

  private fun setupRecyclerView() {
    // The adapter binds itself to rvOfferHome, so the list is wired before any data arrives.
    rvAdapter.attachRecyclerView(binding.rvOfferHome)
  }

  private fun setupListeners() {
    viewModel.setLoading(fromCheckout)
    // The search card starts visible only at checkout, but couponMessage's Failure branch later
    // shows it in either mode.
    binding.cvSearchCoupon.visibility = if (fromCheckout) View.VISIBLE else View.GONE
    binding.searchButton.setOnClickListener {
      it.hideKeyboard()
      // The text is trimmed, so whitespace-only input counts as blank and shows the invalid-code
      // dialog; its null listener just closes it.
      val couponCode = binding.edtCouponCode.getTrimmedText()
      if (couponCode.isBlank()) {
        MaterialAlertDialogBuilder(fragmentContext)
            .setMessage(R.string.invalid_coupon_code)
            .setPositiveButton(R.string.text_okay, null)
            .show()
      } else {
        viewModel.applyCoupon(couponCode)
      }
    }

    binding.srlOffer.setOnRefreshListener {
      // Clearing first makes itemCount 0, so a later couponMessage failure shows the empty view
      // instead of stale rows.
      rvAdapter.clearItems()
      loadCoupons(true)
    }

    binding.incErrorHolder.errorImage.setOnClickListener {
      loadCoupons(true)
    }

    // The retry button clears the list first, like pull-to-refresh; the image tap only reloads.
    binding.incErrorHolder.btnRetry.setOnClickListener {
      rvAdapter.clearItems()
      loadCoupons(true)
    }
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // Both the request code and RESULT_OK must match; a cancelled scratch card screen leaves the
    // list as it is.
    if (requestCode == REQUEST_SCRATCH_CARD_CHECK_OUT && resultCode == Activity.RESULT_OK) {
      loadCoupons(true)
    }
  }

  companion object {
    private const val KEY_FROM_CHECKOUT = "key-from-checkout"
    internal const val KEY_COUPON_CODE = "key-coupon-code"
    /**
     * Request code used when opening a single scratch card and checked again in onActivityResult.
     */
    const val REQUEST_SCRATCH_CARD_CHECK_OUT = 284

    /**
     * Both flags go into the arguments bundle, which the lazy properties read on first use.
     */
    fun newInstance(
        fromCheckout: Boolean,
        showScratchCrad: Boolean
    ) = CouponHomeFragment().apply {
      arguments = bundleOf(
          KEY_FROM_CHECKOUT to fromCheckout,
          "show-scratch-card" to showScratchCrad
      )
    }
  }
}
