/*
 * Exposes cart totals stored in SharedPreferences as a stream that re-reads them whenever the
 * preference change notifier reports the "cart-count" key. Each call to cartCountUpdates creates a
 * new BehaviorSubject seeded with the current values. A subscriber therefore gets a snapshot at
 * once, and then a fresh snapshot after each cart-count change.
 */
package homedelivery.cart.data

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

class PrefsCartDataSource(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable
) : CartLocalDataSource {

    /**
     * A change to another cart key alone, such as "cart-amount", emits nothing; the new value
     * shows up only on the next "cart-count" change.
     */
    private object CartCountFilter : Predicate<String> {
        override fun test(it: String): Boolean {
            return it == "cart-count"
        }
    }

    /**
     * Missing keys read as zero.
     */
    private fun readCart() = CartUpdateModel(
        cartCount = prefs.getLong("cart-count", 0),
        cartAmount = prefs.getLong("cart-amount", 0),
        totalSavingAmount = prefs.getDouble("total-saving-amount", 0.0),
        movAmount = prefs.getDouble("mov-amount", 0.0),
        distanceCharge = prefs.getDouble("distance-charge", 0.0)
    )

    override fun cartCountUpdates(): Observable<CartUpdateModel> {
        val subject = BehaviorSubject.createDefault(readCart())

        val disposable = sharedPreferencesListenerImpl.changeSubject
            .filter(CartCountFilter)
            .map { readCart() }
            .subscribe(subject::onNext)

        disposable.addToComposite(compositeDisposable)

        return subject
    }

}
