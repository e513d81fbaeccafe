/*
 * Shows a home pop-up that is either a scratch card or one of three referral cards, chosen by the
 * referral type string passed in the arguments. newInstance packs five values into the argument
 * bundle, and lazy properties read them back on first use. onAttach injects the factory and
 * preferences and keeps the host; then onViewCreated wires the click handlers, binds the chosen
 * layout and may ask the host for the white theme. Scratch state lives in the view model, which
 * bindScreenState seeds and onScratchCompleted updates. Each close handler logs an analytics event
 * and finishes the hosting activity.
 */
package com.melvito.homeScratchCardInfo.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.symelor.sharedui.activities.base.BaseFragment
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import javax.inject.Inject
import unnamed.ScratchCardInfoBinding
import unnamed.ScratchCardItem
import unnamed.ScratchCardListener
import unnamed.ScratchCardViewModel
import unnamed.ScratchCardViewModelFactory
import unnamed.ScratchCardHost
import unnamed.ViewModelDelegates
import unnamed.ViewModelStoreOwner
import unnamed.SubscriptionBag
import unnamed.BottomSheetNavigator
import unnamed.Analytics
import unnamed.BundleUtils
import unnamed.ClipboardUtils
import unnamed.CommonStringResIds
import unnamed.ComponentProvider
import unnamed.LoginDestination
import unnamed.MapBuilder
import unnamed.MapHelper
import unnamed.PairUtils
import unnamed.PriceFormatter
import unnamed.PluralStringResIds
import unnamed.ReferralDestination
import unnamed.ReferralType
import unnamed.StringResIds
import unnamed.StoreDefaults
import unnamed.StoreLocatorDestination
import unnamed.TabConfig
import unnamed.hide
import unnamed.show

internal class ScratchCardInfoFragment : BaseFragment(), ScratchCardListener {

  @Inject
  lateinit var viewModelFactory: ScratchCardViewModelFactory

  @Inject
  lateinit var sharedPreferences: SharedPreferences

  /**
   * Read once from the arguments on first access; a missing key falls back to
   * StoreDefaults.emptyString().
   */
  private val scratchCardList: String by lazy {
    arguments?.getString(scratchCardListKey) ?: StoreDefaults.emptyString()
  }

  /**
   * Must hold a decimal integer whenever the scratch card branch runs with a non-empty list,
   * because bindScreenState parses it with toInt().
   */
  private val unscratchCount: String by lazy {
    arguments?.getString(unscratchCardCountKey) ?: StoreDefaults.emptyString()
  }

  private val referralType: String by lazy {
    arguments?.getString(referralTypeKey) ?: StoreDefaults.emptyString()
  }

  private val referralData: String by lazy {
    arguments?.getString(referralDataKey) ?: StoreDefaults.emptyString()
  }

  /**
   * Bundle.getBoolean yields false when the key is absent, so the elvis only covers a null
   * arguments bundle.
   */
  private val storeAvailable: Boolean by lazy {
    arguments?.getBoolean(storeAvailableKey) ?: false
  }

  /**
   * Used only in onAttach to inject the two lateinit fields above.
   */
  private val scratchCardRepository by lazy { ComponentProvider.scratchCardInfoComponent() }
  private lateinit var binding: ScratchCardInfoBinding

  // The fragment itself owns the view model store; the injected factory creates the view model
  private val viewModel: ScratchCardViewModel by ViewModelDelegates.createViewModelLazy(
    this,
    ScratchCardViewModel::class,
    { (this as ViewModelStoreOwner).viewModelStore },
    { viewModelFactory }
  )
  /**
   * Cleared in onDestroyView so subscriptions do not outlive the view.
   */
  private val disposables = SubscriptionBag()
  /**
   * Set only while attached to a ScratchCardHost; onDetach drops it so the fragment does not keep
   * the activity afterwards.
   */
  private var themeCallback: ScratchCardHost? = null
  override val screenName: String
    get() = "ScratchCardFragment"

