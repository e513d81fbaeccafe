/*
 * Shows sorting and filter choices in a bottom sheet, lets the user change them, and passes the
 * final selection to the host. `newInstance` stores the filter parents and the sorting parent in
 * the arguments, and lazy properties read them back. `populateList` turns them into adapter rows.
 * `subscribeToActions` answers adapter interactions by changing the `isApplied` and `expanded`
 * flags on those same model objects and then refreshing the list. Applying builds a request, calls
 * the listener and dismisses the sheet. The view is inflated in `onCreateView` before
 * `onViewCreated` wires it up, and the subscription is disposed in `onDestroyView`.
 */
package app.store.search.filter

import android.content.Context
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.R
import app.ui.base.BottomSheetFragment
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterChildUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreSearchApplyFilterUiModel
import app.store.uimodel.StoreSortingUiModel
import app.ui.binding2.FragmentStoreSearchFilterBinding
import app.scratchcard.model2.DividerEntity
import app.store.filter.FilterAdapter
import com.symelor.data.store.model3.StoreSearchFilterRequestBody
import com.symelor.data.store.model3.StoreSearchRequestBody
import io.reactivex.disposables.Disposable
import java.io.Serializable

class StoreSearchFilterBottomSheet : BottomSheetFragment() {
    /**
     * Reported as `screenName`.
     */
    private val tag = "StoreSearchFilterBottomSheet"
     /**
      * The adapter's items are the model objects this class changes in place, so flag changes
      * appear only after `notifyDataSetChanged`.
      */
     private val adp: FilterAdapter by lazy {
        FilterAdapter()
    }
    /**
     * Read on first access. It throws if the fragment was built without `newInstance`; the element
     * type of the list is not checked at runtime.
     */
    private val filterItems by lazy {
        (arguments?.getSerializable(ARG_DATA) as? List<StoreFilterParentUiModel>)
            ?: throw RuntimeException("newInstance() not invoked")
    }
    /**
     * Read on first access. It throws if the argument is missing or is not a
     * `SortingParentUiModel`.
     */
    private val sortingItem by lazy {
        (arguments?.getSerializable(ARG_SORT) as? SortingParentUiModel)
            ?: throw RuntimeException("newInstance() not invoked")
    }
    /**
     * Assigned in `onCreateView`; reading it earlier throws.
     */
    private lateinit var binding: FragmentStoreSearchFilterBinding
    /**
     * Replaced on each `onViewCreated` and disposed in `onDestroyView`.
     */
    private var subscription: Disposable? = null
    /**
     * Stays null unless the attaching context implements the interface; applying then only
     * dismisses the sheet.
     */
    private var listener: FilterSelectionListener? = null
    override val screenName: String get() = tag
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterSelectionListener) {
            listener = context
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to return a `BottomSheetDialog`.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The background is rebuilt each time the sheet reaches the expanded state, and
                // only then.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    ViewCompat.setBackground(bottomSheet, createBackground(bottomSheet))

                }
            }
        })
        return dialog
    }
    /**
     * Keeps the current background's fill, tint, elevation and stroke but takes its shape from the
     * style resource. The current background must already be a `MaterialShapeDrawable`, or the
     * cast throws.
     */
    private fun createBackground(view: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0, R.style.CustomShapeAppearanceBottomSheetDialog
        )
            .build()
        val materialShapeDrawable: MaterialShapeDrawable =
            view.background as MaterialShapeDrawable
        val newDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        newDrawable.initializeElevationOverlay(context)
        newDrawable.fillColor = materialShapeDrawable.fillColor
        newDrawable.tintList = materialShapeDrawable.tintList
        newDrawable.elevation = materialShapeDrawable.elevation
        newDrawable.strokeWidth = materialShapeDrawable.strokeWidth
        newDrawable.strokeColor = materialShapeDrawable.strokeColor
        return newDrawable
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super result is discarded; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentStoreSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }


    private fun setupClickListeners() {
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use `binding`, which is set by this point.
        setupClickListeners()
        subscribeToActions()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops interaction callbacks once the view and its binding are gone; a new subscription
        // is made when the view is recreated.
        subscription?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so it is not held after detach.
        listener = null
    }

    /**
     * Example: a sorting parent with two options and three filter parents give divider, sorting,
     * divider, F1, divider, F2, divider, F3, apply, which is nine rows. A sorting parent with no
     * options is left out.
     */
    private fun populateList() {
        val list = mutableListOf<Any>()
        if (sortingItem.sortingItem.isNotEmpty()){
            list.add(DividerEntity(dividerColor = R.color.grey_bg))
            list.add(sortingItem)
        }

        filterItems.forEach { item ->
            list.add(DividerEntity(dividerColor = R.color.grey_bg))
            list.add(item)

        }
        // With no sorting options and no filters the list stays empty, and no apply row is added.
        if (list.isNotEmpty()){
            list.add(StoreSearchApplyFilterUiModel())
        }
        adp.updateItems(list)
    }

    private fun subscribeToActions() {
        // The adapter is attached to the list view before items are given to it.
        adp.attachTo(binding.filterList)
        populateList()
        // Each interaction's `type` picks a branch; types not listed are ignored.
        subscription = adp.interactions.subscribe {
            when (it.type) {
                // clear every sorting and filter selection
                11001 -> {
                    val sortings = adp.items.orEmpty().filterIsInstance<SortingParentUiModel>()
                    sortings.forEach { sorting ->
                        sorting.sortingItem.forEach { sort ->
                            sort.isApplied = false
                        }
                    }
                    val filters = adp.items.orEmpty().filterIsInstance<StoreFilterParentUiModel>()
                    filters.forEach { filter ->
                        filter.filterObjects.forEach { filterChild ->
                            filterChild.isApplied = false
                        }
                    }
                    adp.notifyDataSetChanged()
                }
                // apply the current selection
                11002 -> {
                    // Keeps only parents with at least one applied child; `applySelection` filters
                    // the children again.
                    val activeFilter =
                        adp.items.orEmpty().filterIsInstance<StoreFilterParentUiModel>()
                     .filter {parent->
                             parent.filterObjects.any {
                                 it.isApplied
                             }
                         }
                    val activeSorting =
                        adp.items.orEmpty().filterIsInstance<SortingParentUiModel>()
                        .filter {sort->
                            sort.sortingItem.any {
                                it.isApplied
                            }
                        }

                    applySelection(activeFilter,activeSorting)

                }
                // filter category header clicked
                11003 -> {
                    val parent = it.entity as StoreFilterParentUiModel
                    // Matches by `filterCategoryId`, so every parent with the clicked header's id
                    // is toggled and the others keep their state.
                    adp.items.orEmpty().filterIsInstance<StoreFilterParentUiModel>().forEach {
                            if (it.filterCategoryId == parent.filterCategoryId)
                                it.expanded = !it.expanded

                        }
                    adp.notifyDataSetChanged()
                }
                // filter option selected
                11004 -> {
                    val child = it.entity as StoreFilterChildUiModel
                    adp.items.orEmpty().filterIsInstance<StoreFilterParentUiModel>().forEach {
                        // Example: in a parent with `canApplyMultiple` false, where A is applied
                        // and B is selected, B becomes true and A false. With `canApplyMultiple`
                        // true, both stay true.
                        if (it.filterCategoryId == child.parentId) {
                            it.filterObjects.forEach { filterChild ->
                                if (filterChild.filterId == child.filterId) {
                                    filterChild.isApplied = true
                                } else {
                                    filterChild.isApplied =
                                        if (it.canApplyMultiple) filterChild.isApplied else false
                                }
                            }

                        }
                    }
                    adp.notifyDataSetChanged()
                }
                // filter option unselected
                11005 -> {
                    val child = it.entity as StoreFilterChildUiModel
                    adp.items.orEmpty().filterIsInstance<StoreFilterParentUiModel>().forEach {
                        if (it.filterCategoryId == child.parentId) {
                            it.filterObjects.forEach { filterChild ->
                                if (filterChild.filterId == child.filterId) {
                                    filterChild.isApplied = false
                                }
                            }

                        }
                    }
                    adp.notifyDataSetChanged()
                }
                // sorting header clicked
                11006 -> {
                    adp.items.orEmpty().filterIsInstance<SortingParentUiModel>().forEach {
                        // Toggles every sorting parent without checking which one was clicked.
                        it.expanded = !it.expanded

                    }
                    adp.notifyDataSetChanged()

                }
                // sorting option selected
                11007 -> {
                    val child = it.entity as StoreSortingUiModel
                    adp.items.orEmpty().filterIsInstance<SortingParentUiModel>().forEach {
                        it.sortingItem.forEach { sort ->
                            sort.isApplied = sort.sortingId == child.sortingId
                        }
                    }
                    adp.notifyDataSetChanged()
                }
                // sorting option unselected
                11008 -> {

                    val child = it.entity as StoreSortingUiModel
                    adp.items.orEmpty().filterIsInstance<SortingParentUiModel>().forEach {
                        it.sortingItem.forEach { sort ->
                            if (sort.sortingId == child.sortingId)
                                sort.isApplied = false
                        }
                    }
                    adp.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Example: sort S applied, and filter parent 5 with child 7 applied and child 8 not. This
     * gives `sortBy` [S's id], `filter` [(5, 7)], sorting names [S's name] and filter names [7's
     * name].
     */
    private fun applySelection(
        activeFilter: List<StoreFilterParentUiModel>,
        activeSorting: List<SortingParentUiModel>
    ) {
        // Each filter is sent as its parentId (filterCategoryId) and filterId. The
        // display names are listed in the same order as the request entries.
        val flat =   activeSorting.flatMap {
            it.sortingItem
        }.filter {
            it.isApplied
        }
        // The applied flags are sent as they stand, including any set in the data passed to
        // `newInstance` that no selection event has changed.
        val sortingId = flat.map {
            it.sortingId
        }
        val requestFilterSelection = activeFilter.flatMap {
            it.filterObjects
        }.filter {
            it.isApplied
        }.map {
            // The category id is taken from the child's `parentId`, the same field that selection
            // events match against `filterCategoryId`.
            StoreSearchFilterRequestBody(filterCategoryId = it.parentId, filterId = it.filterId)
        }
        val requestBody = StoreSearchRequestBody(sortBy = sortingId, filter = requestFilterSelection)
        // The name lists are built with the same flatten-and-filter steps as the ids, so index i
        // of each names list lines up with index i of its request list.
        listener?.onFilterApplied(requestBody,
            activeSorting.flatMap { it.sortingItem}.filter { it.isApplied }.map { it.sortingName },
            activeFilter.flatMap { it.filterObjects }.filter { it.isApplied }.map { it.filterName })
        // The sheet is dismissed even when no listener is set.
        dismiss()

    }

    /**
     * Arguments survive fragment recreation, so the lazy properties can read the data again after
     * a restore.
     */
    companion object Factory {
        private const val ARG_DATA = "filter_data"
        private const val ARG_SORT = "sorting_data"

        fun newInstance(filterData: List<StoreFilterParentUiModel>, sortingData: SortingParentUiModel): StoreSearchFilterBottomSheet =
            StoreSearchFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    // The cast throws `ClassCastException` if the given list's runtime class is
                    // not `Serializable`.
                    putSerializable(ARG_DATA, filterData as Serializable)
                    putSerializable(ARG_SORT, sortingData)
                }
            }
    }
}
