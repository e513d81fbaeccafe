/*
 * Shows a bottom-sheet dialog where the user picks a reason for deleting their account and submits
 * it through a confirmation dialog. Radio-style option rows feed one shared field, selectedReason,
 * which the submit handler reads to choose the reason text. Submitting goes through
 * ConfirmLogoutOrDeleteFragment, whose callback calls deleteViewModel.submitReason. Two LiveData
 * observers then drive the progress UI, hand a successful deletion to accountHomeViewModel, and
 * restart the app when its logout result succeeds.
 */
package com.symelor.genericwebview.webviewcontainer.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.symelor.account.logoutOrDelete.view.ConfirmLogoutOrDeleteFragment
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import javax.inject.Inject
import unnamed.AccountHomeViewModel
import unnamed.AccountHomeViewModelFactory
import unnamed.DeleteViewModel
import unnamed.DeleteViewModelFactory
import unnamed.DialogParams
import unnamed.R
import unnamed.hide
import unnamed.openScreen
import unnamed.show
import unnamed.showToast

class DeleteAccountBottomSheetFragment : BaseBottomDialogFragment() {
    override val screenName: String get() = TAG
    /**
     * The screenName getter reads this field on each call, so declaring it after the getter is
     * fine.
     */
    private val TAG = "DeleteAccountBottomSheetFragment"

    private val analyticsComponent by lazy {
        unnamed.AnalyticsComponentHolder.build()
    }

    @Inject
    lateinit var viewModelFactory: DeleteViewModelFactory

    @Inject
    lateinit var accountHomeVMF: AccountHomeViewModelFactory

    private lateinit var binding: unnamed.DeleteAccountBinding

    /**
     * 0 means no reason has been picked yet, 1 to 3 are the fixed reasons and 4 is the free-text
     * reason; onSubmitClick branches on exactly these values.
     */
    private var selectedReason: Int = 0

