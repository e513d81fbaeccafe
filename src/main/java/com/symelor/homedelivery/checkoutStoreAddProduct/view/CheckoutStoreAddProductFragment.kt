/*
 * Shows one store's product list at checkout and lets the user add, remove, select or edit items,
 * sending each change to ItemListViewModel. Store fields come from the arguments bundle that
 * newInstance writes. onViewCreated attaches the adapter, observes the view model's items,
 * subscribes to adapter click events and then asks the view model to load the store. Click events
 * are dispatched by an integer type either to view model calls or to screens opened through the
 * navigation helpers, with analytics events tracked along the way. Custom product sheets are
 * opened for a result, and a successful return triggers a reload whose states the observer renders
 * as a progress bar, a list or a message.
 */
package com.symelor.homedelivery.checkoutStoreAddProduct.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import app.network.Result
import app.menu.LayoutIds
import app.menu.MenuIds
import app.menu.ViewIds
import app.checkout.di2.CheckoutViewBinder
import app.list.viewmodel.ItemListViewModel
import app.list.viewmodel.RepositoryViewModelFactory
import com.symelor.homedelivery.checkoutStoreAddProduct.view.adapter.CheckoutProductAdapter
import app.deeplink.ComponentRegistry
import app.nav.homedelivery.CreateCustomProduct
import app.navigation.launch.launchForResult
import app.navigation.launch.launch
import app.navigation.stores.Details as StoreDetails
import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartHomeListStore
import app.cart.model.CartHomeListUnAvailableProduct
import app.main.modules.store.entity.cart.CartStoreCreateCustomProductEntity
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CheckoutStoreAddProductFragment : BaseFragment() {
  override val logTag: String get() = "CheckoutStoreAddProductFragment"

  /**
   * Each store field is read lazily from arguments on first use. A missing bundle or a missing
   * string key throws, so the fragment must be built through newInstance.
   */
  private val storeId: String by lazy {
    arguments?.getString("store-id") ?: throw RuntimeException("newInstance method not invoked")
  }
  private val storeName: String by lazy {
    arguments?.getString("store-name") ?: throw RuntimeException("newInstance method not invoked")
  }
  private val storeType: String by lazy {
    arguments?.getString("store-type") ?: throw RuntimeException("newInstance method not invoked")
  }
  /**
   * Bundle.getBoolean returns false for a missing key, so this throws only when arguments itself
   * is null.
   */
  private val storeOnHomeDelivery: Boolean by lazy {
    arguments?.getBoolean("store-on-home-delivery") ?: throw RuntimeException("newInstance method not invoked")
  }

  private val injector: CheckoutViewBinder by lazy { ComponentRegistry.getCheckoutStoreAddProductComponent() }
  override val layoutResId = LayoutIds.fragment_checkout_store_add_product
  override val menuId = MenuIds.menu_checkout_store_add_product
  private val productAdapter: CheckoutProductAdapter by lazy {
    CheckoutProductAdapter()
  }
  /**
   * vmf is read only when viewModel is first used from onViewCreated, which comes after onAttach
   * has called injector.attachView. An unset vmf would throw UninitializedPropertyAccessException.
   */
  private val viewModel: ItemListViewModel by viewModels { vmf }
  @Inject
  lateinit var vmf: RepositoryViewModelFactory

  /**
   * Holds the adapter event subscription so that onDestroyView can dispose it; a new subscription
   * is made each time the view is created.
   */
  private var clickDisposable: Disposable? = null

  private fun reloadProducts() {
      viewModel.loadStore(storeId)
  }

  // Interaction types emitted by the cart adapter
  private fun subscribeClickEvents() {
    clickDisposable = productAdapter.getEvents().subscribe {
      when (it.type) {
        // Both types carry a CartCustomProductEntity and are handled the same way. Each cast in
        // this when throws ClassCastException if the adapter sends a different entity type.
        9003,
        9004 ->
          (it.entity as CartCustomProductEntity).let { entity ->
            viewModel.removeItem(entity)
          }
        9006 ->
          (it.entity as CartHomeListProduct).let { product ->
            AnalyticsHolder.instance.trackEvent("CheckoutAddStoreItem_ProductRemoved",
              mapOf("Page" to "Checkout_Store_Add_Product",
                "Product_id" to product.id,
                "Store id" to storeId,
                "Store Name" to storeName))
            viewModel.updateItem(product)
          }
        9007 ->
          (it.entity as CartHomeListProduct).let { product ->
            AnalyticsHolder.instance.trackEvent(
              "CheckoutAddStoreItem_ProductAdded",
              mapOf("Page" to "Checkout_Store_Add_Product",
                "Product_id" to product.id,
                "Store id" to storeId,
                "Store Name" to storeName))
            viewModel.addItem(product)
        }
        9008 ->
          (it.entity as CartHomeListUnAvailableProduct).let { product ->
            viewModel.selectItem(product)
          }
        9005 ->
          (it.entity as CartCustomProductEntity).let { product ->
            AnalyticsHolder.instance.trackEvent("Launch_CustomProductEdit_BottomSheet",
              mapOf("Page" to "Checkout_Store_Add_Product",
                "Store id" to product.storeId,
                "Product_id" to product.productId))
            // The quantity is passed as text. The sheet is opened for a result so that
            // onActivityResult can reload the list when it returns RESULT_OK.
            CreateCustomProduct(product.storeId, product.id, product.productName, product.productUnit, product.productImage, product.productQuantity.toString())
              .launchForResult(this, 9006)
          }
        11113 ->
          (it.entity as CartHomeListStore).let { store ->
            AnalyticsHolder.instance.trackEvent("LL_Shop",
              mapOf("Page" to "Checkout_Store_Add_Product",
                "Shop Name" to store.storeName))
              StoreDetails(store.id, store.storeName, store.isOnHomeDelivery, false).launch(fragmentContext)
        }
        9001 ->
          (it.entity as CartStoreCreateCustomProductEntity).let { store ->
            AnalyticsHolder.instance.trackEvent("Launch_CustomProductCreation_BottomSheet", mapOf("Page" to "Checkout_Store_Add_Product", "Store id" to store.storeId, "Store Name" to store.storeName))
            // Only the store id is passed, unlike the edit case above, which passes the existing
            // product's fields.
            CreateCustomProduct(store.storeId).launchForResult(this, 9006)
        }
        else -> {
          // Any type not matched above throws inside the subscriber.
          throw NotImplementedError("un-known click interaction")
        }

      }
    }
  }

  private fun observeState() {
    // Bound to viewLifecycleOwner, so the observer stops with the view and a recreated view
    // registers a fresh one.
    viewModel.items.observe(viewLifecycleOwner, Observer {
      when (it) {
        is Result.Progress -> {
          requireView().findViewById<ProgressBar>(ViewIds.pbCheckoutAdd).visible()
          requireView().findViewById<RecyclerView>(ViewIds.rvCheckOutAdd).gone()
        }
        is Result.Success  -> {
          // Only the first element's productList is shown. For example, a Success holding two
          // stores displays just the first store's products.
          if (it.data.isNotEmpty()) {
            requireView().findViewById<ProgressBar>(ViewIds.pbCheckoutAdd).gone()
            requireView().findViewById<RecyclerView>(ViewIds.rvCheckOutAdd).visible()
            productAdapter.submitItems(it.data.first().productList)
          } else {
            // On an empty result the recycler keeps whatever visibility it had, so after a
            // Progress state it stays gone.
            requireView().findViewById<ProgressBar>(ViewIds.pbCheckoutAdd).gone()
            (activity as? BaseActivity)?.showMessage(-1)
          }
        }
        is Result.Failure  -> {
          requireView().findViewById<ProgressBar>(ViewIds.pbCheckoutAdd).gone()
          requireView().findViewById<RecyclerView>(ViewIds.rvCheckOutAdd).gone()
        }
        // A null value leaves the views untouched.
        null -> Unit
      }
    })
  }

  private fun setupRecyclerView() {
    setToolbarTitle(storeName)
    requireView().findViewById<RecyclerView>(ViewIds.rvCheckOutAdd).let {
      productAdapter.attachTo(it)
    }
  }

  override fun onAttach(context: Context) {
    // Runs before super.onAttach, so whatever attachView sets up is in place before the base class
    // handles the attach.
    injector.attachView(this)
    super.onAttach(context)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      ViewIds.visit_store -> {
        AnalyticsHolder.instance.trackEvent("StoreVisit_AtCheckOut",
          mapOf(
          "Store id" to storeId,
          "Store Name" to storeName))
        AnalyticsHolder.instance.trackEvent("Launch_ShopFront", mapOf(
          "Page" to "Checkout_Store_Add_Product",
          "Store id" to storeId,
          "Store Name" to storeName,
          "Store type" to storeType))
        AnalyticsHolder.instance.trackEvent("LL_Shop",
          mapOf("Page" to "Checkout_Store_Add_Product",
            "Shop Name" to storeName))
        // The store page is opened as not coming from a notification.
        StoreDetails(storeId, storeName, storeOnHomeDelivery, false).launch(fragmentContext)
        // Returning true consumes the menu click; other items fall through to the base
        // implementation.
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  // 9006 is the request code used when opening the custom product sheet
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      9006 -> {
        // Cancelled or failed sheets leave the list as it is; only RESULT_OK reloads.
        if (resultCode == Activity.RESULT_OK) {
          reloadProducts()
        }
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter is attached, and the observer and click subscription are in place, before
    // reloadProducts starts loading. This way the first Progress and Success states reach views
    // that are ready.
    setupRecyclerView()
    observeState()
    subscribeClickEvents()
    reloadProducts()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Disposing here stops adapter clicks from reaching a fragment that has no view. It also keeps
    // subscriptions from piling up when the view is recreated.
    clickDisposable?.dispose()
  }

  companion object Factory {
    /**
     * storeName comes before storeId in this parameter list, so callers must follow this order
     * rather than the order of the bundle keys.
     */
    fun newInstance(storeName:String, storeId: String, storeType: String,isOnHomeDelivery: Boolean): BaseFragment {
      val fragment = CheckoutStoreAddProductFragment()
      fragment.arguments = bundleOf("store-id" to storeId, "store-name" to storeName,"store-type" to storeType,"store-on-home-delivery" to isOnHomeDelivery)
      return fragment
    }

  }
}
