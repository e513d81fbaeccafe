package app.cart.offers2

import android.content.SharedPreferences
import app.extensions.addTo
import com.symelor.core.utils.PreferenceChangeNotifier as SharedPreferencesListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class SharedPreferencesLocalDataSource(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: SharedPreferencesListener,
    private val compositeDisposable: CompositeDisposable
) : LocalDataSource {

    override fun observeCartCount(): Observable<Long> {
        // Seeded with the stored count so a subscriber gets a value at once, before any preference
        // changes.
        val subject = BehaviorSubject.createDefault<Long>(loadCartCount())
        // Each call adds another subscription to the shared composite, which lasts until that
        // composite is cleared.
        sharedPreferencesListenerImpl.changeSubject.filter { preferenceName ->
            preferenceName == "cart-count"
        }.map {
            loadCartCount()
        }.subscribe(subject::onNext).addTo(compositeDisposable)
        return subject
    }

    override fun observeSelectedAddressId(): Observable<String> {
        // There is no default value, so subscribers see nothing until selected_address_id changes.
        val selectedAddressIdSubject: BehaviorSubject<String> = BehaviorSubject.create()
        sharedPreferencesListenerImpl.changeSubject.filter {
            it == "selected_address_id"
        }.subscribe(selectedAddressIdSubject::onNext, selectedAddressIdSubject::onError, selectedAddressIdSubject::onComplete).addTo(compositeDisposable)
        return selectedAddressIdSubject
    }

    override fun observeUnreadNotificationCount(): Observable<Int> {
        val subject: BehaviorSubject<Int> = BehaviorSubject.createDefault(loadUnreadCount())
        sharedPreferencesListenerImpl.changeSubject.filter { preferenceName ->
            preferenceName == "unread_notification_count"
        }.map {
            loadUnreadCount()
        }.subscribe(subject::onNext).addTo(compositeDisposable)
        return subject
    }

    private fun loadCartCount(): Long {
        // A missing key reads as 0.
        return prefs.getLong("cart-count", 0)
    }

    private fun loadUnreadCount(): Int {
        return prefs.getInt("unread_notification_count", 0)
    }
}
