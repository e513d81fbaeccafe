/*
 * Serves the cart and unread counts from SharedPreferences and re-emits them when the change
 * notifier reports their key. Each observe call seeds a BehaviorSubject with the stored value. It
 * then subscribes to the notifier's change stream, filtered to one key, and re-reads the
 * preference on each match. These subscriptions stay alive until the shared CompositeDisposable is
 * disposed.
 */
package app.analytics.order

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import com.symelor.core.utils.PreferenceChangeNotifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

class SharedPrefsLocalDataSource(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable
) : LocalCountSource {

    private object CartCountFilter : Predicate<String> {
        override fun test(it: String) = it == "cart-count"
    }

    private object UnreadCountFilter : Predicate<String> {
        override fun test(it: String) = it == "unread_notification_count"
    }

    /**
     * Falls back to 0 when the key is absent; a non-Long value stored under this key makes
     * SharedPreferences throw ClassCastException.
     */
    private fun readCartCount() = prefs.getLong("cart-count", 0L)

    private fun readUnreadCount() = prefs.getInt("unread_notification_count", 0)

    // Emits the stored value first, then again whenever its preference key changes.
    override fun observeCartCount(): Observable<Long> {
        // Each call makes a new subject and a new subscription, so calling twice doubles the
        // listening work.
        val subject = BehaviorSubject.createDefault(readCartCount())
        sharedPreferencesListenerImpl
            .changeSubject
            .filter(CartCountFilter)
            .map { readCartCount() }
            .subscribe(subject::onNext)
            .addToComposite(compositeDisposable)
        return subject
    }

    override fun observeUnreadCount(): Observable<Int> {
        val subject = BehaviorSubject.createDefault(readUnreadCount())
        sharedPreferencesListenerImpl
            .changeSubject
            .filter(UnreadCountFilter)
            .map { readUnreadCount() }
            .subscribe(subject::onNext)
            .addToComposite(compositeDisposable)
        return subject
    }

}
