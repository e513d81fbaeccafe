package ixretro.symelor.com.android.ixretro.data.remote

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.orderui.AttentionOrderUiModel
import com.symelor.data.repository.model.Member
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface HomeView {
    fun observeCart(): Subject<Result<AttentionOrderUiModel>>

    fun observeAddress(): Subject<Result<Unit>>

    fun observeMessages(): Subject<Result<Unit>>

    fun observeMembers(): Subject<Result<HomeAddressUiModel>>

    /**
     * Count streams carry a plain Int rather than a Result, so they have no error state to render.
     */
    fun observeRatings(): PublishSubject<Int>

    fun observeNotificationCount(): Subject<Int>

    fun observeOrders(): Subject<Result<List<HighLightedOfferUiModel>>>

    fun observeFilters(): Subject<AppUpdateInfo>

    fun observeProfile(): Subject<CartUpdateModel>

    fun observeBadgeCount(): PublishSubject<Int>

    fun observeResults(): PublishSubject<Result<Unit>>

    fun observeMemberDetails(): Subject<Result<Member>>

    fun removeDeleteRemark()

    /**
     * A pending action stays reported until clearPending is called.
     */
    fun hasPendingAction(): Boolean
    fun clearPending()
    /**
     * Synchronous read of the same count that observeBadgeCount streams.
     */
    fun getBadgeCount(): Int

    fun isLoading(): Boolean

    fun isSignedIn(): Boolean
    fun hideKeyboard()

    fun hideSpinner()

    fun showError()

    fun showLoader()
    fun showMessage(message: String)

    /**
     * Takes the same pair as HomeRemoteStore.saveDeliveryDistance.
     */
    fun updateDistance(distanceFromShop: Float, selectedAddress: String)

    fun setShowBanner(isEnable: Boolean)

    fun scrollToFeed()

    fun smoothScrollToFeed()

    fun isAdapterEmpty(): Boolean

    /**
     * Callers pass whether the adapter is empty, so the view can choose how to show the refresh.
     */
    fun setRefreshing(isEmptyAdapter: Boolean)

    fun dismissRecordRemark()

    fun setEnabled(isEnable: Boolean)

    fun clearData()

    fun collapseSearchView()

    fun isSwipeRefreshLayoutRefreshing(): Boolean

    fun refresh()

    fun onReload()
    fun onRetry()
}
