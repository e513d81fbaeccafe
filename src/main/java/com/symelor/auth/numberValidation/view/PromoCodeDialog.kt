/*
 * A dialog fragment that reads a promo code from a text field and, if the code is not empty,
 * stores it under the "promo-code" key in its preferences and closes. onCreateView inflates the
 * binding and clears the window background. onStart sizes the window to 85% of the screen width,
 * and onViewCreated wires the Apply and Cancel buttons. An empty code keeps the dialog open and
 * shows a toast instead.
 */
package com.symelor.auth.numberValidation.view

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.DialogPromoCodeBinding
import unnamed.R
import unnamed.ToastUtils
import unnamed.WindowUtils

/**
 * SharedPreferences is held only in a field set by newInstance, setPreferences or, when shown by the
 * sign-up screen, onAttach. It must be set before Apply is clicked, or the lateinit access throws.
 */
class PromoCodeDialog : BaseFragment() {

    /**
     * The binding is assigned in onCreateView, and the click handlers read it, so they can run
     * only after the view exists.
     */
    private lateinit var binding: DialogPromoCodeBinding

    private lateinit var sharedPreference: SharedPreferences

    companion object {
        fun newInstance(
            sharedPreferences: SharedPreferences
        ): PromoCodeDialog {
            val fragment = PromoCodeDialog()
            fragment.setPreferences(sharedPreferences)
            return fragment
        }
    }

    /**
     * Reading this before any preferences are set throws, because the backing field is lateinit.
     */
    fun getPreferences(): SharedPreferences = sharedPreference

    fun setPreferences(preferences: SharedPreferences) {
        this.sharedPreference = preferences
    }

    override val screenName: String = "PromoCodeDialog"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog the system restores skips newInstance, so it takes the sign-up screen's
        // preferences here.
        (parentFragment as? AuthSignupFragment)?.let { setPreferences(it.sharedPreferences) }
    }

    override val isDialog: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPromoCodeBinding.inflate(inflater, container, false)
        // The transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // On a 1080-pixel-wide screen the width is (1080 * 0.85).toInt() = 918 pixels, and the
            // height follows the content; the dialog's window exists by onStart, so sizing happens
            // here.
            it.setLayout((WindowUtils.getScreenWidth(it) * 0.85).toInt(), WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.run {
            applyButton.setOnClickListener { onApplyClick(it) }
            cancelButton.setOnClickListener { onCancelClick(it) }
        }
    }

    private fun onApplyClick(view: View) {
        binding.run {
            val code = codeInput.text.toString()
            // Only an empty string is rejected; text made of whitespace alone counts as non-empty
            // and is saved unchanged.
            if (code.isNotEmpty()) {
                val editor = sharedPreference.edit()
                editor.putString("promo-code", code)
                // apply commits in memory and writes to disk asynchronously, so dismiss runs
                // without waiting for the write.
                editor.apply()

                dismiss()
                return
            }

            ToastUtils.showToast( getString(R.string.promo_code_empty), getSafeContext())
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
