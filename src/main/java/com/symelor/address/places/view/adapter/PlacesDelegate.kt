/*
 * Shows PlacesAddress items in a list adapter and reports taps on them. The adapter's delegate
 * manager calls isForViewType to choose this delegate, then onCreateViewHolder to inflate a row
 * binding, then onBindViewHolder to fill it. Each bound row sends an Interaction that holds its
 * item into the Subject that the owner passes in.
 */
package com.symelor.address.places.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import app.address.databinding.PlacesDelegateBinding
import app.places.model.PlacesAddress
import app.interaction.Interaction
import io.reactivex.subjects.Subject

class PlacesDelegate (
    private val clickInteractions: Subject<Interaction>
        ) : AbsListItemAdapterDelegate<PlacesAddress, Any, PlacesDelegate.PlacesViewHolder>(){
    /**
     * Only PlacesAddress entries claim this delegate, so other types in the shared Any list fall
     * through to other delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
            item is PlacesAddress

    override fun onBindViewHolder(
            item: PlacesAddress,
            holder: PlacesViewHolder,
            payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PlacesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
                PlacesDelegateBinding.inflate(inflater, parent, false)
        return PlacesViewHolder(binding)
    }
    inner class PlacesViewHolder(
            private val binding: PlacesDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: PlacesAddress){
            with(binding){
                title.text = item.primaryText
                subtitle.text = item.secondaryText
                // The listener is set again on every bind, so a recycled row always reports the
                // item it currently shows.
                layout.setOnClickListener {
                    // 14001: interaction id of a place click
                    clickInteractions.onNext(Interaction(14001, item))
                }
            }
        }
    }
}
