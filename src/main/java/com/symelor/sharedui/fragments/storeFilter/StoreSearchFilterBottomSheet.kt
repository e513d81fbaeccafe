/*
 * Shows a bottom sheet where the user picks sorting options and filter values for a store search,
 * then reports those picks to the hosting context. newInstance stores the filter groups and the
 * sorting group in the arguments bundle, and the lazy fields read them back on first use.
 * onViewCreated wires the list adapter, fills it with spacer-separated groups plus a footer, and
 * subscribes to the adapter's interaction events. Each event changes selection or expansion flags
 * in place on the shared models and redraws the whole list, and apply hands the selected entries
 * to the listener and dismisses the sheet.
 */
package com.symelor.sharedui.fragments.storeFilter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import java.io.Serializable
import unnamed.ColorResIds
import unnamed.Disposable
import unnamed.InteractionEvent
import unnamed.SheetShapeDrawable
import unnamed.SheetTheme
import unnamed.ShapeAppearanceBuilder
import unnamed.SpacerItem
import unnamed.StoreFilterAdapter
import unnamed.StoreFilterChildUiModel
import unnamed.StoreFilterFooterItem
import unnamed.StoreFilterListener
import unnamed.StoreFilterParentUiModel
import unnamed.StoreFilterRequest
import unnamed.StoreFilterSelection
import unnamed.StoreSearchFilterBinding
import unnamed.StoreSortingGroupUiModel
import unnamed.StoreSortingUiModel
import unnamed.ViewUtils

class StoreSearchFilterBottomSheet : BaseBottomDialogFragment() {
    /**
     * Set only in onAttach when the host context implements StoreFilterListener, and cleared in
     * onDetach. When the host does not implement it, applyFilters skips the callback but still
     * dismisses.
     */
    private var listener: StoreFilterListener? = null
    private lateinit var binding: StoreSearchFilterBinding
    /**
     * Holds the subscription to the adapter's event stream made in bindRecycler; it is disposed in
     * onDestroyView so events stop reaching this fragment once its view is gone.
     */
    private var disposable: Disposable? = null
    private val adapter: StoreFilterAdapter by lazy { StoreFilterAdapter() }
    /**
     * Read on first use from the arguments written by newInstance. It throws if the arguments are
     * missing or the value is not a list, so the sheet must be created through newInstance.
     */
    private val filterData: List<StoreFilterParentUiModel>
            by lazy { arguments?.getSerializable("filter_data") as? List<StoreFilterParentUiModel> ?: throw RuntimeException("newInstance() not invoked") }
    private val sortingData: StoreSortingGroupUiModel
            by lazy { arguments?.getSerializable("sorting_data") as? StoreSortingGroupUiModel ?: throw RuntimeException("newInstance() not invoked") }

    override val screenName: String = "StoreSearchFilterBottomSheet"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StoreFilterListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    /**
     * When the sheet reaches the expanded state, its background is replaced with a fresh drawable
     * built from the sheet shape, carrying over the old drawable's look.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.Y(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // 3 is the expanded state
                    if (newState == 3) {
                        ViewUtils.setBackground(bottomSheet, copyShapeBackground(bottomSheet))
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }

    // Builds a new background with the sheet's shape, keeping the current fill, tint, elevation and stroke
    private fun copyShapeBackground(view: View): SheetShapeDrawable {
        // The shape comes from the theme's bottom sheet shape style; the current background is
        // read only for its fill, tint, elevation and stroke.
        val newShape = ShapeAppearanceBuilder.builder(context, 0, SheetTheme.bottomSheetShape).build()
        val shapeDrawable = view.background as SheetShapeDrawable
        val newBackground = SheetShapeDrawable(newShape).apply {
            initElevationOverlay(context)
            fillColor = shapeDrawable.fillColor
            tintList = shapeDrawable.tintList
            elevation = shapeDrawable.elevation
            strokeWidth = shapeDrawable.strokeWidth
            strokeColor = shapeDrawable.strokeColor
        }
        return newBackground
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit and first assigned here, so setupCloseButton and bindRecycler,
        // called from onViewCreated, can rely on it.
        binding = StoreSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        bindRecycler()
    }

    /**
     * Builds the flat adapter list with a spacer before each group. Example: two sorting options
     * and three filter groups give spacer, sorting, spacer, f1, spacer, f2, spacer, f3, footer,
     * which is nine items. With no sorting options, the sorting group is left out entirely.
     */
    private fun populateItems() {
        val items = mutableListOf<Any>()
        if (sortingData.options.isNotEmpty()) {
            items.add(SpacerItem(bottomColor = ColorResIds.dividerColor))
            items.add(sortingData)
        }
        filterData.forEach {
            items.add(SpacerItem(bottomColor = ColorResIds.dividerColor))
            items.add(it)
        }
        // The footer is added only when at least one group was added, so an empty sheet shows no
        // lone footer.
        if (items.isNotEmpty()) {
            items.add(StoreFilterFooterItem())
        }
        adapter.updateItems(items)
    }

