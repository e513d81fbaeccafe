/*
 * Draws a static sign-out row inflated from a layout resource; SignOutEntity only selects this
 * delegate, and none of its fields are read.
 */
package com.symelor.account.home.view.adapter.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.LayoutRes
import app.ui.util.inflate as inflateLayout
import app.interaction.Interaction
import com.symelor.account.home.view.entity.SignOutEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.PublishSubject

class SignOutDelegate(private val clickInteractions: PublishSubject<Interaction>) :
    AbsListItemAdapterDelegate<SignOutEntity, Any, SignOutDelegate.SignOutViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is SignOutEntity

    inner class SignOutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is attached once per holder rather than on each bind, because every
            // sign-out row emits the same Interaction(202) with no item. That is also why
            // onBindViewHolder is empty.
            itemView.setOnClickListener { clickInteractions.onNext(Interaction(202)) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): SignOutViewHolder =
        SignOutViewHolder(parent.inflateLayout(LayoutRes.item_sign_out))

    override fun onBindViewHolder(
        item: SignOutEntity,
        viewHolder: SignOutViewHolder,
        payloads: MutableList<Any>
    ) {


    }
}
