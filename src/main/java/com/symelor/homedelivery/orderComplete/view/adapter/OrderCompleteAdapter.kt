package com.symelor.homedelivery.orderComplete.view.adapter

import com.symelor.core.interactions.Interaction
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
   * One shared PublishSubject carries clicks from every delegate, so a single subscriber sees all
   * of them. It only receives events emitted after subscribing.
   */
  val interactions: Subject<Interaction> = PublishSubject.create()

  /**
   * notifyDataSetChanged rebinds every row on each call, with no per-item diff or animation.
   */
  fun setItems(data: List<Any>) {
    this.e(data)
    notifyDataSetChanged()
  }

  /**
   * Every delegate that takes interactions gets this same subject. SpaceAdapter is added twice,
   * once near the top and once before ShopDelegate.
   */
  init {
    a_4.b(SpaceAdapter())
    a_4.b(SpecialSpendOfferDelegate(interactions))
    a_4.b(SpendOfferTitleDelegate())
    a_4.b(OrderTimeDelegate(interactions))
    a_4.b(OrderDetailDelegate(interactions))
    a_4.b(ImageDelegate(interactions))
    a_4.b(CallSupportDelegate(interactions))
    a_4.b(ShopSupportDelegate(interactions))
    a_4.b(PaymentDelegate())
    a_4.b(BillCardDelegate(interactions))
    a_4.b(ReturnItemDelegate())
    a_4.b(ProductDelegate())
    a_4.b(RateReviewDelegate(interactions))
    a_4.b(MakePaymentDelegate(interactions))
    a_4.b(OrderDeliveredDelegate(interactions))
    a_4.b(DigitalPaymentDelegate())
    a_4.b(CodCardDelegate())
    a_4.b(SpaceAdapter())
    a_4.b(ShopDelegate(interactions))
    a_4.b(CancellationDelegate())
    a_4.b(
        AlterConfirmationDelegate(interactions)
    )
    a_4.b(
        SpecialValueOfferDelegate(interactions)
    )
    // The banner adapter needs the concrete PublishSubject behind the interactions stream
    a_4.b(BrandBannerAdapter(interactions as PublishSubject<Interaction>, "Order_Details"))
  }
}
