/*
 * Provides the cart summary from SharedPreferences as a stream. Each call to cartCountUpdates
 * returns a new BehaviorSubject that replays the latest summary to new subscribers. Its change
 * listener is held in the injected CompositeDisposable, so it stays active until that composite is
 * cleared or disposed.
 */
package app.cart.data5

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class SharedPrefsLocalDataSource(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable
) : LocalDataSource {

    /**
     * Absent keys fall back to zero, so an empty store yields a summary of all zeros.
     */
    private fun readCartSummary(): CartUpdateModel {
        return CartUpdateModel(
            prefs.getLong("cart-count", 0),
            prefs.getLong("cart-amount", 0),
            prefs.getDouble("total-saving-amount", 0.0),
            prefs.getDouble("mov-amount", 0.0),
            prefs.getDouble("distance-charge", 0.0)
        )
    }

    override fun cartCountUpdates(): Observable<CartUpdateModel> {
        // Writes to the other four keys alone emit nothing; they show up only on the next
        // cart-count change.
        val queue = BehaviorSubject.createDefault(readCartSummary())
        // Re-read the summary whenever the cart count preference changes
        val disposable = sharedPreferencesListenerImpl.changeSubject
            .filter { it == "cart-count" }
            .map { readCartSummary() }
            .subscribe { model -> queue.onNext(model) }
        disposable.addToComposite(compositeDisposable)
        return queue
    }
}
