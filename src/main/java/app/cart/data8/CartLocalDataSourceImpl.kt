/*
 * Turns five saved preference values into a live cart summary stream. Each call to
 * cartCountUpdates makes a BehaviorSubject seeded with a fresh read of all five entries. It then
 * re-reads them whenever the change notifier reports the cart-count key, and adds that
 * subscription to the injected CompositeDisposable, so disposing the composite stops further
 * updates.
 */
package app.cart.data8

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class CartLocalDataSourceImpl(private val prefs: SharedPreferences,
                              private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                              private val compositeDisposable: CompositeDisposable) : CartLocalDataSource {
    override fun cartCountUpdates(): Observable<CartUpdateModel> {
        // A BehaviorSubject replays the latest summary to each new subscriber, so observers get
        // current values at once, before any change happens.
        val subject = BehaviorSubject.createDefault(readCartSummary())
        // Re-read the whole summary whenever the cart count preference changes
        val observable = sharedPreferencesListenerImpl.changeSubject.filter { it == "cart-count" }.map { readCartSummary() }
        // Each call adds one more subscription, and none is released until the composite is
        // disposed.
        observable.subscribe(subject::onNext).let { it.addToComposite(compositeDisposable) }

        return subject
    }

    /**
     * getLong gives 0 for a missing key, so a never-filled cart reads as zero. A change to
     * cart-amount alone triggers no re-read.
     */
    private fun readCartSummary(): CartUpdateModel = CartUpdateModel(
            cartCount = prefs.getLong("cart-count", 0L).toLong(),
            cartAmount = prefs.getLong("cart-amount", 0L).toLong(),
            totalSavingAmount = prefs.getDouble("total-saving-amount", 0.0),
            movAmount = prefs.getDouble("mov-amount", 0.0),
            distanceCharge = prefs.getDouble("distance-charge", 0.0))
}
