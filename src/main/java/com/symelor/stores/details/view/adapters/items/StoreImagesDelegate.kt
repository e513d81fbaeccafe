/*
 * Shows up to four store photos for a StoreDetailsImageUiModel row: one main image and three side
 * images. The layout is inflated through a shared extension. Each bind looks up the four
 * ImageViews by id and then sets the side group and the main image independently. Blank URLs
 * decide whether a view is removed or only hidden, and every loaded image gets a callback that
 * removes its view.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.inflate
import app.resource.LayoutIds
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setRemoteImage
import com.symelor.data.store.model2.StoreDetailsImageUiModel
import android.widget.ImageView
import app.resource.ViewIds

class StoreImagesDelegate : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<StoreDetailsImageUiModel, Any, StoreImagesDelegate.StoreImagesViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int,
    ) = item is StoreDetailsImageUiModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        StoreImagesViewHolder(parent.inflate(LayoutIds.item_store_details_images, attachToRoot = false))

    override fun onBindViewHolder(
        item: StoreDetailsImageUiModel,
        vh: StoreImagesViewHolder,
        payloads: List<Any>,
    ) = vh.bind(item)


    class StoreImagesViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bind(item: StoreDetailsImageUiModel) {
            // Views are found again on each bind; the holder keeps no references.
            val ivStoreMain = itemView.findViewById<ImageView>(ViewIds.ivStoreMain)
            val ivStore2nd = itemView.findViewById<ImageView>(ViewIds.ivStore2nd)
            val ivStore3rd = itemView.findViewById<ImageView>(ViewIds.ivStore3rd)
            val ivStore4th = itemView.findViewById<ImageView>(ViewIds.ivStore4th)
            // With no extra image at all the side images are removed; otherwise a missing one keeps its space.
            when {
                // Example: if only the secondary URL is set, the else branch loads it and makes
                // the third and fourth views invisible. The row then keeps its shape with one
                // visible side image.
                item.quaternaryStoreImage.isNullOrBlank() &&
                        item.tertiaryStoreImage.isNullOrBlank() &&
                        item.secondaryStoreImage.isNullOrBlank() -> {
                    ivStore2nd.gone()
                    ivStore3rd.gone()
                    ivStore4th.gone()
                }
                else -> {
                    // The lambda given to setRemoteImage hides only its own view, with gone,
                    // whenever that lambda is called.
                    if (item.secondaryStoreImage.isNullOrBlank())
                        ivStore2nd.invisible()
                    else
                        ivStore2nd.setRemoteImage(item.secondaryStoreImage) { ivStore2nd.gone() }

                    if (item.quaternaryStoreImage.isNullOrBlank())
                        ivStore4th.invisible()
                    else
                        ivStore4th.setRemoteImage(item.quaternaryStoreImage) { ivStore4th.gone() }

                    if (item.tertiaryStoreImage.isNullOrBlank())
                        ivStore3rd.invisible()
                    else
                        ivStore3rd.setRemoteImage(item.tertiaryStoreImage) { ivStore3rd.gone() }
                }
            }

            // The main image is decided apart from the side images, so a blank main URL removes it
            // even when side images show.
            if (item.primaryStoreImage.isNullOrBlank())
                ivStoreMain.gone()
            else
                ivStoreMain.setRemoteImage(item.primaryStoreImage) { ivStoreMain.gone() }
        }

    }


}
