/*
 * Shows a spend offer's remote image and title in a bottom sheet, with fixed text telling the user
 * to apply it at checkout. newInstance stores the image and name in the arguments, and lazy
 * properties read them back on first use. onCreateView inflates the binding, which onViewCreated
 * then fills. The sheet has no action of its own.
 */
package com.symelor.stores.details.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.resource.StringResources
import app.store.binding.SpendOfferViewBinding
import app.ui.base.BottomSheetFragment
import app.ui.util.setRemoteImage

internal class SpendOfferViewBottomSheet : BottomSheetFragment() {

    override val screenName = "SpendOfferViewBottomSheet"

    /**
     * Assigned in onCreateView before onViewCreated fills it.
     */
    private lateinit var binding: SpendOfferViewBinding

    /**
     * Both values are read only on first use in onViewCreated and throw if the sheet was built
     * without newInstance. The image string is passed to setRemoteImage as is.
     */
    private val offerImage by lazy { arguments?.getString("spend-offer-image") ?: throw RuntimeException("newInstance not invoked") }
    private val offerTitle by lazy { arguments?.getString("spend-offer-title") ?: throw RuntimeException("newInstance not invoked") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SpendOfferViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvOfferTitle.text = offerTitle
        // The description is always the same string resource, whatever the offer.
        binding.tvOfferDescription.setText(StringResources.opply_offer_during_checkout)
        binding.ivOfferImage.setRemoteImage(offerImage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The offer name is stored under the title key. Both parameters are non-null, so the lazy
         * reads succeed for sheets built here.
         */
        fun newInstance(offerImage: String, offerName: String): SpendOfferViewBottomSheet {
            val args = bundleOf(
                "spend-offer-image" to offerImage,
                "spend-offer-title" to offerName
            )

            return SpendOfferViewBottomSheet().apply { arguments = args }
        }
    }
}
