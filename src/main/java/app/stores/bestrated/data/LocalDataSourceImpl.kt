/*
 * Builds a cart-totals stream from shared preferences: the current values first, then a fresh read
 * each time the notifier reports a change to the cart-count key.
 */
package app.stores.bestrated.data

import android.content.SharedPreferences
import app.extensions.addTo
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class LocalDataSourceImpl(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable
) : LocalDataSource {
    override fun cartCountUpdates(): Observable<CartUpdateModel> {
        fun read(): CartUpdateModel = CartUpdateModel(
            prefs.getLong("cart-count", 0),
            prefs.getLong("cart-amount", 0),
            prefs.getDouble("total-saving-amount", 0.0),
            prefs.getDouble("mov-amount", 0.0),
            prefs.getDouble("distance-charge", 0.0)
        )

        // BehaviorSubject seeded with a read at call time, so a new subscriber gets the current
        // totals immediately.
        val updates = BehaviorSubject.createDefault(read())

        sharedPreferencesListenerImpl.changeSubject
            .filter { return@filter it == "cart-count" }
            .map { return@map read() }
            .subscribe(updates::onNext)
            .addTo(compositeDisposable)

        return updates
    }
}
