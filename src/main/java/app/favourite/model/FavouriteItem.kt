/*
 * These are the rows of the favourites list, plus a DiffUtil callback that matches rows by
 * recordId and then compares their contents with data-class equality.
 */
package app.favourite.model

import androidx.recyclerview.widget.DiffUtil

sealed interface FavouriteItem {
    val recordId: String
    
    companion object FavouriteItemDiff {
        val diffCallback = object : DiffUtil.ItemCallback<FavouriteItem>() {
            override fun areItemsTheSame(oldItem: FavouriteItem, newItem: FavouriteItem): Boolean {
                // Rows of different subtypes that share a recordId still count as the same item,
                // and the content check then reports them as changed.
                return oldItem.recordId == newItem.recordId
            }
            
            override fun areContentsTheSame(oldItem: FavouriteItem, newItem: FavouriteItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
