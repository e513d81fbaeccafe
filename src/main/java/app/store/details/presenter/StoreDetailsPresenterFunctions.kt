/*
 * Small function objects that hand a single value on to a Subject, a flow, a presenter method or
 * j.x.h_2.Z, so each can be passed wherever a Kotlin function type or an Rx Function is expected.
 * Most forward the value unchanged through the success or failed extensions. CartEventTracker
 * instead builds and sends analytics events after a cart update.
 */
package app.store.details.presenter

import analytics.AnalyticsHolder
import app.extensions.failed
import app.extensions.getEmptyString
import app.extensions.success
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.functions.Function
import io.reactivex.subjects.Subject

/**
 * Passes each list it receives to the Any-typed subject through the success extension.
 */
class ListSuccessForwarder(
        private val subject: Subject<Any>
) : (List<Any>) -> Unit {
    override fun invoke(offer: List<Any>) {
        subject.success(offer)
    }
}
/**
 * Has the same body as ListSuccessForwarder, so either can serve as the list success callback.
 */
class ListSuccessFunction(
    private val subject: Subject<Any>
) : (List<Any>) -> Unit {
    override fun invoke(offer: List<Any>) {
        subject.success(offer)
    }
}

/**
 * Returns whatever j.x.h_2.Z gives for the incoming list; being an Rx Function, it can be used in
 * a map step.
 */
object ListCopier : Function<List<Any>, List<Any>> {
    override fun apply(offer: List<Any>): List<Any> {
        return j.x.h_2.Z(offer)
    }
}

/**
 * The error-side partner of the list forwarders: it routes a Throwable into the same kind of
 * Any-typed subject through failed.
 */
class SubjectFailureFunction(
        private val subject: Subject<Any>
) : (Throwable) -> Unit {
    override fun invoke(offer: Throwable) {
        subject.failed(offer)
    }
}
/**
 * The String counterpart of the list forwarders, for a Subject<String>.
 */
class StringSuccessFunction(
    private val subject: Subject<String>
) : (String) -> Unit {
    override fun invoke(offer: String) {
        subject.success(offer)
    }
}
/**
 * Sends errors to a Subject<String>, so a string stream and its failures end up on one subject.
 */
class ErrorSubjectFunction(
        private val subject: Subject<String>
) : (Throwable) -> Unit {
    override fun invoke(offer: Throwable) {
        subject.failed(offer)
    }
}
/**
 * Lets a MemberResponse stream be mapped to the String that presenter.persistMember returns.
 */
class PersistMemberFunction(
        private val presenter: StoreDetailsPresenter
) : (MemberResponse) -> String {
    override fun invoke(offer: MemberResponse): String {
        return presenter.persistMember(offer)
    }
}
/**
 * The CartItemsDataWrapper argument is never read; every event field comes from the offer,
 * quantity and action captured at construction. Each call sends three events: a logFirebaseEvent,
 * an LL_Offers event and an add or remove event.
 */
class CartEventTracker(
    private val offer: SpecialBogoOfferUiModel,
    private val quantity: Int,
    private val action: Int
) : (CartItemsDataWrapper) -> Unit {

    override fun invoke(it: CartItemsDataWrapper) {
        val logger = AnalyticsHolder.getWrapper()
        // The item bundle uses fixed category and brand text and INR; quantity is widened to Long
        // for putLong.
        val firebaseBundle = android.os.Bundle()
        firebaseBundle.putString("item_id", offer.primaryProductId)
        firebaseBundle.putString("item_name", offer.primaryProductName)
        firebaseBundle.putString("item_category", "unKnown Category")
        firebaseBundle.putString("item_variant", getEmptyString())
        firebaseBundle.putString("item_brand", "unKnown Brand")
        firebaseBundle.putDouble("price", offer.discountPrice)
        firebaseBundle.putString("currency", "INR")
        firebaseBundle.putLong("quantity", quantity.toLong())
        // The item bundle is nested under the key "items" in a parent bundle, and only the parent
        // is logged.
        val parent = android.os.Bundle()
        parent.putBundle("items", firebaseBundle)
        // Action 3009 reports a removal, anything else an addition
        logger.logFirebaseEvent(if (action == 3009) "remove_from_cart" else "add_to_cart", parent)

        // The offer event does not depend on action, so it is sent for both additions and
        // removals.
        val map2 = hashMapOf<String, Any?>()
        map2["Page"] = "Shop_Front"
        map2["Offer Id"] = offer.primaryProductId
        map2["Category"] = "Bogo Offer"
        AnalyticsHolder.getWrapper().logCleverTapEvent("LL_Offers", map2)

        // Several product fields here, Quantity among them, are sent as getEmptyString values;
        // only the Firebase bundle carries the numeric quantity.
        val map = hashMapOf<String, Any?>()
        map["Page"] = "Shop_Front"
        map["Product Id"] = offer.primaryProductId
        map["Product Name"] = offer.primaryProductName
        map["Category Id"] = getEmptyString()
        map["Category Name"] = getEmptyString()
        map["Sub Category Id"] = getEmptyString()
        map["Sub Category Name"] = getEmptyString()
        map["Brand"] = getEmptyString()
        map["Store Info"] = offer.storeId
        map["Retail Price"] = offer.discountPrice
        map["Discount"] = offer.displayTag
        map["Price"] = offer.primaryProductMrp
        map["Currency"] = "INR"
        map["Quantity"] = getEmptyString()
        map["Image"] = offer.primaryProductImage
        logger.logCleverTapEvent(if (action == 3009) "LL_Removed_From_Cart" else "LL_Added_To_Cart", map)
    }
}
/**
 * Pushes each CartUpdateModel into interactionFlow through onNext.
 */
class OnNextFunction(
        private val interactionFlow: h.a.g0.d_2<Any>
) : (CartUpdateModel) -> Unit {
    override fun invoke(offer: CartUpdateModel) {
        interactionFlow.onNext(offer)
    }
}
