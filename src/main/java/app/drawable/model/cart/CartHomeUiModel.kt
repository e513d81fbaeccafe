/*
 * Keeps a mutable summary of the cart home screen: totals, a checkout flag, the combined-offer
 * carousel and a list of per-store product groups. The secondary constructors build it from a
 * CartItemsDataWrapper and put all products into at most one store group. The public mutators
 * change matching carousel offers and store product lists in place and drop any store left empty.
 * All of them except stageUndoCustomProduct then call recalculateSummary, so the counters match
 * dataSet. undoData holds at most one removed product between calls.
 */
package app.drawable.model.cart

import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartHomeListUnAvailableProduct
import app.cart.model.CartSingleStoreAndDataUiModel
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.offer.ui.CombineOfferCarouselUiModel
import com.symelor.data.offer.ui.CombineOfferUiModel
import com.symelor.data.offer2.CombinedOfferNetworkModel

/**
 * productNumbers counts line items, while productCount sums their quantities. customProductCount
 * sums custom quantities, while totalCustomProductCount counts custom entries. After any
 * recalculation, storeCount equals dataSet.size.
 */
data class CartHomeUiModel(
    val cartId: String,
    var canCheckout: Boolean,

    var hasCustomProduct: Boolean,

    var payableAmount: Double,

    var productNumbers: Int,

    var productCount: Int,

    var customProductCount: Int,

    var totalCustomProductCount: Int,

    var storeCount: Int,

    val combineOfferCarousel: CombineOfferCarouselUiModel,

    val dataSet: MutableList<CartSingleStoreAndDataUiModel>,

    var undoData: CartHomeListProduct? = null,
    ) {

    /**
     * Builds the carousel from the network offers. Shop names show only when the cart has no
     * single store.
     */
    constructor(
        remoteModel: CartItemsDataWrapper,
        combineOffer: List<CombinedOfferNetworkModel>
    ) : this(
        cartId = remoteModel.cartData.cartId,
        canCheckout = true,
        hasCustomProduct = remoteModel.cartData.cartCustomProductsCount > 0,
        payableAmount = remoteModel.cartData.totalBill,
        productNumbers = remoteModel.cartData.cartProducts.count() + remoteModel.cartData.cartCustomProducts.count(),
        productCount = remoteModel.cartData.cartProductsCount,
        customProductCount = remoteModel.cartData.cartCustomProducts.sumOf { it.quantity },
        totalCustomProductCount = remoteModel.cartData.cartCustomProducts.count(),
        storeCount = if (remoteModel.cartData.cartProductsCount > 0 || remoteModel.cartData.cartCustomProductsCount > 0) 1 else 0,
        combineOfferCarousel = CombineOfferCarouselUiModel(
            offerList = combineOffer.map { CombineOfferUiModel(it) },
            showShopName = remoteModel.cartData.store == null
        ),
        dataSet = if(remoteModel.cartData.cartProductsCount > 0 || remoteModel.cartData.cartCustomProductsCount > 0) mutableListOf(
            CartSingleStoreAndDataUiModel(
                remoteModel.cartData.cartProducts,
                remoteModel.cartData.cartId,
                remoteModel.cartData.store,
                remoteModel.cartData.cartCustomProducts
            )
        ) else mutableListOf()
    )
    /**
     * Same mapping as the other constructor, but the given carousel is used as the offer carousel
     * directly instead of being built from network offers. storeCount is 1 and dataSet holds one
     * group when either product count is positive; otherwise they are 0 and empty.
     */
    constructor(
        remoteModel: CartItemsDataWrapper,
        combineOffer: CombineOfferCarouselUiModel
    ) : this(
        cartId = remoteModel.cartData.cartId,
        canCheckout = true,
        hasCustomProduct = remoteModel.cartData.cartCustomProductsCount > 0,
        payableAmount = remoteModel.cartData.totalBill,
        productNumbers = remoteModel.cartData.cartProducts.count() + remoteModel.cartData.cartCustomProducts.count(),
        productCount = remoteModel.cartData.cartProductsCount,
        customProductCount = remoteModel.cartData.cartCustomProducts.sumOf { it.quantity },
        totalCustomProductCount = remoteModel.cartData.cartCustomProducts.count(),
        storeCount = if (remoteModel.cartData.cartProductsCount > 0 || remoteModel.cartData.cartCustomProductsCount > 0) 1 else 0,
        combineOfferCarousel = combineOffer,
        dataSet = if(remoteModel.cartData.cartProductsCount > 0 || remoteModel.cartData.cartCustomProductsCount > 0) mutableListOf(
            CartSingleStoreAndDataUiModel(
                remoteModel.cartData.cartProducts,
                remoteModel.cartData.cartId,
                remoteModel.cartData.store,
                remoteModel.cartData.cartCustomProducts
            )
        ) else mutableListOf()
    )

    /**
     * Rebuilds every counter from the product lists in dataSet. Example: one store holds a product
     * priced 10 with quantity 2, an unavailable product priced 5 with quantity 1, and a custom
     * product with quantity 3. That gives canCheckout false, productNumbers 3, productCount 6,
     * customProductCount 3, totalCustomProductCount 1, storeCount 1 and payableAmount 25, since
     * custom products add nothing to payableAmount.
     */
    private fun recalculateSummary() {
        // Checkout stays allowed only while no store holds an unavailable product.
        canCheckout = dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListUnAvailableProduct>().isEmpty()
        hasCustomProduct = dataSet.flatMap { it.productList }.filterIsInstance<CartCustomProductEntity>().isNotEmpty()
        customProductCount = dataSet.flatMap { it.productList }.filterIsInstance<CartCustomProductEntity>().sumOf { it.productQuantity }
        totalCustomProductCount = dataSet.flatMap { it.productList }.filterIsInstance<CartCustomProductEntity>().size
        productNumbers = dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListUnAvailableProduct>().size + dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListProduct>().size + dataSet.flatMap { it.productList }.filterIsInstance<CartCustomProductEntity>().size
        productCount = (dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListUnAvailableProduct>().sumOf { it.productQuantity.toInt() } + dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListProduct>().sumOf { it.productQuantity.toInt() }) + dataSet.flatMap { it.productList }.filterIsInstance<CartCustomProductEntity>().sumOf { it.productQuantity }
        storeCount = dataSet.size
        payableAmount = (dataSet.flatMap { it.productList }
            .filterIsInstance<CartHomeListUnAvailableProduct>().sumOf {
                it.productSellingPrice * it.productQuantity
            }) + dataSet.flatMap { it.productList }
            .filterIsInstance<CartHomeListProduct>().sumOf {
                it.productSellingPrice * it.productQuantity
            }
    }

    /**
     * A CartHomeListProduct is matched when its tag equals the offer id, and an unavailable
     * product when its id does; storeId must match in both cases. A positive qty updates the
     * quantity and clears the progress flag. Zero or less removes the item. Only the removed
     * CartHomeListProduct is staged in undoData.
     */
    fun applyCombineOffer(offer: CombineOfferUiModel) {
        undoData = null
        combineOfferCarousel.offerList.forEach {
            if (offer.id == it.id && offer.storeId == it.storeId) {
                it.progress = false
                it.qty = offer.qty
            }
        }
        // filter returns a new list, so removeIfEmpty can drop a store from dataSet while this
        // loop runs.
        val targetStoreToUpdate = dataSet.filter { it.singleStoreId == offer.storeId }
        targetStoreToUpdate.forEach {
            // filterIsInstance iterates a separate list, so removing from productList inside the
            // loop does not disturb it.
            it.productList.filterIsInstance<CartHomeListProduct>().forEach { store ->
                if (offer.id == store.tag && offer.storeId == store.storeId) {
                    if (offer.qty > 0) {
                        store.productQuantity = offer.qty.toLong()
                        store.inProgress = false
                    } else {
                        it.productList.remove(store)
                        undoData = store
                    }
                }
            }
            it.productList.filterIsInstance<CartHomeListUnAvailableProduct>().forEach { store ->
                if (offer.id == store.id && offer.storeId == store.storeId) {
                    if (offer.qty > 0) {
                        store.productQuantity = offer.qty.toLong()
                        store.inProgress = false
                    } else {
                        it.productList.remove(store)
                        // Removing an unavailable product leaves nothing staged, even if a product
                        // was staged earlier in this same call.
                        undoData = null
                    }
                }
            }
            removeIfEmpty(it)
        }
        recalculateSummary()
    }

    /**
     * Custom products are matched by id and storeId, and the carousel is not touched. A quantity
     * of zero or less removes the entry without staging anything in undoData.
     */
    fun applyProductChange(product : CartCustomProductEntity) {
        undoData = null
        val targetStoreToUpdate = dataSet.filter { it.singleStoreId == product.storeId }
        targetStoreToUpdate.forEach {
            it.productList.filterIsInstance<CartCustomProductEntity>().forEach { store ->
                if (product.id == store.id && product.storeId == store.storeId) {
                    if (product.productQuantity > 0) {
                        store.productQuantity = product.productQuantity
                        store.inProgress = false
                    } else {
                        it.productList.remove(store)
                    }
                }
            }
            removeIfEmpty(it)
        }
        recalculateSummary()
    }

    /**
     * Works like applyCombineOffer but is driven by a CartHomeListProduct matched by tag. The
     * carousel quantity is set to the product quantity, truncated to Int.
     */
    fun applyCustomProductChange(product : CartHomeListProduct) {
        undoData = null
        combineOfferCarousel.offerList.forEach {
            if (product.tag == it.id && product.storeId == it.storeId) {
                it.progress = false
                it.qty = product.productQuantity.toInt()
            }
        }
        val targetStoreToUpdate = dataSet.filter { it.singleStoreId == product.storeId }
        targetStoreToUpdate.forEach {
            it.productList.filterIsInstance<CartHomeListProduct>().forEach { store ->
                if (product.tag == store.tag && product.storeId == store.storeId) {
                    if (product.productQuantity > 0) {
                        store.productQuantity = product.productQuantity
                        store.inProgress = false
                    } else {
                        it.productList.remove(store)
                        // The staged value is the argument, not the instance that was removed from
                        // the list.
                        undoData = product
                    }
                }
            }
            removeIfEmpty(it)
        }
        recalculateSummary()
    }

    /**
     * Only updates the carousel and the undo slot. dataSet and the counters are left as they are,
     * and the product is staged only when its quantity is exactly 0.
     */
    fun stageUndoCustomProduct(product : CartHomeListProduct) {
        undoData = null
        combineOfferCarousel.offerList.forEach {
            if (product.tag == it.id && product.storeId == it.storeId) {
                it.progress = false
                it.qty = product.productQuantity.toInt()
            }
        }
        if (product.productQuantity == 0L) {
            undoData = product
        }
    }
    /**
     * Removes only unavailable products, zeroing the carousel offers that match them. Available
     * and custom products stay, and undoData is not reset.
     */
    fun clearAllProducts() {
        // iterate over a copy, since emptied stores are removed from dataSet
        dataSet.toList().forEach {  singleStore->
            singleStore.productList.filterIsInstance<CartHomeListUnAvailableProduct>().forEach { unAvailableProduct ->
                combineOfferCarousel.offerList.forEach {
                    if (unAvailableProduct.id == it.id && unAvailableProduct.storeId == it.storeId) {
                        it.progress = false
                        it.qty = 0
                    }
                }
                // Safe to remove here because the loop walks the list produced by
                // filterIsInstance, not productList itself.
                singleStore.productList.remove(unAvailableProduct)
            }
            removeIfEmpty(singleStore)
        }
        recalculateSummary()
    }

    /**
     * Sets the matching carousel offer to 0, then removes every unavailable product with the same
     * id and storeId from that store's group.
     */
    fun removeUnavailableProduct(unAvailableProduct: CartHomeListUnAvailableProduct) {
        undoData = null
        combineOfferCarousel.offerList.forEach {
            if (unAvailableProduct.id == it.id && unAvailableProduct.storeId == it.storeId) {
                it.progress = false
                it.qty = 0
            }
        }
        val targetStoreToUpdate = dataSet.filter { it.singleStoreId == unAvailableProduct.storeId }
        targetStoreToUpdate.forEach {
            it.productList.filterIsInstance<CartHomeListUnAvailableProduct>().forEach { store ->
                if (unAvailableProduct.id == store.id && unAvailableProduct.storeId == store.storeId) {
                    it.productList.remove(store)
                }
            }
            removeIfEmpty(it)
        }
        recalculateSummary()
    }

    /**
     * Only CartHomeListProduct, CartHomeListUnAvailableProduct and CartCustomProductEntity items
     * keep a store; if none of these remain, the store is dropped even when productList still
     * holds items of other types.
     */
    private fun removeIfEmpty(singleStore: CartSingleStoreAndDataUiModel) {
        if (singleStore.productList.filterIsInstance<CartHomeListProduct>()
                .isEmpty() &&
            singleStore.productList.filterIsInstance<CartHomeListUnAvailableProduct>()
                .isEmpty() && singleStore.productList.filterIsInstance<CartCustomProductEntity>().isEmpty()
        ) {
            dataSet.remove(singleStore)
        }
    }
}
