/*
 * Shows search filters in a bottom sheet as a list of collapsible sections and reports the chosen
 * filters back to the host. The filter model arrives serialized in the arguments through
 * newInstance. populateFilterItems turns it into section rows for the adapter. The adapter's
 * interaction stream then toggles options, expands sections, applies or closes. On apply, the
 * toggled states are copied back onto the filter model and converted to network models for the
 * FilterListener host, and then the sheet is dismissed.
 */
package ui.elasticsearch.filter

import analytics.AnalyticsHolder
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.filter.selection.FilterSelectionApplyDelegateUiModel
import app.filter.selection.FilterSelectionDelegateUiModel
import app.scratchcard.model2.DividerEntity
import app.ui.base.BottomSheetFragment
import app.ui.binding2.ElasticSearchFilterBinding
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.app.sharedui.R
import com.symelor.data.network.search.CategoryFilterNetworkModel
import com.symelor.data.network.search.DeliveryTypeFilterNetworkModel
import com.symelor.data.network.search.DiscountFilterNetworkModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import com.symelor.data.search.filter.FilterSelectionItemUiModel
import io.reactivex.disposables.Disposable

class ElasticSearchFilterFragment : BottomSheetFragment() {

    companion object Factory {
        /**
         * Stores the filter model under the "data" key, which is where filterDataLazy looks for
         * it. A fragment created any other way throws on its first filterData access.
         */
        fun newInstance(filterData: ElasticSearchFilterUiModel): ElasticSearchFilterFragment {
            val fragment = ElasticSearchFilterFragment()
            val args = Bundle()
            args.putSerializable("data", filterData)
            fragment.arguments = args
            return fragment
        }
    }

    private val tag = "ElasticSearchFilterFragment"

    /**
     * AdapterProvider serves as the lazy initializer, so each fragment builds one adapter on first
     * use and reuses it after that.
     */
    private val adapterLazy = lazy(AdapterProvider)
    private val adapter get() = adapterLazy.value

    /**
     * This is read on first access rather than at construction, because newInstance sets the
     * arguments after the constructor runs. A missing "data" entry, or one of the wrong type,
     * throws.
     */
    private val filterDataLazy = lazy {
        (arguments?.getSerializable("data") as? ElasticSearchFilterUiModel)
            ?: throw RuntimeException("newInstance() not invoked")
    }
    private val filterData get() = filterDataLazy.value

    private lateinit var binding: ElasticSearchFilterBinding
    private var disposable: Disposable? = null
    /**
     * This is the host that receives applied filters. It is set in onAttach only when the context
     * implements FilterListener, and cleared in onDetach.
     */
    private var listener: FilterListener? = null

    /**
     * Copies each option's toggled state from the adapter's section models back onto filterData,
     * then builds the network model for the listener. Each filter is matched to the first section
     * with its filterType, and first throws if no section has that type. Within that section, an
     * option is matched by id against the category id, the discount displayText or the delivery
     * key.
     */
    private fun applySelections(selections: List<FilterSelectionDelegateUiModel>) {

        filterData.categoryFilterList.forEach { category ->
            selections.first { it.type == category.filterType }.filterList.forEach { selectionItem ->
                if (selectionItem.id == category.id) {
                    category.isSelected = selectionItem.isSelected
                }
            }
        }
        // Every category is sent, selected or not, with its selection carried as a flag.
        val categoryNetworkList =
            filterData.categoryFilterList.map { CategoryFilterNetworkModel(it.name, it.id, it.isSelected) }

        filterData.discountFilterList.forEach { discount ->
            selections.first { it.type == discount.filterType }.filterList.forEach { selectionItem ->
                if (selectionItem.id == discount.displayText) {
                    discount.isSelected = selectionItem.isSelected
                }
            }
        }
        val discountNetworkList =
            filterData.discountFilterList.map { DiscountFilterNetworkModel(it.count, it.upper, it.lower, it.displayText, it.isSelected) }

        filterData.deliveryTypeFilterList.forEach { delivery ->
            selections.first { it.type == delivery.filterType }.filterList.forEach { selectionItem ->
                if (selectionItem.id == delivery.key) {
                    delivery.isSelected = selectionItem.isSelected
                }
            }
        }
        val deliveryTypeNetworkList =
            filterData.deliveryTypeFilterList.map { DeliveryTypeFilterNetworkModel(it.value, it.key, it.isSelected) }

        val filters = ElasticSearchFilterNetworkModel(categoryNetworkList, deliveryTypeNetworkList, discountNetworkList)

        // With no listener attached, the selections are still written into filterData but are not
        // reported. The sheet is dismissed either way.
        listener?.onFiltersApplied(filters)
        dismiss()
    }

    /**
     * Builds a replacement background with the custom bottom sheet shape, copying fill, tint,
     * stroke and elevation from the current one so that only the shape differs. The view's
     * background must already be a MaterialShapeDrawable, or the cast throws.
     */
    private fun buildSheetBackground(view: View): MaterialShapeDrawable {
        val appearance = ShapeAppearanceModel.builder(context, 0, R.style.CustomShapeAppearanceBottomSheetDialog).build()
        val currentDrawable = view.background as MaterialShapeDrawable

        val newDrawable = MaterialShapeDrawable(appearance)
        newDrawable.initializeElevationOverlay(/* context= */ context)
        newDrawable.fillColor = currentDrawable.fillColor
        newDrawable.tintList = currentDrawable.tintList
        newDrawable.strokeColor = currentDrawable.strokeColor
        newDrawable.strokeWidth = currentDrawable.strokeWidth
        newDrawable.elevation = currentDrawable.elevation

        return newDrawable
    }