  override fun onAttach(context: Context) {
    // Injection runs first, so viewModelFactory and sharedPreferences are set before onViewCreated
    // reads the preferences and the lazy view model asks for its factory.
    scratchCardRepository.inject(this)
    super.onAttach(context)
    if (context is ScratchCardHost) {
      themeCallback = context
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // attachToParent is false because the fragment framework adds the returned root itself.
    binding = ScratchCardInfoBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    themeCallback = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClickListeners()
    bindScreenState()
    // Without a host, themeCallback is null and the white theme request is silently skipped.
    if (sharedPreferences.getBoolean("is_white_theme", false)) {
      themeCallback?.applyWhiteTheme()
    }
  }

  private fun setupClickListeners() {
    binding.scratchCard.setScratchListener(this)
    binding.ivCloseScratchCard.setOnClickListener { closeScratchCardPopup(referral = false) }
    binding.ivCloseMultiScratch.setOnClickListener { closeScratchCardPopup(referral = false) }
    binding.clEmptyScratchCard.setOnClickListener { closeScratchCardPopup(referral = false) }
    // See-all saves the section to scroll to under offers_scroll_section. It then opens tab 1 when
    // a store is available. Otherwise it starts the store locator with request code 2424 and
    // finishes the activity.
    binding.clMultiScratchView.setOnClickListener {
      Analytics.getInstance().logEvent("ScratchCard_SeeAll", MapHelper.mapOf(PairUtils.pair("Page","Home_Tab")))
      sharedPreferences.edit().apply {
        putString("offers_scroll_section", "SCRATCH_CARD")
        apply()
      }
      if (storeAvailable) {
        BottomSheetNavigator.navigate(TabConfig(selectedTab = 1), fragmentContext())
      } else {
        BottomSheetNavigator.navigateForResult(StoreLocatorDestination(), this, 2424)
        activity?.finish()
      }
    }
    binding.ivCloseUnusedReferral.setOnClickListener { closeScratchCardPopup(referral = true) }
    binding.ivCloseUserReferred.setOnClickListener { closeScratchCardPopup(referral = true) }
    binding.ivCloseReferAndEarn.setOnClickListener { closeScratchCardPopup(referral = true) }
    binding.btnReferNow.setOnClickListener { openReferral() }
    binding.btnReferAndEarn.setOnClickListener { openReferral() }
  }

  private fun bindScreenState() {
    // Parsed on every path but read only by the UnusedReferral and UserReferred branches.
    val referralSnapshot = viewModel.parseReferralData(referralData)
    // The when has no else, so an unmatched type changes no visibility and the layout keeps its
    // inflated defaults.
    when (referralType) {
      ReferralType.ScratchCard.value() -> {
        setSingleScratchVisible(true)
        val cards = viewModel.parseScratchCards(scratchCardList)
        // Only the first card is shown, and only when the count is positive. For example, count
        // "1" gives the single card view and "3" the multi-card summary.
        if (cards.isNotEmpty() && unscratchCount.toInt() > 0) {
          val card = cards[0]
          // These values seed the view model state that onScratchCompleted checks and updates.
          viewModel.setScratchCardId(card.scratchCardId())
          viewModel.setScratched(card.isScratched())
          viewModel.setNoReward(!card.hasReward())
          viewModel.setCouponCode(card.couponCode())
          bindScratchCardInfo(card, unscratchCount.toInt())
        }
      }

      ReferralType.UnusedReferral.value() -> {
        setSingleScratchVisible(false)
        binding.groupUnUsedReferral.show()
        // The amount goes through StoreDefaults.orZero before formatting and is prefixed with the
        // currency symbol string.
        binding.tvUnusedReferralAmount.text = getString(StringResIds.currencySymbol) +
          PriceFormatter.format(StoreDefaults.orZero(referralSnapshot.availableAmount()))
      }

      ReferralType.UserReferred.value() -> {
        setSingleScratchVisible(false)
        binding.groupUserReferred.show()
        binding.tvReferredEarnedAmount.text =
          getString(StringResIds.currencySymbol) + referralSnapshot.earnedAmount()
        // The pending amount gets the same orZero and format treatment; the earned amount above is
        // only prefixed.
        binding.tvReferredPendingAmount.text = getString(StringResIds.currencySymbol) +
          PriceFormatter.format(StoreDefaults.orZero(referralSnapshot.pendingAmount()))
      }

      ReferralType.ReferAndEarn.value() -> {
        setSingleScratchVisible(false)
        binding.groupReferAndEarn.show()
      }
    }
  }

  /**
   * Only false does anything: it hides both scratch views. With true, visibility is left to
   * setScratchLayoutMode.
   */
  private fun setSingleScratchVisible(visible: Boolean) {
    if (!visible) {
      binding.scratchCard.hide()
      binding.clMultiScratchView.hide()
    }
  }

  private fun bindScratchCardInfo(card: ScratchCardItem, unscratchCount: Int) {
    // A count of exactly 1 shows the scratchable card. Any other count shows the multi-card view,
    // whose title and subtitle receive the count as a string.
    setScratchLayoutMode(isRandomUnscratch = unscratchCount == 1)
    if (unscratchCount == 1) {
      binding.tvScratchCardTitle.text = card.title()
      binding.tvScratchCardReward.text =
        getString(
          PluralStringResIds.scratchCardReward,
          card.rewardAmount(),
          card.rewardName()
        )
      binding.tvScratchCardDescription.text =
        getString(CommonStringResIds.scratchCardDescription, card.description())
      binding.scratchCard.show()
      // hasReward picks exactly one of the reward content and the empty-reward view; the empty
      // view also closes the pop-up when tapped.
      binding.clScratchCard.visibility = if (card.hasReward()) View.VISIBLE else View.GONE
      binding.clEmptyScratchCard.visibility = if (card.hasReward()) View.GONE else View.VISIBLE
      // The listener captures this card, so the copied coupon code is the one bound here.
      binding.btnCopyCode.setOnClickListener {
        Analytics.getInstance().logEvent("Scratch_Card_Copied", MapHelper.mapOf(PairUtils.pair("Page","Home_Tab")))
        ClipboardUtils.copyToClipboard(this@ScratchCardInfoFragment.fragmentContext(), card.couponCode(), "Copied")
      }

      // A card already scratched earlier is revealed at once instead of waiting for the user to
      // scratch.
      if (card.isScratched()) {
        binding.scratchCard.revealScratch()
      }
      binding.scratchCard.setScratchEnabled(card.isScratchEnabled())
    } else {
      binding.tvMultiScratchTitle.text =
        context?.getString(PluralStringResIds.multiScratchTitle, unscratchCount.toString())
      binding.tvMultiScratchSubtitle.text =
        context?.getString(PluralStringResIds.multiScratchSubtitle, unscratchCount.toString())
    }
  }

  /**
   * Partial scratch progress and resets are ignored; only completion is handled.
   */
  override fun onScratched(layout: ScratchCardLayout, scratchArea: Int) = Unit

  override fun onReset() = Unit

  override fun onScratchCompleted() {
    // The view model flag makes repeated completion callbacks act only once per card.
    if (!viewModel.isScratched()) {
      viewModel.setScratched(true)
      viewModel.setDelightMessage(viewModel.buildDelightMessage())
      // The delight overlay appears only when the built message is non-empty.
      if (viewModel.delightMessage().isNotEmpty()) {
        binding.mcvDelightAnim.show()
        // Hide the delight animation again after four seconds
        Handler(Looper.getMainLooper()).postDelayed(
          {
            // The runnable is posted to the main looper, so it touches the view on the UI thread;
            // it then tells the view model the animation was shown.
            binding.mcvDelightAnim.hide()
            viewModel.onDelightAnimationShown()
          },
          4000
        )
      }
    }
  }

  /**
   * The two modes are mutually exclusive: exactly one of the single card and the multi-card view
   * is visible.
   */
  private fun setScratchLayoutMode(isRandomUnscratch: Boolean) {
    if (isRandomUnscratch) {
      binding.scratchCard.show()
      binding.clMultiScratchView.hide()
    } else {
      binding.clMultiScratchView.show()
      binding.scratchCard.hide()
    }
  }

  private fun isMemberLoggedIn(): Boolean {
    val member = PreferenceManager.getDefaultSharedPreferences(fragmentContext())
    // "no" is the default when the key is absent, so both a missing and a null uid count as logged
    // out.
    val memberUid = member.getString("member_uid", "no")
    return memberUid != null &&
      memberUid != "no"
  }

  private fun trackReferClicked() {
    Analytics.getInstance().logEvent(
      "Refer clicked",
      MapBuilder.mapOfPairs(
        PairUtils.pair("Page", "Home_Tab"),
        PairUtils.pair("Location","nudge pop-up"),
        PairUtils.pair("Banner Placement", "Refer Banner"),
        PairUtils.pair("Refer Type", "Customer App Refer")
      )
    )
  }

  private fun openReferral() {
    // The click is tracked before the login check, so it is logged whether or not the user is
    // logged in.
    trackReferClicked()
    if (isMemberLoggedIn()) {
      BottomSheetNavigator.navigate(ReferralDestination(), fragmentContext())
    } else {
      BottomSheetNavigator.navigate(LoginDestination(), fragmentContext(), null, true)
    }
  }

  /**
   * referral only selects the event name; both paths log on Home_Tab and then finish the hosting
   * activity.
   */
  private fun closeScratchCardPopup(referral: Boolean) {
    Analytics.getInstance().logEvent(
      if (referral) {
        "Referral card pop-up close click"
      } else {
        "scratch card pop-up canceled"
      },
      MapHelper.mapOf(PairUtils.pair("Page", "Home_Tab"))
    )
    activity?.finish()
  }

  companion object {
    /**
     * These keys are shared by newInstance when writing and by the lazy properties when reading,
     * so both sides must use the same strings.
     */
    private val scratchCardListKey = "key-scratch-card-list"
    private val unscratchCardCountKey = "key-un-scratch-card-count"
    private val storeAvailableKey = "key-store-available"
    private val referralTypeKey = "key-referral-type"
    private val referralDataKey = "key-referral-data"

    /**
     * Values are stored as given. unscratchCount stays a string and is parsed only when the
     * scratch card branch binds.
     */
    fun newInstance(
      scratchCardList: String,
      storeAvailable: Boolean,
      unscratchCount: String,
      referralType: String,
      referralData: String
    ): ScratchCardInfoFragment =
      ScratchCardInfoFragment().apply {
        arguments = BundleUtils.bundleOf(
          PairUtils.pair(scratchCardListKey, scratchCardList),
          PairUtils.pair(storeAvailableKey, storeAvailable),
          PairUtils.pair(unscratchCardCountKey, unscratchCount),
          PairUtils.pair(referralTypeKey, referralType),
          PairUtils.pair(referralDataKey, referralData)
        )
      }
  }
}
