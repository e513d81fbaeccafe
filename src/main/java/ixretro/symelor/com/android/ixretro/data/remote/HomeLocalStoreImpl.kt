/*
 * Implements HomeLocalStore over SharedPreferences, an address repository and a member repository.
 * The cart summary and unread count are read straight from preferences. They become live streams
 * by filtering the notifier's key-change subject and re-reading when their key changes. Those
 * listener subscriptions go into the injected CompositeDisposable, so disposing that composite
 * stops every update. The feedback methods each send an analytics event and overwrite one
 * preference, while tokens, members and addresses are passed to the repositories.
 */
package ixretro.symelor.com.android.ixretro.data.remote

import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import app.extensions.getStringOrEmpty
import app.network.analytics.Analytics2
import app.api.errors.NotFoundException
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.address.AddressRepository
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class HomeLocalStoreImpl(
    private val prefs: SharedPreferences,
    private val addressDBP: AddressRepository,
    private val memberDBP: MemberRepository,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable
) : HomeLocalStore {

    /**
     * Missing keys read as zero, so an empty preference store gives an all-zero summary rather
     * than an error.
     */
    private fun readCartSummary(): CartUpdateModel {
        return CartUpdateModel(
            prefs.getLong("cart-count", 0),
            prefs.getLong("cart-amount", 0),
            prefs.getDouble("total-saving-amount", 0.0),
            prefs.getDouble("mov-amount", 0.0),
            prefs.getDouble("distance-charge", 0.0)
        )
    }

    private fun readUnreadCount(): Int = prefs.getInt("unread_notification_count", 0)

    // Emits the stored summary, then re-reads it whenever the cart count preference changes.
    override fun observeCartSummary(): Observable<CartUpdateModel> {
        // Seeded with the current value so a new subscriber gets it at once. Every call adds
        // another preference subscription to the shared composite, which lasts until the
        // returned stream is disposed or that composite is disposed.
        val subject = BehaviorSubject.createDefault(readCartSummary())
        // Only a "cart-count" change triggers a re-read, so writing just an amount or charge key
        // emits nothing until the count key is also written.
        val subscription = sharedPreferencesListenerImpl.changeSubject
            .filter { it == "cart-count" }
            .map { readCartSummary() }
            .subscribe(subject::onNext)
        subscription.addToComposite(compositeDisposable)

        return subject.doOnDispose { compositeDisposable.remove(subscription) }
    }

    // Emits the stored count, then re-reads it whenever that preference changes.
    override fun observeUnreadCount(): Observable<Int> {
        val subject = BehaviorSubject.createDefault(readUnreadCount())
        // Unlike observeCartSummary, this stream has no dispose hook, so each call's preference
        // subscription stays in the composite until the composite itself is disposed.
        sharedPreferencesListenerImpl.changeSubject
            .filter { it == "unread_notification_count" }
            .map { readUnreadCount() }
            .subscribe(subject::onNext)
            .addToComposite(compositeDisposable)

        return subject
    }

    /**
     * All three feedback methods send the same analytics event and overwrite the single
     * "feedback-action" key, so only the latest choice is kept; edit without commit applies the
     * change asynchronously.
     */
    override fun markFeedbackPlayStore() {
        Analytics2.track("feedback-interaction")
        prefs.edit {
            putString("feedback-action", "feedback-play-store")
        }
    }

    override fun markFeedbackDismissed() {
        Analytics2.track("feedback-interaction")
        prefs.edit {
            putString("feedback-action", "feedback-dismissed")
        }
    }

    override fun markFeedbackSubmitted() {
        Analytics2.track("feedback-interaction")
        prefs.edit {
            putString("feedback-action", "feedback-submitted")
        }
    }

    override fun saveTokens(memberUid: String, refreshToken: String, accessToken: String) {
        // Writes through the member repository only; no preference is touched here.
        memberDBP.updateTokens(memberUid, refreshToken, accessToken)
    }

    override fun selectedAddress(): Single<HomeAddressUiModel> {
        val selectedAddressId = prefs.getStringOrEmpty("selected_address_id")
        // An empty stored id means no address has been chosen, so the Single fails with
        // NotFoundException and the repository is never queried.
        return if (selectedAddressId.isEmpty()) {
            Single.error(NotFoundException("address not selected yet!!"))
        } else
            addressDBP.getShortAddress(selectedAddressId).map {
                HomeAddressUiModel(
                    it
                )
            }
    }

    override fun getMember(userId: String): Single<Member> {
        return memberDBP.getMemberSingle(userId);
    }
}
