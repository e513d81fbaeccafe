/*
 * Shows one offer or coupon in a bottom sheet, built from seven strings passed as fragment
 * arguments. newInstance stores the strings under fixed keys, and the lazy properties read each
 * one back the first time it is used. onCreateView must run before onViewCreated, because it sets
 * the binding that every later step writes to. onViewCreated fills the views, and offerType
 * decides which texts, badge, image, background, amount and copy button appear.
 */
package com.symelor.sharedui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.symelor.sharedui.R
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.Analytics
import unnamed.BundleUtils
import unnamed.ImageLoader
import unnamed.ResourceCompat
import unnamed.SpendOfferAndCouponViewBinding
import unnamed.StoreDefaults
import unnamed.ToastUtils

class SpendOfferAndCouponViewBottomSheet : BaseBottomDialogFragment() {

  /**
   * Each argument-backed property is read on first access, which happens in onViewCreated. It
   * throws if the arguments are absent or the key is missing, so the sheet must be created through
   * newInstance. An empty string is accepted as it is.
   */
  private val offerImage: String by lazy {
    arguments?.getString(SpendOfferViewBottomSheet.SPEND_OFFER_IMAGE) ?:
    throw RuntimeException("newInstance not invoked")
  }

  private val offerTitle: String by lazy {
    arguments?.getString(SpendOfferViewBottomSheet.SPEND_OFFER_TITLE) ?:
    throw RuntimeException("newInstance not invoked")
  }

  private val offerType: String by lazy {
    arguments?.getString(OFFER_TYPE) ?:
    throw RuntimeException("newInstance not invoked")
  }

  private val offerDiscount: String by lazy {
    arguments?.getString(OFFER_DISCOUNT) ?:
    throw RuntimeException("newInstance not invoked")
  }

  private val offerExpires: String by lazy {
    arguments?.getString(OFFER_EXPIRES) ?:
    throw RuntimeException("newInstance not invoked")
  }

  private val description: String by lazy {
    arguments?.getString(DESCRIPTION) ?:
    throw RuntimeException("newInstance not invoked")
  }

  private val couponCode: String by lazy {
    arguments?.getString(COUPON_CODE) ?:
    throw RuntimeException("newInstance not invoked")
  }

  override val screenName: String = SpendOfferAndCouponViewBottomSheet::class.java.simpleName

  /**
   * This is assigned in onCreateView, and reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: SpendOfferAndCouponViewBinding
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The view returned by super is discarded, and the binding root is what the sheet displays.
    super.onCreateView(inflater, container, savedInstanceState)
    binding = SpendOfferAndCouponViewBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.title.text = offerTitle
    // For "COUPON", offerDiscount and description are formatted into the flat-discount template.
    // Every other type gets the fixed no-minimum text.
    binding.description.text = if(offerType == "COUPON") {
      getString(R.string.flat_discount_above_text, offerDiscount, description)
    } else {
      getString(R.string.no_minimum_purchase_needed)
    }
    binding.expiry.text = if(offerType == "COUPON") {
      getString(R.string.offer_originalexpire_date, offerExpires)
    } else {
      getString(R.string.you_can_expire_date, offerExpires)
    }

    binding.closeButton.setOnClickListener { dismiss() }

    // The badge and the remote image are applied only to "SPEND_OFFER". Other types keep whatever
    // the layout gives the image view and receive the sky-blue background below.
    binding.ivfreeBadge.isVisible = offerType == "SPEND_OFFER"
    if(offerType == "SPEND_OFFER") {
      ImageLoader.loadImage(binding.ivOfferImage, offerImage)
    }
    binding.ivOfferImage.background = when(offerType){
      "SPEND_OFFER" -> ResourceCompat.getDrawable(binding.root.context, R.drawable.white_rounded_corner_6dp)
      else -> ResourceCompat.getDrawable(binding.root.context, R.drawable.sky_blue_rounded_corner_6dp)
    }
    binding.tvOfferAmount.text = offerDiscount
    // For example, "VALUE_OFFER" and "COUPON" show the amount, while "SPEND_OFFER" hides it even
    // though its text was set.
    binding.tvOfferAmount.isVisible = offerType == "VALUE_OFFER" || offerType == "COUPON"

    // Only coupons get a copy action.
    binding.btnCopy.isVisible = offerType == "COUPON"
    binding.btnCopy.setOnClickListener {
      // Copies the coupon code with a fixed "Copied" label, then logs a copy event tagged with the
      // shop-front coupon section.
      ToastUtils.copyToClipboard(requireContext(), couponCode ?: StoreDefaults.defaultString(), "Copied")
      Analytics.getInstance().logEvent("Coupon_Code_Copied" , mapOf(
        "Page" to "Shop_Front",
        "Section" to "Coupons",
        "Page Section" to "Coupons"
      ))
    }


  }

  /**
   * The image and title keys come from SpendOfferViewBottomSheet's companion, so the writer here
   * and the readers above must keep using those same constants.
   */
  companion object Factory {

    private const val OFFER_DISCOUNT = "offer-discount"
    private const val OFFER_EXPIRES = "offer-expires"
    private const val OFFER_TYPE = "offer-type"
    private const val DESCRIPTION = "description"
    private const val COUPON_CODE = "coupon-code"

    fun newInstance(
      offerImage : String,
      offerName: String,
      offerType: String,
      offerDiscount: String,
      offerExpires : String,
      description: String,
      couponCode : String
    ) : SpendOfferAndCouponViewBottomSheet {
      // Every value is stored under the key its matching lazy property reads, and a key mismatch
      // would only surface as an exception when the sheet is shown.
      val args = BundleUtils.bundleOf(
        SpendOfferViewBottomSheet.SPEND_OFFER_IMAGE to offerImage,
        SpendOfferViewBottomSheet.SPEND_OFFER_TITLE to offerName,
        OFFER_TYPE to offerType,
        OFFER_DISCOUNT to offerDiscount,
        OFFER_EXPIRES to offerExpires,
        DESCRIPTION to description,
        COUPON_CODE to couponCode
      )
      return SpendOfferAndCouponViewBottomSheet().apply {
        arguments = args
      }
    }
  }

}
