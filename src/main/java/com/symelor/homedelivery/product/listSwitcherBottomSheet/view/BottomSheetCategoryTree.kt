/*
 * Shows a bottom sheet that lists store categories as a flat tree and reports the chosen category
 * to its host. A category list passed through newInstance is stored in the arguments, read lazily
 * into children, and flattened into flatItems for CategoryTreeAdapter. Adapter clicks arrive on
 * one subscription and are dispatched by event type. A branch either reports a category and closes
 * the sheet, shows one parent with its children, or goes back to the top level. The host must
 * implement BottomSheetCatTreeInteraction before the sheet attaches.
 */
package com.symelor.homedelivery.product.listSwitcherBottomSheet.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.symelor.data.homedelivery.uiModels.DeliveryStoreCategoryUiModel
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import java.io.Serializable
import unnamed.AnalyticsManager
import unnamed.BottomSheetCatTreeInteraction
import unnamed.BottomSheetCategoryTreeBinding
import unnamed.CategoryTreeAdapter
import unnamed.EventSubscription
import unnamed.WindowUtils

class BottomSheetCategoryTree : BaseBottomDialogFragment() {

    override val screenName: String = "BottomSheetCategoryTree"
    /**
     * Backing list for the adapter: each top-level category followed by its direct children.
     */
    private val flatItems = mutableListOf<DeliveryStoreCategoryUiModel>()
    /**
     * Throws when the sheet was built without newInstance. Any element that is not a
     * DeliveryStoreCategoryUiModel is dropped.
     */
    private val children: List<DeliveryStoreCategoryUiModel> by lazy {
        (arguments?.getSerializable("key_children_tree") as List<*>?)?.filterIsInstance<DeliveryStoreCategoryUiModel>()
                ?: throw RuntimeException("newInstance method not invoked")
    }
    private lateinit var binding: BottomSheetCategoryTreeBinding
    private var interaction: BottomSheetCatTreeInteraction? = null
    private var disposable: EventSubscription? = null

    companion object Factory {

        /**
         * The list is stored as Serializable, so the passed list must implement it or the cast
         * fails.
         */
        fun newInstance(dataSet: List<DeliveryStoreCategoryUiModel>): BottomSheetCategoryTree {
            return BottomSheetCategoryTree().also {
                val bundle = Bundle()
                bundle.putSerializable("key_children_tree", dataSet as Serializable)
                it.arguments = bundle
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this host interface, attaching fails at once.
        if (context is BottomSheetCatTreeInteraction) interaction = context
        else throw RuntimeException("BottomSheetCatTreeInteraction is not implemented")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetCategoryTreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the click subscription so clicks are not handled after the view is gone.
        disposable?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun onStart() {
        super.onStart()
        // Example: a window 1080 wide and 2000 high gives insets of 108 on the left and right,
        // 1000 at the top and 40 at the bottom.
        dialog?.window?.let { window ->
            // Transparent background inset so the sheet only covers the lower part of the window
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            val inset = InsetDrawable(
                colorDrawable,
                ((WindowUtils.width(window) * 0.1).toInt()),
                (WindowUtils.height(window) * 0.5).toInt(),
                ((WindowUtils.width(window) * 0.1).toInt()),
                (WindowUtils.height(window) * 0.02).toInt()
            )
            window.setBackgroundDrawable(inset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda adds the parent itself, and flatMapTo then appends the returned children.
        // This keeps each parent directly before its children.
        children.flatMapTo(flatItems) {
            flatItems.add(it)
            if (it.hasChildren) it.children.toList()
            else mutableListOf()
        }
        val adapter = CategoryTreeAdapter(flatItems)
        binding.recyclerView.adapter = adapter
        disposable = adapter.clicks()
            .subscribe {
                when (it.type) {
                    // Clears the flags on every top-level category and marks only the entry whose
                    // id matches the payload as expanded. It then passes the payload to the host
                    // and closes the sheet.
                    98 -> {
                        val payload = it.payload as DeliveryStoreCategoryUiModel
                        children.forEach { category ->
                            category.isSelected = false
                            category.isExpanded = category.id == payload.id
                            // search for selected and deselect others
                            category.children.forEach { innerCategory ->
                                innerCategory.isExpanded = innerCategory.id == payload.id && !category.isExpanded
                                if (!category.hasChildren) {
                                    category.isSelected = innerCategory.id == payload.id && !category.isExpanded
                                }
                            }
                        }
                        interaction?.onCategorySelected(payload)
                        dismiss()
                    }
                    // Shows every top-level category and inserts the children of the one with the
                    // matching id right after it. That one is also marked selected. Example: with
                    // top-level ids A, B and C and id B, the list becomes A, B, B's children, C.
                    99 -> {
                        val id = it.payload as String
                        AnalyticsManager.instance.trackAnalyticsEvent(
                            "CategorySwitch_Expanded",
                            mapOf(
                                "Page" to "Category_Switcher",
                                "Category-id" to id
                            )
                        )
                        val items = mutableListOf<DeliveryStoreCategoryUiModel>()
                        children.forEach { category ->
                            category.isSelected = category.id == id
                            items.add(category)
                            // search for parent and expand
                            if (category.id == id) {
                                category.children.toList().let { items.addAll(it) }
                            }
                        }
                        adapter.updateItems(items)
                        // A full refresh is needed because updateItems replaces the whole list.
                        adapter.notifyDataSetChanged()
                    }
                    // Clears every selection and shows only the top-level categories again.
                    100 -> {
                        children.forEach { category -> category.isSelected = false }
                        adapter.updateItems(children)
                        adapter.notifyDataSetChanged()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
    }
}
