/*
 * A display model for one notification, built from a NotificationPayload with a readable date and
 * a numeric layout type derived from the payload's style.
 */
package e.h.j.notification.model

import app.extensions.toReadableDate
import com.symelor.data.notification.model.NotificationPayload

data class NotificationEntity(
    val id: String = "",
    val title: String? = "",
    val description: String = "",
    val date: String = "",
    val isSeen: Boolean = false,
    val type: Int = 101,
    val iconUrl: String? = "",
    val imageUrl: String  ="",
    val deepLink: String = ""
) {
    companion object {
        // Maps a notification style to its display type; unknown styles fall back to the small type
        private fun fromType(style: String) = when (style) {
            "small" -> 101
            "bigPicture" -> 102
            else -> 101
        }
    }

    /**
     * isSeen always starts false because the payload's seen state is not read. A null image
     * becomes an empty string, while the badge is passed to iconUrl as given.
     */
    constructor(notification: NotificationPayload) : this(
        notification.uid,
        notification.title,
        notification.message,
        notification.createdAt.toReadableDate(),
        false,
        fromType(notification.style),
        notification.badge,
        notification.image ?: "",
        notification.deepLink
    )
}
