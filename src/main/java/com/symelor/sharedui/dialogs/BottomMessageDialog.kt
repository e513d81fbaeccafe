/*
 * Shows a bottom-sheet message with a title, a body and one button, whose texts are read from the
 * fragment arguments under the three companion keys. onCreateView inflates the binding, and
 * onViewCreated then wires the clicks and fills the texts, so the binding must exist before either
 * step runs. Tapping the image or the button dismisses the dialog.
 */
package com.symelor.sharedui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.BottomMessageBinding
import unnamed.LayoutIds

class BottomMessageDialog : BaseBottomDialogFragment() {

    private val tag = "BottomMessageDialog"

    private val layoutResId2 = LayoutIds.dialogBottomMessage

    /**
     * Read once, on first access in bindTexts. A null bundle or a missing key throws at that
     * moment, not when the fragment is constructed.
     */
    private val titleText: String by lazy {
        arguments?.getString(ARGS_TITLE) ?: throw RuntimeException("Must call through newInstance")
    }

    private val bodyText: String by lazy {
        arguments?.getString(ARGS_BODY) ?: throw RuntimeException("Must call through newInstance")
    }

    private val buttonText: String by lazy {
        arguments?.getString(ARGS_BUTTON_TEXT)
            ?: throw RuntimeException("Must call through newInstance")
    }

    /**
     * Set in onCreateView. Any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: BottomMessageBinding

    override val layoutResId: Int get() {
        return layoutResId2
    }

    override val screenName: String get() {
        return tag
    }

    private fun onPrimaryClick(view: View) {
        dismiss()
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
    }

    private fun bindTexts() {
        binding.run {
            txtTitle.text = titleText
            txtDesc.text = bodyText
            btnDone.text = buttonText
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class result is discarded, so the returned view is always this binding's root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the binding from onCreateView. bindTexts also forces the three lazy
        // texts, so missing arguments fail here.
        bindClickListeners()
        bindTexts()
    }

    private fun bindClickListeners() {
        binding.run {
            // Both handlers only dismiss, so the image works as a second close control.
            image.setOnClickListener(::onPrimaryClick)
            btnDone.setOnClickListener(::onSecondaryClick)
        }
    }

    companion object {
        private const val ARGS_TITLE = "args_title"
        private const val ARGS_BODY = "args_body"
        private const val ARGS_BUTTON_TEXT = "args_button_text"
    }
}
