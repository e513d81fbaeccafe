/*
 * Shows a fixed dialog whose only control is a close button that dismisses it. onCreateView
 * inflates the layout and clears the window background, onStart sizes the window to 85% of the
 * screen width, and onViewCreated wires the close button to dismiss().
 */
package com.symelor.stores.details.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.DialogPickupOnlyAllowedBinding
import unnamed.getScreenWidth

class DialogPickupOnlyAllowed : BaseFragment() {

    private lateinit var binding: DialogPickupOnlyAllowedBinding

    private val tag = "DialogPickupOnlyAllowed"

    //region overrides
    override val screenName: String get() = tag

    override val isDialog: Boolean get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached, because the dialog window, not a container,
        // hosts the root view.
        binding = DialogPickupOnlyAllowedBinding.inflate(inflater, null, false)
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Sized in onStart, once the dialog window exists; e.g. a 1080 px screen gives 1080 *
            // 0.85 = 918.0, truncated to 918 px, while the height follows the content.
            val width = (getScreenWidth(this) * 0.85).toInt()
            setLayout(width, WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }
    //endregion

    //region bindings
    private fun bindClickListeners() {
        binding.btnClose.setOnClickListener {
            onCloseClicked(it)
        }
    }
    //endregion

    //region event handlers
    private fun onCloseClicked(view: View) {
        dismiss()
    }
    //endregion

    //region companion
    companion object {
        fun newInstance() = DialogPickupOnlyAllowed()
    }
    //endregion
}
