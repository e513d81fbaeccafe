/*
 * Hosts the order-modification screen. onCreate reads the order, store and modification ids from
 * the launch intent into the view model, loads the modification and renders ModifyOrderBody. The
 * body gets callback lambdas that open confirmation or refund dialogs, or ask the view model to
 * accept, cancel or reload. Most of these paths end by sending a result through ResultNavigator
 * and finishing. The confirmation dialog reports back through onChangesAccepted.
 */
package com.symelor.homedelivery.modifyOrder.view

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import com.symelor.homedelivery.orderComplete.view.RefundProcessingDialogFragment
import com.symelor.sharedui.activities.base.BaseActivity
import javax.inject.Inject
import unnamed.AppTheme
import unnamed.ColorResIds
import unnamed.ModifyOrderArgs
import com.symelor.homedelivery.modifyOrder.view.ModifyOrderBody
import unnamed.ModifyOrderViewModel
import unnamed.ModifyOrderViewModelFactory
import unnamed.ResourceCompat
import unnamed.ResultCodes
import unnamed.ResultNavigator
import unnamed.ScreenTracker
import unnamed.StringResIds
import unnamed.TrackerRegistry
import unnamed.WindowInsetsHelper
import unnamed.v32

/**
 * An activity that displays a list of items that can be modified
 */
@Suppress("PrivatePropertyName", "VariableNaming")
internal class ModifyOrderActivity : BaseActivity(), DialogAcceptChangesFragment.InteractionListener {

  @Inject
  internal lateinit var vmFactory: ModifyOrderViewModelFactory

  @Inject
  internal lateinit var sharedPreferences: SharedPreferences

  /**
   * The tracker is obtained lazily, injected at the start of onCreate and released in onDestroy.
   */
  private val screenTracker: ScreenTracker by lazy { TrackerRegistry.obtain() }

  private val viewModel: ModifyOrderViewModel by viewModels { vmFactory }
  /**
   * Built lazily from the intent extras, so it is first read in onCreate, when the intent is
   * available.
   */
  private val orderArgs: ModifyOrderArgs by lazy { ModifyOrderArgs(intent.extras) }

  private val closeActivityAction: () -> Unit = {
    ResultNavigator.sendResult(this, ResultCodes.defaultCode(), false)
    finish()
  }

  /**
   * A true outcome sends the result code "5" and false sends the default code. Both cases finish
   * the activity.
   */
  private val acceptChangesResultAction: (Boolean) -> Unit = {
    if (it) {
      ResultNavigator.sendResult(this, "5", false)
    } else {
      ResultNavigator.sendResult(this, ResultCodes.defaultCode(), false)
    }
    finish()
  }

  private val closeActivityOnCancelAction: () -> Unit = {
    ResultNavigator.sendResult(this, ResultCodes.defaultCode(), false)
    finish()
  }

  /**
   * The same dialog class serves both prompts; isCancelOrder = true marks this one as the
   * cancel-order variant.
   */
  private val showCancelOrderDialogAction : () -> Unit = {
    DialogAcceptChangesFragment.newInstance(
        title = "Cancel Order",
        message = "Rejecting this order modification will cancel your order. Are you sure?",
        isCancelOrder = true
    ).apply {
      show(supportFragmentManager, dialogTag)
    }
  }

  /**
   * When the review screen is visible, the user is asked to confirm first. For example, 2
   * unchecked products give "without these 2 items.". Otherwise the modification is accepted at
   * once.
   */
  private val proceedWithoutChangesAction: (Boolean) -> Unit = { isReviewScreenVisible ->
    val uncheckedProducts =  viewModel.getProducts().filter { !it.isChecked }
    if (isReviewScreenVisible) {
      DialogAcceptChangesFragment.newInstance(
          title = "Proceed without changes?",
          message = "Your order will be processed without these " + uncheckedProducts.size + " items.",
          isCancelOrder = false
      ).apply {
        show(supportFragmentManager, dialogTag)
      }
    } else {
      viewModel.acceptModification(acceptChangesResultAction)
    }
  }

  private val showRefundDialogAction: () -> Unit = {
    val dialog = RefundProcessingDialogFragment.newInstance(title = getString(StringResIds.modifyorder_processingrefunded))
    dialog.show(supportFragmentManager, dialog.dialogTag)
  }

  /**
   * The first (String) argument is ignored; only the visibility flag and product count reach the
   * view model.
   */
  private val quantityChangedAction: (String, Boolean, Int) -> Unit = { _, isReviewScreenVisible, documentProductCount ->
    viewModel.onProductQuantityChanged(isReviewScreenVisible, documentProductCount)
  }

  /**
   * Resubmitting repeats the startup load with the same close action.
   */
  private val submitModificationAction: () -> Unit = {
    viewModel.loadOrderModification(closeActivityOnCancelAction)
  }

  /**
   * Handles back pressed event
   */
  override fun onBackPressed() {
    // This is the only result sent with true as the third argument; the other paths pass false.
    ResultNavigator.sendResult(this, ResultCodes.defaultCode(), true)
    super.onBackPressed()
  }

  /**
   * Injects dependencies and sets the Compose content
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate.
    screenTracker.inject(this)
    super.onCreate(savedInstanceState)

    // The ids are set before the loadOrderModification call below.
    with(viewModel) {
      setOrderId(orderArgs.orderId())
      setStoreId(orderArgs.storeId())
      setModificationId(orderArgs.modificationId())
    }

    // The preference defaults to false. Only when it is true do the bars get light icons and the
    // white-theme bar color.
    if (sharedPreferences.getBoolean("is_white_theme", false)) {
      WindowInsetsHelper.insetsController(window, window.decorView).setLightBars(true)

      window.statusBarColor = ResourceCompat.getColor(themeContext(), ColorResIds.whiteThemeBarColor)
      window.navigationBarColor = ResourceCompat.getColor(themeContext(), ColorResIds.whiteThemeBarColor)
    }

    viewModel.loadOrderModification(closeActivityOnCancelAction)

    setContent {
      AppTheme {
        Surface(modifier = Modifier.fillMaxWidth(), color = v32.b.f()) {
          ModifyOrderBody(
              viewModel,
              showCancelOrderDialogAction,
              proceedWithoutChangesAction,
              showRefundDialogAction,
              quantityChangedAction,
              submitModificationAction
          )
        }
      }
    }
  }

  /**
   * Releases the screen's dependency component
   */
  override fun onDestroy() {
    super.onDestroy()
    // Releases the registry only after super.onDestroy.
    TrackerRegistry.release()
  }

  /**
   * Get notified once the changes are confirmed in the confirm dialog
   * @param isClosed Check whether the confirmation dialog is canceled or not
   */
  override fun onChangesAccepted(isClosed: Boolean) {
    // If isClosed is true, the order is cancelled and the screen closes with the default code. If
    // it is false, the modification is accepted and acceptChangesResultAction picks the code.
    if (isClosed) {
      viewModel.cancelOrder(closeActivityAction)
    } else {
      viewModel.acceptModification(acceptChangesResultAction)
    }
  }

  override val screenName: String get() = "ModifyOrderActivity"
}
