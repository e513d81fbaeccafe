/*
 * Shows the FAQ categories as a list, loads them through the view model, and opens a question
 * screen when a category is tapped. Once the view exists, onViewCreated wires the retry button,
 * attaches the adapter and subscribes to its click stream, observes the view model's result
 * stream, and then asks for a reload. Each result switches between the progress bar, the list and
 * an error panel whose retry button reloads again. The adapter lasts as long as the fragment,
 * while the click subscription is tied to the view and disposed with it.
 */
package com.symelor.account.faqCategory.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.account.databinding.FaqCategoryBinding
import app.account.deeplink.ComponentHolder
import faqcategory.viewmodel.FaqCategoryViewModel
import faqcategory.viewmodel.FaqCategoryViewModelFactory
import analytics.AnalyticsHolder
import app.network.ErrorHandler
import app.network.Result
import app.navigation.destinations.FaqQuestions
import app.navigation.launch.launch
import app.ui.base.BaseFragment
import app.ui.util.gone
import com.symelor.account.faqCategory.view.adapter.FaqCategoryAdapter
import com.symelor.data.faq.model2.FaqCategoryUiModel
import io.reactivex.disposables.Disposable

class FaqCategoryFragment : BaseFragment() {
    private lateinit var binding: FaqCategoryBinding
    /**
     * Lateinit and never assigned in this class, so it must be set before viewModel is first read
     * in onViewCreated, because the viewModels factory lambda reads it at that moment.
     */
    lateinit var vmf: FaqCategoryViewModelFactory

    private val viewModel: FaqCategoryViewModel by viewModels { vmf }

    private val adapter: FaqCategoryAdapter by lazy {
        FaqCategoryAdapter()
    }

    private var clickSubscription: Disposable? = null

    private val faqComponent by lazy {
        ComponentHolder.getFaqCategoryComponent()
    }

    private val fragmentTag: String = "FaqCategoryFragment"
    override val screenName: String get() {
        return fragmentTag
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so anything it sets on this fragment is in place before the
        // view model can be built.
        faqComponent.navigateTo(this)
        super.onAttach(context)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FaqCategoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each onViewCreated subscribes again to the same adapter, so disposing here leaves one
        // live subscription per view.
        clickSubscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupRecyclerView()
        observeUiState()
        loadFaqCategories()
    }

    private fun loadFaqCategories() {
        viewModel.reload()
    }

    private fun setupRecyclerView() {
        binding.rvFaqCategory.adapter = adapter
        clickSubscription = adapter.interactions.subscribe {
            // 401: a category row was clicked
            if(it.type == 401){
                // FaqCategoryDelegate sends interaction 401 with the row's FaqCategoryUiModel as
                // its entity, and this cast depends on that.
                val uiModel = it.entity as FaqCategoryUiModel
                AnalyticsHolder.instance.logEvent(
                    "FAQLink_Clicked", mapOf("Clicked Section" to uiModel.categoryName)
                )
                FaqQuestions(
                    uiModel.id,
                    uiModel.categoryName).launch(fragmentContext)
            }
        }
    }

    private fun observeUiState() {
        viewModel.questions.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    // A Progress whose loading is false hides the bar and leaves the list as it
                    // was.
                    binding.pbFaqCategory.visibility = if (it.loading) View.VISIBLE else View.GONE
                    binding.incFaqCategory.root.gone()
                }
                is Result.Success -> {
                    adapter.submitUiModels(it.data as List<Any>)
                    binding.pbFaqCategory.gone()
                    binding.incFaqCategory.root.gone()
                }
                is Result.Failure -> {
                    binding.pbFaqCategory.gone()
                    ErrorHandler.handleApiError(context, it.e)
                    // The list keeps the items last submitted, and the retry button set in
                    // setupClickListeners reloads.
                    binding.incFaqCategory.root.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setupClickListeners() {
        binding.incFaqCategory.btnRetry.setOnClickListener {
            loadFaqCategories()
        }
    }

    companion object {
        fun create(): FaqCategoryFragment {
            return FaqCategoryFragment()
        }
    }
}
