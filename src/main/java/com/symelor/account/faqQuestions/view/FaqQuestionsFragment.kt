/*
 * Shows the FAQ questions of one category and records whether each answer helped. Injection in
 * onAttach supplies the factory for a fragment-scoped FavouritesViewModel. onViewCreated then
 * wires the retry button and the list, subscribes to the adapter's interaction stream, observes
 * the view model's LiveData and finally asks the view model to load. Each Result state sets the
 * progress bar, the list contents and the retry panel. A helpful or not-helpful tap is logged to
 * analytics and sent to the view model as a status update.
 */
package com.symelor.account.faqQuestions.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.account.databinding.FaqQuestionsBinding
import app.account.deeplink.ComponentHolder
import faq.di.FaqComponent
import app.favourites.viewmodel.FavouritesViewModel
import app.favourites.viewmodel.FavouritesViewModelFactory
import analytics.AnalyticsHolder
import app.network.ErrorHandler
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.util.gone
import com.symelor.account.faqQuestions.view.adapter.FaqQuestionsAdapter
import com.symelor.data.faq.model.FaqQuestionStatus
import com.symelor.data.faq.model2.FaqQuestionUiModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FaqQuestionsFragment : BaseFragment() {
    private val tag = "FaqQuestionsFragment"
    override val screenName: String get() = tag

    private var disposable: Disposable? = null
    private lateinit var binding: FaqQuestionsBinding

    @Inject
    lateinit var vmf: FavouritesViewModelFactory

    private val adapter by lazy { FaqQuestionsAdapter() }

    /**
     * Read once from the arguments written by newInstance; a fragment created any other way fails
     * with a RuntimeException on first access.
     */
    private val categoryId: String by lazy {
        this.arguments?.getString(KEY_CATEGORY_ID)
            ?: throw RuntimeException("newInstance method not invoked")
    }

    /**
     * Scoped to this fragment and built lazily with vmf, so it must not be read before onAttach
     * has run the injection.
     */
    private val viewModel
            by viewModels<FavouritesViewModel>(
                { this },
                factoryProducer = { vmf }
            )

    private val component: FaqComponent by lazy {
        ComponentHolder.getFaqQuestionsComponent()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmf is ready by the time anything reads
        // viewModel.
        component.inject(this@FaqQuestionsFragment)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FaqQuestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the interaction subscription together with the view; onViewCreated makes a new one
        // when the view is rebuilt.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRetryButton()
        setupRecyclerView()
        observeState()
        loadQuestions()
    }

    private fun loadQuestions() {
        // Serves both the first load and every retry, always with this fragment's category id.
        viewModel.clearCategory(categoryId)
    }

    private fun setupRecyclerView() {
        binding.rvFaqQuestions.adapter = adapter
        // The disposable is kept so onDestroyView can stop this subscription; interaction types
        // other than the two below are ignored.
        disposable = adapter.interactions.subscribe {
            // Interaction types from a question item: 402 marks it helpful, 403 not helpful
            when {
                it.type == 402 -> {
                    val interactionModel = it.entity as FaqQuestionUiModel
                    AnalyticsHolder.instance.logEvent(
                        "FAQResponse_Yes",
                        mapOf(
                            "Question" to interactionModel.questionText,
                            "Answer" to interactionModel.answerText
                        )
                    )
                    viewModel.updateQuestionStatus(interactionModel.id, FaqQuestionStatus.HELPFUL)
                }
                it.type == 403 -> {
                    val interactionModel = it.entity as FaqQuestionUiModel
                    AnalyticsHolder.instance.logEvent(
                        "FAQResponse_No",
                        mapOf(
                            "Question" to interactionModel.questionText,
                            "Answer" to interactionModel.answerText
                        )
                    )

                    viewModel.updateQuestionStatus(
                        interactionModel.id,
                        FaqQuestionStatus.NOT_HELPFUL
                    )
                }
            }
        }
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never reach
        // a binding from an old view.
        viewModel.favouritesLiveData.observe(viewLifecycleOwner) { stateOfViewModel ->
            when (stateOfViewModel) {
                is Result.Progress -> {
                    // Only this branch lets the loading flag decide whether the progress bar
                    // shows; the retry panel stays hidden while a request is under way.
                    binding.pbFaqQuestions.visibility =
                        if (stateOfViewModel.loading) View.VISIBLE else View.GONE
                    binding.incFaqQuestions.root.gone()
                }
                is Result.Success -> {
                    adapter.setUiModels(stateOfViewModel.data)
                    binding.pbFaqQuestions.gone()
                    binding.incFaqQuestions.root.gone()
                }
                is Result.Failure -> {
                    binding.pbFaqQuestions.gone()
                    ErrorHandler.handleApiError(context, stateOfViewModel.e)
                    // The retry panel stays visible until a later Progress or Success state hides
                    // it.
                    binding.incFaqQuestions.root.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupRetryButton() {
        binding.incFaqQuestions.btnRetry.setOnClickListener {
            loadQuestions()
        }
    }

    companion object {
        private const val KEY_CATEGORY_ID = "category-id"

        fun newInstance(categoryId: String) = FaqQuestionsFragment().apply {
            // Keeping the id in the arguments lets Android restore it when the fragment is
            // recreated.
            this.arguments = bundleOf(KEY_CATEGORY_ID to categoryId)
        }
    }

}
