/*
 * Applies a completed add-to-cart for one product. It sets quantity 1 and clears the progress flag
 * on the matching product in every carousel section held by the presenter. It then reports
 * quantity 1 for that product and shop through CartUpdateReceiver.
 */
package app.cart.data6

import app.midenex.model.ProductCarouselEntity
import app.midenex.model.ProductUiModel
import com.symelor.data.cart.CartUpdateReceiver

private class CartItemsUpdater(
    private val item: ProductUiModel,
    private val presenter: HomePresenter,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // The flattened products are the same objects the presenter holds, so the edits below
        // change its state.
        val items = presenter.items.filterIsInstance<ProductCarouselEntity>().flatMap {
            it.productList
        }

        // Mark the matching product as added once and stop its progress indicator
        items.map {
            // Every product with this id is updated, including duplicates.
            if (it.productId == item.productId) {
                it.quantity = 1
                it.isProgress = false
            }
        }

        CartUpdateReceiver.updateCartItem(presenter.appContext, item.productId, item.shopId, 1)
    }
}
