/*
 * Common row type for product lists, with one shared DiffUtil callback that recognises only cart
 * product models and more-count rows; any other pair is treated as different.
 */
package app.home.tabs

import androidx.recyclerview.widget.DiffUtil
import cartmenu.model.CartMenuProductUiModel

interface ListItem {

    companion object {
        val itemDiff = object : DiffUtil.ItemCallback<ListItem>() {
            // For cart products, only quantity, inProgress and showContent are compared, so a
            // change in any other field does not cause a rebind.
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return if (oldItem is CartMenuProductUiModel && newItem is CartMenuProductUiModel)
                    oldItem.quantity == newItem.quantity && oldItem.inProgress == newItem.inProgress && oldItem.showContent == newItem.showContent
                else if (oldItem is InitialTabProductCarouselMoreCount && newItem is InitialTabProductCarouselMoreCount)
                    oldItem.productCount == newItem.productCount
                else
                    false
            }

            // Cart products match on store and product id. More-count rows match only on equal
            // counts, so a change from 5 to 6 is seen as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return if (oldItem is CartMenuProductUiModel && newItem is CartMenuProductUiModel)
                    oldItem.storeId == newItem.storeId && oldItem.productId == newItem.productId
                else if (oldItem is InitialTabProductCarouselMoreCount && newItem is InitialTabProductCarouselMoreCount)
                    oldItem.productCount == newItem.productCount
                else
                    false
            }
        }
    }
}
