/*
 * Shows a bottom dialog where the user rates a retailer and comments on one order, then hands both
 * to CreateReviewViewModel. The retailer id, starting rating and order id come from fragment
 * arguments and are read lazily on first use. onAttach fills viewModelFactory by injection, and
 * the viewModels delegate needs that factory before viewModel is first touched in onViewCreated.
 * The view model's result LiveData then drives the form: loading toggles the inputs, success
 * closes the dialog with an Intent, and an error goes to showError.
 */
package com.symelor.stores.review.create.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.CreateReviewViewModel
import unnamed.DialogCreateReviewBinding
import unnamed.R
import unnamed.Resource
import unnamed.ReviewInjector
import unnamed.ReviewViewModelFactory
import unnamed.TrackerProvider
import unnamed.textOf

class CreateReviewDialogLegacy : BaseBottomDialogFragment() {
    private val tag = "CreateReviewDialog"

    override val screenName: String get() = tag

    private val injector: ReviewInjector by lazy {
        TrackerProvider.reviews()
    }

    /**
     * Set by injector.inject in onAttach, so reading viewModel before then throws an
     * uninitialized-property error.
     */
    lateinit var viewModelFactory: ReviewViewModelFactory

    private lateinit var binding: DialogCreateReviewBinding
    private val viewModel: CreateReviewViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Throws when arguments are missing or lack this key, because getString then yields null.
     */
    private val retailerId: String by lazy {
        arguments?.getString("args_retailer_id")
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }
    private val initialRating: Int by lazy {
        // When arguments exist, getInt returns 5 for a missing key, so this throws only when
        // arguments itself is null.
        arguments?.getInt("args_retailer_rateing", 5)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }
    private val orderId: String by lazy {
        arguments?.getString("args_order_id")
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the factory exists before any later lifecycle step reads
        // viewModel.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogCreateReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.result.observe(viewLifecycleOwner) {
            with(binding) {
                when (it) {
                    is Resource.Loading -> {
                        // While loading, the button, stars and comment box are disabled, which
                        // blocks a second submit; they come back on when isLoading turns false.
                        submit.isEnabled = !it.isLoading
                        ratingBar.isEnabled = !it.isLoading
                        etReviewComment.isEnabled = !it.isLoading
                    }
                    is Resource.Success -> finishWithResult(data = Intent())
                    is Resource.Error -> showError(it.message)
                }
            }
        }
    }

    private fun bindViews() {
        with(binding) {
            ratingBar.rating = initialRating.toFloat()
            ratingLabel.text = ratingLabel(initialRating)
            // rating.toInt() truncates half stars, so a rating of 3.5 shows the label for 3.
            ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                ratingLabel.text = ratingLabel(rating.toInt())
            }

            close.setOnClickListener {
                finishWithResult(Activity.RESULT_CANCELED)
            }

            submit.setOnClickListener {
                submitReview()
            }
        }
    }

    // Out-of-range ratings fall back to the last label.
    private fun ratingLabel(position: Int): String {
        return try {
            // Ratings are 1-based, so a rating of 3 reads index 2.
            resources.getStringArray(R.array.rating_labels)[position - 1]
        } catch (e: ArrayIndexOutOfBoundsException) {
            resources.getStringArray(R.array.rating_labels).last()
        }
    }

    private fun submitReview() {
        // The float rating is sent as is, without the truncation used for the label.
        val rating = binding.ratingBar.rating
        val comment = binding.etReviewComment.textOf()
        viewModel.submit(retailerId, rating, comment, orderId)
    }

    companion object
}
