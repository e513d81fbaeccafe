/*
 * Shows categories as a bottom sheet list in which a top-level category flagged isChildSelected
 * has its children listed right after it, and reports the picked category to the host. newInstance
 * puts the list into the arguments, onAttach takes the host context as the listener, and
 * onViewCreated flattens the tree for CategoryTreeAdapter and subscribes to its click events. A
 * pick rewrites the selection flags on the models, notifies the host and dismisses; expand and
 * collapse rebuild the flat list and refresh the adapter.
 */
package app.category.sheet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import app.R
import analytics.AnalyticsHolder
import app.category.sheet.adapter.CategoryTreeAdapter
import app.ui.base.BottomSheetFragment
import com.symelor.core.utils.screenHeight
import com.symelor.core.utils.getScreenWidth
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import io.reactivex.disposables.Disposable
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class CategoryTreeSheet : BottomSheetFragment() {

    private val fragmentTag = "BottomSheetCategoryTree"
    private val layoutId = R.layout.fragment_bottom_category
    private var activeDisposable: Disposable? = null
    private var listener: CategorySelectListener? = null
    /**
     * Flattened rows shown when the view is first created; later expand and collapse events hand
     * the adapter new lists instead.
     */
    private val flatItems = mutableListOf<DeliveryStoreCategoryUiModel>()
    /**
     * Read once from the arguments; elements that are not DeliveryStoreCategoryUiModel are
     * dropped, and a missing argument throws, so the sheet must be built with newInstance.
     */
    private val categories: List<DeliveryStoreCategoryUiModel> by lazy {
        (arguments?.getSerializable("key_children_tree") as List<*>?)
            ?.filterIsInstance(DeliveryStoreCategoryUiModel::class.java)
            ?: throw RuntimeException("newInstance method not invoked")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement CategorySelectListener or attaching fails.
        if (context !is CategorySelectListener) throw RuntimeException("BottomSheetCatTreeInteraction is not implemented")
        listener = context
    }

    override val screenName: String get() = fragmentTag

    override val layoutResId: Int get() = layoutId

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the click subscription with the view so events stop reaching this sheet.
        activeDisposable?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Transparent background inset by 10% of the width on each side, 50% of the height on top
        // and 2% at the bottom; a 1080×2000 screen gives insets 108, 1000, 108 and 40.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT), (window.getScreenWidth() * 0.1).toInt(),
                    (window.screenHeight() * .50).toInt(), (window.getScreenWidth() * 0.1).toInt(),
                    (window.screenHeight() * 0.02).toInt()
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each top-level category is added, followed by its children when it is flagged expanded:
        // A(expanded: a1, a2), B gives A, a1, a2, B.
        categories.forEach {
            if (it.isChildSelected) {
                flatItems.add(it)
                flatItems.addAll(it.childCategories.toList())
            } else {
                flatItems.add(it)
            }
        }

        val adapter = CategoryTreeAdapter(flatItems)
        view.findViewById<RecyclerView>(R.id.rvTree).adapter = adapter
        activeDisposable = adapter.clickSubject.subscribe {
            when (it.type) {
                // a category was picked
                98 -> {
                    (it.entity as DeliveryStoreCategoryUiModel).also { category ->
                        categories.forEach { categoryLooped ->
                            categoryLooped.isChildSelected = false
                            // Only the top-level category whose id matches is selected; a child is
                            // selected only when its parent is not, so picking child a2 of A
                            // leaves A unselected, a2 selected and A.isChildSelected true.
                            categoryLooped.isSelected = categoryLooped.id == category.id
                            categoryLooped.childCategories.forEach { itChild ->
                                itChild.isSelected = (itChild.id == category.id) && !categoryLooped.isSelected
                                // The guard keeps isChildSelected true once a matching child is
                                // found, so later children of the same parent cannot reset it.
                                if (!categoryLooped.isChildSelected) categoryLooped.isChildSelected = (itChild.id == category.id) && !categoryLooped.isSelected
                            }
                        }
                        listener?.onCategorySelected(category)
                        dismiss()
                    }
                }
                // expand the children of the category with this id
                99 -> {
                    // Type 99 carries the category id as a String rather than the model.
                    val openId = it.entity as String
                    AnalyticsHolder.instance.logEvent(
                        "CategorySwitch_Expanded",
                        mapOf(
                            "Page" to "Category_Switcher",
                            "Category-id" to openId
                        )
                    )
                    // Only the category with openId is expanded and followed by its children;
                    // every other top-level category has its flag cleared.
                    adapter.updateItems(mutableListOf<DeliveryStoreCategoryUiModel>().also { list ->
                        categories.forEach { itChild ->
                            itChild.isChildSelected = itChild.id == openId
                            list.add(itChild)
                            if (itChild.id == openId) list.addAll(itChild.childCategories.toList())
                        }
                    })
                    // updateItems only swaps the list reference, so this full refresh is needed
                    // for the rows to change.
                    adapter.notifyDataSetChanged()
                }
                // collapse all children
                100 -> {
                    categories.forEach { itemChild -> itemChild.isChildSelected = false }
                    // Shows only the top-level categories again.
                    adapter.updateItems(categories)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * The list is stored under the key that categories reads; it must be Serializable at
         * runtime or the cast throws.
         */
        fun newInstance(dataSet: List<DeliveryStoreCategoryUiModel>) = CategoryTreeSheet().apply {
            arguments = Bundle().apply {
                putSerializable("key_children_tree", dataSet as Serializable)
            }
        }
    }
}
