/*
 * Combines nine store detail sources into one ZipperStore. It is an RxJava Function9, so it can
 * act as the combiner for a nine-source zip or combineLatest.
 */
package app.store.details.presenter

import app.api.envelope.PaginationEnvelope
import app.network.model.ResultEnvelope
import app.store.detail.ZipperStore
import com.symelor.data.delivery.model.DeliveryStoreCategory
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.offer2.OfferDiscount
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.store.model.StoreDetails
import io.reactivex.functions.Function9

object StoreStateCombiner : Function9<StoreDetails, PaginationEnvelope<OfferDiscount>,
        PaginationEnvelope<DeliveryStoreCategory>,
        PaginationEnvelope<ProductOffer>,
        PaginationEnvelope<Offer>,
        ResultEnvelope<ProductNetworkModel>,
        PaginationEnvelope<ExclusiveProductNetworkModel>,
        List<OfferCountWrapper>,
        List<CouponRemoteResponse>, ZipperStore> {
    /**
     * t7, t8 and t9 have the types returned by EmptyResultOnError, EmptyListOnError and
     * EmptyAddressListOnError.
     */
    override fun apply(t1: StoreDetails,
                       t2: PaginationEnvelope<OfferDiscount>,
                       t3: PaginationEnvelope<DeliveryStoreCategory>,
                       t4: PaginationEnvelope<ProductOffer>,
                       t5: PaginationEnvelope<Offer>,
                       t6: ResultEnvelope<ProductNetworkModel>,
                       t7: PaginationEnvelope<ExclusiveProductNetworkModel>,
                       t8: List<OfferCountWrapper>,
                       t9: List<CouponRemoteResponse>): ZipperStore {
        // ZipperStore takes the values in a different order from the combiner: t1 first, then t5
        // and t4, then t2 and t3, then t6 through t9 unchanged. Keep this mapping in step with the
        // ZipperStore constructor whenever sources are added or moved.
        return ZipperStore(t1, t5, t4, t2, t3, t6, t7, t8, t9)
    }

}
