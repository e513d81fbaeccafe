/*
 * Holds four offer counts from a network model together with a referral image supplied separately
 * by the caller.
 */
package app.home.tabs

import com.symelor.data.offer2.AllOfferCountNetworkModel

data class AllOfferCountUiModel(
    val scratchCard: Int,
    val coupon: Int,
    val bogoOffer: Int,
    val valueOffer: Int,
    val referralImg: String
) {
    /**
     * The counts are copied field by field; referralImg never comes from remoteModel.
     */
    constructor(remoteModel: AllOfferCountNetworkModel, referralImg: String) : this(
        remoteModel.scratchCard,
        remoteModel.coupon,
        remoteModel.bogoOffer,
        remoteModel.valueOffer,
        referralImg
    )
}
