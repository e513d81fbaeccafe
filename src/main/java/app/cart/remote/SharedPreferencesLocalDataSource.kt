/*
 * Turns SharedPreferences values into Rx streams by listening to a notifier that emits the names
 * of changed keys. Each observe call creates a new BehaviorSubject and subscribes it to the
 * notifier, filtered to a single key. That subscription goes into the shared CompositeDisposable,
 * so every stream stops when that composite is disposed. Each call adds one more subscription to
 * the composite.
 */
package app.cart.remote

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import com.symelor.core.utils.PreferenceChangeNotifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class SharedPreferencesLocalDataSource(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable
) : OffersLocalDataSource {

    /**
     * Reads preferences again on every access and falls back to 0 when the key is absent, which is
     * why the map steps below pick up the value stored after a change.
     */
    private val cartCount: Long
        get() = prefs.getLong("cart-count", 0)
    private val unreadNotificationCount: Int
        get() = prefs.getInt("unread_notification_count", 0)

    override fun observeCartCount(): Observable<Long> {
        // Seeding the subject with the current count lets a new subscriber get a value at once,
        // before any change happens.
        val cartCountSubject = BehaviorSubject.createDefault(cartCount)
        sharedPreferencesListenerImpl
            .changeSubject.filter { it == "cart-count" }
            .map { cartCount }
            .subscribe(cartCountSubject::onNext)
            .addToComposite(compositeDisposable)
        return cartCountSubject
    }

    override fun observeSelectedAddressId(): Observable<String> {
        // Created without a default, so subscribers receive nothing until the key changes. It then
        // emits the changed key's name, and errors and completion from the notifier are forwarded
        // as well.
        val addressSubject = BehaviorSubject.create<String>()
        sharedPreferencesListenerImpl
            .changeSubject.filter { it == "selected_address_id" }
            .subscribe({ addressSubject.onNext(it) },
                { addressSubject.onError(it) },
                { addressSubject.onComplete() })
            .addToComposite(compositeDisposable)
        return addressSubject
    }

    override fun observeUnreadNotificationCount(): Observable<Int> {
        // Works like the cart-count stream: it is seeded with the stored count, or 0, and re-read
        // whenever "unread_notification_count" changes.
        val notificationCountSubject = BehaviorSubject.createDefault(unreadNotificationCount)
        sharedPreferencesListenerImpl
            .changeSubject.filter { it == "unread_notification_count" }
            .map { unreadNotificationCount }
            .subscribe(notificationCountSubject::onNext)
            .addToComposite(compositeDisposable)
        return notificationCountSubject
    }
}
