package app.cart.data6

import app.api.envelope.PaginationEnvelope
import app.network.model.DataEnvelope
import app.network.model.DataNonListEnvelope
import com.symelor.data.auth.model.UserStat
import com.symelor.data.delivery.model.InitialTabPendingOrderData
import com.symelor.data.offer2.AllOfferCountNetworkModel
import com.symelor.data.order.network.model.SOAPendingReviewOrderData
import com.symelor.data.remote.model.HomeResponseNetworkModel
import com.symelor.data.remote.model2.MemberResponse
import h.a.s
import j.w

/**
 * DataModule binds this to a single HomeInitialTab. HomePresenter receives it as its remote
 * source.
 */
interface RemoteDataSource {

    fun getOffers(): s<AllOfferCountNetworkModel>

    fun requestVerification(
        name: String,
        type: Int,
        phone: String,
        page: Int
    ): s<w>

    fun getMemberPoints(): s<PaginationEnvelope<InitialTabPendingOrderData>>

    fun getMemberProfile(): s<MemberResponse>

    fun getBannerList(): s<UserStat>

    fun getStoreList(): s<DataEnvelope<SOAPendingReviewOrderData>>

    fun getHomeDeliveryStatus(): s<w>

    fun getBonusList(): s<DataNonListEnvelope<HomeResponseNetworkModel>>
}
