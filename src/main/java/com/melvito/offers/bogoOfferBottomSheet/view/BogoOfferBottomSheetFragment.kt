/*
 * Shows a store's bogo offers in a bottom sheet list fed by BogoOfferViewModel. The store id, name
 * and offers travel in the arguments set by newInstance and are read lazily, throwing if absent.
 * On view creation the list and its click stream are wired and the view model's offers LiveData is
 * observed. The argument offers are then handed to the view model, whose Success results refill
 * the adapter. Quantity changes from the list are logged to analytics and passed to the view
 * model, and their subscription is cleared when the view is destroyed.
 */
package com.melvito.offers.bogoOfferBottomSheet.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHolder
import app.bogo.di.BogoComponent
import app.extensions.addTo as addToComposite
import app.network.Result
import app.offer.ui.BogoOfferSheetBinding
import app.offers.links.OfferComponents
import app.ui.base.BottomSheetFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melvito.offers.bogoOfferBottomSheet.view.adapter.BogoOfferAdapter
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import offers.bogo.viewmodel.BogoOfferViewModel
import offers.bogo.viewmodel.BogoViewModelFactory

class BogoOfferBottomSheetFragment: BottomSheetFragment() {

    companion object {
        private const val KEY_STORE_ID = "key_store_id"
        private const val KEY_STORE_NAME = "key_store_name"
        private const val KEY_PRODUCT_LIST = "key_product_list"

        fun newInstance(
            storeId: String,
            storeName: String,
            bogoOffers: List<SpecialBogoOfferUiModel>
        ): BogoOfferBottomSheetFragment {
            return BogoOfferBottomSheetFragment().apply {
                // bundleOf stores the list through its Serializable branch, which matches the
                // getSerializable read in bogoOffers; bundleOf rejects a list object that is not
                // Serializable.
                arguments = bundleOf(
                    KEY_STORE_ID to storeId,
                    KEY_STORE_NAME to storeName,
                    KEY_PRODUCT_LIST to bogoOffers
                )
            }
        }
    }

    private lateinit var binding: BogoOfferSheetBinding

    override val screenName: String get() = tag

    private val adapter: BogoOfferAdapter by lazy {
        BogoOfferAdapter()
    }

    private val tag = "BogoOfferBottomSheetFragment"

    @Inject
    lateinit var vmf: BogoViewModelFactory

    private val component: BogoComponent by lazy {
        OfferComponents.getBogoOfferComponent()
    }

    private val storeId: String by lazy {
        arguments?.let {
            val id = it.getString(KEY_STORE_ID)
                ?: throw RuntimeException("newInstance not used")
            id
        } ?: throw RuntimeException("newInstance not used")
    }

    private val storeName: String by lazy {
        arguments?.getString(KEY_STORE_NAME) ?: throw RuntimeException("newInstance not used")
    }

    private val bogoOffers: List<SpecialBogoOfferUiModel> by lazy {
        arguments?.getSerializable(KEY_PRODUCT_LIST).let {
            // Only SpecialBogoOfferUiModel elements are kept; a missing or non-list value falls
            // through to the exception below.
            val result =(it as? List<*>)?.let {
                data -> data.filterIsInstance(SpecialBogoOfferUiModel::class.java)
            }
            result ?: throw RuntimeException("newInstance method not invoked")
        }
    }

    private val disposables = CompositeDisposable()

    private val viewModel: BogoOfferViewModel by viewModels { vmf }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmf is set before the viewModel delegate first
        // asks for its factory in observeState.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BogoOfferSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
        loadBogoOffers()
    }

    override fun onDestroyView() {
        // clear disposes the subscription but leaves the composite usable, so a recreated view can
        // add a new one.
        disposables.clear()
        super.onDestroyView()
    }

    private fun loadBogoOffers() {
        viewModel.addOffers(bogoOffers)
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so results stop reaching the adapter once the view is
        // destroyed.
        viewModel.offers.observe(viewLifecycleOwner) { result ->
            when (result) {
              is Result.Progress -> {
                  result.isLoading
              }
                is Result.Failure -> handleApiError(result.error)
                is Result.Success -> adapter.updateItems(result.data)
            }
        }
    }

    private fun setupViews() {
        binding.ivCancel.setOnClickListener {
            setResultAndFinish()
        }

        adapter.attachTo(binding.rvBgList)

        val interactionDisposable = adapter.getInteractions().subscribe {
            when (it.type) {
                // quantity change events
                3008, 3009 -> {
                    // For these two types the entity must be a SpecialBogoOfferUiModel, or the
                    // cast throws; the raw type code is handed to setItemQuantity unchanged.
                    val data = it.entity as SpecialBogoOfferUiModel
                    AnalyticsHolder.instance.trackEvent(
                        "RetailerPage_BogoOfferAdded",
                        mapOf(
                            "Store_id" to data.storeId,
                            "Store_Name" to data.storeName,
                            "- SKU_ID" to data.primaryProductId,
                            "quantity" to data.quantity
                        )
                    )
                    viewModel.setItemQuantity(data.storeId, data.primaryProductId, it.type)
                }
            }
        }
        interactionDisposable.addToComposite(disposables)

        // Logged on each onViewCreated, so it fires again whenever the view is recreated, using
        // the storeId and storeName read from the arguments.
        AnalyticsHolder.instance.trackEvent(
            "RetailerPage_BogoPopUpViewed", mapOf(
                "Store_id" to storeId,
                "Store_Name" to storeName
            )
        )

    }
}
