/*
 * After a cart update succeeds, this marks the matching product as added in the presenter's
 * previous-order carousels and then broadcasts the change.
 */
package app.store.details.presenter

import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import home.section.previousorder.PreviousOrderProductCarouselEntity
import home.section.previousorder.PreviousOrderProductUiModel

class CartItemUpdater(private val productUiModel: PreviousOrderProductUiModel, val presenter: StoreDetailsPresenter,private val storeName : String)
    : (CartItemsDataWrapper) -> Unit {
    override fun invoke(it: CartItemsDataWrapper) {
        // Every carousel entity is scanned, so a product that appears in several carousels has
        // each copy updated.
        val uiModels = presenter.items.filterIsInstance(PreviousOrderProductCarouselEntity::class.java)
        uiModels.flatMap { it.products }.forEach {
            if (it.productId == productUiModel.productId) {
                it.quantity = 1
                it.inProgress = false
            }
        }

        // The broadcast reports a quantity of 1, which matches the value written to the models
        // above.
        CartUpdateReceiver.sendCartUpdate(
                presenter.context,
                productUiModel.productId,
                productUiModel.storeId,
                1
        )
    }
}
