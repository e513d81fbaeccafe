/*
 * Builds the row model for spend-and-discount offers, holding discount and spend amounts as
 * Doubles beside the shared OfferModel fields. It has three secondary constructors, each
 * delegating to the primary one: one for an offer source, one for a generic offers response, and
 * one for an offer applied to an order plus that order's details. Null text becomes an empty
 * string, and missing values take constants such as isEnabled true or appliedStatus false. The
 * shop button is visible unless the caller passes false.
 */
package com.symelor.data.offer.ui

import app.extensions.getEmptyString
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.data.offer2.SpendDiscountOffer
import com.symelor.data.order.remote.OrderAppliedOffersRemote
import com.symelor.data.order.remote.OrderDetailsRemoteData

/**
 * The secondary constructors fill the first seven parameters by position, so their order must stay
 * in step with those calls.
 */
data class ValueOfferUiModel (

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

    val discountAmount: Double,

    val errorString: String,

    val spendAmount: Double,

    val isEnabled: Boolean,

    var progress: Boolean,

    var appliedStatus: Boolean ,
    val isShopButtonVisible: Boolean
): OfferModel {

    constructor(remoteModel: SpendDiscountOffer, progress: Boolean = false, shopButtonVisible: Boolean = true) : this(remoteModel.offerName, remoteModel.id, remoteModel.offerDescription, remoteModel.image, remoteModel.store.displayName.orEmpty(),
        remoteModel.store.id, remoteModel.offerType, storeTypeName = remoteModel.store.storeType?.displayName?:getEmptyString(),
        discountAmount = remoteModel.discountAmount.toDouble(),
        errorString = remoteModel.errorString,
        spendAmount = remoteModel.spendAmount.toDouble(),
        isEnabled = remoteModel.isApplicable,
        progress = progress,
        appliedStatus = remoteModel.isApplied,
        isShopButtonVisible = shopButtonVisible)

    /**
     * images and store must be non-null, or !! throws. The first image is used, or an empty string
     * if the list is empty. Both amounts are converted to Double. This path is always enabled,
     * never applied and has no error text.
     */
    constructor(remoteModel: OffersRemoteResponse, progress: Boolean = false, shopButtonVisible: Boolean = true) : this(
        remoteModel.name.orEmpty(),
        remoteModel.offerId,
        remoteModel.description.orEmpty(),
        if( remoteModel.images!!.size>0)  remoteModel.images[0] else getEmptyString(),
        remoteModel.store!!.name,
        remoteModel.store!!.id.toString(), remoteModel.offerType.orEmpty(),
        storeTypeName = remoteModel.store.type,
        discountAmount = remoteModel.discountAmount.toDouble(),
        errorString = getEmptyString(),
        spendAmount = remoteModel.spendAmount.toDouble(),
        isEnabled = true,
        progress = progress,
        appliedStatus = false,
        isShopButtonVisible = shopButtonVisible)

    /**
     * The order's store and payment must be non-null. discountAmount is read from the payment's
     * totalBill, spendAmount is fixed at 0.0 and the image is empty. Store name, id and type come
     * from the order, and the offer id and text come from the applied offer.
     */
    constructor(remoteModel: OrderAppliedOffersRemote, orderDetailsRemoteData: OrderDetailsRemoteData, progress: Boolean = false, shopButtonVisible: Boolean = true) : this(remoteModel.name.orEmpty(), remoteModel.id, remoteModel.description.orEmpty(),
        getEmptyString(), orderDetailsRemoteData.store!!.name,
        orderDetailsRemoteData.store!!.id.toString(), remoteModel.offerType.orEmpty(), storeTypeName = orderDetailsRemoteData.store.type,
        discountAmount = orderDetailsRemoteData.payment!!.totalBill.toDouble(),
        errorString = getEmptyString(),
        spendAmount = 0.0,
        isEnabled = true,
        progress = progress,
        appliedStatus = false,
        isShopButtonVisible = shopButtonVisible)
}