    /**
     * Turns each non-empty filter group into a section row followed by a divider, taking the
     * section's type from the group's first entry. The apply row goes last, and only if at least
     * one section exists. For example, with no categories, two offers and one delivery type, the
     * list is Offers, divider, delivery section, divider, apply. An empty filterData gives an
     * empty list.
     */
    private fun populateFilterItems() {
        val filterItems = mutableListOf<Any>()
        if (filterData.categoryFilterList.isNotEmpty()) {
            // Only this section sets expanded explicitly; the other two use the model's default.
            filterItems.add(
                FilterSelectionDelegateUiModel(
                expanded = false,
                type = filterData.categoryFilterList.first().filterType,
                titleText = "Categories",
                filterList = filterData.categoryFilterList.map { FilterSelectionItemUiModel(it) })
            )
            filterItems.add(DividerEntity(dividerColor = R.color.grey_bg))
        }

        if (filterData.discountFilterList.isNotEmpty()) {
            filterItems.add(
                FilterSelectionDelegateUiModel(
                type = filterData.discountFilterList.first().filterType,
                titleText = "Offers",
                filterList = filterData.discountFilterList.map { FilterSelectionItemUiModel(it) })
            )
            filterItems.add(DividerEntity(dividerColor = R.color.grey_bg))
        }

        if (filterData.deliveryTypeFilterList.isNotEmpty()) {
            filterItems.add(
                FilterSelectionDelegateUiModel(
                type = filterData.deliveryTypeFilterList.first().filterType,
                titleText = "SHOP DELIVERY OPTIONS",
                filterList = filterData.deliveryTypeFilterList.map { FilterSelectionItemUiModel(it) })
            )
            filterItems.add(DividerEntity(dividerColor = R.color.grey_bg))
        }

        if (filterItems.isNotEmpty()) {
            filterItems.add(FilterSelectionApplyDelegateUiModel())
        }
        adapter.items = filterItems
    }

    private fun setupFilterList() {
        // The adapter is attached before its items are set. The subscription below lasts until
        // onDestroyView disposes it.
        adapter.attachTo(binding.rvFilter)
        populateFilterItems()

        disposable = adapter.interactionSubject.subscribe { interaction ->
            when (interaction.type) {
                // a single filter option was tapped: toggle its selection
                3006 -> {
                    val filterItem = interaction.entity as FilterSelectionItemUiModel
                    // Toggles every option with the tapped item's id in every section of the same
                    // type, not just the tapped instance, then redraws the whole list.
                    adapter.items.orEmpty().filterIsInstance<FilterSelectionDelegateUiModel>().filter { it.type == filterItem.filterType }.forEach {
                        it.filterList.filter { filter -> filter.id == filterItem.id }.forEach { singleFilter ->
                            singleFilter.isSelected = !singleFilter.isSelected
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                // a filter section header was tapped: expand or collapse it
                3007 -> {
                    val filterItem = interaction.entity as FilterSelectionDelegateUiModel
                    // Every section that shares the tapped section's type flips its expanded flag.
                    adapter.items.orEmpty().filterIsInstance<FilterSelectionDelegateUiModel>()
                        .filter { it.type == filterItem.type }.forEach {
                            it.expanded = !it.expanded
                        }
                    adapter.notifyDataSetChanged()
                }
                // apply button
                3010 -> {
                    AnalyticsHolder.instance.trackEvent(
                        "FilterBottomSheet_Applied", mapOf("Page" to "Filter_BottomSheet")
                    )
                    // Only section models are passed on; dividers and the apply row are filtered
                    // out.
                    applySelections(adapter.items.orEmpty().filterIsInstance<FilterSelectionDelegateUiModel>())
                }
                // close action from the list
                3011 -> {
                    AnalyticsHolder.instance.trackEvent(
                        "FilterBottomSheet_Closed", mapOf("Page" to "Filter_BottomSheet")
                    )
                    dismiss()
                }
            }
        }
    }

    private fun setupCloseButton() {
        binding.tvClose.setOnClickListener {
            AnalyticsHolder.instance.trackEvent(
                "FilterBottomSheet_Closed", mapOf("Page" to "Filter_BottomSheet")
            )
            dismiss()
        }
    }

    override val screenName: String get() = tag

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement FilterListener is accepted without error. The sheet still
        // works, but applied filters are not delivered anywhere.
        if (context is FilterListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the sheet don't dismiss it, so it closes only through the
        // close button, the close interaction or apply.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Each time the sheet settles fully expanded, its background is swapped for one
                // with the custom shape; other states leave the current background as it is.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ViewCompat.setBackground(bottomSheet, buildSheetBackground(bottomSheet))
                }
            }
        })
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit and first assigned here, so the setup calls in onViewCreated depend
        // on this running first. The view returned by super.onCreateView is discarded.
        binding = ElasticSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the interaction subscription along with the view. The adapter stays held by the
        // fragment, and a new view subscribes again through setupFilterList.
        disposable?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        setupFilterList()
    }
}
