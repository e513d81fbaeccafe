/*
 * Lets the user rate a retailer's order and submit a review with selectable stickers. newInstance
 * packs the retailer, order, rating and take-away flag into the arguments, and lazy properties
 * read them back. setupViews seeds the view model's rating and wires the star bar, sticker grid
 * and submit button. observeViewModel then reacts to progress, results and sticker lists. Sticker
 * taps travel from the adapter through a PublishSubject to viewModel.selectSticker. onAttach hands
 * the fragment to the injector before the view model, whose factory is the injected field, is
 * first touched.
 */
package com.symelor.stores.review.create.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.network.Result
import analytics.AnalyticsHolder
import app.core.stores.R
import app.store.binding.CreateReviewBinding
import app.routing2.StoresComponents
import app.reviews.di.ReviewCreateCallback
import store.review.sticker.ReviewSticker
import store.review.stickerviewmodel.ReviewStickerViewModel
import store.review.stickerviewmodel.ReviewStickerViewModelFactory
import app.ui.util.getString as getTrimmedText
import app.ui.base.BaseFragment
import com.symelor.stores.review.create.view.sticker.ReviewStickerAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CreateReviewFragment : BaseFragment() {

    private val tagName = "CreateReviewDialog"

    /**
     * Must hold a value before viewModel is first read in onViewCreated; onAttach calls the
     * injector ahead of that.
     */
    @Inject
    lateinit var viewModelFactory: ReviewStickerViewModelFactory
    private val viewModel: ReviewStickerViewModel by viewModels {
        viewModelFactory
    }

    private lateinit var binding: CreateReviewBinding
    private var disposable: Disposable? = null
    /**
     * Carries sticker taps from the adapter to the view model. setupViews subscribes to it and
     * onDestroyView disposes of the subscription.
     */
    private val reviewSubject: PublishSubject<ReviewSticker> by lazy { PublishSubject.create<ReviewSticker>() }

    private val injector: ReviewCreateCallback by lazy { StoresComponents.getCreateReviewComponent() }
    /**
     * These lazy argument readers throw when the fragment was created without the bundle that
     * newInstance builds.
     */
    private val retailerId: String by lazy {
        arguments?.getString(ARGS_RETAILER_ID)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }


    private val retailerName: String by lazy {
        arguments?.getString(ARGS_RETAILER_NAME, null)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val orderId: String by lazy {
        arguments?.getString(ARGS_ORDER_ID)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    /**
     * getBoolean returns false for a missing key, so only a null arguments bundle reaches the
     * exception here.
     */
    private val isTakeAwayFlag: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_TAKE_AWAY)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val stickerAdapter: ReviewStickerAdapter by lazy { ReviewStickerAdapter(reviewSubject) }

    companion object {

        private const val ARGS_RETAILER_ID = "args_retailer_id"
        private const val ARGS_RETAILER_NAME = "args_retailer_name"
        private const val ARGS_ORDER_ID = "args_order_id"
        private const val ARGS_RETAILER_RATEING = "args_retailer_rateing"
        private const val ARGS_IS_TAKE_AWAY = "args_is_take_away"

        fun newInstance(
            retailerId: String,
            orderId: String,
            rating: Float,
            shopName: String,
            isTakeAway: Boolean,
        ) = CreateReviewFragment()
            .apply {
                arguments = bundleOf(
                    ARGS_RETAILER_ID to retailerId,
                    ARGS_ORDER_ID to orderId,
                    ARGS_RETAILER_NAME to shopName,
                    ARGS_RETAILER_RATEING to rating,
                    ARGS_IS_TAKE_AWAY to isTakeAway,

                )
            }
    }

    /**
     * Progress disables the three inputs while loading, Success finishes with an empty result
     * Intent, and Failure shows the error.
     */
    private fun observeViewModel() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Progress) {
                binding.btnSubmit.isEnabled = !result.isLoading
                binding.rbReviewStars.isEnabled = !result.isLoading
                binding.etReviewComment.isEnabled = !result.isLoading
            } else if (result is Result.Success) {
                setResultAndFinish(data = Intent())
            } else if (result is Result.Failure) {
                showError(result.error)
            }
        }
        viewModel.stickersLiveData.observe(viewLifecycleOwner) {
            stickerAdapter.submitList(it)
            // Ratings below 4 need at least one selected sticker before submitting
            val isSubmitEnable =
                if (viewModel.rating < 4) it.any { it.isSelected }
                else true
            binding.btnSubmit.isEnabled = isSubmitEnable
            // The warning shows exactly when the sticker rule disables submit. For example, rating
            // 3 with nothing selected shows it, while rating 4 hides it whatever the selection.
            binding.tvStickerWarning.visibility =
                if (viewModel.rating < 4 && !it.any { it.isSelected })
                    View.VISIBLE
                else View.GONE
        }
    }

    private fun setupViews() {
        // getFloat falls back to 5f when the key is absent, so the exception fires only without
        // arguments. This must run before the rating text and title below read viewModel.rating.
        viewModel.rating = arguments?.getFloat(ARGS_RETAILER_RATEING, 5f)
            ?: throw IllegalArgumentException("Must call through newInstance()")
        // Maps a 1-based star count into rating_text. A count of 0 gives index -1, and any
        // out-of-range count falls back to the first entry.
        fun rateText(rating: Int) = try {
            resources.getStringArray(R.array.rating_text)[rating - 1]
        } catch (e: ArrayIndexOutOfBoundsException) {
            resources.getStringArray(R.array.rating_text).first()
        }
        // Three sticker columns per row.
        binding.rvStickers.layoutManager = GridLayoutManager(fragmentContext(), 3)
        binding.rvStickers.adapter = stickerAdapter
        binding.rbReviewStars.rating = viewModel.rating
        binding.tvRatingText.text = rateText(viewModel.rating.toInt())
        binding.tvStickerTitle.setText(
            when {
                // The truncated rating picks the title. For example, 3.5 becomes 3 and gives
                // why_you_unhappy, 4 or more gives what_were_you_impressed_with, and below 3 gives
                // what_went_wrong.
                viewModel.rating.toInt() in 3 until 4 -> {
                    R.string.why_you_unhappy
                }
                viewModel.rating.toInt() >= 4 -> {
                    R.string.what_were_you_impressed_with
                }
                else -> {
                    R.string.what_went_wrong
                }
            }
        )
        binding.rbReviewStars.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.rating = rating
            // Each star change stores the new rating and repeats the submitRating call that
            // onViewCreated makes first, passing the take-away flag.
            viewModel.submitRating(isTakeAway())
            binding.tvRatingText.text = rateText(rating.toInt())
            binding.tvStickerTitle.setText(
                when {
                    // This compares the raw float, so 2.5 falls in the 2–4 branch and shows
                    // why_you_unhappy.
                    rating >= 4 -> {
                        R.string.what_were_you_impressed_with
                    }
                    rating < 4 && rating > 2 -> {
                        R.string.why_you_unhappy
                    }
                    else -> {
                        R.string.what_went_wrong
                    }
                }
            )
            binding.tvWriteReview.setText(
                if (rating >= 4)
                    R.string.tell_us_what_you_liked
                else
                    R.string.please_tell_us_more
            )
        }
        binding.btnSubmit.setOnClickListener {
            submitRating()
        }
        // On any focus change, gained or lost, the scroll view jumps to its bottom after one
        // second.
        binding.etReviewComment.setOnFocusChangeListener { v, hasFocus ->
            binding.scrollView.postDelayed(
                { binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN) },
                TimeUnit.SECONDS.toMillis(1)
            )
        }
        // The empty error handler ignores any error from the subject.
        disposable = reviewSubject.subscribe({
            viewModel.selectSticker(it)
        }, {})

    }

    /**
     * Reads the rating from the star bar and trims the comment, then logs both to analytics before
     * sending the review with the retailer and order IDs.
     */
    private fun submitRating() {
        val rating = binding.rbReviewStars.rating
        val reviewText = binding.etReviewComment.getTrimmedText()

        AnalyticsHolder.instance
            .logEvent(
                "user_rating_submitted",
                mapOf(
                    "rating" to rating,
                    "review" to reviewText
                )
            )
        viewModel.submitReview(retailerId, rating, reviewText, orderId)
    }

    private fun isTakeAway() = isTakeAwayFlag

    override val screenName: String get() = tagName

    override fun onAttach(context: Context) {
        // The injector receives the fragment before super.onAttach runs.
        injector.onResult(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CreateReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes of the sticker subscription together with the view, and setupViews subscribes
        // again when the view is recreated.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first because it sets viewModel.rating, which the sticker observer
        // reads.
        setupViews()
        observeViewModel()
        // Makes the first request with the take-away flag; later star changes repeat it from the
        // rating listener.
        viewModel.submitRating(isTakeAway())
    }
}
