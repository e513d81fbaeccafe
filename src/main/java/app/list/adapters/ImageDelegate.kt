/*
 * Shows ImageEntity rows as an image on a coloured ConstraintLayout, filled from a local drawable
 * resource, a remote URL, or both. A tap on the image publishes the item's image interaction to
 * the shared subject. The holder keeps no view references, so each bind looks up cvParent and
 * ivImage again through findViewById.
 */
package app.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.core.ui.R
import app.scratchcard.model2.ImageEntity
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ImageDelegate(
        private val interaction: Subject<Interaction>
) : AbsListItemAdapterDelegate<ImageEntity, Any, ImageDelegate.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ImageViewHolder {
        val view = parent.inflateFromGroup(R.layout.item_image_delegate)
        return ImageViewHolder(view)
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, pos: Int): Boolean {
        return item is ImageEntity
    }

    override fun onBindViewHolder(item: ImageEntity, vh: ImageViewHolder, payloads: MutableList<Any>) {
        vh.itemView.apply {
            apply {
                findViewById<ConstraintLayout>(R.id.cvParent)
                        .setBackgroundColor(ContextCompat.getColor(context, item.backgroundColor))

                // -1 means no local drawable, and the image view is not touched by this branch.
                if (item.imageDrawable != -1) {
                    findViewById<AppCompatImageView>(R.id.ivImage)
                            .setImageDrawable(ContextCompat.getDrawable(context, item.imageDrawable))
                }
                // When both a drawable and a URL are set, the drawable is applied first and the
                // remote image is requested afterwards through setRemoteImage.
                item.imageUrl?.let { findViewById<AppCompatImageView>(R.id.ivImage).setRemoteImage(it) }

                findViewById<AppCompatImageView>(R.id.ivImage)
                        .also {
                            // Each bind replaces the listener, so the emitted interaction belongs
                            // to the item currently bound.
                            it.setOnClickListener {
                                interaction.onNext(Interaction(item.interactionImage))
                            }
                        }
            }
        }
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
