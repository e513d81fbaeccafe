/*
 * Holds one chat group that Gson reads from JSON, binding each property to the key named in its
 * annotation: display names and ids for a consumer and a store, and a group URL that may be null.
 */
package com.symelor.data.chat

import com.google.gson.annotations.SerializedName

data class ChatGroup(
    @SerializedName("consumerDisplayName") val consumerDisplayName: String,
    @SerializedName("consumerId") val consumerId: String,
    @SerializedName("groupURL") val groupUrl: String?,
    @SerializedName("retailerId") val retailerId: String,
    @SerializedName("storeDisplayName") val storeDisplayName: String,
)  {
    /**
     * Replaces the generated text with the label ChatGroupResponse; a missing URL prints as null.
     */
    override fun toString(): String {
        return "ChatGroupResponse(" +
                "consumerDisplayName=$consumerDisplayName, " +
                "consumerId=$consumerId, " +
                "groupURL=$groupUrl, " +
                "retailerId=$retailerId, " +
                "storeDisplayName=$storeDisplayName" +
                ")"
    }
}
