/*
 * Binds flat category rows for the category sheet and turns clicks into Interaction events on
 * clickSubject: 98 with the item for a title tap, 99 with the id to expand, 100 to collapse. Each
 * bind styles the row from the model's flags, so after updateItems the caller must refresh the
 * adapter to show the new list.
 */
package app.category.sheet.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import analytics.AnalyticsHolder
import app.interaction.Interaction
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.invisible
import app.ui.util.visible
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import android.widget.ImageView
import android.widget.TextView

internal class CategoryTreeAdapter(
    dataSet: List<DeliveryStoreCategoryUiModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Hot subject: only subscribers present when a click happens receive the event.
     */
    val clickSubject: Subject<Interaction> = PublishSubject.create()

    private var items: List<DeliveryStoreCategoryUiModel> = dataSet

    /**
     * Replaces the list without notifying RecyclerView.
     */
    fun updateItems(newDataSet: List<DeliveryStoreCategoryUiModel>) {
        items = newDataSet
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        with(holder.itemView) {
            val item = items[p]
            val tvCategoryTitle = findViewById<TextView>(R.id.tvCategoryTitle)
            val ivDot = findViewById<ImageView>(R.id.ivDot)
            val ivChild = findViewById<ImageView>(R.id.ivChild)
            tvCategoryTitle.text = item.displayName
            // Child rows use normal weight, top-level rows bold.
            if (item.isChild) {
                tvCategoryTitle.setTypeface(null, Typeface.NORMAL)
            } else {
                tvCategoryTitle.setTypeface(null, Typeface.BOLD)
            }
            tvCategoryTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelected)
                        R.color.colorPrimary
                    else R.color.text_black
                )
            )

            // The dot marks the selected row, matching the primary-colored title.
            if (item.isSelected) ivDot.visible()
            else ivDot.invisible()

            // Arrow points up while the category's children are shown, down otherwise.
            if (item.isChildSelected) {
                ivChild.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_up))
            } else {
                ivChild.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_down))
            }

            // Children and categories without children show no expand arrow.
            if (item.childCategories.isEmpty() || item.isChild) ivChild.invisible() else ivChild.visible()

            // Listeners are set on every bind so they capture the item now at this position.
            tvCategoryTitle.setOnClickListener {
                AnalyticsHolder.instance.logEvent(
                    "Category Filter - Changed",
                    mapOf(
                        "category-is-child" to item.isChild,
                        "Category Name" to item.displayName,
                        "Category-id" to item.id
                    )
                )
                // 98: category picked
                clickSubject.onNext(Interaction(type = 98, entity = item))
            }

            ivChild.setOnClickListener {
                // An expanded row's arrow sends a collapse for all categories, not just this one;
                // otherwise it asks to expand this id.
                if (item.isChildSelected) {
                    // 100: collapse children
                    clickSubject.onNext(Interaction(type = 100))
                } else {
                    // 99: expand children of this category
                    clickSubject.onNext(Interaction(type = 99, entity = item.id))
                }
            }
        }
    }

    /**
     * A single row layout serves every position; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(parent.inflateFromGroup(R.layout.item_bottom_list_category_title))

    /**
     * Holds no view references; onBindViewHolder looks views up by id each time.
     */
    class CategoryViewHolder(itemVie: View) : RecyclerView.ViewHolder(itemVie)
}
