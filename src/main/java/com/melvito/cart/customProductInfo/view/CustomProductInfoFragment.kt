/*
 * Builds a bottom sheet with three explanatory texts, each split into a bold black lead phrase and
 * a lighter remainder. onCreateView inflates the view binding, then onViewCreated wires the close
 * button and styles the three text views, so the binding must exist before any styling runs. Each
 * style method splits its text at a hard-coded character offset: 24, 26 and 38 respectively.
 */
package com.melvito.cart.customProductInfo.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ui.span.TypefaceSpan
import app.ui.base.BottomSheetFragment
import com.feature.cart.R
import app.cart.databinding.CustomProductInfoBinding

class CustomProductInfoFragment: BottomSheetFragment() {
    override val screenName: String
    get() = "CustomProductInfoFragment"

    /**
     * Assigned in onCreateView. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CustomProductInfoBinding
    companion object {
        fun create(): CustomProductInfoFragment {
            return CustomProductInfoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is discarded; the binding root is the view that is
        // used.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CustomProductInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Closing goes through the base sheet's result-and-finish path rather than a plain
        // dismiss.
        binding.btnClose.setOnClickListener { setResultAndFinish() }
        styleFirstText()
        styleSecondText()
        styleThirdText()
    }

    /**
     * The offset 24 must not exceed the resource string's length (including in any translation),
     * otherwise setSpan throws.
     */
    private fun styleFirstText() {
        val text = getString(R.string.add_the_name_of_the_item_you_want_to_buy_with_optional_details_like_size_weight_or_volume)
        val spannable = SpannableString(text).apply {
            // Characters 0–23 are black; the end index is exclusive, so this span and the one
            // starting at 24 meet without overlapping.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                24,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_48
                    )
                ), 24, length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Applied over the same 0–24 range as the black colour, so the lead phrase is both dark
        // and set in the bold font; NORMAL leaves the loaded font's own weight as is.
        spannable.setSpan(
            TypefaceSpan(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.lato_bold), Typeface.NORMAL)),
            0,
            24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvFirst.text = spannable
    }

    /**
     * The same two-part styling, with the lead phrase ending before character 26; the string must
     * be at least that long.
     */
    private fun styleSecondText() {
        val text = getString(R.string.place_order_without_paying_while_we_share_the_custom_items_with_the_shop)
        val spannable = SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                26,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_48
                    )
                ), 26, length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannable.setSpan(
            TypefaceSpan(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.lato_bold), Typeface.NORMAL)),
            0,
            26,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSecond.text = spannable
    }

    /**
     * The same pattern again, splitting at 38, the longest lead phrase of the three.
     */
    private fun styleThirdText() {
        val text = getString(R.string.confirm_order_after_shop_updates_price_and_then_finish_payment)
        val spannable = SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                38,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_48
                    )
                ), 38, length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannable.setSpan(
            TypefaceSpan(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.lato_bold), Typeface.NORMAL)),
            0,
            38,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvThird.text = spannable
    }
}
