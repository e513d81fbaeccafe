/*
 * Exposes cart totals stored in SharedPreferences as a stream. The stream starts with the current
 * values and re-reads all five values whenever the change notifier reports the cart-count key.
 */
package app.bestdeals.repository

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class CartCountLocalSource(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable,
) : BestDealsLocalSource {

    override fun cartCountUpdates(): Observable<CartUpdateModel> {
        // Each call builds a new BehaviorSubject and a new notifier subscription. Every caller
        // therefore gets the current summary right away, and its own updates after that.
        val source: BehaviorSubject<CartUpdateModel> =
            BehaviorSubject.createDefault(getCartSummary())

        // Only a cart-count change triggers a re-read. A change to the amount, saving, minimum or
        // distance keys on its own emits nothing.
        sharedPreferencesListenerImpl.changeSubject
            .filter { it == "cart-count" }
            .map { getCartSummary() }
            .subscribe(source::onNext)
            .addToComposite(compositeDisposable)

        return source
    }

    private fun getCartSummary() =
        CartUpdateModel(
            prefs.getLong("cart-count", 0L),
            prefs.getLong("cart-amount", 0L),
            prefs.getDouble("total-saving-amount", 0.0),
            prefs.getDouble("mov-amount", 0.0),
            prefs.getDouble("distance-charge", 0.0)
        )
}
