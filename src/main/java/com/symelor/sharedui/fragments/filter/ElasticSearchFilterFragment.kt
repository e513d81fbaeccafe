/*
 * Shows a bottom-sheet dialog that lets the user pick category, offer and shop-delivery filters,
 * then reports the picks to the host. newInstance stores the FilterData in the arguments, and
 * onViewCreated attaches the adapter, fills it with sections and subscribes to its events. Toggle
 * and expand events change the adapter's section objects in place and redraw the list. The apply
 * event writes the checked states back onto the FilterData, hands a FilterResult to the
 * FilterListener taken in onAttach, and dismisses the sheet. The subscription lives from
 * onViewCreated until onDestroyView.
 */
package com.symelor.sharedui.fragments.filter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import kotlin.jvm.functions.Function0
import unnamed.Analytics
import unnamed.CategoryFilter
import unnamed.ColorResIds
import unnamed.EventSubscription
import unnamed.FilterAdapter
import unnamed.FilterData
import unnamed.FilterFooter
import unnamed.FilterItem
import unnamed.FilterListener
import unnamed.FilterResult
import unnamed.FilterSection
import unnamed.FilterSheetBinding
import unnamed.OfferFilter
import unnamed.SheetTheme
import unnamed.ShopDeliveryOption
import unnamed.SpacerItem
import unnamed.ViewUtils

class ElasticSearchFilterFragment : BaseBottomDialogFragment() {
    override val screenName: String get() = tag

    private val tag = "ElasticSearchFilterFragment"

    /**
     * Built on first use and kept for the fragment's lifetime, so every getFilterAdapter call
     * returns the same adapter and item list.
     */
    private val adapterLazy: Lazy<FilterAdapter> = lazy(AdapterFactory)
    /**
     * Set in bindFilterEvents and disposed in onDestroyView, so events stop once the view is gone.
     */
    private var subscription: EventSubscription? = null
    /**
     * Only set when the attaching context implements FilterListener; otherwise applying still
     * dismisses but reports nothing.
     */
    private var listener: FilterListener? = null

    companion object Factory {
        /**
         * This is the only path that fills the "data" argument; a fragment created without it
         * throws when filterDataLazy is first read.
         */
        fun newInstance(filterData: FilterData): ElasticSearchFilterFragment {
            val fragment = ElasticSearchFilterFragment()
            val args = Bundle()
            args.putSerializable("data", filterData)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FilterSheetBinding

    private object AdapterFactory : Function0<FilterAdapter> {
        override fun invoke(): FilterAdapter = FilterAdapter()
    }

    /**
     * The arguments are read once and the same FilterData instance is then reused, so changes made
     * to its entries persist while the fragment lives.
     */
    private val filterDataLazy: Lazy<FilterData> = lazy {
        arguments?.getSerializable("data") as? FilterData
            ?: throw RuntimeException("newInstance() not invoked")
    }

    /**
     * For each entry in the FilterData, finds the section with the same order and copies the
     * isChecked of the item with the same id. For example, a category with order 1 and id 7, whose
     * item in section 1 is checked, becomes CategoryFilter(name, 7, true).
     */
    private fun applyFilterSelections(list: List<FilterSection>) {
        // first throws NoSuchElementException if no passed section has this entry's order.
        val updatedCategories = getFilterData()
            .categories
            .map { category ->
                val section = list.first { it.order == category.order }
                // If no item matches the id, isSelected keeps its earlier value.
                section.filterItems.forEach { filterItem ->
                    if (filterItem.id == category.id) {
                        category.isSelected = filterItem.isChecked
                    }
                }
                // isSelected is changed on the original entry too, and a new object is also
                // returned.
                return@map CategoryFilter(category.name, category.id, category.isSelected)
            }

        val updatedOffers = getFilterData()
            .offers
            .map { offer ->
                val section = list.first { it.order == offer.order }
                section.filterItems.forEach { filterItem ->
                    if (filterItem.id == offer.id) {
                        offer.isSelected = filterItem.isChecked
                    }
                }
                return@map OfferFilter(offer.offerType, offer.minValue, offer.maxValue, offer.id, offer.isSelected)
            }

        val updatedShopDeliveryOptions = getFilterData()
            .shopDeliveryOptions
            .map { deliveryOption ->
                val section = list.first { it.order == deliveryOption.order }
                section.filterItems.forEach { filterItem ->
                    if (filterItem.id == deliveryOption.id) {
                        deliveryOption.isSelected = filterItem.isChecked
                    }
                }
                return@map ShopDeliveryOption(
                    deliveryOption.name,
                    deliveryOption.id,
                    deliveryOption.isSelected
                )
            }


        // Only three result lists are passed on; section order and expanded state are not.
        listener?.onFiltersApplied(
            FilterResult(updatedCategories, updatedShopDeliveryOptions, updatedOffers)
        )
        // The sheet closes after applying even when no listener is set.
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterListener) {
            listener = context
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Back presses and outside touches do not close the sheet, so it closes only through
        // btnClose, the close event or applying.
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.Y(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // The background is replaced only when the sheet reaches the expanded state;
                    // other states leave it as it is.
                    BottomSheetBehavior.STATE_EXPANDED -> ViewUtils.setBackground(
                        bottomSheet,
                        createRoundedBackground(bottomSheet)
                    )
                    else -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Do nothing
            }
        })
        return dialog
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        // The base class's view is not used; the inflated binding root is returned instead.
        super.onCreateView(layoutInflater, viewGroup, bundle)
        // binding must be set here before onViewCreated, because setupCloseButton and
        // bindFilterEvents read it.
        FilterSheetBinding.inflate(layoutInflater, viewGroup, false).also {
            binding = it
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is created again in the next onViewCreated, so each view has its own.
        subscription?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener after detach stops results from reaching a host that is gone.
        listener = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // setupCloseButton and bindFilterEvents both need the binding, which exists only after
        // onCreateView.
        setupCloseButton()
        bindFilterEvents()
    }

    /**
     * Builds a new shape from SheetTheme.bottomSheetShape and copies settings from the sheet's
     * current MaterialShapeDrawable. The cast throws if the background is some other drawable.
     */
    private fun createRoundedBackground(view: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context, 0, SheetTheme.bottomSheetShape
        ).build()

        // Copies the current sheet background's appearance onto the new shape
        return with(view.background as MaterialShapeDrawable) {
            MaterialShapeDrawable(shapeAppearanceModel).apply {
                Q(context)
                b0(this@with.x())
                setTintList(this@with.I())
                a0(this@with.w())
                k0(this@with.H())
                j0(this@with.F())
            }
        }
    }

