package app.checkout.model

import app.extensions.getEmptyString
import app.extensions.isBetween
import app.extensions.toReadableTime
import app.extensions.toTime
import com.symelor.data.cart.remote.CheckoutStoreItem
import com.symelor.data.cart.remote.PaymentMode
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.remote.model.CartOffer
import com.symelor.data.downtime.RezorPayUiModel
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.data.offer.ui.OfferModel
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs
import org.joda.time.LocalTime
import java.io.Serializable

data class CheckoutSingleStoreUiModel(
    val id: String,
    val storeName: String,
    val storeType: String,
    val storeAddress: String,
    val totalProductPrice: Double,
    val totalPayableAmount: Double,
    val totalItems: Long,
    val itemCount: Int,
    val hasCustomProducts: Boolean,

    var storeNotes: String = getEmptyString(),
    var showProducts: Boolean = false,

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
    val cartOffersList: List<CartOffer>? = emptyList(),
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
        id = storeModel.store.id,
        paymentModes = storeModel.resolvePaymentMode(),
        storeName = storeModel.store.name,
        storeAddress = storeModel.store.address,
        storeType = storeModel.store.storeType?.displayName ?: getEmptyString(),
        totalProductPrice = storeModel.bill.totalProductPrice,
        totalPayableAmount = storeModel.bill.totalPayableAmount,
        totalItems = storeModel.bill.totalItems,
        itemCount = storeModel.products.count() + storeModel.customProducts.count(),
        hasCustomProducts = storeModel.customProducts.isNotEmpty(),

        isPickOnlyAllowed = storeModel.store.isPickOnlyAllowed,
        items = storeModel.products.map(::ProductModel),
        customItems = storeModel.customProducts.map(::ProductModel),
        isRedeemed = storeModel.pointRedeemed.points != 0L,
        isCouponApplied = storeModel.bill.couponDiscount > 0,
        isValueOfferApplied = storeModel.valueOffersApplicable.find { it.isApplied }
            ?.isApplied ?: false,
        isSpendOfferApplied = storeModel.offersApplicable
            .filterIsInstance<ApplicableOffer>()
            .find { it.isApplied }?.isApplied ?: false,
        isDeliveryChargeEnable = deliveryMode  == DeliveryMode.HOME_DELIVERY,
        deliveryChargeAmount = storeModel.bill.deliveryCharge,
        thirdPartyDeliveryAmount = storeModel.bill.thirdPartyDeliveryCharge,
        deliveryPenaltyAmount = storeModel.bill.deliveryPenalty,
        distanceChargeAmount = storeModel.bill.distanceCharge,
        isThirdPartyDeliveryChargeApplied = storeModel.store.isThirdPartyDeliveryEnabled && storeModel.bill.thirdPartyDeliveryCharge > 0,
        couponDiscountAmount = storeModel.bill.couponDiscount,
        valueOfferDiscountAmount = storeModel.bill.valueOfferDiscount,
        totalSavingAmount = storeModel.bill.totalSaving,
        totalDiscountAmount = storeModel.bill.totalDiscount,
        loyaltyEarnEnable = storeModel.store.isLoyaltyEnabled,
        loyaltyBurnEnable = storeModel.store.isLoyaltyEnabled && timeInSecs2 > 10 * 60,
        pointEarned = (storeModel.bill.loyaltyAmount / storeModel.store.loyaltyConfig.earnRule.amount * storeModel.store.loyaltyConfig.earnRule.points).toLong(),
        memberRedeemablePoints = calculateRedeemablePoints(
            timeInSecs2,
            storeModel.bill.loyaltyAmount.toLong()
        ),
        memberRedeemablePointInRupee = (calculateRedeemablePoints(
            timeInSecs2,
            storeModel.bill.loyaltyAmount.toLong()
        ) / 60),
        isTimingGone = isBetween(
            currentTime = LocalTime.now(),
            startTime = toTime(storeModel.store.timing.openTime),
            endTime = toTime(storeModel.store.timing.closeTime)
        ),
        openTime = toReadableTime(storeModel.store.timing.openTime),
        closeTime = toReadableTime(storeModel.store.timing.closeTime),
        specialOffers = (storeModel.valueOffersApplicable zip storeModel.offersApplicable).mapToOfferList(),
        cartOffersList = emptyList(),
        offersList = emptyList(),
        deliveryAmountLeft = storeModel.store.homeDeliveryMinAmount - storeModel.bill.totalProductPrice,
        homeDeliveryMinAmount = storeModel.store.homeDeliveryMinAmount.toDouble(),
        isStoreDelivering = storeModel.store.isDelivering,
        minAmountNotMet = storeModel.bill.deliveryPenalty > 0,
        onHomeDelivery = storeModel.store.isHomeDeliveryEnabled,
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
        id = storeModel.cartData.store.id.toString(),
        paymentModes = storeModel.toCartSummary(storeModel.cartData.store.paymentModes),
        storeName = storeModel.cartData.store.name,
        storeAddress = storeModel.cartData.store.address,
        storeType = storeModel.cartData.store.storeType,
        totalProductPrice = storeModel.cartData.totalPrice,
        totalPayableAmount = storeModel.cartData.finalPrice,
        totalItems = (storeModel.cartData.customProductCount.toLong() + storeModel.cartData.productCount),
        itemCount = (storeModel.cartData.productCount + storeModel.cartData.customProductCount),
        hasCustomProducts = storeModel.cartData.customProducts.isNotEmpty(),

        items = storeModel.cartData.products.map(::ProductModel),
        customItems = storeModel.cartData.customProducts.map(::ProductModel),
        isRedeemed = false,
        isCouponApplied = if(storeModel.cartData.couponKey!= null) storeModel.cartData.couponKey?.isInvalid == false else false,
        isValueOfferApplied = storeModel.cartData.cartOffers?.any { it.offerType == "VALUE_OFFER" } == true,
        isSpendOfferApplied = storeModel.cartData.cartOffers?.any { it.offerType == "SPEND_OFFER" } == true,
        isDeliveryChargeEnable = deliveryMode  == DeliveryMode.HOME_DELIVERY,
        deliveryChargeAmount = if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.total ?: 0.0 else 0.0,
        thirdPartyDeliveryAmount = if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.deliveryAmount ?: 0.0 else 0.0,
        deliveryPenaltyAmount = if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.deliveryAmount ?: 0.0 else 0.0,
        distanceChargeAmount = if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.distanceFee ?: 0.0 else 0.0,
        isThirdPartyDeliveryChargeApplied = storeModel.cartData.store.isThirdPartyDeliveryEnabled && if (storeModel.cartData.deliveryCharges != null) (storeModel.cartData.deliveryCharges?.thirdPartyDeliveryAmount ?: 0.0) > 0 else 0.0 > 0,
        couponDiscountAmount = if (storeModel.cartData.couponKey!= null) storeModel.cartData.couponKey?.discount?.amount ?: 0.0 else 0.0,
        valueOfferDiscountAmount = storeModel.cartData.cartOffers?.firstOrNull { it.offerType == "VALUE_OFFER" }?.discountValue ?: 0.0,
        totalSavingAmount = storeModel.cartData.totalSavings,
        totalDiscountAmount = storeModel.cartData.totalDiscount,
        loyaltyEarnEnable = false,
        loyaltyBurnEnable = false,
        pointEarned = 0,
        memberRedeemablePoints = calculateRedeemablePoints(
            timeInSecs,
            storeModel.cartData.finalPrice.toLong()
        ),
        memberRedeemablePointInRupee = (calculateRedeemablePoints(
            timeInSecs,
            storeModel.cartData.finalPrice.toLong()
        ) / 60),
        isTimingGone = when {
            (storeModel.cartData.store.openTime.isNotEmpty() && storeModel.cartData.store.closeTime.isNotEmpty()) -> {
                // isBetween is only called when both times are non-empty; if either is missing the
                // flag is false. LocalTime.now() is read once, in the device's default time zone,
                // when the model is built. The flag does not change later, so a model kept across
                // the open or close time keeps its old value.
                isBetween(
                    currentTime = LocalTime.now(),
                    startTime = toTime(storeModel.cartData.store.openTime),
                    endTime = toTime(storeModel.cartData.store.closeTime)
                )
            }
            else ->  false
        },
        openTime = when{
            // An empty open time is passed on as an empty string rather than being formatted.
            storeModel.cartData.store.openTime.isNotEmpty() -> toReadableTime(storeModel.cartData.store.openTime)
            else -> getEmptyString()
        },
        closeTime = when{
            // An empty close time is passed on as an empty string, the same as for the open time.
            storeModel.cartData.store.closeTime.isNotEmpty() -> toReadableTime(storeModel.cartData.store.closeTime)
            else -> getEmptyString()
        },
        specialOffers = emptyList(),
        cartOffersList = storeModel.cartData.cartOffers ?: emptyList(),
        offersList = offersList,
        deliveryAmountLeft =  storeModel.cartData.deliveryAmountLeft,
        homeDeliveryMinAmount = 0.0,
        isStoreDelivering = storeModel.cartData.store.homeDelivery.isEnabled,
        minAmountNotMet = (if (storeModel.cartData.deliveryCharges != null) storeModel.cartData.deliveryCharges?.deliveryAmount ?: 0.0 else 0.0) != 0.0,
        onHomeDelivery = storeModel.cartData.store.homeDelivery.isEnabled,
        isPickOnlyAllowed = !storeModel.cartData.store.homeDelivery.isEnabled,
        thirdPartyCODAmount = thirdPartyCodAmount,
        onlineDiscountText = onlinePaymentDiscountText,
        deliveryMode = deliveryMode,
        downtimeRezorpayData = downtimeRezorpayData,
        medicalPrescriptionRequired = medicalPrescriptionRequired,
        medicalPrescription = medicalPrescription,
    )

}