    private val deleteViewModel by viewModels<DeleteViewModel> { viewModelFactory }
    private val accountHomeViewModel by viewModels<AccountHomeViewModel> { accountHomeVMF }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit factories are set before the
        // viewModels delegates first read them.
        analyticsComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set in onCreate, before the dialog is created, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.DefaultDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached to the container here; the dialog does that itself. The binding
        // field is assigned here, and the listeners and observers set up in onViewCreated depend
        // on it.
        binding = unnamed.DeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModels()
    }

    // Only the "other" option shows the free-text reason section.
    private fun selectReason(id: Int) {
        // Each branch checks one row and unchecks the other three, so the rows act as a single
        // group. Any id outside 1 to 4 changes nothing and leaves selectedReason as it was.
        when (id) {
            1 -> {
                binding.optionOneRadioButton.isChecked = true
                binding.optionTwoRadioButton.isChecked = false
                binding.optionThreeRadioButton.isChecked = false
                binding.etOtherReasonHeading.isChecked = false
                binding.conReasons.hide()
                selectedReason = 1
            }
            2 ->{
                binding.optionTwoRadioButton.isChecked = true
                binding.optionOneRadioButton.isChecked = false
                binding.optionThreeRadioButton.isChecked = false
                binding.etOtherReasonHeading.isChecked = false
                binding.conReasons.hide()
                selectedReason = 2
            }
            3 ->{
                binding.optionThreeRadioButton.isChecked = true
                binding.optionTwoRadioButton.isChecked = false
                binding.optionOneRadioButton.isChecked = false
                binding.etOtherReasonHeading.isChecked = false
                binding.conReasons.hide()
                selectedReason = 3
            }
            4 ->{
                binding.etOtherReasonHeading.isChecked = true
                binding.optionThreeRadioButton.isChecked = false
                binding.optionTwoRadioButton.isChecked = false
                binding.optionOneRadioButton.isChecked = false
                binding.conReasons.show()
                selectedReason = 4
            }
        }

    }

    private fun onOptionOneClick(view: View) {
        selectReason(1)
    }

    private fun onOptionTwoClick(view: View) {
        selectReason(2)
    }

    private fun onOptionThreeClick(view: View) {
        selectReason(3)
    }

    private fun onOtherReasonClick(view: View) {
        selectReason(4)
    }

    /**
     * This parameter shadows the field. setupClickListeners passes the same binding object.
     */
    private fun onSubmitClick(binding: unnamed.DeleteAccountBinding) {
        if(selectedReason == 1){
            // submitReason is only called from inside the callback given to the confirmation
            // fragment, never directly from this click. The analytics event below is logged as
            // soon as the dialog is shown.
            val fragment = ConfirmLogoutOrDeleteFragment.newInstance(false) {
                deleteViewModel.submitReason(getString(R.string.delete_reason1))
            }
            fragment.show(childFragmentManager, fragment.getFragmentTag())
            unnamed.Analytics.getInstance().logEvent("Deleted_successful", mapOf("Reason for deleting" to getString(R.string.delete_reason1)))
        }
        else if(selectedReason == 2){
            val fragment = ConfirmLogoutOrDeleteFragment.newInstance(false) {
                deleteViewModel.submitReason(getString(R.string.delete_reason2))
            }
            fragment.show(childFragmentManager, fragment.getFragmentTag())
            unnamed.Analytics.getInstance().logEvent("Deleted_successful", mapOf("Reason for deleting" to getString(R.string.delete_reason2)))
        }
        else if(selectedReason == 3){
            val fragment = ConfirmLogoutOrDeleteFragment.newInstance(false) {
                deleteViewModel.submitReason(getString(R.string.delete_reason3))
            }
            fragment.show(childFragmentManager, fragment.getFragmentTag())
            unnamed.Analytics.getInstance().logEvent("Deleted_successful", mapOf("Reason for deleting" to getString(R.string.delete_reason3)))
        }
        else if(selectedReason == 4){
            // The check only rejects null or empty text, so whitespace such as "  " still gets
            // through and is submitted.
            if(binding.etOtherReason.text.isNullOrEmpty()){
                getString(R.string.delete_toast1).showToast(context)
            }
            else {
                val fragment = ConfirmLogoutOrDeleteFragment.newInstance(false) {
                    // The text is read when the callback runs, not at click time, so edits made
                    // while the dialog is open are included.
                    deleteViewModel.submitReason(binding.etOtherReason.text.toString())
                }
                fragment.show(childFragmentManager, fragment.getFragmentTag())
                unnamed.Analytics.getInstance().logEvent("Deleted_successful", mapOf("Reason for deleting" to binding.etOtherReason.text.toString()))
            }
        }
        else{
            // Reached when selectedReason is still 0, meaning nothing was picked.
            getString(R.string.delete_toast2).showToast(context)
        }

    }

    private fun observeViewModels() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        deleteViewModel.deleteResult().observe(viewLifecycleOwner) {
            when (it) {
                is unnamed.Resource.Loading -> {
                    // The button's state follows the flag, so a Loading value whose isLoading is
                    // false enables the button again while the progress bar stays visible.
                    binding.btnSubmit.isEnabled = !it.isLoading
                    binding.progress.show()
                }
                is unnamed.Resource.Success -> {
                    binding.progress.hide()
                    // The submit button stays disabled after success, so a second deletion cannot
                    // be sent. Further handling moves to accountHomeViewModel.
                    accountHomeViewModel.onAccountDeleted()
                }
                is unnamed.Resource.Error -> {
                    binding.progress.hide()
                    binding.btnSubmit.isEnabled = true
                    handleApiError(it.error)
                }
            }
        }

        accountHomeViewModel.logoutResult().observe(viewLifecycleOwner) {
            when (it) {
                is unnamed.Resource.Loading -> { }
                is unnamed.Resource.Success -> {
                    // Restart from the launcher activity; without one, open the fallback screen instead.
                    hostContext.packageManager
                        .getLaunchIntentForPackage(hostContext.packageName)?.apply {
                            // These flags clear the existing activity stack, so the relaunched
                            // launcher activity does not sit on top of the screens left behind
                            // after deletion.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(this)
                        } ?: DialogParams().openScreen(
                        hostContext, finishActivity = true
                    )
                }
                is unnamed.Resource.Error -> {
                    handleApiError(it.error)
                }
            }
        }
    }

    /**
     * Inside run, this refers to the binding, so the method references have to name the fragment
     * explicitly.
     */
    private fun setupClickListeners() = binding.run {
        optionOneContainer.setOnClickListener(this@DeleteAccountBottomSheetFragment::onOptionOneClick)
        optionTwoContainer.setOnClickListener(this@DeleteAccountBottomSheetFragment::onOptionTwoClick)
        optionThreeContainer.setOnClickListener(this@DeleteAccountBottomSheetFragment::onOptionThreeClick)
        otherReasonContainer.setOnClickListener(this@DeleteAccountBottomSheetFragment::onOtherReasonClick)
        btnSubmit.setOnClickListener { onSubmitClick(this) }
    }

    companion object {
        /**
         * Takes no arguments and sets none; all state lives in fields and is set up after the view
         * is created.
         */
        fun newInstance() = DeleteAccountBottomSheetFragment()
    }
}