    private fun setupCloseButton() {
        binding.btnClose.setOnClickListener {
            Analytics.Companion.getInstance().logEvent(
                "FilterBottomSheet_Closed", mapOf("Page" to "Filter_BottomSheet")
            )
            dismiss()
        }
    }

    private fun getFilterAdapter(): FilterAdapter = adapterLazy.value

    private fun getFilterData(): FilterData = filterDataLazy.value

    /**
     * Adds a section and a divider for each non-empty group, and a footer last. With categories
     * set, no offers and two delivery options, the list is: Categories, spacer, Delivery, spacer,
     * footer, which is five items.
     */
    private fun buildFilterItems() {
        val adapter = getFilterAdapter()
        val composite = mutableListOf<Any>()
        // A section takes the order of its first entry, and applyFilterSelections and the event
        // handlers match on that order.
        if (getFilterData().categories.isNotEmpty()) {
            composite.add(
                FilterSection(
                    expanded = false,
                    order = getFilterData().categories.first().order,
                    labelRes = "Categories",
                    filterItems = getFilterData().categories.map { category ->
                        FilterItem(category)
                    }
                )
            )
            composite.add(
                SpacerItem(
                    color = ColorResIds.dividerColor
                )
            )

        }

        if (getFilterData().offers.isNotEmpty()) {
            composite.add(
                FilterSection(
                    order = getFilterData().offers.first().order,
                    labelRes = "Offers",
                    filterItems = getFilterData().offers.map { offer ->
                        FilterItem(offer)
                    }
                )
            )
            composite.add(
                SpacerItem(
                    color = ColorResIds.dividerColor
                )
            )
        }

        if (getFilterData().shopDeliveryOptions.isNotEmpty()) {
            composite.add(
                FilterSection(
                    order = getFilterData().shopDeliveryOptions.first().order,
                    labelRes = "SHOP DELIVERY OPTIONS",
                    filterItems = getFilterData().shopDeliveryOptions.map { deliveryOption ->
                        FilterItem(deliveryOption)
                    }
                )
            )
            composite.add(
                SpacerItem(
                    color = ColorResIds.dividerColor
                )
            )
        }

        // When all three groups are empty the adapter gets an empty list, with no footer.
        if (composite.isNotEmpty()) {
            composite.add(
                FilterFooter()
            )

        }

        // Replaces the adapter's items, which the event handlers below then search and change.
        adapter.updateItems(composite)
    }

    private fun bindFilterEvents() {
        val adapter = getFilterAdapter()
        // The adapter must be attached and filled before subscribing, so that items exist when
        // events arrive.
        adapter.attachTo(binding.rvFilter)
        buildFilterItems()
        subscription = getFilterAdapter().events.subscribe { event ->
            when (event.type) {
                // A filter option was toggled
                3006 -> {
                    // Every section whose order matches is searched, and each item with the
                    // clicked id is flipped. For example, order 2 and id 5 turns an unchecked item
                    // 5 in section 2 into a checked one.
                    val clickedItem = event.data as FilterItem
                    (getFilterAdapter().items)
                        .filterIsInstance<FilterSection>()
                        .filter { filterSection ->
                            filterSection.order == clickedItem.order
                        }.forEach { filterSection ->
                            filterSection.filterItems.forEach { filterItem ->
                                if (filterItem.id == clickedItem.id) {
                                    filterItem.isChecked = !filterItem.isChecked
                                }
                            }
                        }

                    // The whole list is redrawn because the changed rows are not tracked.
                    getFilterAdapter().notifyDataSetChanged()
                }
                // A section header was clicked: expand or collapse it
                3007 -> {
                    // Sections are matched by order, so all sections sharing that order flip
                    // together.
                    val clickedSection = event.data as FilterSection
                    (getFilterAdapter().items)
                        .filterIsInstance<FilterSection>()
                        .filter { filterSection ->
                            filterSection.order == clickedSection.order
                        }.forEach { filterSection ->
                            filterSection.expanded = !filterSection.expanded
                        }
                    getFilterAdapter().notifyDataSetChanged()
                }
                // Apply
                3010 -> {
                    Analytics.Companion.getInstance().logEvent(
                        "FilterBottomSheet_Applied", mapOf("Page" to "Filter_BottomSheet")
                    )
                    // Only FilterSection rows are passed on; spacers and the footer are dropped.
                    getFilterAdapter().items
                        .filterIsInstance<FilterSection>()
                        .let { sections -> applyFilterSelections(sections) }
                }
                // Close
                3011 -> {
                    Analytics.Companion.getInstance().logEvent(
                        "FilterBottomSheet_Closed", mapOf("Page" to "Filter_BottomSheet")
                    )
                    // Same logging and dismissal as btnClose, for a close event coming from the
                    // list.
                    dismiss()
                }
            }
        }
    }
}