    private fun bindRecycler() {
        adapter.attachTo(binding.rvFilter)
        populateItems()
        // Every branch below edits the models held in adapter.items in place and then calls
        // notifyDataSetChanged, because the adapter is never handed a new list. Event codes not
        // listed fall through and are ignored.
        disposable = adapter.events().subscribe { event: InteractionEvent ->
            when (event.type) {
                // Clears every sorting option and every filter child but leaves the expansion
                // flags alone; nothing reaches the listener until apply.
                ItemTypes.RESET_ALL -> {
                    val items = adapter.items!!
                    items.forEach {
                        when (it) {
                            is StoreSortingGroupUiModel -> {
                                it.options.forEach { it.isSelected = false }
                            }
                        }
                    }
                    items.forEach {
                        when (it) {
                            is StoreFilterParentUiModel -> {
                                it.children.forEach { it.isSelected = false }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                ItemTypes.APPLY_FILTER -> {
                    // Passes on only the groups with at least one selected entry; applyFilters
                    // then flattens them to the selected entries.
                    val filterList = adapter.items.filterIsInstance<StoreFilterParentUiModel>()
                            .filter { item -> item.children.any { it.isSelected } }
                    val sortingList = adapter.items.filterIsInstance<StoreSortingGroupUiModel>()
                            .filter { item -> item.options.any { it.isSelected } }
                    applyFilters(filterList, sortingList)
                }
                ItemTypes.FILTER_LABEL -> {
                    val label = event.payload as StoreFilterParentUiModel
                    val items = adapter.items!!
                    // Toggles expansion of each filter group whose key matches the tapped label,
                    // and all other groups keep their state.
                    items.filterIsInstance<StoreFilterParentUiModel>().forEach { credit ->
                        if (credit.key == label.key) credit.isExpanded = credit.isExpanded.not()
                    }
                    adapter.notifyDataSetChanged()
                }
                // In the tapped child's group, the child with the same value is selected. Other
                // children are cleared only if the group is single-select. Example: children A, B,
                // C with B selected; tapping C yields only C in a single-select group, but B and C
                // in a multi-select group.
                ItemTypes.FILTER_ELEMENT_SINGLE -> {
                    (event.payload as StoreFilterChildUiModel).run {
                        val items = adapter.items!!
                        items.filterIsInstance<StoreFilterParentUiModel>()
                                .filter { item -> item.key == parentKey }
                                .forEach {
                                    it.children.forEach { element ->
                                        if (element.value == value) {
                                            element.isSelected = true
                                        } else {
                                            element.isSelected = if (it.isMultiSelect) element.isSelected else false
                                        }
                                    }
                                }
                        adapter.notifyDataSetChanged()
                    }
                }
                // Clears the matching value in its group; this branch never selects anything.
                ItemTypes.FILTER_ELEMENT_MULTIPLE -> {
                    (event.payload as StoreFilterChildUiModel).run {
                        val items = adapter.items!!
                        items.filterIsInstance<StoreFilterParentUiModel>()
                                .filter { item -> item.key == parentKey }
                                .forEach {
                                    it.children.forEach { element ->
                                        if (element.value == value) {
                                            element.isSelected = false
                                        }
                                    }
                                }
                        adapter.notifyDataSetChanged()
                    }
                }
                ItemTypes.SORTING_LABEL -> {
                    val items = adapter.items!!
                    // Toggles every sorting group, since no payload is read to pick one.
                    items.filterIsInstance<StoreSortingGroupUiModel>().forEach { it.isExpanded = it.isExpanded.not() }
                    adapter.notifyDataSetChanged()
                }
                ItemTypes.SORTING_ELEMENT_SINGLE -> {
                    (event.payload as StoreSortingUiModel).run {
                        val items = adapter.items!!
                        // Selects options whose key matches and clears all others across every
                        // sorting group, so only that key stays selected.
                        items.filterIsInstance<StoreSortingGroupUiModel>()
                                .forEach {
                                    it.options.forEach { element ->
                                        element.isSelected = element.key == key
                                    }
                                }
                        adapter.notifyDataSetChanged()
                    }
                }
                ItemTypes.SORTING_ELEMENT_MULTIPLE -> {
                    (event.payload as StoreSortingUiModel).run {
                        val items = adapter.items!!
                        // Clears only options with the matching key; none are selected here.
                        items.filterIsInstance<StoreSortingGroupUiModel>()
                                .forEach {
                                    it.options.forEach { element ->
                                        if (element.key == key) {
                                            element.isSelected = false
                                        }
                                    }
                                }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The parameters shadow the lazy fields of the same names, so only the groups passed from
     * APPLY_FILTER are read. Example: one sorting group with option "x" selected and two selected
     * filter children give a request with one sorting key and two selections, plus one sorting id
     * and two filter ids.
     */
    private fun applyFilters(filterData: List<StoreFilterParentUiModel>, sortingData: List<StoreSortingGroupUiModel>) {
        val sortingList = sortingData.flatMap { it.options }.filter { it.isSelected }
                .map { it.key }
        val filterList = filterData.flatMap { it.children }.filter { it.isSelected }
                .map { StoreFilterSelection(it.parentKey, it.value) }
        val filterRequest = StoreFilterRequest(sortingList, filterList)
        // Ids are collected by the same flatten-and-filter walk as the keys above, so each id list
        // lines up in order with its matching list in the request.
        val sortingIds = sortingData.flatMap { it.options }.filter { it.isSelected }.map { it.id }
        val filterIds = filterData.flatMap { it.children }.filter { it.isSelected }.map { it.id }
        listener?.onFiltersApplied(filterRequest, sortingIds, filterIds)
        // Dismisses whether or not a listener was set.
        dismiss()
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Codes compared against event.type in bindRecycler; the adapter's events must carry these
     * values for any branch to run.
     */
    private object ItemTypes {
        const val FILTER_LABEL = 11003
        const val FILTER_ELEMENT_MULTIPLE = 11005
        const val FILTER_ELEMENT_SINGLE = 11004
        const val SORTING_LABEL = 11006
        const val SORTING_ELEMENT_SINGLE = 11007
        const val SORTING_ELEMENT_MULTIPLE = 11008
        const val RESET_ALL = 11001
        const val APPLY_FILTER = 11002
    }

    companion object {
        /**
         * The filter list is cast to Serializable, so the caller must pass a list type that
         * implements it, or the cast throws before the sheet is created.
         */
        fun newInstance(filterData: List<StoreFilterParentUiModel>, sortingData: StoreSortingGroupUiModel): StoreSearchFilterBottomSheet =
            StoreSearchFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("filter_data", filterData as Serializable)
                    putSerializable("sorting_data", sortingData)
                }
            }
    }

}
