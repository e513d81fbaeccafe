/*
 * Builds the list adapter for the order screen: one ListDelegationAdapter whose delegates each
 * render one kind of item from a mixed List<Any>. Items are matched by type checks in the
 * delegates, and the first registered delegate that accepts an item draws it. Every delegate that
 * reacts to taps receives the same interactions subject, so the screen subscribes to one stream
 * for all clicks. Replacing the data through setItems redraws the whole list.
 */
package com.symelor.homedelivery.orderComplete.view.adapter

import app.interaction.Interaction
import app.list.adapters.ImageDelegate
import app.list.adapters.SpaceAdapter
import app.offer.delegates.SpecialSpendOfferDelegate
import app.offer.delegates.SpecialValueOfferDelegate
import app.offer.delegates.SpendOfferTitleDelegate
import brand.banner.carousel.BrandBannerAdapter
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.AlterConfirmationDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.BillCardDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.CallSupportDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.CancellationDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.CodCardDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.DigitalPaymentDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.MakePaymentDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.OrderDeliveredDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.OrderDetailDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.OrderTimeDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.PaymentDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.ProductDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.RateReviewDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.ReturnItemDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.ShopDelegate
import com.symelor.homedelivery.orderComplete.view.adapter.delegate.ShopSupportDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class OrderCompleteAdapter : ListDelegationAdapter<List<Any>>() {

  /**
   * One PublishSubject is shared by all interactive delegates and the banner adapter. Because a
   * PublishSubject replays nothing, taps made before a subscriber attaches are lost. It must stay
   * declared above init: Kotlin runs property initializers and init blocks in source order, and
   * otherwise the delegates would capture null.
   */
  val interactions: Subject<Interaction> = PublishSubject.create()

  /**
   * The base setItems only stores the list, so without notifyDataSetChanged the RecyclerView would
   * keep showing the old rows. Each call rebinds every row, with no diffing.
   */
  override fun setItems(data: List<Any>?) {
    super.setItems(data)
    notifyDataSetChanged()
  }

  /**
   * Delegates get their view types in the order they are added here. If two delegates accept the
   * same item, the one added earlier wins, so moving a line can change which view draws an item.
   */
  init {
    delegatesManager.addDelegate(SpaceAdapter())
    delegatesManager.addDelegate(SpecialSpendOfferDelegate(interactions))
    delegatesManager.addDelegate(SpendOfferTitleDelegate())
    delegatesManager.addDelegate(OrderTimeDelegate(interactions))
    delegatesManager.addDelegate(OrderDetailDelegate(interactions))
    delegatesManager.addDelegate(ImageDelegate(interactions))
    delegatesManager.addDelegate(CallSupportDelegate(interactions))
    delegatesManager.addDelegate(ShopSupportDelegate(interactions))
    delegatesManager.addDelegate(PaymentDelegate())
    delegatesManager.addDelegate(BillCardDelegate(interactions))
    delegatesManager.addDelegate(ReturnItemDelegate())
    delegatesManager.addDelegate(ProductDelegate())
    delegatesManager.addDelegate(RateReviewDelegate(interactions))
    delegatesManager.addDelegate(MakePaymentDelegate(interactions))
    delegatesManager.addDelegate(OrderDeliveredDelegate(interactions))
    delegatesManager.addDelegate(DigitalPaymentDelegate())
    delegatesManager.addDelegate(CodCardDelegate())
    delegatesManager.addDelegate(SpaceAdapter())
    delegatesManager.addDelegate(ShopDelegate(interactions))
    delegatesManager.addDelegate(CancellationDelegate())
    delegatesManager.addDelegate(
        AlterConfirmationDelegate(interactions)
    )
    delegatesManager.addDelegate(
        SpecialValueOfferDelegate(interactions)
    )
    // The banner adapter needs the concrete PublishSubject behind the interactions stream
    delegatesManager.addDelegate(BrandBannerAdapter(interactions as PublishSubject<Interaction>, "Order_Details"))
  }
}
