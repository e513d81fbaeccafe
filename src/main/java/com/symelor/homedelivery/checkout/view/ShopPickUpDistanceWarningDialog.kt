/*
 * Warns that a shop pick-up store is some distance away, filling an HTML message from the store
 * name and distance passed in the arguments. The attaching context must implement
 * CheckoutCallbacks: onAttach stores it and onDetach clears it. The two buttons log an analytics
 * event and then forward the user's choice to it. Each of the three events named in the companion
 * is logged at one point: on attach, on continue and on go back.
 */
package com.symelor.homedelivery.checkout.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import analytics.AnalyticsHolder
import app.menu.StringResources
import app.ui.base.BaseFragment
import app.ui.bindings.ShopPickUpWarningBinding as DialogShopPickUpDistanceWarningBinding
import app.ui.util.setHtml

class ShopPickUpDistanceWarningDialog : BaseFragment() {

  override val screenName: String = "ShopPickUpDistanceWarning"
  override val cancellable: Boolean = true

  private var interaction: CheckoutCallbacks? = null

  private lateinit var binding: DialogShopPickUpDistanceWarningBinding

  private val storeName: String by lazy {
    // These keys are inline literals that must match the ones in newInstance; a fragment built
    // without them throws when onViewCreated first reads the value.
    arguments?.getString("store-name") ?: throw RuntimeException("newInstance not invoked")
  }

  private val storeDistance: String by lazy {
    arguments?.getString("store-distance-meter")
        ?: throw RuntimeException("newInstance not invoked")
  }

  /**
   * The viewed event fires on every attach, so it fires again each time the fragment is attached
   * anew. The host must implement CheckoutCallbacks, otherwise attaching crashes.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    AnalyticsHolder.instance.logEvent(EVENT_DISTANCE_WARNING_VIEWED)
    if (context is CheckoutCallbacks) {
      interaction = context
    } else {
      throw RuntimeException("$context not implemented CheckoutCallbacks")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set here regardless of the cancellable property, so back presses and outside touches do not
    // cancel the dialog.
    isCancelable = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = DialogShopPickUpDistanceWarningBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDetach() {
    super.onDetach()
    // Cleared so the fragment keeps no reference to the detached context; through the safe calls,
    // any later click reaches no callback.
    interaction = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.noteMessage.setHtml(
        getString(StringResources.you_are_placing_shop_pick_order_store_away_from_your_location,
            storeName, storeDistance))

    binding.continueButton.setOnClickListener {
      AnalyticsHolder.instance.logEvent(EVENT_DISTANCE_WARNING_CONTINUE)
      interaction?.onCheckoutCancelled()
    }

    binding.cancelButton.setOnClickListener {
      AnalyticsHolder.instance.logEvent(EVENT_DISTANCE_WARNING_GO_BACK)
      interaction?.onCheckoutRetry()
    }
  }

  companion object {
    const val EVENT_DISTANCE_WARNING_VIEWED = "distance_warning_popup_viewed"
    const val EVENT_DISTANCE_WARNING_CONTINUE = "distance_warning_popup_continue"
    const val EVENT_DISTANCE_WARNING_GO_BACK = "distance_warning_popup_go_back"

    fun newInstance(storeName: String, storeDistanceInMeter: String): BaseFragment =
        ShopPickUpDistanceWarningDialog().apply {
          arguments = bundleOf("store-name" to storeName,
              "store-distance-meter" to storeDistanceInMeter)
        }
  }
}
