/*
 * Reads the cart summary from SharedPreferences and republishes it when the cart-count key
 * changes. observeCartSummary seeds a BehaviorSubject with a fresh read, so new subscribers get
 * the current values at once. It then keeps a preference-change subscription in the shared
 * CompositeDisposable.
 */
package app.cart.presenter

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class SharedPreferencesLocalSource(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable
) : HomeDeliveryLocalSource {

    /**
     * Any missing key falls back to zero, so an empty preference store yields an all-zero summary.
     */
    private fun readCartSummary() = CartUpdateModel(
        prefs.getLong("cart-count", 0L),
        prefs.getLong("cart-amount", 0L),
        prefs.getDouble("total-saving-amount", 0.0),
        prefs.getDouble("mov-amount", 0.0),
        prefs.getDouble("distance-charge", 0.0)
    )

    override fun observeCartSummary(): Observable<CartUpdateModel> {
        val observable = BehaviorSubject.createDefault(readCartSummary())
        // Re-read the summary whenever the cart count preference changes
        val subscription = sharedPreferencesListenerImpl.changeSubject
            .filter { it == "cart-count" }
            .map { readCartSummary() }
            .subscribe { observable.onNext(it) }
        subscription.addToComposite(compositeDisposable)
        // Each call creates its own subject and subscription, and removing the subscription from
        // the composite also disposes it when a subscriber disposes.
        return observable.doOnDispose { compositeDisposable.remove(subscription) }
    }
}
