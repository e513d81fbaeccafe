package app.cart4

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getStringOrEmpty
import com.symelor.core.utils.PreferenceChangeNotifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class SharedPrefsCartLocalDataSource(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable

 ) : CartLocalDataSource {
    override fun hasUserAndAddress(): Boolean {
	    // True only when both member_uid and selected_address_id hold non-empty strings.
	    return prefs.getStringOrEmpty("member_uid").isNotEmpty() &&
	    (prefs.getStringOrEmpty("selected_address_id").isNotEmpty())
	}

	// Starts with the stored value and re-emits whenever that preference key changes.
	override fun observeUnreadNotificationCount(): Observable<Int> {
	    val subject = BehaviorSubject.createDefault(readUnreadCount())
	    // Every call adds a new listener subscription that lives until the caller unsubscribes
	    // or compositeDisposable is disposed.
	    val disposable = sharedPreferencesListenerImpl.changeSubject
	        .filter { it == "unread_notification_count" }
	        .map({ readUnreadCount() })
	        .subscribe(subject::onNext)
	    disposable.addToComposite(compositeDisposable)
	    return subject.doOnDispose { compositeDisposable.remove(disposable) }
	}

	// Starts with the stored value and re-emits whenever that preference key changes.
	override fun observeCartCount(): Observable<Long> {
	    val subject = BehaviorSubject.createDefault(readCartCount())
	    // The filter key must equal the key read in readCartCount, or changes never reach
	    // subscribers.
	    val disposable = sharedPreferencesListenerImpl.changeSubject
	        .filter { it == "cart-count" }
	        .map({ readCartCount() })
	        .subscribe(subject::onNext)
	    disposable.addToComposite(compositeDisposable)
	    return subject.doOnDispose { compositeDisposable.remove(disposable) }
	}

	private fun readUnreadCount(): Int = prefs.getInt("unread_notification_count", 0)

	/**
	 * A missing key reads as 0, so no stored count looks the same as an empty cart.
	 */
	private fun readCartCount(): Long = prefs.getLong("cart-count", 0L)

}
