/*
 * Reads the cart count and the unread notification count from SharedPreferences and turns them
 * into streams that replay the current value and follow later writes. Change events come from the
 * notifier's subject and are filtered by key. Every subscription is added to the injected
 * composite, so the streams stop updating once that composite is disposed.
 */
package app.cart.data7

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import com.symelor.core.utils.PreferenceChangeNotifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class PreferencesCartLocalSource(
    prefs: SharedPreferences,
    sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    compositeDisposable: CompositeDisposable
) : CartLocalSource {

    private val preferences: SharedPreferences = prefs
    private val listener: PreferenceChangeNotifier = sharedPreferencesListenerImpl
    private val disposables: CompositeDisposable = compositeDisposable

    /**
     * Missing keys read as 0, so a store with neither key set reports an empty cart and no unread
     * notifications.
     */
    private fun readCartCount(): Long = preferences.getLong("cart-count", 0)
    private fun readUnreadCount(): Int = preferences.getInt("unread_notification_count", 0)

    // Starts with the stored value and re-reads it whenever that preference key changes.
    override fun observeCartCount(): Observable<Long> {
        // Each call builds a new subject and a new listener subscription, so repeated calls keep
        // adding subscriptions to the shared composite until it is disposed.
        val subject = BehaviorSubject.createDefault(readCartCount())
        listener.changeSubject
            .filter { it == "cart-count" }
            .map { readCartCount() }
            .subscribe { subject.onNext(it) }
            .addToComposite(disposables)
        return subject
    }

    override fun observeUnreadCount(): Observable<Int> {
        val subject = BehaviorSubject.createDefault(readUnreadCount())
        listener.changeSubject
            .filter { it == "unread_notification_count" }
            .map { readUnreadCount() }
            .subscribe { subject.onNext(it) }
            .addToComposite(disposables)
        return subject
    }
}
