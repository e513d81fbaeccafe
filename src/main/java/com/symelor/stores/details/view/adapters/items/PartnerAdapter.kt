/*
 * Displays a fixed list of partner logos, one image row per PartnerEntity. The list is given at
 * construction and never replaced, so showing a different set of partners needs a new adapter.
 * Each bind looks up the image view by id and loads the partner's imageUrl into it.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.common.store.R
import app.ui.util.setRemoteImage
import com.symelor.data.store.model2.PartnerEntity

class PartnerAdapter(
    private val items: List<PartnerEntity>
): RecyclerView.Adapter<PartnerAdapter.PartnerViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        return PartnerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_store_partner, parent, false)
        )
    }

    class PartnerViewHolder(containerView: View): RecyclerView.ViewHolder(containerView) {
        fun bind(item: PartnerEntity) {
            // The view lookup runs on every bind instead of being cached in the holder;
            // setRemoteImage is called without placeholder arguments.
            itemView.findViewById<AppCompatImageView>(R.id.apivStorePartner).setRemoteImage(item.imageUrl)
        }
    }

}
