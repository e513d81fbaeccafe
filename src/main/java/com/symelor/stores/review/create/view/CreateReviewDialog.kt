/*
 * Shows a review form for one order, with a rating, a grid of selectable rating options and a
 * comment, and sends them to CreateReviewViewModel on submit. Its inputs come from the bundle
 * built by newInstance and are read lazily. onAttach injects dependencies, then onCreateView
 * inflates the binding, then onViewCreated wires the listeners and observers. Option taps go
 * through actionSubject to toggleRating and come back on ratingsLiveData into handleRatings.
 * Submission state comes back on stateLiveData into handleState.
 */
package com.symelor.stores.review.create.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.stores.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.ActionSubject
import unnamed.Analytics
import unnamed.CreateReviewBinding
import unnamed.CreateReviewViewModel
import unnamed.Disposable
import unnamed.RatingAdapter
import unnamed.RatingOption
import unnamed.Resource
import unnamed.ReviewComponent
import unnamed.ReviewListener
import unnamed.TrackerProvider
import unnamed.ViewModelFactory
import unnamed.textOf

internal class CreateReviewDialog : BaseFragment() {

    override val screenName: String = "CreateReviewDialog"

    companion object {

        /**
         * Stores every argument that the lazy properties and setupViews read. The rating is stored
         * as a float under args_retailer_rateing, the key setupViews reads back.
         */
        fun newInstance(
            retailerId: String,
            orderId: String,
            rating: Float,
            shopName: String,
            isTakeAway: Boolean
        ): CreateReviewDialog = CreateReviewDialog().apply {
            arguments = bundleOf(
                    "args_retailer_id" to retailerId,
                    "args_order_id" to orderId,
                    "args_retailer_name" to shopName,
                    "args_retailer_rateing" to rating,
                    "args_is_take_away" to isTakeAway
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var listener: ReviewListener? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val component: ReviewComponent by lazy { TrackerProvider.reviewComponent() }

    private val viewModel: CreateReviewViewModel by viewModels { viewModelFactory }

    /**
     * The lazy delegate makes the adapter and the subscription in setupViews share one instance.
     */
    private val actionSubject by lazy { ActionSubject.create<RatingOption>() }

    /**
     * Throws on first access, not at creation, when the fragment was built without newInstance's
     * bundle.
     */
    private val retailerId: String by lazy {
        arguments?.getString("args_retailer_id")
                ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val retailerName: String by lazy {
        arguments?.getString("args_retailer_name", null)
                ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val orderId: String by lazy {
        arguments?.getString("args_order_id")
                ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val isTakeAway: Boolean by lazy {
        arguments?.getBoolean("args_is_take_away")
                ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val adapter by lazy { RatingAdapter(actionSubject) }

    private lateinit var binding: CreateReviewBinding

    private var disposable: Disposable? = null

    // Ratings outside the label range fall back to the last label
    private fun ratingLabelFor(rating: Int): String {
        // The index is rating minus one, so 3 picks index 2. A rating of 0 asks for index -1,
        // which throws and takes the fallback.
        return try {
            resources.getStringArray(R.array.rating_labels)[rating - 1]
        } catch (e: ArrayIndexOutOfBoundsException) {
            resources.getStringArray(R.array.rating_labels).last()
        }
    }

    /**
     * Keeps the view model's rating and isTakeAway in step with every change, whether or not
     * fromUser is set.
     */
    private fun onRatingChanged(bar: RatingBar, rating: Float, fromUser: Boolean) {
        viewModel.rating = rating
        viewModel.isTakeAway = isTakeAway
        binding.j.text = ratingLabelFor(rating.toInt())
        // For example, 4.0 picks the high text, 3.5 or 2.5 the middle one, and 2.0 or below the
        // low one.
        binding.k.setText(
                if (rating >= 4f) R.string.rating_high
                else if (rating < 4f && rating > 2f) R.string.rating_mid
                else R.string.rating_low
        )
        binding.m.setText(if (rating >= 4f) R.string.rating_high_hint else R.string.rating_low_hint)
    }

    private fun onSubmitClicked(view: View) = submitReview()

    private fun onCommentFocusChanged(view: View, hasFocus: Boolean) {
        // Scrolls one second after any focus change, gained or lost, since hasFocus is not
        // checked.
        binding.i.postDelayed(
                { scrollToBottom() },
                TimeUnit.SECONDS.toMillis(1)
        )
    }

    private fun scrollToBottom() {
        binding.i.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * While a request is in progress, Loading disables b, g and d, and it enables them again when
     * the request ends. Success sets an empty Intent as the result.
     */
    private fun handleState(dw: Resource<Any>) {
        if (dw is Resource.Loading) {
            binding.b.isEnabled = !dw.inProgress
            binding.g.isEnabled = !dw.inProgress
            binding.d.isEnabled = !dw.inProgress
        } else if (dw is Resource.Success) {
            val dataIntent = Intent()
            setResult(data = dataIntent)
        } else if (dw is Resource.Error) {
            showErrorResponse(dw.error)
        }
    }

    private fun handleRatings(list: List<RatingOption>) {
        adapter.submitList(list)
        // Stores the resolved labels of the selected options as viewModel.options. An empty
        // selection stores an empty list.
        list
                .filter { it.isSelected }
                .map { getString(it.labelRes) }
                .also { viewModel.options = it }
        with(viewModel) {
            val rating = this.rating
            val isAnyRatingSelected = list.any { it.isSelected }
            // Both use the same condition. For example, a 3.0 rating with nothing selected
            // disables b and shows l, while a 4.0 rating enables b and hides l.
            binding.b.isEnabled = rating >= 4f || isAnyRatingSelected
            binding.l.visibility = if (rating >= 4f || isAnyRatingSelected) View.GONE else View.VISIBLE
        }
    }

    private fun submitRating(option: RatingOption) = viewModel.toggleRating(option)

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.ratingsLiveData.observe(viewLifecycleOwner) { handleRatings(it) }
    }

    private fun setupViews() {
        val args = arguments
                ?: throw IllegalArgumentException("Must call through newInstance()")
        // Falls back to 5 when the argument is absent. g and the labels are seeded before the
        // rating listener is attached, so this setup does not pass through onRatingChanged.
        viewModel.rating = args.getFloat("args_retailer_rateing", 5f)
        binding.h.layoutManager = GridLayoutManager(getSafeContext(), 3)
        binding.h.adapter = adapter
        binding.g.rating = viewModel.rating
        binding.j.text = ratingLabelFor(viewModel.rating.toInt())
        // Only the whole-number part counts here, so 3.5 becomes 3 and picks the middle text.
        val ratingInt = viewModel.rating.toInt()
        binding.k.setText(
                if (ratingInt >= 4) R.string.rating_high
                else if (ratingInt >= 3) R.string.rating_mid
                else R.string.rating_low
        )
        binding.g.setOnRatingBarChangeListener { bar, rating, fromUser ->
            onRatingChanged(bar, rating, fromUser)
        }
        binding.b.setOnClickListener { view -> onSubmitClicked(view) }
        binding.d.setOnFocusChangeListener { view, hasFocus -> onCommentFocusChanged(view, hasFocus) }
        // Each RatingOption emitted on actionSubject toggles that option in the view model. Stream
        // errors are swallowed, and onDestroyView disposes the subscription.
        disposable = actionSubject.subscribe({ rating -> submitRating(rating) }) { ignoreError(it) }
        if (sharedPreferences.getBoolean("is_white_theme", false))
            listener?.applyWhiteTheme()
    }

    private fun ignoreError(t: Throwable) {
        // Ignore error
    }

    private fun submitReview() {
        // Reads the rating from g, not from viewModel.rating, and tracks the analytics event
        // before calling submit.
        val rating = binding.g.rating
        val comment = binding.d.textOf()
        Analytics.getInstance().track(
                "user_rating_submitted",
                mapOf(
                        "rating" to rating,
                        "review" to comment,
                        "Attributes" to viewModel.attributes.toString()
                )
        )
        viewModel.submit(
                storeId = retailerId,
                rating = rating,
                review = comment,
                orderId = orderId
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs first because viewModelFactory and sharedPreferences are lateinit and are
        // read by the viewModels delegate and setupViews. The listener is kept only when the host
        // implements ReviewListener.
        component.inject(this)
        super.onAttach(context)
        if (context is ReviewListener)
            listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CreateReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Sets isTakeAway again so that it reaches the view model even if the rating never
        // changes.
        viewModel.isTakeAway = isTakeAway
    }

}
