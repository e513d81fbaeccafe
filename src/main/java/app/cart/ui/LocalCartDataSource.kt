/*
 * Exposes the cart totals stored in preferences as an observable stream. A BehaviorSubject is
 * seeded with a snapshot read from preferences, and a fresh snapshot is pushed each time the
 * preference change notifier reports the "cart-count" key. The subscription to the notifier is
 * added to the injected CompositeDisposable, so disposing that composite stops further cart
 * updates.
 */
package app.cart.ui

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

class LocalCartDataSource(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable
) : PreviouslyOrderedLocalDataSource {
    /**
     * Builds a snapshot from five preference keys, using 0 or 0.0 for any key that is missing.
     */
    private fun loadCart() = CartUpdateModel(
            prefs.getLong("cart-count", 0),
            prefs.getLong("cart-amount", 0),
            prefs.getDouble("total-saving-amount", 0.0),
            prefs.getDouble("mov-amount", 0.0),
            prefs.getDouble("distance-charge", 0.0)
    )

    override fun observeCart(): Observable<CartUpdateModel> {
        // Each call creates its own subject and notifier subscription, and new subscribers get the
        // latest snapshot at once.
        val behaviorSubject = BehaviorSubject.createDefault(loadCart())
        // Re-read the cart from preferences whenever the cart count key changes
        sharedPreferencesListenerImpl.changeSubject
            .filter(CartCountKeyPredicate.instance)
            .map { loadCart() }
            .subscribe(behaviorSubject::onNext)
            .addToComposite(compositeDisposable)

        return behaviorSubject
    }

    private class CartCountKeyPredicate: Predicate<String> {
        companion object {
            val instance: Predicate<String> = CartCountKeyPredicate()
        }

        /**
         * A write to "cart-amount" alone does not trigger a reload; only "cart-count" does.
         */
        override fun test(i: String): Boolean {
            return i == "cart-count"
        }
    }
}
