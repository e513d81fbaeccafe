/*
 * Shows one coupon's title, description and code in a bottom sheet and lets the user copy the
 * code. newInstance packs the coupon fields plus the store id and name into the fragment
 * arguments, and lazy properties read them back on first use. onCreateView inflates the binding,
 * which onViewCreated then fills. Tapping the button sends one event through three analytics
 * calls, copies the code with a toast and dismisses the sheet.
 */
package com.symelor.stores.details.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import analytics.AnalyticsHolder
import app.resource.StringResources
import app.ui.base.BottomSheetFragment
import e.h.m.m.e.coupon.CouponOfferListUiModel
import app.ui.binding2.CouponOfferBinding2 as CouponOfferBinding
import app.ui.util.gone
import com.symelor.core.utils.copyToClipboard

internal class CouponViewBottomSheet : BottomSheetFragment() {

    /**
     * Each argument property reads its key only on first access and throws if the key is missing
     * or null, so a sheet not built through newInstance fails only when the value is first read;
     * keys must match those written in newInstance.
     */
    private val couponTitle by lazy { arguments?.getString("coupon-title") ?: throw RuntimeException("newInstance not invoked") }

    private val couponCode by lazy { arguments?.getString("coupon-code") ?: throw RuntimeException("newInstance not invoked") }

    private val couponDescription by lazy { arguments?.getString("coupon-description") ?: throw RuntimeException("newInstance not invoked") }

    private val storeId by lazy { arguments?.getString("store-id") ?: throw RuntimeException("newInstance not invoked") }

    private val storeName by lazy { arguments?.getString("store-name") ?: throw RuntimeException("newInstance not invoked") }

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: CouponOfferBinding

    override val screenName = "CouponViewBottomSheet"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CouponOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coupon layout's error and expiry rows are not used here, so both are hidden.
        binding.tvErrorText.gone()
        binding.tvExpiryText.gone()
        binding.tvOfferDetail.text = couponDescription
        binding.tvOfferTitle.text = couponTitle
        binding.tvCouponCode.text = couponCode
        // The apply button is relabelled to act as a copy button.
        binding.btnApplyCoupon.setText(StringResources.copy_text)
        binding.btnApplyCoupon.setOnClickListener {
            AnalyticsHolder.instance.apply {
                // One property map is shared by all three analytics calls below, so every sink
                // gets the same store and offer fields.
                val eventProperties = mapOf(
                    "Store_id" to storeId,
                    "Store_Name" to storeName,
                    "Offer_Name" to couponTitle
                )
                logEvent("RetailerPage_CouponCodeCopied", eventProperties)
                trackEvent("RetailerPage_CouponCodeCopied", eventProperties)
                logCleverTapEvent("RetailerPage_CouponCodeCopied", eventProperties)
            }
            // The copy runs after logging, and the sheet closes only after the code is on the
            // clipboard.
            copyToClipboard(requiredContext, contentText = couponCode, showToast = true)
            dismiss()
        }
    }

    companion object {

        /**
         * The offer name is stored as the title. bundleOf keeps a null value as null, so a null
         * model field makes the matching lazy read throw when the view is set up.
         */
        fun newInstance(couponModel: CouponOfferListUiModel, storeId: String, storeName: String): CouponViewBottomSheet {
            val args = bundleOf(
                "coupon-title" to couponModel.offerName,
                "coupon-code" to couponModel.couponCode,
                "store-name" to storeName,
                "store-id" to storeId,
                "coupon-description" to couponModel.description
            )

            return CouponViewBottomSheet().apply { arguments = args }
        }
    }
}
