/*
 * Request body for notification logging: Gson writes the private fields under their annotated
 * names, so state goes out as action.
 */
package com.symelor.data.notificationlog.request

import com.google.gson.annotations.SerializedName

data class NotificationLogRequest(
        @field:SerializedName("notificationId")
        private val notificationId: String,
        @field:SerializedName("action")
        private val state: String,
        @field:SerializedName("memberId")
        private val memberId: String

){
    /**
     * The factory methods fix the action text, so callers pass only the two ids; delivered sends
     * DELIVERED and dismissed sends DISMISSED.
     */
    companion object Factory {
        fun delivered(notificationId: String, memberId: String) =
                NotificationLogRequest(notificationId, "DELIVERED", memberId)
        fun dismissed(notificationId: String, memberId: String) =
                NotificationLogRequest(notificationId, "DISMISSED", memberId)
    }
}
