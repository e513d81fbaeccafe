/*
 * Network operations for the home and cart code, each returning an RxJava Single that emits one
 * response or an error. Responses come either inside the envelope types (DataEnvelope,
 * DataNonListEnvelope, PaginationEnvelope) or as plain network models. DataModule binds this
 * interface to CartRepository.
 */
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
import io.reactivex.Single
import kotlin.Unit

interface RemoteDataSource {

    fun getOffers(): Single<AllOfferCountNetworkModel>

    /**
     * A Single<Unit> only tells the caller whether the request succeeded, with no response body.
     */
    fun requestVerification(
        name: String,
        type: Int,
        phone: String,
        page: Int
    ): Single<Unit>

    fun getMemberPoints(): Single<PaginationEnvelope<InitialTabPendingOrderData>>

    fun getMemberProfile(): Single<MemberResponse>

    fun getBannerList(): Single<UserStat>

    fun getStoreList(): Single<DataEnvelope<SOAPendingReviewOrderData>>

    fun getHomeDeliveryStatus(): Single<Unit>

    fun getBonusList(): Single<DataNonListEnvelope<HomeResponseNetworkModel>>
}
