/*
 * Creates and binds rows for OrderInProgressUiModel items inside DrateTecAdapter and reports taps
 * on a row's switch button. Items of other types are left to other delegates. Each tap pushes an
 * Interaction carrying the order id into the subject that the adapter exposes to the sheet.
 */
package app.dratetec.sheet.adapter.item

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import com.example.homedelivery.R
import app.order.ui.OrderInProgressUiModel
import app.ui.util.inflate as inflateFromGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.google.android.material.button.MaterialButton
import io.reactivex.subjects.Subject

class OrderItemDelegate(private val interaction: Subject<Interaction>) : AbsListItemAdapterDelegate<OrderInProgressUiModel, Any, OrderItemDelegate.OrderViewHolder>() {

    /**
     * An inner class so that bind can reach the delegate's interaction subject.
     */
    inner class OrderViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bind(item: OrderInProgressUiModel) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSToreType).text = item.getStoreType()
            itemView.findViewById<AppCompatTextView>(R.id.tvStoreName).text = item.getStoreName()
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderAmount).text = item.getBillAmount()
            itemView.findViewById<AppCompatTextView>(R.id.tvItemCount).text = itemView.context.getString(R.string.store_items, item.getTotalItems())

            val button = itemView.findViewById<MaterialButton>(R.id.btnSwitchOrder)

            // Both branches set the text, enabled state and both colours, because recycled holders
            // would otherwise keep the previous row's look. For example, a selected row shows a
            // disabled grey button, and an unselected one an enabled button in the primary colour.
            if (item.isSelected()) {
                button.setText(R.string.selected_label)
                button.isEnabled = false
                button.setTextColor(ContextCompat.getColor(button.context, R.color.grey_light))
                button.setStrokeColorResource(R.color.grey_light)
            } else {
                button.setText(R.string.open_label)
                button.isEnabled = true
                button.setTextColor(ContextCompat.getColor(button.context, R.color.colorPrimary))
                button.setStrokeColorResource(R.color.colorPrimary)
            }
            // 168: interaction type for switching to this order
            button.setOnClickListener { interaction.onNext(Interaction(168, item.getOrderId())) }
        }

    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean = item is OrderInProgressUiModel

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(item: OrderInProgressUiModel, vh: OrderViewHolder, payloads: List<Any>) = vh.bind(item)

    /**
     * The view is inflated without attaching it to the parent, because RecyclerView adds holder
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = OrderViewHolder(parent.inflateFromGroup(R.layout.item_order_in_progress, false))

}
