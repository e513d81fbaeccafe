package app.cart.repository

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class SharedPrefsCartDataSource(
        private val prefs: SharedPreferences,
        private val listener: PreferenceChangeNotifier,
        private val disposables: CompositeDisposable
) : LocalCartDataSource {
    /**
     * getLong returns 0 for absent keys, so a cart never written reads as an all-zero summary.
     */
    private fun readCartSummary(): CartUpdateModel {
        return CartUpdateModel(
                cartCount = prefs.getLong("cart-count", 0),
                cartAmount = prefs.getLong("cart-amount", 0),
                totalSavingAmount = prefs.getDouble("total-saving-amount"
                        , 0.0),
                movAmount = prefs.getDouble("mov-amount", 0.0),
                distanceCharge = prefs.getDouble("distance-charge", 0.0)
        )
    }

    override fun observeCartSummary(): Observable<CartUpdateModel> {
        // Seeded so a new subscriber gets the stored summary at once. Each call adds a listener
        // subscription that lives until the returned stream is disposed or the composite is cleared.
        val subject = BehaviorSubject.createDefault<CartUpdateModel>(readCartSummary())
        // Re-read the summary each time the cart count preference changes
        val subscription = listener.changeSubject
                .filter { it == "cart-count" }
                .map { readCartSummary() }
                .subscribe(subject::onNext)
        subscription.addToComposite(disposables)
        return subject.doFinally { disposables.remove(subscription) }
    }
}
