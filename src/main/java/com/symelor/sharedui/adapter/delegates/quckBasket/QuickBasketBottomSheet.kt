/*
 * Bottom sheet that lists quick-basket products and can show a store header leading to that store.
 * After onCreateView inflates the binding, onViewCreated calls setupViews, which loads products
 * from QuickBasketProductsHolder, builds the adapter and sets the header's visibility. Clicks on
 * rows are forwarded to onProductClick and onProductAdd, which the caller assigns. updateProducts
 * uses the adapter, so it works only after setupViews has run.
 */
package com.symelor.sharedui.adapter.delegates.quckBasket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.symelor.data.homedelivery.remote.api.store.ProductForQuickBasketBottomSheet
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.Analytics
import unnamed.BottomSheetNavigator
import unnamed.QuickBasketBottomSheetAdapter
import unnamed.QuickBasketBottomSheetBinding
import unnamed.QuickBasketProductsHolder
import unnamed.StoreDefaults
import unnamed.StoreDestination
import unnamed.hide
import unnamed.show

class QuickBasketBottomSheet :
    BaseBottomDialogFragment() {
    lateinit var binding: QuickBasketBottomSheetBinding
    /**
     * Overwritten in setupViews with the holder's list, so a value assigned before the view is
     * created does not survive.
     */
    var products: List<ProductForQuickBasketBottomSheet>? = null
    private lateinit var quickBasketBottomSheetAdapter: QuickBasketBottomSheetAdapter
    /**
     * The adapter lambdas read these callbacks at click time, so they can be set after setup, and
     * a null callback turns the click into a no-op.
     */
    var onProductClick: ((product: ProductForQuickBasketBottomSheet) -> Unit)? =
        null
    var onProductAdd: ((product: ProductForQuickBasketBottomSheet) -> Unit)? = null
    /**
     * Read once in setupViews, so it must be set before the view is created.
     */
    var showShopInfo: Boolean = false
    override val screenName: String get() = "QuickBasketBottomSheet"
    private var basketName = ""

    private fun onVisitShopClicked(view: View) {
        Analytics.getInstance().trackEvent(
            "Shop card clicked", mapOf(
                "Page" to "Home_Tab",
                "Page Section" to "Quick_Basket",
                "Store Card Type" to "Store Title",
                "Basket Name" to basketName
            )
        )
        // The store is taken from the first product, so every product listed is treated as
        // belonging to that store.
        products?.let {
            BottomSheetNavigator.navigate(
                StoreDestination(
                    it[0].storeId,
                    it[0].storeName,
                    true,
                    false
                ), requiredContext
            )
        }
        // The sheet is dismissed even when there are no products to navigate with.
        dismiss()
    }

    fun setupViews() {
        this@QuickBasketBottomSheet.products = QuickBasketProductsHolder.getProducts()

        quickBasketBottomSheetAdapter = QuickBasketBottomSheetAdapter(
            productClick = { product ->
                onProductClick?.invoke(product)
            },
            addProductToCart = { product ->
                onProductAdd?.invoke(product)
            }
        )

        // Turning off change animations stops rows from animating each time setItems refreshes
        // them. The cast requires the list's item animator to be a SimpleItemAnimator.
        run {
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            binding.recyclerView.adapter = quickBasketBottomSheetAdapter
            if (showShopInfo) {
                binding.textViewVisitShop.show()
                binding.textViewShopName.show()
                binding.viewOne.show()
            } else {
                binding.textViewVisitShop.hide()
                binding.textViewShopName.hide()
                binding.viewOne.hide()
            }
            binding.textViewVisitShop.setOnClickListener(this::onVisitShopClicked)
            run {
                products?.let {
                    quickBasketBottomSheetAdapter.setItems(it)
                    // A null store name falls back to StoreDefaults.defaultName().
                    binding.textViewShopName.text = it[0].storeName ?: StoreDefaults.defaultName()
                }
            }
        }
    }

    fun updateProducts(products: List<ProductForQuickBasketBottomSheet>) {
        run {
            // Called before setupViews, the lateinit adapter is still unset and throws
            // UninitializedPropertyAccessException.
            quickBasketBottomSheetAdapter.setItems(products)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself. This
        // override also means the base class's layoutResId path is never used here.
        binding = QuickBasketBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object
}
