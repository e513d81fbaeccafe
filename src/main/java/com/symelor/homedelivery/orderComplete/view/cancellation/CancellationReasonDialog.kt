/*
 * Dialog fragment that lets the user pick or type a cancellation reason and passes it to a
 * CancellationReasonDialogInteraction found at attach time. The radio group's check handler and
 * the text watcher both write reason and toggle the submit button. Submit delivers reason and then
 * dismisses. The first option is preselected when the view is created, and the window is resized
 * on each start.
 */
package com.symelor.homedelivery.orderComplete.view.cancellation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.getEmptyString as emptyString
import app.ui.bindings.CancellationReasonDialogBinding as DialogCancellationReasonBinding
import app.ui.base.BaseFragment
import app.ui.util.addTextChangedListener as watchText
import com.symelor.core.utils.getScreenWidth

class CancellationReasonDialog : BaseFragment() {

	private val tag = "CancellationReasonDialog"

	private var listener: CancellationReasonDialogInteraction? = null
	/**
	 * Starts empty, but the first radio button is preselected in onViewCreated before the user can
	 * submit.
	 */
	private var reason: String = emptyString()
	private lateinit var binding: DialogCancellationReasonBinding

	//region BaseFragment overrides
	override val cancellable: Boolean
		get() = true

	override val screenName: String get() = tag
	//endregion

	//region Lifecycle

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The activity is checked before the parent fragment; if neither implements the interface,
		// attaching throws.
		listener = if (context is CancellationReasonDialogInteraction) {
			context
		} else if (parentFragment is CancellationReasonDialogInteraction) {
			parentFragment as CancellationReasonDialogInteraction
		} else {
			throw RuntimeException("CancellationReasonDialogInteraction not implemented")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = DialogCancellationReasonBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDetach() {
		// Cleared on detach so the dialog keeps no reference to its host; after that, submit only
		// dismisses.
		listener = null
		super.onDetach()
	}

	override fun onStart() {
		super.onStart()
		setDialogWidth()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.submitButton.setOnClickListener {
			listener?.onReasonSelected(reason)
			dismiss()
		}
		binding.cancelImage.setOnClickListener {
			dismiss()
		}
		// Typing selects otherRadioButton, whose check handler runs first; the typed text then overwrites
		// reason and gates submit.
		binding.reasonEditText.watchText {
			binding.otherRadioButton.performClick()
			reason = it
			binding.submitButton.run {
				isEnabled = it.isNotEmpty()
			}
		}
		binding.reasonsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
			when (checkedId) {
				binding.firstRadioButton.id -> {
					reason = binding.firstRadioButton.text.toString()
					binding.submitButton.isEnabled = true
				}
				binding.secondRadioButton.id -> {
					reason = binding.secondRadioButton.text.toString()
					binding.submitButton.isEnabled = true
				}
				binding.thirdRadioButton.id -> {
					reason = binding.thirdRadioButton.text.toString()
					binding.submitButton.isEnabled = true
				}
				binding.otherRadioButton.id -> {
					reason = binding.reasonEditText.text.toString()
					// The free-text option allows submit only when text is present; choosing it
					// with an empty field disables the button.
					binding.submitButton.isEnabled = !binding.reasonEditText.text.isNullOrEmpty()
				}
			}
		}
		// This runs after the check listener is registered, so it sets reason to the first
		// option's text and enables submit.
		binding.firstRadioButton.performClick()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
	//endregion

	//region Private helpers

	private fun setDialogWidth() {
		// Width is 90% of the screen width, e.g. 1080 px gives 972; height wraps content. Nothing
		// happens when there is no dialog window.
		dialog?.window?.let { window ->
			window.setLayout(window.getScreenWidth().times(0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
		}
	}

	//endregion
}
