package ixretro.symelor.com.android.ixretro.data.remote

import app.network.Result
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.orderui.AttentionOrderUiModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import com.symelor.data.repository.model.Member
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * What the home screen's view model asks of HomePresenter: its streams, its lifecycle hooks and
 * its one-off actions.
 */
interface HomeView {
    val cartCountSubject: Subject<CartUpdateModel>

    /**
     * Count streams carry a plain Int rather than a Result, so they have no error state to render.
     */
    val notificationCountUpdates: PublishSubject<Int>

    fun observeCart(): Subject<Result<AttentionOrderUiModel>>

    fun observeAddress(): Subject<Result<Unit>>

    fun observeMessages(): Subject<Result<Unit>>

    fun observeMembers(): Subject<Result<HomeAddressUiModel>>

    fun observeAddresses(): Subject<Result<Member>>

    fun observeRatings(): PublishSubject<Int>

    fun observeNotificationCount(): Subject<Int>

    fun observeOrders(): Subject<Result<List<HighLightedOfferUiModel>>>

    fun observeFilters(): Subject<AppUpdateInfo>

    fun observeResults(): PublishSubject<Result<Unit>>

    fun onCreate()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()

    /**
     * A pending action stays reported until clearPending is called.
     */
    fun hasPendingAction(): Boolean
    fun clearPending()

    fun getBadgeCount(): Int

    fun isLoading(): Boolean

    fun isSignedIn(): Boolean

    fun isEmpty(): Boolean

    fun hasItems(): Boolean

    fun hideKeyboard()

    fun hideSpinner()

    fun showError()

    fun showLoader()

    fun showMessage(referralCode: String)

    /**
     * Takes the same pair as HomeRemoteStore.postFeedback.
     */
    fun updateDistance(rating: Float, comment: String)

    fun setShowBanner(enabled: Boolean)

    fun setRefreshing(enabled: Boolean)

    fun setEnabled(fromLaunch: Boolean)

    fun refresh()

    fun onReload()

    fun onRetry()
}
