/*
 * Renders the account page as one mixed RecyclerView list, where each item's runtime type picks
 * the delegate that draws it. Every delegate gets the same PublishSubject, so taps anywhere in the
 * list come out through clicks as Interaction events. A PublishSubject only delivers to observers
 * subscribed when the event is emitted. Callers push a fresh list through updateItems.
 */
package com.symelor.account.home.view.adapter

import app.interaction.Interaction
import app.list.adapters.DividerDelegate
import app.list.adapters.OptionDelegate
import app.list.adapters.SpaceAdapter
import brand.banner.carousel.BrandBannerAdapter
import com.symelor.account.home.view.adapter.item.MemberOptionDelegate
import com.symelor.account.home.view.adapter.item.PerformLoginDelegate
import com.symelor.account.home.view.adapter.item.ProfileHeaderDelegate
import com.symelor.account.home.view.adapter.item.ReferDelegate
import com.symelor.account.home.view.adapter.item.SignOutDelegate
import com.symelor.account.home.view.adapter.item.SimpleItemDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class AccountPageAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * Created once in init and shared by every delegate; clicks returns this same instance.
     */
    private val _clicks: PublishSubject<Interaction>
    val clicks: PublishSubject<Interaction>
        get() = _clicks

    /**
     * Replaces the whole list and rebinds every visible row; nothing is diffed, so no partial
     * updates or row animations result.
     */
    fun updateItems(data: List<Any>) {
        setItems(data)
        notifyDataSetChanged()
    }
    init {
        // Must run before the delegates below are built, since each one captures the subject when
        // it is constructed.
        _clicks = PublishSubject.create()

        // Registration order sets the view-type numbers, and the first delegate whose
        // isForViewType accepts an item draws it.
        delegatesManager.addDelegate(BrandBannerAdapter(clicks, "Account_page"))
        delegatesManager.addDelegate(SpaceAdapter())
        delegatesManager.addDelegate(DividerDelegate())
        delegatesManager.addDelegate(OptionDelegate(_clicks))

        delegatesManager.addDelegate(SignOutDelegate(_clicks))
        delegatesManager.addDelegate(MemberOptionDelegate(_clicks))
        delegatesManager.addDelegate(ProfileHeaderDelegate(_clicks))
        delegatesManager.addDelegate(SimpleItemDelegate(_clicks))
        delegatesManager.addDelegate(ReferDelegate(_clicks))
        delegatesManager.addDelegate(PerformLoginDelegate(_clicks))

    }
}
