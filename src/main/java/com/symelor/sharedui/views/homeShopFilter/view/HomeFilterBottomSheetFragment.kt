/*
 * Shows a bottom sheet with one sorting group and a list of filter groups, lets the user change
 * the selections in place, and reports the applied ones to the host. newInstance stores both
 * inputs in the arguments bundle. The lazy filterItems and sortingItem read them back, and
 * buildListItems places them between dividers, with an apply row at the end, for the
 * FilterAdapter. onViewCreated wires the close button and subscribes to the adapter's
 * interactions, whose handlers flip the isApplied and expanded flags on the model objects and
 * refresh the adapter. On apply, deliverSelection turns the applied flags into a
 * StoreSearchRequestBody, sends it to the FilterSelectionListener and dismisses the sheet.
 */
package com.symelor.sharedui.views.homeShopFilter.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.symelor.data.store.model3.StoreSearchFilterRequestBody
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.sharedui.R
import app.scratchcard.model2.DividerEntity
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterChildUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreSearchApplyFilterUiModel
import app.store.uimodel.StoreSortingUiModel
import app.ui.binding2.FragmentStoreSearchFilterBinding
import app.store.search.filter.FilterSelectionListener
import app.store.filter.FilterAdapter
import app.ui.base.BottomSheetFragment
import io.reactivex.disposables.Disposable
import java.io.Serializable

class HomeFilterBottomSheetFragment : BottomSheetFragment() {

    private lateinit var binding: FragmentStoreSearchFilterBinding

    override val screenName: String get() {
        return tag
    }

    private val tag = "HomeFilterBottomSheetFragment"

    /**
     * Set only when the host context implements FilterSelectionListener; otherwise it stays null
     * and applied selections reach no one.
     */
    private var listener: FilterSelectionListener? = null

    private val adp: FilterAdapter by lazy { FilterAdapter() }

