/*
 * Shows a store's value and spend offers in a list and sends offer clicks to OfferViewModel. After
 * the view exists, it wires the retry button, subscribes to adapter clicks, starts observing the
 * view model's two result streams and only then asks for offers, so the first result is not
 * missed. Both streams switch between progress bar, list and retry view, and the host activity's
 * result becomes RESULT_OK as soon as any returned offer is marked applied. The click subscription
 * lives from view creation until onDestroyView.
 */
package com.melvito.offers.valueOffer.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.network.Result
import app.offer.ui.ValueOfferBinding
import app.offers.links.OfferComponents
import app.offers.viewmodel2.OfferViewModel
import app.offers.viewmodel2.OfferViewModelFactory
import app.ui.base.BaseFragment
import app.ui.util.gone
import com.melvito.offers.valueOffer.view.adapter.OffersAdapter as ValueOfferAdapter
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import offers.di.OfferClickListener

class ValueOfferFragment : BaseFragment() {

    /**
     * Read only through the viewModels factory, so it must be set before viewModel is first
     * touched in onViewCreated.
     */
    @Inject
    lateinit var vmf: OfferViewModelFactory

    private val adapter: ValueOfferAdapter by lazy { ValueOfferAdapter() }
    private lateinit var binding: ValueOfferBinding

    /**
     * Throws if the fragment was built without newInstance, since only that factory puts the store
     * id into arguments.
     */
    private val storeId: String by lazy {
        arguments?.getString(KEY_STORE_ID) ?: throw RuntimeException(
            "newInstance not used"
        )
    }

    private val viewModel: OfferViewModel by viewModels { vmf }

    /**
     * Holds the adapter click subscription; replaced on each view creation and disposed in
     * onDestroyView.
     */
    private var disposable: Disposable? = null

    private val tag = "ValueOfferFragment"

    private val injector: OfferClickListener by lazy {
        OfferComponents.getValueOfferComponent()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so anything it sets up on this fragment is ready before the
        // view lifecycle starts.
        injector.onOfferClick(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        this.binding = ValueOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRetryButton()
        setupList()
        observeViewModel()
        // Runs last so both observers are registered before the load begins.
        loadOffers()
    }

    private fun loadOffers() {
        viewModel.loadSpecialValues(storeId)
    }

    private fun setupList() {
        binding.rvValueOffer.adapter = adapter
        // The cast in each branch throws if an interaction carries an entity of a different type
        // than its code expects; other type codes are ignored.
        disposable = adapter.interactions.subscribe { interaction ->
            when (interaction.type) {
                // Spend offer clicked
                3019 -> {
                    val spendOfferUiModel = interaction.entity as SpendOfferUiModel
                    // The numeric id is turned into a string for the view model call.
                    viewModel.spendOffer(spendOfferUiModel.storeId, "${spendOfferUiModel.id}", true)
                }
                // Value offer clicked
                3021 -> {
                    val valueOfferUiModel = interaction.entity as ValueOfferUiModel
                    viewModel.applyValueOffer(
                        valueOfferUiModel.storeId,
                        "${valueOfferUiModel.id}",
                        true
                    )
                }
            }
        }
    }

    private fun observeViewModel() {

        viewModel.offers.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    // Progress hides both the list and the retry view, so only the bar can show
                    // while loading.
                    binding.pbValueOffer.visibility =
                        if (it.isLoading) View.VISIBLE else View.GONE
                    binding.incRetry.root.gone()
                    binding.rvValueOffer.gone()
                }
                is Result.Success -> {
                    // Applied detection below: a result holding one ValueOfferUiModel with
                    // appliedStatus true makes none return false, the negation true, so RESULT_OK
                    // is set; with no applied item of either type the result is left untouched.
                    adapter.updateItems(it.data)
                    binding.pbValueOffer.gone()
                    binding.incRetry.root.gone()
                    // An empty result hides the list, and no separate empty view is shown.
                    binding.rvValueOffer.visibility =
                        if (!it.data.isEmpty()) View.VISIBLE else View.GONE
                    // Report RESULT_OK once any spend or value offer is applied
                    if (!it.data.filterIsInstance<SpendOfferUiModel>()
                            .none { it.appliedStatus } ||
                        !it.data.filterIsInstance<ValueOfferUiModel>().none { it.appliedStatus }
                    )
                        activity?.setResult(Activity.RESULT_OK)
                }
                is Result.Failure -> {
                    // A failed offer load is requested again straight away, and this branch does
                    // not show the retry view.
                    handleError(it.error)
                    loadOffers()
                }
            }
        }
        // Drives the same views as offers, and differs only in how a failure is shown.
        viewModel.checkoutOffers.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    binding.pbValueOffer.visibility =
                        if (it.isLoading) View.VISIBLE else View.GONE
                    binding.incRetry.root.gone()
                    binding.rvValueOffer.gone()
                }
                is Result.Success -> {
                    adapter.updateItems(it.data)
                    binding.pbValueOffer.gone()
                    binding.incRetry.root.gone()
                    binding.rvValueOffer.visibility =
                        if (!it.data.isEmpty()) View.VISIBLE else View.GONE
                    // Report RESULT_OK once any spend or value offer is applied
                    if (!it.data.filterIsInstance<SpendOfferUiModel>()
                            .none { it.appliedStatus } ||
                        !it.data.filterIsInstance<ValueOfferUiModel>().none { it.appliedStatus }
                    )
                        activity?.setResult(Activity.RESULT_OK)
                }
                is Result.Failure -> {
                    binding.pbValueOffer.gone()
                    handleError(it.error)
                    binding.pbValueOffer.gone()
                    // The retry button shown here calls loadOffers, which reloads offers, not
                    // checkoutOffers.
                    binding.incRetry.root.visibility = View.VISIBLE
                    binding.rvValueOffer.gone()
                }
            }
        }
    }

    private fun setupRetryButton() {
        binding.incRetry.btnRetry.setOnClickListener { loadOffers() }
    }

    /**
     * Uses the fixed tag string as the screen name.
     */
    override val screenName: String get() {
        return tag
    }

    companion object {
        private const val KEY_STORE_ID = "key_store_id"

        /**
         * The only way the store id reaches the fragment; a fragment created directly throws on
         * first use of storeId.
         */
        fun newInstance(storeId: String): ValueOfferFragment {
            return ValueOfferFragment()
                .apply {
                    arguments = bundleOf(
                        KEY_STORE_ID to storeId
                    )
                }
        }
    }
}
