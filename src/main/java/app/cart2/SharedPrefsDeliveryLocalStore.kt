/*
 * Exposes three SharedPreferences entries as RxJava streams that follow changes reported by
 * PreferenceChangeNotifier. Each observe method makes a new BehaviorSubject, subscribes to
 * changeSubject filtered to one exact key, and pushes into that subject. Each subscription is
 * added to the injected CompositeDisposable, so disposing it stops updates to every subject made
 * here. The two count streams start from the stored value and re-read prefs on each matching
 * change, while the address stream starts empty and forwards the matching notification itself.
 */
package app.cart2

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import com.symelor.core.utils.PreferenceChangeNotifier

class SharedPrefsDeliveryLocalStore(private val prefs: SharedPreferences,
                                    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                                    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) : DeliveryLocalStore {

    /**
     * Read from prefs on every access and 0 when the key is absent; the stored value must be a
     * long, or SharedPreferences throws ClassCastException.
     */
    private val cartCount: Long
        get() = prefs.getLong(CART_COUNT_KEY, 0)

    // Starts with the stored value and re-reads it whenever its key changes.
    override fun observeCartCount(): io.reactivex.Observable<Long> {
        // Seeded with the current count, so a subscriber gets a value at once (3 if 3 is stored)
        // before any change arrives.
        val subject = io.reactivex.subjects.BehaviorSubject.createDefault(cartCount)
        val disposable = sharedPreferencesListenerImpl
            .changeSubject
            .filter(CartCountKeyFilter)
            .map {
                // The key string is dropped and the count is re-read, so each emission shows what
                // prefs hold after the change.
                cartCount
            }
            .subscribe(CartCountObserver(subject)::invoke)
        // Each call adds another subscription to the shared composite; repeated calls make
        // separate subjects that all stay subscribed until it is disposed.
        disposable.addToComposite(compositeDisposable)
        return subject
    }

    override fun observeSelectedAddressId(): io.reactivex.Observable<String> {
        // No default value, so subscribers receive nothing until the selected-address key changes.
        val subject = io.reactivex.subjects.BehaviorSubject.create<String>()
        val disposable = sharedPreferencesListenerImpl.changeSubject
            .filter(AddressIdKeyFilter)
            .subscribe(AddressIdConsumer(subject), ErrorConsumer(subject), CompleteAction(subject))
        disposable.addToComposite(compositeDisposable)
        return subject
    }

    override fun observeUnreadNotificationCount(): io.reactivex.Observable<Int> {
        val subject = io.reactivex.subjects.BehaviorSubject.createDefault(unreadNotificationCount)
        val disposable = sharedPreferencesListenerImpl
            .changeSubject
            .filter(UnreadCountKeyFilter)
            .map {
                unreadNotificationCount
            }
            .subscribe(UnreadCountObserver(subject)::invoke)
        disposable.addToComposite(compositeDisposable)
        return subject
    }

    private val unreadNotificationCount: Int
        get() = prefs.getInt(UNREAD_COUNT_KEY, 0)

    private class AddressIdConsumer(private val subject: io.reactivex.subjects.BehaviorSubject<String>) : io.reactivex.functions.Consumer<String> {
        override fun accept(t: String) {
            subject.onNext(t)
        }
    }

    private class CartCountObserver(private val subject: io.reactivex.subjects.BehaviorSubject<Long>) : (Long) -> Unit {
        override fun invoke(cartCount: Long) {
            subject.onNext(cartCount)
        }
    }

    private class UnreadCountObserver(private val subject: io.reactivex.subjects.BehaviorSubject<Int>) : (Int) -> Unit {
        override fun invoke(unreadCount: Int) {
            subject.onNext(unreadCount)
        }
    }

    private class ErrorConsumer(private val subject: io.reactivex.subjects.BehaviorSubject<String>) : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            subject.onError(t)
        }
    }

    private class CompleteAction(private val subject: io.reactivex.subjects.BehaviorSubject<String>) : io.reactivex.functions.Action {
        override fun run() {
            subject.onComplete()
        }
    }
    private object AddressIdKeyFilter : io.reactivex.functions.Predicate<String> {
        override fun test(t: String): Boolean {
            return t == SELECTED_ADDRESS_ID
        }
    }

    private object UnreadCountKeyFilter : io.reactivex.functions.Predicate<String> {
        override fun test(t: String): Boolean {
            return t == UNREAD_COUNT_KEY
        }
    }

    private object CartCountKeyFilter : io.reactivex.functions.Predicate<String> {
        override fun test(t: String): Boolean {
            return t == CART_COUNT_KEY
        }
    }

    /**
     * Writers must use exactly these key strings, because the filters compare with ==.
     */
    companion object {
        const val CART_COUNT_KEY = "cart-count"
        const val SELECTED_ADDRESS_ID = "selected_address_id"
        const val UNREAD_COUNT_KEY = "unread_notification_count"
    }
}
