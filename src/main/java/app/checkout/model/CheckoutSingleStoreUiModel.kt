/*
 * Flattens one store's checkout state into a Serializable UI model. It is built either from a
 * checkout store response or from a cart response, through two secondary constructors that both
 * delegate to the primary one. The checkout path reads store and bill with !!, so either being
 * null throws a NullPointerException, while the cart path falls back to 0.0 when deliveryCharges
 * is missing. Only the checkout path fills the loyalty fields and specialOffers, and only the cart
 * path fills cartOffersList and the caller's offersList. Both paths derive memberRedeemablePoints
 * from OfferConverter.clampMinutes and the bill total, and the rupee figure is that result divided
 * by 60.
 */
package app.checkout.model

import app.extensions.getEmptyString
import app.extensions.isBetween
import app.extensions.toReadableTime
import app.extensions.toTime
import com.symelor.data.cart.remote.CheckoutStoreItem
import com.symelor.data.cart.remote.PaymentMode
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.remote.model.AppliedCoupon
import com.symelor.data.cart.remote.model.CartOffers
import com.symelor.data.downtime.RezorPayUiModel
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.data.offer.ui.OfferModel
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs
import org.joda.time.LocalTime
import java.io.Serializable

/**
 * As a data class, its equals and copy cover every primary property, including the mutable
 * storeNotes and isShowProducts. Worked values from the checkout constructor: 3 products plus 1
 * custom product give itemCount 4. A home delivery minimum of 200 against a product total of 150
 * gives deliveryAmountLeft 50, and a total of 230 gives -30. A total of 500 with an earn rule of 2
 * points per 100 gives pointEarned 10, and a rule amount of 0 yields 0 without dividing.
 * memberRedeemablePointInRupee uses Long division, so a clamped value of 150 becomes 2.
 * loyaltyBurnEnable also needs timeInSecs2 above 600.
 */
