/*
 * Shows a bottom-sheet dialog where the user picks store filter values and a sort order, then
 * reports the choices to the hosting context. The two argument lists are stored by newInstance and
 * read back lazily. The parent adapter lists filter categories and sorting groups, and the child
 * adapter lists the values of the chosen category. Click events from both adapters come in through
 * Disposable subscriptions, change the `selected` flags and labels on the shared models, and
 * refresh both lists. Apply collects every selected value into a StoreFilterResult for
 * FilterResultListener and closes the sheet.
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
import unnamed.ChildAdapter
import unnamed.ColorResIds
import unnamed.Disposable
import unnamed.FilterResultListener
import unnamed.FilterSheetBinding
import unnamed.ParentAdapter
import unnamed.ResourceCompat
import unnamed.SheetShapeDrawable
import unnamed.SheetTheme
import unnamed.ShapeAppearanceBuilder
import unnamed.StoreFilterChildUiModel
import unnamed.StoreFilterItem
import unnamed.StoreFilterParentUiModel
import unnamed.StoreFilterResult
import unnamed.StoreSortingGroupUiModel
import unnamed.StoreSortingUiModel
import unnamed.ViewUtils

class StoreSearchFilterBottomSheetNew : BaseBottomDialogFragment() {
    private lateinit var binding: FilterSheetBinding
    /**
     * Set only when the host context implements FilterResultListener, so with any other host the
     * chosen results go nowhere.
     */
    private var listener: FilterResultListener? = null
    override val screenName = "StoreSearchFilterBottomSheet"
    /**
     * Both subscriptions are made in onViewCreated and disposed in onDestroyView, so they last
     * only as long as the view.
     */
    private var subscription: Disposable? = null
    private var childSubscription: Disposable? = null
    /**
     * The adapters are lazy so that their first use, in bindFilterObservers, creates them after
     * the view exists.
     */
    private val parentAdapterLazy = lazy { ParentAdapter() }
    private val childAdapterLazy = lazy { ChildAdapter() }
    /**
     * Throws RuntimeException if the arguments are missing or "filter_data" is not a list, which
     * happens when the fragment was built without newInstance.
     */
    private val filterDataLazy = lazy {
        arguments?.getSerializable("filter_data") as? List<StoreFilterParentUiModel>
                ?: throw RuntimeException("newInstance() not invoked")
    }
    private val sortingDataLazy = lazy {
        arguments?.getSerializable("sorting_data") as? StoreSortingGroupUiModel
                ?: throw RuntimeException("newInstance() not invoked")
    }

    companion object Factory {
        /**
         * The only way to build a usable sheet, because both lazies read their data from these
         * argument keys.
         */
        fun newInstance(
            filterData: List<StoreFilterParentUiModel>,
            sortingData: StoreSortingGroupUiModel
        ): StoreSearchFilterBottomSheetNew {
            val fragment = StoreSearchFilterBottomSheetNew()
            fragment.arguments = Bundle().apply {
                // The list is cast to Serializable so the Bundle can store it, and filterDataLazy
                // reads it back under the same key.
                putSerializable("filter_data", filterData as Serializable)
                putSerializable("sorting_data", sortingData)
            }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterResultListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FilterSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assumes the base class returns a BottomSheetDialog; the cast throws for any other Dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The background is rebuilt only when the sheet reaches the expanded state, and
                // sliding changes nothing.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ViewUtils.setBackground(bottomSheet, buildSheetBackground(bottomSheet))
                }
            }

        })
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding was set in onCreateView before this runs, so both setup steps can reach its
        // views.
        setupClickListeners()
        bindFilterObservers()
    }

    // Copies the current sheet background's look onto a drawable with the themed shape
    private fun buildSheetBackground(view: View): SheetShapeDrawable {
        val shapeModel = ShapeAppearanceBuilder.withTheme(context, 0, SheetTheme.shapeAppearance)
            .build()

        // Requires the current background to be a SheetShapeDrawable, because its fill, tint,
        // elevation and stroke are copied below.
        val drawable = view.background as SheetShapeDrawable

        // The new drawable takes the shape from the theme's shapeAppearance, and the look is
        // copied over so only the outline changes.
        val newDrawable = SheetShapeDrawable(shapeModel)
            .apply {
                initializeElevationOverlay(context)
                fillColor = drawable.fillColor
                setTintList(drawable.tintList)
                elevation = drawable.elevation
                strokeWidth = drawable.strokeWidth
                strokeColor = drawable.strokeColor
            }

        return newDrawable
    }

    override fun onDestroyView() {
        // Disposing here stops adapter events from reaching a binding whose view is gone.
        super.onDestroyView()
        subscription?.dispose()
        childSubscription?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    private fun setupClickListeners() {
        binding.apply {
            closeButton.setOnClickListener { onCancelClicked(it) }
            footer.resetButton.setOnClickListener { onResetClicked(it) }
            footer.applyButton.setOnClickListener { onApplyClicked(it) }
        }
    }


    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Keeps only categories with at least one selected child and sorting groups with at least one
     * selected item, and applyResults flattens these.
     */
    private fun onApplyClicked(view: View){

        //apply functionality
        val selectedFilters = getParentAdapter().items
            .filterIsInstance<StoreFilterParentUiModel>()
            .filter { p -> p.children.any { it.selected } }
        val sortingGroup = getParentAdapter().items
            .filterIsInstance<StoreSortingGroupUiModel>()
            .filter { g -> g.items.any { it.selected } }

        applyResults(selectedFilters, sortingGroup)
    }

    /**
     * Clears every child selection and removes the "(n)" count from each category label, then
     * greys out the footer buttons.
     */
    private fun onResetClicked(view: View){

        //reset
        getParentAdapter().items.filterIsInstance<StoreFilterParentUiModel>().forEach { item ->
            item.children.forEach { item1 ->
                    item1.selected = false
            }
            // For example, " Brand(2) " trims to "Brand(2)" and is cut at '(' to give "Brand"; a
            // label without '(' stays as it is.
            val x = item.label.trim()
            var y = x
            if (x.contains("(")){
                y = x.substring(0, x.indexOf('('))
            }
            item.label = y
        }

        getChildAdapter().items.filterIsInstance<StoreFilterParentUiModel>().forEach { item ->
            item.children.forEach { item1 ->
               item1.selected = false
            }
        }
        // Both adapters are refreshed because the same model objects can appear in both lists.
        getParentAdapter().notifyDataSetChanged()
        getChildAdapter().notifyDataSetChanged()
        setApplyEnabled(false)
    }

    /**
     * Sends the ids of the selected sort items and filter values, plus the sort labels and the
     * value titles, in one listener call.
     */
    private fun applyResults(
        parents: List<StoreFilterParentUiModel>,
        sorting: List<StoreSortingGroupUiModel>
    ) {

        // If no listener is attached nothing is delivered, but the sheet is still dismissed.
        listener?.onFiltersApplied(StoreFilterResult(
            sortCriteriaId = sorting.flatMap { it.items }.filter { it.selected }.map { it.id },
            selectedFilters = parents.flatMap { parent ->
                parent.children
                    .filter { item -> item.selected }
                    .map { item ->
                        StoreFilterItem(parentKey = item.parentKey, id = item.id)
                    }
            }),
            sorting.flatMap { it.items }.filter { it.selected }.map { it.label },
            parents.flatMap { parent ->
                parent.children
                    .filter { item -> item.selected }
                    .map { item ->
                        item.title
                    }
            })

        dismiss()
    }


    private fun bindFilterObservers() {
        // The adapters are bound to their RecyclerViews before any items are set.
        getParentAdapter().bindTo(binding.rvFilterCategory)
        getChildAdapter().bindTo(binding.rvFilterCategoryValues)

        // Items must be loaded before the subscriptions start, so no event comes in against an
        // empty list.
        initParentSelection()

        subscription=getParentAdapter().events().subscribe{ event->
            when(event.id){
                 11006 -> {
                    // Flips `expanded` on every sorting group at the same time.
                    getParentAdapter().items.filterIsInstance<StoreSortingGroupUiModel>()
                        .forEach {it.expanded = !it.expanded }
                    getParentAdapter().notifyDataSetChanged()
                }
                 11007 -> {
                    val item = event.payload as StoreSortingUiModel

                    getParentAdapter().items.filterIsInstance<StoreSortingGroupUiModel>()
                        .forEach { group ->
                            group.items.forEach{
                                 // This keeps a single sort choice over all groups: only items
                                 // whose id equals the payload's id stay selected.
                                 it.selected = it.id == item.id
                            }
                        }
                    getParentAdapter().notifyDataSetChanged()

                }
                11008 -> {
                    val item = event.payload as StoreSortingUiModel

                    getParentAdapter().items.filterIsInstance<StoreSortingGroupUiModel>()
                        .forEach { group ->
                            group.items.forEach{
                                // Clears only the item with the matching id and leaves any other
                                // selection as it is.
                                if (it.id == item.id) {
                                    it.selected = false
                                }
                            }
                        }
                    getParentAdapter().notifyDataSetChanged()

                }

                 // Clears every sorting and filter selection in the parent list.
                 11001 -> {
                    getParentAdapter().items.filterIsInstance<StoreSortingGroupUiModel>()
                        .forEach { it.items.forEach { item -> item.selected = false } }

                  getParentAdapter().items.filterIsInstance<StoreFilterParentUiModel>()
                        .forEach { it.children.forEach { item -> item.selected = false } }
                    getParentAdapter().notifyDataSetChanged()

                }
                 // Does the same collection as the Apply button and then sends the results.
                 11002 -> {
                    val selectedFilters = getParentAdapter().items
                        .filterIsInstance<StoreFilterParentUiModel>()
                        .filter { p -> p.children.any { it.selected } }
                    val sortingGroup = getParentAdapter().items
                        .filterIsInstance<StoreSortingGroupUiModel>()
                        .filter { g -> g.items.any { it.selected } }

                    applyResults(selectedFilters, sortingGroup)
                }

                 11009 -> {
                    // Marks only the tapped category as selected by key, and puts its children
                    // into the value list.
                    val parent = event.payload as StoreFilterParentUiModel
                    getParentAdapter().items.filterIsInstance<StoreFilterParentUiModel>().forEach { item ->
                        item.selected = item.key == parent.key
                    }
                    setChildItems(parent.children)
                    getParentAdapter().notifyDataSetChanged()
                }


            }
        }

         childSubscription=getChildAdapter().events().subscribe{ event->
            when(event.id){
                11004 -> {

                    // For example, tapping id 7 in a category that is not multiSelect sets 7 to
                    // selected and clears its siblings, while a multiSelect category keeps the
                    // other selections.
                    val item = event.payload as StoreFilterChildUiModel
                    getParentAdapter().items.filterIsInstance<StoreFilterParentUiModel>().filter { it.key == item.parentKey }.forEach { parent ->
                        parent.children.forEach { child ->
                            if (child.id == item.id) {
                                child.selected = true
                            } else {
                                child.selected = if (parent.multiSelect) child.selected else false
                            }
                        }

                        // The old count is removed first and then rebuilt from the current
                        // selections, so "Size(1)" becomes "Size(2)" when a second value is
                        // picked, and zero selections give plain "Size".
                        val x = parent.label.trim()
                        var y = x
                        if (x.contains("(")){
                            y = x.substring(0, x.indexOf('('))
                        }
                        val n = parent.children.count { it.selected }
                        parent.label = if(n < 1) y else "$y($n)"
                    }

                    // Non-default value rows with the tapped id are also marked in the child list.
                    getChildAdapter().items.filterIsInstance<StoreFilterChildUiModel>().forEach { child ->
                        if (!child.isDefault && child.id == item.id) child.selected = true
                    }
                    getChildAdapter().notifyDataSetChanged()
                    getParentAdapter().notifyDataSetChanged()
                    // Any selection enables Apply and Reset.
                    setApplyEnabled(true)
                }
                11005 -> {
                    // Clears the matching value in its parent category and then recounts the label
                    // the same way as the selection branch.
                    val item = event.payload as StoreFilterChildUiModel
                    getParentAdapter().items.filterIsInstance<StoreFilterParentUiModel>().filter { it.key == item.parentKey }.forEach { parent ->
                        parent.children.filter { it.id == item.id }.forEach {
                            it.selected = false
                        }

                        val x = parent.label.trim()
                        var y = x
                        if (x.contains("(")){
                            y = x.substring(0, x.indexOf('('))
                        }
                        val n = parent.children.count { it.selected }
                        parent.label = if(n < 1) y else "$y($n)"
                    }

                    // Apply and Reset stay enabled only while some category still has a selected
                    // value.
                    val isSelectedAny = getParentAdapter().items.filterIsInstance<StoreFilterParentUiModel>().any { p -> p.children.any { it.selected } }
                    setApplyEnabled(isSelectedAny)

                    // Here only default rows with the tapped id are cleared in the child list.
                    getChildAdapter().items.filterIsInstance<StoreFilterChildUiModel>().forEach { child ->
                        if (child.isDefault)
                            if ( child.id == item.id) child.selected = false
                    }
                    getChildAdapter().notifyDataSetChanged()
                    getParentAdapter().notifyDataSetChanged()
                }
            }
        }
    }

    private fun setChildItems(items: List<StoreFilterChildUiModel>) {
        // An empty input list becomes a new empty mutable list, so the adapter always gets a list
        // it can change.
        getChildAdapter().setItems(items.takeIf { it.isNotEmpty() }?.toMutableList() ?: mutableListOf())
    }

    private fun initParentSelection() {
        with (getParentAdapter()) {
            setItems(getFilterData().toMutableList())
            // Precondition: exactly one category in the filter data is marked selected, because
            // single throws when there are none or several.
            getFilterData().single { it.selected }.let {
                setChildItems(it.children)
            }
            setApplyEnabled(true)
        }
    }

    /**
     * Enables or disables both footer buttons together and gives them the accent or muted color to
     * match.
     */
    private fun setApplyEnabled(enabled: Boolean) {
        binding.footer.apply {
            applyButton.isEnabled = enabled
            resetButton.isEnabled = enabled

            val color = ResourceCompat.getColor(requireContext(), if (enabled) ColorResIds.ACCENT else ColorResIds.MUTED)
            applyButton.setStrokeColor(color)
            applyButton.setTextColor(color)
            resetButton.setBackgroundTintList(color)
        }
    }

    /**
     * Each getter reads its lazy value, so the first call creates the adapter or reads the
     * arguments.
     */
    private fun getFilterData() = filterDataLazy.value
    private fun getParentAdapter() = parentAdapterLazy.value
    private fun getChildAdapter() = childAdapterLazy.value
}
