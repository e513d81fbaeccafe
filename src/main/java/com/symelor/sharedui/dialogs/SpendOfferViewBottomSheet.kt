/*
 * Shows a spend or value offer in a bottom sheet, without coupon data. Five strings stored as
 * fragment arguments are read back through lazy properties, which throw if a value is missing.
 * onCreateView sets the binding, and onViewCreated then fills the views from it. The description
 * is always the fixed no-minimum text, while offerType decides the badge, image loading,
 * background and amount visibility. Its companion also owns the image and title keys used by the
 * coupon sheet.
 */
package com.symelor.sharedui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.symelor.sharedui.R
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.BundleUtils
import unnamed.ImageLoader
import unnamed.ResourceCompat
import unnamed.SpendOfferBinding

class SpendOfferViewBottomSheet : BaseBottomDialogFragment() {

  /**
   * Read lazily on first use in onViewCreated. A missing argument throws, so instances need their
   * arguments set before the view is built.
   */
  private val offerImage: String by lazy {
    arguments?.getString(SPEND_OFFER_IMAGE) ?:
    throw RuntimeException("newInstance not invoked")
  }

  private val offerTitle: String by lazy {
    arguments?.getString(SPEND_OFFER_TITLE) ?:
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

  override val screenName: String = SpendOfferViewBottomSheet::class.java.simpleName

  /**
   * This is assigned in onCreateView before onViewCreated reads it.
   */
  lateinit var binding: SpendOfferBinding
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = SpendOfferBinding.inflate(inflater, container, false)
    return binding.root
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.title.text = SpendOfferViewBottomSheet@offerTitle
    // The type plays no part here, and every offer shows the same text.
    binding.description.setText(R.string.no_minimum_purchase_needed)
    binding.expiry.text = getString(R.string.you_can_expire_date, offerExpires)

    binding.closeButton.setOnClickListener { dismiss() }
    // For example, "SPEND_OFFER" shows the badge and loads offerImage, while "VALUE_OFFER" hides
    // the badge and skips loading.
    binding.ivfreeBadge.isVisible = offerType == "SPEND_OFFER"
    if(offerType == "SPEND_OFFER") {
      ImageLoader.loadImage(binding.ivOfferImage, SpendOfferViewBottomSheet@offerImage)
    }
    // Only "SPEND_OFFER" gets the white background, and any other string falls to sky blue.
    binding.ivOfferImage.background = when(offerType){
      "SPEND_OFFER" -> ResourceCompat.getDrawable(binding.root.context, R.drawable.white_rounded_corner_6dp)
      else -> ResourceCompat.getDrawable(binding.root.context, R.drawable.sky_blue_rounded_corner_6dp)
    }
    binding.tvOfferAmount.text = offerDiscount
    // Only "VALUE_OFFER" shows the amount here.
    binding.tvOfferAmount.isVisible = offerType == "VALUE_OFFER"


  }

  companion object Factory {

    /**
     * These two keys are public because the coupon sheet reads and writes its image and title with
     * them.
     */
    const val SPEND_OFFER_IMAGE = "spend-offer-image"
    const val SPEND_OFFER_TITLE = "spend-offer-title"
    private const val OFFER_DISCOUNT = "offer-discount"
    private const val OFFER_EXPIRES = "offer-expires"
    private const val OFFER_TYPE = "offer-type"

    fun newInstance(
      offerImage : String,
      offerName: String,
      offerType: String,
      offerDiscount: String,
      offerExpires : String
      ) : SpendOfferAndCouponViewBottomSheet {
      // The five values are stored under this companion's keys.
      val args = BundleUtils.bundleOf(
          SPEND_OFFER_IMAGE to offerImage,
          SPEND_OFFER_TITLE to offerName,
          OFFER_TYPE to offerType,
          OFFER_DISCOUNT to offerDiscount,
          OFFER_EXPIRES to offerExpires
        )
      return SpendOfferAndCouponViewBottomSheet().apply {
        arguments = args
      }
    }
  }

}