data class CheckoutSingleStoreUiModel(
    val storeId: String,
    val storeName: String,
    val storeType: String,
    val storeAddress: String,
    val totalProductPrice: Double,
    val totalPayableAmount: Double,
    val totalItems: Long,
    val itemCount: Int,
    val hasCustomProducts: Boolean,

    var storeNotes: String = getEmptyString(),
    var isShowProducts: Boolean = false,

    val items: List<ProductModel>,
    val customItems: List<ProductModel>,

    val isRedeemed: Boolean,
    val isCouponApplied: Boolean,
    val isValueOfferApplied: Boolean,
    val isSpendOfferApplied: Boolean,

    val isDeliveryChargeEnable: Boolean,
    val deliveryChargeAmount: Double,
    val thirdPartyDeliveryAmount: Double,
    val onlineDiscountText: String,
    val thirdPartyCODAmount: Double,
    val deliveryPenaltyAmount: Double,
    val distanceChargeAmount: Double,
    val isThirdPartyDeliveryChargeApplied: Boolean,

    val couponDiscountAmount: Double,
    val valueOfferDiscountAmount: Double,
    val totalSavingAmount: Double,
    val totalDiscountAmount: Double,

    val loyaltyBurnEnable: Boolean,
    val loyaltyEarnEnable: Boolean,
    val pointEarned: Long,
    val memberRedeemablePoints: Long,
    val memberRedeemablePointInRupee: Long,
    val paymentModes: PaymentMode,

    val isTimingGone: Boolean,
    val openTime: String,
    val closeTime: String,

    val specialOffers: List<OfferModel>,
    val offersList: List<OffersRemoteResponse> = emptyList(),
    val cartOffersList: List<CartOffers>? = emptyList(),
    val deliveryAmountLeft: Double,
    val homeDeliveryMinAmount: Double,
    val isStoreDelivering: Boolean,
    val minAmountNotMet: Boolean,
    val isPickOnlyAllowed: Boolean,
    val onHomeDelivery: Boolean,
    val deliveryMode: DeliveryMode,
    val downtimeRezorpayData: RezorPayUiModel,
    val medicalPrescriptionRequired : Boolean,
    val medicalPrescription : List<MedicalPrescriptionImgs>
) : Serializable, OfferConverter {

    // Builds the model from a checkout store response
    constructor(
        storeModel: CheckoutStoreItem,
        timeInSecs2: Long,
        thirdPartyCodAmount: Double,
        onlinePaymentDiscountText : String,
        deliveryMode: DeliveryMode,
        downtimeRezorpayData: RezorPayUiModel,
        medicalPrescriptionRequired: Boolean,
        medicalPrescription : List<MedicalPrescriptionImgs>
    ) : this(
        storeId = storeModel.store!!.storeCode ?: getEmptyString(),
        paymentModes = storeModel.resolvePaymentMode(),
        storeName = storeModel.store!!.displayName ?: getEmptyString(),
        storeAddress = storeModel.store!!.address ?: getEmptyString(),
        storeType = storeModel.store!!.storeType?.displayName ?: getEmptyString(),
        totalProductPrice = storeModel.bill!!.totalProductPrice,
        totalPayableAmount = storeModel.bill!!.payableAmount,
        totalItems = storeModel.bill!!.totalProducts,
        itemCount = storeModel.products.orEmpty().count() + storeModel.customProducts.orEmpty().count(),
        hasCustomProducts = storeModel.customProducts.orEmpty().isNotEmpty(),

        isPickOnlyAllowed = storeModel.store!!.pickupOnlyAllowed,
        items = storeModel.products.orEmpty().map { ProductModel(it) },
        customItems = storeModel.customProducts.orEmpty().map { ProductModel(it) },
        isRedeemed = (storeModel.pointsInCart?.point ?: 0L) != 0L,
        isCouponApplied = storeModel.bill!!.couponDiscount > 0,
        isValueOfferApplied = storeModel.valueOfferList.orEmpty().find { it.isApplied }
            ?.isApplied ?: false,
        isSpendOfferApplied = storeModel.applicableOffer.orEmpty()
            .filterIsInstance<ApplicableOffer>()
            .find { it.isApplied }?.isApplied ?: false,
        isDeliveryChargeEnable = deliveryMode  == DeliveryMode.HOME_DELIVERY,
        deliveryChargeAmount = storeModel.bill!!.deliveryAmount,
        thirdPartyDeliveryAmount = storeModel.bill!!.thirdPartyDeliveryAmount,
        deliveryPenaltyAmount = storeModel.bill!!.deliveryPenalty,
        distanceChargeAmount = storeModel.bill!!.distanceCharge,
        isThirdPartyDeliveryChargeApplied = storeModel.store!!.isDeliverySupportOpted && storeModel.bill!!.thirdPartyDeliveryAmount > 0,
        couponDiscountAmount = storeModel.bill!!.couponDiscount,
        valueOfferDiscountAmount = storeModel.bill!!.valueDiscount,
        totalSavingAmount = storeModel.bill!!.totalSavingAmount,
        totalDiscountAmount = storeModel.bill!!.totalDiscount,
        loyaltyEarnEnable = storeModel.store!!.pointEnable,
        loyaltyBurnEnable = storeModel.store!!.pointEnable && timeInSecs2 > 10 * 60,
        pointEarned = storeModel.store!!.earnRatio?.homeDeliveryRatio?.let { rule ->
            if (rule.amount == 0L) 0L else (storeModel.bill!!.totalAmount / rule.amount * rule.points).toLong()
        } ?: 0L,
        memberRedeemablePoints = OfferConverter.clampMinutes(
            timeInSecs2,
            storeModel.bill!!.totalAmount.toLong()
        ),
        memberRedeemablePointInRupee = (OfferConverter.clampMinutes(
            timeInSecs2,
            storeModel.bill!!.totalAmount.toLong()
        ) / 60),
        isTimingGone = storeModel.store!!.deliveryTiming?.let { timing ->
            if (timing.startTime.isNullOrEmpty() || timing.endTime.isNullOrEmpty()) false
            else LocalTime.now().isBetween(timing.startTime!!.toTime(), timing.endTime!!.toTime())
        } ?: false,
        openTime = storeModel.store!!.deliveryTiming?.startTime?.toReadableTime() ?: getEmptyString(),
        closeTime = storeModel.store!!.deliveryTiming?.endTime?.toReadableTime() ?: getEmptyString(),
        specialOffers = OfferConverter.toCheckoutItems(storeModel.valueOfferList.orEmpty() + storeModel.applicableOffer.orEmpty()),
        cartOffersList = emptyList(),
        offersList = emptyList(),
        deliveryAmountLeft = storeModel.store!!.homeDeliveryMinAmount - storeModel.bill!!.totalProductPrice,
        homeDeliveryMinAmount = storeModel.store!!.homeDeliveryMinAmount.toDouble(),
        isStoreDelivering = storeModel.store!!.isDelivering,
        minAmountNotMet = storeModel.bill!!.deliveryPenalty > 0,
        onHomeDelivery = storeModel.store!!.onHomeDelivery,
        thirdPartyCODAmount = thirdPartyCodAmount,
        onlineDiscountText = onlinePaymentDiscountText,
        deliveryMode = deliveryMode,
        downtimeRezorpayData = downtimeRezorpayData,
        medicalPrescriptionRequired = medicalPrescriptionRequired,
        medicalPrescription = medicalPrescription,
    )

    // Builds the model from a cart response
    constructor(
        storeModel: CartItemsDataWrapper,
        timeInSecs: Long,
        thirdPartyCodAmount: Double,
        onlinePaymentDiscountText : String,
        deliveryMode: DeliveryMode,
        downtimeRezorpayData: RezorPayUiModel,
        medicalPrescriptionRequired: Boolean,
        medicalPrescription : List<MedicalPrescriptionImgs>,
        offersList : List<OffersRemoteResponse>,

        ) : this(
        storeId = storeModel.cartData.store.id,
        paymentModes = storeModel.toCartSummary(storeModel.cartData.store.paymentModes),
        storeName = storeModel.cartData.store.name,
        storeAddress = storeModel.cartData.store.address,
        storeType = storeModel.cartData.store.type,
        totalProductPrice = storeModel.cartData.billBeforeDiscount,
        totalPayableAmount = storeModel.cartData.totalBill,
        totalItems = (storeModel.cartData.cartCustomProductsCount.toLong() + storeModel.cartData.cartProductsCount),
        itemCount = (storeModel.cartData.cartProductsCount + storeModel.cartData.cartCustomProductsCount),
        hasCustomProducts = storeModel.cartData.cartCustomProducts.isNotEmpty(),

        items = storeModel.cartData.cartProducts.map { ProductModel(it) },
        customItems = storeModel.cartData.cartCustomProducts.map { ProductModel(it) },
        isRedeemed = false,
        isCouponApplied = storeModel.cartData.appliedCoupon != null,
        isValueOfferApplied = storeModel.cartData.cartOffers?.any { it.offerType == "VALUE_OFFER" } == true,
        isSpendOfferApplied = storeModel.cartData.cartOffers?.any { it.offerType == "SPEND_OFFER" } == true,
        isDeliveryChargeEnable = deliveryMode  == DeliveryMode.HOME_DELIVERY,
        deliveryChargeAmount = if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.total ?: 0.0 else 0.0,
        thirdPartyDeliveryAmount = if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.deliveryAmount ?: 0.0 else 0.0,
        deliveryPenaltyAmount = if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.deliveryAmount ?: 0.0 else 0.0,
        distanceChargeAmount = if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.distanceFee ?: 0.0 else 0.0,
        isThirdPartyDeliveryChargeApplied = storeModel.cartData.store.isDeliverySupportOpted && if (storeModel.cartData.deliveryCharges != null) (storeModel.cartData.deliveryCharges?.thirdPartyDeliveryAmount ?: 0.0) > 0 else 0.0 > 0,
        couponDiscountAmount = (storeModel.cartData.appliedCoupon as AppliedCoupon?)?.campaign?.discountValue?.toDouble() ?: 0.0,
        valueOfferDiscountAmount = storeModel.cartData.cartOffers?.firstOrNull { it.offerType == "VALUE_OFFER" }?.discountValue?.toDouble() ?: 0.0,
        totalSavingAmount = storeModel.cartData.totalSaving,
        totalDiscountAmount = storeModel.cartData.totalDiscount,
        loyaltyEarnEnable = false,
        loyaltyBurnEnable = false,
        pointEarned = 0,
        memberRedeemablePoints = OfferConverter.clampMinutes(
            timeInSecs,
            storeModel.cartData.totalBill.toLong()
        ),
        memberRedeemablePointInRupee = (OfferConverter.clampMinutes(
            timeInSecs,
            storeModel.cartData.totalBill.toLong()
        ) / 60),
        isTimingGone = when {
            (storeModel.cartData.store.openingTime.isNotEmpty() && storeModel.cartData.store.closingTime.isNotEmpty()) -> {
                // When both strings are non-empty, the result comes from isBetween against the
                // device clock's current local time, read once at construction. Because the
                // property is a val, the value does not update while the model lives, so a screen
                // held open across the opening or closing moment keeps the old answer. If either
                // string is empty, the when falls through to false without parsing, so toTime
                // never receives an empty value here. The checkout constructor keeps the same
                // rule, using null-or-empty checks on the store's delivery timing.
                LocalTime.now().isBetween(storeModel.cartData.store.openingTime.toTime(), storeModel.cartData.store.closingTime.toTime())
            }
            else ->  false
        },
        openTime = when{
            // openingTime is a non-null String in this path, so only emptiness is checked before
            // formatting, and an empty value yields the empty string instead of a call to
            // toReadableTime. openTime is decided independently of closingTime. With an opening
            // time present and no closing time, the model gets openTime set, closeTime empty and
            // isTimingGone false.
            storeModel.cartData.store.openingTime.isNotEmpty() -> storeModel.cartData.store.openingTime.toReadableTime()
            else -> getEmptyString()
        },
        closeTime = when{
            // Mirrors openTime for the closing value. The checkout constructor reads hours from
            // the store's deliveryTiming through a null-safe chain, but this path takes the
            // store's own openingTime and closingTime fields, so the two constructors draw the
            // displayed hours from different sources.
            storeModel.cartData.store.closingTime.isNotEmpty() -> storeModel.cartData.store.closingTime.toReadableTime()
            else -> getEmptyString()
        },
        specialOffers = emptyList(),
        cartOffersList = storeModel.cartData.cartOffers ?: emptyList(),
        offersList = offersList,
        deliveryAmountLeft =  storeModel.cartData.deliveryAmountLeft,
        homeDeliveryMinAmount = 0.0,
        isStoreDelivering = storeModel.cartData.store.productTransferModes.homeDelivery,
        minAmountNotMet = (if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.deliveryAmount ?: 0.0 else 0.0) != 0.0,
        onHomeDelivery = storeModel.cartData.store.productTransferModes.homeDelivery,
        isPickOnlyAllowed = !storeModel.cartData.store.productTransferModes.homeDelivery,
        thirdPartyCODAmount = thirdPartyCodAmount,
        onlineDiscountText = onlinePaymentDiscountText,
        deliveryMode = deliveryMode,
        downtimeRezorpayData = downtimeRezorpayData,
        medicalPrescriptionRequired = medicalPrescriptionRequired,
        medicalPrescription = medicalPrescription,
    )

}
