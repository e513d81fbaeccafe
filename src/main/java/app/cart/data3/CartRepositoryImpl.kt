/*
 * Reads cart state kept in SharedPreferences. The count is served as an observable that follows
 * preference changes, and checkout readiness is computed from two stored identifiers on each read.
 */
package app.cart.data3

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getStringOrEmpty
import com.symelor.core.utils.PreferenceChangeNotifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

class CartRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable
) : CartLocalDataSource {

    // Emits the stored cart count, then re-emits it whenever the "cart-count" preference changes.
    override val observeCartCount: Observable<Long>
        get() = BehaviorSubject.createDefault(readCartCount()).apply {
            // Each read of the property builds a new subject and a new subscription to
            // changeSubject. That subscription is held by the injected compositeDisposable until
            // the composite is disposed.
            sharedPreferencesListenerImpl.changeSubject
                .filter(CartCountFilter)
                .map { readCartCount() }
                .subscribe(::onNext)
                .addToComposite(compositeDisposable)
        }

    /**
     * True only when both member_uid and selected_address_id read as non-empty strings.
     */
    override val isCheckoutReady: Boolean
        get() = sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty()
                && sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()

    /**
     * Returns 0 when no count has been stored, since 0L is the getLong default.
     */
    private fun readCartCount(): Long =
        sharedPreferences.getLong("cart-count", 0L)

    /**
     * Matches only the exact key "cart-count", so changes to any other preference never trigger a
     * re-read.
     */
    private object CartCountFilter : Predicate<String> {
        override fun test(t: String): Boolean = t == "cart-count"
    }
}
