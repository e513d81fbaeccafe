/*
 * Collects a star rating and a written comment in a bottom sheet that cannot be cancelled. Each
 * rating change is compared with a threshold from the view model, which decides whether the
 * store-listing button or the comment controls are shown, with an animated switch. A non-blank
 * comment is logged and passed to submitRating. The view model's offers LiveData then drives the
 * progress bar, the success toast and dismissal, or error handling. Injection in onAttach has to
 * run before viewModel is first read, because the viewModels delegate builds it from the injected
 * factory.
 */
package com.melvito.feedback.home.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import analytics.AnalyticsHolder
import app.extensions.orFalse
import app.extensions.toastResource
import app.network.Result
import app.navigation.openStoreListing
import app.ui.base.BottomSheetFragment
import app.ui.binding2.BottomSheetFeedbackBinding
import app.ui.util.getString as getTrimmedText
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.invisible
import app.ui.util.visible
import app.resources2.StringResources
import app.feedback.deeplink.FeedbackComponentHolder
import app.feedback.di.FeedbackComponent
import app.features.feedback.home.viewmodel.FeedbackViewModel as BogoViewModel
import app.features.feedback.home.viewmodel.FeedbackViewModelFactory as BogoViewModelFactory
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Fade
import javax.inject.Inject

class FeedBackBottomSheetFragment : BottomSheetFragment() {

    companion object {

        fun newInstance(): FeedBackBottomSheetFragment {
            return FeedBackBottomSheetFragment().apply {
                // Outside taps and back presses do not dismiss the sheet, so it closes through the
                // close icon, the store button or a successful submit.
                isCancelable = false
            }
        }
    }

    override val screenName = "FeedBackBottomSheetFragment"
    private lateinit var binding: BottomSheetFeedbackBinding

    private val component: FeedbackComponent by lazy {
        FeedbackComponentHolder
            .getComponent()
    }

    @Inject
    lateinit var vmf: BogoViewModelFactory

    /**
     * The delegate is lazy, so vmf only has to be set before the first read of viewModel, not at
     * construction.
     */
    private val viewModel: BogoViewModel by viewModels { vmf }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmf is filled in before any later lifecycle
        // step reads viewModel.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This relies on binding having been set in onCreateView.
        binding.btnLaunchPlayStore.hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by the base class is discarded, and the binding root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewState()
    }

    private fun setupClickListeners() {
        // Order on close: the view model is reset, the event is logged, the sheet is dismissed and
        // then the host is finished.
        binding.ivClose.setOnClickListener {
            viewModel.reset()
            AnalyticsHolder.instance.logEvent("feedback dismiss")
            dismiss()
            setResultAndFinish()
        }

        binding.etFeedBackComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // orFalse treats a null editable as false. The error is only hidden here and is
                // never shown again while typing.
                if (editable?.isNotBlank().orFalse()) {
                    binding.tvFeedBackError.gone()
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // no-op
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        })

        // Refreshes the view model and opens the store listing before finishing the host, without
        // submitting any comment.
        binding.btnLaunchPlayStore.setOnClickListener {
            AnalyticsHolder.instance.logEvent("feedback play-store opened")
            viewModel.refresh()
            openStoreListing(fragmentContext)
            setResultAndFinish()
        }

        binding.btnSubmitFeedback.setOnClickListener {
            // Any earlier error is cleared first. isBlank then rejects empty or whitespace-only
            // text by showing the error and skipping the submit.
            binding.tvFeedBackError.gone()
            val feedbackText = binding.etFeedBackComment.getTrimmedText()
            if (feedbackText.isBlank()) {
                binding.tvFeedBackError.visible()
                return@setOnClickListener
            }
            AnalyticsHolder.instance.logCleverTapEvent(
                "feedback submit", mapOf(
                    "feedback rating" to binding.rbPlayStoreFeedBack.rating,
                    "feedback content" to feedbackText
                )
            )
            // The outcome arrives asynchronously through offers, which is handled in
            // observeViewState.
            viewModel.submitRating(binding.rbPlayStoreFeedBack.rating, feedbackText)
        }

        binding.rbPlayStoreFeedBack.setOnRatingBarChangeListener { _, rating, _ ->
            TransitionManager.endTransitions(
                binding.root
            )
            val limit = viewModel.getCartCount()
            // Fractional ratings are truncated. With a limit of 4, a rating of 4.5 gives 4, which
            // shows the store button, while 3.5 gives 3, which shows the comment controls.
            val isVisible = rating.toInt() >= limit
            val exitTransition: Transition = Slide(80).apply {
                setDuration(1000)
                addTarget(binding.feedbackControlGroup.id)
            }
            val reEnterTransition: Transition = Fade().apply {
                setDuration(1000)
                addTarget(binding.btnLaunchPlayStore.id)
            }
            val transitionSet = TransitionSet()
            transitionSet.addTransition(reEnterTransition)
            transitionSet.addTransition(exitTransition)
            if (isVisible) {
                binding.btnLaunchPlayStore.hideKeyboard()
                // This must start before the visibility changes below so that they are animated.
                // The low-rating branch switches without animation and focuses the comment field
                // instead.
                TransitionManager.beginDelayedTransition(
                    binding.root,
                    transitionSet
                )
            } else {
                binding.etFeedBackComment.requestFocus()
            }
            // The two views are always opposite: one is visible and the other is gone.
            binding.btnLaunchPlayStore.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.feedbackControlGroup.visibility = if (isVisible) View.GONE else View.VISIBLE
            binding.tvFeedBackError.gone()
        }
    }

    private fun observeViewState() {
        // Using viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.offers.observe(
            viewLifecycleOwner,
            object : Observer<Result<Unit>> {
                override fun onChanged(response: Result<Unit>) {

                    when (response) {
                        is Result.Progress -> {
                            // While loading, the bar keeps its layout space when hidden, but the
                            // submit button is removed from the layout.
                            binding.pbFeedback.visibility =
                                if (response.isLoading) View.VISIBLE else View.INVISIBLE
                            binding.btnSubmitFeedback.visibility =
                                if (response.isLoading) View.GONE else View.VISIBLE
                        }

                        is Result.Success -> {
                            StringResources.success_feed_back_message.toastResource(context)
                            // On success the sheet is dismissed and then the host is finished, the
                            // same order used by the close icon.
                            dismiss()
                            setResultAndFinish()
                        }

                        is Result.Failure -> {
                            // The submit button is restored so the user can retry, and the error
                            // is passed to the base class's handleApiError.
                            binding.pbFeedback.gone()
                            binding.btnSubmitFeedback.visible()
                            handleApiError(response.error)
                        }

                        else -> {}
                    }
                }
            }
        )
    }
}