    /**
     * Holds the subscription to adapter interactions so onDestroyView can dispose it.
     */
    private var disposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterSelectionListener) {
            listener = context
        }
    }

    /**
     * Read on first use; throws if the arguments lack this key or hold another type, which happens
     * when the fragment was built without newInstance.
     */
    private val filterItems: List<StoreFilterParentUiModel> by lazy {
        (arguments?.getSerializable(ARG_FILTER_ITEMS) as? List<StoreFilterParentUiModel>)
            ?: throw RuntimeException("newInstance() not invoked")
    }

    private val sortingItem: SortingParentUiModel by lazy {
        (arguments?.getSerializable(ARG_SORTING_ITEMS) as? SortingParentUiModel)
            ?: throw RuntimeException("newInstance() not invoked")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the sheet be dismissed by back press or an outside touch.
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Get BottomSheetDialog instance
        val dialog = super.onCreateDialog(savedInstanceState)

        val bottomSheetDialog = dialog as BottomSheetDialog
        // Only the expanded state is handled; the sheet keeps its default background in every
        // other state.
        bottomSheetDialog.behavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Each time the sheet reaches STATE_EXPANDED, a fresh drawable replaces the
                    // current background.
                    ViewCompat.setBackground(bottomSheet, copyBackgroundShape(bottomSheet))
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; the binding's root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStoreSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops interaction handlers from running after the view they refresh is
        // gone.
        disposable?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupObservers()
    }

    private fun deliverSelection(
        itemsParentFilter: List<StoreFilterParentUiModel>,
        itemParentSort: List<SortingParentUiModel>
    ) {
        // Flattens the options of every given sorting parent, e.g. parents with 3 and 2 options
        // give 5 entries.
        val sortingItems = ArrayList<StoreSortingUiModel>().apply {
            itemParentSort.forEach {
                addAll(it.sortingItem)
            }
        }

        val sortingItemsApplied = sortingItems.filter {
            it.isApplied
        }

        // Sorting IDs of applied options keep their list order. Each applied filter child becomes
        // one body built from its own parentId and filterId.
        val request = StoreSearchRequestBody(
            sortingItemsApplied.map { it.sortingId },
            itemsParentFilter.flatMap { it.filterObjects }.filter { it.isApplied }.map {
                StoreSearchFilterRequestBody(it.parentId, it.filterId)
            }
        )

        // The name lists follow the same order as the ID lists in the request, so index i names
        // the same option in both.
        listener?.onFilterApplied(
            request,
            sortingItemsApplied.map { it.sortingName },
            itemsParentFilter.flatMap { it.filterObjects }.filter { it.isApplied }
                .map { it.filterName })

        // Dismisses even when no listener is attached.
        dismiss()
    }

    private fun copyBackgroundShape(view: View): MaterialShapeDrawable {
        // The shape comes only from the CustomShapeAppearanceBottomSheetDialog style, with no
        // default style attribute.
        val currentShapeAppearanceModel: ShapeAppearanceModel =
            ShapeAppearanceModel.builder(
                context, 0,
                R.style.CustomShapeAppearanceBottomSheetDialog
            )
                .build()

        // Requires the sheet's current background to be a MaterialShapeDrawable; any other
        // drawable makes this cast throw.
        val oldShapeDrawable: MaterialShapeDrawable = view.background as MaterialShapeDrawable

        val shapeDrawable = MaterialShapeDrawable(currentShapeAppearanceModel)

        // Copies fill, tint, elevation and stroke from the old drawable so that only the corner
        // shape changes.
        with(shapeDrawable) {
            initializeElevationOverlay(context)
            fillColor = oldShapeDrawable.fillColor
            tintList = oldShapeDrawable.tintList
            elevation = oldShapeDrawable.elevation
            strokeWidth = oldShapeDrawable.strokeWidth
            strokeColor = oldShapeDrawable.strokeColor
        }

        return shapeDrawable;
    }

    private fun buildListItems() {
        val listItems = mutableListOf<Any>()
        // The sorting group is shown only when it has options. With two filter groups the list
        // becomes divider, sorting, divider, group1, divider, group2, apply: 7 rows.
        if (sortingItem.sortingItem.isNotEmpty()) {
            listItems.add(DividerEntity(backgroundColor = R.color.grey_bg))
            listItems.add(sortingItem)
        }
        filterItems.forEach {
            listItems.apply {
                add(DividerEntity(backgroundColor = R.color.grey_bg))
                add(it)
            }
        }
        // With no sorting options and no filter groups nothing is added, so the apply row appears
        // only when there is something to apply.
        if (listItems.isNotEmpty())
            listItems.add(StoreSearchApplyFilterUiModel())

        adp.updateItems(listItems)
    }

    private fun setupObservers() {
        // The adapter is attached before items are supplied, so the first updateItems fills an
        // already attached list.
        adp.attachTo(binding.filterList)
        buildListItems()
        // Types not matched below fall through the when and are ignored.
        disposable = adp.interactions.subscribe {
            when (it.type) {
                // reset every sorting and filter selection
                11001 -> {
                    // Clears flags on the objects held by the adapter and then redraws the whole
                    // list.
                    val items = adp.items.orEmpty()
                    val filterItems = items.filterIsInstance<SortingParentUiModel>()
                    filterItems.forEach {
                        it.sortingItem.forEach {
                            it.isApplied = false
                        }
                    }
                    items.filterIsInstance<StoreFilterParentUiModel>().forEach {
                        it.filterObjects.forEach { it.isApplied = false }
                    }
                    adp.notifyDataSetChanged()
                }

                // apply the current selection
                11002 -> {
                    // Passes only groups that have at least one applied child. deliverSelection
                    // then keeps only the applied children inside them.
                    val filterItems = ArrayList<StoreFilterParentUiModel>()
                    adp.items.orEmpty().forEach {
                        if (it is StoreFilterParentUiModel && it.filterObjects.any { it.isApplied })
                            filterItems.add(it)
                    }
                    val sortingItem = arrayListOf<SortingParentUiModel>()
                    adp.items.orEmpty().forEach {
                        if (it is SortingParentUiModel && it.sortingItem.any { it.isApplied })
                            sortingItem.add(it)
                    }
                    deliverSelection(filterItems, sortingItem)
                }

                // toggle a filter group
                11003 -> {
                    // Matches on filterCategoryId rather than on identity, so every group with
                    // that ID flips its expanded flag.
                    val expandedItem = it.entity as StoreFilterParentUiModel
                    adp.items.orEmpty().filterIsInstance<StoreFilterParentUiModel>()
                        .forEach { item ->
                            if (item.filterCategoryId == expandedItem.filterCategoryId) {
                                item.expanded = !item.expanded
                            }
                        }
                    adp.notifyDataSetChanged()
                }

                // select a filter option
                11004 -> {
                    val filterItems = it.entity as StoreFilterChildUiModel

                    // Targets the groups whose filterCategoryId equals the child's parentId. In a
                    // single-choice group with a applied, selecting b leaves only b applied; if
                    // canApplyMultiple is set, both stay applied.
                    adp.items.orEmpty().filterIsInstance<StoreFilterParentUiModel>()
                        .filter { it -> it.filterCategoryId == filterItems.parentId }.forEach { item ->
                            item.filterObjects.forEach {
                                if (it.filterId == filterItems.filterId) {
                                    it.isApplied = true
                                } else {
                                    it.isApplied =
                                        if (item.canApplyMultiple) it.isApplied else false
                                }
                            }

                        }
                    adp.notifyDataSetChanged()
                }

                // deselect a filter option
                11005 -> {
                    val filterItems = it.entity as StoreFilterChildUiModel

                    // Clears only the option with the matching filterId and leaves the other
                    // options in the group unchanged.
                    adp.items.orEmpty().filterIsInstance<StoreFilterParentUiModel>()
                        .filter { it -> it.filterCategoryId == filterItems.parentId }.forEach { item ->
                            item.filterObjects.forEach {
                                if (it.filterId == filterItems.filterId)
                                    it.isApplied = false
                            }
                        }
                    adp.notifyDataSetChanged()
                }


                // toggle the sorting group
                11006 -> {
                    // Flips expanded on every sorting parent in the list, not just on the one that
                    // was tapped.
                    adp.items.orEmpty().filterIsInstance<SortingParentUiModel>()
                        .forEach { item ->
                            item.expanded = !item.expanded
                        }
                    adp.notifyDataSetChanged()
                }

                // select a sorting option
                11007 -> {
                    val filterItems = it.entity as StoreSortingUiModel

                    adp.items.orEmpty().filterIsInstance<SortingParentUiModel>()
                        .forEach { item ->
                            item.sortingItem.forEach {
                                // Sorting is single choice across all sorting parents: only the
                                // option with the matching sortingId stays applied, and every
                                // other option is cleared.
                                it.isApplied = it.sortingId == filterItems.sortingId
                            }
                        }
                    adp.notifyDataSetChanged()
                }

                // deselect a sorting option
                11008 -> {
                    val filterItems = it.entity as StoreSortingUiModel

                    adp.items.orEmpty().filterIsInstance<SortingParentUiModel>()
                        .forEach { item ->
                            item.sortingItem.forEach {
                                // Clears only the matching option, so no sorting option is applied
                                // afterward.
                                if (it.sortingId == filterItems.sortingId)
                                    it.isApplied = false
                            }
                        }
                    adp.notifyDataSetChanged()
                }

            }
        }
    }

    private fun setupClickListeners() {
        // Closes without calling the listener, so nothing is delivered.
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val ARG_FILTER_ITEMS = "filter_data"
        private const val ARG_SORTING_ITEMS = "sorting_data"

        fun newInstance(
            filterData: List<StoreFilterParentUiModel>,
            sortingData: SortingParentUiModel
        ): HomeFilterBottomSheetFragment {
            return HomeFilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // The cast to Serializable succeeds only when the caller's list implementation
                    // is Serializable; otherwise it throws here.
                    putSerializable(ARG_FILTER_ITEMS, filterData as Serializable)
                    putSerializable(ARG_SORTING_ITEMS, sortingData)
                }
            }
        }
    }
}
