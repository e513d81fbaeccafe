/*
 * Maps three remote shapes into one OfferModel row: an applicable offer, a generic offers
 * response, and an offer applied to an order together with that order's details. Each secondary
 * constructor delegates to the primary one. Null text becomes an empty string, and fixed values
 * fill fields the source lacks. The holder can still change progress, appliedStatus, isFirst and
 * isLast after construction.
 */
package com.symelor.data.offer.ui

import app.extensions.getEmptyString
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.order.remote.OrderAppliedOffersRemote
import com.symelor.data.order.remote.OrderDetailsRemoteData

/**
 * The secondary constructors pass the first seven arguments by position. Several of these are
 * Strings, so reordering them would silently swap values instead of failing to compile.
 */
data class SpendOfferUiModel (
    override val offerName: String,

    override val id: Int,

    override val offerDescription: String,

    override val primaryProductImage: String,

    override val storeName: String,

    override val storeId: String,

    override val offerType: String,

    override var isLast: Boolean = false,

    override var isFirst: Boolean = false,

    override val storeTypeName: String,

    val isShopNavAvailable: Boolean,

    val errorString: String,

    var progress: Boolean,

    var appliedStatus: Boolean ,

    val enabled: Boolean): OfferModel {

    /**
     * enabled comes from isApplicable and appliedStatus from isApplied. A store without a display
     * name gets an empty storeName, and a store with no storeType gets an empty storeTypeName.
     */
    constructor(remoteModel: ApplicableOffer, shopNavAvailable: Boolean = false, progress: Boolean = false) : this(remoteModel.offerName, remoteModel.id, remoteModel.offerDescription, remoteModel.image, remoteModel.store.displayName.orEmpty(),
        remoteModel.store.id, remoteModel.offerType, storeTypeName = remoteModel.store.storeType?.displayName?:getEmptyString(), isShopNavAvailable = shopNavAvailable,
        errorString = remoteModel.errorString, progress = progress, appliedStatus = remoteModel.isApplied, enabled = remoteModel.isApplicable)

    /**
     * images and store must be non-null, or the !! operators throw NullPointerException. The first
     * image is used, and an empty list gives an empty image string. The store id is turned into a
     * String, enabled is fixed to true and errorString is empty.
     */
    constructor(remoteModel: OffersRemoteResponse, shopNavAvailable: Boolean = false, progress: Boolean = false) : this(
        remoteModel.name.orEmpty(),
        remoteModel.offerId,
        remoteModel.description.orEmpty(),
        if( remoteModel.images!!.size>0) remoteModel.images[0] else getEmptyString(),
        remoteModel.store!!.name,
        remoteModel.store!!.id.toString(), remoteModel.offerType.orEmpty(),
        storeTypeName = remoteModel.store.type,
        isShopNavAvailable = shopNavAvailable,
        progress = progress,
        appliedStatus = remoteModel.offerType=="VALUE_OFFER", enabled = true,
        errorString = getEmptyString()
    )

    /**
     * primaryProductImage is left empty for this source. Store name, id and type come from the
     * order details, whose store must be non-null, while the offer id and text come from the
     * applied offer.
     */
    constructor(remoteModel: OrderAppliedOffersRemote, orderDetailsRemoteData: OrderDetailsRemoteData, shopNavAvailable: Boolean = false, progress: Boolean = false) : this(remoteModel.name.orEmpty(), remoteModel.id, remoteModel.description.orEmpty(),
        getEmptyString(), orderDetailsRemoteData.store!!.name, orderDetailsRemoteData.store!!.id.toString(), remoteModel.offerType.orEmpty(), storeTypeName = orderDetailsRemoteData.store.type, isShopNavAvailable = shopNavAvailable,
        progress = progress, appliedStatus = remoteModel.offerType=="SPEND_OFFER", enabled = true,
        errorString = getEmptyString())
}
