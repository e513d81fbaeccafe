/*
 * Builds the state of the checkout screen: bill amount, coupon state, scratch card and
 * app-exclusive offers, per-store checkout models, referral flags, delivery mode, minimum-order
 * figures, the farthest store and prescription counts. Two secondary constructors map different
 * cart responses into the same primary fields. One takes a wrapper with a list of store items,
 * possibly several stores. The other takes cart data for a single store. Both compute their
 * arguments through the companion helpers. After construction, couponData is the one field changed
 * through methods, and the model is Serializable so it can be passed around whole.
 */
package app.checkout.model

import app.extensions.getEmptyString as emptyString
import app.network.Result
import app.scratchcard.model2.ScratchCardListUiModel
import com.symelor.data.cart.remote.CheckoutStoreItem
import com.symelor.data.cart.remote.Coupon
import com.symelor.data.cart.remote.CouponInCart
import com.symelor.data.cart.remote.StoreItemsWrapper
import com.symelor.data.cart.remote.model.AppliedCoupon
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.downtime.RezorPayUiModel
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.data.offer2.AppExclusiveNetworkModel
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs
import com.symelor.data.repository.model.Member
import io.reactivex.Single
import java.io.Serializable

/**
 * Holds billing details and information required for calculating bill amount
 */
data class CheckoutUiModel internal constructor(
        /**
         * Total amount of the bill.
         */
        val billAmount: Double,
        /**
         * Count of stores which has been added into the cart.
         */
        val storeCount: Int,
        /**
         * Added coupon for the cart.
         * Result is a wrapper class which holds success/failure/progress of the operation as well as the coupon.
         */
        var couponData: Result<Coupon> = Result.progress(false),
        /**
         * Address of the shopper.
         */
        var address: AddressModel,
        /**
         * True if a scratch card has been applied.
         */
        val scratchCardApplied: Boolean,
        /**
         * Scratch card object if [scratchCardApplied] is true.
         */
        val scratchCard: ScratchCardListUiModel?,
        var appExclusiveApplied: Boolean,
        /**
         * App exclusive offer details
         */
        var appExclusiveOffer: AppExclusiveNetworkModel?,
        /**
         * Stores which are added into the cart
         */
        var checkoutStores: List<OfferConverter>,
        /**
         * Visibility of referral dialog
         */
        var showReferralDialog: Boolean,
        /**
         * Is referral card available
         */
        val referralCardAvailable: Boolean,
        var isMemberDataAvailable: Boolean,

        /**
         * Is pickup only allowed.
         */
        val pickupOnlyAllowed: Boolean,
        /**
         * Remaining amount to reach the minimum order value for home delivery.
         */
        val movRemaining: Double,
        /**
         * Minimum order value required by the shop.
         */
        val movTotal: Double,
        /**
         * Mode of delivery selected by the shopper
         */
        val deliveryMode: DeliveryMode,
        /**
         * Name of the store which is farthest from the shopper for delivery.
         */
        val maxDistanceStoreName: String,

        /**
         * Meter value of the longest distance between the shopper and the store
         */
        val maxStoreDistance: Double,

        /**
         * Distance between shopper & store as String (in meters)
         */
        val maxStoreDistanceInMeters: String,

        /**
         * Promotional text of online payment discount.
         */
        val onlinePaymentDiscountLong: String,
        /**
         * Is member a dummy user.
         */
        val isDummyMember: Boolean,
        /**
         * Shoppers referral code.
         */
        val referCode: String,
        /**
         * Alert to be shown to the shopper on this page.
         */
        val distanceAlert: String,

        val deliveryPref: String = emptyString(),

        val medicalPrescriptionRequired: Boolean = false,

        /**
         * Number of medical prescriptions, 0 when no prescription is required.
         */
        val medicalPrescriptionCount: Int

): Serializable {

    /**
     * Replaces couponData in place on this instance, so any holder of the same object sees the
     * change. Because couponData is a constructor property of a data class, this also changes
     * equals and hashCode. progress(true) is distinct from the progress(false) that
     * couponFromStores returns when no coupon is applied.
     */
    fun markCouponApplied() {
        couponData = Result.progress(true)
    }

    /**
     * Only couponData changes. The bill amount, stores and every other field keep the values
     * computed at construction.
     */
    fun setCouponFailure(ex: Throwable) {
        couponData = Result.failure(ex)
    }

    /**
     * Wraps a val set at construction, so every subscription emits the same value.
     */
    val referralCardAvailableSingle: Single<Boolean>
        get() = Single.just(referralCardAvailable)

    /**
     * These helpers run inside the secondary constructors' argument lists, before the instance
     * exists. They therefore work only on their parameters and cannot read instance fields.
     */
    companion object {

        fun couponFromStores(dataSet: List<CouponInCart>): Result<Coupon> {
            // An empty list, or a list with no applied entry, yields progress(false), the same
            // value as the primary constructor's default.
            return if (dataSet.none { it.isCouponApplied }) {
                Result.progress(false)
            } else {
                // Takes the first applied entry with a non-null coupon, in list order. For
                // example, [A not applied, B applied with null coupon, C applied with coupon X]
                // gives success(X). If every applied entry has a null coupon, first() throws
                // NoSuchElementException.
                dataSet.filter { it.isCouponApplied }.map { it.coupon }.filterNotNull().first().let {
                    Result.success(it)
                }
            }
        }

        fun couponFromStore(dataSet: AppliedCoupon): Result<Coupon> {
            return if (dataSet.isScratchCard && !dataSet.isScratchCard) {
                Result.progress(false)
            } else {
                // Copies the applied coupon into a Coupon: code, campaign discount type, discount
                // value converted to Double, id as a string, campaign name, type and description.
                // The final argument is an empty list.
                dataSet.let {
                    Result.success(
                            Coupon(
                                    it.code,
                                    it.campaign.discountType,
                                    it.campaign.discountValue.toDouble(),
                                    it.id.toString(),
                                    it.campaign.name,
                                    it.campaign.campaignType,
                                    it.campaign.description,
                                    listOf()
                            )
                    )
                }
            }
        }



        // Produces one CheckoutSingleStoreUiModel per store item, in input order. All items share
        // the same charges, discount text, delivery mode, downtime data, navigation flag and
        // prescription list. An empty input gives an empty list.
        fun buildCheckoutStores(
                storeItems: List<CheckoutStoreItem>,
                packingCharge: Long,
                codDeliveryCharge: Double,
                onlinePaymentDiscountText: String,
                deliveryMode: DeliveryMode,
                downtimeRezorpayData: RezorPayUiModel,
                userNavigationLogic: Boolean,
                medicalPrescription: List<MedicalPrescriptionImgs>): List<OfferConverter> {
            return storeItems.map {
                CheckoutSingleStoreUiModel(
                        it,
                        packingCharge,
                        codDeliveryCharge,
                        onlinePaymentDiscountText,
                        deliveryMode, downtimeRezorpayData,userNavigationLogic,medicalPrescription = medicalPrescription)
            }
        }

        // Always returns a one-element list, because the cart data describes a single store. The
        // offers list is passed to the store model only on this path.
        fun buildCheckoutStoresFromOffers(
                storeItems: CartItemsDataWrapper,
                packingCharge: Long,
                codDeliveryCharge: Double,
                onlinePaymentDiscountText: String,
                deliveryMode: DeliveryMode,
                downtimeRezorpayData: RezorPayUiModel,
                userNavigationLogic: Boolean,
                medicalPrescription: List<MedicalPrescriptionImgs>,
                offersList: List<OffersRemoteResponse>): List<OfferConverter> {
            return listOf(
                    CheckoutSingleStoreUiModel(
                            storeItems,
                            packingCharge,
                            codDeliveryCharge,
                            onlinePaymentDiscountText,
                            deliveryMode,
                            downtimeRezorpayData,
                            userNavigationLogic,
                            medicalPrescription,
                            offersList)
            )
        }


        fun resolveDeliveryMode(storeSupportsPickup: Boolean,
                                serviceableByStore: Boolean,
                                isDummyMember: Boolean,
                                checkoutPreference: String) : DeliveryMode {
            // Branches are tried top to bottom and the first match wins. Preference strings are
            // compared exactly, so different case or spacing falls through to NONE.
            return when {
                // Home delivery needs all three conditions. For example, "HOME DELIVERY" for a
                // dummy member, or for a store that cannot serve the address, ends as NONE.
                checkoutPreference == "HOME DELIVERY" && serviceableByStore && !isDummyMember -> DeliveryMode.HOME_DELIVERY
                // An explicit "NOT DEFINED" gives NONE, the same result as the else branch.
                checkoutPreference == "NOT DEFINED" -> DeliveryMode.NONE
                checkoutPreference == "STORE PICKUP" && !storeSupportsPickup -> DeliveryMode.SHOP_PICK_UP
                else -> DeliveryMode.NONE
            }

        }

    }

    /**
     * Builds the model from the store items of the cart.
     */
    constructor(storeWrapper: StoreItemsWrapper,
                packingCharge: Long,
                member: Member,
                address: AddressModel,
                isAdCampaignUser: Boolean,
                serviceableByStore: Boolean,
                deliveryMode: DeliveryMode,
                isDummyMember: Boolean,
                downtimeRezorpayData: RezorPayUiModel) : this(
            billAmount = storeWrapper.cart!!.billAmount,
            storeCount = storeWrapper.storeItems.orEmpty().size,
            couponData = storeWrapper.storeItems.orEmpty().mapNotNull { it.couponInCart }.run {
                // Collects coupons only from stores that carry a couponInCart, skipping nulls,
                // then picks the applied one.
                couponFromStores(this)
            },
            address = address,
            scratchCardApplied = storeWrapper.cart!!.scratchCardApplied,
            scratchCard = storeWrapper.cart!!.scratchCard?.let {
                // The scratch card is converted only when the cart holds one. A null card stays
                // null whatever scratchCardApplied says.
                ScratchCardListUiModel(it)
            },
            appExclusiveApplied = storeWrapper.cart!!.appExclusiveApplied,
            appExclusiveOffer = storeWrapper.cart!!.appExclusiveOffer,
            checkoutStores = buildCheckoutStores(
                    storeWrapper.storeItems.orEmpty(),
                    packingCharge,
                    storeWrapper.cart!!.codDeliveryCharge,
                    storeWrapper.onlinePaymentDiscountShort.orEmpty(),
                    deliveryMode,
                    downtimeRezorpayData,
                    storeWrapper.medicalPrescriptionRequired,
                    storeWrapper.medicalPrescription.orEmpty()
            ),
            showReferralDialog = serviceableByStore,
            referralCardAvailable = isAdCampaignUser && !member.isDummy,
            isMemberDataAvailable = member.firstName.isNotBlank() || member.isDummy,
            pickupOnlyAllowed = storeWrapper
                    .storeItems.orEmpty()
                    .map {
                        // A null store throws here through !!. The result is true if at least one
                        // store is pickup-only, and false for an empty list. The fields below also
                        // dereference store and bill with !!. movRemaining and movTotal come from
                        // the first store with a positive remaining minimum: remaining values [0,
                        // 50, 30] give 50 and that store's homeDeliveryMov. The three distance
                        // fields come from the store with the largest distanceInMeters: stores at
                        // 500 and 1200 give the 1200 store's name, 1200.0 and its distance string.
                        // With no stores they give "", 0.0 and "".
                        it.store!!.pickupOnlyAllowed
                    }.any { it },
            movRemaining = storeWrapper.storeItems.orEmpty().firstOrNull { it.bill!!.homeDeliveryRemainingMov > 0 }?.bill?.homeDeliveryRemainingMov ?: 0.0,
            movTotal = storeWrapper.storeItems.orEmpty().firstOrNull { it.bill!!.homeDeliveryRemainingMov > 0 }?.bill?.homeDeliveryMov ?: 0.0,
            deliveryMode = deliveryMode,
            maxDistanceStoreName = storeWrapper.storeItems.orEmpty().maxByOrNull { it.store!!.distanceInMeters }?.store?.displayName
                    ?: "",
            maxStoreDistance = storeWrapper.storeItems.orEmpty().maxByOrNull { it.store!!.distanceInMeters }?.store?.distanceInMeters
                    ?: 0.0,
            maxStoreDistanceInMeters = storeWrapper.storeItems.orEmpty().maxByOrNull { it.store!!.distanceInMeters }?.store?.distance
                    ?: "",
            onlinePaymentDiscountLong = storeWrapper.onlinePaymentDiscountLong.orEmpty(),
            isDummyMember = isDummyMember,
            referCode = member.referralCode,
            distanceAlert = storeWrapper.distanceAlert ?: emptyString(),
            medicalPrescriptionRequired = storeWrapper.medicalPrescriptionRequired,
            medicalPrescriptionCount = if(storeWrapper.medicalPrescriptionRequired){
                // The count is the prescription list size only when a prescription is required.
                // Otherwise it is 0, even if images are present.
                storeWrapper.medicalPrescription.orEmpty().size
            }else 0
    )

    /**
     * Builds the model from the cart data.
     */
    constructor(storeWrapper: CartItemsDataWrapper,
                packingCharge: Long,
                member: Member,
                address: AddressModel,
                isAdCampaignUser: Boolean,
                serviceableByStore: Boolean,
                deliveryMode: DeliveryMode,
                isDummyMember: Boolean,
                downtimeRezorpayData: RezorPayUiModel,
                offersList: List<OffersRemoteResponse>) : this(
            billAmount = storeWrapper.cartData.totalBill,
            storeCount = 1,
            couponData = if (storeWrapper.cartData.appliedCoupon == null) couponFromStores(emptyList()) else couponFromStore(storeWrapper.cartData.appliedCoupon),
            address = address,
            scratchCardApplied = if (storeWrapper.cartData.appliedCoupon != null) storeWrapper.cartData.appliedCoupon.isScratchCard else false,
            scratchCard = if (storeWrapper.cartData.appliedCoupon != null && storeWrapper.cartData.appliedCoupon.isScratchCard)
                ScratchCardListUiModel(storeWrapper.cartData.appliedCoupon)
            else null,
            appExclusiveApplied = false,
            appExclusiveOffer = null,
            checkoutStores = buildCheckoutStoresFromOffers(
                    storeItems = storeWrapper,
                    packingCharge = packingCharge,
                    codDeliveryCharge = storeWrapper.cartData.deliveryCharges?.codDeliveryCharge?:0.0,
                    onlinePaymentDiscountText = emptyString(),
                    deliveryMode = deliveryMode,
                    downtimeRezorpayData = downtimeRezorpayData,
                    userNavigationLogic = storeWrapper.cartData.medicalPrescriptionRequired,
                    offersList = offersList,
                    medicalPrescription = if(storeWrapper.cartData.medicalPrescriptionRequired)
                        storeWrapper.cartData.medicalPrescription.toList()
                    else
                        emptyList()
            ),
            showReferralDialog = serviceableByStore,
            referralCardAvailable = isAdCampaignUser && !member.isDummy,
            isMemberDataAvailable = member.firstName.isNotBlank() || member.isDummy,
            pickupOnlyAllowed = !(storeWrapper.cartData.store.productTransferModes.homeDelivery),
            movRemaining = storeWrapper.cartData.homeDeliveryRemainingMOV,
            movTotal = storeWrapper.cartData.homeDeliveryRemainingMOV,
            deliveryMode = deliveryMode,
            maxDistanceStoreName = emptyString(),
            maxStoreDistance = 0.0,
            maxStoreDistanceInMeters = emptyString(),
            onlinePaymentDiscountLong = emptyString(),
            isDummyMember = isDummyMember,
            referCode = member.referralCode,
            distanceAlert = storeWrapper.cartData.distanceAlert ?: emptyString(),
            deliveryPref = storeWrapper.cartData.deliveryPreference,
            medicalPrescriptionRequired = storeWrapper.cartData.medicalPrescriptionRequired,
            medicalPrescriptionCount = if(storeWrapper.cartData.medicalPrescriptionRequired){
                // The same medicalPrescriptionRequired condition also decides whether the
                // prescription list is passed to buildCheckoutStoresFromOffers. The count
                // therefore matches the size of the list handed to the store model: the full size
                // when required, 0 and an empty list when not.
                storeWrapper.cartData.medicalPrescription.size
            }else 0
    )
}
