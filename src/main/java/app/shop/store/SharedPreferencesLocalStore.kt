/*
 * Keeps cart summary figures in SharedPreferences and turns them into a live stream. Each read
 * builds a CartUpdateModel from five stored values. Observing starts from the current values and
 * re-reads all five whenever the change notifier reports the cart count key. The listener
 * subscription lives in the injected CompositeDisposable, so clearing that composite also stops
 * updates to every stream it returned.
 */
package app.shop.store

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

class SharedPreferencesLocalStore(private val prefs: SharedPreferences,
                                  private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                                  private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) : LocalStoreDataSource {

    /**
     * Missing keys fall back to zero, so a store with nothing saved reads as an empty cart rather
     * than failing.
     */
    private fun readCartSummary(): CartUpdateModel {
        return CartUpdateModel(
                cartCount = prefs.getLong("cart-count", 0),
                cartAmount = prefs.getLong("cart-amount", 0),
                totalSavingAmount = prefs.getDouble("total-saving-amount", 0.0.toDouble()),
                movAmount = prefs.getDouble("mov-amount", 0.0.toDouble()),
                distanceCharge = prefs.getDouble("distance-charge", 0.0.toDouble())

        )
    }

    // Starts with the stored summary and re-reads it whenever the cart count preference changes.
    override fun observeCartSummary(): Observable<CartUpdateModel> {
        // A BehaviorSubject gives each new subscriber the latest summary at once, starting with
        // the value read here.
        val subject = io.reactivex.subjects.BehaviorSubject.createDefault(readCartSummary())
        val subscription = sharedPreferencesListenerImpl.changeSubject
                .filter {
                    // Only the cart count key triggers a re-read. A change to only the amount or
                    // saving keys is not pushed until the count key changes too.
                    it == "cart-count"
                }
                .map {
                    readCartSummary()
                }
                .subscribe {
                    subject.onNext(it)
                }
        // The subscription is held in the shared compositeDisposable and leaves it when the
        // returned stream is disposed.
        subscription.addToComposite(compositeDisposable)
        return subject.doOnDispose { compositeDisposable.remove(subscription) }
    }


}
