/*
 * Draws the refer-store banner row for StoreHomeReferUiModel items in the home feed. The delegate
 * claims those items, inflates item_refer_store_home and binds the model's background colour and
 * icon resource ids onto the row. A tap on the row's image becomes an Interaction on the subject
 * passed in, which HomeFeedAdapter shares with its other delegates.
 */
package com.symelor.stores.home.view.feed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.core.store.R
import store.home.model.StoreHomeReferUiModel
import app.ui.util.inflate as inflateFromGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ReferStoreDelegate(
    private val interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<StoreHomeReferUiModel, Any, ReferStoreDelegate.ReferStoreViewHolder>() {

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is StoreHomeReferUiModel
    }

    /**
     * Payloads are ignored, so each bind redoes colour, icon and listener in full.
     */
    override fun onBindViewHolder(item: StoreHomeReferUiModel, holder: ReferStoreViewHolder, payloads: List<Any>) {
        holder.onBind(item.bgColour, item.startDrawable)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ReferStoreViewHolder {
        val viewGroup = parent.inflateFromGroup(R.layout.item_refer_store_home)
        return ReferStoreViewHolder(viewGroup)
    }

    inner class ReferStoreViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun onBind(
            bgColorId: Int,
            iconId: Int,
        ) = itemView.run {
            // -1 means no background colour was given, so white is used
            if (bgColorId != -1)
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        bgColorId
                    )
                )
            else
                setBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            // When no drawable is returned, the image keeps its previous drawable, which on a
            // recycled row is the icon of the last item bound.
            ContextCompat.getDrawable(context, iconId)?.let {
                findViewById<AppCompatImageView>(R.id.ivReferShop).setImageDrawable(it)
            }
            // Setting the listener on each bind replaces the old one, leaving exactly one per row;
            // the emitted Interaction carries no data from the bound item.
            findViewById<AppCompatImageView>(R.id.ivReferShop).setOnClickListener {
                // interaction type code for the refer-shop tap
                interactions.onNext(
                    Interaction(
                        313
                    )
                )
            }
        }
    }
}
