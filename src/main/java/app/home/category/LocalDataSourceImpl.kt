package app.home.category

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import app.extensions.getStringOrEmpty
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class LocalDataSourceImpl(
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable,
    private val sharedPreferences: SharedPreferences
) : LocalDataSource {

    private fun loadCart(): CartUpdateModel {
        return CartUpdateModel(
            sharedPreferences.getLong("cart-count", 0L),
            sharedPreferences.getLong("cart-amount", 0L),
            sharedPreferences.getDouble("total-saving-amount", 0.0),
            sharedPreferences.getDouble("mov-amount", 0.0),
            sharedPreferences.getDouble("distance-charge", 0.0)
        )
    }

    // Passes only changes of the cart count preference key
    private class CartKeyFilter private constructor() : Predicate<String>{

        override fun test(key: String): Boolean {
            return key == "cart-count"
        }

        companion object {
            val CART_COUNT_FILTER = CartKeyFilter()
        }
    }

    private class CartStoreObserver(private val subject: BehaviorSubject<CartUpdateModel>) : (CartUpdateModel) -> Unit {

        override fun invoke(value: CartUpdateModel) {
            pushCart(value)
        }

        fun pushCart(cart: CartUpdateModel) {
            subject.onNext(cart)
        }
    }

     override fun observeCart(): Observable<CartUpdateModel> {
         val subject = BehaviorSubject.createDefault(loadCart())
         val observer = sharedPreferencesListenerImpl.changeSubject
             .filter(CartKeyFilter.CART_COUNT_FILTER)
             .map { loadCart() }
             .subscribe(CartStoreObserver(subject))
         observer.addToComposite(compositeDisposable)
         return subject
    }

    private fun loadUnreadCount() : Int {
        return sharedPreferences.getInt("unread_notification_count", 0)
    }

    // Passes only changes of the unread notification count preference key
    private class UnreadKeyFilter private constructor() : Predicate<String>{

        override fun test(key: String): Boolean {
            return key == "unread_notification_count"
        }

        companion object {
            val UNREAD_COUNT_FILTER = UnreadKeyFilter()
        }
    }

    private class UnreadCountObserver(private val subject: BehaviorSubject<Int>) : (Int) -> Unit {

        override fun invoke(value: Int) {
            pushUnreadCount(value)
        }

        fun pushUnreadCount(count: Int) {
            subject.onNext(count)
        }
    }

    override fun observeUnreadCount(): Observable<Int> {
        val subject = BehaviorSubject.createDefault(loadUnreadCount())
        val observer = sharedPreferencesListenerImpl.changeSubject
            .filter(UnreadKeyFilter.UNREAD_COUNT_FILTER)
            .map { loadUnreadCount() }
            .subscribe(UnreadCountObserver(subject))
        observer.addToComposite(compositeDisposable)
        return subject
    }

    override fun isLoggedIn() : Boolean {
        val memberUid = sharedPreferences.getStringOrEmpty("member_uid")
        val addressId = sharedPreferences.getStringOrEmpty("selected_address_id")
        return memberUid.isNotEmpty() && addressId.isNotEmpty()
    }
}
