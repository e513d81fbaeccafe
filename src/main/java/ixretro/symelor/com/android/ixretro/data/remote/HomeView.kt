package ixretro.symelor.com.android.ixretro.data.remote

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.orderui.AttentionOrderUiModel
import com.symelor.data.repository.model.Member
import com.symelor.data.offer.ui.HighlightedOfferUiModel

interface HomeView {
    fun observeCart(): h.a.g0.d_2<Result<AttentionOrderUiModel>>

    fun observeAddress(): h.a.g0.d_2<Result<Unit>>

    fun observeMessages(): h.a.g0.d_2<Result<Unit>>

    fun observeMembers(): h.a.g0.d_2<Result<HomeAddressUiModel>>

    /**
     * Count streams carry a plain Int rather than a Result, so they have no error state to render.
     */
    fun observeRatings(): h.a.g0.b<Int>

    fun observeNotificationCount(): h.a.g0.d_2<Int>

    fun observeOrders(): h.a.g0.d_2<Result<List<HighlightedOfferUiModel>>>

    fun observeFilters(): h.a.g0.d_2<e.d.a.f.a.a.a>

    fun observeProfile(): h.a.g0.d_2<CartUpdateModel>

    fun observeBadgeCount(): h.a.g0.b<Int>

    fun observeResults(): h.a.g0.b<Result<Unit>>

    fun observeMemberDetails(): h.a.g0.d_2<Result<Member>>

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
