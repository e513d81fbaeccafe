/*
 * Turns cart values stored in SharedPreferences into a stream. Each subscriber starts with a
 * snapshot, and each later write to the cart-count key produces a fresh snapshot. Subscriptions to
 * the change notifier are kept in the injected CompositeDisposable, which ends them when it is
 * disposed.
 */
package newlyopened.data

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

internal class LocalDataSourceImpl(private val prefs: SharedPreferences,
                                   private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                                   private val compositeDisposable: CompositeDisposable) : LocalDataSource {

    override fun cartCountUpdates(): Observable<CartUpdateModel> {
        // A BehaviorSubject seeded with the current values, so a new subscriber gets the summary
        // at once.
        val cartUpdateSubject = BehaviorSubject.createDefault(getCartSummaryFromPrefs())
        sharedPreferencesListenerImpl.changeSubject.filter {
            // Only the cart-count key triggers a re-read; a change to another key alone emits
            // nothing until cart-count also changes.
            it == "cart-count"
        }.map {
            getCartSummaryFromPrefs()
        }.subscribe {
            cartUpdateSubject.onNext(it)
        }.addToComposite(compositeDisposable)

        return cartUpdateSubject
    }

    private fun getCartSummaryFromPrefs() : CartUpdateModel {
        return CartUpdateModel(
            cartCount = prefs.getLong("cart-count", 0),
            cartAmount = prefs.getLong("cart-amount", 0),
            totalSavingAmount = prefs.getDouble("total-saving-amount", 0.0),
            movAmount = prefs.getDouble("mov-amount", 0.0),
            distanceCharge = prefs.getDouble("distance-charge", 0.0)
        )
    }
}
