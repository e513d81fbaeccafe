/*
 * Binds one notification to a row of the notification list and turns row taps into Interaction
 * events on the subject handed in by the adapter. The delegate accepts every item, so it draws
 * every row of that list. Each bind fills the texts, shows or hides the link label and picture,
 * loads the icon, and sets new click listeners.
 */
package com.symelor.notification.home.view.list.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import com.symelor.notification.R
import e.h.j.notification.model.NotificationEntity
import app.ui.util.gone
import app.ui.util.inflate
import app.ui.util.setRemoteImage
import app.ui.util.setUnderline
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.PublishSubject

class NotificationDelegate(private val clickInteractions: PublishSubject<Interaction>) :
    AbsListItemAdapterDelegate<NotificationEntity, NotificationEntity, NotificationDelegate.ViewHolder>() {

    override fun isForViewType(item: NotificationEntity, items: MutableList<NotificationEntity>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent.inflate(R.layout.item_notification))

    override fun onBindViewHolder(item: NotificationEntity, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val tvView: TextView = itemView.findViewById(R.id.tvView)
        private val civIcon: ImageView = itemView.findViewById(R.id.civIcon)
        private val apivImage: ImageView = itemView.findViewById(R.id.apivImage)

        fun bind(item: NotificationEntity) {
            itemView.run {
                // A null or empty title falls back to the default title string, so the heading is
                // never left blank.
                tvTitle.text = if (item.title.isNullOrEmpty()) {
                    this.context.getString(R.string.notification_title_default)
                } else item.title
                tvDescription.text = item.description
                tvDate.text = item.date
                tvView.setUnderline()
                // The underlined link label is hidden when the deep link is empty or only
                // whitespace.
                tvView.isGone = item.deepLink.isBlank()

                val iconUrl = item.iconUrl
                // Both branches set the icon, so a recycled row never keeps the icon of the item
                // it showed before.
                if (iconUrl.isNullOrEmpty()) {
                    civIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dot))
                } else {
                    civIcon.setRemoteImage(iconUrl)
                }

                val imageUrl = item.imageUrl
                // Rows are reused, so the picture view is hidden or shown on every bind rather
                // than left in its last state.
                if (imageUrl.isBlank()) {
                    apivImage.gone()
                } else {
                    apivImage.visible()
                    apivImage.setRemoteImage(imageUrl, placeholderResId = R.drawable.notification_placeholder)
                }

                // The listener captures this bind's item, so a recycled row reports the item it
                // now shows. Tapping the label or anywhere else on the row sends the same event.
                val onClickListener = View.OnClickListener {
                    clickInteractions.onNext(Interaction(301, item))
                }

                tvView.setOnClickListener(onClickListener)
                setOnClickListener(onClickListener)
            }
        }
    }
}
