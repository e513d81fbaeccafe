/*
 * Shows a referral dialog that loads a refer code and, when asked, fills a share template and
 * hands it to a share bottom sheet. onAttach runs referService.inject before super, and the
 * viewModels factory reads vmf only when referViewModel is first touched in onViewCreated. The
 * dialog observes two ReferViewModel streams, refer code and share link, and both toggle the same
 * progress bar and code group while they load. The latest code lives in referCode, which is saved
 * and restored with instance state and substituted into the share text. The share result returns
 * through onActivityResult under REQUEST_SHARE_REFER_CODE.
 */
package com.symelor.account.referAndEarn.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.ComponentProvider
import unnamed.PluralStringResIds
import unnamed.ReferDialogBinding
import unnamed.ReferViewModel
import unnamed.ReferViewModelFactory
import unnamed.Resource
import unnamed.ResourceCompat
import unnamed.ShareData
import unnamed.StoreDefaults
import app.ui.util.gone
import unnamed.loadUrl
import unnamed.sendToBottomSheet
import app.ui.util.visible
import unnamed.windowSize

class ReferDialog : BaseFragment() {

    override val screenName = "ReferDialog"

    override val analyticsEnabled = true

    override fun onAttach(context: Context) {
        // referService is lazy, so this first access creates it through ComponentProvider before
        // the fragment attaches.
        referService.inject(this)
        super.onAttach(context)
    }

    lateinit var vmf: ReferViewModelFactory

    private val referService by lazy {
        ComponentProvider.referService()
    }

    private lateinit var binding: ReferDialogBinding

    /**
     * This store default stays in place until a restored bundle or a successful fetch replaces it,
     * and it is what the share text uses before that.
     */
    private var referCode: String = StoreDefaults.defaultReferCode()

    private val referViewModel by viewModels<ReferViewModel> {
        vmf
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ReferDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This also runs on first creation with a null bundle, so referCode then keeps the store
        // default.
        referCode = savedInstanceState?.getString(BUNDLE_REFER_CODE) ?: referCode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()

        referViewModel.referCodeData().observe(this) {
            when (it) {
                is Resource.Loading -> {
                    // The Loading flag drives both views in opposite ways: true shows the progress
                    // bar and hides the code group, and false does the reverse.
                    binding.pbRefer.isVisible = it.isLoading
                    binding.groupReferCode.isVisible = it.isLoading.not()
                }
                is Resource.Success -> {
                    binding.pbRefer.gone()
                    binding.groupReferCode.visible()
                    binding.tvReferCode.text = it.data
                    // Reading back the text just set keeps the saved and shared code identical to
                    // what is on screen.
                    referCode = binding.tvReferCode.text.toString()
                }
                is Resource.Error -> {
                    binding.pbRefer.gone()
                    // On error the code group keeps whatever visibility the last Loading left it
                    // with, and only the title and subtitle are hidden.
                    binding.tvReferTitleMessage.gone()
                    binding.tvReferSubTitleMessage.gone()
                    showErrorSnackbar(it.message)
                }
            }
        }

        referViewModel.shareLinkData().observe(this) {
            when (it) {
                is Resource.Loading -> {
                    binding.pbRefer.isVisible = it.isLoading
                    binding.groupReferCode.isVisible = it.isLoading.not()
                }
                is Resource.Success -> {
                    binding.pbRefer.gone()
                    binding.groupReferCode.visible()
                    // The share template carries the #1, #2 and #3 placeholders; #2 is the refer code
                    ShareData(
                        content = referViewModel.referConfig().shareMessage()
                            .replace("#1", referViewModel.shareDetails().referrerName())
                            .replace("#2", referCode)
                            .replace("#3", referViewModel.shareDetails().referrerDetail()),
                        url = it.data.toString()
                    ).sendToBottomSheet(
                        activity = requireActivity(),
                        targetCode = REQUEST_SHARE_REFER_CODE
                    )
                }
                is Resource.Error -> {
                    // Even when the link fails, the share sheet still opens with the filled
                    // template and no url, and only then is the error shown.
                    ShareData(
                        content = referViewModel.referConfig().shareMessage()
                            .replace("#1", referViewModel.shareDetails().referrerName())
                            .replace("#2", referCode)
                            .replace("#3", referViewModel.shareDetails().referrerDetail())
                    ).sendToBottomSheet(
                        activity = requireActivity(),
                        targetCode = REQUEST_SHARE_REFER_CODE
                    )
                    binding.pbRefer.gone()
                    binding.tvReferTitleMessage.gone()
                    binding.tvReferSubTitleMessage.gone()
                    showErrorSnackbar(it.message)
                }
            }
        }
        // The fetch is started only after both observers are attached.
        referViewModel.fetchReferCode()
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_SHARE_REFER_CODE -> {
                // The dialog closes only for this request code, and only while the view model
                // reports a pending share. Other request codes fall through with no effect.
                if (referViewModel.hasPendingShare()) {
                    referViewModel.onShareCompleted()
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The transparent window background lets the layout's own background show.
            setBackgroundDrawable(
                ResourceCompat.getDrawable(fragmentContext(), android.R.color.transparent)
            )
            // This uses the same 85 percent of windowSize width rule as the confirm dialog, so
            // 1000 gives 850.
            setLayout((windowSize * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the value onViewStateRestored reads back when the fragment is recreated.
        outState.putString(BUNDLE_REFER_CODE, referCode)
    }

    private fun bindViews() {
        binding.ivReferHeroImage.loadUrl(url = referViewModel.referConfig().heroImageUrl())
        binding.tvReferTitleMessage.setText(PluralStringResIds.referTitleMessage)
        binding.tvReferSubTitleMessage.setText(PluralStringResIds.referSubTitleMessage)
        binding.tvReferCode.setOnClickListener {
            // The click is only handed to the view model, and no view changes here.
            referViewModel.onReferCodeClicked()
        }
    }

    companion object {

        private const val BUNDLE_REFER_CODE = "refer-code"

        /**
         * This code is passed to sendToBottomSheet and matched again in onActivityResult to
         * recognise the share result.
         */
        private const val REQUEST_SHARE_REFER_CODE = 846
    }
}
